package com.dratania.lsps.generation.module;

import com.dratania.lsps.generation.AbstractGenerationOperation;
import com.dratania.lsps.generation.GenerationException;
import com.dratania.lsps.model.ProcessModel;

import java.util.HashSet;
import java.util.Set;

/**
 * Checks that every module the descriptor imports is handed to the generation as an executable
 * model, so the model's imports are complete.
 */
public class ImportsParameterGeneration extends AbstractGenerationOperation {

	@Override
	public void execute() throws GenerationException {
		// Only names are compared, so a different version of an imported module still passes.
		Set<String> imported = new HashSet<String>();
		for (ProcessModel model : result.getImports()) {
			imported.add(model.getName());
		}
		// The first import that is missing fails the generation.
		for (String name : context.getModule().getImports()) {
			if (!imported.contains(name)) {
				throw new GenerationException("Module " + result.getModuleName() + " imports module " + name
						+ ", which is not available");
			}
		}
	}
}
