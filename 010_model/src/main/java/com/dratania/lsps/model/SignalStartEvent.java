/*
 * Start event that waits for a signal through a SignalEventFlow; getFlow casts the stored flow
 * back, which holds because the constructor accepts only that type.
 */
package com.dratania.lsps.model;

import java.util.Map;

public final class SignalStartEvent extends StartWaitingEvent {
    public SignalStartEvent(SignalEventFlow flow, String modelId, String name, Map<String, String> metadata) {
    	super(modelId, name, flow, metadata);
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
