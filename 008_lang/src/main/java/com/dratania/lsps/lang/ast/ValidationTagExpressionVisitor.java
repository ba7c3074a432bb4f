/*
 * One visit method for each validation-tag node kind, returning T and possibly throwing E.
 */
package com.dratania.lsps.lang.ast;

public interface ValidationTagExpressionVisitor<T, E extends Throwable> {
  T visit(ValidationTagAndExpression expression) throws E;

  T visit(ValidationTagOrExpression expression) throws E;

  T visit(ValidationTagNotExpression expression) throws E;

  T visit(ValidationTag expression) throws E;
}
