/*
 * A base visitor in which each visit overload forwards to one hook, visitExpression, which by
 * default returns null. A subclass overrides only the node kinds it cares about, and every other
 * kind falls through to the shared hook. It can also override visitExpression to handle all
 * remaining kinds the same way. It does not descend into child expressions, so any traversal has
 * to be written by the subclass. Each new overload added to ExpressionVisitor needs a matching
 * forwarding method here, or this class stops compiling.
 */
package com.dratania.lsps.lang.ast;

public class DefaultExpressionVisitor<T, E extends Throwable> implements ExpressionVisitor<T, E> {
  /**
   * This is the fallback for every node kind whose overload is not overridden. The node arrives
   * typed only as Expression, so code here cannot rely on the concrete subclass without checking
   * it.
   */
  protected T visitExpression( Expression expression ) throws E {
    return null;
  }

  /**
   * Each overload passes the concrete node on under its supertype. The result is null unless the
   * subclass overrides either this overload or visitExpression.
   */
  @Override
  public T visit( ConstantExpression expression ) throws E {
    return visitExpression( expression );
  }

  @Override
  public T visit( SyntheticExpression expression ) throws E {
    return visitExpression( expression );
  }

  @Override
  public T visit( VariableExpression expression ) throws E {
    return visitExpression( expression );
  }

  @Override
  public T visit( FunctionCallExpression expression ) throws E {
    return visitExpression( expression );
  }

  @Override
  public T visit( MethodCallExpression expression ) throws E {
    return visitExpression( expression );
  }

  @Override
  public T visit( ClosureInvocationExpression expression ) throws E {
    return visitExpression( expression );
  }

  @Override
  public T visit( ClosureExpression expression ) throws E {
    return visitExpression( expression );
  }

  @Override
  public T visit( ListExpression expression ) throws E {
    return visitExpression( expression );
  }

  @Override
  public T visit( SetExpression expression ) throws E {
    return visitExpression( expression );
  }

  @Override
  public T visit( MapExpression expression ) throws E {
    return visitExpression( expression );
  }

  @Override
  public T visit( RecordExpression expression ) throws E {
    return visitExpression( expression );
  }

  @Override
  public T visit( RecordConstructorExpression expression ) throws E {
    return visitExpression( expression );
  }

  @Override
  public T visit( ThisConstructorExpression expression ) throws E {
    return visitExpression( expression );
  }

  @Override
  public T visit( SuperConstructorExpression expression ) throws E {
    return visitExpression( expression );
  }

  @Override
  public T visit( ReferenceExpression expression ) throws E {
    return visitExpression( expression );
  }

  @Override
  public T visit( PropertyExpression expression ) throws E {
    return visitExpression( expression );
  }

  @Override
  public T visit( FunctionExpression expression ) throws E {
    return visitExpression( expression );
  }

  @Override
  public T visit( TryCatchExpression expression ) throws E {
    return visitExpression( expression );
  }

  @Override
  public T visit( SwitchExpression expression ) throws E {
    return visitExpression( expression );
  }

  @Override
  public T visit( AssignmentExpression expression ) throws E {
    return visitExpression( expression );
  }

  @Override
  public T visit( ChainedExpression expression ) throws E {
    return visitExpression( expression );
  }

  @Override
  public T visit( DereferenceExpression expression ) throws E {
    return visitExpression( expression );
  }

  /**
   * A DefExpression gets the default result here. Subclasses that track declarations have to
   * override this overload explicitly.
   */
  @Override
  public T visit( DefExpression expression ) throws E {
    return visitExpression( expression );
  }

  @Override
  public T visit( ConditionalExpression expression ) throws E {
    return visitExpression( expression );
  }

  @Override
  public T visit( EnumerationExpression expression ) throws E {
    return visitExpression( expression );
  }

  @Override
  public T visit( CustomConstantExpression expression ) throws E {
    return visitExpression( expression );
  }

  @Override
  public T visit( WhileExpression expression ) throws E {
    return visitExpression( expression );
  }

  @Override
  public T visit( ForExpression expression ) throws E {
    return visitExpression( expression );
  }

  @Override
  public T visit( ForeachExpression expression ) throws E {
    return visitExpression( expression );
  }

  @Override
  public T visit( CastExpression expression ) throws E {
    return visitExpression( expression );
  }

  @Override
  public T visit( IfnullExpression expression ) throws E {
    return visitExpression( expression );
  }

  @Override
  public T visit( PropertyLiteralExpression expression ) throws E {
    return visitExpression( expression );
  }

  @Override
  public T visit( TypeExpression expression ) throws E {
    return visitExpression( expression );
  }

  @Override
  public T visit( FunctionCallWithNamedArgs expression ) throws E {
    return visitExpression( expression );
  }

  @Override
  public T visit( ThisExpression expression ) throws E {
    return visitExpression( expression );
  }

  @Override
  public T visit( IncDecExpression expression ) throws E {
    return visitExpression( expression );
  }

  @Override
  public T visit( DebugExpression expression ) throws E {
    return visitExpression( expression );
  }

  @Override
  public T visit( BlockExpression expression ) throws E {
    return visitExpression( expression );
  }

  @Override
  public T visit( BreakExpression expression ) throws E {
    return visitExpression( expression );
  }

  @Override
  public T visit( ContinueExpression expression ) throws E {
    return visitExpression( expression );
  }

  @Override
  public T visit( MethodExpression expression ) throws E {
    return visitExpression( expression );
  }

  /**
   * UnknownExpression is routed like any other kind, so a visitor sees it only through
   * visitExpression unless it overrides this overload.
   */
  @Override
  public T visit( UnknownExpression expression ) throws E {
    return visitExpression( expression );
  }

  @Override
  public T visit( InstanceofExpression expression ) throws E {
    return visitExpression( expression );
  }

  /**
   * This is the last forwarding method, and the set of overloads here matches the overloads
   * declared in ExpressionVisitor one for one.
   */
  @Override
  public T visit( CompoundAssignmentExpression expression ) throws E {
    return visitExpression( expression );
  }

}
