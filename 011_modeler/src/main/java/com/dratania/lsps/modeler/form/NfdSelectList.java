package com.dratania.lsps.modeler.form;

/**
 * Form component to select from given options.
 *
 */
public interface NfdSelectList extends NfdInputComponent {
  /**
   * Type text the options expression must evaluate to, a list of option values.
   */
  static final String OPTIONS_TYPE = "List<ui::Option>";
  
  /**
   * Returns value of field {@code type}.
   *
   */
  NfdSelectListType getType();
  
  /**
   * Sets value of field {@code type}.
   *
   */
  void setType(NfdSelectListType value);
  
  /**
   * Returns value of field {@code options}.
   *
   */
  String getOptions();
  
  /**
   * Sets value of field {@code options}.
   *
   */
  void setOptions(String value);
}
