package com.dratania.lsps.vaadin.ui.components;

import com.vaadin.ui.HorizontalLayout;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.UIComponentScope;
import com.dratania.lsps.vaadin.ui.events.UIEvent;
import com.dratania.lsps.vaadin.util.UIComponents;

import java.util.Set;

/**
 * Horizontal layout showing set or list of other components repeatedly for each value specified by repeater definition.
 * Used for elements of lists or sets.
 */
public class UIHorizontalRepeater extends HorizontalLayout implements UIComponentWithCustomScopes, UIComponentShowingRecords {
	private static final long serialVersionUID = 1L;
	private final UIComponentData componentData;
	private final UIRepeater2 r;

	public UIHorizontalRepeater(UIComponentData componentData) {
		this.componentData = componentData;

		// Construction of the rows and their scopes is handed to UIRepeater2.
		addStyleName("ui-repeater");

		r = new UIRepeater2(this);

		UIComponents.afterCreate(this);

		setWidth("100%");
	}

	@Override
	public Set<RecordHolder> getShownRecords() {
		return r.getShownRecords();
	}

	@Override
	public void initChildren(boolean isFirstLoad) {
		// nothing to initialize here
	}

	@Override
	public void registerChildren() {
		// don't register to scope - we will use our custom scope
	}

	@Override
	public void unregisterChildren() {
		// Unregistering destroys the repeated rows.
		r.destroyRows();
	}

	@Override
	public void refresh() { // refresh this component
		r.refresh();
	}

	@Override
	public void fireUIEvent(UIEvent event) {
		this.fireEvent(event);
	}
	
	@Override
	public void updateContextFor(UIComponentScope scope) { // refresh the elements for the given scope
		r.updateContextFor(scope);
	}

	@Override
	public UIComponentData getComponentData() {
		return this.componentData;
	}

	@Override
	public Set<UIComponent> getRefreshedComponents() {
		return r.getRefreshedComponents();
	}

	@Override
	public String toString() {
		return UIComponents.toString(this);
	}

}
