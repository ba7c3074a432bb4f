package com.dratania.lsps.model;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A flow element that stands for another one; the process description maps the reference to
 * the element it refers to (see BPMNProcessDescription.getElementReferences), and flows go on
 * from that element.
 */
public final class FlowElementReference extends FlowElement {

    public FlowElementReference(String modelId, String name, Map<String, String> metadata) {
        super(modelId, name, metadata);
    }

    @Override
    public <T, E extends Throwable> T accept(FlowElementVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }

    @Override
    public List<Flow> getFlows() {
        // Always empty; flows go on from the referenced element, so callers must not follow this
        // reference's own flows.
        return Collections.emptyList();
    }
}
