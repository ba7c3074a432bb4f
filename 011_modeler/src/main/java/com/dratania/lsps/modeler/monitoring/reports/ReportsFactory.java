package com.dratania.lsps.modeler.monitoring.reports;

import com.dratania.lsps.modeler.monitoring.reports.impl.ReportsFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * <!-- end-user-doc -->
 * @see com.dratania.lsps.modeler.monitoring.reports.ReportsPackage
 * @generated
 */
public interface ReportsFactory extends EFactory {
  ReportsFactory eINSTANCE = ReportsFactoryImpl.init();

  Reports createReports();

  Report createReport();

  ReportsPackage getReportsPackage();

} //ReportsFactory
