/*
 * Server-to-client call to detect the current position, tagged with a request id and options.
 */
package com.dratania.lsps.vaadin.widgets.shared;

import com.vaadin.shared.communication.ClientRpc;

public interface WTGeolocatorClientRpc extends ClientRpc {

	public void detectCurrentPosition(final int requestId, final WTPositionOptions options);
}
