package com.dratania.lsps.modeler.gbpmn;

import com.dratania.lsps.modeler.monitoring.MonitoringAware;

import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * Activity that can loop, holds assignments, is monitored, and owns its attached intermediate
 * events through a containment list.
 */
public interface Activity extends PlanElement, AssignmentAware, MonitoringAware {
	/**
	 * Returns the value of the '<em><b>Loop Type</b></em>' attribute.
	 */
	LoopType getLoopType();

	/**
	 * Sets the value of the '{@link com.dratania.lsps.modeler.gbpmn.Activity#getLoopType <em>Loop Type</em>}' attribute.
	 */
	void setLoopType(LoopType value);

	/**
	 * Returns the value of the '<em><b>For Each</b></em>' attribute.
	 */
	String getForEach();

	/**
	 * Sets the value of the '{@link com.dratania.lsps.modeler.gbpmn.Activity#getForEach <em>For Each</em>}' attribute.
	 */
	void setForEach(String value);

	/**
	 * Returns the value of the '<em><b>Iterator</b></em>' attribute.
	 */
	String getIterator();

	/**
	 * Sets the value of the '{@link com.dratania.lsps.modeler.gbpmn.Activity#getIterator <em>Iterator</em>}' attribute.
	 */
	void setIterator(String value);

	/**
	 * Returns the value of the '<em><b>Loop Condition</b></em>' attribute.
	 */
	String getLoopCondition();

	/**
	 * Sets the value of the '{@link com.dratania.lsps.modeler.gbpmn.Activity#getLoopCondition <em>Loop Condition</em>}' attribute.
	 */
	void setLoopCondition(String value);

	/**
	 * Returns the value of the '<em><b>Loop Maximum</b></em>' attribute.
	 */
	String getLoopMaximum();

	/**
	 * Sets the value of the '{@link com.dratania.lsps.modeler.gbpmn.Activity#getLoopMaximum <em>Loop Maximum</em>}' attribute.
	 */
	void setLoopMaximum(String value);

	/**
	 * Returns the value of the '<em><b>Test Time</b></em>' attribute.
	 */
	LoopTestTimeType getTestTime();

	/**
	 * Sets the value of the '{@link com.dratania.lsps.modeler.gbpmn.Activity#getTestTime <em>Test Time</em>}' attribute.
	 */
	void setTestTime(LoopTestTimeType value);

	/**
	 * Returns the value of the '<em><b>MI Ordering Type</b></em>' attribute.
	 */
	MIOrderingType getMIOrderingType();

	/**
	 * Sets the value of the '{@link com.dratania.lsps.modeler.gbpmn.Activity#getMIOrderingType <em>MI Ordering Type</em>}' attribute.
	 */
	void setMIOrderingType(MIOrderingType value);

	/**
	 * Returns the value of the '<em><b>Intermediate Events</b></em>' containment reference.
	 */
	EList<IntermediateEvent> getIntermediateEvents();
	
	/**
	 * Returned as a plain List rather than the containment EList above, so add or remove events
	 * through getIntermediateEvents().
	 */
	List<IntermediateEvent> getEnabledIntermediateEvents();

	/**
	 * Computed answer with no setter; it cannot be changed per instance through this interface.
	 */
	boolean isIncomingFlowMandatory();
	
	boolean isOutgoingFlowMandatory();
	
}
