/*
 * Extends a start event with the two strings of a signal event, a filter expression and a signal,
 * stored under this class's feature IDs 11 and 12. Setters send EMF SET notifications for those
 * IDs, and the reflective eGet, eSet, eUnset and eIsSet use the same IDs while passing others to
 * StartEventImpl. Because SignalEvent numbers the same two features 9 and 10,
 * eBaseStructuralFeatureID and eDerivedStructuralFeatureID translate between the two numberings.
 */
package com.dratania.lsps.modeler.gbpmn.impl;

import com.dratania.lsps.modeler.gbpmn.GbpmnPackage;
import com.dratania.lsps.modeler.gbpmn.SignalEvent;
import com.dratania.lsps.modeler.gbpmn.SignalStartEvent;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <p>Implementation of {@link SignalStartEvent}, also providing the features of {@link SignalEvent}.</p>
 */
public class SignalStartEventImpl extends StartEventImpl implements SignalStartEvent {

  /**
   * Both string defaults are null, so eUnset stores null and eIsSet reduces to a non-null check;
   * an empty string still counts as set.
   */
  protected static final String FILTER_EDEFAULT = null;

  /**
   * Filter expression of the event.
   */
  protected String filter = FILTER_EDEFAULT;

  protected static final String SIGNAL_EDEFAULT = null;

  /**
   * Signal of the event.
   */
  protected String signal = SIGNAL_EDEFAULT;

  /**
   * <p>Default constructor of {@link SignalStartEventImpl}.</p>
   */
  protected SignalStartEventImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    return GbpmnPackage.Literals.SIGNAL_START_EVENT;
  }

  @Override
  public String getFilter() {
    return filter;
  }

  @Override
  public void setFilter(String newFilter) {
    String oldFilter = filter;
    filter = newFilter;
    if (eNotificationRequired()) {
      // ID 11 here is the filter; through SignalEvent the same feature is number 9.
      eNotify(new ENotificationImpl(this, Notification.SET, 11, oldFilter, filter));
    }
  }

  @Override
  public String getSignal() {
    return signal;
  }

  @Override
  public void setSignal(String newSignal) {
    String oldSignal = signal;
    signal = newSignal;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 12, oldSignal, signal));
    }
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case 11 :
        return getFilter();
      case 12 :
        return getSignal();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case 11 :
        setFilter((String) newValue);
        return;
      case 12 :
        setSignal((String) newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
      case 11 :
        setFilter(FILTER_EDEFAULT);
        return;
      case 12 :
        setSignal(SIGNAL_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case 11 :
        return FILTER_EDEFAULT == null ? filter != null : !FILTER_EDEFAULT.equals(filter);
      case 12 :
        return SIGNAL_EDEFAULT == null ? signal != null : !SIGNAL_EDEFAULT.equals(signal);
    }
    return super.eIsSet(featureID);
  }

  @Override
  public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
    // For example, asking for this class's feature 12 as a SignalEvent feature gives 10; any other
    // ID gives -1, meaning it is not a SignalEvent feature of this class.
    if (baseClass == SignalEvent.class) {
      switch (derivedFeatureID) {
        case 11 :
          return 9;
        case 12 :
          return 10;
        default :
          return -1;
      }
    }
    return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
  }

  @Override
  public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
    // Reverse mapping: SignalEvent feature 9 becomes 11, the filter, and 10 becomes 12, the
    // signal; keep it consistent with eBaseStructuralFeatureID.
    if (baseClass == SignalEvent.class) {
      switch (baseFeatureID) {
        case 9 :
          return 11;
        case 10 :
          return 12;
        default :
          return -1;
      }
    }
    return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
  }

  @Override
  public String toString() {
    if (eIsProxy()) {
      return super.toString();
    }

    // Only the name is shown; the filter and signal are left out of the text.
    return "Signal Start Event"
      + " (name: " + getName() + ')';
  }

  @Override
  public String getSearchFor() {
    return "signalStartEvent";
  }

} // SignalStartEventImpl
