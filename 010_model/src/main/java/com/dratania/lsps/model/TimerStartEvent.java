/*
 * Models a start event triggered by a timer flow; unlike the intermediate catcher it takes no
 * in-flow or interrupting flags, and visitors dispatch on its own overload.
 */
package com.dratania.lsps.model;

import java.util.Map;

public final class TimerStartEvent extends StartWaitingEvent implements TimerInEvent {

    public TimerStartEvent(TimerEventFlow flow, String modelId, String name, Map<String, String> metadata) {
        super(modelId, name, flow, metadata);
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
