package com.dratania.lsps.lang.ast;

import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.exception.ContinueException;
import com.dratania.lsps.lang.type.SimpleType;

/**
 * {@code continue} in a loop body: throws a {@link ContinueException} that the enclosing loop catches.
 */
public final class ContinueExpression extends Expression {

  public ContinueExpression(ASTInfo astInfo) {
    // Continue never yields a value, so its type is NULL.
    super(astInfo, SimpleType.NULL);
  }

  @Override
  public <T, E extends Throwable> T accept(ExpressionVisitor<T, E> visitor) throws E {
    return visitor.visit(this);
  }

  @Override
  protected Object basicInterpret(Interpreter interpreter, InterpreterStackTrace stackTrace) {
    // It never returns normally. WhileExpression catches the exception and goes on with the
    // condition.
    throw new ContinueException();
  }
}
