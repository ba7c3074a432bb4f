/*
 * Evaluates to its primary expression's value unless that value is null, in which case the
 * alternative is evaluated and returned. Both subexpressions are required at construction.
 */
package com.dratania.lsps.lang.ast;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.type.Type;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class IfnullExpression extends Expression {
  private final Expression expression;
  private final Expression altExpression;

  public IfnullExpression(
      ASTInfo info,
      Expression expression,
      Expression altExpression,
      Type returnType) {
    super(info, returnType);
    this.expression = Objects.requireNonNull(expression, "expression must not be null");
    this.altExpression = Objects.requireNonNull(altExpression, "altExpression must not be null");
  }

  public Expression getExpression() {
    return expression;
  }

  public Expression getAltExpression() {
    return altExpression;
  }

  @Override
  public <T, E extends Throwable> T accept(ExpressionVisitor<T, E> visitor) throws E {
    return visitor.visit(this);
  }

  @Override
  protected Object basicInterpret(Interpreter interpreter, InterpreterStackTrace stackTrace)
      throws ErrorException {
    Object object = expression.interpret(interpreter, stackTrace);
    // The alternative runs only on null, so its side effects never happen when the primary value
    // is non-null. A non-null value such as false is still returned as is.
    if (object != null) {
      return object;
    }
    else {
      return altExpression.interpret(interpreter, stackTrace);
    }
  }

  @Override
  public List<Expression> getResultExpressions() {
    List<Expression> result = new ArrayList<Expression>();
    result.addAll(expression.getResultExpressions());
    result.addAll(altExpression.getResultExpressions());
    return result;
  }
}
