/*
 * Represents a change that adds a model object. It reports the ADD mark and has no modified
 * property. getInverted turns it into a removal of the same model object, with the left and right
 * side objects swapped.
 */
package com.dratania.lsps.modeler.diff.impl;

import com.dratania.lsps.modeler.diff.AddedObject;
import com.dratania.lsps.modeler.diff.Change;
import com.dratania.lsps.modeler.diff.ChangeMark;
import com.dratania.lsps.modeler.diff.DiffPackage;
import com.dratania.lsps.modeler.diff.ModifiedProperty;

import org.eclipse.emf.ecore.EClass;

/**
 * <p>
 * An implementation of the model object '<em><b>Added Object</b></em>'.
 * </p>
 */
public class AddedObjectImpl extends ChangeImpl implements AddedObject {

  protected AddedObjectImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    return DiffPackage.Literals.ADDED_OBJECT;
  }

  @Override
  public String toString() {
    if (eIsProxy()) {
      return super.toString();
    }
    return "ADDED: " + getModelObject();
  }

  @Override
  public Change getInverted() {
    RemovedObjectImpl result = new RemovedObjectImpl();
    result.setModelObject(getModelObject());
    // The sides are crossed: the inverse's left side object is this change's right side object,
    // and its right side object is this change's left one.
    result.setLeftSideObject(getRightSideObject());
    result.setRightSideObject(getLeftSideObject());
    return result;
  }

  @Override
  public ChangeMark getChangeMark() {
    return ChangeMark.ADD;
  }

  @Override
  public ModifiedProperty getModifiedProperty() {
    // An addition carries no single property change, so Diff3WayImpl.getModifiedProperty never
    // picks this side.
    return null;
  }
}
