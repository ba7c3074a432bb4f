/*
 * Event type combining assignment and monitoring support; adds no members.
 */
package com.dratania.lsps.modeler.gbpmn;

import com.dratania.lsps.modeler.monitoring.MonitoringAware;

public interface StartEvent extends Event, AssignmentAware, MonitoringAware {

}
