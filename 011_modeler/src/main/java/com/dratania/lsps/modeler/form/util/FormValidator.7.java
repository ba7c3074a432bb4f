package com.dratania.lsps.modeler.form.util;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.modeler.datatypes.GoParameter;
import com.dratania.lsps.modeler.form.FdBarChartFormItem;
import com.dratania.lsps.modeler.form.FdCollectionFormItem;
import com.dratania.lsps.modeler.form.FdIteratorRecordFormItem;
import com.dratania.lsps.modeler.form.FormDefinition;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NotEmptyValidator;
import com.dratania.lsps.modeler.form.NotValidator;
import com.dratania.lsps.modeler.form.OrValidator;
import com.dratania.lsps.modeler.form.RangeValidator;
import com.dratania.lsps.modeler.form.RegexpValidator;
import com.dratania.lsps.modeler.form.Validator;
import com.dratania.lsps.modeler.form.impl.FormDefinitionImpl;
import com.dratania.lsps.modeler.util.ModelUtil;
import com.dratania.lsps.modeler.util.ModelerDiagnostic;
import com.dratania.lsps.modeler.util.ValidationData;
import java.util.Map;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EObjectValidator;
import org.eclipse.emf.ecore.util.EcoreUtil;

@SuppressWarnings("nls")
public class FormValidator extends EObjectValidator {

	/**
	 * Validates the constraints of a '<em>Not Empty Validator</em>'.
	 * <!-- begin-user-doc -->
	 *
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public boolean validateNotEmptyValidator(NotEmptyValidator notEmptyValidator, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(notEmptyValidator, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(notEmptyValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(notEmptyValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(notEmptyValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(notEmptyValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(notEmptyValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(notEmptyValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(notEmptyValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(notEmptyValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validateValidator_ErrorMessage(notEmptyValidator, diagnostics, context);
		return result;
	}

	/**
	 * Validates the constraints of a '<em>Not Validator</em>'.
	 * <!-- begin-user-doc -->
	 *
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public boolean validateNotValidator(NotValidator notValidator, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(notValidator, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(notValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(notValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(notValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(notValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(notValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(notValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(notValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(notValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validateValidator_ErrorMessage(notValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validateNotValidator_Child(notValidator, diagnostics, context);
		return result;
	}

	/**
	 * Validates the Child constraint of '<em>Not Validator</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateNotValidator_Child(NotValidator validator,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		Validator child = validator.getChild();
		if (child == null || ModelUtil.isDisabledObject(child)) {
			if (diagnostics != null) {
				ValidationData data = new ValidationData(validator, FormPackage.Literals.NOT_VALIDATOR__CHILD);
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
					"A child validator is required", data));
			}
			return false;
		}
		return true;
	}

	/**
	 * Validates the constraints of a '<em>Or Validator</em>'.
	 * <!-- begin-user-doc -->
	 *
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public boolean validateOrValidator(OrValidator orValidator, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(orValidator, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(orValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(orValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(orValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(orValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(orValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(orValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(orValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(orValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validateValidator_ErrorMessage(orValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validateCompositeValidator_Children(orValidator, diagnostics, context);
		return result;
	}

	/**
	 * Validates the constraints of a '<em>Range Validator</em>'.
	 * <!-- begin-user-doc -->
	 *
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public boolean validateRangeValidator(RangeValidator rangeValidator, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(rangeValidator, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(rangeValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(rangeValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(rangeValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(rangeValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(rangeValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(rangeValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(rangeValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(rangeValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validateValidator_ErrorMessage(rangeValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validateRangeValidator_Minimum(rangeValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validateRangeValidator_MinExclusive(rangeValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validateRangeValidator_Maximum(rangeValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validateRangeValidator_MaxExclusive(rangeValidator, diagnostics, context);
		return result;
	}
	
	/**
	 * Validates the Minimum constraint of '<em>Range Validator</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateRangeValidator_Minimum(RangeValidator validator, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.RANGE_VALIDATOR__MINIMUM;
		return validateRequiredExpression(validator, feature, SimpleType.OBJECT.toString(),
				diagnostics, context, "Minimum is not specified");
	}
	
	/**
	 * Validates the MinExclusive constraint of '<em>Range Validator</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateRangeValidator_MinExclusive(RangeValidator validator, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.RANGE_VALIDATOR__MIN_EXCLUSIVE;
		return validateOptionalExpression(validator, feature, SimpleType.BOOLEAN.toString(), diagnostics, context);
	}

	/**
	 * Validates the Maximum constraint of '<em>Range Validator</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateRangeValidator_Maximum(RangeValidator validator, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.RANGE_VALIDATOR__MAXIMUM;
		return validateRequiredExpression(validator, feature, SimpleType.OBJECT.toString(),
				diagnostics, context, "Maximum is not specified");
	}

	/**
	 * Validates the MaxExclusive constraint of '<em>Range Validator</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateRangeValidator_MaxExclusive(RangeValidator validator, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.RANGE_VALIDATOR__MAX_EXCLUSIVE;
		return validateOptionalExpression(validator, feature, SimpleType.BOOLEAN.toString(), diagnostics, context); 
	}
	
	/**
	 * Validates the constraints of a '<em>Regexp Validator</em>'.
	 * <!-- begin-user-doc -->
	 *
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public boolean validateRegexpValidator(RegexpValidator regexpValidator, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(regexpValidator, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(regexpValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(regexpValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(regexpValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(regexpValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(regexpValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(regexpValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(regexpValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(regexpValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validateValidator_ErrorMessage(regexpValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validateRegexpValidator_Regexp(regexpValidator, diagnostics, context);
		return result;
	}

	/**
	 * Validates the Regexp constraint of '<em>Regexp Validator</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateRegexpValidator_Regexp(RegexpValidator validator, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.REGEXP_VALIDATOR__REGEXP;
		return validateRequiredExpression(validator, feature, SimpleType.STRING.toString(),
				diagnostics, context, "Regular expression is not specified");
	}
	
	/**
	 * Validates the constraints of a '<em>Validator</em>'.
	 * <!-- begin-user-doc -->
	 *
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public boolean validateValidator(Validator validator, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(validator, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(validator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(validator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(validator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(validator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(validator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(validator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(validator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(validator, diagnostics, context);
		if (result || diagnostics != null) result &= validateValidator_ErrorMessage(validator, diagnostics, context);
		return result;
	}

	/**
	 * Validates the ErrorMessage constraint of '<em>Validator</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateValidator_ErrorMessage(Validator validator, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.VALIDATOR__ERROR_MESSAGE;
		return validateOptionalExpression(validator, feature, SimpleType.STRING.toString(), diagnostics, context);
	}

	/**
	 * Validates the constraints of a '<em>Collection Form Item</em>'.
	 * <!-- begin-user-doc -->
	 *
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public boolean validateFdCollectionFormItem(FdCollectionFormItem fdCollectionFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdCollectionFormItem, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(fdCollectionFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(fdCollectionFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(fdCollectionFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(fdCollectionFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(fdCollectionFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(fdCollectionFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(fdCollectionFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(fdCollectionFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_Readonly(fdCollectionFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_RefreshItems(fdCollectionFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionType(fdCollectionFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionFields(fdCollectionFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_Label(fdCollectionFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_InitialValue(fdCollectionFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdEditFormItem_Id(fdCollectionFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdEditFormItem_HelpText(fdCollectionFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdEditFormItem_Result(fdCollectionFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdCollectionFormItem_Iterator(fdCollectionFormItem, diagnostics, context);
		return result;
	}

	/**
	 * Validates the Iterator constraint of '<em>Collection Form Item</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateFdCollectionFormItem_Iterator(FdCollectionFormItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.FD_COLLECTION_FORM_ITEM__ITERATOR;
		ValidationData data = new ValidationData(item, feature);
		String iterator = item.getIterator();
		if (iterator == null || iterator.trim().length() == 0) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
					"The iterator is not specified", data));
			}
			return false;
		}
		return validateUniqueIterator(iterator, item, diagnostics, data);
	}
	
	/**
	 * Check that the iterator's name is unique.
	 * Handles repeated collections and records.
	 * 
	 * @param iterator Iterator name
	 * @param item Collection item
	 * @param diagnostics Diagnostic chain
	 * @param data The data to be added to the diagnostic
	 * @return <code>true</code> if the iterator's name is unique
	 */
	private boolean validateUniqueIterator(String iterator, EObject item,
			DiagnosticChain diagnostics, ValidationData data) {
		FormDefinition form = getForm(item);
		// check parameters
		for (GoParameter param : form.getEnabledParameters()) {
			if (iterator.equals(param.getName())) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
							"Iterator '" + iterator + "' has the same name as the form parameter", data));
				}
				return false;
			}
		}
		// check all members of the form
		TreeIterator<EObject> it = form.eAllContents();
		while (it.hasNext()) {
			EObject object = it.next();
			if (ModelUtil.isDisabledObject(object)) {
				it.prune();
				continue;
			}
			// check ids
			String objectId = FormDefinitionImpl.getId(object);
			if (iterator.equals(objectId)) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
							"Iterator '" + iterator + "' has the same name as ID of a form item", data));
				}
				return false;
			}
			// check iterators of enclosing collections and records
			if (object == item) {
				continue;
			}
			if (EcoreUtil.isAncestor(object, item) || EcoreUtil.isAncestor(item, object)) {
				String otherIt = null;
				if (object instanceof FdCollectionFormItem) {
					otherIt = ((FdCollectionFormItem)object).getIterator();
				}
				else if (object instanceof FdIteratorRecordFormItem) {
					otherIt = ((FdIteratorRecordFormItem)object).getIterator();
				}
				if (iterator.equals(otherIt)) {
					if (diagnostics != null) {
						diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
								"Duplicate iterator '" + iterator + "'", data));
					}
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Validates the constraints of a '<em>Bar Chart Form Item</em>'.
	 * <!-- begin-user-doc -->
	 *
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public boolean validateFdBarChartFormItem(FdBarChartFormItem fdBarChartFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdBarChartFormItem, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(fdBarChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(fdBarChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(fdBarChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(fdBarChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(fdBarChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(fdBarChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(fdBarChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(fdBarChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_Readonly(fdBarChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_RefreshItems(fdBarChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionType(fdBarChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionFields(fdBarChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_Label(fdBarChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_InitialValue(fdBarChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdBarChartFormItem_Series(fdBarChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdBarChartFormItem_Categories(fdBarChartFormItem, diagnostics, context);
		return result;
	}
	
	/**
	 * Validates the Series constraint of '<em>Bar Chart Form Item</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateFdBarChartFormItem_Series(FdBarChartFormItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.FD_BAR_CHART_FORM_ITEM__SERIES_EXPRESSION;
		return validateRequiredExpression(item, feature, "Map<Object, human::DataSeries>",
				diagnostics, context, "The series expression is not specified");
	}
	
	/**
	 * Validates the Categories constraint of '<em>Bar Chart Form Item</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateFdBarChartFormItem_Categories(FdBarChartFormItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.FD_BAR_CHART_FORM_ITEM__CATEGORIES_EXPRESSION;
		return validateRequiredExpression(item, feature, "Map<Object, String>",
				diagnostics, context, "The categories are not specified");
	}
}
