/*
 * Base for start events that wait on an event. It holds one EventFlow and exposes it as the only
 * outgoing flow, or none when the flow is null.
 */
package com.dratania.lsps.model;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class StartWaitingEvent extends FlowElement {

    private final EventFlow eventFlow;

    StartWaitingEvent(String modelId, String name, EventFlow flow, Map<String, String> metadata) {
        super(modelId, name, metadata);
        this.eventFlow = flow;
    }

    public EventFlow getFlow() {
        return eventFlow;
    }

    @Override
    public List<Flow> getFlows() {
        if (eventFlow != null) {
            // The cast widens the element type so the singleton is a List of Flow.
            return Collections.singletonList((Flow) eventFlow);
        }
        return Collections.emptyList();
    }
}
