/*
 * An activity that runs a separate process description, with its parameters held in a parameters
 * context; accept dispatches visitors to the ReusableSubprocess overload.
 */
package com.dratania.lsps.model;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class ReusableSubprocess extends ParametrizedActivity implements ProcessDescriptionContainer {

	private final ProcessDescription processDescription;

	public ReusableSubprocess(String name, ProcessDescription processDescription, Flow defaultFlow, List<EventFlow> events, String modelId, ContextModelElement parametersContext, boolean noInFlow,
		Map<String, String> metadata) {
		super(name, defaultFlow, events, modelId, parametersContext, noInFlow, metadata);
		this.processDescription = processDescription;
	}

	@Override
	public <T, E extends Throwable> T accept(FlowElementVisitor<T, E> visitor) throws E {
		return visitor.visit(this);
	}

	@Override
	public String toString() {
		return "ReusableSubprocess " + getName();
	}

	@Override
	public ProcessDescription getProcessDescription() {
		return processDescription;
	}

	@Override
	public Collection<? extends ElementWithId> getChildren() {
		// Both the parameters context and the process description are returned as children, in
		// that order, so both are indexed by id. Arrays.asList gives a fixed-size list.
		return Arrays.asList(getParametersContext(), processDescription);
	}
}
