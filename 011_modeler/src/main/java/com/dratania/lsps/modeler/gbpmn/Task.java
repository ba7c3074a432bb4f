/*
 * Plain abstract-task element that adds only its search key.
 */
package com.dratania.lsps.modeler.gbpmn;

public interface Task extends AbstractTask {

	public static final String SEARCH_FOR = "task";

}
