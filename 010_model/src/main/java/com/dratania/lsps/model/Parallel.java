/*
 * A flow element holding an entry count and its outgoing flows, visited through accept.
 */
package com.dratania.lsps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class Parallel extends FlowElement {
    private final int entryCount;
    private final List<Flow> outgoingFlows;

    public Parallel(String modelId, String name, int entryCount, List<Flow> outgoingFlows, Map<String, String> metadata) {
        super(modelId, name, metadata);
        this.entryCount = entryCount;
        // Copied so that later changes to the caller's list do not alter this element; getFlows
        // returns a read-only view of the copy.
        this.outgoingFlows = new ArrayList<Flow>(outgoingFlows);
    }

    public int getEntryCount() {
        return entryCount;
    }

    @Override
    public List<Flow> getFlows() {
        return Collections.unmodifiableList(outgoingFlows);
    }

    @Override
    public <T, E extends Throwable> T accept(FlowElementVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }

    @Override
    public String toString() {
        return "Parallel " + getFlows();
    }

}
