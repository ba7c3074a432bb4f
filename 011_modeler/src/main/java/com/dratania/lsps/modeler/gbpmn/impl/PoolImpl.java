/*
 * Stores a pool's own data on top of SwimlaneImpl: a main flag and two optional strings naming a
 * referenced process and a URI fragment of a referenced diagram. Each setter keeps the old value
 * and, when eNotificationRequired reports listeners, sends an EMF SET notification with feature ID
 * 10, 11 or 12. The reflective eGet, eSet, eUnset and eIsSet switch on those same IDs and hand any
 * other ID to the superclass. isRefPool and isRefDiagramPool are computed from the two strings, so
 * setting them back to null is how a pool stops being a reference.
 */
package com.dratania.lsps.modeler.gbpmn.impl;

import com.dratania.lsps.modeler.gbpmn.GbpmnPackage;
import com.dratania.lsps.modeler.gbpmn.Pool;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <p>Implementation of {@link Pool}.</p>
 */
public class PoolImpl extends SwimlaneImpl implements Pool {
  /**
   * Default shared by the field initializer, eUnset and eIsSet, so a pool whose main flag is false
   * reports the feature as not set.
   */
  protected static final boolean MAIN_EDEFAULT = false;

  /**
   * Flag for main pool.
   */
  protected boolean main = MAIN_EDEFAULT;

  /**
   * A null default means eIsSet reduces to a plain non-null check, and eUnset puts null back,
   * which also makes isRefPool false.
   */
  protected static final String REF_PROCESS_EDEFAULT = null;

  /**
   * Referenced process.
   */
  protected String refProcess = REF_PROCESS_EDEFAULT;

  protected static final String REF_DIAGRAM_URI_FRAGMENT_EDEFAULT = null;

  /**
   * URI fragment of the referenced diagram.
   */
  protected String refDiagramUriFragment = REF_DIAGRAM_URI_FRAGMENT_EDEFAULT;

  /**
   * <p>Default constructor of {@link PoolImpl}.</p>
   */
  protected PoolImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    return GbpmnPackage.Literals.POOL;
  }

  @Override
  public boolean isMain() {
    return main;
  }

  @Override
  public void setMain(boolean newMain) {
    boolean oldMain = main;
    main = newMain;
    if (eNotificationRequired()) {
      // Feature ID 10 must match the case used in eGet, eSet, eUnset and eIsSet, or listeners and
      // reflective callers would see different features.
      eNotify(new ENotificationImpl(this, Notification.SET, 10, oldMain, main));
    }
  }

  @Override
  public String getRefProcess() {
    return refProcess;
  }

  @Override
  public void setRefProcess(String newRefProcess) {
    String oldRefProcess = refProcess;
    refProcess = newRefProcess;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 11, oldRefProcess, refProcess));
    }
  }

  @Override
  public String getRefDiagramUriFragment() {
    return refDiagramUriFragment;
  }

  @Override
  public void setRefDiagramUriFragment(String newRefDiagramUriFragment) {
    String oldRefDiagramUriFragment = refDiagramUriFragment;
    refDiagramUriFragment = newRefDiagramUriFragment;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 12, oldRefDiagramUriFragment, refDiagramUriFragment));
    }
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case 10 :
        return isMain();
      case 11 :
        return getRefProcess();
      case 12 :
        return getRefDiagramUriFragment();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case 10 :
        // The value must be a non-null Boolean; null would fail when unboxed.
        setMain((Boolean) newValue);
        return;
      case 11 :
        setRefProcess((String) newValue);
        return;
      case 12 :
        setRefDiagramUriFragment((String) newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
      case 10 :
        setMain(MAIN_EDEFAULT);
        return;
      case 11 :
        setRefProcess(REF_PROCESS_EDEFAULT);
        return;
      case 12 :
        setRefDiagramUriFragment(REF_DIAGRAM_URI_FRAGMENT_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case 10 :
        return main != MAIN_EDEFAULT;
      case 11 :
        return REF_PROCESS_EDEFAULT == null ? refProcess != null : !REF_PROCESS_EDEFAULT.equals(refProcess);
      case 12 :
        return REF_DIAGRAM_URI_FRAGMENT_EDEFAULT == null ? refDiagramUriFragment != null : !REF_DIAGRAM_URI_FRAGMENT_EDEFAULT.equals(refDiagramUriFragment);
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString() {
    if (eIsProxy()) {
      return super.toString();
    }

    return "Pool"
      + " (name: " + getName() + ')';
  }

  @Override
  public boolean isRefPool() {
    // Any non-null string counts here, including an empty one.
    return getRefProcess() != null;
  }

  @Override
  public boolean isRefDiagramPool() {
    // Needs both strings, so a pool with only a diagram fragment and no process is neither kind of
    // reference pool.
    return getRefProcess() != null && getRefDiagramUriFragment() != null;
  }

  @Override
  public String getSearchFor() {
    return "pool";
  }

} // PoolImpl
