/*
 * Relationship between model elements that carries a guard string and a default-flow flag, with
 * separate search keys for normal and default flows.
 */
package com.dratania.lsps.modeler.gbpmn;

import com.dratania.lsps.modeler.common.SearchableElement;
import com.dratania.lsps.modeler.monitoring.MonitoringAware;

public interface PlanRelationship extends ModelRelationship, AssignmentAware, MonitoringAware, SearchableElement {

	public static final String SEARCH_FOR_NORMAL_FLOW = "normalFlow";
	public static final String SEARCH_FOR_DEFAULT_FLOW = "defaultFlow";

	String getGuard();

	void setGuard(String value);

	boolean isDefaultFlow();

	void setDefaultFlow(boolean value);

}
