package com.dratania.lsps.modeler.form;

import com.dratania.lsps.lang.type.ReferenceType;
import com.dratania.lsps.lang.type.SimpleType;

/**
 * Form component to write single-line text data.
 *
 */
public interface NfdTextBox extends NfdAbstractText {
  /**
   * Data binding type.
   *
   */
  static final String BINDING_TYPE = new ReferenceType(SimpleType.OBJECT).toString();
  
  /**
   * Returns value of field {@code format}.
   *
   */
  String getFormat();
  
  /**
   * Sets value of field {@code format}.
   *
   */
  void setFormat(String value);
}
