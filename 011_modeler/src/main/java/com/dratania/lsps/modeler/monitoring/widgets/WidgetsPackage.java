package com.dratania.lsps.modeler.monitoring.widgets;

import com.dratania.lsps.modeler.monitoring.widgets.impl.WidgetsPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the widget definitions of a module (widgets files).
 * <!-- end-user-doc -->
 * @see com.dratania.lsps.modeler.monitoring.widgets.WidgetsFactory
 * @model kind="package"
 * @generated
 */
public interface WidgetsPackage extends EPackage {
  String eNAME = "widgets";

  String eNS_URI = "http:///com/dratania/lsps/modeler/monitoring/widgets.ecore";

  String eNS_PREFIX = "com.dratania.lsps.modeler.monitoring.widgets";

  WidgetsPackage eINSTANCE = WidgetsPackageImpl.init();

  int WIDGETS = 0;

  int WIDGETS__WIDGETS = 0;

  int WIDGETS_FEATURE_COUNT = 1;

  int WIDGET = 1;

  int WIDGET__METADATA = 0;

  int WIDGET__STATUS = 1;

  int WIDGET__NAME = 2;

  int WIDGET__DESCRIPTION = 3;

  int WIDGET__DISABLED = 4;

  int WIDGET__TITLE = 5;

  int WIDGET__DESIGN_FILE_NAME = 6;

  int WIDGET__PERFORMERS = 7;

  int WIDGET__DEFAULT_WIDTH = 8;

  int WIDGET__DEFAULT_HEIGHT = 9;

  int WIDGET__REFRESH_RATE = 10;

  int WIDGET_FEATURE_COUNT = 11;

  int REFRESH_RATE = 2;

  int REFRESH_RATE__YEARS = 0;

  int REFRESH_RATE__MONTHS = 1;

  int REFRESH_RATE__WEEKS = 2;

  int REFRESH_RATE__DAYS = 3;

  int REFRESH_RATE__HOURS = 4;

  int REFRESH_RATE__MINUTES = 5;

  int REFRESH_RATE__SECONDS = 6;

  int REFRESH_RATE_FEATURE_COUNT = 7;

  EClass getWidgets();

  EReference getWidgets_Widgets();

  EClass getWidget();

  EAttribute getWidget_Title();

  EAttribute getWidget_DesignFileName();

  EAttribute getWidget_Performers();

  EAttribute getWidget_DefaultWidth();

  EAttribute getWidget_DefaultHeight();

  EReference getWidget_RefreshRate();

  EClass getRefreshRate();

  EAttribute getRefreshRate_Years();

  EAttribute getRefreshRate_Months();

  EAttribute getRefreshRate_Weeks();

  EAttribute getRefreshRate_Days();

  EAttribute getRefreshRate_Hours();

  EAttribute getRefreshRate_Minutes();

  EAttribute getRefreshRate_Seconds();

  WidgetsFactory getWidgetsFactory();

  /**
   * <!-- begin-user-doc -->
   * Literals for the meta objects of the package.
   * <!-- end-user-doc -->
   * @generated
   */
  interface Literals {
    EClass WIDGETS = eINSTANCE.getWidgets();

    EReference WIDGETS__WIDGETS = eINSTANCE.getWidgets_Widgets();

    EClass WIDGET = eINSTANCE.getWidget();

    EAttribute WIDGET__TITLE = eINSTANCE.getWidget_Title();

    EAttribute WIDGET__DESIGN_FILE_NAME = eINSTANCE.getWidget_DesignFileName();

    EAttribute WIDGET__PERFORMERS = eINSTANCE.getWidget_Performers();

    EAttribute WIDGET__DEFAULT_WIDTH = eINSTANCE.getWidget_DefaultWidth();

    EAttribute WIDGET__DEFAULT_HEIGHT = eINSTANCE.getWidget_DefaultHeight();

    EReference WIDGET__REFRESH_RATE = eINSTANCE.getWidget_RefreshRate();

    EClass REFRESH_RATE = eINSTANCE.getRefreshRate();

    EAttribute REFRESH_RATE__YEARS = eINSTANCE.getRefreshRate_Years();

    EAttribute REFRESH_RATE__MONTHS = eINSTANCE.getRefreshRate_Months();

    EAttribute REFRESH_RATE__WEEKS = eINSTANCE.getRefreshRate_Weeks();

    EAttribute REFRESH_RATE__DAYS = eINSTANCE.getRefreshRate_Days();

    EAttribute REFRESH_RATE__HOURS = eINSTANCE.getRefreshRate_Hours();

    EAttribute REFRESH_RATE__MINUTES = eINSTANCE.getRefreshRate_Minutes();

    EAttribute REFRESH_RATE__SECONDS = eINSTANCE.getRefreshRate_Seconds();
  }

} //WidgetsPackage
