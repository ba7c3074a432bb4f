/*
 * Evaluates to whatever the interpreter's current namespace holds as this; the static type is
 * supplied by the caller rather than derived here.
 */
package com.dratania.lsps.lang.ast;

import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.type.Type;

/**
 * {@code this}: the record whose method or constructor is running.
 */
public final class ThisExpression extends Expression {

  public ThisExpression(ASTInfo astInfo, Type type) {
    super(astInfo, type);
  }

  @Override
  public <T, E extends Throwable> T accept(ExpressionVisitor<T, E> visitor) throws E {
    return visitor.visit(this);
  }

  @Override
  protected Object basicInterpret(Interpreter interpreter, InterpreterStackTrace stackTrace) {
    return interpreter.getNamespace().getThis();
  }
}
