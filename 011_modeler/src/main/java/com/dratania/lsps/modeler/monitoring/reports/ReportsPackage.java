package com.dratania.lsps.modeler.monitoring.reports;

import com.dratania.lsps.modeler.monitoring.reports.impl.ReportsPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the report definitions of a module (reports files).
 * <!-- end-user-doc -->
 * @see com.dratania.lsps.modeler.monitoring.reports.ReportsFactory
 * @model kind="package"
 * @generated
 */
public interface ReportsPackage extends EPackage {
  String eNAME = "reports";

  String eNS_URI = "http:///com/dratania/lsps/modeler/monitoring/reports.ecore";

  String eNS_PREFIX = "com.dratania.lsps.modeler.monitoring.reports";

  ReportsPackage eINSTANCE = ReportsPackageImpl.init();

  int REPORTS = 0;

  int REPORTS__REPORTS = 0;

  int REPORTS_FEATURE_COUNT = 1;

  int REPORT = 1;

  int REPORT__METADATA = 0;

  int REPORT__STATUS = 1;

  int REPORT__NAME = 2;

  int REPORT__DESCRIPTION = 3;

  int REPORT__DISABLED = 4;

  int REPORT__TITLE = 5;

  int REPORT__DESIGN_FILE_NAME = 6;

  int REPORT__PERFORMERS = 7;

  int REPORT_FEATURE_COUNT = 8;

  EClass getReports();

  EReference getReports_Reports();

  EClass getReport();

  EAttribute getReport_Title();

  EAttribute getReport_DesignFileName();

  EAttribute getReport_Performers();

  ReportsFactory getReportsFactory();

  /**
   * <!-- begin-user-doc -->
   * Literals for the meta objects of the package.
   * <!-- end-user-doc -->
   * @generated
   */
  interface Literals {
    EClass REPORTS = eINSTANCE.getReports();

    EReference REPORTS__REPORTS = eINSTANCE.getReports_Reports();

    EClass REPORT = eINSTANCE.getReport();

    EAttribute REPORT__TITLE = eINSTANCE.getReport_Title();

    EAttribute REPORT__DESIGN_FILE_NAME = eINSTANCE.getReport_DesignFileName();

    EAttribute REPORT__PERFORMERS = eINSTANCE.getReport_Performers();
  }

} //ReportsPackage
