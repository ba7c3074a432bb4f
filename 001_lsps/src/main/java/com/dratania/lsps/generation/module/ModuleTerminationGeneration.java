package com.dratania.lsps.generation.module;

import com.dratania.lsps.generation.AbstractGenerationOperation;
import com.dratania.lsps.generation.GenerationException;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.modeler.module.ModuleDescription;
import com.dratania.lsps.modeler.module.ModulePackage;

/**
 * Compiles the termination condition of the module descriptor: the Boolean expression that ends a
 * model instance once it holds.
 */
public class ModuleTerminationGeneration extends AbstractGenerationOperation {

	@Override
	public void execute() throws GenerationException {
		ModuleDescription description = context.getModule().getModuleDescription();
		// A module without a descriptor gets no termination condition.
		if (description != null) {
			// The descriptor's terminate condition is parsed with the Boolean type expected.
			result.setTerminationCondition(parseExpression(description,
					ModulePackage.Literals.MODULE_DESCRIPTION__TERMINATE_CONDITION, SimpleType.BOOLEAN));
		}
	}
}
