/*
 * Runs a function whose body is a Java method, named by class and method name, through the
 * interpreter's namespace. The constructor derives the Java parameter classes from the signature
 * once. execute evaluates the argument expressions against that signature and optionally pushes a
 * stack frame. It then hands the names, classes and values to the namespace, which must implement
 * JavaOperationExecutor.
 */
package com.dratania.lsps.model;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.FunctionArgumentInterpreter;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.InterpreterStackTraceElement;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.operation.Operation;
import com.dratania.lsps.lang.signature.FunctionSignature;
import com.dratania.lsps.lang.signature.SignatureParameter;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JavaOperation implements Operation {
    private final String className;
    private final String methodName;
    private final FunctionSignature signature;
    private final List<Class<?>> argClasses;
    private final boolean frameStackOperation;

    public JavaOperation(String className, String methodName, FunctionSignature signature, boolean frameStackOperation) {
        this.className = Assert.checkNotNull(className, "className");
        this.methodName = Assert.checkNotNull(methodName, "methodName");
        this.signature = Assert.checkNotNull(signature, "signature");
        // Needs signature set first, since getArgClasses reads it; the result is computed once and
        // reused by every execute.
        argClasses = getArgClasses();
        this.frameStackOperation = frameStackOperation;
    }

    @Override
    public Object execute(Interpreter interpreter, List<Expression> args, boolean variadicArgAsList,
                          InterpreterStackTrace stackTrace) throws ErrorException {
        Namespace namespace = interpreter.getNamespace();
        if (namespace instanceof JavaOperationExecutor) {
            // Arguments are evaluated before the frame is pushed, so the pushed frame covers only
            // the Java call itself.
            List<Object> interpretedArgs = Arrays.asList(new FunctionArgumentInterpreter(signature).interpret(interpreter,
                    args, true, variadicArgAsList, stackTrace));
            if (frameStackOperation) {
                stackTrace.push(new InterpreterStackTraceElement(signature.toString()));
            }
            try {
                return ((JavaOperationExecutor) namespace).executeJavaOperation(className, methodName, argClasses,
                        interpretedArgs, stackTrace);
            } finally {
                // Popped in finally so the stack trace stays balanced even when the Java call
                // throws.
                if (frameStackOperation) {
                    stackTrace.pop();
                }
            }
        } else {
            // A namespace that cannot execute Java operations makes the call fail here.
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Builds a new list on each call, with one class per signature parameter, in order.
     */
    public List<Class<?>> getArgClasses() {
        List<Class<?>> argClasses = new ArrayList<Class<?>>(signature.getArgumentCount());
        for (int i = 0; i < signature.getArgumentCount(); i++) {
            SignatureParameter param = signature.getSignatureParameter(i);
            Class<?> javaClass = param.getType().getJavaClass();
            if (!param.isVariadic()) {
                argClasses.add(javaClass);
            } else {
                // A variadic parameter maps to the array class of its element type, found by
                // creating an empty array: a variadic String parameter gives String[].class.
                argClasses.add(Array.newInstance(javaClass, 0).getClass());
            }
        }
        return argClasses;
    }

    public String getClassName() {
        return className;
    }

    public String getMethodName() {
        return methodName;
    }

    public FunctionSignature getSignature() {
        return signature;
    }

}
