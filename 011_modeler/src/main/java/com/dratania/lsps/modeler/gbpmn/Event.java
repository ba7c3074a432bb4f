package com.dratania.lsps.modeler.gbpmn;

/**
 * Base of all events; every event carries the interrupting flag.
 */
public interface Event extends PlanElement {
	
	/**
	 * Returns the value of the '<em><b>Interrupting</b></em>' attribute.
	 */
	boolean isInterrupting();

	/**
	 * Sets the value of the '{@link com.dratania.lsps.modeler.gbpmn.Event#isInterrupting <em>Interrupting</em>}' attribute.
	 */
	void setInterrupting(boolean value);

}
