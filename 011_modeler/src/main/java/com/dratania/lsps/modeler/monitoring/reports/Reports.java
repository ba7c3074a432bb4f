package com.dratania.lsps.modeler.monitoring.reports;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * Root of a reports file: the reports of a module.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public interface Reports extends EObject {
  /**
   * @model containment="true"
   * @generated
   */
  EList<Report> getReports();

  /**
   * <!-- begin-user-doc -->
   * Reports that are not disabled.
   * <!-- end-user-doc -->
   * @generated NOT
   */
  List<Report> getEnabledReports();

} // Reports
