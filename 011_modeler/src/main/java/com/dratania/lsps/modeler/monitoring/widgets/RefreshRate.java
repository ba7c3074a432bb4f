package com.dratania.lsps.modeler.monitoring.widgets;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * Refresh period of a widget, from years down to seconds; unset parts are null.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public interface RefreshRate extends EObject {
  /**
   * @model
   * @generated
   */
  Integer getYears();

  void setYears(Integer value);

  /**
   * @model
   * @generated
   */
  Integer getMonths();

  void setMonths(Integer value);

  /**
   * @model
   * @generated
   */
  Integer getWeeks();

  void setWeeks(Integer value);

  /**
   * @model
   * @generated
   */
  Integer getDays();

  void setDays(Integer value);

  /**
   * @model
   * @generated
   */
  Integer getHours();

  void setHours(Integer value);

  /**
   * @model
   * @generated
   */
  Integer getMinutes();

  void setMinutes(Integer value);

  /**
   * @model
   * @generated
   */
  Integer getSeconds();

  void setSeconds(Integer value);

} // RefreshRate
