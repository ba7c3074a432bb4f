/*
 * Pair of a parameter value and the body it came from, held in final fields; AbstractTaskImpl
 * passes a null body when the task sets the value itself.
 */
package com.dratania.lsps.modeler.gbpmn;

public class TaskParameterValueInfo {

	private final String value;

	private final GobpmnBody parentElement;

	public TaskParameterValueInfo(String value, GobpmnBody parentElement) {
		this.value = value;
		this.parentElement = parentElement;
	}

	public String getValue() {
		return value;
	}

	public GobpmnBody getParentElement() {
		return parentElement;
	}
}
