package com.dratania.lsps.modeler.form;

import org.eclipse.emf.common.util.EList;

/**
 * Tree table component.
 *
 */
public interface NfdTreeTable extends NfdUIComponent {
  /**
   * Type text for the children closure; it has the same shape as the tree's but returns tree table
   * items.
   */
  static final String CHILDREN_EXPRESSION_TYPE = "{Null,Integer:List<ui::TreeTableItem>}";
  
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
  
  /**
   * Returns value of field {@code iterator}.
   *
   */
  String getIterator();
  
  /**
   * Sets value of field {@code iterator}.
   *
   */
  void setIterator(String value);
  
  /**
   * Returns value of containment field {@code columns}.
   *
   */
  EList<NfdTableColumn> getColumns();
}
