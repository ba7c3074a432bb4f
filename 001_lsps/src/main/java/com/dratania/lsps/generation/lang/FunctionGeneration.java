package com.dratania.lsps.generation.lang;

import com.dratania.lsps.generation.AbstractGenerationOperation;
import com.dratania.lsps.generation.GenerationException;
import com.dratania.lsps.generation.GeneratorUtils;
import com.dratania.lsps.lang.signature.FunctionSignature;
import com.dratania.lsps.modeler.func.FuncImplType;
import com.dratania.lsps.modeler.func.FunctionDefinition;

/**
 * Checks the declarations of the module's functions: a Java function names its class, an
 * expression function has a body. Their operations are created by
 * {@link FunctionOperationGeneration} once all declarations of the module are known.
 */
public class FunctionGeneration extends AbstractGenerationOperation {

	@Override
	public void execute() throws GenerationException {
		for (FunctionSignature signature : result.getLangModule().getSignatures()) {
			// Signatures not backed by a FunctionDefinition are not checked here.
			if (signature.getData() instanceof FunctionDefinition) {
				FunctionDefinition function = (FunctionDefinition) signature.getData();
				// A Java function needs its class name; any other implementation type needs an
				// expression body.
				String implementation = function.getImplType() == FuncImplType.JAVA ? function.getJavaClassname()
						: function.getExpression();
				// The first function without an implementation stops generation and names the
				// function.
				if (GeneratorUtils.isEmpty(implementation)) {
					throw new GenerationException("Function " + function.getName() + " of module "
							+ result.getModuleName() + " has no implementation");
				}
			}
		}
	}
}
