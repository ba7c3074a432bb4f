/*
 * Implemented by namespaces that can invoke Java methods; JavaOperation passes it the class and
 * method names, parameter classes and evaluated arguments.
 */
package com.dratania.lsps.model;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.InterpreterStackTrace;

import java.util.List;

public interface JavaOperationExecutor {

  Object executeJavaOperation(String className, String methodName, java.util.List<Class<?>> argTypes,
                                java.util.List<Object> arguments, InterpreterStackTrace stackTrace)
          throws ErrorException;

}
