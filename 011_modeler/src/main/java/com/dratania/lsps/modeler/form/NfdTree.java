package com.dratania.lsps.modeler.form;

import com.dratania.lsps.lang.type.ReferenceType;
import com.dratania.lsps.lang.type.SimpleType;

/**
 * Tree operator.
 *
 */
public interface NfdTree extends NfdInputComponent {
  /**
   * Binding type text, computed once when the interface is initialised from a reference to Object.
   */
  static final String BINDING_TYPE = new ReferenceType(SimpleType.OBJECT).toString();
  
  /**
   * Type text for the children closure: it takes a nullable item and an Integer and returns a list
   * of tree items.
   */
  static final String CHILDREN_EXPRESSION_TYPE = "{Null, Integer: List<ui::TreeItem>}";
  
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
