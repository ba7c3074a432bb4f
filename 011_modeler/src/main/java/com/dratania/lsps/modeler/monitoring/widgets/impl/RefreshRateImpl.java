package com.dratania.lsps.modeler.monitoring.widgets.impl;

import com.dratania.lsps.modeler.monitoring.widgets.RefreshRate;
import com.dratania.lsps.modeler.monitoring.widgets.WidgetsPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Refresh Rate</b></em>'; features are stored
 * reflectively.
 * <!-- end-user-doc -->
 * @generated
 */
public class RefreshRateImpl extends MinimalEObjectImpl.Container implements RefreshRate {
  protected RefreshRateImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    return WidgetsPackage.Literals.REFRESH_RATE;
  }

  @Override
  protected int eStaticFeatureCount() {
    return 0;
  }

  public Integer getYears() {
    return (Integer)eDynamicGet(WidgetsPackage.REFRESH_RATE__YEARS, WidgetsPackage.Literals.REFRESH_RATE__YEARS, true, true);
  }

  public void setYears(Integer newYears) {
    eDynamicSet(WidgetsPackage.REFRESH_RATE__YEARS, WidgetsPackage.Literals.REFRESH_RATE__YEARS, newYears);
  }

  public Integer getMonths() {
    return (Integer)eDynamicGet(WidgetsPackage.REFRESH_RATE__MONTHS, WidgetsPackage.Literals.REFRESH_RATE__MONTHS, true, true);
  }

  public void setMonths(Integer newMonths) {
    eDynamicSet(WidgetsPackage.REFRESH_RATE__MONTHS, WidgetsPackage.Literals.REFRESH_RATE__MONTHS, newMonths);
  }

  public Integer getWeeks() {
    return (Integer)eDynamicGet(WidgetsPackage.REFRESH_RATE__WEEKS, WidgetsPackage.Literals.REFRESH_RATE__WEEKS, true, true);
  }

  public void setWeeks(Integer newWeeks) {
    eDynamicSet(WidgetsPackage.REFRESH_RATE__WEEKS, WidgetsPackage.Literals.REFRESH_RATE__WEEKS, newWeeks);
  }

  public Integer getDays() {
    return (Integer)eDynamicGet(WidgetsPackage.REFRESH_RATE__DAYS, WidgetsPackage.Literals.REFRESH_RATE__DAYS, true, true);
  }

  public void setDays(Integer newDays) {
    eDynamicSet(WidgetsPackage.REFRESH_RATE__DAYS, WidgetsPackage.Literals.REFRESH_RATE__DAYS, newDays);
  }

  public Integer getHours() {
    return (Integer)eDynamicGet(WidgetsPackage.REFRESH_RATE__HOURS, WidgetsPackage.Literals.REFRESH_RATE__HOURS, true, true);
  }

  public void setHours(Integer newHours) {
    eDynamicSet(WidgetsPackage.REFRESH_RATE__HOURS, WidgetsPackage.Literals.REFRESH_RATE__HOURS, newHours);
  }

  public Integer getMinutes() {
    return (Integer)eDynamicGet(WidgetsPackage.REFRESH_RATE__MINUTES, WidgetsPackage.Literals.REFRESH_RATE__MINUTES, true, true);
  }

  public void setMinutes(Integer newMinutes) {
    eDynamicSet(WidgetsPackage.REFRESH_RATE__MINUTES, WidgetsPackage.Literals.REFRESH_RATE__MINUTES, newMinutes);
  }

  public Integer getSeconds() {
    return (Integer)eDynamicGet(WidgetsPackage.REFRESH_RATE__SECONDS, WidgetsPackage.Literals.REFRESH_RATE__SECONDS, true, true);
  }

  public void setSeconds(Integer newSeconds) {
    eDynamicSet(WidgetsPackage.REFRESH_RATE__SECONDS, WidgetsPackage.Literals.REFRESH_RATE__SECONDS, newSeconds);
  }

} //RefreshRateImpl
