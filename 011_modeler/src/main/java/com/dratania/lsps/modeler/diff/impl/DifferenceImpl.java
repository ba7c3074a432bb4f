package com.dratania.lsps.modeler.diff.impl;

import com.dratania.lsps.modeler.diff.DiffBase;
import com.dratania.lsps.modeler.diff.DiffPackage;
import com.dratania.lsps.modeler.diff.Difference;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * @generated
 */
public abstract class DifferenceImpl extends DiffBaseImpl implements Difference {
	/**
	 * The default value of the '{@link #getDiffCount() <em>Diff Count</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDiffCount()
	 * @generated
	 * @ordered
	 */
	protected static final int DIFF_COUNT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getDiffCount() <em>Diff Count</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDiffCount()
	 * @generated
	 * @ordered
	 */
	protected int diffCount = DIFF_COUNT_EDEFAULT;

	/**
	 * The cached value of the '{@link #getChildren() <em>Children</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getChildren()
	 * @generated
	 * @ordered
	 */
	protected EList<Difference> children;

	/**
	 * The cached value of the '{@link #getModelObject() <em>Model Object</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getModelObject()
	 * @generated
	 * @ordered
	 */
	protected EObject modelObject;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected DifferenceImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DiffPackage.Literals.DIFFERENCE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getDiffCount() {
		return diffCount;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDiffCount(int newDiffCount) {
		int oldDiffCount = diffCount;
		diffCount = newDiffCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DiffPackage.DIFFERENCE__DIFF_COUNT, oldDiffCount, diffCount));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<Difference> getChildren() {
		if (children == null) {
			children = new EObjectContainmentEList<Difference>(Difference.class, this, DiffPackage.DIFFERENCE__CHILDREN);
		}
		return children;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EObject getModelObject() {
		if (modelObject != null && modelObject.eIsProxy()) {
			InternalEObject oldModelObject = (InternalEObject)modelObject;
			modelObject = eResolveProxy(oldModelObject);
			if (modelObject != oldModelObject) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, DiffPackage.DIFFERENCE__MODEL_OBJECT, oldModelObject, modelObject));
			}
		}
		return modelObject;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EObject basicGetModelObject() {
		return modelObject;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setModelObject(EObject newModelObject) {
		EObject oldModelObject = modelObject;
		modelObject = newModelObject;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DiffPackage.DIFFERENCE__MODEL_OBJECT, oldModelObject, modelObject));
	}

	public EObject getObject() {
		return getModelObject();
	}

	public void setObject(EObject newObject) {
		setModelObject(newObject);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DiffPackage.DIFFERENCE__CHILDREN:
				return ((InternalEList<?>)getChildren()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DiffPackage.DIFFERENCE__DIFF_COUNT:
				return getDiffCount();
			case DiffPackage.DIFFERENCE__CHILDREN:
				return getChildren();
			case DiffPackage.DIFFERENCE__MODEL_OBJECT:
				if (resolve) return getModelObject();
				return basicGetModelObject();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DiffPackage.DIFFERENCE__DIFF_COUNT:
				setDiffCount((Integer)newValue);
				return;
			case DiffPackage.DIFFERENCE__CHILDREN:
				getChildren().clear();
				getChildren().addAll((Collection<? extends Difference>)newValue);
				return;
			case DiffPackage.DIFFERENCE__MODEL_OBJECT:
				setModelObject((EObject)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DiffPackage.DIFFERENCE__DIFF_COUNT:
				setDiffCount(DIFF_COUNT_EDEFAULT);
				return;
			case DiffPackage.DIFFERENCE__CHILDREN:
				getChildren().clear();
				return;
			case DiffPackage.DIFFERENCE__MODEL_OBJECT:
				setModelObject((EObject)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DiffPackage.DIFFERENCE__DIFF_COUNT:
				return diffCount != DIFF_COUNT_EDEFAULT;
			case DiffPackage.DIFFERENCE__CHILDREN:
				return children != null && !children.isEmpty();
			case DiffPackage.DIFFERENCE__MODEL_OBJECT:
				return modelObject != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (diffCount: ");
		result.append(diffCount);
		result.append(')');
		return result.toString();
	}

	public List<? extends DiffBase> getChildDiffs() {
		return getChildren();
	}

} //DifferenceImpl
