/*
 * Factory interface that creates identifiers, bundles and translations of the localization model;
 * eINSTANCE comes from LocFactoryImpl.init when the interface loads.
 */
package com.dratania.lsps.modeler.loc;

import com.dratania.lsps.modeler.loc.impl.LocFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface LocFactory extends EFactory {

	LocFactory eINSTANCE = LocFactoryImpl.init();

	LocIdentifier createLocIdentifier();

	LocBundle createLocBundle();

	LocTranslation createLocTranslation();

	LocPackage getLocPackage();

}
