/*
 * Turns a call's argument expressions into values according to one FunctionSignature. interpret
 * builds a positional array for direct invocation and packs the variadic extras into a typed Java
 * array or a namespace list. createFunctionNamespace matches the runtime types of the values
 * against the signature to bind free types, then builds a child namespace with one field per
 * parameter. Both methods check the argument count first and check required parameters for null
 * after evaluation. A null entry in the argument list means the parameter's default expression is
 * used, evaluated in the function's module namespace.
 */
package com.dratania.lsps.lang;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.signature.FunctionSignature;
import com.dratania.lsps.lang.signature.SignatureMapping;
import com.dratania.lsps.lang.signature.SignatureParameter;
import com.dratania.lsps.lang.type.Field;
import com.dratania.lsps.lang.type.ListType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.lang.type.TypeHelper;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Helper for interpreting function argument expressions and creating function namespace.
 */
public class FunctionArgumentInterpreter {
	private final FunctionSignature signature;

	public FunctionArgumentInterpreter(FunctionSignature signature) {
		this.signature = Objects.requireNonNull(signature, "signature must not be null");
	}

	/**
	 * Interprets argument expressions and returns array of runtime values ready for invoke.
	 */
	public Object[] interpret(Interpreter interpreter, List<Expression> arguments,
			boolean variadicAsArray, boolean variadicArgAsList, InterpreterStackTrace stackTrace)
			throws ErrorException {
		// Accepts exactly the parameter count or, for a variadic signature, at least the fixed
		// count.
		checkArgs(arguments);
		boolean variadic = signature.isVariadic();
		Object[] result = new Object[signature.getArgumentCount()];
		for (int i = 0; i < signature.getArgumentCount(); i++) {
			// Only the last parameter can be variadic.
			if (variadic && i == signature.getArgumentCount() - 1) {
				// In list mode the caller supplies exactly one expression for the variadic slot,
				// and it already evaluates to a list.
				if (variadicArgAsList) {
					int lastIndex = arguments.size() - 1;
					if (lastIndex != signature.getArgumentCount() - 1) {
						throw new IllegalStateException();
					}
					Expression arg = arguments.get(lastIndex);
					Object value;
					if (arg != null) {
						value = interpreter.interpret(arg, stackTrace);
					} else {
						value = computeDefaultValue(lastIndex, interpreter, stackTrace);
					}
					// The list is unpacked into a typed array; a null list becomes an empty array.
					if (variadicAsArray) {
						@SuppressWarnings("unchecked")
						List<Object> list = (List<Object>) value;
						if (list == null) {
							list = Collections.emptyList();
						}
						int varArgsCount = list.size();
						Object[] varArgs = createVarArgArray(varArgsCount);
						for (int j = 0; j < varArgsCount; j++) {
							varArgs[j] = list.get(j);
						}
						result[i] = varArgs;
					} else {
						result[i] = value;
					}
				} else {
					// Example: with 3 parameters (2 fixed plus the variadic one) and 5 arguments,
					// 5-3+1=3 extras are taken from indices 2 to 4; with only 2 arguments the
					// array is empty.
					int varArgsCount = arguments.size() - signature.getArgumentCount() + 1;
					Object[] varArgs = createVarArgArray(varArgsCount);
					// Extra variadic expressions are interpreted directly and are not replaced by
					// defaults when null.
					for (int j = i; j < arguments.size(); j++) {
						varArgs[j - i] = interpreter.interpret(arguments.get(j), stackTrace);
					}

					if (variadicAsArray) {
						result[i] = varArgs;
					} else {
						result[i] = interpreter.getNamespace().createList(Arrays.asList(varArgs));
					}
				}
			} else {
				Expression arg = arguments.get(i);
				Object value;
				if (arg != null) {
					value = interpreter.interpret(arg, stackTrace);
				} else {
					value = computeDefaultValue(i, interpreter, stackTrace);
				}
				result[i] = value;
			}
		}

		// Runs only after every argument has been evaluated, so the argument side effects happen
		// before a required-parameter error.
		checkRequiredParameters(Arrays.asList(result), stackTrace);

		return result;
	}

	private Object[] createVarArgArray(int varArgsCount) {
		// The element class comes from the last parameter's Java class, so the array's runtime
		// type matches that parameter.
		Class<?> argJavaClass = signature
				.getArgumentType(signature.getArgumentCount() - 1).getJavaClass();

		return (Object[]) Array.newInstance(argJavaClass, varArgsCount);
	}

	/**
	 * Interprets argument expressions create function namespace.
	 *
	 * @param variadicAsList true if variadic argument is already a list
	 */
	public Namespace createFunctionNamespace(Interpreter interpreter, List<Expression> arguments,
			boolean variadicAsList, InterpreterStackTrace stackTrace) throws ErrorException {
		checkArgs(arguments);
		List<Object> values = new ArrayList<>();
		List<Type> valueTypes = new ArrayList<>();
		int fixedArgCount = signature.getFixedArgumentCount();
		for (int i = 0; i < fixedArgCount; i++) {
			Object value;
			Expression arg = arguments.get(i);
			if (arg != null) {
				value = interpreter.interpret(arg, stackTrace);
			} else {
				value = computeDefaultValue(i, interpreter, stackTrace);
			}
			// Runtime types are collected for signature.match below.
			Type type = TypeHelper.typeForRuntimeObject(value);
			valueTypes.add(type);
			values.add(value);
		}
		if (signature.isVariadic()) {
			Object value;
			// In list mode no type is added for the variadic value, so match sees only the fixed
			// types; in expanded mode the type of each item is added.
			if (variadicAsList) {
				int lastIndex = arguments.size() - 1;
				if (lastIndex != signature.getArgumentCount() - 1) {
					throw new IllegalStateException();
				}
				Expression arg = arguments.get(lastIndex);
				if (arg != null) {
					value = interpreter.interpret(arg, stackTrace);
				} else {
					value = computeDefaultValue(lastIndex, interpreter, stackTrace);
				}
			} else {
				List<Object> items = new ArrayList<>();
				for (int i = fixedArgCount; i < arguments.size(); i++) {
					Object item = interpreter.interpret(arguments.get(i), stackTrace);
					items.add(item);
					valueTypes.add(TypeHelper.typeForRuntimeObject(item));
				}
				value = interpreter.getNamespace().getHolderFactory().createList(items);
			}
			values.add(value);
		}

		// Matching uses VOID as the return type, and a null mapping means no binding fits, which
		// raises IncompatibleTypeError listing the values.
		SignatureMapping mapping = signature.match(SimpleType.VOID,
				valueTypes.toArray(new Type[valueTypes.size()]));

		if (mapping == null) {
			throw new ErrorException("IncompatibleTypeError",
					"Function " + signature + " is incompatible with arguments "
							+ values,
					Errors.getStackTraceInfo(stackTrace));
		}

		checkRequiredParameters(values, stackTrace);

		List<Field> fields = new ArrayList<>();
		for (int i = 0; i < fixedArgCount; i++) {
			// Free types in a declared parameter type are replaced with the concrete types the
			// mapping bound for them.
			Type type = signature.getArgumentType(i).substituteFreeTypes(mapping);
			fields.add(new Field(signature.getArgumentName(i), type, true));
		}
		if (signature.isVariadic()) {
			Type type = signature.getArgumentType(fixedArgCount).substituteFreeTypes(
					mapping);
			// The variadic parameter becomes a list field of its element type, which matches the
			// list value added above.
			fields.add(new Field(signature.getArgumentName(fixedArgCount), new ListType(type),
					true));
		}

		Namespace functionNamespace = getFunctionParentNamespace(interpreter.getNamespace());
		return functionNamespace.createChildNamespace(signature.getName(), fields,
				values, mapping.asMap(), interpreter.getConfiguration());
	}

	private Namespace getFunctionParentNamespace(Namespace interpreterNamespace)
	{
		// Class members resolve in the caller's namespace; other functions use their declaring
		// module's namespace, falling back to the caller's namespace when that module is not
		// found.
		if (signature.isClassMember()) {
			return interpreterNamespace;
		}

		String moduleName = signature.getNamespaceModel().getName();
		Namespace moduleNamespace = interpreterNamespace.getModuleNamespace(moduleName);
		return moduleNamespace != null ? moduleNamespace : interpreterNamespace;
	}

	private Object computeDefaultValue(int index, Interpreter interpreter,
			InterpreterStackTrace stackTrace) throws ErrorException {
		SignatureParameter param = signature.getSignatureParameter(index);
		Namespace moduleNamespace = getFunctionParentNamespace(interpreter.getNamespace());
		// Defaults are evaluated by a separate interpreter on the module namespace, so they see
		// module-level names rather than the caller's locals.
		Interpreter moduleInterpreter = new Interpreter(moduleNamespace,
				interpreter.getConfiguration(), ExpressionOrigin.UNKNOWN);
		return moduleInterpreter.interpret(
				param.getDefaultValueExpression(signature.getNamespaceModel()), stackTrace);
	}

	private void checkArgs(List<Expression> args) {
		Assert.checkArgument(args.size() == signature.getArgumentCount()
				|| (signature.isVariadic() && args.size() >= signature.getFixedArgumentCount()));
	}

	private void checkRequiredParameters(List<Object> values, InterpreterStackTrace stackTrace) throws ErrorException {
		// Walks getArgumentCount entries, so values must hold one value per parameter, with the
		// variadic value counted as one.
		for (int i = 0; i < signature.getArgumentCount(); i++) {
			SignatureParameter signatureParameter = signature.getSignatureParameter(i);
			if (signatureParameter.isRequired() && values.get(i) == null) {
				Errors.checkParameterNotNull(null, signatureParameter.getName(), stackTrace);
			}
		}
	}
}
