/*
 * Dispatches a function call to a Java method identified by class name and method name. The
 * parameter classes are derived once from the signature at construction. Each call interprets the
 * arguments and picks the caller's namespace for class members, or the model's module namespace
 * otherwise. It then hands everything, under a pushed stack frame, to that namespace, which must
 * implement JavaOperationExecutor.
 */
package com.dratania.lsps.lang.operation;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.FunctionArgumentInterpreter;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.InterpreterStackTraceElement;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.signature.FunctionSignature;
import com.dratania.lsps.lang.signature.SignatureParameter;

import java.lang.reflect.Array;
import java.util.List;
import java.util.Objects;

/**
 * Operation that is implemented by a Java code.
 */
public class JavaOperation implements Operation {

    private final String className;
    private final String methodName;
    private final FunctionSignature signature;
    private final Class<?>[] argClasses;

    public JavaOperation(String className, String methodName, FunctionSignature signature) {
        this.className = Objects.requireNonNull(className, "className must not be null");
        this.methodName = Objects.requireNonNull(methodName, "methodName must not be null");
        this.signature = Objects.requireNonNull(signature, "signature must not be null");
        this.argClasses = createArgClasses(signature);
    }

    /**
     * A variadic parameter maps to the array class of its element type, so a variadic parameter
     * whose Java class is String becomes String[]; every other parameter keeps its own Java class.
     */
    private static Class<?>[] createArgClasses(FunctionSignature signature) {
        Class<?>[] classes = new Class[signature.getArgumentCount()];
        for (int i = 0; i<signature.getArgumentCount(); i++) {
            SignatureParameter param = signature.getSignatureParameter(i);
            Class<?> javaClass = param.getType().getJavaClass();
            if (param.isVariadic() == false) {
                classes[i] = javaClass;
            } else {
                classes[i] = Array.newInstance(javaClass, 0).getClass();
            }
        }
        return classes;
    }

    @Override
    public Object execute(Interpreter interpreter, List<Expression> args, boolean variadicArgAsList, InterpreterStackTrace stackTrace) throws ErrorException {
        FunctionArgumentInterpreter argumentInterpreter = new FunctionArgumentInterpreter(signature);
        // The arguments become an Object array that is passed to the executor together with
        // argClasses.
        Object[] interpretedArgs = argumentInterpreter.interpret(interpreter, args, true, variadicArgAsList, stackTrace);
        Namespace functionNamespace;
        if (signature.isClassMember() == true) {
            functionNamespace = interpreter.getNamespace();
        } else {
            functionNamespace = interpreter.getNamespace().getModuleNamespace(signature.getNamespaceModel().getName());
        }

        JavaOperationExecutor executor;
        try {
            // A namespace that is not a JavaOperationExecutor fails the cast, which is rethrown as
            // an UnsupportedOperationException with the cast failure as its cause.
            executor = (JavaOperationExecutor) functionNamespace;
        } catch (ClassCastException e) {
            throw new UnsupportedOperationException("Namespace must be JavaOperationExecutor", e);
        }
        // The frame is pushed only after the namespace check and is popped in finally, so the
        // stack trace stays balanced when the Java method throws.
        stackTrace.push(new InterpreterStackTraceElement(signature));
        try {
            return executor.executeJavaOperation(className, methodName, argClasses, interpretedArgs, stackTrace);
        } finally {
            stackTrace.pop();
        }
    }

    /**
     * Returns a copy so callers cannot change the array that every call shares.
     */
    public Class<?>[] getArgClasses() {
        return argClasses.clone();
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
