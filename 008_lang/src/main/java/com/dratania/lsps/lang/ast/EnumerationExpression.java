/*
 * A literal enumeration constant. The constructor builds the EnumerationImpl value once, and both
 * interpretation and the parse-time constant return that same instance. It also reports source
 * ranges for the type part and the constant part of its text.
 */
package com.dratania.lsps.lang.ast;

import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.exec.EnumerationImpl;
import com.dratania.lsps.lang.type.EnumerationType;

public final class EnumerationExpression extends Expression {
  private final EnumerationImpl value;

  public EnumerationExpression( ASTInfo astInfo, EnumerationType type, String constant ) {
    super( astInfo, type );
    // The value is built once here, so every interpretation returns the same object instead of
    // allocating a new one.
    value = new EnumerationImpl( type, constant );
  }

  public String getConstant() {
    return value.getConstant();
  }

  public EnumerationImpl getValue() {
    return value;
  }

  @Override
  public boolean isParseTimeConstant() {
    return true;
  }

  @Override
  public Object getParseTimeConstant() {
    return getValue();
  }

  @Override
  public EnumerationType getType() {
    return (EnumerationType) super.getType();
  }

  @Override
  public <T, E extends Throwable> T accept( ExpressionVisitor<T, E> visitor ) throws E {
    return visitor.visit( this );
  }

  @Override
  protected Object basicInterpret( Interpreter interpreter, InterpreterStackTrace stackTrace ) {
    return getValue();
  }

  public ASTNode getTypeRange() {
    return super.getPrimaryRange();
  }

  /**
   * The constant's span is the property of the last selector found when the node's text is parsed
   * again.
   */
  public ASTRange getConstantRange() {
    return super.getPropertySelectorRange();
  }

}
