package com.dratania.lsps.generation.vars;

import com.dratania.lsps.generation.AbstractGenerationOperation;
import com.dratania.lsps.generation.GenerationException;
import com.dratania.lsps.modeler.module.ModuleNamespaceContext;
import com.dratania.lsps.modeler.vars.ContextVariable;
import com.dratania.lsps.modeler.vars.ModuleVariables;

/**
 * Turns the module's global variables into variables of the model, with their type and compiled
 * initial value.
 */
public class VariablesGeneration extends AbstractGenerationOperation {

	@Override
	public void execute() throws GenerationException {
		// Only enabled variables become model variables. A failure to create one stops the
		// generation.
		for (ModuleVariables variables : getModels(ModuleNamespaceContext.EXT_VARIABLES, ModuleVariables.class)) {
			for (ContextVariable variable : variables.getEnabledVariables()) {
				result.addVariable(createVariable(variable, null));
			}
		}
	}
}
