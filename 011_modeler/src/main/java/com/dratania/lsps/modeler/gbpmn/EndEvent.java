/*
 * Event kind that adds assignment holding and monitoring awareness, with no own members.
 */
package com.dratania.lsps.modeler.gbpmn;

import com.dratania.lsps.modeler.monitoring.MonitoringAware;

public interface EndEvent extends Event, AssignmentAware, MonitoringAware {
	
}
