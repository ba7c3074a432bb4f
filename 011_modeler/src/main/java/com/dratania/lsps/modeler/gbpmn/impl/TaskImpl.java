/*
 * A task that adds no state to AbstractTaskImpl. It only reports the TASK metaclass to EMF
 * reflection and returns the SEARCH_FOR constant it sees.
 */
package com.dratania.lsps.modeler.gbpmn.impl;

import com.dratania.lsps.modeler.gbpmn.GbpmnPackage;
import com.dratania.lsps.modeler.gbpmn.Task;

import org.eclipse.emf.ecore.EClass;

public class TaskImpl extends AbstractTaskImpl implements Task {
	protected TaskImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GbpmnPackage.Literals.TASK;
	}

	@Override
	public String getSearchFor() {
		return SEARCH_FOR;
	}

} //TaskImpl
