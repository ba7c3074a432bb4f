package com.dratania.lsps.modeler.monitoring.widgets.impl;

import com.dratania.lsps.modeler.common.CommonPackage;
import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.Metadata;
import com.dratania.lsps.modeler.common.StatusAware;
import com.dratania.lsps.modeler.monitoring.widgets.RefreshRate;
import com.dratania.lsps.modeler.monitoring.widgets.Widget;
import com.dratania.lsps.modeler.monitoring.widgets.WidgetsPackage;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Widget</b></em>'; features are stored
 * reflectively.
 * <!-- end-user-doc -->
 * @generated
 */
public class WidgetImpl extends MinimalEObjectImpl.Container implements Widget {
  protected WidgetImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    return WidgetsPackage.Literals.WIDGET;
  }

  @Override
  protected int eStaticFeatureCount() {
    return 0;
  }

  @SuppressWarnings("unchecked")
  public EList<Metadata> getMetadata() {
    return (EList<Metadata>)eDynamicGet(WidgetsPackage.WIDGET__METADATA, CommonPackage.Literals.METADATA_AWARE__METADATA, true, true);
  }

  public String getStatus() {
    return (String)eDynamicGet(WidgetsPackage.WIDGET__STATUS, CommonPackage.Literals.STATUS_AWARE__STATUS, true, true);
  }

  public void setStatus(String newStatus) {
    eDynamicSet(WidgetsPackage.WIDGET__STATUS, CommonPackage.Literals.STATUS_AWARE__STATUS, newStatus);
  }

  public String getName() {
    return (String)eDynamicGet(WidgetsPackage.WIDGET__NAME, CommonPackage.Literals.NAMED_ELEMENT__NAME, true, true);
  }

  public void setName(String newName) {
    eDynamicSet(WidgetsPackage.WIDGET__NAME, CommonPackage.Literals.NAMED_ELEMENT__NAME, newName);
  }

  public String getDescription() {
    return (String)eDynamicGet(WidgetsPackage.WIDGET__DESCRIPTION, CommonPackage.Literals.NAMED_ELEMENT__DESCRIPTION, true, true);
  }

  public void setDescription(String newDescription) {
    eDynamicSet(WidgetsPackage.WIDGET__DESCRIPTION, CommonPackage.Literals.NAMED_ELEMENT__DESCRIPTION, newDescription);
  }

  public boolean isDisabled() {
    return (Boolean)eDynamicGet(WidgetsPackage.WIDGET__DISABLED, CommonPackage.Literals.DISABLING_AWARE__DISABLED, true, true);
  }

  public void setDisabled(boolean newDisabled) {
    eDynamicSet(WidgetsPackage.WIDGET__DISABLED, CommonPackage.Literals.DISABLING_AWARE__DISABLED, newDisabled);
  }

  public String getTitle() {
    return (String)eDynamicGet(WidgetsPackage.WIDGET__TITLE, WidgetsPackage.Literals.WIDGET__TITLE, true, true);
  }

  public void setTitle(String newTitle) {
    eDynamicSet(WidgetsPackage.WIDGET__TITLE, WidgetsPackage.Literals.WIDGET__TITLE, newTitle);
  }

  public String getDesignFileName() {
    return (String)eDynamicGet(WidgetsPackage.WIDGET__DESIGN_FILE_NAME, WidgetsPackage.Literals.WIDGET__DESIGN_FILE_NAME, true, true);
  }

  public void setDesignFileName(String newDesignFileName) {
    eDynamicSet(WidgetsPackage.WIDGET__DESIGN_FILE_NAME, WidgetsPackage.Literals.WIDGET__DESIGN_FILE_NAME, newDesignFileName);
  }

  public String getPerformers() {
    return (String)eDynamicGet(WidgetsPackage.WIDGET__PERFORMERS, WidgetsPackage.Literals.WIDGET__PERFORMERS, true, true);
  }

  public void setPerformers(String newPerformers) {
    eDynamicSet(WidgetsPackage.WIDGET__PERFORMERS, WidgetsPackage.Literals.WIDGET__PERFORMERS, newPerformers);
  }

  public Integer getDefaultWidth() {
    return (Integer)eDynamicGet(WidgetsPackage.WIDGET__DEFAULT_WIDTH, WidgetsPackage.Literals.WIDGET__DEFAULT_WIDTH, true, true);
  }

  public void setDefaultWidth(Integer newDefaultWidth) {
    eDynamicSet(WidgetsPackage.WIDGET__DEFAULT_WIDTH, WidgetsPackage.Literals.WIDGET__DEFAULT_WIDTH, newDefaultWidth);
  }

  public Integer getDefaultHeight() {
    return (Integer)eDynamicGet(WidgetsPackage.WIDGET__DEFAULT_HEIGHT, WidgetsPackage.Literals.WIDGET__DEFAULT_HEIGHT, true, true);
  }

  public void setDefaultHeight(Integer newDefaultHeight) {
    eDynamicSet(WidgetsPackage.WIDGET__DEFAULT_HEIGHT, WidgetsPackage.Literals.WIDGET__DEFAULT_HEIGHT, newDefaultHeight);
  }

  public RefreshRate getRefreshRate() {
    return (RefreshRate)eDynamicGet(WidgetsPackage.WIDGET__REFRESH_RATE, WidgetsPackage.Literals.WIDGET__REFRESH_RATE, true, true);
  }

  public void setRefreshRate(RefreshRate newRefreshRate) {
    eDynamicSet(WidgetsPackage.WIDGET__REFRESH_RATE, WidgetsPackage.Literals.WIDGET__REFRESH_RATE, newRefreshRate);
  }

  /**
   * Maps the ids of the features inherited from the common mixin classes to this class's ids.
   * @generated
   */
  @Override
  public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
    if (baseClass == StatusAware.class) {
      switch (baseFeatureID) {
        case CommonPackage.STATUS_AWARE__STATUS: return WidgetsPackage.WIDGET__STATUS;
        default: return -1;
      }
    }
    if (baseClass == DisablingAware.class) {
      switch (baseFeatureID) {
        case CommonPackage.DISABLING_AWARE__DISABLED: return WidgetsPackage.WIDGET__DISABLED;
        default: return -1;
      }
    }
    return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
  }

  /**
   * @generated
   */
  @Override
  public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
    if (baseClass == StatusAware.class) {
      switch (derivedFeatureID) {
        case WidgetsPackage.WIDGET__STATUS: return CommonPackage.STATUS_AWARE__STATUS;
        default: return -1;
      }
    }
    if (baseClass == DisablingAware.class) {
      switch (derivedFeatureID) {
        case WidgetsPackage.WIDGET__DISABLED: return CommonPackage.DISABLING_AWARE__DISABLED;
        default: return -1;
      }
    }
    return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
  }

  /**
   * @generated NOT
   */
  public String getDisplayDescription() {
    return getDescription();
  }

  /**
   * @generated NOT
   */
  public boolean isNameRequired() {
    return true;
  }

  /**
   * @generated NOT
   */
  public boolean isNameIdentifier() {
    return true;
  }

} //WidgetImpl
