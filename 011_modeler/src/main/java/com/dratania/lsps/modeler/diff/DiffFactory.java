/*
 * Declares creation methods for the concrete diff node types. eINSTANCE is set on first use from
 * DiffFactoryImpl.init, which reuses a factory already registered for the package when there is
 * one.
 */
package com.dratania.lsps.modeler.diff;

import com.dratania.lsps.modeler.diff.impl.DiffFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface DiffFactory extends EFactory {

	DiffFactory eINSTANCE = DiffFactoryImpl.init();

	AddedObject createAddedObject();

	DiffGroup createDiffGroup();

	ModifiedProperty createModifiedProperty();

	RemovedObject createRemovedObject();

	ModifiedOrder createModifiedOrder();

	Diff3Way createDiff3Way();

	DiffPackage getDiffPackage();

}
