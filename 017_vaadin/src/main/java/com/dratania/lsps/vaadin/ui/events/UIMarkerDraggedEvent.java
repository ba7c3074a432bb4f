/*
 * Event of type ui::MarkerDraggedEvent for a marker moved on a map display, carrying the marker's
 * business data and its new location; both must be non-null at construction.
 */
package com.dratania.lsps.vaadin.ui.events;

import com.google.gwt.thirdparty.guava.common.base.Preconditions;
import com.dratania.lsps.vaadin.ui.components.UIComponent;
import com.dratania.lsps.vaadin.ui.components.UIMapDisplay;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Variant;

import java.util.HashMap;
import java.util.Map;

import org.vaadin.addon.leaflet.shared.Point;

public class UIMarkerDraggedEvent extends UIEvent {

	private final Variant<?> businessDataWrapper;
	private final Point newLocation;

	public UIMarkerDraggedEvent(final UIMapDisplay component, final Variant<?> businessDataWrapper, final Point newLocation) {
		super(component, "ui::MarkerDraggedEvent");
		this.businessDataWrapper = Preconditions.checkNotNull(businessDataWrapper);
		this.newLocation = Preconditions.checkNotNull(newLocation);
	}

	@Override
	protected Map<String, ?> getEventProperties(final UIComponent component) {
		final Map<String, Object> result = new HashMap<>(super.getEventProperties(component));
		result.put("markerData", UIComponents.unwrap(this.businessDataWrapper));
		// markerData goes through UIComponents.unwrap, and newLocation reuses
		// UIMapClickedEvent.toGC so it has the same coordinate record shape as a map click.
		result.put("newLocation", UIMapClickedEvent.toGC(this.getComponent(), this.newLocation));
		return result;
	}
}
