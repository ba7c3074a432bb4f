/*
 * Form layout that builds its children once, in the constructor: it turns on spacing, appends one
 * child for each record in the definition's "children" list through UIComponents, and then runs
 * the shared after-create step. Child lookup and the string form are delegated to UIComponents,
 * and events are fired directly on this component.
 */
package com.dratania.lsps.vaadin.ui.components;

import com.vaadin.ui.FormLayout;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.events.UIEvent;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Variant;

import java.util.List;

public class UIFormLayout extends FormLayout implements UIComponentContainer {
	private final UIComponentData componentData;

	public UIFormLayout(UIComponentData componentData) {
		this.componentData = componentData;
		this.setSpacing(true);

		//draw the children
		UIComponents.appendChildren2(this, Variant.definitionOf(this).getPropertyValue("children").listOf(RecordHolder.class));
		// Runs last, so the after-create step sees the layout with all its children already
		// appended.
		UIComponents.afterCreate(this);
	}

	/**
	 * Left empty because the children are built only at construction, so a refresh does not
	 * rebuild them.
	 */
	@Override
	public void refresh() {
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
	public String toString() {
		return UIComponents.toString(this);
	}
}
