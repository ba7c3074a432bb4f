package com.dratania.lsps.modeler.form;

/**
 * Pie chart of specific slices.
 *
 */
public interface NfdPieChart extends NfdChart {
  /**
   * Type the slices expression is expected to evaluate to, kept as source text so it can be
   * compared with the expression's type.
   */
  static final String SLICES_TYPE = "List<ui::PieSlice>";
  
  /**
   * Returns value of field {@code slices}.
   *
   */
  String getSlices();
  
  /**
   * Sets value of field {@code slices}.
   *
   */
  void setSlices(String value);
}
