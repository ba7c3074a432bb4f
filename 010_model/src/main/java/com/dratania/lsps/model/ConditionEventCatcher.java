package com.dratania.lsps.model;

import java.util.Map;

/**
 * Represents a condition event that is intercepted in the middle of the sequence
 * flow, i.e. intermediate event.
 */
public final class ConditionEventCatcher extends IntermediateWaitingEvent implements ConditionInEvent {

	public ConditionEventCatcher(ConditionEventFlow flow, String modelId, String name, boolean noInFlow,
			boolean isInterrupting, Map<String, String> metadata) {
		super(modelId, name, flow, noInFlow, isInterrupting, metadata);
	}

	@Override
	public <T, E extends Throwable> T accept(FlowElementVisitor<T, E> visitor) throws E {
		return visitor.visit(this);
	}
	
	/**
	 * The constructor only accepts a ConditionEventFlow, so this cast always succeeds.
	 */
	@Override
	public ConditionEventFlow getFlow() {
		return (ConditionEventFlow) super.getFlow();
	}
	
}
