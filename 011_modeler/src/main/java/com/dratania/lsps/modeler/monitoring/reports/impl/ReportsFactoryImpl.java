package com.dratania.lsps.modeler.monitoring.reports.impl;

import com.dratania.lsps.modeler.monitoring.reports.Report;
import com.dratania.lsps.modeler.monitoring.reports.Reports;
import com.dratania.lsps.modeler.monitoring.reports.ReportsFactory;
import com.dratania.lsps.modeler.monitoring.reports.ReportsPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class ReportsFactoryImpl extends EFactoryImpl implements ReportsFactory {
  public static ReportsFactory init() {
    try {
      ReportsFactory theReportsFactory = (ReportsFactory)EPackage.Registry.INSTANCE.getEFactory(ReportsPackage.eNS_URI);
      if (theReportsFactory != null) {
        return theReportsFactory;
      }
    }
    catch (Exception exception) {
      EcorePlugin.INSTANCE.log(exception);
    }
    return new ReportsFactoryImpl();
  }

  public ReportsFactoryImpl() {
    super();
  }

  @Override
  public EObject create(EClass eClass) {
    switch (eClass.getClassifierID()) {
      case ReportsPackage.REPORTS: return createReports();
      case ReportsPackage.REPORT: return createReport();
      default:
        throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
    }
  }

  public Reports createReports() {
    ReportsImpl reports = new ReportsImpl();
    return reports;
  }

  public Report createReport() {
    ReportImpl report = new ReportImpl();
    return report;
  }

  public ReportsPackage getReportsPackage() {
    return (ReportsPackage)getEPackage();
  }

} //ReportsFactoryImpl
