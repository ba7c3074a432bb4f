/*
 * Popup close request event, tagged with POPUP_CLOSE_REQUEST_EVENT, adding no event properties
 * beyond UIEvent's.
 */
package com.dratania.lsps.vaadin.ui.events;

import com.dratania.lsps.vaadin.ui.components.UIComponent;
import com.dratania.lsps.vaadin.util.Events;

public class UIPopupCloseRequestEvent extends UIEvent {

	public UIPopupCloseRequestEvent(UIComponent component) {
		super(component, Events.POPUP_CLOSE_REQUEST_EVENT);
	}

}
