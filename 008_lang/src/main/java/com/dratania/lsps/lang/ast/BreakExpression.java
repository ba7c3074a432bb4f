package com.dratania.lsps.lang.ast;

import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.exception.BreakException;
import com.dratania.lsps.lang.type.SimpleType;

/**
 * {@code break} in a loop body: throws a {@link BreakException} that the enclosing loop catches.
 */
public final class BreakExpression extends Expression {

  public BreakExpression(ASTInfo astInfo) {
    // Break never yields a value, so its type is NULL.
    super(astInfo, SimpleType.NULL);
  }

  @Override
  public <T, E extends Throwable> T accept(ExpressionVisitor<T, E> visitor) throws E {
    return visitor.visit(this);
  }

  @Override
  protected Object basicInterpret(Interpreter interpreter, InterpreterStackTrace stackTrace) {
    // It never returns normally. WhileExpression catches the exception and ends only that loop.
    throw new BreakException();
  }
}
