package com.dratania.lsps.modeler.validation.impl;

import com.dratania.lsps.modeler.util.ModelUtil;
import com.dratania.lsps.modeler.validation.ConstraintType;
import com.dratania.lsps.modeler.validation.ConstraintTypes;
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
 * An implementation of the model object '<em><b>Constraint Types</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dratania.lsps.modeler.validation.impl.ConstraintTypesImpl#getConstraintTypes <em>Constraint Types</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class ConstraintTypesImpl extends EObjectImpl implements ConstraintTypes {

  /**
   * The cached value of the '{@link #getConstraintTypes() <em>Constraint Types</em>}' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @see #getConstraintTypes()
   * @generated
   * @ordered
   */
  protected EList<ConstraintType> constraintTypes;

  protected ConstraintTypesImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    return ValidationPackage.Literals.CONSTRAINT_TYPES;
  }

  @Override
  public EList<ConstraintType> getConstraintTypes() {
    if (constraintTypes == null) {
      constraintTypes = new EObjectContainmentEList<ConstraintType>(ConstraintType.class, this, 0);
    }
    return constraintTypes;
  }

  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
    switch (featureID) {
      case 0:
        return ((InternalEList<?>)getConstraintTypes()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case 0:
        return getConstraintTypes();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case 0:
        getConstraintTypes().clear();
        getConstraintTypes().addAll((Collection<? extends ConstraintType>)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
      case 0:
        getConstraintTypes().clear();
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case 0:
        return constraintTypes != null && !constraintTypes.isEmpty();
    }
    return super.eIsSet(featureID);
  }

  @Override
  public List<ConstraintType> getEnabledConstraintTypes() {
    return ModelUtil.filterDisabled(getConstraintTypes());
  }

} //ConstraintTypesImpl
