/*
 * Groups child differences under one model object and the structural feature they concern. It
 * answers whether anything below it was modified, added or removed by walking its children
 * recursively. A group is never a change and is its own group. When the inherited getObject yields
 * null, getObject falls back to the left side object and then to the right one.
 */
package com.dratania.lsps.modeler.diff.impl;

import com.dratania.lsps.modeler.diff.AddedObject;
import com.dratania.lsps.modeler.diff.DiffGroup;
import com.dratania.lsps.modeler.diff.DiffPackage;
import com.dratania.lsps.modeler.diff.Difference;
import com.dratania.lsps.modeler.diff.ModifiedProperty;
import com.dratania.lsps.modeler.diff.RemovedObject;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <p>
 * An implementation of the model object '<em><b>Diff Group</b></em>'. The following features are
 * implemented: <br/>
 * {@link com.dratania.lsps.modeler.diff.impl.DiffGroupImpl#getStructuralFeature <em>Structural Feature</em>}
 * </p>
 */
public class DiffGroupImpl extends DifferenceImpl implements DiffGroup {

  /**
   * The default value of the '{@link #getStructuralFeature() <em>Structural Feature</em>}'
   * attribute.
   * 
   * @see #getStructuralFeature()
   */
  protected static final EStructuralFeature STRUCTURAL_FEATURE_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getStructuralFeature() <em>Structural Feature</em>}'
   * attribute.
   * 
   * @see #getStructuralFeature()
   */
  protected EStructuralFeature structuralFeature = STRUCTURAL_FEATURE_EDEFAULT;

  protected DiffGroupImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    return DiffPackage.Literals.DIFF_GROUP;
  }

  /**
   * The feature is held as a plain value rather than a resolving reference, so reading it performs
   * no proxy resolution.
   */
  public EStructuralFeature getStructuralFeature() {
    return structuralFeature;
  }

  public void setStructuralFeature(EStructuralFeature newStructuralFeature) {
    EStructuralFeature oldStructuralFeature = structuralFeature;
    structuralFeature = newStructuralFeature;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET,
          DiffPackage.DIFF_GROUP__STRUCTURAL_FEATURE, oldStructuralFeature, structuralFeature));
    }
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
    case DiffPackage.DIFF_GROUP__STRUCTURAL_FEATURE:
      return getStructuralFeature();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
    case DiffPackage.DIFF_GROUP__STRUCTURAL_FEATURE:
      setStructuralFeature((EStructuralFeature) newValue);
      return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
    case DiffPackage.DIFF_GROUP__STRUCTURAL_FEATURE:
      setStructuralFeature(STRUCTURAL_FEATURE_EDEFAULT);
      return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
    case DiffPackage.DIFF_GROUP__STRUCTURAL_FEATURE:
      // Because the default is null, this reduces to structuralFeature != null.
      return STRUCTURAL_FEATURE_EDEFAULT == null ? structuralFeature != null
          : !STRUCTURAL_FEATURE_EDEFAULT.equals(structuralFeature);
    }
    return super.eIsSet(featureID);
  }

  @Override
  public EObject getObject() {
    // The inherited getObject is called twice, once only to test for null. When it is null, e.g.
    // with left side null and right side R, the result is R; if every source is null, the result
    // is null.
    if (super.getObject() != null) {
      return super.getObject();
    } else {
      return getLeftSideObject() != null ? getLeftSideObject() : getRightSideObject();
    }
  }

  @Override
  public boolean isAnyPropertyModified() {
    // Depth-first search that stops at the first hit: a nested group is searched recursively and a
    // false result lets the loop go on to the next child, while a ModifiedProperty child ends the
    // search with true.
    for (Difference diff : getChildren()) {
      if (diff instanceof DiffGroup) {
        if (((DiffGroup) diff).isAnyPropertyModified()) {
          return true;
        }
      } else if (diff instanceof ModifiedProperty) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean isSomethingAdded() {
    // Same walk as isAnyPropertyModified, looking for AddedObject; e.g. the children [a group with
    // no additions, an AddedObject] give true on the second child.
    for (Difference diff : getChildren()) {
      if (diff instanceof DiffGroup) {
        if (((DiffGroup) diff).isSomethingAdded()) {
          return true;
        }
      } else if (diff instanceof AddedObject) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean isSomethingRemoved() {
    // Same walk, looking for RemovedObject; an empty child list gives false.
    for (Difference diff : getChildren()) {
      if (diff instanceof DiffGroup) {
        if (((DiffGroup) diff).isSomethingRemoved()) {
          return true;
        }
      } else if (diff instanceof RemovedObject) {
        return true;
      }
    }
    return false;
  }

  public boolean isChange() {
    // The group itself is not a change; any changes are carried by its children.
    return false;
  }

  public ModifiedProperty getModifiedProperty() {
    return null;
  }

  public DiffGroup getGroup() {
    // A group is its own group, whereas every ChangeImpl answers null.
    return this;
  }

  @Override
  public String toString() {
    if (eIsProxy()) {
      return super.toString();
    }
    // Prints getObject, so the output may show a side object when no object was set directly, e.g.
    // "GROUP null" when all of them are null.
    return "GROUP " + getObject(); //$NON-NLS-1$
  }

}
