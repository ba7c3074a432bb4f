/*
 * Implements increment and decrement on an assignable expression holding a Decimal. It reads the
 * current value, writes back that value plus or minus one, and returns the old value for postfix
 * or the new value for prefix.
 */
package com.dratania.lsps.lang.ast;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;

public final class IncDecExpression extends Expression {
  private final AssignableExpression expression;
  private final boolean increment;
  private final boolean postfix;

  public IncDecExpression(
      ASTInfo info,
      AssignableExpression expression,
      boolean increment,
      boolean postfix) {
    // The result type is taken from the operand, so the expression's type always matches the
    // operand's.
    super(info, expression.getType());
    this.expression = expression;
    this.increment = increment;
    this.postfix = postfix;
  }

  public AssignableExpression getExpression() {
    return expression;
  }

  public boolean isIncrement() {
    return increment;
  }

  public boolean isPostfix() {
    return postfix;
  }

  @Override
  public <T, E extends Throwable> T accept(ExpressionVisitor<T, E> visitor) throws E {
    return visitor.visit(this);
  }

  @Override
  protected Object basicInterpret(Interpreter interpreter, InterpreterStackTrace stackTrace)
      throws ErrorException {
    // A non-Decimal value fails this cast, and a null value fails at add or subtract; in both
    // cases nothing is written.
    Decimal value = (Decimal) expression.interpret(interpreter, stackTrace);
    Decimal newValue;
    if (increment) {
      newValue = value.add(Decimal.ONE);
    }
    else {
      newValue = value.subtract(Decimal.ONE);
    }
    // The write happens in both modes before returning. For example, with value 5, postfix
    // increment stores 6 and yields 5, while prefix increment stores 6 and yields 6.
    expression.setValue(newValue, interpreter.getNamespace(), stackTrace, interpreter.getOrigin());
    if (postfix) {
      return value;
    }
    else {
      return newValue;
    }
  }
}
