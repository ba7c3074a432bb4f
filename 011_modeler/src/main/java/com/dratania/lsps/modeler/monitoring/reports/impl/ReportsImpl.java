package com.dratania.lsps.modeler.monitoring.reports.impl;

import com.dratania.lsps.modeler.monitoring.reports.Report;
import com.dratania.lsps.modeler.monitoring.reports.Reports;
import com.dratania.lsps.modeler.monitoring.reports.ReportsPackage;
import com.dratania.lsps.modeler.util.ModelUtil;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Reports</b></em>'; features are stored
 * reflectively.
 * <!-- end-user-doc -->
 * @generated
 */
public class ReportsImpl extends MinimalEObjectImpl.Container implements Reports {
  protected ReportsImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    return ReportsPackage.Literals.REPORTS;
  }

  @Override
  protected int eStaticFeatureCount() {
    return 0;
  }

  @SuppressWarnings("unchecked")
  public EList<Report> getReports() {
    return (EList<Report>)eDynamicGet(ReportsPackage.REPORTS__REPORTS, ReportsPackage.Literals.REPORTS__REPORTS, true, true);
  }

  /**
   * @generated NOT
   */
  public List<Report> getEnabledReports() {
    return ModelUtil.filterDisabled(getReports());
  }

} //ReportsImpl
