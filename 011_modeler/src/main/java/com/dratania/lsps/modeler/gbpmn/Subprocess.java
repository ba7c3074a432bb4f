/*
 * Activity that is itself a model body, flagged as transaction or not.
 */
package com.dratania.lsps.modeler.gbpmn;

public interface Subprocess extends GobpmnBody, Activity {

	public static final String SEARCH_FOR = "subprocess";

	boolean isTransaction();

	void setTransaction(boolean value);

}
