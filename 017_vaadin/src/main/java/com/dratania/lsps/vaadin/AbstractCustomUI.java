/*
 * Base for custom UIs that keeps the connector and parameter map set by the hosting screen, so a
 * subclass only has to supply getComponent.
 */
package com.dratania.lsps.vaadin;

import java.util.Map;

public abstract class AbstractCustomUI implements CustomUI {
	
	private Map<String, Object> parameters;
	private CustomUIConnector connector;
	
	
	public CustomUIConnector getConnector() {
		return connector;
	}
	
	@Override
	public void setConnector(CustomUIConnector customUIConnector) {
		this.connector = customUIConnector;
	}
	
	public Map<String, Object> getParameters() {
		return parameters;
	}
	
	/**
	 * setParameters must be called first, because the map stays null until then.
	 */
	public Object getParameter(String key) {
		return parameters.get(key);
	}
	
	@Override
	public void setParameters(Map<String, Object> parameters) {
		this.parameters = parameters;
	}
}
