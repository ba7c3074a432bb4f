package com.dratania.lsps.modeler.monitoring.reports;

import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.NamedElement;

/**
 * <!-- begin-user-doc -->
 * A report: its title and performers expressions and the report design file it shows.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public interface Report extends NamedElement, DisablingAware {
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
   * Expression of type Set&lt;Performer&gt;: who may see the report.
   * <!-- end-user-doc -->
   * @model
   * @generated
   */
  String getPerformers();

  void setPerformers(String value);

} // Report
