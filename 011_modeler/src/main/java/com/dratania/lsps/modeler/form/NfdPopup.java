package com.dratania.lsps.modeler.form;

/**
 * Popup operator.
 *
 */
public interface NfdPopup extends NfdUIComponent {
  /**
   * Returns value of field {@code title}.
   *
   */
  String getTitle();
  
  /**
   * Sets value of field {@code title}.
   *
   */
  void setTitle(String value);
  
  /**
   * Returns value of field {@code modalExpression}.
   *
   */
  String getModalExpression();
  
  /**
   * Sets value of field {@code modalExpression}.
   *
   */
  void setModalExpression(String value);
  
  /**
   * Returns value of containment field {@code child}.
   *
   */
  NfdAbstractUIComponent getChild();
  
  /**
   * Sets value of containment field {@code child}.
   *
   */
  void setChild(NfdAbstractUIComponent value);
  
  /**
   * Returns value of field {@code show}.
   *
   */
  String getShow();
  
  /**
   * Sets value of field {@code show}.
   *
   */
  void setShow(String value);
}
