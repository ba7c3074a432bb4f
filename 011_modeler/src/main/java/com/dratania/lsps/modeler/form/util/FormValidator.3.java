package com.dratania.lsps.modeler.form.util;
import com.dratania.lsps.lang.type.ClosureType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.modeler.datatypes.GoParameter;
import com.dratania.lsps.modeler.form.AndValidator;
import com.dratania.lsps.modeler.form.ClosureValidator;
import com.dratania.lsps.modeler.form.CompositeValidator;
import com.dratania.lsps.modeler.form.FdCheckboxFormItem;
import com.dratania.lsps.modeler.form.FdCollectionFormItem;
import com.dratania.lsps.modeler.form.FdConditionalFormItem;
import com.dratania.lsps.modeler.form.FdCreateModelInstanceFormItem;
import com.dratania.lsps.modeler.form.FdEditFormItem;
import com.dratania.lsps.modeler.form.FdIteratorRecordFormItem;
import com.dratania.lsps.modeler.form.FormDefinition;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.impl.FormDefinitionImpl;
import com.dratania.lsps.modeler.module.NamespaceContext;
import com.dratania.lsps.modeler.util.ExpressionValidator;
import com.dratania.lsps.modeler.util.ModelUtil;
import com.dratania.lsps.modeler.util.ModelerDiagnostic;
import com.dratania.lsps.modeler.util.ValidationData;
import java.util.Map;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EObjectValidator;

public class FormValidator extends EObjectValidator {

	/**
	 * Validates the And constraint of '<em>And Validator</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateAndValidator(AndValidator andValidator, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(andValidator, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(andValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(andValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(andValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(andValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(andValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(andValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(andValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(andValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validateValidator_ErrorMessage(andValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validateCompositeValidator_Children(andValidator, diagnostics, context);
		return result;
	}

	/**
	 * Validates the And constraint of '<em>Closure Validator</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateClosureValidator(ClosureValidator closureValidator, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(closureValidator, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(closureValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(closureValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(closureValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(closureValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(closureValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(closureValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(closureValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(closureValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validateValidator_ErrorMessage(closureValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validateClosureValidator_Closure(closureValidator, diagnostics, context);
		return result;
	}

	/**
	 * Validates the Closure constraint of '<em>Closure Validator</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public boolean validateClosureValidator_Closure(ClosureValidator validator, DiagnosticChain diagnostics, Map<Object, Object> context) {
        EAttribute feature = FormPackage.Literals.CLOSURE_VALIDATOR__CLOSURE;
        ClosureType type = new ClosureType(SimpleType.BOOLEAN, new Type[]{SimpleType.NULL});
        return validateRequiredExpression(validator, feature, type.toString(), diagnostics, context,
            "Closure is not specified");
	}

	/**
	 * Validates the And constraint of '<em>Composite Validator</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateCompositeValidator(CompositeValidator compositeValidator, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(compositeValidator, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(compositeValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(compositeValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(compositeValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(compositeValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(compositeValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(compositeValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(compositeValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(compositeValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validateValidator_ErrorMessage(compositeValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validateCompositeValidator_Children(compositeValidator, diagnostics, context);
		return result;
	}

	/**
	 * Validates the Children constraint of '<em>Composite Validator</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateCompositeValidator_Children(CompositeValidator validator, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EStructuralFeature feature = FormPackage.Literals.COMPOSITE_VALIDATOR__CHILDREN;
		ValidationData data = new ValidationData(validator, feature);

		if (validator.getEnabledChildren().isEmpty()) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "At least one child validator is required", data));
			}
			return false;
		}

		return true;
	}

	/**
	 * Validates the And constraint of '<em>Fd Checkbox Form Item</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateFdCheckboxFormItem(FdCheckboxFormItem fdCheckboxFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdCheckboxFormItem, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(fdCheckboxFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(fdCheckboxFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(fdCheckboxFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(fdCheckboxFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(fdCheckboxFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(fdCheckboxFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(fdCheckboxFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(fdCheckboxFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_Readonly(fdCheckboxFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_RefreshItems(fdCheckboxFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionType(fdCheckboxFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionFields(fdCheckboxFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_Label(fdCheckboxFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_InitialValue(fdCheckboxFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdEditFormItem_Id(fdCheckboxFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdEditFormItem_HelpText(fdCheckboxFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdEditFormItem_Result(fdCheckboxFormItem, diagnostics, context);
		return result;
	}

	/**
	 * Validates the And constraint of '<em>Fd Conditional Form Item</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateFdConditionalFormItem(FdConditionalFormItem fdConditionalFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdConditionalFormItem, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(fdConditionalFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(fdConditionalFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(fdConditionalFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(fdConditionalFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(fdConditionalFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(fdConditionalFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(fdConditionalFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(fdConditionalFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_Readonly(fdConditionalFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_RefreshItems(fdConditionalFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionType(fdConditionalFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionFields(fdConditionalFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdConditionalFormItem_If(fdConditionalFormItem, diagnostics, context);
		return result;
	}

	/**
	 * Validates the If constraint of '<em>Fd Conditional Form Item</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public boolean validateFdConditionalFormItem_If(FdConditionalFormItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.FD_CONDITIONAL_FORM_ITEM__IF;

		boolean v1 = validateRequiredExpression(item, feature, "Boolean", diagnostics, context,
			"The If Expression is not specified"
		);
		boolean v2 = validateLocalVarConflict(item, item.getIf(), diagnostics, new ValidationData(item, feature));
		return v1 && v2;
	}

	/**
	 * Validates the And constraint of '<em>Fd Create Model Instance Form Item</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateFdCreateModelInstanceFormItem(FdCreateModelInstanceFormItem fdCreateModelInstanceFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdCreateModelInstanceFormItem, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(fdCreateModelInstanceFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(fdCreateModelInstanceFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(fdCreateModelInstanceFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(fdCreateModelInstanceFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(fdCreateModelInstanceFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(fdCreateModelInstanceFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(fdCreateModelInstanceFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(fdCreateModelInstanceFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_Readonly(fdCreateModelInstanceFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_RefreshItems(fdCreateModelInstanceFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionType(fdCreateModelInstanceFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionFields(fdCreateModelInstanceFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdCreateModelInstanceFormItem_Label(fdCreateModelInstanceFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdCreateModelInstanceFormItem_Model(fdCreateModelInstanceFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdCreateModelInstanceFormItem_Properties(fdCreateModelInstanceFormItem, diagnostics, context);
		return result;
	}

	/**
	 * Validates the Label constraint of '<em>Fd Create Model Instance Form Item</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public boolean validateFdCreateModelInstanceFormItem_Label(FdCreateModelInstanceFormItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.FD_CREATE_MODEL_INSTANCE_FORM_ITEM__LABEL;
		return validateOptionalExpression(item, feature, SimpleType.STRING.toString(), diagnostics, context);
	}

	/**
	 * Validates the Model constraint of '<em>Fd Create Model Instance Form Item</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public boolean validateFdCreateModelInstanceFormItem_Model(FdCreateModelInstanceFormItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.FD_CREATE_MODEL_INSTANCE_FORM_ITEM__MODEL;
		return validateRequiredExpression(item, feature, "core::Model", diagnostics, context, "The model is not specified");
	}

	/**
	 * Validates the Properties constraint of '<em>Fd Create Model Instance Form Item</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public boolean validateFdCreateModelInstanceFormItem_Properties(FdCreateModelInstanceFormItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.FD_CREATE_MODEL_INSTANCE_FORM_ITEM__PROPERTIES;
		return validateOptionalExpression(item, feature, "Map<String, String>", diagnostics, context);
	}

	/**
	 * Validates the And constraint of '<em>Fd Edit Form Item</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateFdEditFormItem(FdEditFormItem fdEditFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdEditFormItem, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(fdEditFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(fdEditFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(fdEditFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(fdEditFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(fdEditFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(fdEditFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(fdEditFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(fdEditFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_Readonly(fdEditFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_RefreshItems(fdEditFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionType(fdEditFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionFields(fdEditFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_Label(fdEditFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_InitialValue(fdEditFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdEditFormItem_Id(fdEditFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdEditFormItem_HelpText(fdEditFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdEditFormItem_Result(fdEditFormItem, diagnostics, context);
		return result;
	}

	/**
	 * Validates the Id constraint of '<em>Fd Edit Form Item</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public boolean validateFdEditFormItem_Id(FdEditFormItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.FD_EDIT_FORM_ITEM__ID;
		ValidationData data = new ValidationData(item, feature);
		return validateUniqueId(item.getId(), item, diagnostics, data);
	}

	private boolean validateUniqueId(String id, EObject item, DiagnosticChain diagnostics, ValidationData data) {
		if (id == null || id.trim().length() == 0) {
			return true;
		}

		// Validate against the form parameters with the same ID (name).
		FormDefinition form = getForm(item);
		for (GoParameter param : form.getEnabledParameters()) {
			if (id.equals(param.getName())) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Form item ID '" + id + "' has the same name as the form parameter", data));
				}
				return false;
			}
		}

		// Validate against other form items and iterators in the same form.
		for (TreeIterator<EObject> it = form.eAllContents(); it.hasNext();) {
			EObject object = it.next();

			if (ModelUtil.isDisabledObject(object)) {
				it.prune();
				continue;
			}

			if (object == item) {
				continue;
			}

			String objectId = FormDefinitionImpl.getId(object);
			if (id.equals(objectId)) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Duplicate form item ID '" + id + "'", data));
				}
				return false;
			}

			String iter = null;
			if (object instanceof FdCollectionFormItem) {
				iter = ((FdCollectionFormItem) object).getIterator();
			}
			else if (object instanceof FdIteratorRecordFormItem) {
				iter = ((FdIteratorRecordFormItem) object).getIterator();
			}

			if (id.equals(iter)) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Form item ID '" + id + "' has the same name as an iterator", data));
				}
				return false;
			}
		}

		return true;
	}

	/**
	 * Validates the HelpText constraint of '<em>Fd Edit Form Item</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public boolean validateFdEditFormItem_HelpText(FdEditFormItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.FD_EDIT_FORM_ITEM__HELP_TEXT;
		return validateOptionalExpression(item, feature, SimpleType.STRING.toString(), diagnostics, context);
	}

	/**
	 * Validates the Result constraint of '<em>Fd Edit Form Item</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public boolean validateFdEditFormItem_Result(FdEditFormItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.FD_EDIT_FORM_ITEM__RESULT;
		ValidationData data = new ValidationData(item, feature);

		NamespaceContext ctx = getNamespaceContext(item, feature, context);
		ExpressionValidator validator = new ExpressionValidator(ctx, diagnostics, context, data);

		switch (validator.validate(item.getResult(), "Reference<Object>")) {
			case INVALID: {
				return false;
			}
			case VALID: {
				return true;
			}
		}

		// Check for missing result expression.
		boolean hasID = item.getId() != null && item.getId().trim().length() > 0;
		if (!item.isReadonlyApplied() && !hasID) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "The result is not specified", data));
			}
			return false;
		}

		return true;
	}

}
