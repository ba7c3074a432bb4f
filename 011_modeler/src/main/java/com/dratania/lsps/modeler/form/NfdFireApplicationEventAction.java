/*
 * An action that holds one event string; EVENT_TYPE holds the matching type name.
 */
package com.dratania.lsps.modeler.form;

import org.eclipse.emf.ecore.EObject;

public interface NfdFireApplicationEventAction extends EObject {

	String EVENT_TYPE = "ui::ApplicationEvent";
	
	String getEvent();

	void setEvent(String value);
}
