package com.dratania.lsps.modeler.form;

/**
 * Table column to be used inside table models.
 *
 */
public interface NfdTableColumn extends NfdUIComponent {
  /**
   * Returns value of field {@code header}.
   *
   */
  String getHeader();
  
  /**
   * Sets value of field {@code header}.
   *
   */
  void setHeader(String value);
  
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
  
  /**
   * Returns value of field {@code filteringKind}.
   *
   */
  NfdTableColumnFilterKind getFilteringKind();
  
  /**
   * Sets value of field {@code filteringKind}.
   *
   */
  void setFilteringKind(NfdTableColumnFilterKind value);
  
  /**
   * Returns value of field {@code filterBy}.
   *
   */
  String getFilterBy();
  
  /**
   * Sets value of field {@code filterBy}.
   *
   */
  void setFilterBy(String value);
  
  /**
   * Returns value of field {@code filterUI}.
   *
   */
  String getFilterUI();
  
  /**
   * Sets value of field {@code filterUI}.
   *
   */
  void setFilterUI(String value);
  
  /**
   * Returns value of field {@code orderingKind}.
   *
   */
  NfdTableColumnOrderKind getOrderingKind();
  
  /**
   * Sets value of field {@code orderingKind}.
   *
   */
  void setOrderingKind(NfdTableColumnOrderKind value);
  
  /**
   * Returns value of field {@code orderBy}.
   *
   */
  String getOrderBy();
  
  /**
   * Sets value of field {@code orderBy}.
   *
   */
  void setOrderBy(String value);
  
  /**
   * Returns value of field {@code groupValue}.
   *
   */
  String getGroupValue();
  
  /**
   * Sets value of field {@code groupValue}.
   *
   */
  void setGroupValue(String value);
  
  /**
   * Returns the type of the value provided by the expression of the {@code filterBy} property.
   *
   */
  String getFilterByExpressionType();
  
  /**
   * Returns the type of the value provided by the expression of the {@code orderBy} property.
   *
   */
  String getOrderByExpressionType();
}
