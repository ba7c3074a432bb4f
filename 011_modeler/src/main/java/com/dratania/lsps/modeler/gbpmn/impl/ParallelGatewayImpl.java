package com.dratania.lsps.modeler.gbpmn.impl;

import com.dratania.lsps.modeler.gbpmn.GbpmnPackage;
import com.dratania.lsps.modeler.gbpmn.ParallelGateway;

import org.eclipse.emf.ecore.EClass;

public class ParallelGatewayImpl extends GatewayImpl implements ParallelGateway {
	protected ParallelGatewayImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GbpmnPackage.Literals.PARALLEL_GATEWAY;
	}

	@Override
	public String getSearchFor() {
		return SEARCH_FOR;
	}

	/**
	 * A fork splits one incoming flow into several outgoing ones.
	 */
	@Override
	public boolean isFork() {
		// Only enabled outgoing relationships count. Two outgoing flows with one disabled give a
		// size of 1, so the gateway is not a fork.
		return getEnabledSourceRelationships().size() > 1;
	}

	/**
	 * A join merges several incoming flows.
	 */
	@Override
	public boolean isJoin() {
		// The same rule applies to incoming flows: disabled target relationships are ignored when
		// deciding whether this is a join.
		return getEnabledTargetRelationships().size() > 1;
	}

} //ParallelGatewayImpl
