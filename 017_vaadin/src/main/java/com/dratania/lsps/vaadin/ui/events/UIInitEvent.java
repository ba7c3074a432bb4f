/*
 * Event of type ui::InitEvent that stores the isFirstLoad and isFirstLoadAfterSave flags passed to
 * its constructor and adds both under those names to a copy of the base event properties.
 */
package com.dratania.lsps.vaadin.ui.events;

import com.dratania.lsps.vaadin.ui.components.UIComponent;

import java.util.HashMap;
import java.util.Map;

public class UIInitEvent extends UIEvent {

	private static final long serialVersionUID = 1L;

	private final boolean isFirstLoad;

	private final boolean isFirstLoadAfterSave;

	public UIInitEvent(final UIComponent component, final boolean isFirstLoad, final boolean isFirstLoadAfterSave) {
		super(component, "ui::InitEvent");
		this.isFirstLoad = isFirstLoad;
		this.isFirstLoadAfterSave = isFirstLoadAfterSave;
	}

	@Override
	protected Map<String, ?> getEventProperties(final UIComponent component) {
		final Map<String, Object> map = new HashMap<>(super.getEventProperties(component));
		map.put("isFirstLoadAfterSave", this.isFirstLoadAfterSave);
		map.put("isFirstLoad", this.isFirstLoad);
		return map;
	}
}
