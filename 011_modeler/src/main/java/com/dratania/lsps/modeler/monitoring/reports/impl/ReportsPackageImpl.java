package com.dratania.lsps.modeler.monitoring.reports.impl;

import com.dratania.lsps.modeler.common.CommonPackage;
import com.dratania.lsps.modeler.monitoring.reports.Report;
import com.dratania.lsps.modeler.monitoring.reports.Reports;
import com.dratania.lsps.modeler.monitoring.reports.ReportsFactory;
import com.dratania.lsps.modeler.monitoring.reports.ReportsPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class ReportsPackageImpl extends EPackageImpl implements ReportsPackage {
  private EClass reportsEClass = null;

  private EClass reportEClass = null;

  private ReportsPackageImpl() {
    super(eNS_URI, ReportsFactory.eINSTANCE);
  }

  private static boolean isInited = false;

  public static ReportsPackage init() {
    if (isInited) return (ReportsPackage)EPackage.Registry.INSTANCE.getEPackage(ReportsPackage.eNS_URI);

    // Obtain or create and register package
    ReportsPackageImpl theReportsPackage = (ReportsPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof ReportsPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new ReportsPackageImpl());

    isInited = true;

    // Initialize simple dependencies
    CommonPackage.eINSTANCE.eClass();

    // Create package meta-data objects
    theReportsPackage.createPackageContents();

    // Initialize created meta-data
    theReportsPackage.initializePackageContents();

    // Mark meta-data to indicate it can't be changed
    theReportsPackage.freeze();

    // Update the registry and return the package
    EPackage.Registry.INSTANCE.put(ReportsPackage.eNS_URI, theReportsPackage);
    return theReportsPackage;
  }

  public EClass getReports() {
    return reportsEClass;
  }

  public EReference getReports_Reports() {
    return (EReference)reportsEClass.getEStructuralFeatures().get(0);
  }

  public EClass getReport() {
    return reportEClass;
  }

  public EAttribute getReport_Title() {
    return (EAttribute)reportEClass.getEStructuralFeatures().get(0);
  }

  public EAttribute getReport_DesignFileName() {
    return (EAttribute)reportEClass.getEStructuralFeatures().get(1);
  }

  public EAttribute getReport_Performers() {
    return (EAttribute)reportEClass.getEStructuralFeatures().get(2);
  }

  public ReportsFactory getReportsFactory() {
    return (ReportsFactory)getEFactoryInstance();
  }

  private boolean isCreated = false;

  public void createPackageContents() {
    if (isCreated) return;
    isCreated = true;

    // Create classes and their features
    reportsEClass = createEClass(REPORTS);
    createEReference(reportsEClass, REPORTS__REPORTS);

    reportEClass = createEClass(REPORT);
    createEAttribute(reportEClass, REPORT__TITLE);
    createEAttribute(reportEClass, REPORT__DESIGN_FILE_NAME);
    createEAttribute(reportEClass, REPORT__PERFORMERS);
  }

  private boolean isInitialized = false;

  public void initializePackageContents() {
    if (isInitialized) return;
    isInitialized = true;

    // Initialize package
    setName(eNAME);
    setNsPrefix(eNS_PREFIX);
    setNsURI(eNS_URI);

    // Obtain other dependent packages
    CommonPackage theCommonPackage = (CommonPackage)EPackage.Registry.INSTANCE.getEPackage(CommonPackage.eNS_URI);

    // Add supertypes to classes
    reportEClass.getESuperTypes().add(theCommonPackage.getNamedElement());
    reportEClass.getESuperTypes().add(theCommonPackage.getDisablingAware());

    // Initialize classes, features, and operations; add parameters
    initEClass(reportsEClass, Reports.class, "Reports", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getReports_Reports(), this.getReport(), null, "reports", null, 0, -1, Reports.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(reportEClass, Report.class, "Report", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getReport_Title(), EcorePackage.Literals.ESTRING, "title", null, 0, 1, Report.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getReport_DesignFileName(), EcorePackage.Literals.ESTRING, "designFileName", null, 0, 1, Report.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getReport_Performers(), EcorePackage.Literals.ESTRING, "performers", null, 0, 1, Report.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    // Create resource
    createResource(eNS_URI);
  }

} //ReportsPackageImpl
