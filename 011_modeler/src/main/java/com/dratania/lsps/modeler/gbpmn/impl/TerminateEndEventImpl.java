/*
 * An end event that adds no state to EndEventImpl. It only reports the TERMINATE_END_EVENT
 * metaclass to EMF reflection and returns the SEARCH_FOR constant it sees.
 */
package com.dratania.lsps.modeler.gbpmn.impl;

import com.dratania.lsps.modeler.gbpmn.GbpmnPackage;
import com.dratania.lsps.modeler.gbpmn.TerminateEndEvent;

import org.eclipse.emf.ecore.EClass;

public class TerminateEndEventImpl extends EndEventImpl implements TerminateEndEvent {
	protected TerminateEndEventImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GbpmnPackage.Literals.TERMINATE_END_EVENT;
	}

	@Override
	public String getSearchFor() {
		return SEARCH_FOR;
	}

} //TerminateEndEventImpl
