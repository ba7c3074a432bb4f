/*
 * Three kinds of swimlane content, as getType reports: empty, flow elements, or lanes.
 */
package com.dratania.lsps.modeler.gbpmn;

/**
 * Swimlane type
 */
public enum SwimlaneType {
	EMPTY,
	FLOW_ELEMENTS,
	LANES
}
