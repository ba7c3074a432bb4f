package com.dratania.lsps.modeler.monitoring.widgets;

import com.dratania.lsps.modeler.monitoring.widgets.impl.WidgetsFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * <!-- end-user-doc -->
 * @see com.dratania.lsps.modeler.monitoring.widgets.WidgetsPackage
 * @generated
 */
public interface WidgetsFactory extends EFactory {
  WidgetsFactory eINSTANCE = WidgetsFactoryImpl.init();

  Widgets createWidgets();

  Widget createWidget();

  RefreshRate createRefreshRate();

  WidgetsPackage getWidgetsPackage();

} //WidgetsFactory
