/*
 * EMF implementation of a lane that adds no state to SwimlaneImpl; it only reports the LANE class
 * literal and the SEARCH_FOR constant.
 */
package com.dratania.lsps.modeler.gbpmn.impl;

import com.dratania.lsps.modeler.gbpmn.GbpmnPackage;
import com.dratania.lsps.modeler.gbpmn.Lane;

import org.eclipse.emf.ecore.EClass;

public class LaneImpl extends SwimlaneImpl implements Lane {
	protected LaneImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GbpmnPackage.Literals.LANE;
	}

	@Override
	public String getSearchFor() {
		return SEARCH_FOR;
	}

} //LaneImpl
