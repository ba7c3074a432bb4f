/*
 * Walks the language module's signatures and attaches an operation to each one whose data is a
 * function definition; other signatures are left as they are. Java functions are bound by trimmed
 * class name and function name. Expression functions have their body parsed against the
 * signature's return type. The language module must already be set in the result.
 */
package com.dratania.lsps.generation.lang;

import com.dratania.lsps.generation.AbstractGenerationOperation;
import com.dratania.lsps.generation.GenerationException;
import com.dratania.lsps.generation.GeneratorUtils;
import com.dratania.lsps.lang.ExpressionOrigin;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.operation.ExpressionOperation;
import com.dratania.lsps.lang.signature.FunctionSignature;
import com.dratania.lsps.model.JavaOperation;
import com.dratania.lsps.modeler.func.FuncImplType;
import com.dratania.lsps.modeler.func.FuncPackage;
import com.dratania.lsps.modeler.func.FunctionDefinition;

/**
 * Gives every function of the module its operation: the compiled body of an expression function,
 * or the static method of the same name in the class of a Java function.
 */
public class FunctionOperationGeneration extends AbstractGenerationOperation {

	@Override
	public void execute() throws GenerationException {
		for (FunctionSignature signature : result.getLangModule().getSignatures()) {
			if (signature.getData() instanceof FunctionDefinition) {
				FunctionDefinition function = (FunctionDefinition) signature.getData();
				if (function.getImplType() == FuncImplType.JAVA) {
					String className = function.getJavaClassname().trim();
					// With the check off, the Java operation is still created even if the class
					// cannot be found; the failure would then surface only when the function runs.
					if (result.isCheckJavaImplementations()) {
						checkJavaImplementation(className, function);
					}
					signature.setOperation(new JavaOperation(className, function.getName(), signature, false));
				} else {
					Expression body = parseExpression(function, FuncPackage.Literals.FUNCTION_DEFINITION__EXPRESSION,
							signature.getReturnType());
					signature.setOperation(new ExpressionOperation(signature, body,
							new ExpressionOrigin(GeneratorUtils.getModelId(function), "expression")));
				}
			}
		}
	}

	private void checkJavaImplementation(String className, FunctionDefinition function) throws GenerationException {
		try {
			// Passing false loads the class without running its static initializers. Lookup uses
			// the thread's context class loader.
			Class.forName(className, false, Thread.currentThread().getContextClassLoader());
		} catch (ClassNotFoundException e) {
			throw new GenerationException("Java implementation " + className + " of function " + function.getName()
					+ " not found", e);
		}
	}
}
