/*
 * Embedded subprocess that wraps a process description. Its name is taken from that description by
 * the Subprocess constructor.
 */
package com.dratania.lsps.model;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class SimpleSubprocess extends Subprocess {

	public SimpleSubprocess(ProcessDescription taskDescription, Flow defaultFlow, List<EventFlow> events, String modelId, boolean noInFlow, Map<String, String> metadata) {
		super(taskDescription, defaultFlow, events, modelId, noInFlow, metadata);
	}

    @Override
    public <T, E extends Throwable> T accept(FlowElementVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }
    
    @Override
    public String toString() {
        // Describes the element by its wrapped process description.
        return "Composed action with task " + getProcessDescription();
    }

	@Override
	public Collection<? extends ElementWithId> getChildren() {
		// Returns only the wrapped description as a child, so indexing descends into it.
		return Arrays.asList(getProcessDescription());
	}
}
