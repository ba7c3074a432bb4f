/*
 * Builds the integer list for the ".." operator, first..last, by converting both bounds to long
 * and asking the namespace to create the range. Both entry points meet in one private method. One
 * entry takes interpreter expressions and the other takes pre-evaluated Decimal values. The
 * private method checks the bounds for null and rethrows any ArithmeticException as an
 * ErrorException named "ArithmeticError".
 */
package com.dratania.lsps.lang.operation;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.exec.ListHolder;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.type.ListType;
import com.dratania.lsps.lang.type.SimpleType;

import java.util.List;

public enum RangeOperation implements Operation {

  RANGE {
    @Override
    public Object execute(Interpreter interpreter, List<Expression> args,
            boolean variadicArgAsList, InterpreterStackTrace stackTrace) throws ErrorException {
      Decimal first = (Decimal) interpreter.interpret(args.get(0), stackTrace);
      Decimal last = (Decimal) interpreter.interpret(args.get(1), stackTrace);
      // The namespace comes from the interpreter, and the stack trace is passed on so errors
      // raised below carry the caller's trace.
      return execute(interpreter.getNamespace(), first, last, stackTrace);
    }

    @Override
    public ListHolder execute(Namespace namespace, String oper, Decimal first, Decimal last) throws ErrorException {
      // This path has no interpreter stack trace, so null is passed for it.
      return execute(namespace, first, last, null);
    }

    private ListHolder execute(Namespace namespace, Decimal first, Decimal last, InterpreterStackTrace stackTrace) throws ErrorException {
      Errors.checkParameterNotNull(first, "first", stackTrace);
      Errors.checkParameterNotNull(last, "last", stackTrace);
      try {
        // An ArithmeticException from converting either bound or from createRange is caught below
        // and rethrown with its message and cause kept.
        return namespace.createRange(first.longValueExact(), last.longValueExact());
      } catch (ArithmeticException e) {
        throw new ErrorException("ArithmeticError", e.getMessage(), e, Errors.getStackTraceInfo(stackTrace));
      }
    }
  };

  static final Signatures SIGNATURES;

  static {
    SIGNATURES = new Signatures(SimpleType.INTEGER);

    // Both bounds are integers, and the result is a list of integers.
    SIGNATURES.addBinary("..", SimpleType.INTEGER, new ListType(SimpleType.INTEGER), RANGE);
  }

  /**
   * RANGE, the only constant, overrides this, so the base body is not reached.
   */
  public ListHolder execute(Namespace namespace, String oper, Decimal first, Decimal last) throws ErrorException {
    throw new LspsRuntimeException("Should not happen.");
  }

}
