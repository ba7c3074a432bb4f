package com.dratania.lsps.modeler.monitoring.widgets;

import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.NamedElement;

/**
 * <!-- begin-user-doc -->
 * A dashboard widget: a report with a default size and refresh rate.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public interface Widget extends NamedElement, DisablingAware {
  /**
   * <!-- begin-user-doc -->
   * Expression of type String.
   * <!-- end-user-doc -->
   * @model
   * @generated
   */
  String getTitle();

  void setTitle(String value);

  /**
   * @model
   * @generated
   */
  String getDesignFileName();

  void setDesignFileName(String value);

  /**
   * <!-- begin-user-doc -->
   * Expression of type Set&lt;Performer&gt;: who may see the widget.
   * <!-- end-user-doc -->
   * @model
   * @generated
   */
  String getPerformers();

  void setPerformers(String value);

  /**
   * @model
   * @generated
   */
  Integer getDefaultWidth();

  void setDefaultWidth(Integer value);

  /**
   * @model
   * @generated
   */
  Integer getDefaultHeight();

  void setDefaultHeight(Integer value);

  /**
   * <!-- begin-user-doc -->
   * How often the widget is refreshed; null when it is not refreshed.
   * <!-- end-user-doc -->
   * @model containment="true"
   * @generated
   */
  RefreshRate getRefreshRate();

  void setRefreshRate(RefreshRate value);

} // Widget
