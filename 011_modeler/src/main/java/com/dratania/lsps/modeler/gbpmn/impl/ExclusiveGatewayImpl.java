/*
 * Concrete exclusive gateway with no features of its own; it only reports its EClass and its
 * SEARCH_FOR constant for search.
 */
package com.dratania.lsps.modeler.gbpmn.impl;

import com.dratania.lsps.modeler.gbpmn.ExclusiveGateway;
import com.dratania.lsps.modeler.gbpmn.GbpmnPackage;

import org.eclipse.emf.ecore.EClass;

public class ExclusiveGatewayImpl extends GatewayImpl implements ExclusiveGateway {
	protected ExclusiveGatewayImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GbpmnPackage.Literals.EXCLUSIVE_GATEWAY;
	}

	@Override
	public String getSearchFor() {
		return SEARCH_FOR;
	}

} //ExclusiveGatewayImpl
