package com.dratania.lsps.modeler.monitoring.reports.impl;

import com.dratania.lsps.modeler.common.CommonPackage;
import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.Metadata;
import com.dratania.lsps.modeler.common.StatusAware;
import com.dratania.lsps.modeler.monitoring.reports.Report;
import com.dratania.lsps.modeler.monitoring.reports.ReportsPackage;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Report</b></em>'; features are stored
 * reflectively.
 * <!-- end-user-doc -->
 * @generated
 */
public class ReportImpl extends MinimalEObjectImpl.Container implements Report {
  protected ReportImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    return ReportsPackage.Literals.REPORT;
  }

  @Override
  protected int eStaticFeatureCount() {
    return 0;
  }

  @SuppressWarnings("unchecked")
  public EList<Metadata> getMetadata() {
    return (EList<Metadata>)eDynamicGet(ReportsPackage.REPORT__METADATA, CommonPackage.Literals.METADATA_AWARE__METADATA, true, true);
  }

  public String getStatus() {
    return (String)eDynamicGet(ReportsPackage.REPORT__STATUS, CommonPackage.Literals.STATUS_AWARE__STATUS, true, true);
  }

  public void setStatus(String newStatus) {
    eDynamicSet(ReportsPackage.REPORT__STATUS, CommonPackage.Literals.STATUS_AWARE__STATUS, newStatus);
  }

  public String getName() {
    return (String)eDynamicGet(ReportsPackage.REPORT__NAME, CommonPackage.Literals.NAMED_ELEMENT__NAME, true, true);
  }

  public void setName(String newName) {
    eDynamicSet(ReportsPackage.REPORT__NAME, CommonPackage.Literals.NAMED_ELEMENT__NAME, newName);
  }

  public String getDescription() {
    return (String)eDynamicGet(ReportsPackage.REPORT__DESCRIPTION, CommonPackage.Literals.NAMED_ELEMENT__DESCRIPTION, true, true);
  }

  public void setDescription(String newDescription) {
    eDynamicSet(ReportsPackage.REPORT__DESCRIPTION, CommonPackage.Literals.NAMED_ELEMENT__DESCRIPTION, newDescription);
  }

  public boolean isDisabled() {
    return (Boolean)eDynamicGet(ReportsPackage.REPORT__DISABLED, CommonPackage.Literals.DISABLING_AWARE__DISABLED, true, true);
  }

  public void setDisabled(boolean newDisabled) {
    eDynamicSet(ReportsPackage.REPORT__DISABLED, CommonPackage.Literals.DISABLING_AWARE__DISABLED, newDisabled);
  }

  public String getTitle() {
    return (String)eDynamicGet(ReportsPackage.REPORT__TITLE, ReportsPackage.Literals.REPORT__TITLE, true, true);
  }

  public void setTitle(String newTitle) {
    eDynamicSet(ReportsPackage.REPORT__TITLE, ReportsPackage.Literals.REPORT__TITLE, newTitle);
  }

  public String getDesignFileName() {
    return (String)eDynamicGet(ReportsPackage.REPORT__DESIGN_FILE_NAME, ReportsPackage.Literals.REPORT__DESIGN_FILE_NAME, true, true);
  }

  public void setDesignFileName(String newDesignFileName) {
    eDynamicSet(ReportsPackage.REPORT__DESIGN_FILE_NAME, ReportsPackage.Literals.REPORT__DESIGN_FILE_NAME, newDesignFileName);
  }

  public String getPerformers() {
    return (String)eDynamicGet(ReportsPackage.REPORT__PERFORMERS, ReportsPackage.Literals.REPORT__PERFORMERS, true, true);
  }

  public void setPerformers(String newPerformers) {
    eDynamicSet(ReportsPackage.REPORT__PERFORMERS, ReportsPackage.Literals.REPORT__PERFORMERS, newPerformers);
  }

  /**
   * Maps the ids of the features inherited from the common mixin classes to this class's ids.
   * @generated
   */
  @Override
  public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
    if (baseClass == StatusAware.class) {
      switch (baseFeatureID) {
        case CommonPackage.STATUS_AWARE__STATUS: return ReportsPackage.REPORT__STATUS;
        default: return -1;
      }
    }
    if (baseClass == DisablingAware.class) {
      switch (baseFeatureID) {
        case CommonPackage.DISABLING_AWARE__DISABLED: return ReportsPackage.REPORT__DISABLED;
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
        case ReportsPackage.REPORT__STATUS: return CommonPackage.STATUS_AWARE__STATUS;
        default: return -1;
      }
    }
    if (baseClass == DisablingAware.class) {
      switch (derivedFeatureID) {
        case ReportsPackage.REPORT__DISABLED: return CommonPackage.DISABLING_AWARE__DISABLED;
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

} //ReportImpl
