/*
 * Signal intermediate event that throws, naming target processes and the signal value as strings.
 */
package com.dratania.lsps.modeler.gbpmn;

public interface ThrowSignalIntermediateEvent extends SignalIntermediateEvent {

	String SEARCH_FOR = "throwSignalIntermediateEvent";

	String getProcesses();

	void setProcesses(String value);

	String getSignalValue();

	void setSignalValue(String value);

}
