package com.dratania.lsps.modeler.form;

import com.dratania.lsps.modeler.expr.AbstractNode;
import com.dratania.lsps.modeler.form.impl.FormCompilationContext;

import org.eclipse.emf.ecore.EObject;

/**
 * Validator model that contains an expression that does the validation.
 *
 */
public interface NfdValidator extends EObject {
  /**
   * Returns value of field {@code message}.
   *
   */
  String getMessage();
  
  /**
   * Sets value of field {@code message}.
   *
   */
  void setMessage(String value);
  
  /**
   * Returns value of field {@code placement}.
   *
   */
  String getPlacement();
  
  /**
   * Sets value of field {@code placement}.
   *
   */
  void setPlacement(String value);
  
  /**
   * Returns the expression node for these validator annotations.
   *
   */
  AbstractNode getExpressionNode(FormCompilationContext compilationCtx);
}
