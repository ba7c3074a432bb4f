/*
 * Evaluates a guarded expression and, when it fails with an ErrorException, chooses a handler by
 * comparing error codes. Catch pairs a list of error-code expressions with a handler body. The
 * node's static type is the common supertype of the guarded body and every handler body. At run
 * time the catches are scanned in declaration order, and the first matching one runs inside its
 * own stack-trace frame. An error that no catch matches is rethrown unchanged.
 */
package com.dratania.lsps.lang.ast;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.collections.ImmutableArrayList;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.InterpreterStackTraceElement;
import com.dratania.lsps.lang.type.Type;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class TryCatchExpression extends Expression {
  private static final Logger log = LoggerFactory.getLogger(TryCatchExpression.class);

  public static final class Catch {
    private final Expression[] catchExpressions;
    private final Expression expression;

    public Catch(List<Expression> catchExpressions, Expression expression) {
      // The list is copied into a fresh array, so later changes to the caller's list do not reach
      // this catch.
      this.catchExpressions = catchExpressions.toArray(new Expression[catchExpressions.size()]);
      this.expression = expression;
    }

    public List<Expression> getCatchExpressions() {
      return new ImmutableArrayList<>(catchExpressions);
    }

    public Expression getExpression() {
      return expression;
    }
  }

  private static Type getReturnType(Expression expression, Collection<Catch> catches) {
    // Folds findCommonSupertype from left to right. With a body of type A and catches of types B
    // and C the result is common(common(A, B), C); with no catches it is just A.
    Type result = expression.getType();
    for (Catch catchItem : catches) {
      result = result.findCommonSupertype(catchItem.expression.getType());
    }
    return result;
  }

  private final Expression expression;
  private final Catch[] catches;

  public TryCatchExpression(ASTInfo info, Expression expression, Collection<Catch> catches) {
    super(info, getReturnType(expression, catches));
    this.expression = expression;
    this.catches = catches.toArray(new Catch[catches.size()]);
  }

  public Expression getExpression() {
    return expression;
  }

  public List<Catch> getCatches() {
    return new ImmutableArrayList<>(catches);
  }

  @Override
  public <T, E extends Throwable> T accept(ExpressionVisitor<T, E> visitor) throws E {
    return visitor.visit(this);
  }

  @Override
  protected Object basicInterpret(Interpreter interpreter, InterpreterStackTrace stackTrace) throws ErrorException {
    try {
      return expression.interpret(interpreter, stackTrace);
    } catch (ErrorException e) {
      log.error("Catched exception: ", e);
      // The rollback check runs on every caught error, before any handler is looked for, and also
      // when no catch ends up matching.
      interpreter.getNamespace().getConfiguration().getRollbackChecker().checkRollback(e, e);
      for (Catch catchItem : catches) {
        for (Expression catchExpression : catchItem.catchExpressions) {
          // Code expressions are evaluated one at a time and only until the first match. A null
          // code matches every error, so a catch whose code is null shadows all later catches.
          Object errorCode = catchExpression.interpret(interpreter, stackTrace);
          if (errorCode == null || errorCode.equals(e.getErrorCode())) {
            // Gives the handler its own frame and makes the caught exception current while it
            // runs. The frame is popped once the handler returns normally.
            stackTrace.push(new InterpreterStackTraceElement(catchItem));
            stackTrace.setCurrentException(e);
            Object result = catchItem.expression.interpret(interpreter, stackTrace);
            stackTrace.pop();
            return result;
          }
        }
      }
      throw e;
    }
  }

  @Override
  public List<Expression> getResultExpressions() {
    // The guarded body's result expressions come first, then those of each handler in catch order.
    List<Expression> result = new ArrayList<>();
    result.addAll(expression.getResultExpressions());
    for (Catch c : catches) {
      result.addAll(c.expression.getResultExpressions());
    }
    return result;
  }
}
