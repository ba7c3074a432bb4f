/*
 * End event with no outgoing flows; accept dispatches visitors to its own overload.
 */
package com.dratania.lsps.model;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class SimpleEndEvent extends FlowElement {

    public SimpleEndEvent(String modelId, String name, Map<String, String> metadata) {
        super(modelId, name, metadata);
    }
    
    @Override
    public <T, E extends Throwable> T accept(FlowElementVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }
    
    @Override
    public List<Flow> getFlows() {
        return Collections.emptyList();
    }
}
