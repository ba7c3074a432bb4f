/*
 * Stores a location as two integer offsets, relativeX and relativeY, in an EMF model object with
 * features 0 and 1. The setters notify adapters with old and new values, and the reflective
 * switches route to them.
 */
package com.dratania.lsps.modeler.diagram.impl;

import com.dratania.lsps.modeler.diagram.DiagramPackage;
import com.dratania.lsps.modeler.diagram.RelativeLocation;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class RelativeLocationImpl extends EObjectImpl implements
  RelativeLocation {

  protected static final int RELATIVE_X_EDEFAULT = 0;

  protected int relativeX = RelativeLocationImpl.RELATIVE_X_EDEFAULT;

  protected static final int RELATIVE_Y_EDEFAULT = 0;

  protected int relativeY = RelativeLocationImpl.RELATIVE_Y_EDEFAULT;

  protected RelativeLocationImpl() {
    super();
  }

  /**
   * Assigns the fields directly, so no notification is sent; as with the protected constructor,
   * the implicit super() runs first.
   */
  public RelativeLocationImpl(int relativeX, int relativeY) {
    this.relativeX = relativeX;
    this.relativeY = relativeY;
  }

  @Override
  protected EClass eStaticClass() {
    return DiagramPackage.Literals.RELATIVE_LOCATION;
  }

  @Override
  public int getRelativeX() {
    return relativeX;
  }

  @Override
  public void setRelativeX(int newRelativeX) {
    int oldRelativeX = relativeX;
    relativeX = newRelativeX;
    // Notifies even when the value is unchanged.
    if (eNotificationRequired()) eNotify(new ENotificationImpl(this,
      Notification.SET, 0,
      oldRelativeX, relativeX));
  }

  @Override
  public int getRelativeY() {
    return relativeY;
  }

  @Override
  public void setRelativeY(int newRelativeY) {
    int oldRelativeY = relativeY;
    relativeY = newRelativeY;
    if (eNotificationRequired()) eNotify(new ENotificationImpl(this,
      Notification.SET, 1,
      oldRelativeY, relativeY));
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case 0 :
        return getRelativeX();
      case 1 :
        return getRelativeY();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case 0 :
        // The value is cast to Integer and unboxed, so null throws a NullPointerException instead
        // of being stored.
        setRelativeX((Integer) newValue);
        return;
      case 1 :
        setRelativeY((Integer) newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
      case 0 :
        setRelativeX(RelativeLocationImpl.RELATIVE_X_EDEFAULT);
        return;
      case 1 :
        setRelativeY(RelativeLocationImpl.RELATIVE_Y_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case 0 :
        // An offset of zero cannot be told apart from unset. For example, a location built with
        // (0, 5) reports X unset and Y set.
        return relativeX != RelativeLocationImpl.RELATIVE_X_EDEFAULT;
      case 1 :
        return relativeY != RelativeLocationImpl.RELATIVE_Y_EDEFAULT;
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString() {
    if (eIsProxy()) return super.toString();
    // Inherited text followed by both offsets; proxies show only the inherited text.
    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (relativeX: ");
    result.append(relativeX);
    result.append(", relativeY: ");
    result.append(relativeY);
    result.append(')');
    return result.toString();
  }

  @Override
  public boolean isAutoResize() {
    return false;
  }

} //RelativeLocationImpl
