/*
 * Pairs the difference found on the left side with the one found on the right side of a three-way
 * comparison. It contains nested three-way diffs as children and refers, without owning them, to
 * other three-way diffs it conflicts with. The derived queries (isChange, getModifiedProperty,
 * getGroup and the change marks) inspect the left side first and fall back to the right. The
 * reflective eGet, eSet, eUnset and eIsSet methods map DiffPackage feature IDs onto the typed
 * accessors and hand other IDs to DiffBaseImpl. The two side references resolve proxies lazily on
 * read.
 */
package com.dratania.lsps.modeler.diff.impl;

import com.dratania.lsps.modeler.diff.Change;
import com.dratania.lsps.modeler.diff.ChangeMark;
import com.dratania.lsps.modeler.diff.Diff3Way;
import com.dratania.lsps.modeler.diff.DiffBase;
import com.dratania.lsps.modeler.diff.DiffGroup;
import com.dratania.lsps.modeler.diff.DiffPackage;
import com.dratania.lsps.modeler.diff.Difference;
import com.dratania.lsps.modeler.diff.ModifiedProperty;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <p>
 * An implementation of the model object '<em><b>Diff3 Way</b></em>'. The following features are
 * implemented: <br/>
 * {@link com.dratania.lsps.modeler.diff.impl.Diff3WayImpl#getChildren <em>Children</em>} <br/>
 * {@link com.dratania.lsps.modeler.diff.impl.Diff3WayImpl#getLeftSideDiff <em>Left Side Diff</em>}
 * <br/>
 * {@link com.dratania.lsps.modeler.diff.impl.Diff3WayImpl#getRightSideDiff <em>Right Side Diff</em>}
 * <br/>
 * {@link com.dratania.lsps.modeler.diff.impl.Diff3WayImpl#getConflictingDiffs <em>Conflicting Diffs</em>}
 * </p>
 */
public class Diff3WayImpl extends DiffBaseImpl implements Diff3Way {

  /**
   * Contained child diffs, created on the first getChildren call; a null field means the list was
   * never touched, and eIsSet treats null and empty alike.
   */
  protected EList<Diff3Way> children;
  /**
   * The side differences are plain references that may hold proxies until read through
   * getLeftSideDiff or getRightSideDiff.
   */
  protected Difference leftSideDiff;
  protected Difference rightSideDiff;
  /**
   * Other three-way diffs this one conflicts with; they are referenced, not contained, and a
   * non-empty list is exactly what makes isConflicting true.
   */
  protected EList<Diff3Way> conflictingDiffs;

  protected Diff3WayImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    return DiffPackage.Literals.DIFF3_WAY;
  }

  public EList<Diff3Way> getChildren() {
    if (children == null) {
      // A containment list makes this object the container of each added child and, by EMF
      // containment rules, removes the child from any previous container.
      children = new EObjectContainmentEList<Diff3Way>(Diff3Way.class, this,
          DiffPackage.DIFF3_WAY__CHILDREN);
    }
    return children;
  }

  public Difference getLeftSideDiff() {
    if (leftSideDiff != null && leftSideDiff.eIsProxy()) {
      InternalEObject oldLeftSideDiff = (InternalEObject) leftSideDiff;
      // eResolveProxy hands back the proxy itself when it cannot be resolved, so the identity
      // check below sends a RESOLVE notification only when a real replacement was found and
      // stored.
      leftSideDiff = (Difference) eResolveProxy(oldLeftSideDiff);
      if (leftSideDiff != oldLeftSideDiff) {
        if (eNotificationRequired()) {
          eNotify(new ENotificationImpl(this, Notification.RESOLVE,
              DiffPackage.DIFF3_WAY__LEFT_SIDE_DIFF, oldLeftSideDiff, leftSideDiff));
        }
      }
    }
    return leftSideDiff;
  }

  /**
   * Returns the field as stored, possibly an unresolved proxy; eGet uses it when resolve is false.
   */
  public Difference basicGetLeftSideDiff() {
    return leftSideDiff;
  }

  /**
   * There is no equality check, so a SET notification goes out whenever listeners need one, even
   * if the value is unchanged.
   */
  public void setLeftSideDiff(Difference newLeftSideDiff) {
    Difference oldLeftSideDiff = leftSideDiff;
    leftSideDiff = newLeftSideDiff;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET,
          DiffPackage.DIFF3_WAY__LEFT_SIDE_DIFF, oldLeftSideDiff, leftSideDiff));
    }
  }

  public Difference getRightSideDiff() {
    if (rightSideDiff != null && rightSideDiff.eIsProxy()) {
      InternalEObject oldRightSideDiff = (InternalEObject) rightSideDiff;
      rightSideDiff = (Difference) eResolveProxy(oldRightSideDiff);
      if (rightSideDiff != oldRightSideDiff) {
        if (eNotificationRequired()) {
          eNotify(new ENotificationImpl(this, Notification.RESOLVE,
              DiffPackage.DIFF3_WAY__RIGHT_SIDE_DIFF, oldRightSideDiff, rightSideDiff));
        }
      }
    }
    return rightSideDiff;
  }

  public Difference basicGetRightSideDiff() {
    return rightSideDiff;
  }

  public void setRightSideDiff(Difference newRightSideDiff) {
    Difference oldRightSideDiff = rightSideDiff;
    rightSideDiff = newRightSideDiff;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET,
          DiffPackage.DIFF3_WAY__RIGHT_SIDE_DIFF, oldRightSideDiff, rightSideDiff));
    }
  }

  public EList<Diff3Way> getConflictingDiffs() {
    if (conflictingDiffs == null) {
      // A resolving list resolves proxy entries as they are read but does not take ownership of
      // the referenced diffs, unlike the children list.
      conflictingDiffs = new EObjectResolvingEList<Diff3Way>(Diff3Way.class, this,
          DiffPackage.DIFF3_WAY__CONFLICTING_DIFFS);
    }
    return conflictingDiffs;
  }

  @SuppressWarnings("unchecked")
  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
      NotificationChain msgs) {
    switch (featureID) {
    case DiffPackage.DIFF3_WAY__CHILDREN:
      // Reached when a contained child is moved away or removed from the other end; basicRemove
      // drops it from the list without triggering another inverse update.
      return ((InternalEList<?>) getChildren()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
    case DiffPackage.DIFF3_WAY__CHILDREN:
      return getChildren();
    case DiffPackage.DIFF3_WAY__LEFT_SIDE_DIFF:
      if (resolve) {
        return getLeftSideDiff();
      }
      return basicGetLeftSideDiff();
    case DiffPackage.DIFF3_WAY__RIGHT_SIDE_DIFF:
      if (resolve) {
        return getRightSideDiff();
      }
      return basicGetRightSideDiff();
    case DiffPackage.DIFF3_WAY__CONFLICTING_DIFFS:
      return getConflictingDiffs();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
    case DiffPackage.DIFF3_WAY__CHILDREN:
      // Clears and refills the existing list instead of assigning a new one, so a list returned by
      // an earlier getChildren call stays the live list.
      getChildren().clear();
      getChildren().addAll((Collection<? extends Diff3Way>) newValue);
      return;
    case DiffPackage.DIFF3_WAY__LEFT_SIDE_DIFF:
      setLeftSideDiff((Difference) newValue);
      return;
    case DiffPackage.DIFF3_WAY__RIGHT_SIDE_DIFF:
      setRightSideDiff((Difference) newValue);
      return;
    case DiffPackage.DIFF3_WAY__CONFLICTING_DIFFS:
      getConflictingDiffs().clear();
      getConflictingDiffs().addAll((Collection<? extends Diff3Way>) newValue);
      return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
    case DiffPackage.DIFF3_WAY__CHILDREN:
      getChildren().clear();
      return;
    case DiffPackage.DIFF3_WAY__LEFT_SIDE_DIFF:
      setLeftSideDiff((Difference) null);
      return;
    case DiffPackage.DIFF3_WAY__RIGHT_SIDE_DIFF:
      setRightSideDiff((Difference) null);
      return;
    case DiffPackage.DIFF3_WAY__CONFLICTING_DIFFS:
      getConflictingDiffs().clear();
      return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
    case DiffPackage.DIFF3_WAY__CHILDREN:
      // A list that was never created or is empty counts as unset.
      return children != null && !children.isEmpty();
    case DiffPackage.DIFF3_WAY__LEFT_SIDE_DIFF:
      return leftSideDiff != null;
    case DiffPackage.DIFF3_WAY__RIGHT_SIDE_DIFF:
      return rightSideDiff != null;
    case DiffPackage.DIFF3_WAY__CONFLICTING_DIFFS:
      return conflictingDiffs != null && !conflictingDiffs.isEmpty();
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString() {
    if (eIsProxy()) {
      return super.toString();
    }
    // Prints both sides separated by a line holding a slash; e.g. a left side printing "ADDED: X"
    // and a null right side give "ADDED: X\n/\nnull".
    StringBuffer result = new StringBuffer();
    result.append(getLeftSideDiff());
    result.append("\n/\n"); //$NON-NLS-1$
    result.append(getRightSideDiff());
    return result.toString();
  }

  /**
   * Exposes the contained children as the generic child list declared by DiffBase.
   */
  public List<? extends DiffBase> getChildDiffs() {
    return getChildren();
  }

  public boolean isChange() {
    // True when either side is a Change; e.g. a null left side and an AddedObject on the right
    // still count as a change.
    return getLeftSideDiff() instanceof Change || getRightSideDiff() instanceof Change;
  }

  public ModifiedProperty getModifiedProperty() {
    // When both sides are ModifiedProperty the left one wins; when neither is, the result is null.
    if (getLeftSideDiff() instanceof ModifiedProperty) {
      return (ModifiedProperty) getLeftSideDiff();
    }
    if (getRightSideDiff() instanceof ModifiedProperty) {
      return (ModifiedProperty) getRightSideDiff();
    }
    return null;
  }

  @Override
  public DiffGroup getGroup() {
    // Same left-first rule as getModifiedProperty, applied to groups.
    if (getLeftSideDiff() instanceof DiffGroup) {
      return (DiffGroup) getLeftSideDiff();
    }
    if (getRightSideDiff() instanceof DiffGroup) {
      return (DiffGroup) getRightSideDiff();
    }
    return null;
  }

  @Override
  public boolean isConflicting() {
    // Calling this creates the conflict list on demand if it does not exist yet.
    return !getConflictingDiffs().isEmpty();
  }

  @Override
  public ChangeMark getLeftChangeMark() {
    // Any side that is not a Change, including a null side, reports NONE; e.g. an AddedObjectImpl
    // on the left yields ADD.
    if (getLeftSideDiff() instanceof Change) {
      return ((Change) getLeftSideDiff()).getChangeMark();
    } else {
      return ChangeMark.NONE;
    }
  }

  @Override
  public ChangeMark getRightChangeMark() {
    if (getRightSideDiff() instanceof Change) {
      return ((Change) getRightSideDiff()).getChangeMark();
    } else {
      return ChangeMark.NONE;
    }
  }
}
