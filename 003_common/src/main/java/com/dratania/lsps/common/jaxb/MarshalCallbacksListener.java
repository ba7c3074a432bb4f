package com.dratania.lsps.common.jaxb;

import javax.xml.bind.Marshaller;

/**
 * Marshaller listener counterpart of UnmarshalCallbacksListener; no marshalled class has
 * marshal callbacks, so it hands the events on to the listener it wraps, if any.
 */
public class MarshalCallbacksListener extends Marshaller.Listener {
	/**
	 * The listener the events are handed on to; null when there is none, and then each event ends
	 * here.
	 */
	private final Marshaller.Listener next;

	public MarshalCallbacksListener(Marshaller marshaller, Marshaller.Listener next) {
		this.next = next;
	}

	@Override
	public void beforeMarshal(Object source) {
		if (next != null) {
			next.beforeMarshal(source);
		}
	}

	@Override
	public void afterMarshal(Object source) {
		if (next != null) {
			next.afterMarshal(source);
		}
	}
}
