package com.dratania.lsps.model;

import java.util.Collection;
import java.util.Map;

/**
 * Represents a general element of a flow chart.
 *
 * <p>
 * Stands for everything between left hand flows and right hand flows which transform
 * the process or split it.
 */
public abstract class FlowElement extends ExecutableModelElement {

    FlowElement(String modelId, String name, Map<String, String> metadata) {
        super(metadata, modelId, name);
    }

    /**
     * Accepts the given visitor and returns the result of its visit.
     */
    public abstract <T, E extends Throwable> T accept(FlowElementVisitor<T, E> visitor) throws E;

    @Override
    public ElementType getElementType() {
        return ElementType.FLOW_ELEMENT;
    }

    /**
     * For flow elements the relationships are exactly the outgoing flows.
     */
    @Override
    public Collection<? extends Flow> getRelationships() {
        return getFlows();
    }

    /**
     * Implementations may return a fresh or immutable list; callers should not modify the result.
     */
    public abstract Collection<? extends Flow> getFlows();
}
