package com.dratania.lsps.common.jaxb;

import javax.xml.bind.Unmarshaller;

/**
 * Unmarshaller listener that calls UnmarshalCallback's methods on the objects that implement it,
 * and then the listener it wraps, if any.
 */
public class UnmarshalCallbacksListener extends Unmarshaller.Listener {
	/**
	 * Passed to every callback, so each object sees the unmarshaller that is reading it.
	 */
	private final Unmarshaller unmarshaller;
	private final Unmarshaller.Listener next;

	public UnmarshalCallbacksListener(Unmarshaller unmarshaller, Unmarshaller.Listener next) {
		this.unmarshaller = unmarshaller;
		this.next = next;
	}

	@Override
	public void beforeUnmarshal(Object target, Object parent) {
		// For both events the object's own callback runs first, then the wrapped listener.
		if (target instanceof UnmarshalCallback) {
			((UnmarshalCallback) target).preUnmarshal(unmarshaller, parent);
		}
		if (next != null) {
			next.beforeUnmarshal(target, parent);
		}
	}

	@Override
	public void afterUnmarshal(Object target, Object parent) {
		if (target instanceof UnmarshalCallback) {
			((UnmarshalCallback) target).postUnmarshal(unmarshaller, parent);
		}
		if (next != null) {
			next.afterUnmarshal(target, parent);
		}
	}
}
