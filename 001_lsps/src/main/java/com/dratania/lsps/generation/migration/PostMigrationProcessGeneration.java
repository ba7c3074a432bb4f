package com.dratania.lsps.generation.migration;

import com.dratania.lsps.generation.AbstractGenerationOperation;
import com.dratania.lsps.generation.GenerationException;

/**
 * Generates the post-processing process of a migration.
 * Not written yet: a module that has such elements is refused with a GenerationException rather
 * than generated without them.
 */
public class PostMigrationProcessGeneration extends AbstractGenerationOperation {

	@Override
	public void execute() throws GenerationException {
		if (!result.getSources().getSources("_post").isEmpty()) {
			throw new GenerationException("Module " + result.getModuleName() + ": generation of migration post-processing is not available");
		}
	}
}
