/*
 * EMF object holding a list of parameters typed only as EObject.
 */
package com.dratania.lsps.modeler.gbpmn;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface LoopingGroup extends EObject {

	EList<EObject> getParameters();
	
}
