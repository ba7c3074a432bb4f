package com.dratania.lsps.lang.ast;

import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.type.TypeHelper;

/**
 * Expression made by the interpreter for a value already computed, e.g. an argument passed on to
 * an operation; it evaluates to the value and has no source text.
 */
public final class SyntheticExpression extends Expression {
  private final Object value;

  public SyntheticExpression(Object value) {
    // The type is derived from the runtime value. ASTInfo.EMPTY gives the node no source position.
    super(ASTInfo.EMPTY, TypeHelper.typeForRuntimeObject(value));
    this.value = value;
  }

  public Object getValue() {
    return value;
  }

  @Override
  public <T, E extends Throwable> T accept(ExpressionVisitor<T, E> visitor) throws E {
    return visitor.visit(this);
  }

  @Override
  protected Object basicInterpret(Interpreter interpreter, InterpreterStackTrace stackTrace) {
    // The value is not evaluated again. The same object is returned on every interpretation.
    return value;
  }
}
