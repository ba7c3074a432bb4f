/*
 * Event of type ui::MenuEvent whose properties add the selected item's id, taken from a required
 * non-null variant, with null stored when the variant holds no value.
 */
package com.dratania.lsps.vaadin.ui.events;

import com.google.gwt.thirdparty.guava.common.base.Preconditions;
import com.dratania.lsps.vaadin.ui.components.UIComponent;
import com.dratania.lsps.vaadin.util.Variant;

import java.util.HashMap;
import java.util.Map;

public class UIMenuEvent extends UIEvent {

	private final Variant<?> id;

	public UIMenuEvent(final UIComponent component, final Variant<?> id) {
		super(component, "ui::MenuEvent");
		this.id = Preconditions.checkNotNull(id);
	}

	@Override
	protected Map<String, ?> getEventProperties(final UIComponent component) {
		final Map<String, Object> result = new HashMap<>(super.getEventProperties(component));
		result.put("id", this.id.valueOrNull());
		return result;
	}
}
