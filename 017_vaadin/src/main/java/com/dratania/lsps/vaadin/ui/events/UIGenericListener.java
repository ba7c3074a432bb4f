package com.dratania.lsps.vaadin.ui.events;

import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.vaadin.ui.components.UIComponent;

/** Class to be used for {@link UIListener} instances declared on some {@code ui::UIComponent}s, but for which there is no specialization. */
public class UIGenericListener extends UIListenerImpl {

	private static final long serialVersionUID = 1L;

	/**
	 * Construction fails with IllegalArgumentException if the listener record lacks a closure
	 * "handle" property taking at least one argument.
	 */
	public UIGenericListener(final UIComponent component, final RecordHolder listener) {
		super(component, listener);
	}
}
