/*
 * Runs a function whose body is a language expression, taking one of two paths. When the
 * expression has compiled code, the argument expressions are evaluated here, omitted arguments are
 * filled from their default value expressions, and the variadic tail is packed into a list. The
 * compiled code then runs in the module namespace or, for methods, in the caller's namespace.
 * Otherwise FunctionArgumentInterpreter builds a fresh function namespace, a new Interpreter
 * evaluates the body in it under a pushed stack frame, and the namespace is removed afterwards
 * unless the expression creates non-module context objects.
 */
package com.dratania.lsps.lang.operation;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.ExpressionOrigin;
import com.dratania.lsps.lang.FunctionArgumentInterpreter;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.InterpreterStackTraceElement;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.compiled.Compiled;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.signature.FunctionSignature;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Operation implemented by LSPS expression.
 *
 */
public class ExpressionOperation implements Operation {

    private final FunctionSignature signature;
    private final Expression expression;
    private final ExpressionOrigin origin;
    /**
     * Decided once from the expression at construction; when false, the function namespace created
     * for each call is left in place after interpretation.
     */
    private final boolean removeNamespace;

    /**
     * signature and expression must be non-null; origin is not checked and is only passed to the
     * interpreter that is built for each call.
     */
    public ExpressionOperation(FunctionSignature signature, Expression expression, ExpressionOrigin origin) {
        this.signature = Objects.requireNonNull(signature);
        this.expression = Objects.requireNonNull(expression);
        this.origin = origin;
        this.removeNamespace = !expression.isCreatingNonModuleContextObjects();
    }

	@Override
	public String toString() {
		return "ExpressionOperation "+signature;
	}
    
    
    /**
     * Executes the operation in the current interpreter.
     * @param interpreter interpreter to be used for operation evaluation
     * @param args function argument expressions
     * @param variadicArgAsList whether the variadic argument is passed as a list
     * @param stackTrace current interpreter stack trace
     * @return a result
     * @throws ErrorException if any error occurs
     */
    @Override
    public Object execute(Interpreter interpreter, List<Expression> args, boolean variadicArgAsList, InterpreterStackTrace stackTrace) throws ErrorException {
    	Compiled compiled = getExpression().getCompiled();
    	// a compiled expression is executed directly with the interpreted arguments
    	if (compiled != null) {
    		List<Object> arguments = new ArrayList<>();
    		if (signature.isVariadic() == true) {
    			// The last declared parameter is the variadic one, so every argument before it is
    			// bound one to one. With three parameters and five argument expressions, indices 0
    			// and 1 are evaluated singly and indices 2 to 4 go into one list.
    			int firstVariadicArgument = signature.getArgumentCount() - 1;
    			for (int i = 0; i < firstVariadicArgument; i++) {
    				Expression exp = args.get(i);
    				// A null entry marks an omitted argument. Its default value expression is
    				// evaluated by a new Interpreter over the function's parent namespace rather
    				// than the caller's.
    				if (exp != null) {
        				arguments.add(interpreter.interpret(args.get(i)));
        			} else {
        				Interpreter moduleInterpreter = new Interpreter(getFunctionParentNamespace(interpreter.getNamespace()), interpreter.getOrigin());
        				arguments.add(moduleInterpreter.interpret(signature.getSignatureParameter(i).getDefaultValueExpression(signature.getNamespaceModel())));
        			}
    			}
    			// When the variadic argument is already supplied as a list, the single expression
    			// at that position is evaluated as the list value.
    			if (variadicArgAsList) {
    				arguments.add(interpreter.interpret(args.get(firstVariadicArgument)));
    			} else {
    			List<Object> variadicArgs = new ArrayList<>();
    			for (int i = firstVariadicArgument; i < args.size(); i++) {
    				variadicArgs.add(interpreter.interpret(args.get(i)));
    			}
    			arguments.add(interpreter.getNamespace().createList(variadicArgs));
    			}
    		} else {
    			int i = 0;
    			for (Expression exp : args) {
    				if (exp != null) {
        				arguments.add(interpreter.interpret(exp));
        			} else {
        				Interpreter moduleInterpreter = new Interpreter(getFunctionParentNamespace(interpreter.getNamespace()), interpreter.getOrigin());
        				arguments.add(moduleInterpreter.interpret(signature.getSignatureParameter(i).getDefaultValueExpression(signature.getNamespaceModel())));
        			}
    				i++;
    			}
    		}
    		String modelName = signature.getNamespaceModel().getName();
    		Namespace namespace = interpreter.getNamespace();
    		// Only non-method functions switch to their model's module namespace; methods execute
    		// in the caller's namespace.
    		if (signature.isMethod() == false) {
    			namespace = namespace.getModuleNamespace(modelName);
    		}
    		return compiled.execute(namespace, stackTrace, arguments);
    	}
        FunctionArgumentInterpreter argumentInterpreter = new FunctionArgumentInterpreter(signature);
        Namespace functionNamespace = argumentInterpreter.createFunctionNamespace(interpreter, args, variadicArgAsList, stackTrace);
        Interpreter expressionInterpreter = new Interpreter(functionNamespace, interpreter.getConfiguration(), origin);
        // The frame is popped in finally so the stack trace stays balanced when interpretation
        // throws, and the namespace removal happens on both normal and failing exits.
        stackTrace.push(new InterpreterStackTraceElement(signature));
        try {
            Object result = expressionInterpreter.interpret(expression, stackTrace);
            return result;
        } finally {
            stackTrace.pop();
            if (removeNamespace) {
                functionNamespace.remove();
            }
        }            

    }
    

    /**
     * Class members resolve defaults in the caller's namespace. Other functions use their model's
     * module namespace and fall back to the caller's namespace when that lookup returns null.
     */
    private Namespace getFunctionParentNamespace(Namespace interpreterNamespace) {
    	if (signature.isClassMember() == true) {
    		return interpreterNamespace;
    	} else {
    		String moduleName = signature.getNamespaceModel().getName();
    		Namespace moduleNamespace = interpreterNamespace.getModuleNamespace(moduleName);
    		return moduleNamespace != null ? moduleNamespace : interpreterNamespace;
    	}
    }
    
    /**
     * @return expression that implements this operation
     */
    public Expression getExpression() {
        return expression;
    }

    /**
     * @return origin of the operation expression
     */
    public ExpressionOrigin getOrigin() {
        return origin;
    }

}
