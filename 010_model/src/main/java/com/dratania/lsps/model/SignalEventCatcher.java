/*
 * Intermediate waiting event that catches a signal through a SignalEventFlow. getFlow narrows the
 * stored flow with a cast, which holds because the constructor accepts only that flow type.
 */
package com.dratania.lsps.model;

import java.util.Map;

public final class SignalEventCatcher extends IntermediateWaitingEvent {
	public SignalEventCatcher(SignalEventFlow flow, String modelId, String name, boolean noInFlow, boolean isInterrupting, Map<String, String> metadata) {
		super(modelId, name, flow, noInFlow, isInterrupting, metadata);
	}

	@Override
	public <T, E extends Throwable> T accept(FlowElementVisitor<T, E> visitor) throws E {
		return visitor.visit(this);
	}

	@Override
	public SignalEventFlow getFlow() {
		return (SignalEventFlow) super.getFlow();
	}
}
