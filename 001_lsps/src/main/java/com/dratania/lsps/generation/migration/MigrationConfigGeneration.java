package com.dratania.lsps.generation.migration;

import com.dratania.lsps.generation.AbstractGenerationOperation;
import com.dratania.lsps.generation.GenerationException;

/**
 * Turns a migration configuration (muc) into the migration configuration of the model.
 * Not written yet: a module that has such elements is refused with a GenerationException rather
 * than generated without them.
 */
public class MigrationConfigGeneration extends AbstractGenerationOperation {

	@Override
	public void execute() throws GenerationException {
		if (!result.getSources().getSources("muc").isEmpty()) {
			throw new GenerationException("Module " + result.getModuleName() + ": generation of migration configurations is not available");
		}
	}
}
