/*
 * Adds the clicked marker's business data to the base event properties under markerData, storing
 * the wrapped value or null when the variant holds none; the wrapper itself must be non-null at
 * construction.
 */
package com.dratania.lsps.vaadin.ui.events;

import com.google.gwt.thirdparty.guava.common.base.Preconditions;
import com.dratania.lsps.vaadin.ui.components.UIComponent;
import com.dratania.lsps.vaadin.ui.components.UIMapDisplay;
import com.dratania.lsps.vaadin.util.Variant;

import java.util.HashMap;
import java.util.Map;

/** An event fired when a marker of a {@code ui::MapDisplay} instance is clicked. */
public class UIMarkerClickedEvent extends UIEvent {

	private final Variant<?> businessDataWrapper;

	public UIMarkerClickedEvent(final UIMapDisplay component, final Variant<?> businessDataWrapper) {
		super(component, "ui::MarkerClickedEvent");
		this.businessDataWrapper = Preconditions.checkNotNull(businessDataWrapper);
	}

	@Override
	protected Map<String, ?> getEventProperties(final UIComponent component) {
		final Map<String, Object> result = new HashMap<>(super.getEventProperties(component));
		// Unwrapped with valueOrNull here, whereas the dragged-marker event uses
		// UIComponents.unwrap.
		result.put("markerData", this.businessDataWrapper.valueOrNull());
		return result;
	}
}
