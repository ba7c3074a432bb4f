/*
 * Walks an expression tree in pre-order, calling a wrapped Boolean-returning visitor on each node
 * before its children. For nodes with sub-expressions, a true answer makes the walk descend into
 * those children, and each child goes back through this same class. A false answer prunes the
 * whole subtree below that node. For the other node kinds the wrapped visitor is called, its
 * answer is ignored, and nothing below them is visited here. The walk itself returns null, so any
 * result must be gathered in the wrapped visitor's own state.
 */
package com.dratania.lsps.lang.ast;

public class TraversingExpressionVisitor implements ExpressionVisitor<Void, RuntimeException> {
  /**
   * Decides for each node whether to descend. It must answer with a non-null Boolean for every
   * node kind that has children, because the answer is unboxed in an if and a null would throw
   * NullPointerException.
   */
  private final ExpressionVisitor<Boolean, RuntimeException> visitor;

  public TraversingExpressionVisitor(ExpressionVisitor<Boolean, RuntimeException> visitor) {
    this.visitor = visitor;
  }

  @Override
  public Void visit(AssignmentExpression expression) {
    // Example: for a = b, a true answer on the assignment makes the wrapped visitor see a and then
    // b, with their subtrees; a false answer hides both sides.
    if (expression.accept(visitor)) {
      expression.getLeftExpression().accept(this);
      expression.getRightExpression().accept(this);
    }
    return null;
  }

  @Override
  public Void visit(BlockExpression expression) {
    if (expression.accept(visitor)) {
      expression.getExpression().accept(this);
    }
    return null;
  }

  @Override
  public Void visit(BreakExpression expression) {
    // Leaf-style handling: the wrapped visitor runs only for its side effects and its Boolean is
    // discarded, so answering false here changes nothing.
    expression.accept(visitor);
    return null;
  }

  @Override
  public Void visit(CastExpression expression) {
    if (expression.accept(visitor)) {
      expression.getExpression().accept(this);
    }
    return null;
  }

  @Override
  public Void visit(ChainedExpression expression) {
    if (expression.accept(visitor)) {
      // Sub-expressions are visited in list order, each fully, subtree included, before the next
      // one starts.
      for (Expression e : expression.getExpressions()) {
        e.accept(this);
      }
    }
    return null;
  }

  @Override
  public Void visit(ClosureExpression expression) {
    if (expression.accept(visitor)) {
      expression.getExpression().accept(this);
    }
    return null;
  }

  @Override
  public Void visit(ClosureInvocationExpression expression) {
    if (expression.accept(visitor)) {
      // The callee expression is visited before the arguments, and the arguments are visited in
      // list order.
      expression.getClosureExpression().accept(this);
      for (Expression argExp : expression.getArgs()) {
        argExp.accept(this);
      }
    }
    return null;
  }

  @Override
  public Void visit(CompoundAssignmentExpression expression) {
    if (expression.accept(visitor)) {
      expression.getLeftExpression().accept(this);
      expression.getRightExpression().accept(this);
    }
    return null;
  }

  @Override
  public Void visit(ConditionalExpression expression) {
    if (expression.accept(visitor)) {
      // All conditions are visited first and only then all branch bodies. For if c1 then b1 elif
      // c2 then b2 else e the order is c1, c2, b1, b2, e, so the walk does not keep each condition
      // next to its body.
      for (Expression e : expression.getIfExpressions()) {
        e.accept(this);
      }
      for (Expression e : expression.getThenExpressions()) {
        e.accept(this);
      }
      // The else branch is optional and is skipped when null.
      if (expression.getElseExpression() != null) {
        expression.getElseExpression().accept(this);
      }
    }
    return null;
  }

  @Override
  public Void visit(ConstantExpression expression) {
    expression.accept(visitor);
    return null;
  }

  @Override
  public Void visit(ContinueExpression expression) {
    expression.accept(visitor);
    return null;
  }

  @Override
  public Void visit(CustomConstantExpression expression) {
    expression.accept(visitor);
    return null;
  }

  @Override
  public Void visit(DebugExpression expression) {
    if (expression.accept(visitor)) {
      expression.getExpression().accept(this);
    }
    return null;
  }

  @Override
  public Void visit(DefExpression expression) {
    expression.accept(visitor);
    return null;
  }

  @Override
  public Void visit(DereferenceExpression expression) {
    if (expression.accept(visitor)) {
      expression.getExpression().accept(this);
    }
    return null;
  }

  @Override
  public Void visit(EnumerationExpression expression) {
    expression.accept(visitor);
    return null;
  }

  @Override
  public Void visit(ForeachExpression expression) {
    if (expression.accept(visitor)) {
      // The iterated collection comes before the loop body.
      expression.getCollection().accept(this);
      expression.getBody().accept(this);
    }
    return null;
  }

  @Override
  public Void visit(ForExpression expression) {
    if (expression.accept(visitor)) {
      // Init, condition and update are each optional and skipped when null. The body is visited
      // last without a null check, so it must be present.
      if (expression.getInit() != null) {
        expression.getInit().accept(this);
      }
      if (expression.getCondition() != null) {
        expression.getCondition().accept(this);
      }
      if (expression.getUpdate() != null) {
        expression.getUpdate().accept(this);
      }
      expression.getBody().accept(this);
    }
    return null;
  }

  @Override
  public Void visit(FunctionCallExpression expression) {
    if (expression.accept(visitor)) {
      expression.getFunctionExpression().accept(this);
      for (Expression argExp : expression.getArgs()) {
        argExp.accept(this);
      }
    }
    return null;
  }

  @Override
  public Void visit(FunctionCallWithNamedArgs expression) {
    if (expression.accept(visitor)) {
      expression.getFunctionExpression().accept(this);
      // Only the argument values are visited, in the iteration order of the map returned by
      // getArgMap; the argument names are not visited.
      for (Expression argExp : expression.getArgMap().values()) {
        argExp.accept(this);
      }
    }
    return null;
  }

  @Override
  public Void visit(FunctionExpression expression) {
    expression.accept(visitor);
    return null;
  }

  @Override
  public Void visit(IfnullExpression expression) {
    if (expression.accept(visitor)) {
      // The tested expression comes before the alternative, and neither is null-checked.
      expression.getExpression().accept(this);
      expression.getAltExpression().accept(this);
    }
    return null;
  }

  @Override
  public Void visit(IncDecExpression expression) {
    if (expression.accept(visitor)) {
      expression.getExpression().accept(this);
    }
    return null;
  }

  @Override
  public Void visit(InstanceofExpression expression) {
    if (expression.accept(visitor)) {
      expression.getExpression().accept(this);
    }
    return null;
  }

  @Override
  public Void visit(ListExpression expression) {
    if (expression.accept(visitor)) {
      for (Expression itemExp : expression.getItemExpressions()) {
        itemExp.accept(this);
      }
    }
    return null;
  }

  @Override
  public Void visit(MapExpression expression) {
    if (expression.accept(visitor)) {
      // All key expressions are visited before all value expressions, not pair by pair.
      for (Expression exp : expression.getIndexExpressions()) {
        exp.accept(this);
      }
      for (Expression exp : expression.getItemExpressions()) {
        exp.accept(this);
      }
    }
    return null;
  }

  @Override
  public Void visit(MethodCallExpression expression) {
    if (expression.accept(visitor)) {
      expression.getMethodExpression().accept(this);
      for (Expression argExp : expression.getArgs()) {
        argExp.accept(this);
      }
    }
    return null;
  }

  @Override
  public Void visit(MethodExpression expression) {
    if (expression.accept(visitor)) {
      // The record part is optional; when it is null only the method node itself has been seen.
      if (expression.getRecordExpression() != null) {
        expression.getRecordExpression().accept(this);
      }
    }
    return null;
  }

  @Override
  public Void visit(PropertyExpression expression) {
    if (expression.accept(visitor)) {
      // Unlike the method case, the record expression here is dereferenced without a null check.
      expression.getRecordExpression().accept(this);
    }
    return null;
  }

  @Override
  public Void visit(PropertyLiteralExpression expression) {
    expression.accept(visitor);
    return null;
  }

  @Override
  public Void visit(RecordConstructorExpression expression) {
    if (expression.accept(visitor)) {
      for (Expression arg : expression.getArguments()) {
        arg.accept(this);
      }
    }
    return null;
  }

  @Override
  public Void visit(RecordExpression expression) {
    if (expression.accept(visitor)) {
      for (Expression fieldExp : expression.getFieldValueExpressions()) {
        fieldExp.accept(this);
      }
    }
    return null;
  }

  @Override
  public Void visit(ReferenceExpression expression) {
    if (expression.accept(visitor)) {
      expression.getExpression().accept(this);
    }
    return null;
  }

  @Override
  public Void visit(SetExpression expression) {
    if (expression.accept(visitor)) {
      for (Expression itemExp : expression.getItemExpressions()) {
        itemExp.accept(this);
      }
    }
    return null;
  }

  @Override
  public Void visit(SuperConstructorExpression expression) {
    if (expression.accept(visitor)) {
      for (Expression arg : expression.getArguments()) {
        arg.accept(this);
      }
    }
    return null;
  }

  @Override
  public Void visit(SwitchExpression expression) {
    if (expression.accept(visitor)) {
      // Order: the argument, then for each case its match expressions followed by its result
      // expression, then the default when present.
      expression.getArgumentExpression().accept(this);

      for (SwitchExpression.Case caseItem : expression.getCases()) {
        for (Expression caseExpression : caseItem.getCaseExpressions()) {
          caseExpression.accept(this);
        }
        caseItem.getReturnExpression().accept(this);
      }

      if (expression.getDefaultExpression() != null) {
        expression.getDefaultExpression().accept(this);
      }
    }
    return null;
  }

  @Override
  public Void visit(SyntheticExpression expression) {
    expression.accept(visitor);
    return null;
  }

  @Override
  public Void visit(ThisConstructorExpression expression) {
    if (expression.accept(visitor)) {
      for (Expression arg : expression.getArguments()) {
        arg.accept(this);
      }
    }
    return null;
  }

  @Override
  public Void visit(ThisExpression expression) {
    expression.accept(visitor);
    return null;
  }

  @Override
  public Void visit(TryCatchExpression expression) {
    if (expression.accept(visitor)) {
      // Order: the guarded body, then for each catch its error-code expressions followed by its
      // handler body.
      expression.getExpression().accept(this);

      for (TryCatchExpression.Catch catchItem : expression.getCatches()) {
        for (Expression catchExpression : catchItem.getCatchExpressions()) {
          catchExpression.accept(this);
        }
        catchItem.getExpression().accept(this);
      }
    }
    return null;
  }

  @Override
  public Void visit(TypeExpression expression) {
    expression.accept(visitor);
    return null;
  }

  @Override
  public Void visit(UnknownExpression expression) {
    if (expression.accept(visitor)) {
      // This placeholder node's sub-expressions are walked like those of any other node.
      for (Expression e : expression.getExpressions()) {
        e.accept(this);
      }
    }
    return null;
  }

  @Override
  public Void visit(VariableExpression expression) {
    expression.accept(visitor);
    return null;
  }

  @Override
  public Void visit(WhileExpression expression) {
    if (expression.accept(visitor)) {
      // The condition comes before the body.
      expression.getCondition().accept(this);
      expression.getBody().accept(this);
    }
    return null;
  }
}
