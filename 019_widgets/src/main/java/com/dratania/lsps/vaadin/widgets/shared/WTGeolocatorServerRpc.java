/*
 * Client-to-server replies to a position request, either success or a numeric error, matched by
 * request id.
 */
package com.dratania.lsps.vaadin.widgets.shared;

import com.vaadin.shared.communication.ServerRpc;

public interface WTGeolocatorServerRpc extends ServerRpc {

	public void onGeolocationSuccess(int requestId, WTPosition position);

	public void onGeolocationError(int requestId, int errorCode);
}
