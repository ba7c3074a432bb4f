/*
 * Widget change event carrying a widget id, its dimensions and a visibility flag. Building
 * listener properties copies the base properties and gathers visibility and dimensions into a map.
 * It then turns that map into a WidgetConfiguration record through the component context's
 * namespace and adds it as configuration, with widgetId beside it.
 */
package com.dratania.lsps.vaadin.ui.events;

import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.vaadin.ui.components.UIComponent;
import com.dratania.lsps.vaadin.util.Events;
import com.dratania.lsps.vaadin.widgets.WidgetDimensions;
import com.dratania.lsps.vaadin.wrapper.ContextWrapper;

import java.util.HashMap;
import java.util.Map;

public class UIWidgetChangeEvent extends UIEvent {

	private static final long serialVersionUID = 1L;
	private final String widgetId;
	private final WidgetDimensions dimensions;
	private final boolean visible;

	/**
	 * Dimensions are not checked, so a null value only fails when properties are built.
	 */
	public UIWidgetChangeEvent(UIComponent component, String widgetId, WidgetDimensions dimensions, boolean visible) {
		super(component, Events.WIDGET_CHANGE_EVENT_TYPE);
		this.widgetId = widgetId;
		this.dimensions = dimensions;
		this.visible = visible;
	}

	@Override
	protected Map<String, ?> getEventProperties(UIComponent component) {
		ContextWrapper context = component.getComponentData().getComponentContext();
		Map<String, Object> map = new HashMap<>(super.getEventProperties(component));
		Map<String, Object> configMap = new HashMap<>();
		configMap.put("visible", visible);
		// Each numeric dimension is wrapped with Decimal.valueOf, while maximized and minimized
		// stay booleans.
		configMap.put("width", Decimal.valueOf(dimensions.getWidth()));
		configMap.put("height", Decimal.valueOf(dimensions.getHeight()));
		configMap.put("left", Decimal.valueOf(dimensions.getLeft()));
		configMap.put("top", Decimal.valueOf(dimensions.getTop()));
		configMap.put("zIndex", Decimal.valueOf(dimensions.getZIndex()));
		configMap.put("maximized", dimensions.isMaximized());
		configMap.put("minimized", dimensions.isMinimized());
		// The configMap keys are passed as the field names of the new record.
		RecordHolder config = context.getNamespace().createRecord(Events.WIDGET_CONFIGURATION_TYPE, configMap);
		map.put("configuration", config);
		map.put("widgetId", widgetId);
		return map;
	}

}
