/*
 * Contract for compiled code that runs against a namespace and argument list, returning a result
 * or throwing ErrorException.
 */
package com.dratania.lsps.lang.compiled;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.exec.Namespace;

import java.util.List;

public interface Compiled {
    public Object execute(Namespace namespace, InterpreterStackTrace stackTrace, List<Object> args) throws ErrorException;
}
