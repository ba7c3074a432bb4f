package com.dratania.lsps.vaadin.ui;

import com.vaadin.data.Property;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.vaadin.LspsFormConnector;
import com.dratania.lsps.vaadin.LspsScreen;
import com.dratania.lsps.vaadin.ui.components.UIComponent;
import com.dratania.lsps.vaadin.ui.events.UIEvent;
import com.dratania.lsps.vaadin.ui.events.UIListener;
import com.dratania.lsps.vaadin.util.UIComponents;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stores events to be processed and allows to process them.
 */
class UIEventQueue implements Serializable {

	private static final long serialVersionUID = 1L;

	private final LinkedList<UIEventQueueEntry> eventQueue = new LinkedList<>();

	/**
	 * Adds an event to the queue.
	 * 
	 * @param uiEvent
	 *            event to add
	 * @param uiListener
	 *            listener to attach to the event
	 */
	public void addEventToQueue(final UIEvent uiEvent, final UIListener uiListener) {
		// One entry is queued per scope component, so a listener with a multi-component execution
		// context runs once for each matching component.
		for (final UIComponent scope : getScopeComponents(uiListener)) {
			this.eventQueue.add(new UIEventQueueEntry(uiEvent, uiListener, scope));
		}
	}

	private Set<UIComponent> getScopeComponents(final UIListener uiListener) {
		final RecordHolder listenerContext = uiListener.getListenerDefinition(uiListener.getComponent())
				.getPropertyValue("executionContext").record().valueOrNull();
		final LspsScreen screen = uiListener.getComponent().getComponentData().getScreen();
		// Without an execution context the listener is scoped to the topmost component of the
		// screen, giving exactly one entry.
		return listenerContext != null ? screen.getComponentsForDefinition(listenerContext, uiListener.getComponent())
				: Collections.singleton(screen.getTopmostComponent());
	}

	/**
	 * Returns the components to process for the triggering event: the
	 * components of the listeners attached to the event and the components
	 * they define. All components are returned if there is no triggering event
	 * or a listener defines no components to process.
	 * 
	 * @param triggeringEvent
	 *            the event that triggered the processing, may be null
	 * @return components to process
	 */
	public ComponentsToProcess getComponentsToProcess(final UIEvent triggeringEvent) {
		if (triggeringEvent == null) {
			return ComponentsToProcess.ALL;
		}
		final LspsScreen screen = triggeringEvent.getComponent().getComponentData().getScreen();
		final ComponentsToProcess.Builder componentsToProcess = new ComponentsToProcess.Builder(screen);
		// eventQueue has only events not processed yet
		for (final UIEventQueueEntry entry : this.eventQueue) {
			// Identity comparison: only entries created for this very event object count, and one
			// event may have several entries, one per scope.
			if (entry.getUiEvent() == triggeringEvent) {
				final Set<RecordHolder> components = entry.getUiListener().getComponentsToProcess();
				// A listener that declares no components to process forces processing of
				// everything, and later entries are not examined.
				if (components == null) {
					return ComponentsToProcess.ALL;
				}
				componentsToProcess.add(entry.getUiListener().getComponent());
				for (final RecordHolder componentDefinition : components) {
					componentsToProcess
							.add(UIComponentDefinitionId.get(screen, componentDefinition));
				}
				// Stops early once the builder already covers every component, since nothing more
				// can be narrowed.
				if (componentsToProcess.containsAll()) {
					return ComponentsToProcess.ALL;
				}
			}
		}
		return componentsToProcess.build();
	}

	private static RuntimeException fail(List<UIEventQueueEntry> events, final UIEventQueueEntry event,
			final Throwable cause) {
		// Always throws; the return type only lets callers write "throw fail(...)" so the compiler
		// sees the branch end.
		throw new RuntimeException("Failed to process event " + event + "; event queue=" + events
				+ "\nEvent listener is attached to component "
				+ event.getUiListener().getComponent().getComponentData().getPath(), cause);
	}

	/**
	 * This is main loop for running listeners.
	 * 
	 * Takes all events in queue as specified by componentsToProcess and first
	 * calls {@link PushableProperty#pushChangesToContext()} on the data sources
	 * of the components of listeners of {@link UIEvent}s that
	 * {@link #isValueChangeEvent(UIEvent)}.
	 * 
	 * Then, validates and executes the listeners of value change events.
	 * 
	 * Finally, validates the listeners of the remaining events; if any of these
	 * validations failed, only listeners that execute even if validations
	 * failed are executed.
	 * 
	 * @param componentsToProcess
	 *            components whose value change events are processed
	 * @param result
	 *            errors during listener validations are returned here
	 * @return the executed entries with the results of their processing
	 */
	public Map<UIEventQueueEntry, Set<RecordHolder>> processEventQueue(
			final ComponentsToProcess componentsToProcess, final LspsFormConnector.ValidationErrors result) {
		// LinkedHashMap keeps execution order, so callers see value change listeners before the
		// others.
		final Map<UIEventQueueEntry, Set<RecordHolder>> refreshComponents = new LinkedHashMap<>();
		final List<UIEventQueueEntry> eventsToProcess = getEventsToProcess(componentsToProcess);
		// Returning early also skips stages that would otherwise only iterate empty lists.
		if (eventsToProcess.isEmpty()) {
			return Collections.emptyMap();
		}
		// Stage 0
		// push property values to context, so that all values are set correctly
		for (final UIEventQueueEntry eventEntry : eventsToProcess) {
			try {
				final UIComponent component = eventEntry.getUiListener().getComponent();
				if (isValueChangeEvent(eventEntry.getUiEvent()) && (component instanceof Property.Editor)) {
					final Property<?> dataSource = ((Property.Editor) component).getPropertyDataSource();
					if (dataSource instanceof PushableProperty) {
						final PushableProperty<?> property = (PushableProperty<?>) dataSource;
						property.pushChangesToContext();
					}
				}
			} catch (final Exception t) {
				throw fail(eventsToProcess, eventEntry, t);
			}
		}
		// Stage 1
		// validate and execute listeners of value change events
		final List<UIEventQueueEntry> validatedValueChangeListeners = new LinkedList<>();
		for (final UIEventQueueEntry eventEntry : eventsToProcess) {
			try {
				if (isValueChangeEvent(eventEntry.getUiEvent())) {
					// Skipped and failed entries are still removed from the queue, so they are not
					// retried on the next processing run.
					if (!eventEntry.shouldBeExecuted()) {
						eventEntry.tracker("Skipping event on this listener: either required components are not visible, or the precondition returned false");
					} else {
						final LspsFormConnector.ValidationErrors errors = eventEntry.validate();
						if (errors.hasErrors()) {
							result.addAll(errors);
							eventEntry.tracker("Listener validation failed");
						} else {
							validatedValueChangeListeners.add(eventEntry);
						}
					}
					this.eventQueue.remove(eventEntry);
				}
			} catch (final Exception t) {
				throw fail(eventsToProcess, eventEntry, t);
			}
		}
		// Execution waits until all value change entries are validated, so no validation sees
		// state altered by an earlier listener in the same run.
		for (final UIEventQueueEntry eventEntry : validatedValueChangeListeners) {
			try {
				eventEntry.tracker("Processing event");
				refreshComponents.put(eventEntry, eventEntry.processEvent());
			} catch (final Exception t) {
				throw fail(eventsToProcess, eventEntry, t);
			}
		}
		// Stage 2
		// validate and execute listeners of the remaining events
		boolean anyFailedValidation = false;
		final List<UIEventQueueEntry> validatedListeners = new LinkedList<>();
		// Non-value-change entries are validated only after value change listeners have run, so
		// they validate against the updated context.
		for (final UIEventQueueEntry eventEntry : eventsToProcess) {
			try {
				if (!isValueChangeEvent(eventEntry.getUiEvent())) { // second
																	// round, previously
																	// isValueChangeEvent
																	// were
																	// processed
					if (!eventEntry.shouldBeExecuted()) {
						eventEntry.tracker("Skipping event on this listener: either required components are not visible, or the precondition returned false");
					} else {
						final LspsFormConnector.ValidationErrors errors = eventEntry.validate();
						if (!errors.hasErrors()) {
							validatedListeners.add(eventEntry);
						} else {
							result.addAll(errors);
							eventEntry.tracker("Listener validation failed");
							anyFailedValidation = true;
						}
					}
					this.eventQueue.remove(eventEntry);
				}
			} catch (final Exception t) {
				throw fail(eventsToProcess, eventEntry, t);
			}
		}
		// One failed validation among the remaining events blocks every other listener of this
		// stage unless it opts to execute anyway.
		if (anyFailedValidation) {
			// Copy kept for the error message, because the iterator may already have removed
			// entries from the list.
			final List<UIEventQueueEntry> orig = new ArrayList<>(validatedListeners);
			for (final Iterator<UIEventQueueEntry> it = validatedListeners.iterator(); it.hasNext();) {
				final UIEventQueueEntry entry = it.next();
				try {
					final UIListener listener = entry.getUiListener();
					if (!listener.shouldExecuteEvenIfFailedValidations()) {
						entry.tracker("Skipping event on this listener: some validation failed and executeEvenIfFailedValidations is false");
						it.remove();
					}
				} catch (final Exception t) {
					throw fail(orig, entry, t);
				}
			}
		}
		for (final UIEventQueueEntry eventEntry : validatedListeners) {
			try {
				eventEntry.tracker("Processing event");
				refreshComponents.put(eventEntry, eventEntry.processEvent());
			} catch (final Exception t) {
				// Value change events already executed and are not retried; a failure here leaves
				// earlier results unreturned.
				throw fail(validatedListeners, eventEntry, t);
			}
		}
		return refreshComponents;
	}

	/**
	 * Gets events to process.
	 * 
	 * If everything or nothing is to be processed, then it is obvious.
	 * 
	 * Otherwise, return all events that are not value change events, and the
	 * value change events of components contained in the components to
	 * process.
	 * 
	 * @param componentsToProcess
	 *            components whose value change events are processed
	 * @return events to process
	 */
	private List<UIEventQueueEntry> getEventsToProcess(final ComponentsToProcess componentsToProcess) {
		final List<UIEventQueueEntry> eventsToProcess = new LinkedList<>();
		// Value change events outside the given components stay in the queue for a later run;
		// other events are always taken.
		if (componentsToProcess.containsAll() || this.eventQueue.isEmpty()) {
			eventsToProcess.addAll(this.eventQueue);
		} else {
			for (final Iterator<UIEventQueueEntry> it = this.eventQueue.iterator(); it.hasNext();) {
				final UIEventQueueEntry eventEntry = it.next();
				final UIEvent event = eventEntry.getUiEvent();
				if (!isValueChangeEvent(event) || componentsToProcess.contains(event.getComponent())) {
					eventsToProcess.add(eventEntry);
				}
			}
		}
		return eventsToProcess;
	}

	private static boolean isValueChangeEvent(final UIEvent uiEvent) {
		return "ui::ValueChangeEvent".equals(uiEvent.getEventType().getFullName());
	}

	private static boolean isActionEvent(final UIEvent uiEvent) {
		return "ui::ActionEvent".equals(uiEvent.getEventType().getFullName())
				|| "ui::ChartClickEvent".equals(uiEvent.getEventType().getFullName())
				|| "ui::ApplicationEvent".equals(uiEvent.getEventType().getFullName());
	}

	public void removeAllEvents() {
		this.eventQueue.clear();
	}

	public void removeAllActionEvents() {
		for (final Iterator<UIEventQueueEntry> it = this.eventQueue.iterator(); it.hasNext();) {
			final UIEvent event = it.next().getUiEvent();
			if (isActionEvent(event)) {
				it.remove();
			}
		}
	}

	/**
	 * Pending value changes of refreshed or hidden components are dropped because their values no
	 * longer match what the user edited.
	 */
	public void removeInvalidPendingChangeEvents(final Set<UIComponent> refreshedComponents) {
		for (final Iterator<UIEventQueueEntry> it = this.eventQueue.iterator(); it.hasNext();) {
			final UIEvent event = it.next().getUiEvent();
			if (isValueChangeEvent(event)) {
				final UIComponent component = event.getComponent();
				if (refreshedComponents.contains(component) || !UIComponents.isShown(component)) {
					it.remove();
				}
			}
		}
	}

}
