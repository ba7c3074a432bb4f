package com.dratania.lsps.modeler.tasklib.util;

import com.dratania.lsps.modeler.common.CommonPackage;
import com.dratania.lsps.modeler.common.util.CommonValidator;
import com.dratania.lsps.modeler.module.NamespaceContext;
import com.dratania.lsps.modeler.tasklib.TaskLibrary;
import com.dratania.lsps.modeler.tasklib.TaskType;
import com.dratania.lsps.modeler.tasklib.TasklibPackage;
import com.dratania.lsps.modeler.util.Helper;
import com.dratania.lsps.modeler.util.ModelUtil;
import com.dratania.lsps.modeler.util.ModelerDiagnostic;
import com.dratania.lsps.modeler.util.ValidationData;
import com.dratania.lsps.modeler.util.ValidatorContextProvider;

import java.util.Collection;
import java.util.Map;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.EObjectValidator;

/**
 * <!-- begin-user-doc -->
 * The <b>Validator</b> for the model.
 * <!-- end-user-doc -->
 * @see com.dratania.lsps.modeler.tasklib.TasklibPackage
 * @generated
 */
public class TasklibValidator extends EObjectValidator {

	/**
	 * The shared validator instance.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final TasklibValidator INSTANCE = new TasklibValidator();

	/**
	 * A constant for the {@link org.eclipse.emf.common.util.Diagnostic#getSource() source} of diagnostic {@link org.eclipse.emf.common.util.Diagnostic#getCode() codes} from this package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.common.util.Diagnostic#getSource()
	 * @see org.eclipse.emf.common.util.Diagnostic#getCode()
	 * @generated
	 */
	public static final String DIAGNOSTIC_SOURCE = "com.dratania.lsps.modeler.tasklib";

	/**
	 * A constant with a fixed name that can be used as the base value for additional hand written constants.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final int GENERATED_DIAGNOSTIC_CODE_COUNT = 0;

	/**
	 * A constant with a fixed name that can be used as the base value for additional hand written constants in a derived class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static final int DIAGNOSTIC_CODE_COUNT = GENERATED_DIAGNOSTIC_CODE_COUNT;

	/**
	 * Validator for invocation in Java code
	 */
	protected CommonValidator commonValidator = CommonValidator.INSTANCE;

	private ValidatorContextProvider getContextCache(Map<Object, Object> context) {
		return (ValidatorContextProvider)context.get(ValidatorContextProvider.CONTEXT_KEY);
	}

	private NamespaceContext getNamespaceContext(Map<Object, Object> context) {
		return getContextCache(context).getNamespaceContext(null, null);
	}

	/**
	 * Creates an instance of the validator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public TasklibValidator() {
		super();
	}

	/**
	 * Returns the package of this validator switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package.
	 * @generated
	 */
	@Override
	protected EPackage getEPackage() {
		return TasklibPackage.eINSTANCE;
	}

	/**
	 * Skips disabled objects; validates all others as usual.
	 */
	@Override
	public boolean validate(EClass eClass, EObject eObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (ModelUtil.isDisabledObject(eObject)) return true; // Do not validate disabled object
		return super.validate(eClass, eObject, diagnostics, context);
	}

	/**
	 * Calls <code>validateXXX</code> for the corresponding classifier of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected boolean validate(int classifierID, Object value, DiagnosticChain diagnostics, Map<Object, Object> context) {
		switch (classifierID) {
			case 0:
				return validateTaskType((TaskType)value, diagnostics, context);
			case 1:
				return validateTaskLibrary((TaskLibrary)value, diagnostics, context);
			default:
				return true;
		}
	}

	/**
	 * Validates the constraints of '<em>Type</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateTaskType(TaskType taskType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(taskType, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(taskType, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(taskType, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(taskType, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(taskType, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(taskType, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(taskType, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(taskType, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(taskType, diagnostics, context);
		if (result || diagnostics != null) result &= commonValidator.validateMetadataAware_UniqueMetadataName(taskType, diagnostics, context);
		if (result || diagnostics != null) result &= commonValidator.validateNamedElement_IdentifierLikeName(taskType, diagnostics, context);
		if (result || diagnostics != null) result &= validateTaskType_UniqueName(taskType, diagnostics, context);
		
		return result;
	}

	/**
	 * Validates that the name of '<em>Type</em>' is unique among the local task types.
	 */
	public boolean validateTaskType_UniqueName(TaskType taskType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		String name = taskType.getName();
		if (name == null || name.trim().length() == 0) return true;
		
		NamespaceContext nc = getNamespaceContext(context);
		Collection<TaskType> localTypes = nc.getLocalTaskTypes();
		int count = 0;
		for (TaskType t : localTypes) {
			if (name.equals(t.getName())) if (++count > 1) break;
		}
		
		if (count > 1) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(
						Diagnostic.ERROR,
						"Duplicate task type '" + name + "'.",
						new ValidationData(taskType, CommonPackage.Literals.NAMED_ELEMENT__NAME)
				));
			}
			return false;
		}
		return true;
	}

	/**
	 * Validates the default constraints of '<em>Library</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateTaskLibrary(TaskLibrary taskLibrary, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(taskLibrary, diagnostics, context);
	}

	/**
	 * Returns the resource locator that will be used to fetch messages for this validator's diagnostics.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the resource locator.
	 * @generated
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return super.getResourceLocator();
	}

	/**
	 * Delegates UniqueID validation to {@link Helper#validateUniqueID}.
	 */
	@Override
	public boolean validate_UniqueID(EObject eObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return Helper.validateUniqueID(eObject, diagnostics);
	}
}
