/*
 * Creates the objects and enumeration values of the validation model. create maps an EClass's
 * classifier ID (0 to 5) to the matching createX method. createFromString and convertToString
 * handle only data type 6, the ConstraintTypeType enumeration. init returns the factory registered
 * for ValidationPackage's namespace URI when there is one, and otherwise builds a new instance.
 */
package com.dratania.lsps.modeler.validation.impl;

import com.dratania.lsps.modeler.validation.Constraint;
import com.dratania.lsps.modeler.validation.ConstraintType;
import com.dratania.lsps.modeler.validation.ConstraintTypeType;
import com.dratania.lsps.modeler.validation.ConstraintTypes;
import com.dratania.lsps.modeler.validation.Constraints;
import com.dratania.lsps.modeler.validation.Tag;
import com.dratania.lsps.modeler.validation.Tags;
import com.dratania.lsps.modeler.validation.ValidationFactory;
import com.dratania.lsps.modeler.validation.ValidationPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class ValidationFactoryImpl extends EFactoryImpl implements ValidationFactory {
	public static ValidationFactory init() {
		try {
			// The factory is looked up by namespace URI in the global package registry, so callers
			// share the registered factory instead of creating their own.
			ValidationFactory theValidationFactory = (ValidationFactory) EPackage.Registry.INSTANCE.getEFactory(ValidationPackage.eNS_URI);
			if (theValidationFactory != null) {
				return theValidationFactory;
			}
		}
		catch (Exception exception) {
			// A failed lookup is logged and the code falls through to a new factory, so the lookup
			// itself never makes init throw.
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ValidationFactoryImpl();
	}

	public ValidationFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Classifier IDs 0 to 5 are the six classes; 6 is the enumeration data type, so create
		// rejects it along with any other ID.
		switch (eClass.getClassifierID()) {
			case 0: return createTag();
			case 1: return createTags();
			case 2: return createConstraintType();
			case 3: return createConstraintTypes();
			case 4: return createConstraint();
			case 5: return createConstraints();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case 6:
				return createConstraintTypeTypeFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case 6:
				return convertConstraintTypeTypeToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Tag createTag() {
		TagImpl tag = new TagImpl();
		return tag;
	}

	@Override
	public Tags createTags() {
		TagsImpl tags = new TagsImpl();
		return tags;
	}

	@Override
	public ConstraintType createConstraintType() {
		ConstraintTypeImpl constraintType = new ConstraintTypeImpl();
		return constraintType;
	}

	@Override
	public ConstraintTypes createConstraintTypes() {
		ConstraintTypesImpl constraintTypes = new ConstraintTypesImpl();
		return constraintTypes;
	}

	@Override
	public Constraint createConstraint() {
		ConstraintImpl constraint = new ConstraintImpl();
		return constraint;
	}

	@Override
	public Constraints createConstraints() {
		ConstraintsImpl constraints = new ConstraintsImpl();
		return constraints;
	}

	public ConstraintTypeType createConstraintTypeTypeFromString(EDataType eDataType, String initialValue) {
		// ConstraintTypeType.get returns null when no literal matches the string. That null is
		// turned into an IllegalArgumentException naming both the value and the data type.
		ConstraintTypeType result = ConstraintTypeType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertConstraintTypeTypeToString(EDataType eDataType, Object instanceValue) {
		// A null value stays null; any other value is written as its toString.
		return instanceValue == null ? null : instanceValue.toString();
	}

	@Override
	public ValidationPackage getValidationPackage() {
		// Casts the package this factory belongs to.
		return (ValidationPackage) getEPackage();
	}

} //ValidationFactoryImpl
