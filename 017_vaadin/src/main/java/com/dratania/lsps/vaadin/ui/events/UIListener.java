package com.dratania.lsps.vaadin.ui.events;

import com.vaadin.ui.Component;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.vaadin.LspsFormConnector;
import com.dratania.lsps.vaadin.ui.components.UIComponent;
import com.dratania.lsps.vaadin.util.Variant;

import java.util.Set;

/** LSPS extension of the Vaadin's concept of a listener. */
public interface UIListener extends Component.Listener {

	/** Validates the given event in the given scope and returns the found validation errors. */
	LspsFormConnector.ValidationErrors validate2(UIEvent event, UIComponent componentToValidate);

	/** Runs the listener's handler for the given event and returns the actions it produces. */
	Set<RecordHolder> processEvent(UIEvent event, RecordHolder argument, UIComponent scope);

	/**
	 * Returns the records named in the listener's "process" property, or null when that property
	 * is absent.
	 */
	Set<RecordHolder> getComponentsToProcess();

	/** Returns the components that should be refreshed after the given event. */
	Set<RecordHolder> getComponentsToRefresh(UIEvent event, RecordHolder argument, UIComponent scope);

	/**
	 * Returns the listener definition evaluated in the context of the given scope component.
	 */
	Variant.RecordVariant getListenerDefinition(UIComponent scope);

	/** Tests whether events of the given type can be handled by this listener. */
	boolean isEventTypeSupported(String eventType);

	/** Returns the component to which this {@code UIListener} is attached. */
	UIComponent getComponent();

	/**
	 * Tests whether the listener should run for this event, given component visibility and the
	 * event filter.
	 */
	boolean shouldBeExecuted(UIEvent event, RecordHolder argument, UIComponent scope);

	/**
	 * When true, the listener runs even if validation reported errors.
	 */
	boolean shouldExecuteEvenIfFailedValidations();

}
