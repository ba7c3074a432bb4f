/*
 * Marks the screen for submit after recording a tracker entry. It holds only the owning listener,
 * with no definition or closure to run, so the tracker entry goes against the owner's component.
 */
package com.dratania.lsps.vaadin.ui.events;

import com.google.gwt.thirdparty.guava.common.base.Preconditions;
import com.dratania.lsps.vaadin.ui.UIScreen;
import com.dratania.lsps.vaadin.util.UIComponents;

/**
 * Listener action which marks the screen for submit.
 */
public class UISubmitAction implements UIListenerAction {

	private static final long serialVersionUID = 1L;
	private final UIListener owner;

	public UISubmitAction(UIListener owner) {
		this.owner = Preconditions.checkNotNull(owner);
	}

	@Override
	public void processAction(UIScreen screen) {
		UIComponents.addToTracker(owner.getComponent(), "Listener submitting; Listener " + owner + " defined on " + owner.getComponent());
		screen.markForSubmit();
	}

}
