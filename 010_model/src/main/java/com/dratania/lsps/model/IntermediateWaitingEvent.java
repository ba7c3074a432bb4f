/*
 * Base for flow elements that wait for an event: it holds the single event flow that leads on,
 * plus the flags read through hasNoInFlow and isInterrupting.
 */
package com.dratania.lsps.model;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class IntermediateWaitingEvent extends FlowElement {
    private final EventFlow eventFlow;
    private final boolean noInFlow;
    private final boolean isInterrupting;

    /* package */IntermediateWaitingEvent(String modelId, String name, EventFlow eventFlow, boolean noInFlow,
                                          boolean isInterrupting, Map<String, String> metadata) {
        super(modelId, name, metadata);
        this.eventFlow = eventFlow;
        this.noInFlow = noInFlow;
        this.isInterrupting = isInterrupting;
    }

    public boolean hasNoInFlow() {
        return noInFlow;
    }

    public EventFlow getFlow() {
        return eventFlow;
    }

    @Override
    public List<Flow> getFlows() {
        // Exposes the event flow as the element's only outgoing flow, in an immutable one-element
        // list.
        return Collections.singletonList((Flow) eventFlow);
    }

    public boolean isInterrupting() {
        return isInterrupting;
    }
}
