/*
 * Common contract for executable operators: given the interpreter, the unevaluated argument
 * expressions, a variadic flag and the stack trace, return the result.
 */
package com.dratania.lsps.lang.operation;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.ast.Expression;

import java.util.List;

@FunctionalInterface
public interface Operation {

  Object execute(Interpreter interpreter, List<Expression> args, boolean variadicArgAsList,
          InterpreterStackTrace stackTrace) throws ErrorException;

}
