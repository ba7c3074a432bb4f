/*
 * Event carrying a signal and a filter, both held as strings.
 */
package com.dratania.lsps.modeler.gbpmn;

public interface SignalEvent extends Event {

	String getFilter();

	void setFilter(String value);

	String getSignal();

	void setSignal(String value);
}
