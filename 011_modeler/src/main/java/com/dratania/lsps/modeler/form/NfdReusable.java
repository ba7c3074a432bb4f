package com.dratania.lsps.modeler.form;

import com.dratania.lsps.modeler.module.NamespaceContext;

/**
 * Reusable form component.
 *
 */
public interface NfdReusable extends NfdAbstractUIComponent {
  /**
   * Type text the expression must evaluate to; the expression yields the component that this
   * reusable form component embeds.
   */
  static final String EXPRESSION_TYPE = "ui::UIComponent";
  
  /**
   * Returns value of field {@code expression}.
   *
   */
  String getExpression();
  
  /**
   * Sets value of field {@code expression}.
   *
   */
  void setExpression(String value);
  
  /**
   * Returns an array of names of registration points in the referenced
   * reusable component.
   *
   */
  String[] getAvailableRegistrationPoints(NamespaceContext namespaceCtx);
  
  /**
   * Returns the form definition used by this UI component.
   *
   */
  FormDefinition getFormDefinition(NamespaceContext namespaceCtx);
}
