/*
 * Horizontal layout that appends one child for each "children" record at construction. It handles
 * a "breadcrumbs" hint by mapping the hint's value to style names. Unapplying the hint re-applies
 * it with a null value, which removes all the breadcrumb styles.
 */
package com.dratania.lsps.vaadin.ui.components;

import com.vaadin.ui.HorizontalLayout;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.UIComponentWithHints2;
import com.dratania.lsps.vaadin.ui.events.UIEvent;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Variant;

import java.util.List;

public class UIHorizontalLayout extends HorizontalLayout implements UIComponentContainer, UIComponentWithHints2 {
	private static final long serialVersionUID = 1L;
	protected UIComponentData componentData;

	public UIHorizontalLayout(UIComponentData componentData) {
		this.componentData = componentData;
		this.setSpacing(true);

		//draw the children
		UIComponents.appendChildren2(this, Variant.definitionOf(this).getPropertyValue("children").listOf(RecordHolder.class));
		UIComponents.afterCreate(this);
	}

	@Override
	public void refresh() {
		// nothing to do
	}

	@Override
	public void fireUIEvent(UIEvent event) {
		this.fireEvent(event);
	}

	@Override
	public List<UIComponent> getChildUIComponents() {
		return UIComponents.getChildrenAsUIComponent(this);
	}

	@Override
	public UIComponentData getComponentData() {
		return this.componentData;
	}

	@Override
	public boolean applyHint(String hintName, Variant<Object> newValue, Variant<Object> oldValue) {
		// numbered and plain each add the shared l-breadcrumbs style plus their own; any other
		// value removes all three styles, as null does. Every branch reports the hint as handled.
		if (hintName.equals("breadcrumbs")) {
			String value = newValue.string().valueOrNull();
			if (value == null) {
				this.removeStyleName("l-breadcrumbs l-breadcrumbs-plain l-breadcrumbs-numbered");
				return true;
			} else if (value.equals("numbered")) {
				this.addStyleName("l-breadcrumbs l-breadcrumbs-numbered");
			} else if (value.equals("plain")) {
				this.addStyleName("l-breadcrumbs l-breadcrumbs-plain");
			} else {
				this.removeStyleName("l-breadcrumbs l-breadcrumbs-plain l-breadcrumbs-numbered");
			}
			return true;
		}
		// Returns false for any other hint, marking it as not handled here.
		return false;
	}

	@Override
	public boolean unapplyHint(String hintName, Variant<Object> oldValue) {
		// A null new value takes the removal branch above.
		return applyHint(hintName, oldValue.toNull(), oldValue);
	}

	@Override
	public String toString() {
		return UIComponents.toString(this);
	}
}
