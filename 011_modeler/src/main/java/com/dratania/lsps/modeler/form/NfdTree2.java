package com.dratania.lsps.modeler.form;

import com.dratania.lsps.lang.type.ReferenceType;
import com.dratania.lsps.lang.type.SimpleType;

/**
 * Tree operator.
 *
 */
public interface NfdTree2 extends NfdInputComponent {
  /**
   * Binding type text, computed once when the interface is initialised; it is the same
   * reference-to-Object type as the first tree.
   */
  static final String BINDING_TYPE = new ReferenceType(SimpleType.OBJECT).toString();
  
  /**
   * Returns value of field {@code root}.
   *
   */
  String getRoot();
  
  /**
   * Sets value of field {@code root}.
   *
   */
  void setRoot(String value);
  
  /**
   * Returns value of field {@code childrenExpression}.
   *
   */
  String getChildrenExpression();
  
  /**
   * Sets value of field {@code childrenExpression}.
   *
   */
  void setChildrenExpression(String value);
}
