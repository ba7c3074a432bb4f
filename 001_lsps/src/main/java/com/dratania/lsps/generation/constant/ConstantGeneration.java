package com.dratania.lsps.generation.constant;

import com.dratania.lsps.generation.AbstractGenerationOperation;
import com.dratania.lsps.generation.GenerationException;
import com.dratania.lsps.modeler.func.ConstantDefinition;
import com.dratania.lsps.modeler.func.ModuleConstants;
import com.dratania.lsps.modeler.module.ModuleNamespaceContext;

/**
 * Checks that every constant of the module's constant models is declared in the language module
 * with a type; a constant with an invalid name or type is not.
 */
public class ConstantGeneration extends AbstractGenerationOperation {

	@Override
	public void execute() throws GenerationException {
		for (ModuleConstants constants : getModels(ModuleNamespaceContext.EXT_CONSTS, ModuleConstants.class)) {
			// Only enabled constants are checked.
			for (ConstantDefinition constant : constants.getEnabledConstants()) {
				// The language module leaves out a constant whose name or type it cannot accept,
				// so a missing lookup marks it; the first one stops generation.
				if (result.getLangModule().getConstant(constant.getName()) == null) {
				throw new GenerationException("Constant " + constant.getName() + " of module " + result.getModuleName()
						+ " has an invalid name or type");
				}
			}
		}
	}
}
