package com.dratania.lsps.modeler.form;

/**
 * View operator.
 *
 */
public interface NfdViewModel extends NfdUIComponent {
  /**
   * Legacy field-name key kept so older models can still be addressed; FIELD_MERGE_TYPE is the
   * current key.
   */
  @Deprecated
  static final String FIELD_MERGE_TO_TOP_LEVEL = "mergeToTopLevel";
  
  /**
   * Field-name key for mergeType; it replaces the deprecated FIELD_MERGE_TO_TOP_LEVEL.
   */
  static final String FIELD_MERGE_TYPE = "mergeType";
  
  /**
   * Type text the mergeType expression must evaluate to.
   */
  static final String MERGE_TYPE = "ui::MergeType";
  
  /**
   * Returns value of containment field {@code child}.
   *
   */
  NfdAbstractUIComponent getChild();
  
  /**
   * Sets value of containment field {@code child}.
   *
   */
  void setChild(NfdAbstractUIComponent value);
  
  /**
   * Returns value of field {@code persistOnMerge}.
   *
   */
  @Deprecated
  String getPersistOnMerge();
  
  /**
   * Sets value of field {@code persistOnMerge}.
   *
   */
  @Deprecated
  void setPersistOnMerge(String value);
  
  /**
   * Returns value of field {@code mergeType}.
   *
   */
  String getMergeType();
  
  /**
   * Sets value of field {@code mergeType}.
   *
   */
  void setMergeType(String value);
}
