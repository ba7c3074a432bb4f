/*
 * Calls a method expression with argument expressions. In normal interpretation the arguments are
 * evaluated first, left to right, and each result is wrapped as a synthetic expression, so the
 * method receives values that are already computed. The method expression's exec then performs the
 * call. In the compiled path, an operation of type ExpressionOperation receives the original
 * unevaluated argument expressions directly, and any other operation falls back to the
 * superclass's compiled execution.
 */
package com.dratania.lsps.lang.ast;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.collections.ImmutableArrayList;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.operation.ExpressionOperation;
import com.dratania.lsps.lang.operation.Operation;
import com.dratania.lsps.lang.type.Type;

import java.util.List;
import java.util.Objects;

public final class MethodCallExpression extends Expression {
  private final MethodExpression methodExpression;
  private final Expression[] args;

  public MethodCallExpression(
      ASTInfo info,
      Type returnType,
      MethodExpression methodExpression,
      List<Expression> arguments) {
    super(info, returnType);
    // A null method expression is rejected here, and the argument list is copied into an array so
    // later changes to the caller's list do not reach this node.
    this.methodExpression = Objects.requireNonNull(methodExpression);
    args = arguments.toArray(new Expression[arguments.size()]);
  }

  public List<Expression> getArgs() {
    return new ImmutableArrayList<Expression>(args);
  }

  public MethodExpression getMethodExpression() {
    return methodExpression;
  }

  @Override
  public <T, E extends Throwable> T accept(ExpressionVisitor<T, E> visitor) throws E {
    return visitor.visit(this);
  }

  @Override
  protected Object basicInterpret(Interpreter interpreter, InterpreterStackTrace stackTrace)
      throws ErrorException {
    Expression[] argExpressions = evaluateArgsToExpressions(interpreter, stackTrace);
    return methodExpression.exec(
        interpreter,
        new ImmutableArrayList<Expression>(argExpressions),
        stackTrace);
  }

  private Expression[] evaluateArgsToExpressions(
      Interpreter interpreter,
      InterpreterStackTrace stackTrace) throws ErrorException {
    final int length = args.length;
    final Expression[] result = new Expression[length];
    for (int i = 0; i < length; ++i) {
      // Wrapping each value as an expression fits exec's expression-list parameter while fixing
      // every argument's value before the call starts; a failing argument stops evaluation before
      // exec.
      result[i] = new SyntheticExpression(args[i].interpret(interpreter, stackTrace));
    }
    return result;
  }

  @Override
  protected Object executeCompiled(Interpreter interpreter, InterpreterStackTrace stackTrace)
      throws ErrorException {
    final Operation operation = methodExpression.getOperation();
    if (operation instanceof ExpressionOperation) {
      // The raw argument expressions are passed here, not evaluated values, so the
      // ExpressionOperation works on the expressions themselves.
      return operation.execute(interpreter, getArgs(), false, stackTrace);
    }
    else {
      return super.executeCompiled(interpreter, stackTrace);
    }
  }
}
