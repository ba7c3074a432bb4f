package com.dratania.lsps.modeler.form;

import com.dratania.lsps.lang.type.ReferenceType;
import com.dratania.lsps.lang.type.SimpleType;

/**
 * Form component to write multiline text data.
 *
 */
public interface NfdTextArea extends NfdAbstractText {
  /**
   * Data binding type.
   *
   */
  static final String BINDING_TYPE = new ReferenceType(SimpleType.STRING).toString();
  
  /**
   * Returns value of field {@code isRichText}.
   *
   */
  String getIsRichText();
  
  /**
   * Sets value of field {@code isRichText}.
   *
   */
  void setIsRichText(String value);
}
