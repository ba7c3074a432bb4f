/*
 * Stands for an expression whose form could not be determined. It carries a guessed type and its
 * sub-expressions so that type checks and tree walks can still reach them. It cannot be evaluated.
 */
package com.dratania.lsps.lang.ast;

import com.dratania.lsps.common.collections.ImmutableArrayList;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.type.Type;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class UnknownExpression extends Expression {
  private final Expression[] expressions;

  public UnknownExpression(ASTInfo info, Type guessType, Expression... expressions) {
    // The varargs array is wrapped as a list and then copied by the other constructor.
    this(info, guessType, Arrays.asList(expressions));
  }

  public UnknownExpression(ASTInfo info, Type guessType, Collection<Expression> expressions) {
    super(info, guessType);
    this.expressions = expressions.toArray(new Expression[expressions.size()]);
  }

  public List<Expression> getExpressions() {
    return new ImmutableArrayList<>(expressions);
  }

  @Override
  public <T, E extends Throwable> T accept(ExpressionVisitor<T, E> visitor) throws E {
    return visitor.visit(this);
  }

  @Override
  protected Object basicInterpret(Interpreter interpreter, InterpreterStackTrace stackTrace) {
    // Any attempt to evaluate this node fails with UnsupportedOperationException.
    throw new UnsupportedOperationException();
  }
}
