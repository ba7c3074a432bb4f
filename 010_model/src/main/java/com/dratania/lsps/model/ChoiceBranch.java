package com.dratania.lsps.model;

/**
 * Represents one of the possible branches of Choice.
 *
 */
public abstract class ChoiceBranch extends AbstractModelElement {

	private final Flow flow;

	/**
	 * Branches are anonymous model elements, so the superclass receives a null name.
	 */
	ChoiceBranch(Flow flow) {
		super(null);
		this.flow = flow;
	}

	/**
	 * Returns flow that shall be taken if this branch was chosen.
	 */
	public Flow getFlow() {
		return flow;
	}

	/**
	 * Returns <code>true</code> if this branch should be chosen in case none of the non-waiting branches were chosen.
	 */
	public abstract boolean isWaiting();

	@Override
	public String toString() {
		return "Branch " + getFlow();
	}
}
