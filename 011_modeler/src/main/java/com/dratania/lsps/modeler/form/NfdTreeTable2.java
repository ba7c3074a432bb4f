package com.dratania.lsps.modeler.form;

import org.eclipse.emf.common.util.EList;

/**
 * Tree table component.
 *
 */
public interface NfdTreeTable2 extends NfdUIComponent {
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
   * Returns value of field {@code treeItemIterator}.
   *
   */
  String getTreeItemIterator();
  
  /**
   * Sets value of field {@code treeItemIterator}.
   *
   */
  void setTreeItemIterator(String value);
  
  /**
   * Returns value of field {@code ordering}.
   *
   */
  String getOrdering();
  
  /**
   * Sets value of field {@code ordering}.
   *
   */
  void setOrdering(String value);
  
  /**
   * Returns value of containment field {@code columns}.
   *
   */
  EList<NfdTableColumn> getColumns();
}
