/*
 * Event of type ui::MapClickedEvent for a click on a map display; its properties carry the clicked
 * point as a ui::GeographicCoordinate record.
 */
package com.dratania.lsps.vaadin.ui.events;

import com.google.gwt.thirdparty.guava.common.base.Preconditions;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.vaadin.ui.components.UIComponent;
import com.dratania.lsps.vaadin.ui.components.UIMapDisplay;

import java.util.HashMap;
import java.util.Map;

import org.vaadin.addon.leaflet.shared.Point;

public class UIMapClickedEvent extends UIEvent {

	private final Point point;

	public UIMapClickedEvent(final UIMapDisplay component, final Point point) {
		super(component, "ui::MapClickedEvent");
		this.point = Preconditions.checkNotNull(point);
	}

	/**
	 * Also used by UIMarkerDraggedEvent. Builds the record in the screen context's namespace and
	 * converts latitude and longitude to Decimal without the eight-digit rounding the geolocation
	 * event applies.
	 */
	static RecordHolder toGC(final UIComponent context, final Point point) {
		final RecordHolder gc = context.getComponentData().getScreen().getScreenContext().getNamespace()
				.createRecord("ui::GeographicCoordinate");
		gc.setProperty("latitude", new Decimal(point.getLat().doubleValue()));
		gc.setProperty("longitude", new Decimal(point.getLon().doubleValue()));
		return gc;
	}

	@Override
	protected Map<String, ?> getEventProperties(final UIComponent component) {
		final Map<String, Object> result = new HashMap<>(super.getEventProperties(component));
		// The coordinate is built against this event's own component, not the component the
		// properties are requested for.
		result.put("point", toGC(this.getComponent(), this.point));
		return result;
	}
}
