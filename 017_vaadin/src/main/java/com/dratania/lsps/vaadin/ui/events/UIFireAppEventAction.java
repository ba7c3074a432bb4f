/*
 * Action that, when processed against a screen, calls the definition's event closure with no
 * arguments in the scope component. If that yields a record, the action wraps it in a
 * UIApplicationEvent, writes a tracker entry naming the owning listener and its component, and
 * fires the event on the screen.
 */
package com.dratania.lsps.vaadin.ui.events;

import com.google.gwt.thirdparty.guava.common.base.Preconditions;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.vaadin.ui.UIScreen;
import com.dratania.lsps.vaadin.ui.components.UIComponent;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Variant;

public class UIFireAppEventAction implements UIListenerAction {

	private static final long serialVersionUID = 1L;
	private final UIComponent scope;
	private final Variant.RecordVariant definition;
	private final UIListener owner;

	public UIFireAppEventAction(final UIComponent scope, final Variant.RecordVariant definition, final UIListener owner) {
		this.scope = Preconditions.checkNotNull(scope);
		this.definition = Preconditions.checkNotNull(definition);
		// The definition must hold a value whose type is a subtype of ui::Action, and this is
		// checked once at construction.
		definition.checkPresent().checkSubtypeOf("ui::Action");
		this.owner = Preconditions.checkNotNull(owner);
	}

	@Override
	public void processAction(final UIScreen screen) {
		final RecordHolder lspsEvent = this.definition.getPropertyValue("event").closure().inScope(this.scope).call().record().valueOrNull();
		// A null record from the event closure means nothing is tracked and nothing is fired.
		if (lspsEvent != null) {
			final UIApplicationEvent event = new UIApplicationEvent(this.scope, lspsEvent);
			UIComponents.addToTracker(this.scope, "Listener firing application event: " + event + "; Listener " + this.owner + " defined on " + this.owner.getComponent());
			screen.fireApplicationEvent(event);
		}
	}
}
