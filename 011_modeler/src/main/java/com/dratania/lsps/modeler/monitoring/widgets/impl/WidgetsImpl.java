package com.dratania.lsps.modeler.monitoring.widgets.impl;

import com.dratania.lsps.modeler.monitoring.widgets.Widget;
import com.dratania.lsps.modeler.monitoring.widgets.Widgets;
import com.dratania.lsps.modeler.monitoring.widgets.WidgetsPackage;
import com.dratania.lsps.modeler.util.ModelUtil;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Widgets</b></em>'; features are stored
 * reflectively.
 * <!-- end-user-doc -->
 * @generated
 */
public class WidgetsImpl extends MinimalEObjectImpl.Container implements Widgets {
  protected WidgetsImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    return WidgetsPackage.Literals.WIDGETS;
  }

  @Override
  protected int eStaticFeatureCount() {
    return 0;
  }

  @SuppressWarnings("unchecked")
  public EList<Widget> getWidgets() {
    return (EList<Widget>)eDynamicGet(WidgetsPackage.WIDGETS__WIDGETS, WidgetsPackage.Literals.WIDGETS__WIDGETS, true, true);
  }

  /**
   * @generated NOT
   */
  public List<Widget> getEnabledWidgets() {
    return ModelUtil.filterDisabled(getWidgets());
  }

} //WidgetsImpl
