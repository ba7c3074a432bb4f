package com.dratania.lsps.generation.constant;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.generation.AbstractGenerationOperation;
import com.dratania.lsps.generation.GenerationException;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.MockNamespace;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.module.BasicModule;
import com.dratania.lsps.lang.module.ConstantInfo;
import com.dratania.lsps.modeler.func.ConstantDefinition;
import com.dratania.lsps.modeler.func.FuncPackage;

/**
 * Computes the values of the module's constants once everything their expressions may call is
 * generated: literal constants keep their literal, the others get the value of their expression,
 * in the order they are declared.
 */
public class ConstantValueGeneration extends AbstractGenerationOperation {

	@Override
	public void execute() throws GenerationException {
		BasicModule module = result.getLangModule();
		// Expressions are evaluated against this module itself, so a constant may use the module's
		// functions and other constants.
		Interpreter interpreter = new Interpreter(new MockNamespace(module));
		for (ConstantInfo constant : module.getConstants()) {
			if (constant.isLiteral()) {
				module.setConstantValue(constant.getName(), constant.getLiteralValue());
			} else if (constant.getData() instanceof ConstantDefinition) {
				ConstantDefinition definition = (ConstantDefinition) constant.getData();
				Expression expression = parseExpression(definition, FuncPackage.Literals.CONSTANT_DEFINITION__EXPRESSION,
						constant.getType());
				try {
					// When there is no expression to parse, the constant's value is null.
					module.setConstantValue(constant.getName(), expression == null ? null : interpreter.interpret(expression));
				} catch (ErrorException e) {
					// A failing evaluation stops generation and names the constant.
					throw new GenerationException("Value of constant " + constant.getName() + " cannot be computed: "
							+ e.getMessage(), e);
				}
			}
		}
	}
}
