/*
 * Models an intermediate event that waits on a timer flow; it dispatches to its visitor's matching
 * overload and narrows the inherited flow to TimerEventFlow.
 */
package com.dratania.lsps.model;

import java.util.Map;

public final class TimerEventCatcher extends IntermediateWaitingEvent implements TimerInEvent {

    public TimerEventCatcher(TimerEventFlow flow, String modelId, String name, boolean noInFlow, boolean isInterrupting, Map<String, String> metadata) {
        // The superclass takes the model id and name first, then the flow.
        super(modelId, name, flow, noInFlow, isInterrupting, metadata);
    }

    @Override
    public <T, E extends Throwable> T accept(FlowElementVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }

    @Override
    public TimerEventFlow getFlow() {
        return (TimerEventFlow) super.getFlow();
    }
}
