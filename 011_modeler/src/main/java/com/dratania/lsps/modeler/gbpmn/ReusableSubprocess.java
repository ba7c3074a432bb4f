/*
 * Abstract-task element adding nothing but its own search key.
 */
package com.dratania.lsps.modeler.gbpmn;

public interface ReusableSubprocess extends AbstractTask {

	String SEARCH_FOR = "reusableSubprocess";

}
