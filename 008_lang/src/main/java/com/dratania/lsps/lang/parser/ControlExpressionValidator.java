/*
 * Walks an expression tree and records an error for each break or continue that is not inside a
 * loop body. loopLevel counts the enclosing loop bodies and is raised only around a body, so a
 * break in a while condition or a for initializer is still reported. Closure expressions are not
 * entered, so nothing inside them is checked. Unknown expressions are skipped as well. Errors
 * accumulate in one instance across visits.
 */
package com.dratania.lsps.lang.parser;

import com.dratania.lsps.lang.ast.BreakExpression;
import com.dratania.lsps.lang.ast.ChildrenExpressionVisitor;
import com.dratania.lsps.lang.ast.ClosureExpression;
import com.dratania.lsps.lang.ast.ContinueExpression;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.ast.ForExpression;
import com.dratania.lsps.lang.ast.ForeachExpression;
import com.dratania.lsps.lang.ast.UnknownExpression;
import com.dratania.lsps.lang.ast.WhileExpression;
import com.dratania.lsps.lang.exception.ValidationException;

public class ControlExpressionValidator extends ChildrenExpressionVisitor {
  private final Errors errors = new Errors();
  /**
   * Zero means the current node is outside every loop body seen so far.
   */
  private int loopLevel = 0;

  public Errors getErrors() {
    return errors;
  }

  @Override
  public Object visit(BreakExpression expression) {
    if (loopLevel == 0) {
      errors.add(new ValidationException("break cannot be used outside of a loop", expression));
    }
    return null;
  }

  @Override
  public Object visit(ContinueExpression expression) {
    if (loopLevel == 0) {
      errors.add(new ValidationException("continue cannot be used outside of a loop", expression));
    }
    return null;
  }

  @Override
  public Object visit(WhileExpression expression) {
    visitChild(expression.getCondition());
    visitLoopBody(expression.getBody());
    return null;
  }

  @Override
  public Object visit(ForExpression expression) {
    if (expression.getInit() != null) {
      visitChild(expression.getInit());
    }
    if (expression.getCondition() != null) {
      visitChild(expression.getCondition());
    }
    if (expression.getUpdate() != null) {
      visitChild(expression.getUpdate());
    }
    visitLoopBody(expression.getBody());
    return null;
  }

  @Override
  public Object visit(ForeachExpression expression) {
    visitChild(expression.getCollection());
    visitLoopBody(expression.getBody());
    return null;
  }

  private void visitLoopBody(Expression body) {
    loopLevel++;
    try {
      visitChild(body);
    } finally {
      loopLevel--;
    }
  }

  @Override
  public Object visit(ClosureExpression expression) {
    // Returning without visiting children leaves any break or continue inside the closure
    // unchecked.
    return null; // do not visit the closure
  }

  @Override
  protected void visitChild(Expression expression) {
    // Every child visit goes through this filter, including loop parts and bodies.
    if (!(expression instanceof UnknownExpression)) {
      super.visitChild(expression);
    }
  }
}
