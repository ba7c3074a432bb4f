package com.dratania.lsps.modeler.diff.impl;

import com.dratania.lsps.modeler.diff.Change;
import com.dratania.lsps.modeler.diff.ChangeMark;
import com.dratania.lsps.modeler.diff.DiffPackage;
import com.dratania.lsps.modeler.diff.ModifiedProperty;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * @generated
 */
public class ModifiedPropertyImpl extends ChangeImpl implements ModifiedProperty {
	/**
	 * The default value of the '{@link #getOldValue() <em>Old Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOldValue()
	 * @generated
	 * @ordered
	 */
	protected static final Object OLD_VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getOldValue() <em>Old Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOldValue()
	 * @generated
	 * @ordered
	 */
	protected Object oldValue = OLD_VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #getNewValue() <em>New Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNewValue()
	 * @generated
	 * @ordered
	 */
	protected static final Object NEW_VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNewValue() <em>New Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNewValue()
	 * @generated
	 * @ordered
	 */
	protected Object newValue = NEW_VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #getPropertyName() <em>Property Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPropertyName()
	 * @generated
	 * @ordered
	 */
	protected static final String PROPERTY_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPropertyName() <em>Property Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPropertyName()
	 * @generated
	 * @ordered
	 */
	protected String propertyName = PROPERTY_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getPropertyObject() <em>Property Object</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPropertyObject()
	 * @generated
	 * @ordered
	 */
	protected static final EStructuralFeature PROPERTY_OBJECT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPropertyObject() <em>Property Object</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPropertyObject()
	 * @generated
	 * @ordered
	 */
	protected EStructuralFeature propertyObject = PROPERTY_OBJECT_EDEFAULT;

	/**
	 * The default value of the '{@link #isUnboxed() <em>Unboxed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isUnboxed()
	 * @generated
	 * @ordered
	 */
	protected static final boolean UNBOXED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isUnboxed() <em>Unboxed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isUnboxed()
	 * @generated
	 * @ordered
	 */
	protected boolean unboxed = UNBOXED_EDEFAULT;

	/**
	 * The default value of the '{@link #isModified() <em>Modified</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isModified()
	 * @generated
	 * @ordered
	 */
	protected static final boolean MODIFIED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isModified() <em>Modified</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isModified()
	 * @generated
	 * @ordered
	 */
	protected boolean modified = MODIFIED_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ModifiedPropertyImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DiffPackage.Literals.MODIFIED_PROPERTY;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object getOldValue() {
		return oldValue;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setOldValue(Object newOldValue) {
		Object oldOldValue = oldValue;
		oldValue = newOldValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DiffPackage.MODIFIED_PROPERTY__OLD_VALUE, oldOldValue, oldValue));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object getNewValue() {
		return newValue;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setNewValue(Object newNewValue) {
		Object oldNewValue = newValue;
		newValue = newNewValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DiffPackage.MODIFIED_PROPERTY__NEW_VALUE, oldNewValue, newValue));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getPropertyName() {
		return propertyName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setPropertyName(String newPropertyName) {
		String oldPropertyName = propertyName;
		propertyName = newPropertyName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DiffPackage.MODIFIED_PROPERTY__PROPERTY_NAME, oldPropertyName, propertyName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EStructuralFeature getPropertyObject() {
		return propertyObject;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setPropertyObject(EStructuralFeature newPropertyObject) {
		EStructuralFeature oldPropertyObject = propertyObject;
		propertyObject = newPropertyObject;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DiffPackage.MODIFIED_PROPERTY__PROPERTY_OBJECT, oldPropertyObject, propertyObject));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isUnboxed() {
		return unboxed;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setUnboxed(boolean newUnboxed) {
		boolean oldUnboxed = unboxed;
		unboxed = newUnboxed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DiffPackage.MODIFIED_PROPERTY__UNBOXED, oldUnboxed, unboxed));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isModified() {
		return modified;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setModified(boolean newModified) {
		boolean oldModified = modified;
		modified = newModified;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DiffPackage.MODIFIED_PROPERTY__MODIFIED, oldModified, modified));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DiffPackage.MODIFIED_PROPERTY__OLD_VALUE:
				return getOldValue();
			case DiffPackage.MODIFIED_PROPERTY__NEW_VALUE:
				return getNewValue();
			case DiffPackage.MODIFIED_PROPERTY__PROPERTY_NAME:
				return getPropertyName();
			case DiffPackage.MODIFIED_PROPERTY__PROPERTY_OBJECT:
				return getPropertyObject();
			case DiffPackage.MODIFIED_PROPERTY__UNBOXED:
				return isUnboxed();
			case DiffPackage.MODIFIED_PROPERTY__MODIFIED:
				return isModified();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DiffPackage.MODIFIED_PROPERTY__OLD_VALUE:
				setOldValue(newValue);
				return;
			case DiffPackage.MODIFIED_PROPERTY__NEW_VALUE:
				setNewValue(newValue);
				return;
			case DiffPackage.MODIFIED_PROPERTY__PROPERTY_NAME:
				setPropertyName((String)newValue);
				return;
			case DiffPackage.MODIFIED_PROPERTY__PROPERTY_OBJECT:
				setPropertyObject((EStructuralFeature)newValue);
				return;
			case DiffPackage.MODIFIED_PROPERTY__UNBOXED:
				setUnboxed((Boolean)newValue);
				return;
			case DiffPackage.MODIFIED_PROPERTY__MODIFIED:
				setModified((Boolean)newValue);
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
			case DiffPackage.MODIFIED_PROPERTY__OLD_VALUE:
				setOldValue(OLD_VALUE_EDEFAULT);
				return;
			case DiffPackage.MODIFIED_PROPERTY__NEW_VALUE:
				setNewValue(NEW_VALUE_EDEFAULT);
				return;
			case DiffPackage.MODIFIED_PROPERTY__PROPERTY_NAME:
				setPropertyName(PROPERTY_NAME_EDEFAULT);
				return;
			case DiffPackage.MODIFIED_PROPERTY__PROPERTY_OBJECT:
				setPropertyObject(PROPERTY_OBJECT_EDEFAULT);
				return;
			case DiffPackage.MODIFIED_PROPERTY__UNBOXED:
				setUnboxed(UNBOXED_EDEFAULT);
				return;
			case DiffPackage.MODIFIED_PROPERTY__MODIFIED:
				setModified(MODIFIED_EDEFAULT);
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
			case DiffPackage.MODIFIED_PROPERTY__OLD_VALUE:
				return OLD_VALUE_EDEFAULT == null ? oldValue != null : !OLD_VALUE_EDEFAULT.equals(oldValue);
			case DiffPackage.MODIFIED_PROPERTY__NEW_VALUE:
				return NEW_VALUE_EDEFAULT == null ? newValue != null : !NEW_VALUE_EDEFAULT.equals(newValue);
			case DiffPackage.MODIFIED_PROPERTY__PROPERTY_NAME:
				return PROPERTY_NAME_EDEFAULT == null ? propertyName != null : !PROPERTY_NAME_EDEFAULT.equals(propertyName);
			case DiffPackage.MODIFIED_PROPERTY__PROPERTY_OBJECT:
				return PROPERTY_OBJECT_EDEFAULT == null ? propertyObject != null : !PROPERTY_OBJECT_EDEFAULT.equals(propertyObject);
			case DiffPackage.MODIFIED_PROPERTY__UNBOXED:
				return unboxed != UNBOXED_EDEFAULT;
			case DiffPackage.MODIFIED_PROPERTY__MODIFIED:
				return modified != MODIFIED_EDEFAULT;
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

		return "MODIFIED (" + propertyName + "): " + getModelObject();
	}

	@Override
	public Change getInverted() {
		ModifiedPropertyImpl m = new ModifiedPropertyImpl();
		m.setModelObject(getModelObject());
		m.setLeftSideObject(getRightSideObject());
		m.setRightSideObject(getLeftSideObject());
		m.setModified(isModified());
		m.setNewValue(getOldValue());
		m.setOldValue(getNewValue());
		m.setPropertyName(getPropertyName());
		m.setPropertyObject(getPropertyObject());
		m.setUnboxed(isUnboxed());
		return m;
	}

	@Override
	public ChangeMark getChangeMark() {
		return ChangeMark.MOD;
	}

	@Override
	public ModifiedProperty getModifiedProperty() {
		return this;
	}

} //ModifiedPropertyImpl
