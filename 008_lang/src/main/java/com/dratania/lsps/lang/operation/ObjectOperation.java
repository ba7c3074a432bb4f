/*
 * Implements equality and inequality for values of any type by comparing the two evaluated
 * operands with Objects.equals. Four operator symbols are registered. "==" and "=" both run
 * EQUALS, and "!=" and "<>" both run NOT_EQUALS. All four carry EqualsConstraint, so operand types
 * judged unrelated do not match. No operand is checked for null: two nulls compare equal, and null
 * against a non-null value compares unequal.
 */
package com.dratania.lsps.lang.operation;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.signature.FunctionConstraint;
import com.dratania.lsps.lang.signature.FunctionSignature;
import com.dratania.lsps.lang.type.ClosureType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.lang.type.TypeHelper;

import java.util.List;
import java.util.Objects;

public enum ObjectOperation implements Operation {

  EQUALS {
    @Override
    public Boolean execute(Interpreter interpreter, List<Expression> args, boolean variadicArgAsList,
            InterpreterStackTrace stackTrace) throws ErrorException {
      // Both operands are always evaluated, left first, before the comparison.
      Object left = interpreter.interpret(args.get(0), stackTrace);
      Object right = interpreter.interpret(args.get(1), stackTrace);
      // Objects.equals returns true for two nulls and otherwise defers to the left value's equals
      // method.
      return Objects.equals(left, right);
    }

    @Override
    public Boolean execute(Namespace namespace, String operation, Object left, Object right) {
      return Objects.equals(left, right);
    }
  },

  NOT_EQUALS {
    @Override
    public Boolean execute(Interpreter interpreter, List<Expression> args, boolean variadicArgAsList,
            InterpreterStackTrace stackTrace) throws ErrorException {
      Object left = interpreter.interpret(args.get(0), stackTrace);
      Object right = interpreter.interpret(args.get(1), stackTrace);
      // Negation of Objects.equals, so the result is exactly the opposite of EQUALS for the same
      // pair, including the null cases.
      return !Objects.equals(left, right);
    }

    @Override
    public Boolean execute(Namespace namespace, String operation, Object left, Object right) {
      return !Objects.equals(left, right);
    }
  };

  /**
   * The receiver type is OBJECT, although every signature here is added through addGeneral with
   * its own explicit parameters.
   */
  static final Signatures SIGNATURES;

  static {
    SIGNATURES = new Signatures(SimpleType.OBJECT);

    SIGNATURES.addGeneral(
            FunctionSignature.builder("==")
                    .param(SimpleType.OBJECT, SimpleType.OBJECT)
                    .returns(SimpleType.BOOLEAN)
                    .op(EQUALS)
                    .constraint(EqualsConstraint.INSTANCE)
                    .build());

    // "=" is registered as a second spelling of equality and runs the same EQUALS constant with
    // the same constraint.
    SIGNATURES.addGeneral(
            FunctionSignature.builder("=")
                    .param(SimpleType.OBJECT, SimpleType.OBJECT)
                    .returns(SimpleType.BOOLEAN)
                    .op(EQUALS)
                    .constraint(EqualsConstraint.INSTANCE)
                    .build());

    SIGNATURES.addGeneral(
            FunctionSignature.builder("!=")
                    .param(SimpleType.OBJECT, SimpleType.OBJECT)
                    .returns(SimpleType.BOOLEAN)
                    .op(NOT_EQUALS)
                    .constraint(EqualsConstraint.INSTANCE)
                    .build());

    // "<>" is a second spelling of inequality and runs NOT_EQUALS.
    SIGNATURES.addGeneral(
            FunctionSignature.builder("<>")
                    .param(SimpleType.OBJECT, SimpleType.OBJECT)
                    .returns(SimpleType.BOOLEAN)
                    .op(NOT_EQUALS)
                    .constraint(EqualsConstraint.INSTANCE)
                    .build());
  }

  /**
   * Accepts every type except a two-argument closure type whose two argument types
   * TypeHelper.isUnrelated reports as unrelated. For such a pair, none of the four operators
   * matches.
   */
  private enum EqualsConstraint implements FunctionConstraint {
    INSTANCE;

    @Override
    public boolean eval(int argCount, Type type) {
      if (type instanceof ClosureType) {
        ClosureType cType = (ClosureType) type;
        if (cType.getArgumentCount() == 2) {
          Type leftType = cType.getArgumentType(0);
          Type rightType = cType.getArgumentType(1);
          return !TypeHelper.isUnrelated(leftType, rightType);
        }
      }
      return true;
    }
  }

  /**
   * Entry for pre-evaluated operands. Neither constant consults the namespace or the operator
   * name.
   */
  public abstract Boolean execute(Namespace namespace, String operation, Object left, Object right) throws ErrorException;

}
