/*
 * Navigation action that, when processed, only registers itself on the screen. The target is
 * computed later, on the first call to getNavigationTarget, by calling the definition's navigation
 * closure with no arguments in the scope component.
 */
package com.dratania.lsps.vaadin.ui.events;

import com.google.gwt.thirdparty.guava.common.base.Preconditions;
import com.dratania.lsps.vaadin.ui.UIScreen;
import com.dratania.lsps.vaadin.ui.components.UIComponent;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Variant;

public class UINavigateAction implements UIListenerAction {

	private static final long serialVersionUID = 1L;
	private final UIComponent scope;
	private final Variant.RecordVariant definition;
	private final UIListener owner;

	public UINavigateAction(final UIComponent scope, final Variant.RecordVariant definition, final UIListener owner) {
		this.scope = Preconditions.checkNotNull(scope);
		// The definition must hold a value.
		this.definition = definition.checkPresent();
		this.owner = Preconditions.checkNotNull(owner);
	}

	@Override
	public void processAction(final UIScreen screen) {
		screen.setNavigationAction(this);
	}

	public Variant.RecordVariant getDefinition() {
		return this.definition;
	}

	/**
	 * Cached after the first evaluation, so the navigation closure runs and the tracker entry is
	 * written once per action instance.
	 */
	private Variant.RecordVariant navigationTarget = null;

	public Variant.RecordVariant getNavigationTarget() {
		if (this.navigationTarget == null) {
			this.navigationTarget = getDefinition().getPropertyValue("navigation").closure().requireNonnullClosure().inScope(this.scope).call().record();
			UIComponents.addToTracker(this.owner.getComponent(), "Listener navigating to " + this.navigationTarget + "; Listener " + this.owner + " defined on " + this.owner.getComponent());
		}
		return this.navigationTarget;
	}
}
