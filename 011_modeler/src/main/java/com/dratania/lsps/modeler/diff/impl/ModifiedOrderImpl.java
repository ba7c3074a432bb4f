package com.dratania.lsps.modeler.diff.impl;

import com.dratania.lsps.modeler.common.CommonPackage;
import com.dratania.lsps.modeler.common.NamedElement;
import com.dratania.lsps.modeler.diff.Change;
import com.dratania.lsps.modeler.diff.DiffPackage;
import com.dratania.lsps.modeler.diff.ModifiedOrder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EDataTypeEList;

/**
 * @generated
 */
public class ModifiedOrderImpl extends ModifiedPropertyImpl implements ModifiedOrder {
	/**
	 * The cached value of the '{@link #getOldNames() <em>Old Names</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOldNames()
	 * @generated
	 * @ordered
	 */
	protected EList<String> oldNames;

	/**
	 * The cached value of the '{@link #getNewNames() <em>New Names</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNewNames()
	 * @generated
	 * @ordered
	 */
	protected EList<String> newNames;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ModifiedOrderImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DiffPackage.Literals.MODIFIED_ORDER;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<String> getOldNames() {
		if (oldNames == null) {
			oldNames = new EDataTypeEList<String>(String.class, this, DiffPackage.MODIFIED_ORDER__OLD_NAMES);
		}
		return oldNames;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<String> getNewNames() {
		if (newNames == null) {
			newNames = new EDataTypeEList<String>(String.class, this, DiffPackage.MODIFIED_ORDER__NEW_NAMES);
		}
		return newNames;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DiffPackage.MODIFIED_ORDER__OLD_NAMES:
				return getOldNames();
			case DiffPackage.MODIFIED_ORDER__NEW_NAMES:
				return getNewNames();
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
			case DiffPackage.MODIFIED_ORDER__OLD_NAMES:
				getOldNames().clear();
				getOldNames().addAll((Collection<? extends String>)newValue);
				return;
			case DiffPackage.MODIFIED_ORDER__NEW_NAMES:
				getNewNames().clear();
				getNewNames().addAll((Collection<? extends String>)newValue);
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
			case DiffPackage.MODIFIED_ORDER__OLD_NAMES:
				getOldNames().clear();
				return;
			case DiffPackage.MODIFIED_ORDER__NEW_NAMES:
				getNewNames().clear();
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
			case DiffPackage.MODIFIED_ORDER__OLD_NAMES:
				return oldNames != null && !oldNames.isEmpty();
			case DiffPackage.MODIFIED_ORDER__NEW_NAMES:
				return newNames != null && !newNames.isEmpty();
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
		result.append(" (oldNames: ");
		result.append(oldNames);
		result.append(", newNames: ");
		result.append(newNames);
		result.append(')');
		return result.toString();
	}

	@Override
	public Change getInverted() {
		ModifiedOrderImpl m = new ModifiedOrderImpl();
		m.setModelObject(getModelObject());
		m.setLeftSideObject(getRightSideObject());
		m.setRightSideObject(getLeftSideObject());
		m.setModified(isModified());
		m.setNewValue(getOldValue());
		m.setOldValue(getNewValue());
		m.setPropertyName(getPropertyName());
		m.setPropertyObject(getPropertyObject());
		m.setUnboxed(isUnboxed());
		m.getOldNames().addAll(getNewNames());
		m.getNewNames().addAll(getOldNames());
		return m;
	}

	/**
	 * Creates a Java list of object names according to a feature of its containing object.
	 * @param object containing NamedElement objects
	 * @param feature many-valued feature whose type is a NamedElement subtype
	 * @return list of names
	 * @throws IllegalArgumentException if feature is invalid
	 */
	public static List<String> getOrdering(EObject object, EStructuralFeature feature) {
		if (!feature.isMany()) {
			throw new IllegalArgumentException("invalid feature: isMany() must be true");
		}

		if (!CommonPackage.Literals.NAMED_ELEMENT.isSuperTypeOf((EClass)feature.getEType())) {
			throw new IllegalArgumentException("invalid feature, type must subclass NamedElement");
		}

		List<? extends NamedElement> elements = (List<? extends NamedElement>)object.eGet(feature);
		List<String> names = new ArrayList<String>();

		for (NamedElement child : elements) {
			names.add(child.getName());
		}

		return names;
	}

} //ModifiedOrderImpl
