/*
 * Defers a persist closure: processAction only records a tracker entry and hands this action to
 * the screen through addPersistAction. The persistAction closure of the definition runs later,
 * when invokePostProcessAction is called. The owner listener appears only in the tracker message.
 */
package com.dratania.lsps.vaadin.ui.events;

import com.google.gwt.thirdparty.guava.common.base.Preconditions;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.vaadin.ui.UIScreen;
import com.dratania.lsps.vaadin.ui.components.UIComponent;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Variant;

/**
 * Listener action which registers itself on the screen as a persist action and later invokes the persist closure.
 */
public class UIPersistAction implements UIListenerAction {

	private static final long serialVersionUID = 1L;
	private final UIComponent scope;
	private final Variant.RecordVariant definition;
	private final UIListener owner;

	public UIPersistAction(UIComponent scope, Variant.RecordVariant definition, UIListener owner) {
		this.scope = Preconditions.checkNotNull(scope);
		// A null definition fails here with a NullPointerException, and the result of checkPresent
		// is what gets stored.
		this.definition = definition.checkPresent();
		this.owner = Preconditions.checkNotNull(owner);
	}

	@Override
	public void processAction(UIScreen screen) {
		UIComponents.addToTracker(scope, "Listener persisting; Listener " + owner + " defined on " + owner.getComponent());
		screen.addPersistAction(this);
	}

	public void invokePostProcessAction(UIScreen screen) {
		// The closure is called with no arguments, in the scope component rather than the owner's
		// component.
		definition.getPropertyValue("persistAction").closure()
			.inScope(scope)
			.call();
	}

	public RecordHolder getDefinition() {
		return definition.get();
	}

}
