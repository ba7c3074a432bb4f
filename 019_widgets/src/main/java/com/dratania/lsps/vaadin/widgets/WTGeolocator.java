package com.dratania.lsps.vaadin.widgets;

import com.vaadin.server.AbstractExtension;
import com.vaadin.server.Extension;
import com.vaadin.ui.UI;
import com.dratania.lsps.vaadin.widgets.shared.WTGeolocatorClientRpc;
import com.dratania.lsps.vaadin.widgets.shared.WTGeolocatorServerRpc;
import com.dratania.lsps.vaadin.widgets.shared.WTPosition;
import com.dratania.lsps.vaadin.widgets.shared.WTPositionOptions;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Extension of the current UI that asks the browser for its position. Each request gets its own
 * id, and the client answers it through {@link WTGeolocatorServerRpc}.
 */
public class WTGeolocator extends AbstractExtension implements WTGeolocatorServerRpc {

	private static final long serialVersionUID = 1L;

	/**
	 * The error codes the client sends are the ordinals: 1 to 3 are the browser's own
	 * PositionError codes.
	 */
	public enum WTPositionError {
		/**
		 * The order matters: 1 is PERMISSION_DENIED, 2 POSITION_UNAVAILABLE, 3 TIMEOUT and 4
		 * UNSUPPORTED_IN_BROWSER.
		 */
		UNKNOWN_ERROR, PERMISSION_DENIED, POSITION_UNAVAILABLE, TIMEOUT, UNSUPPORTED_IN_BROWSER
	}

	public interface PositionCallback extends Serializable {
		void onSuccess(WTPosition position);

		void onFailure(WTPositionError errorCode);
	}

	/**
	 * A callback is removed when its answer comes, so it runs at most once; a request that is
	 * never answered keeps its callback here.
	 */
	private final Map<Integer, PositionCallback> pending = new HashMap<Integer, PositionCallback>();

	private int nextRequestId;

	private WTGeolocator(final UI ui) {
		registerRpc(this, WTGeolocatorServerRpc.class);
		extend(ui);
	}

	/**
	 * Detects the position for the current UI; the callback is called once the client answers.
	 */
	public static void detect(final PositionCallback callback, final WTPositionOptions options) {
		// Needs a current UI; without one, getExtensions throws NullPointerException.
		final UI ui = UI.getCurrent();
		WTGeolocator geolocator = null;
		// Reuses the extension already on the UI, so each UI keeps one geolocator and one id
		// sequence.
		for (Extension extension : ui.getExtensions()) {
			if (extension instanceof WTGeolocator) {
				geolocator = (WTGeolocator) extension;
			}
		}
		if (geolocator == null) {
			geolocator = new WTGeolocator(ui);
		}
		// Ids count up per UI from 0: the first request is 0, the next is 1.
		final int requestId = geolocator.nextRequestId++;
		geolocator.pending.put(requestId, callback);
		geolocator.getRpcProxy(WTGeolocatorClientRpc.class).detectCurrentPosition(requestId, options);
	}

	@Override
	public void onGeolocationSuccess(final int requestId, final WTPosition position) {
		// An unknown or repeated id finds nothing and is ignored.
		final PositionCallback callback = pending.remove(requestId);
		if (callback != null) {
			callback.onSuccess(position);
		}
	}

	@Override
	public void onGeolocationError(final int requestId, final int errorCode) {
		final PositionCallback callback = pending.remove(requestId);
		if (callback != null) {
			final WTPositionError[] errors = WTPositionError.values();
			// A code of 0, or one outside 1 to 4 such as 7, becomes UNKNOWN_ERROR.
			callback.onFailure(errorCode > 0 && errorCode < errors.length ? errors[errorCode] : WTPositionError.UNKNOWN_ERROR);
		}
	}
}
