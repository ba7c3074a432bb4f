/*
 * Pairs one queued UI event with the listener that reacts to it and the scope component it runs
 * in, and forwards precondition checks, validation, execution and refresh lookups to that
 * listener. Each of these calls passes the same event, scope and, where used, one event record
 * built lazily from the event definition for the scope. Validation errors are also registered on
 * the screen of the event's component, and the listener's refresh definitions are resolved into
 * screen components queued for refresh.
 */
package com.dratania.lsps.vaadin.ui;

import com.google.gwt.thirdparty.guava.common.base.Joiner;
import com.google.gwt.thirdparty.guava.common.base.Preconditions;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.vaadin.LspsFormConnector;
import com.dratania.lsps.vaadin.LspsScreen;
import com.dratania.lsps.vaadin.ui.components.UIComponent;
import com.dratania.lsps.vaadin.ui.events.UIEvent;
import com.dratania.lsps.vaadin.ui.events.UIListener;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Variant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stores a queued event together with its listener and scope.
 *
 * Supports shouldBeExecuted, validate() and processEvent methods for a pair
 * ({@link UIListener} and {@link UIEvent}).
 *
 * Also schedules the listener's components to refresh.
 */
public class UIEventQueueEntry implements Serializable {

	private static final long serialVersionUID = 1L;

	private final UIListener uiListener;

	private final UIEvent uiEvent;

	private final UIComponent scope;

	/**
	 * Transient, so after deserialization it is null and getEventHolder rebuilds it on first use.
	 */
	private transient Variant.RecordVariant eventHolder;

	/**
	 * All three arguments must be non-null; a null one throws NullPointerException whose message
	 * names the argument.
	 */
	public UIEventQueueEntry(final UIEvent uiEvent, final UIListener uiListener, final UIComponent scope) {
		this.uiEvent = Preconditions.checkNotNull(uiEvent, "uiEvent");
		this.uiListener = Preconditions.checkNotNull(uiListener, "uiListener");
		this.scope = Preconditions.checkNotNull(scope, "scope");
	}

	public UIListener getUiListener() {
		return this.uiListener;
	}

	public UIEvent getUiEvent() {
		return this.uiEvent;
	}

	/**
	 * Built on first use and then reused, so shouldBeExecuted, processEvent and
	 * getComponentsToRefresh all see the same event record.
	 */
	private Variant.RecordVariant getEventHolder() {
		if (this.eventHolder == null) {
			final RecordHolder eventDefinition = this.uiEvent.getEvent(this.scope);
			this.eventHolder = Variant.ofUnknownOrigin(eventDefinition, this.uiEvent.getComponent());
		}
		return this.eventHolder;
	}

	public boolean shouldBeExecuted() {
		return this.uiListener.shouldBeExecuted(this.uiEvent, getEventHolder().get(),
				this.scope);
	}

	public LspsFormConnector.ValidationErrors validate() {
		final LspsFormConnector.ValidationErrors validationResult = this.uiListener.validate2(this.uiEvent, this.scope);
		final UIScreen screen = (UIScreen) this.uiEvent.getComponent().getComponentData().getScreen();
		// Each error maps a record to the component it concerns; the message built from that pair
		// is registered on the screen against this event, while the errors are still returned for
		// the caller to merge.
		for (final Map.Entry<Variant.RecordVariant, UIComponent> entry : validationResult.errors
				.entrySet()) {
			screen.addValidationError(
					this.uiEvent,
					screen.getContextHolder().getAppConnector().getComponentFactory().getErrorMessage(entry.getKey(), entry.getValue()));
		}
		return validationResult;
	}

	public Set<RecordHolder> processEvent() {
		return this.uiListener.processEvent(this.uiEvent, getEventHolder().get(), this.scope);
	}

	private Set<RecordHolder> getComponentsToRefresh() {
		return this.uiListener.getComponentsToRefresh(this.uiEvent, getEventHolder().get(), this.scope);
	}

	/**
	 * Example: five refreshed definitions that all have a modelingId and max 3 give "a, b, c and 2
	 * others"; the others count is refreshed.size() minus max, whether or not the skipped
	 * definitions had an id.
	 */
	private String getModelIDs(final Set<RecordHolder> refreshed, final int max) {
		final List<String> modelIDs = new ArrayList<>(max);
		for (final RecordHolder recordHolder : refreshed) {
			final String modelID = Variant.ofUnknownOrigin(recordHolder, this.uiEvent.getComponent()).getPropertyValue("modelingId", true)
					.string().valueOrNull();
			if (modelID == null) {
				continue;
			}
			modelIDs.add(modelID);
			if (modelIDs.size() >= max) {
				break;
			}
		}
		return Joiner.on(", ").join(modelIDs) + (refreshed.size() > max ? (" and " + (refreshed.size() - max) + " others") : "");
	}

	/**
	 * Schedules all components to refresh as a consequence of the executed
	 * listener.
	 */
	public void scheduleComponentsForRefresh(final LspsScreen screen) {
		final Set<RecordHolder> componentDefinitions = getComponentsToRefresh();
		final UIComponent source = getUiListener().getComponent();
		// Logs only when the listener defines at least one component to refresh.
		if (componentDefinitions.size() > 0) {
			tracker("Listener refreshing " + componentDefinitions.size() + " defined component(s): " + getModelIDs(componentDefinitions, 3));
		}
		for (final RecordHolder componentDefinition : componentDefinitions) {
			// One definition can resolve to several components, looked up relative to the
			// listener's own component.
			for (final UIComponent component : screen.getComponentsForDefinition(componentDefinition, source)) {
				// only components that have started initialization can be
				// refreshed
				if (component.getComponentData().isInitializationStarted()) {
					screen.addComponentToRefresh(component);
				}
			}
		}
	}

	@Override
	public String toString() {
		return "{event=" + this.uiEvent + " listener=" + this.uiListener + " on " + this.uiListener.getComponent() + "}";
	}

	/**
	 * Appends this entry's description, so each tracker line names the event, listener and
	 * component.
	 */
	public void tracker(final String message) {
		UIComponents.addToTracker(this.uiListener.getComponent(), message + " " + this);
	}

	public UIComponent getScope() {
		return this.scope;
	}
}
