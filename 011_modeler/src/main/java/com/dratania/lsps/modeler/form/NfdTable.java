package com.dratania.lsps.modeler.form;

import com.dratania.lsps.lang.type.Type;

import org.eclipse.emf.common.util.EList;

/**
 * Operator representing tabular data.
 *
 */
public interface NfdTable extends NfdAbstractTable {
  /**
   * Type text the dataCount expression must evaluate to.
   */
  static final String DATA_COUNT_TYPE = "Integer";
  
  /**
   * Type text the showIdx expression must evaluate to; it is the same Integer type as dataCount.
   */
  static final String SHOW_IDX_TYPE = "Integer";
  
  /**
   * Type text the type expression must evaluate to; getType holds that expression as a string, not
   * a type.
   */
  static final String TYPE_TYPE = "ui::TableType";
  
  /**
   * Returns value of field {@code dataKind}.
   *
   */
  NfdTableDataKind getDataKind();
  
  /**
   * Sets value of field {@code dataKind}.
   *
   */
  void setDataKind(NfdTableDataKind value);
  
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
   * Returns value of field {@code dataCount}.
   *
   */
  String getDataCount();
  
  /**
   * Sets value of field {@code dataCount}.
   *
   */
  void setDataCount(String value);
  
  /**
   * Returns value of field {@code showIdx}.
   *
   */
  String getShowIdx();
  
  /**
   * Sets value of field {@code showIdx}.
   *
   */
  void setShowIdx(String value);
  
  /**
   * Returns value of field {@code type}.
   *
   */
  String getType();
  
  /**
   * Sets value of field {@code type}.
   *
   */
  void setType(String value);
  
  /**
   * Returns value of containment field {@code columns}.
   *
   */
  EList<NfdTableColumn> getColumns();
  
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
   * Returns value of field {@code inferOrdering}.
   *
   */
  boolean isInferOrdering();
  
  /**
   * Sets value of field {@code inferOrdering}.
   *
   */
  void setInferOrdering(boolean value);
  
  /**
   * Returns value of field {@code orderingDisabled}.
   *
   */
  boolean isOrderingDisabled();
  
  /**
   * Sets value of field {@code orderingDisabled}.
   *
   */
  void setOrderingDisabled(boolean value);
  
  /**
   * Returns value of field {@code filtering}.
   *
   */
  String getFiltering();
  
  /**
   * Sets value of field {@code filtering}.
   *
   */
  void setFiltering(String value);
  
  /**
   * Returns value of field {@code inferFiltering}.
   *
   */
  boolean isInferFiltering();
  
  /**
   * Sets value of field {@code inferFiltering}.
   *
   */
  void setInferFiltering(boolean value);
  
  /**
   * Returns value of field {@code filteringDisabled}.
   *
   */
  boolean isFilteringDisabled();
  
  /**
   * Sets value of field {@code filteringDisabled}.
   *
   */
  void setFilteringDisabled(boolean value);
  
  /**
   * Returns value of field {@code groupSpec}.
   *
   */
  String getGroupSpec();
  
  /**
   * Sets value of field {@code groupSpec}.
   *
   */
  void setGroupSpec(String value);
  
  /**
   * Returns value of field {@code grouping}.
   *
   */
  String getGrouping();
  
  /**
   * Sets value of field {@code grouping}.
   *
   */
  void setGrouping(String value);
  
  /**
   * Returns value of field {@code inferGrouping}.
   *
   */
  boolean isInferGrouping();
  
  /**
   * Sets value of field {@code inferGrouping}.
   *
   */
  void setInferGrouping(boolean value);
  
  /**
   * Returns value of field {@code groupingDisabled}.
   *
   */
  String getGroupingDisabled();
  
  /**
   * Sets value of field {@code groupingDisabled}.
   *
   */
  void setGroupingDisabled(String value);
  
  /**
   * Returns the type of the value returned by the table datasource.
   *
   */
  Type getDataExpressionType();
}
