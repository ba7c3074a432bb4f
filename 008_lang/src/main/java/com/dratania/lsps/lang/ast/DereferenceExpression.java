/*
 * Reads and writes through a reference value. The inner expression must evaluate to a
 * ReferenceHolder; interpretation returns the holder's value, setValue replaces it, and compound
 * assignment reads the value, combines it and writes it back. In all three paths a null reference
 * raises the null-parameter error before the holder is touched.
 */
package com.dratania.lsps.lang.ast;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.ExpressionOrigin;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.exec.ReferenceHolder;
import com.dratania.lsps.lang.operation.Operation;
import com.dratania.lsps.lang.type.Type;

import java.util.Arrays;

public final class DereferenceExpression extends AssignableExpression {
  private final Expression expression;

  public DereferenceExpression( ASTInfo astInfo, Type returnType, Expression expression ) {
    super( astInfo, returnType );
    this.expression = expression;
  }

  public Expression getExpression() {
    return expression;
  }

  @Override
  public <T, E extends Throwable> T accept( ExpressionVisitor<T, E> visitor ) throws E {
    return visitor.visit( this );
  }

  @Override
  protected Object basicInterpret( Interpreter interpreter, InterpreterStackTrace stackTrace ) throws ErrorException {
    // If the inner expression yields something other than a ReferenceHolder, the cast throws
    // ClassCastException, which doInterpret wraps into an ErrorException that carries the source
    // excerpt.
    ReferenceHolder ref = (ReferenceHolder) expression.interpret( interpreter, stackTrace );
    if ( ref == null ) {
      throw Errors.createNullParameterError( expression, stackTrace );
    }
    return ref.getValue( stackTrace );
  }

  @Override
  public void setValue( Object value, Namespace namespace, InterpreterStackTrace stackTrace, ExpressionOrigin origin ) throws ErrorException {
    // setValue receives no interpreter, so it builds one from the given namespace and origin just
    // to evaluate the reference expression.
    ReferenceHolder ref = (ReferenceHolder) new Interpreter( namespace, origin ).interpret( expression, stackTrace );
    if ( ref == null ) {
      throw Errors.createNullParameterError( expression, stackTrace );
    }
    ref.setValue( value, stackTrace );
  }

  @Override
  protected Object interpretCompoundAssignment( Operation operation, Expression arg, Interpreter interpreter, InterpreterStackTrace stackTrace ) throws ErrorException {
    ReferenceHolder ref = (ReferenceHolder) expression.interpret( interpreter, stackTrace );
    if ( ref == null ) {
      throw Errors.createNullParameterError( expression, stackTrace );
    }
    Object currentValue = ref.getValue( stackTrace );
    // The current value is wrapped as a SyntheticExpression so the operation receives two
    // expressions. For example, with a stored value of 5 and an argument of 2, the operation gets
    // [5, arg], and its result is written back and returned.
    Object newValue = operation.execute( interpreter, Arrays.asList(
        new SyntheticExpression( currentValue ),
        arg ), false, stackTrace );
    ref.setValue( newValue, stackTrace );
    return newValue;
  }
}
