package com.dratania.lsps.generation.goal;

import com.dratania.lsps.generation.AbstractGenerationOperation;
import com.dratania.lsps.generation.GenerationException;

/**
 * Step for the variables of goals and plans. The language module declares them (one read-only
 * variable per goal and plan, typed by the core module) and the engine creates them in the module
 * context when a goal-based process starts, so the executable model needs nothing more; the step
 * keeps its place in the order of the basic operations.
 */
public class GoalPlanVariablesGeneration extends AbstractGenerationOperation {

	/**
	 * Left empty on purpose; removing the class would change the sequence of basic operations the
	 * class comment relies on.
	 */
	@Override
	public void execute() throws GenerationException {
		// nothing to generate, see the class comment
	}
}
