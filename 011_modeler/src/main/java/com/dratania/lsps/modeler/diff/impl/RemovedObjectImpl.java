package com.dratania.lsps.modeler.diff.impl;

import com.dratania.lsps.modeler.diff.Change;
import com.dratania.lsps.modeler.diff.ChangeMark;
import com.dratania.lsps.modeler.diff.DiffPackage;
import com.dratania.lsps.modeler.diff.ModifiedProperty;
import com.dratania.lsps.modeler.diff.RemovedObject;

import org.eclipse.emf.ecore.EClass;

/**
 * @generated
 */
public class RemovedObjectImpl extends ChangeImpl implements RemovedObject {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected RemovedObjectImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DiffPackage.Literals.REMOVED_OBJECT;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		return "REMOVED: " + getModelObject();
	}

	@Override
	public Change getInverted() {
		AddedObjectImpl change = new AddedObjectImpl();
		change.setModelObject(getModelObject());
		change.setLeftSideObject(getRightSideObject());
		change.setRightSideObject(getLeftSideObject());
		return change;
	}

	@Override
	public ChangeMark getChangeMark() {
		return ChangeMark.DEL;
	}

	@Override
	public ModifiedProperty getModifiedProperty() {
		return null;
	}

} //RemovedObjectImpl
