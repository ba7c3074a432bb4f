package com.dratania.lsps.generation.sharedrecord;

import com.dratania.lsps.generation.AbstractGenerationOperation;
import com.dratania.lsps.generation.GenerationException;

/**
 * Gives the query functions of the module their query operations.
 * Not written yet: a module that has such elements is refused with a GenerationException rather
 * than generated without them.
 */
public class QueryFunctionOperationGeneration extends AbstractGenerationOperation {

	@Override
	public void execute() throws GenerationException {
		if (!context.getLocalQueries().isEmpty()) {
			throw new GenerationException("Module " + result.getModuleName() + ": generation of queries is not available");
		}
	}
}
