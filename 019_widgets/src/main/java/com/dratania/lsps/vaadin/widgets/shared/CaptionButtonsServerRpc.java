package com.dratania.lsps.vaadin.widgets.shared;

import com.vaadin.shared.communication.ServerRpc;

/**
 * Carries clicks from the client to the server as an enum value rather than a style name.
 */
public interface CaptionButtonsServerRpc extends ServerRpc {

	/**
	 * Called when a caption button is clicked.
	 * 
	 * @param buttonType
	 *            type of the button clicked
	 */
	public void buttonClicked(CaptionButtonType buttonType);
}
