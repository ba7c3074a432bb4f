package com.dratania.lsps.modeler.monitoring.widgets.impl;

import com.dratania.lsps.modeler.monitoring.widgets.RefreshRate;
import com.dratania.lsps.modeler.monitoring.widgets.Widget;
import com.dratania.lsps.modeler.monitoring.widgets.Widgets;
import com.dratania.lsps.modeler.monitoring.widgets.WidgetsFactory;
import com.dratania.lsps.modeler.monitoring.widgets.WidgetsPackage;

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
public class WidgetsFactoryImpl extends EFactoryImpl implements WidgetsFactory {
  public static WidgetsFactory init() {
    try {
      WidgetsFactory theWidgetsFactory = (WidgetsFactory)EPackage.Registry.INSTANCE.getEFactory(WidgetsPackage.eNS_URI);
      if (theWidgetsFactory != null) {
        return theWidgetsFactory;
      }
    }
    catch (Exception exception) {
      EcorePlugin.INSTANCE.log(exception);
    }
    return new WidgetsFactoryImpl();
  }

  public WidgetsFactoryImpl() {
    super();
  }

  @Override
  public EObject create(EClass eClass) {
    switch (eClass.getClassifierID()) {
      case WidgetsPackage.WIDGETS: return createWidgets();
      case WidgetsPackage.WIDGET: return createWidget();
      case WidgetsPackage.REFRESH_RATE: return createRefreshRate();
      default:
        throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
    }
  }

  public Widgets createWidgets() {
    WidgetsImpl widgets = new WidgetsImpl();
    return widgets;
  }

  public Widget createWidget() {
    WidgetImpl widget = new WidgetImpl();
    return widget;
  }

  public RefreshRate createRefreshRate() {
    RefreshRateImpl refreshRate = new RefreshRateImpl();
    return refreshRate;
  }

  public WidgetsPackage getWidgetsPackage() {
    return (WidgetsPackage)getEPackage();
  }

} //WidgetsFactoryImpl
