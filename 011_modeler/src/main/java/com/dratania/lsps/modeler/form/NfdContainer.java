/*
 * Describes a component that holds one child and a list of registration points, and exposes sets
 * of listener and registration-point names.
 */
package com.dratania.lsps.modeler.form;

import java.util.Set;

import org.eclipse.emf.common.util.EList;

public interface NfdContainer extends NfdUIComponent {

	NfdAbstractUIComponent getChild();

	void setChild(NfdAbstractUIComponent child);

	EList<NfdContainerRegPoint> getRegPoints();
	
	Set<String> getListenerNames();

	Set<String> getRegPointNames();
}
