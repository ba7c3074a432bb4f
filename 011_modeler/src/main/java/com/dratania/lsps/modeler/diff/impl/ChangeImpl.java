/*
 * Abstract base for single differences that count as changes: isChange is always true and getGroup
 * is final and always null, so no subclass can report a group.
 */
package com.dratania.lsps.modeler.diff.impl;

import com.dratania.lsps.modeler.diff.Change;
import com.dratania.lsps.modeler.diff.DiffGroup;
import com.dratania.lsps.modeler.diff.DiffPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <p>
 * An implementation of the model object '<em><b>Change</b></em>'.
 * </p>
 */
public abstract class ChangeImpl extends DifferenceImpl implements Change {

  protected ChangeImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    return DiffPackage.Literals.CHANGE;
  }

  @Override
  public boolean isChange() {
    return true;
  }

  @Override
  public final DiffGroup getGroup() {
    return null;
  }
}
