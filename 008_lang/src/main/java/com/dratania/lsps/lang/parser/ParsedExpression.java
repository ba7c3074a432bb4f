package com.dratania.lsps.lang.parser;

import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;

/**
 * A special instance of {@link Parsed} for expressions.
 */
public class ParsedExpression extends Parsed<Expression> {

  /**
   * @see Parsed#Parsed(Object)
   */
  public ParsedExpression(Expression expression) {
    super(expression);
  }

  /**
   * @see Parsed#Parsed(Object, ValidationException)
   */
  public ParsedExpression(Expression expression, ValidationException error) {
    super(expression, error);
  }

  /**
   * @see Parsed#Parsed(Object, Errors)
   */
  public ParsedExpression(Expression result, Errors errors) {
    super(result, errors);
  }

  /**
   * Returns the type of the expression. If there is no expression
   * (for example, the parsing threw an exception), then returned
   * is {@link com.dratania.lsps.lang.type.SimpleType#NULL}.
   *
   * @return expression type
   */
  public Type getType() {
    Expression expr = get();
    // A missing expression reports the null type instead of failing, so callers can query the type
    // after a failed parse.
    return expr != null ? expr.getType() : SimpleType.NULL;
  }

}
