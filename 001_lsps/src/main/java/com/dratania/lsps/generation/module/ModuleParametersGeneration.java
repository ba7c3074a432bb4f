package com.dratania.lsps.generation.module;

import com.dratania.lsps.generation.AbstractGenerationOperation;
import com.dratania.lsps.generation.GenerationException;

/**
 * Step for the parameters of a module. The module descriptor of this version declares none and
 * the executable model has no place for them (a model instance gets its properties when it is
 * created), so the step adds nothing; it keeps its place in the order of the basic operations.
 */
public class ModuleParametersGeneration extends AbstractGenerationOperation {

	/**
	 * Touches neither the result nor the context, so it makes no difference to the output whether
	 * this step runs.
	 */
	@Override
	public void execute() throws GenerationException {
		// nothing to generate, see the class comment
	}
}
