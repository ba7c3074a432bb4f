package com.dratania.lsps.model;

/**
 * Represents end of the execution caused by a cancel event.
 *
 */
public final class CancelEventFlow extends EventFlow {

	/**
	 * The parameter is the flow's target element, passed on to Flow, which rejects null.
	 */
	public CancelEventFlow(FlowElement flow, String modelId) {
		super(flow, modelId);
	}

}
