package com.dratania.lsps.modeler.monitoring.widgets;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * Root of a widgets file: the dashboard widgets of a module.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public interface Widgets extends EObject {
  /**
   * @model containment="true"
   * @generated
   */
  EList<Widget> getWidgets();

  /**
   * <!-- begin-user-doc -->
   * Widgets that are not disabled.
   * <!-- end-user-doc -->
   * @generated NOT
   */
  List<Widget> getEnabledWidgets();

} // Widgets
