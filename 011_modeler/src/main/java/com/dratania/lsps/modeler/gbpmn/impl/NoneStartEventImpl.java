/*
 * A start event with no fields of its own. It inherits the assignment and measurement lists from
 * StartEventImpl and only reports its own EClass and the SEARCH_FOR constant.
 */
package com.dratania.lsps.modeler.gbpmn.impl;

import com.dratania.lsps.modeler.gbpmn.GbpmnPackage;
import com.dratania.lsps.modeler.gbpmn.NoneStartEvent;

import org.eclipse.emf.ecore.EClass;

public class NoneStartEventImpl extends StartEventImpl implements NoneStartEvent {
	protected NoneStartEventImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GbpmnPackage.Literals.NONE_START_EVENT;
	}

	@Override
	public String getSearchFor() {
		return SEARCH_FOR;
	}

} //NoneStartEventImpl
