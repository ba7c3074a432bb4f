package com.dratania.lsps.modeler.form.util;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.modeler.common.CommonPackage;
import com.dratania.lsps.modeler.common.util.CommonValidator;
import com.dratania.lsps.modeler.form.FdEditFormItem;
import com.dratania.lsps.modeler.form.FdShowFormItem;
import com.dratania.lsps.modeler.form.FdSubmitButtonFormItem;
import com.dratania.lsps.modeler.form.FdTabItem;
import com.dratania.lsps.modeler.form.FdTabbedFormItem;
import com.dratania.lsps.modeler.form.FdTextAreaFormItem;
import com.dratania.lsps.modeler.form.FdTextFormItem;
import com.dratania.lsps.modeler.form.FormDefinition;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.module.NamespaceContext;
import com.dratania.lsps.modeler.util.ExpressionValidationResult;
import com.dratania.lsps.modeler.util.ExpressionValidator;
import com.dratania.lsps.modeler.util.ModelerDiagnostic;
import com.dratania.lsps.modeler.util.ValidationData;

import java.text.MessageFormat;
import java.util.Map;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.util.EObjectValidator;

public class FormValidator extends EObjectValidator {

	/**
	 * The common validator.
	 */
	protected CommonValidator commonValidator = CommonValidator.INSTANCE;

	public boolean validateFdTextAreaFormItem(FdTextAreaFormItem fdTextAreaFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdTextAreaFormItem, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(fdTextAreaFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(fdTextAreaFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(fdTextAreaFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(fdTextAreaFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(fdTextAreaFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(fdTextAreaFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(fdTextAreaFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(fdTextAreaFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_Readonly(fdTextAreaFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_RefreshItems(fdTextAreaFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionType(fdTextAreaFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionFields(fdTextAreaFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_Label(fdTextAreaFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_InitialValue(fdTextAreaFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdEditFormItem_Id(fdTextAreaFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdEditFormItem_HelpText(fdTextAreaFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdEditFormItem_Result(fdTextAreaFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdTextAreaFormItem_Height(fdTextAreaFormItem, diagnostics, context);

		return result;
	}

	/**
	 * Validates the Height constraint of '<em>Textarea Form Item</em>'.
	 */
	public boolean validateFdTextAreaFormItem_Height(FdTextAreaFormItem fdTextAreaFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.FD_TEXT_AREA_FORM_ITEM__HEIGHT;
		return validateOptionalExpression(fdTextAreaFormItem, feature, SimpleType.INTEGER.toString(), diagnostics, context);
	}

	public boolean validateFdTextFormItem(FdTextFormItem fdTextFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdTextFormItem, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(fdTextFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(fdTextFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(fdTextFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(fdTextFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(fdTextFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(fdTextFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(fdTextFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(fdTextFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_Readonly(fdTextFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_RefreshItems(fdTextFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionType(fdTextFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionFields(fdTextFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_Label(fdTextFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_InitialValue(fdTextFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdEditFormItem_Id(fdTextFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdEditFormItem_HelpText(fdTextFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdEditFormItem_Result(fdTextFormItem, diagnostics, context);

		return result;
	}

	public boolean validateFormDefinition(FormDefinition formDefinition, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(formDefinition, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(formDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(formDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(formDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(formDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(formDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(formDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(formDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(formDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= commonValidator.validateMetadataAware_UniqueMetadataName(formDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= commonValidator.validateNamedElement_IdentifierLikeName(formDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validateFormDefinition_UniqueName(formDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validateFormDefinition_ImportUI(formDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validateFormDefinition_Initializer(formDefinition, diagnostics, context);

		return result;
	}

	/**
	 * Validates the UniqueName constraint of '<em>Definition</em>'.
	 */
	public boolean validateFormDefinition_UniqueName(FormDefinition form, DiagnosticChain diagnostics, Map<Object, Object> context) {
		String name = form.getName();
		if (name == null || name.trim().length() == 0) {
			// forms without a name are not checked
			return true;
		}

		NamespaceContext nc = getNamespaceContext(null, null, context);
		if (nc.checkDuplicate(name, form.getEnabledParameters(), null, false)) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("Duplicate expression language function for form {0}", form), new ValidationData(form, CommonPackage.Literals.NAMED_ELEMENT__NAME)));
			}

			return false;
		}

		return true;
	}

	/**
	 * Validates the ImportUI constraint of '<em>Definition</em>'.
	 */
	public boolean validateFormDefinition_ImportUI(FormDefinition form, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (form.isNewUI()) {
			NamespaceContext ctx = getNamespaceContext(null, null, context);
			if (ctx.findNamespaceContext("ui") == null) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "ui module is not imported", new ValidationData(form)));
				}

				return false;
			}
		}

		return true;
	}

	/**
	 * Validates the Initializer constraint of '<em>Definition</em>'.
	 */
	public boolean validateFormDefinition_Initializer(FormDefinition form, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return ExpressionValidator.validateExpression(form, FormPackage.Literals.FORM_DEFINITION__INITIALIZER, diagnostics, context, false, null, true);
	}

	public boolean validateFdShowFormItem(FdShowFormItem fdShowFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdShowFormItem, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(fdShowFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(fdShowFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(fdShowFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(fdShowFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(fdShowFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(fdShowFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(fdShowFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(fdShowFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_Readonly(fdShowFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_RefreshItems(fdShowFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionType(fdShowFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionFields(fdShowFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_Label(fdShowFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_InitialValue(fdShowFormItem, diagnostics, context);
		return result;
	}

	public boolean validateFdShowFormItem_Label(FdShowFormItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.FD_SHOW_FORM_ITEM__LABEL;
		return validateOptionalExpression(item, feature, SimpleType.STRING.toString(), diagnostics, context);
	}

	public boolean validateFdShowFormItem_InitialValue(FdShowFormItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.FD_SHOW_FORM_ITEM__INITIAL_VALUE;
		ValidationData data = new ValidationData(item, feature);
		String expression = item.getInitialValue();

		NamespaceContext ctx = getNamespaceContext(item, feature, context);
		ExpressionValidator validator = new ExpressionValidator(ctx, diagnostics, context, data);
		ExpressionValidationResult res = validator.validate(expression, SimpleType.OBJECT);

		if (res == ExpressionValidationResult.INVALID) {
			return false;
		} else if (res == ExpressionValidationResult.VALID) {
			// check local variable conflict
			return validateLocalVarConflict(item, item.getInitialValue(), diagnostics, data);
		} else {
			if (item instanceof FdSubmitButtonFormItem) {
				FdSubmitButtonFormItem buttonItem = (FdSubmitButtonFormItem) item;
				String result = buttonItem.getResult();
				boolean isResultSpecified = (result != null && result.trim().length() > 0);
				if (isResultSpecified) {
					if (diagnostics != null) {
						diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "The initial value must be specified", data));
					}

					return false;
				} else {
					return true;
				}
			} else {
				boolean required = true;
				if (item instanceof FdEditFormItem) {
					FdEditFormItem formItem = (FdEditFormItem) item;
	
					String result = formItem.getResult();
					boolean isResultSpecified = (result != null && result.trim().length() > 0);
					boolean hasID = formItem.getId() != null && formItem.getId().trim().length() > 0;
					boolean isResultRequired = !item.isReadonlyApplied() && !hasID;
					required = !isResultSpecified && !isResultRequired;
				}

				if (required) {
					if (diagnostics != null) {
						diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "The initial value or result must be specified", data));
					}

					return false;
				} else {
					return true;
				}
			}
		}
	}

	public boolean validateFdSubmitButtonFormItem(FdSubmitButtonFormItem fdSubmitButtonFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdSubmitButtonFormItem, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(fdSubmitButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(fdSubmitButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(fdSubmitButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(fdSubmitButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(fdSubmitButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(fdSubmitButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(fdSubmitButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(fdSubmitButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_Readonly(fdSubmitButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_RefreshItems(fdSubmitButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionType(fdSubmitButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionFields(fdSubmitButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_Label(fdSubmitButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_InitialValue(fdSubmitButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdSubmitButtonFormItem_Result(fdSubmitButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdSubmitButtonFormItem_ConfirmationMessage(fdSubmitButtonFormItem, diagnostics, context);

		return result;
	}

	public boolean validateFdSubmitButtonFormItem_Result(FdSubmitButtonFormItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.FD_SUBMIT_BUTTON_FORM_ITEM__RESULT;
		return validateOptionalExpression(item, feature, "Reference<Object>", diagnostics, context);
	}

	public boolean validateFdSubmitButtonFormItem_ConfirmationMessage(FdSubmitButtonFormItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.FD_SUBMIT_BUTTON_FORM_ITEM__CONFIRMATION_MESSAGE;
		return validateOptionalExpression(item, feature, SimpleType.STRING.toString(), diagnostics, context);
	}

	public boolean validateFdTabbedFormItem(FdTabbedFormItem fdTabbedFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdTabbedFormItem, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(fdTabbedFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(fdTabbedFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(fdTabbedFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(fdTabbedFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(fdTabbedFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(fdTabbedFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(fdTabbedFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(fdTabbedFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_Readonly(fdTabbedFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_RefreshItems(fdTabbedFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionType(fdTabbedFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionFields(fdTabbedFormItem, diagnostics, context);

		return result;
	}

	public boolean validateFdTabItem(FdTabItem fdTabItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdTabItem, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(fdTabItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(fdTabItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(fdTabItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(fdTabItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(fdTabItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(fdTabItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(fdTabItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(fdTabItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdTabItem_Title(fdTabItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdTabItem_VisibleExpression(fdTabItem, diagnostics, context);

		return result;
	}

	public boolean validateFdTabItem_Title(FdTabItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.FD_TAB_ITEM__TITLE;
		return validateOptionalExpression(item, feature, SimpleType.STRING.toString(), diagnostics, context);
	}

	public boolean validateFdTabItem_VisibleExpression(FdTabItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		FormDefinition form = getForm(item);
		if (form.isNewUI()) {
			return ExpressionValidator.validateExpression(item, FormPackage.Literals.FD_TAB_ITEM__VISIBLE_EXPRESSION, diagnostics, context, false, null, false);
		} else {
			return true; // ignoring in classic ui
		}
	}

}
