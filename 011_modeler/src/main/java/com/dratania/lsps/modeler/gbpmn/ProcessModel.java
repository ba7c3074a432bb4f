/*
 * Process model contract: a body holding parameters, plans, a process type, flags for automatic
 * instantiation and executability, and a stored format version. It also joins visibility,
 * assignment, monitoring and search support.
 */
package com.dratania.lsps.modeler.gbpmn;

import com.dratania.lsps.modeler.common.SearchableElement;
import com.dratania.lsps.modeler.common.VisibleElement;
import com.dratania.lsps.modeler.datatypes.GoParameter;
import com.dratania.lsps.modeler.monitoring.MonitoringAware;

import java.util.List;

import org.eclipse.emf.common.util.EList;

public interface ProcessModel extends GobpmnBody, VisibleElement, AssignmentAware, MonitoringAware, SearchableElement {

	/**
	 * Current format version for processes.
	 */
	int FORMAT_VERSION = 1;

	String SEARCH_FOR = "process";

	/**
	 * Stored format version of this process; FORMAT_VERSION gives the current one to compare
	 * against.
	 */
	int getFormatVersion();

	void setFormatVersion(int value);

	ProcessType getProcessType();

	void setProcessType(ProcessType value);

	EList<GoParameter> getParameters();

	List<GoParameter> getEnabledParameters();

	boolean isInstantiateAutomatically();

	void setInstantiateAutomatically(boolean value);

	boolean isExecutable();

	void setExecutable(boolean newExecutable);

	List<Plan> getPlans();

	/**
	 * @return <code>true</code> if this process is declarative
	 */
	boolean isGoalBased();

	/**
	 * @return <code>true</code> if this process is procedural
	 */
	boolean isBpmnBased();

	GoParameter getParameter(String name);
}
