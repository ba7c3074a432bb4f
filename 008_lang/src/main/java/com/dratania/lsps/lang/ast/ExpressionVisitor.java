package com.dratania.lsps.lang.ast;

/**
 * The double-dispatch contract for expression nodes. Each node's accept calls the overload for its
 * own concrete type, so an implementation receives the exact subclass without casting. T is the
 * result type, and E lets a visitor declare a checked exception that propagates out through
 * accept. Adding a new expression kind needs a new overload here, a forwarding method in
 * DefaultExpressionVisitor, and an accept override in the new node.
 */
public interface ExpressionVisitor<T, E extends Throwable> {
  T visit( ConstantExpression expression ) throws E;

  T visit( VariableExpression expression ) throws E;

  T visit( FunctionCallExpression expression ) throws E;

  T visit( MethodCallExpression expression ) throws E;

  T visit( ClosureInvocationExpression expression ) throws E;

  T visit( ClosureExpression expression ) throws E;

  T visit( ListExpression expression ) throws E;

  T visit( SetExpression expression ) throws E;

  T visit( MapExpression expression ) throws E;

  T visit( RecordExpression expression ) throws E;

  T visit( RecordConstructorExpression expression ) throws E;

  T visit( ThisConstructorExpression expression ) throws E;

  T visit( SuperConstructorExpression expression ) throws E;

  T visit( ReferenceExpression expression ) throws E;

  T visit( PropertyExpression expression ) throws E;

  T visit( FunctionExpression expression ) throws E;

  T visit( TryCatchExpression expression ) throws E;

  T visit( SwitchExpression expression ) throws E;

  T visit( AssignmentExpression expression ) throws E;

  T visit( ChainedExpression expression ) throws E;

  T visit( DereferenceExpression expression ) throws E;

  /**
   * DefExpression.accept dispatches here; the node carries the declared identifier and type.
   */
  T visit( DefExpression expression ) throws E;

  T visit( ConditionalExpression expression ) throws E;

  T visit( EnumerationExpression expression ) throws E;

  T visit( CustomConstantExpression expression ) throws E;

  T visit( WhileExpression expression ) throws E;

  T visit( ForExpression expression ) throws E;

  T visit( ForeachExpression expression ) throws E;

  T visit( CastExpression expression ) throws E;

  T visit( IfnullExpression expression ) throws E;

  T visit( PropertyLiteralExpression expression ) throws E;

  T visit( TypeExpression expression ) throws E;

  T visit( FunctionCallWithNamedArgs expression ) throws E;

  T visit( ThisExpression expression ) throws E;

  T visit( IncDecExpression expression ) throws E;

  T visit( DebugExpression expression ) throws E;

  T visit( BlockExpression expression ) throws E;

  T visit( BreakExpression expression ) throws E;

  T visit( ContinueExpression expression ) throws E;

  T visit( MethodExpression expression ) throws E;

  T visit( UnknownExpression expression ) throws E;

  /**
   * SyntheticExpression nodes wrap values that were already evaluated, as created by
   * Expression.evaluateToExpressions and toExpressions.
   */
  T visit( SyntheticExpression expression ) throws E;

  T visit( InstanceofExpression expression ) throws E;

  /**
   * CompoundAssignmentExpression is dispatched here, separately from AssignmentExpression.
   */
  T visit( CompoundAssignmentExpression expression ) throws E;
}
