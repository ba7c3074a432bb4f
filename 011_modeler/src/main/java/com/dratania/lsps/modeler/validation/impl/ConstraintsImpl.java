package com.dratania.lsps.modeler.validation.impl;

import com.dratania.lsps.modeler.util.ModelUtil;
import com.dratania.lsps.modeler.validation.Constraint;
import com.dratania.lsps.modeler.validation.Constraints;
import com.dratania.lsps.modeler.validation.ValidationPackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Constraints</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dratania.lsps.modeler.validation.impl.ConstraintsImpl#getConstraints <em>Constraints</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class ConstraintsImpl extends EObjectImpl implements Constraints {

  /**
   * The cached value of the '{@link #getConstraints() <em>Constraints</em>}' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @see #getConstraints()
   * @generated
   * @ordered
   */
  protected EList<Constraint> constraints;

  protected ConstraintsImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    return ValidationPackage.Literals.CONSTRAINTS;
  }

  @Override
  public EList<Constraint> getConstraints() {
    if (constraints == null) {
      constraints = new EObjectContainmentEList<Constraint>(Constraint.class, this, 0);
    }
    return constraints;
  }

  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
    switch (featureID) {
      case 0:
        return ((InternalEList<?>)getConstraints()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case 0:
        return getConstraints();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case 0:
        getConstraints().clear();
        getConstraints().addAll((Collection<? extends Constraint>)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
      case 0:
        getConstraints().clear();
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case 0:
        return constraints != null && !constraints.isEmpty();
    }
    return super.eIsSet(featureID);
  }

  @Override
  public List<Constraint> getEnabledConstraints() {
    return ModelUtil.filterDisabled(getConstraints());
  }

} //ConstraintsImpl
