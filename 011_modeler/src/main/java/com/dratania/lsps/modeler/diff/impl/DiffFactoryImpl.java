/*
 * Builds diff nodes for EMF. The create method dispatches on a classifier ID to the typed creation
 * methods, and the string conversions turn ChangeMark and CopyStatus values to and from their
 * literals while EStructuralFeature values go to the base factory. init prefers a factory already
 * registered under the package namespace URI and builds a new one only when none is found or the
 * lookup fails.
 */
package com.dratania.lsps.modeler.diff.impl;

import com.dratania.lsps.modeler.diff.AddedObject;
import com.dratania.lsps.modeler.diff.ChangeMark;
import com.dratania.lsps.modeler.diff.CopyStatus;
import com.dratania.lsps.modeler.diff.Diff3Way;
import com.dratania.lsps.modeler.diff.DiffFactory;
import com.dratania.lsps.modeler.diff.DiffGroup;
import com.dratania.lsps.modeler.diff.DiffPackage;
import com.dratania.lsps.modeler.diff.ModifiedOrder;
import com.dratania.lsps.modeler.diff.ModifiedProperty;
import com.dratania.lsps.modeler.diff.RemovedObject;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class DiffFactoryImpl extends EFactoryImpl implements DiffFactory {
	/**
	 * A failed lookup is logged, and so is a registered factory of another type, whose cast throws
	 * inside the try; either way a fresh instance is returned, so callers always receive a
	 * non-null factory.
	 */
	public static DiffFactory init() {
		try {
			DiffFactory theDiffFactory = (DiffFactory) EPackage.Registry.INSTANCE.getEFactory(DiffPackage.eNS_URI);
			if (theDiffFactory != null) {
				return theDiffFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new DiffFactoryImpl();
	}

	public DiffFactoryImpl() {
		super();
	}

	/**
	 * Classifier IDs 0, 1, 3, 4, 6 and 7 map to instantiable classes; any other ID, such as 2, 5
	 * or 8, ends in IllegalArgumentException.
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case 0: return createAddedObject();
			case 1: return createDiffGroup();
			case 3: return createModifiedProperty();
			case 4: return createRemovedObject();
			case 6: return createModifiedOrder();
			case 7: return createDiff3Way();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Only data type IDs 9, 10 and 11 are handled, the same three that convertToString accepts;
	 * every other ID throws IllegalArgumentException.
	 */
	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case 9:
				return createChangeMarkFromString(eDataType, initialValue);
			case 10:
				return createCopyStatusFromString(eDataType, initialValue);
			case 11:
				return createEStructuralFeatureFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case 9:
				return convertChangeMarkToString(eDataType, instanceValue);
			case 10:
				return convertCopyStatusToString(eDataType, instanceValue);
			case 11:
				return convertEStructuralFeatureToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public AddedObject createAddedObject() {
		AddedObjectImpl addedObject = new AddedObjectImpl();
		return addedObject;
	}

	@Override
	public DiffGroup createDiffGroup() {
		DiffGroupImpl diffGroup = new DiffGroupImpl();
		return diffGroup;
	}

	@Override
	public ModifiedProperty createModifiedProperty() {
		ModifiedPropertyImpl modifiedProperty = new ModifiedPropertyImpl();
		return modifiedProperty;
	}

	@Override
	public RemovedObject createRemovedObject() {
		RemovedObjectImpl removedObject = new RemovedObjectImpl();
		return removedObject;
	}

	@Override
	public ModifiedOrder createModifiedOrder() {
		ModifiedOrderImpl modifiedOrder = new ModifiedOrderImpl();
		return modifiedOrder;
	}

	@Override
	public Diff3Way createDiff3Way() {
		Diff3WayImpl diff3Way = new Diff3WayImpl();
		return diff3Way;
	}

	/**
	 * ChangeMark.get returns null for an unknown literal, and that null becomes an
	 * IllegalArgumentException naming both the value and the data type.
	 */
	public ChangeMark createChangeMarkFromString(EDataType eDataType, String initialValue) {
		ChangeMark result = ChangeMark.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertChangeMarkToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Example: "LEFT_TO_RIGHT" yields LEFT_TO_RIGHT, while "left_to_right" or null finds no exact
	 * match in CopyStatus.get and throws.
	 */
	public CopyStatus createCopyStatusFromString(EDataType eDataType, String initialValue) {
		CopyStatus result = CopyStatus.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * Null stays null; otherwise toString yields the literal, so feeding the result back to
	 * createCopyStatusFromString returns the same constant.
	 */
	public String convertCopyStatusToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * EStructuralFeature values get no custom parsing here; the handling of the base EFactoryImpl
	 * is used instead.
	 */
	public Object createEStructuralFeatureFromString(EDataType eDataType, String initialValue) {
		return super.createFromString(eDataType, initialValue);
	}

	public String convertEStructuralFeatureToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	@Override
	public DiffPackage getDiffPackage() {
		return (DiffPackage) getEPackage();
	}

} //DiffFactoryImpl
