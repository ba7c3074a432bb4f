/*
 * Implements the four ordering comparisons for date values as enum constants. Each constant
 * supplies only the comparison on two non-null dates, and the shared execute methods obtain the
 * operands. The static block registers each constant under its operator symbol, with a date on
 * both sides and a boolean result. It does so once, when the enum class loads.
 */
package com.dratania.lsps.lang.operation;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.type.SimpleType;

import java.time.LocalDate;
import java.util.List;

public enum LocalDateOperation implements Operation {

  LT {
    @Override
    protected Boolean exec(LocalDate left, LocalDate right) {
      // LocalDate.compareTo orders chronologically, so an earlier date compares below a later one
      // and equal dates compare as zero.
      return left.compareTo(right) < 0;
    }
  },

  LTE {
    @Override
    protected Boolean exec(LocalDate left, LocalDate right) {
      return left.compareTo(right) <= 0;
    }
  },

  GT {
    @Override
    protected Boolean exec(LocalDate left, LocalDate right) {
      return left.compareTo(right) > 0;
    }
  },

  GTE {
    @Override
    protected Boolean exec(LocalDate left, LocalDate right) {
      return left.compareTo(right) >= 0;
    }
  };

  /**
   * The receiver type is the date type, so every addBinary entry below takes a date as its first
   * parameter.
   */
  static final Signatures SIGNATURES;

  static {
    SIGNATURES = new Signatures(SimpleType.LOCAL_DATE);

    SIGNATURES.addBinary("<", SimpleType.LOCAL_DATE, SimpleType.BOOLEAN, LT);
    SIGNATURES.addBinary("<=", SimpleType.LOCAL_DATE, SimpleType.BOOLEAN, LTE);
    SIGNATURES.addBinary(">", SimpleType.LOCAL_DATE, SimpleType.BOOLEAN, GT);
    SIGNATURES.addBinary(">=", SimpleType.LOCAL_DATE, SimpleType.BOOLEAN, GTE);
  }

  @Override
  public Boolean execute(Interpreter interpreter, List<Expression> args,
          boolean variadicArgAsList, InterpreterStackTrace stackTrace) throws ErrorException {
    // Left is evaluated and null-checked before right is evaluated, so a null left raises the
    // error without running the right expression.
    LocalDate left = (LocalDate) interpreter.interpret(args.get(0), stackTrace);
    if (left == null) {
      throw Errors.createNullParameterError(args.get(0), stackTrace);
    }
    LocalDate right = (LocalDate) interpreter.interpret(args.get(1), stackTrace);
    if (right == null) {
      throw Errors.createNullParameterError(args.get(1), stackTrace);
    }
    return exec(left, right);
  }

  protected abstract Boolean exec(LocalDate left, LocalDate right);

  /**
   * Entry for already evaluated values. The namespace and operator name are not used, and the
   * operands go straight to the comparison.
   */
  public Boolean execute(Namespace namespace, String oper, LocalDate left, LocalDate right) {
    return exec(left, right);
  }
}
