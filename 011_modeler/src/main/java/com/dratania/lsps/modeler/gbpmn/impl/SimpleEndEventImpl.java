/*
 * An end event that adds no state. It extends EndEventImpl only to report the SIMPLE_END_EVENT
 * metaclass to EMF reflection and to return the SEARCH_FOR constant it sees.
 */
package com.dratania.lsps.modeler.gbpmn.impl;

import com.dratania.lsps.modeler.gbpmn.GbpmnPackage;
import com.dratania.lsps.modeler.gbpmn.SimpleEndEvent;

import org.eclipse.emf.ecore.EClass;

public class SimpleEndEventImpl extends EndEventImpl implements SimpleEndEvent {
	protected SimpleEndEventImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GbpmnPackage.Literals.SIMPLE_END_EVENT;
	}

	@Override
	public String getSearchFor() {
		return SEARCH_FOR;
	}

} //SimpleEndEventImpl
