/*
 * Node of a recorded call tree, identified by its signature string and started and stopped around
 * each call.
 */
package com.dratania.lsps.lang.timer;

public interface RecordingElement {
	String getSignature();
	void start();
	void stop();
}
