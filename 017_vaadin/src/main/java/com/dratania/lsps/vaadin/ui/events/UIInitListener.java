/*
 * Listener for init events that keeps all UIListenerImpl behaviour except validation: validate2
 * returns a new, empty ValidationErrors, so the definition's validate closure is not evaluated for
 * it.
 */
package com.dratania.lsps.vaadin.ui.events;

import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.vaadin.LspsFormConnector;
import com.dratania.lsps.vaadin.ui.components.UIComponent;

public class UIInitListener extends UIListenerImpl {

	private static final long serialVersionUID = 1L;

	public UIInitListener(final UIComponent component, final RecordHolder listener) {
		super(component, listener);
	}

	// init listeners are never validated
	@Override
	public LspsFormConnector.ValidationErrors validate2(final UIEvent event, final UIComponent scope) {
		return new LspsFormConnector.ValidationErrors();
	}
}
