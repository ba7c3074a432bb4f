/*
 * Contract for a custom UI that receives a context connector and supplies its Vaadin component.
 */
package com.dratania.lsps.vaadin;

import com.vaadin.ui.Component;

public interface CustomUIWithContext {

	void setConnector(CustomUIWithContextConnector connector);
	
	Component getComponent();
}
