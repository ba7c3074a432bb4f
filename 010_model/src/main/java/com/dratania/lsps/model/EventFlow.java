package com.dratania.lsps.model;

/**
 * Represents a subtype of a flow that can be taken only if a certain event occurrence
 * triggers the flow.
 * 
 */
public abstract class EventFlow extends Flow {

    /**
     * Package-private, so the set of event flow types stays inside this package.
     */
    EventFlow(FlowElement target, String flowModelId) {
        super(target, flowModelId);
    }

}
