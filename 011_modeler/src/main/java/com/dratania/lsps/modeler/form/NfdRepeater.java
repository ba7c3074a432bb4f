package com.dratania.lsps.modeler.form;

/**
 * Repeater operator.
 *
 */
public interface NfdRepeater extends NfdAbstractTable {
  /**
   * Type text the layout expression must evaluate to; changing the string changes what layouts the
   * repeater accepts.
   */
  static final String LAYOUT_TYPE = "ui::RepeaterLayout";
  
  /**
   * Returns value of field {@code data}.
   *
   */
  String getData();
  
  /**
   * Sets value of field {@code data}.
   *
   */
  void setData(String value);
  
  /**
   * Returns value of field {@code layout}.
   *
   */
  String getLayout();
  
  /**
   * Sets value of field {@code layout}.
   *
   */
  void setLayout(String value);
  
  /**
   * Returns value of containment field {@code content}.
   *
   */
  NfdAbstractUIComponent getContent();
  
  /**
   * Sets value of containment field {@code content}.
   *
   */
  void setContent(NfdAbstractUIComponent value);
}
