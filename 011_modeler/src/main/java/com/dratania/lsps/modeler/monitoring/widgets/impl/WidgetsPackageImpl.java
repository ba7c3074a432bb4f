package com.dratania.lsps.modeler.monitoring.widgets.impl;

import com.dratania.lsps.modeler.common.CommonPackage;
import com.dratania.lsps.modeler.monitoring.widgets.RefreshRate;
import com.dratania.lsps.modeler.monitoring.widgets.Widget;
import com.dratania.lsps.modeler.monitoring.widgets.Widgets;
import com.dratania.lsps.modeler.monitoring.widgets.WidgetsFactory;
import com.dratania.lsps.modeler.monitoring.widgets.WidgetsPackage;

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
public class WidgetsPackageImpl extends EPackageImpl implements WidgetsPackage {
  private EClass widgetsEClass = null;

  private EClass widgetEClass = null;

  private EClass refreshRateEClass = null;

  private WidgetsPackageImpl() {
    super(eNS_URI, WidgetsFactory.eINSTANCE);
  }

  private static boolean isInited = false;

  public static WidgetsPackage init() {
    if (isInited) return (WidgetsPackage)EPackage.Registry.INSTANCE.getEPackage(WidgetsPackage.eNS_URI);

    // Obtain or create and register package
    WidgetsPackageImpl theWidgetsPackage = (WidgetsPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof WidgetsPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new WidgetsPackageImpl());

    isInited = true;

    // Initialize simple dependencies
    CommonPackage.eINSTANCE.eClass();

    // Create package meta-data objects
    theWidgetsPackage.createPackageContents();

    // Initialize created meta-data
    theWidgetsPackage.initializePackageContents();

    // Mark meta-data to indicate it can't be changed
    theWidgetsPackage.freeze();

    // Update the registry and return the package
    EPackage.Registry.INSTANCE.put(WidgetsPackage.eNS_URI, theWidgetsPackage);
    return theWidgetsPackage;
  }

  public EClass getWidgets() {
    return widgetsEClass;
  }

  public EReference getWidgets_Widgets() {
    return (EReference)widgetsEClass.getEStructuralFeatures().get(0);
  }

  public EClass getWidget() {
    return widgetEClass;
  }

  public EAttribute getWidget_Title() {
    return (EAttribute)widgetEClass.getEStructuralFeatures().get(0);
  }

  public EAttribute getWidget_DesignFileName() {
    return (EAttribute)widgetEClass.getEStructuralFeatures().get(1);
  }

  public EAttribute getWidget_Performers() {
    return (EAttribute)widgetEClass.getEStructuralFeatures().get(2);
  }

  public EAttribute getWidget_DefaultWidth() {
    return (EAttribute)widgetEClass.getEStructuralFeatures().get(3);
  }

  public EAttribute getWidget_DefaultHeight() {
    return (EAttribute)widgetEClass.getEStructuralFeatures().get(4);
  }

  public EReference getWidget_RefreshRate() {
    return (EReference)widgetEClass.getEStructuralFeatures().get(5);
  }

  public EClass getRefreshRate() {
    return refreshRateEClass;
  }

  public EAttribute getRefreshRate_Years() {
    return (EAttribute)refreshRateEClass.getEStructuralFeatures().get(0);
  }

  public EAttribute getRefreshRate_Months() {
    return (EAttribute)refreshRateEClass.getEStructuralFeatures().get(1);
  }

  public EAttribute getRefreshRate_Weeks() {
    return (EAttribute)refreshRateEClass.getEStructuralFeatures().get(2);
  }

  public EAttribute getRefreshRate_Days() {
    return (EAttribute)refreshRateEClass.getEStructuralFeatures().get(3);
  }

  public EAttribute getRefreshRate_Hours() {
    return (EAttribute)refreshRateEClass.getEStructuralFeatures().get(4);
  }

  public EAttribute getRefreshRate_Minutes() {
    return (EAttribute)refreshRateEClass.getEStructuralFeatures().get(5);
  }

  public EAttribute getRefreshRate_Seconds() {
    return (EAttribute)refreshRateEClass.getEStructuralFeatures().get(6);
  }

  public WidgetsFactory getWidgetsFactory() {
    return (WidgetsFactory)getEFactoryInstance();
  }

  private boolean isCreated = false;

  public void createPackageContents() {
    if (isCreated) return;
    isCreated = true;

    // Create classes and their features
    widgetsEClass = createEClass(WIDGETS);
    createEReference(widgetsEClass, WIDGETS__WIDGETS);

    widgetEClass = createEClass(WIDGET);
    createEAttribute(widgetEClass, WIDGET__TITLE);
    createEAttribute(widgetEClass, WIDGET__DESIGN_FILE_NAME);
    createEAttribute(widgetEClass, WIDGET__PERFORMERS);
    createEAttribute(widgetEClass, WIDGET__DEFAULT_WIDTH);
    createEAttribute(widgetEClass, WIDGET__DEFAULT_HEIGHT);
    createEReference(widgetEClass, WIDGET__REFRESH_RATE);

    refreshRateEClass = createEClass(REFRESH_RATE);
    createEAttribute(refreshRateEClass, REFRESH_RATE__YEARS);
    createEAttribute(refreshRateEClass, REFRESH_RATE__MONTHS);
    createEAttribute(refreshRateEClass, REFRESH_RATE__WEEKS);
    createEAttribute(refreshRateEClass, REFRESH_RATE__DAYS);
    createEAttribute(refreshRateEClass, REFRESH_RATE__HOURS);
    createEAttribute(refreshRateEClass, REFRESH_RATE__MINUTES);
    createEAttribute(refreshRateEClass, REFRESH_RATE__SECONDS);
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
    widgetEClass.getESuperTypes().add(theCommonPackage.getNamedElement());
    widgetEClass.getESuperTypes().add(theCommonPackage.getDisablingAware());

    // Initialize classes, features, and operations; add parameters
    initEClass(widgetsEClass, Widgets.class, "Widgets", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getWidgets_Widgets(), this.getWidget(), null, "widgets", null, 0, -1, Widgets.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(widgetEClass, Widget.class, "Widget", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getWidget_Title(), EcorePackage.Literals.ESTRING, "title", null, 0, 1, Widget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getWidget_DesignFileName(), EcorePackage.Literals.ESTRING, "designFileName", null, 0, 1, Widget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getWidget_Performers(), EcorePackage.Literals.ESTRING, "performers", null, 0, 1, Widget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getWidget_DefaultWidth(), EcorePackage.Literals.EINTEGER_OBJECT, "defaultWidth", null, 0, 1, Widget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getWidget_DefaultHeight(), EcorePackage.Literals.EINTEGER_OBJECT, "defaultHeight", null, 0, 1, Widget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getWidget_RefreshRate(), this.getRefreshRate(), null, "refreshRate", null, 0, 1, Widget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(refreshRateEClass, RefreshRate.class, "RefreshRate", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getRefreshRate_Years(), EcorePackage.Literals.EINTEGER_OBJECT, "years", null, 0, 1, RefreshRate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRefreshRate_Months(), EcorePackage.Literals.EINTEGER_OBJECT, "months", null, 0, 1, RefreshRate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRefreshRate_Weeks(), EcorePackage.Literals.EINTEGER_OBJECT, "weeks", null, 0, 1, RefreshRate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRefreshRate_Days(), EcorePackage.Literals.EINTEGER_OBJECT, "days", null, 0, 1, RefreshRate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRefreshRate_Hours(), EcorePackage.Literals.EINTEGER_OBJECT, "hours", null, 0, 1, RefreshRate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRefreshRate_Minutes(), EcorePackage.Literals.EINTEGER_OBJECT, "minutes", null, 0, 1, RefreshRate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getRefreshRate_Seconds(), EcorePackage.Literals.EINTEGER_OBJECT, "seconds", null, 0, 1, RefreshRate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    // Create resource
    createResource(eNS_URI);
  }

} //WidgetsPackageImpl
