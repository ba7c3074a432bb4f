package com.dratania.lsps.vaadin;

import com.vaadin.ui.Component;

import java.util.Map;

/**
 * Plug-in UI contract; implementations are created reflectively, so they need a public no-argument
 * constructor.
 */
public interface CustomUI {

	void setConnector(CustomUIConnector connector);
	
	/**
	 * Map<String, Object> where value is java equivalent of runtime value
	 */
	void setParameters(Map<String, Object> parameters);

	Component getComponent();
}
