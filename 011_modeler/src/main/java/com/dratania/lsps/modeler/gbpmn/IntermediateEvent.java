package com.dratania.lsps.modeler.gbpmn;

import com.dratania.lsps.modeler.monitoring.MonitoringAware;

/**
 * Intermediate event tied to an activity by a plain reference, while the activity owns it through
 * its containment list.
 */
public interface IntermediateEvent extends Event, AssignmentAware, MonitoringAware {
	
	/**
	 * Returns the value of the '<em><b>Parent Activity</b></em>' reference.
	 */
	Activity getParentActivity();

	/**
	 * Sets the value of the '{@link com.dratania.lsps.modeler.gbpmn.IntermediateEvent#getParentActivity <em>Parent Activity</em>}' reference.
	 */
	void setParentActivity(Activity value);

}
