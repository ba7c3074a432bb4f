/*
 * Implements the four ordering comparisons for date-time values as enum constants. Each constant
 * applies one test to the result of compareTo, and the shared execute methods obtain the operands.
 * The static block registers each constant under its operator symbol, with a date-time on both
 * sides and a boolean result. Registration happens once, when the enum class loads.
 */
package com.dratania.lsps.lang.operation;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.type.SimpleType;

import java.time.LocalDateTime;
import java.util.List;

public enum LocalDateTimeOperation implements Operation {

  LT {
    @Override
    protected Boolean exec(LocalDateTime left, LocalDateTime right) {
      // LocalDateTime.compareTo compares the date first and the time of day only when the dates
      // are equal.
      return left.compareTo(right) < 0;
    }
  },

  LTE {
    @Override
    protected Boolean exec(LocalDateTime left, LocalDateTime right) {
      return left.compareTo(right) <= 0;
    }
  },

  GT {
    @Override
    protected Boolean exec(LocalDateTime left, LocalDateTime right) {
      return left.compareTo(right) > 0;
    }
  },

  GTE {
    @Override
    protected Boolean exec(LocalDateTime left, LocalDateTime right) {
      return left.compareTo(right) >= 0;
    }
  };

  /**
   * The receiver type is the date-time type, so every addBinary entry below takes a date-time as
   * its first parameter.
   */
  static final Signatures SIGNATURES;

  static {
    SIGNATURES = new Signatures(SimpleType.LOCAL_DATE_TIME);

    SIGNATURES.addBinary("<", SimpleType.LOCAL_DATE_TIME, SimpleType.BOOLEAN, LT);
    SIGNATURES.addBinary("<=", SimpleType.LOCAL_DATE_TIME, SimpleType.BOOLEAN, LTE);
    SIGNATURES.addBinary(">", SimpleType.LOCAL_DATE_TIME, SimpleType.BOOLEAN, GT);
    SIGNATURES.addBinary(">=", SimpleType.LOCAL_DATE_TIME, SimpleType.BOOLEAN, GTE);
  }

  @Override
  public Boolean execute(Interpreter interpreter, List<Expression> args,
          boolean variadicArgAsList, InterpreterStackTrace stackTrace) throws ErrorException {
    // Left is evaluated and null-checked before right is evaluated, so a null left stops
    // evaluation of the right expression.
    LocalDateTime left = (LocalDateTime) interpreter.interpret(args.get(0), stackTrace);
    if (left == null) {
      throw Errors.createNullParameterError(args.get(0), stackTrace);
    }
    LocalDateTime right = (LocalDateTime) interpreter.interpret(args.get(1), stackTrace);
    if (right == null) {
      throw Errors.createNullParameterError(args.get(1), stackTrace);
    }
    return exec(left, right);
  }

  protected abstract Boolean exec(LocalDateTime left, LocalDateTime right);

  /**
   * Entry for already evaluated values. The namespace and operator name are ignored, and the
   * operands go straight to the comparison.
   */
  public Boolean execute(Namespace namespace, String oper, LocalDateTime left, LocalDateTime right) {
    return exec(left, right);
  }
}
