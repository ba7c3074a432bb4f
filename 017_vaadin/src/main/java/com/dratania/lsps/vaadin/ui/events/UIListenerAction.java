package com.dratania.lsps.vaadin.ui.events;

import com.dratania.lsps.vaadin.ui.UIScreen;

import java.io.Serializable;

/** Action returned from a listener and applied to the given screen. */
public interface UIListenerAction extends Serializable {

	/**
	 * Applies the action's effect to the given screen.
	 */
	void processAction(UIScreen screen);

}
