package com.dratania.lsps.lang.ast;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;

import java.util.List;
import java.util.Objects;

/**
 * Block {@code begin ... end}: evaluates its expression in a new namespace, so variables defined
 * in it are not visible after the block, and gives its value.
 */
public final class BlockExpression extends Expression {
  private final Expression expression;

  public BlockExpression(ASTInfo astInfo, Expression expression) {
    // The block has the type of its inner expression.
    super(astInfo, expression.getType());
    this.expression = Objects.requireNonNull(expression, "expression must not be null");
  }

  public Expression getExpression() {
    return expression;
  }

  @Override
  public boolean requiresNewNamespace() {
    // Variables defined inside the block therefore do not outlive it.
    return true;
  }

  @Override
  public List<Expression> getResultExpressions() {
    // The block adds no result expressions of its own. It reports those of its inner expression.
    return expression.getResultExpressions();
  }

  @Override
  public <T, E extends Throwable> T accept(ExpressionVisitor<T, E> visitor) throws E {
    return visitor.visit(this);
  }

  @Override
  protected Object basicInterpret(Interpreter interpreter, InterpreterStackTrace stackTrace) throws ErrorException {
    // The block's value is the inner expression's value, unchanged.
    return expression.interpret(interpreter, stackTrace);
  }
}
