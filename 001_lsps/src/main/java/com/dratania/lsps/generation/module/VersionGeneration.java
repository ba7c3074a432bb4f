/*
 * Copies the version from the module's description into the generated result. If the module has no
 * description, the result's version is not touched and nothing fails.
 */
package com.dratania.lsps.generation.module;

import com.dratania.lsps.generation.AbstractGenerationOperation;
import com.dratania.lsps.generation.GenerationException;
import com.dratania.lsps.modeler.module.ModuleDescription;

/**
 * Takes the version of the model from the module descriptor.
 */
public class VersionGeneration extends AbstractGenerationOperation {

	@Override
	public void execute() throws GenerationException {
		ModuleDescription description = context.getModule().getModuleDescription();
		if (description != null) {
			result.setVersion(description.getVersion());
		}
	}
}
