/*
 * Timer settings held as a date string and a duration string.
 */
package com.dratania.lsps.modeler.gbpmn;

import org.eclipse.emf.ecore.EObject;

public interface TimerEvent extends EObject {

	String getDate();

	void setDate(String value);

	String getDuration();

	void setDuration(String value);

}
