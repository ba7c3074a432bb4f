/*
 * Start event with at most one outgoing flow. getFlow returns it directly, possibly null, while
 * getFlows wraps it as a zero- or one-element immutable list.
 */
package com.dratania.lsps.model;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class SimpleStartEvent extends FlowElement {

    private final Flow flow;
    
    public SimpleStartEvent(Flow flow, String modelId, String name, Map<String, String> metadata) {
        super(modelId, name, metadata);
        this.flow = flow;
    }
                  
    public Flow getFlow() {
        return flow;
    }
    
    @Override
    public <T, E extends Throwable> T accept(FlowElementVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }
    
    @Override
    public List<Flow> getFlows() {
        if (flow != null) {
            return Collections.singletonList(flow);
        }
        return Collections.emptyList();
    }
}
