/*
 * Implements the four string ordering operators as enum constants. Each constant applies one test
 * to String.compareTo after the shared execute methods obtain two non-null strings. Comparison is
 * lexicographic by UTF-16 char values, so it is case-sensitive and not locale-aware. For example,
 * "Z" < "a" holds because 'Z' is 90 and 'a' is 97. A prefix sorts first, so "ab" < "abc".
 */
package com.dratania.lsps.lang.operation;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.type.SimpleType;

import java.util.List;

public enum StringComparisonOperation implements Operation {

  LT {
    @Override
    public Boolean exec(String left, String right) {
      return left.compareTo(right) < 0;
    }
  },

  LTE {
    @Override
    public Boolean exec(String left, String right) {
      return left.compareTo(right) <= 0;
    }
  },

  GT {
    @Override
    public Boolean exec(String left, String right) {
      return left.compareTo(right) > 0;
    }
  },

  GTE {
    @Override
    public Boolean exec(String left, String right) {
      return left.compareTo(right) >= 0;
    }
  };

  static final Signatures SIGNATURES;

  static {
    SIGNATURES = new Signatures(SimpleType.STRING);

    SIGNATURES.addBinary("<", SimpleType.STRING, SimpleType.BOOLEAN, LT);
    SIGNATURES.addBinary("<=", SimpleType.STRING, SimpleType.BOOLEAN, LTE);
    SIGNATURES.addBinary(">", SimpleType.STRING, SimpleType.BOOLEAN, GT);
    SIGNATURES.addBinary(">=", SimpleType.STRING, SimpleType.BOOLEAN, GTE);
  }

  @Override
  public Boolean execute(Interpreter interpreter, List<Expression> args,
          boolean variadicArgAsList, InterpreterStackTrace stackTrace) throws ErrorException {
    // Left is evaluated and null-checked before right is evaluated, so a null left stops
    // evaluation of the right expression.
    String left = (String) interpreter.interpret(args.get(0), stackTrace);
    if (left == null) {
      throw Errors.createNullParameterError(args.get(0), stackTrace);
    }
    String right = (String) interpreter.interpret(args.get(1), stackTrace);
    if (right == null) {
      throw Errors.createNullParameterError(args.get(1), stackTrace);
    }
    return exec(left, right);
  }

  /**
   * Entry for pre-evaluated strings. Each operand goes through Errors.checkParameterNotNull with a
   * label naming the operator before the comparison runs.
   */
  public Boolean execute(Namespace namespace, String operation, String left, String right) throws ErrorException {
    Errors.checkParameterNotNull(left, "left parameter in " + operation);
    Errors.checkParameterNotNull(right, "right parameter in " + operation);
    return exec(left, right);
  }

  protected abstract Boolean exec(String left, String right);
}
