/*
 * Holds the data every comparison entry shares: a copy status and references to an ancestor
 * object, left and right side objects, and left and right result objects. Each reference getter
 * resolves a proxy lazily, stores the resolved object back in its field and sends a RESOLVE
 * notification when it changed; the basicGet variants return the field untouched. Setters store
 * the new value and notify any listeners. The reflective eGet, eSet, eUnset and eIsSet methods
 * route DiffPackage feature IDs to these accessors and forward other IDs to EObjectImpl, and the
 * subclasses extend them the same way. getSideObject and getResultObject pick the right or left
 * variant from a boolean.
 */
package com.dratania.lsps.modeler.diff.impl;

import com.dratania.lsps.modeler.diff.CopyStatus;
import com.dratania.lsps.modeler.diff.DiffBase;
import com.dratania.lsps.modeler.diff.DiffPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <p>
 * An implementation of the model object '<em><b>Diff Base</b></em>'. The following features are
 * implemented: <br/>
 * {@link com.dratania.lsps.modeler.diff.impl.DiffBaseImpl#getCopyStatus <em>Copy Status</em>} <br/>
 * {@link com.dratania.lsps.modeler.diff.impl.DiffBaseImpl#getAncestorObject <em>Ancestor Object</em>}
 * <br/>
 * {@link com.dratania.lsps.modeler.diff.impl.DiffBaseImpl#getLeftSideObject <em>Left Side Object</em>}
 * <br/>
 * {@link com.dratania.lsps.modeler.diff.impl.DiffBaseImpl#getRightSideObject <em>Right Side Object</em>}
 * <br/>
 * {@link com.dratania.lsps.modeler.diff.impl.DiffBaseImpl#getLeftResultObject <em>Left Result Object</em>}
 * <br/>
 * {@link com.dratania.lsps.modeler.diff.impl.DiffBaseImpl#getRightResultObject <em>Right Result Object</em>}
 * </p>
 */
public abstract class DiffBaseImpl extends EObjectImpl implements DiffBase {

  /**
   * The default value of the '{@link #getCopyStatus() <em>Copy Status</em>}' attribute.
   * 
   * @see #getCopyStatus()
   */
  protected static final CopyStatus COPY_STATUS_EDEFAULT = CopyStatus.NONE;

  /**
   * The cached value of the '{@link #getCopyStatus() <em>Copy Status</em>}' attribute.
   * 
   * @see #getCopyStatus()
   */
  protected CopyStatus copyStatus = COPY_STATUS_EDEFAULT;

  /**
   * These five fields are plain references, not containment: setting them never changes the
   * referenced objects' container, and each may hold a proxy until its resolving getter reads it.
   */
  protected EObject ancestorObject;
  /**
   * The left and right side objects are the pair that getSideObject chooses between.
   */
  protected EObject leftSideObject;
  protected EObject rightSideObject;
  /**
   * The left and right result objects are the pair that getResultObject chooses between.
   */
  protected EObject leftResultObject;
  protected EObject rightResultObject;

  protected DiffBaseImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    return DiffPackage.Literals.DIFF_BASE;
  }

  public CopyStatus getCopyStatus() {
    return copyStatus;
  }

  public void setCopyStatus(CopyStatus newCopyStatus) {
    CopyStatus oldCopyStatus = copyStatus;
    // A null argument is stored as NONE, so copyStatus is never null; e.g. setCopyStatus(null)
    // leaves NONE in the field and notifies with the previous status as the old value.
    copyStatus = newCopyStatus == null ? COPY_STATUS_EDEFAULT : newCopyStatus;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, DiffPackage.DIFF_BASE__COPY_STATUS,
          oldCopyStatus, copyStatus));
    }
  }

  public EObject getAncestorObject() {
    // Only a non-null proxy is resolved; an ordinary object or null is returned as it is.
    if (ancestorObject != null && ancestorObject.eIsProxy()) {
      InternalEObject oldAncestorObject = (InternalEObject) ancestorObject;
      // The resolved object replaces the proxy in the field, so later reads skip resolution. If
      // resolution fails, eResolveProxy returns the proxy itself and the identity check below
      // suppresses the notification.
      ancestorObject = eResolveProxy(oldAncestorObject);
      if (ancestorObject != oldAncestorObject) {
        if (eNotificationRequired()) {
          eNotify(new ENotificationImpl(this, Notification.RESOLVE,
              DiffPackage.DIFF_BASE__ANCESTOR_OBJECT, oldAncestorObject, ancestorObject));
        }
      }
    }
    return ancestorObject;
  }

  /**
   * Returns the stored value even if it is still an unresolved proxy.
   */
  public EObject basicGetAncestorObject() {
    return ancestorObject;
  }

  /**
   * There is no equality check, so a SET notification is sent even when the value does not change.
   */
  public void setAncestorObject(EObject newAncestorObject) {
    EObject oldAncestorObject = ancestorObject;
    ancestorObject = newAncestorObject;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET,
          DiffPackage.DIFF_BASE__ANCESTOR_OBJECT, oldAncestorObject, ancestorObject));
    }
  }

  /**
   * Same resolve-on-read pattern as getAncestorObject; getSideObject(false) reaches it.
   */
  public EObject getLeftSideObject() {
    if (leftSideObject != null && leftSideObject.eIsProxy()) {
      InternalEObject oldLeftSideObject = (InternalEObject) leftSideObject;
      leftSideObject = eResolveProxy(oldLeftSideObject);
      if (leftSideObject != oldLeftSideObject) {
        if (eNotificationRequired()) {
          eNotify(new ENotificationImpl(this, Notification.RESOLVE,
              DiffPackage.DIFF_BASE__LEFT_SIDE_OBJECT, oldLeftSideObject, leftSideObject));
        }
      }
    }
    return leftSideObject;
  }

  public EObject basicGetLeftSideObject() {
    return leftSideObject;
  }

  public void setLeftSideObject(EObject newLeftSideObject) {
    EObject oldLeftSideObject = leftSideObject;
    leftSideObject = newLeftSideObject;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET,
          DiffPackage.DIFF_BASE__LEFT_SIDE_OBJECT, oldLeftSideObject, leftSideObject));
    }
  }

  /**
   * getSideObject(true) comes through here, so a side lookup can resolve a proxy and notify as a
   * side effect.
   */
  public EObject getRightSideObject() {
    if (rightSideObject != null && rightSideObject.eIsProxy()) {
      InternalEObject oldRightSideObject = (InternalEObject) rightSideObject;
      rightSideObject = eResolveProxy(oldRightSideObject);
      if (rightSideObject != oldRightSideObject) {
        if (eNotificationRequired()) {
          eNotify(new ENotificationImpl(this, Notification.RESOLVE,
              DiffPackage.DIFF_BASE__RIGHT_SIDE_OBJECT, oldRightSideObject, rightSideObject));
        }
      }
    }
    return rightSideObject;
  }

  public EObject basicGetRightSideObject() {
    return rightSideObject;
  }

  public void setRightSideObject(EObject newRightSideObject) {
    EObject oldRightSideObject = rightSideObject;
    rightSideObject = newRightSideObject;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET,
          DiffPackage.DIFF_BASE__RIGHT_SIDE_OBJECT, oldRightSideObject, rightSideObject));
    }
  }

  /**
   * getResultObject(false) comes through this resolving getter.
   */
  public EObject getLeftResultObject() {
    if (leftResultObject != null && leftResultObject.eIsProxy()) {
      InternalEObject oldLeftResultObject = (InternalEObject) leftResultObject;
      leftResultObject = eResolveProxy(oldLeftResultObject);
      if (leftResultObject != oldLeftResultObject) {
        if (eNotificationRequired()) {
          eNotify(new ENotificationImpl(this, Notification.RESOLVE,
              DiffPackage.DIFF_BASE__LEFT_RESULT_OBJECT, oldLeftResultObject, leftResultObject));
        }
      }
    }
    return leftResultObject;
  }

  public EObject basicGetLeftResultObject() {
    return leftResultObject;
  }

  public void setLeftResultObject(EObject newLeftResultObject) {
    EObject oldLeftResultObject = leftResultObject;
    leftResultObject = newLeftResultObject;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET,
          DiffPackage.DIFF_BASE__LEFT_RESULT_OBJECT, oldLeftResultObject, leftResultObject));
    }
  }

  /**
   * getResultObject(true) comes through this resolving getter.
   */
  public EObject getRightResultObject() {
    if (rightResultObject != null && rightResultObject.eIsProxy()) {
      InternalEObject oldRightResultObject = (InternalEObject) rightResultObject;
      rightResultObject = eResolveProxy(oldRightResultObject);
      if (rightResultObject != oldRightResultObject) {
        if (eNotificationRequired()) {
          eNotify(new ENotificationImpl(this, Notification.RESOLVE,
              DiffPackage.DIFF_BASE__RIGHT_RESULT_OBJECT, oldRightResultObject, rightResultObject));
        }
      }
    }
    return rightResultObject;
  }

  public EObject basicGetRightResultObject() {
    return rightResultObject;
  }

  public void setRightResultObject(EObject newRightResultObject) {
    EObject oldRightResultObject = rightResultObject;
    rightResultObject = newRightResultObject;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET,
          DiffPackage.DIFF_BASE__RIGHT_RESULT_OBJECT, oldRightResultObject, rightResultObject));
    }
  }

  /**
   * resolve selects between the resolving getter and the raw field. coreType is only passed on to
   * EObjectImpl for feature IDs not handled here.
   */
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
    case DiffPackage.DIFF_BASE__COPY_STATUS:
      return getCopyStatus();
    case DiffPackage.DIFF_BASE__ANCESTOR_OBJECT:
      if (resolve) {
        return getAncestorObject();
      }
      return basicGetAncestorObject();
    case DiffPackage.DIFF_BASE__LEFT_SIDE_OBJECT:
      if (resolve) {
        return getLeftSideObject();
      }
      return basicGetLeftSideObject();
    case DiffPackage.DIFF_BASE__RIGHT_SIDE_OBJECT:
      if (resolve) {
        return getRightSideObject();
      }
      return basicGetRightSideObject();
    case DiffPackage.DIFF_BASE__LEFT_RESULT_OBJECT:
      if (resolve) {
        return getLeftResultObject();
      }
      return basicGetLeftResultObject();
    case DiffPackage.DIFF_BASE__RIGHT_RESULT_OBJECT:
      if (resolve) {
        return getRightResultObject();
      }
      return basicGetRightResultObject();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
    case DiffPackage.DIFF_BASE__COPY_STATUS:
      // The cast throws ClassCastException for a value of another type; null ends up as NONE
      // through setCopyStatus.
      setCopyStatus((CopyStatus) newValue);
      return;
    case DiffPackage.DIFF_BASE__ANCESTOR_OBJECT:
      setAncestorObject((EObject) newValue);
      return;
    case DiffPackage.DIFF_BASE__LEFT_SIDE_OBJECT:
      setLeftSideObject((EObject) newValue);
      return;
    case DiffPackage.DIFF_BASE__RIGHT_SIDE_OBJECT:
      setRightSideObject((EObject) newValue);
      return;
    case DiffPackage.DIFF_BASE__LEFT_RESULT_OBJECT:
      setLeftResultObject((EObject) newValue);
      return;
    case DiffPackage.DIFF_BASE__RIGHT_RESULT_OBJECT:
      setRightResultObject((EObject) newValue);
      return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
    case DiffPackage.DIFF_BASE__COPY_STATUS:
      // Unsetting restores NONE, which eIsSet then reports as not set.
      setCopyStatus(COPY_STATUS_EDEFAULT);
      return;
    case DiffPackage.DIFF_BASE__ANCESTOR_OBJECT:
      setAncestorObject((EObject) null);
      return;
    case DiffPackage.DIFF_BASE__LEFT_SIDE_OBJECT:
      setLeftSideObject((EObject) null);
      return;
    case DiffPackage.DIFF_BASE__RIGHT_SIDE_OBJECT:
      setRightSideObject((EObject) null);
      return;
    case DiffPackage.DIFF_BASE__LEFT_RESULT_OBJECT:
      setLeftResultObject((EObject) null);
      return;
    case DiffPackage.DIFF_BASE__RIGHT_RESULT_OBJECT:
      setRightResultObject((EObject) null);
      return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
    case DiffPackage.DIFF_BASE__COPY_STATUS:
      // Identity comparison suffices because enum constants are singletons; a status explicitly
      // set to NONE still counts as unset.
      return copyStatus != COPY_STATUS_EDEFAULT;
    case DiffPackage.DIFF_BASE__ANCESTOR_OBJECT:
      // Any stored reference, including an unresolved proxy, counts as set.
      return ancestorObject != null;
    case DiffPackage.DIFF_BASE__LEFT_SIDE_OBJECT:
      return leftSideObject != null;
    case DiffPackage.DIFF_BASE__RIGHT_SIDE_OBJECT:
      return rightSideObject != null;
    case DiffPackage.DIFF_BASE__LEFT_RESULT_OBJECT:
      return leftResultObject != null;
    case DiffPackage.DIFF_BASE__RIGHT_RESULT_OBJECT:
      return rightResultObject != null;
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString() {
    if (eIsProxy()) {
      return super.toString();
    }
    // Appends the status to the inherited description, ending in a suffix such as " (copyStatus:
    // NONE)".
    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (copyStatus: "); //$NON-NLS-1$
    result.append(copyStatus);
    result.append(')');
    return result.toString();
  }

  public EObject getResultObject(boolean right) {
    // true yields the right result object and false the left one. Both go through the resolving
    // getters.
    return right ? getRightResultObject() : getLeftResultObject();
  }

  public EObject getSideObject(boolean right) {
    // Same selection for side objects; e.g. getSideObject(false) returns the same value as
    // getLeftSideObject().
    return right ? getRightSideObject() : getLeftSideObject();
  }
}
