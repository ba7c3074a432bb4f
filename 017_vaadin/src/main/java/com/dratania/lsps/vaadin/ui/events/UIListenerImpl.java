/*
 * Wraps a listener record from the LSPS model and runs its closures for a UI component. The
 * constructor requires the record type to have a handle closure with at least one parameter. It
 * keeps that parameter's type, which decides which event types the listener supports and which
 * Vaadin events componentEvent queues on the screen. Every closure call (handle, actions,
 * eventFilter, validate, refresh) goes through the definition re-bound to the scope component's
 * context. processEvent runs handle with a thread-local scope set before collecting the records
 * returned by actions.
 */
package com.dratania.lsps.vaadin.ui.events;

import com.google.gwt.thirdparty.guava.common.base.Preconditions;
import com.vaadin.server.AbstractErrorMessage;
import com.vaadin.server.ErrorMessage;
import com.vaadin.server.UserError;
import com.vaadin.ui.Component;
import com.dratania.lsps.lang.exec.ClosureHolder;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.type.ClosureType;
import com.dratania.lsps.lang.type.Field;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.vaadin.LspsFormConnector;
import com.dratania.lsps.vaadin.VaadinUtils;
import com.dratania.lsps.vaadin.ui.UIComponentFactoryImpl;
import com.dratania.lsps.vaadin.ui.UIScreen;
import com.dratania.lsps.vaadin.ui.components.UIComponent;
import com.dratania.lsps.vaadin.util.SetVariant;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Variant;
import com.dratania.lsps.vaadin.wrapper.ContextWrapper;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/** Generic wrapper for all listeners written in LSPS-Action. */
public class UIListenerImpl implements UIListener {

	private static final long serialVersionUID = 1L;
	private final Variant.RecordVariant definition;
	private final UIComponent component;
	/**
	 * First parameter type of handle; an event type must be assignable to it to be supported or
	 * queued.
	 */
	private final Type handleArgumentType;

	public UIListenerImpl(final UIComponent component, final RecordHolder listener) {
		this.component = Preconditions.checkNotNull(component);
		this.definition = Variant.ofUnknownOrigin(listener, component);

		// Checks in order: missing handle, handle that is not a closure, closure without
		// parameters. Each failure throws IllegalArgumentException naming the record type.
		final RecordType t = this.definition.get().getType();
		final Field propHandle = t.getField("handle");
		String errorMessage = "RecordType " + t.getFullName() + " cannot be used as listener, ";
		if (propHandle == null) {
			throw new IllegalArgumentException(errorMessage + "it doesn't contain property \"handle\".");
		} else if (!(propHandle.getType() instanceof ClosureType)) {
			throw new IllegalArgumentException(errorMessage + "its property \"handle\" is not a closure.");
		} else {
			final ClosureType closureType = (ClosureType) propHandle.getType();
			if (closureType.getArgumentCount() < 1) {
				throw new IllegalArgumentException(errorMessage + "its property \"handle\" is not a closure with at least one parameter.");
			}
			this.handleArgumentType = closureType.getArgumentType(0);
		}
	}

	@Override
	public Set<RecordHolder> processEvent(final UIEvent uiEvent, final RecordHolder event, final UIComponent scope) {
		Preconditions.checkNotNull(event);
		// Runs handle for its effects first, then calls actions with the same event record.
		// Duplicates in the returned list collapse, and an absent list yields an empty set.
		onLspsEvent(uiEvent, event, scope);

		return getSetOfRecords(getListenerDefinition(scope).getPropertyValue("actions").closure().inScope(scope).call(event)
				.listOf(RecordHolder.class));
	}

	/** Tests whether the given type can be handled by this listener. */
	@Override
	public boolean isEventTypeSupported (final String typeName) {
		final ContextWrapper context = this.component.getComponentData().getScreen().getScreenContext();
		final RecordType eventType = context.getNamespace().resolveRecordType(typeName);
		return eventType.assignableTo(this.handleArgumentType);
	}

	@Override
	public UIComponent getComponent() {
		return this.component;
	}

	@Override
	public Variant.RecordVariant getListenerDefinition(final UIComponent scope) {
		return this.definition.inLevel(scope.getComponentData().getComponentContext());
	}

	@Override
	public void componentEvent(final Component.Event event) {
		if (event instanceof UIEvent) {
			final UIEvent uiEvent = (UIEvent) event;

			// Events whose type is not assignable to the handle parameter are ignored. Accepted
			// ones are only queued, together with this listener, on the screen of the event's
			// component and are not handled here.
			if (uiEvent.getEventType().assignableTo(this.handleArgumentType)) {
				final UIScreen screen = (UIScreen) uiEvent.getComponent().getComponentData().getScreen();
				screen.addEventToQueue(uiEvent, this);
			}
		}
	}

	@Override
	public boolean shouldBeExecuted(final UIEvent uiEvent, final RecordHolder event, final UIComponent scope) {
		// An absent executeOnlyIfVisible counts as empty. Each entry is expanded to the screen
		// components built from that definition relative to this listener's component, and
		// UIComponents.areVisible decides on the combined set.
		final SetVariant<RecordHolder> executeOnlyIfVisible = getListenerDefinition(scope).getPropertyValue("executeOnlyIfVisible").setOf(RecordHolder.class)
				.orEmptySet();

		final UIScreen screen = (UIScreen) this.component.getComponentData().getScreen();

		final Set<UIComponent> components = new HashSet<>();
		for (final Variant<RecordHolder> object : executeOnlyIfVisible) {
			components.addAll(screen.getComponentsForDefinition(object.get(), this.component));
		}

		if (!UIComponents.areVisible(components)) {
			return false;
		}

		// A null filter result falls back to true, so only an explicit false blocks the listener.
		final boolean enabled = getListenerDefinition(scope).getPropertyValue("eventFilter", true).closure().inScope(scope).call(event).bool().or(true);
		if (!enabled) {
			return false;
		}

		return true;
	}

	@Override
	public LspsFormConnector.ValidationErrors validate2(final UIEvent event, final UIComponent scope) {
		final LspsFormConnector.ValidationErrors validationErrors = new LspsFormConnector.ValidationErrors();
		// validate is optional. A null result counts as an empty set, and only present entries
		// that isValid rejects become errors for the scope.
		final ClosureHolder validateClosure = getListenerDefinition(scope).getPropertyValue("validate").closure().valueOrNull();
		if (validateClosure != null) {
			final Variant.CollectionVariant<Set<RecordHolder>, RecordHolder> validationResult = getListenerDefinition(scope).getPropertyValue("validate").closure()
					.inScope(scope).call(event.getEvent(scope)).setOf(RecordHolder.class).orVariant(java.util.Collections.<RecordHolder> emptySet());

			for (final Variant<RecordHolder> validationError : validationResult) {
				if (validationError.isPresent() && !isValid(validationError.record())) {
					validationErrors.add(validationError.record(), scope);
				}
			}
		}

		return validationErrors;
	}

	private boolean isValid(final Variant.RecordVariant validationError) {
		// An entry is dropped as valid only when it is a UI validation error whose message is null
		// or blank; e.g. message "  " is dropped, while "Required" is reported.
		return UIComponentFactoryImpl.isUIValidationError(validationError.checkPresent())
				&& validationError.getPropertyValue("message").string().or("").trim().isEmpty();
	}

	@Deprecated
	protected void addComponentError(final UIComponent component, final String errorMessage) {
		// An existing error is kept, and the new message is appended after an HTML line break.
		if (component.getComponentError() != null) {
			component.setComponentError(new UserError(component.getComponentError().toString() + "<BR>" + errorMessage,
					AbstractErrorMessage.ContentMode.HTML, ErrorMessage.ErrorLevel.ERROR));
		} else {
			component.setComponentError(new UserError(errorMessage, AbstractErrorMessage.ContentMode.HTML, ErrorMessage.ErrorLevel.ERROR));
		}
	}

	@Override
	public Set<RecordHolder> getComponentsToProcess() {
		// Read from the unbound definition. An absent process yields null, so null means
		// unspecified while an empty set means no components.
		final SetVariant<RecordHolder> processedComponents = this.definition.getPropertyValue("process").setOf(RecordHolder.class);
		return processedComponents.isAbsent() ? null : getSetOfRecords(processedComponents);
	}

	@Override
	public Set<RecordHolder> getComponentsToRefresh(final UIEvent uiEvent, final RecordHolder event, final UIComponent scope) {
		return getSetOfRecords(getListenerDefinition(scope).getPropertyValue("refresh").closure().inScope(scope).call(event).setOf(RecordHolder.class));
	}

	private Set<RecordHolder> getSetOfRecords(final Variant.CollectionVariant<? extends Collection<RecordHolder>, RecordHolder> holder) {
		if (holder.isAbsent()) {
			return Collections.emptySet();
		} else {
			final Set<RecordHolder> result = new LinkedHashSet<RecordHolder>();
			for (final Variant<RecordHolder> record : holder) {
				result.add(record.get());
			}
			return result;
		}
	}

	@Override
	public boolean shouldExecuteEvenIfFailedValidations() {
		// False when the property is absent.
		return this.definition.getPropertyValue("executeEvenIfFailedValidations").bool().or(false);
	}

	private void onLspsEvent(final UIEvent uiEvent, final RecordHolder event, final UIComponent scope) {
		Preconditions.checkNotNull(event);
		// The scope is published in a thread-local only while handle runs and is cleared in
		// finally, even when handle throws; handle's return value is discarded.
		VaadinUtils.LISTENER_SCOPE.set(scope);
		try {
			getListenerDefinition(scope).getPropertyValue("handle").closure().inScope(scope).call(event).valueOrNull();
		} finally {
			VaadinUtils.LISTENER_SCOPE.set(null);
		}
	}

	@Override
	public String toString() {
		// Yields "[type modelingId]", with an empty id part when modelingId is null.
		final Object modelingID = this.definition.get().getProperty("modelingId");
		return "[" + this.definition.get().getType() + " " + (modelingID == null ? "" : modelingID) + "]";
	}
}
