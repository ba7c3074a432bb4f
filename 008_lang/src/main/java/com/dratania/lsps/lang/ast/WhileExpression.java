package com.dratania.lsps.lang.ast;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.exception.BreakException;
import com.dratania.lsps.lang.exception.ContinueException;
import com.dratania.lsps.lang.type.SimpleType;

import java.util.Objects;

/**
 * Loop {@code while condition do body end}: runs the body while the condition is true; break
 * leaves the loop and continue goes on with the condition. The loop evaluates to null.
 */
public final class WhileExpression extends Expression {
  private final Expression condition;
  private final Expression body;

  public WhileExpression(ASTInfo astInfo, Expression condition, Expression body) {
    // The loop yields no value, so its type is NULL.
    super(astInfo, SimpleType.NULL);
    this.condition = Objects.requireNonNull(condition, "condition must not be null");
    this.body = Objects.requireNonNull(body, "body must not be null");
  }

  public Expression getCondition() {
    return condition;
  }

  public Expression getBody() {
    return body;
  }

  @Override
  public <T, E extends Throwable> T accept(ExpressionVisitor<T, E> visitor) throws E {
    return visitor.visit(this);
  }

  @Override
  protected Object basicInterpret(Interpreter interpreter, InterpreterStackTrace stackTrace) throws ErrorException {
    // Only Boolean.TRUE goes on; false and null end the loop.
    while (Boolean.TRUE.equals(condition.interpret(interpreter, stackTrace))) {
      // Any exception other than break and continue leaves the loop and propagates.
      try {
        // The body's value is discarded.
        body.interpret(interpreter, stackTrace);
      } catch (BreakException e) {
        // Only the innermost loop ends, because the exception is caught here and does not reach
        // outer loops.
        break;
      } catch (ContinueException e) {
        // next iteration
      }
    }
    // The result is always null, also after a break.
    return null;
  }
}
