/*
 * Flow element that throws a cancel event and ends its path, so it has no outgoing flows and sends
 * visitors to their cancel-thrower overload.
 */
package com.dratania.lsps.model;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Represents end of the execution caused by a cancel event.
 *
 */
public final class CancelEventThrower extends EventThrower {

	public CancelEventThrower(String modelId, String name, Map<String, String> metadata) {
		super(modelId, name, metadata);
	}

	@Override
	public <T, E extends Throwable> T accept(FlowElementVisitor<T, E> visitor) throws E {
		return visitor.visit(this);
	}

	@Override
	public List<Flow> getFlows() {
		// Empty, so graph traversal stops here.
		return Collections.emptyList();
	}

}
