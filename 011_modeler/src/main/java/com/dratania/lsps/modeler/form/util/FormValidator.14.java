package com.dratania.lsps.modeler.form.util;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdFileUpload;
import com.dratania.lsps.modeler.form.NfdGridLayout;
import com.dratania.lsps.modeler.form.NfdImage;
import com.dratania.lsps.modeler.form.NfdSelectList;
import com.dratania.lsps.modeler.form.NfdTextArea;
import com.dratania.lsps.modeler.util.ExpressionValidator;
import java.util.Map;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.util.EObjectValidator;

public class FormValidator extends EObjectValidator {

	/**
	 * Validates all constraints of '<em>File upload</em>'.
	 */
	public boolean validateNfdFileUpload(NfdFileUpload nfdFileUpload, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdFileUpload, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(nfdFileUpload, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdFileUpload, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdFileUpload, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdFileUpload, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdFileUpload, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(nfdFileUpload, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdFileUpload, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdFileUpload, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdAbstractUIComponent_ComponentID(nfdFileUpload, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_CustomComponent(nfdFileUpload, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_VisibleExpression(nfdFileUpload, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_MaxTextSize(nfdFileUpload, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_AdditionalHints(nfdFileUpload, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ExcludeValidationError(nfdFileUpload, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_IncludeValidationError(nfdFileUpload, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuStatic(nfdFileUpload, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuDynamic(nfdFileUpload, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_Readonly(nfdFileUpload, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_TriggerProcessingOnChange(nfdFileUpload, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_Binding(nfdFileUpload, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_Label(nfdFileUpload, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_HelpText(nfdFileUpload, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_Required(nfdFileUpload, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_MaxTextSizeVsBinding(nfdFileUpload, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdFileUpload_Multiple(nfdFileUpload, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdFileUpload_UploadToMemory(nfdFileUpload, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdFileUpload_ButtonText(nfdFileUpload, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdFileUpload_DeleteTempData(nfdFileUpload, diagnostics, context);
		return result;
	}

	/**
	 * Validates the Multiple constraint of '<em>File upload</em>'.
	 */
	public boolean validateNfdFileUpload_Multiple(NfdFileUpload component, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(component, FormPackage.Literals.NFD_FILE_UPLOAD__MULTIPLE, SimpleType.BOOLEAN, diagnostics, context);
	}

	/**
	 * Validates the UploadToMemory constraint of '<em>File upload</em>'.
	 */
	public boolean validateNfdFileUpload_UploadToMemory(NfdFileUpload nfdFileUpload, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(nfdFileUpload, FormPackage.Literals.NFD_FILE_UPLOAD__UPLOAD_TO_MEMORY, SimpleType.BOOLEAN, diagnostics, context);
	}

	/**
	 * Validates the ButtonText constraint of '<em>File upload</em>'.
	 */
	public boolean validateNfdFileUpload_ButtonText(NfdFileUpload component, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateRequiredExpression(component, FormPackage.Literals.NFD_FILE_UPLOAD__BUTTON_TEXT, SimpleType.STRING, diagnostics, context, "Button text is not specified");
	}

	/**
	 * Validates the DeleteTempData constraint of '<em>File upload</em>'.
	 */
	public boolean validateNfdFileUpload_DeleteTempData(NfdFileUpload component, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(component, FormPackage.Literals.NFD_FILE_UPLOAD__DELETE_TEMP_DATA, SimpleType.BOOLEAN, diagnostics, context);
	}

	/**
	 * Validates all constraints of '<em>Grid Layout</em>'.
	 */
	public boolean validateNfdGridLayout(NfdGridLayout nfdGridLayout, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdGridLayout, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(nfdGridLayout, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdGridLayout, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdGridLayout, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdGridLayout, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdGridLayout, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(nfdGridLayout, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdGridLayout, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdGridLayout, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdAbstractUIComponent_ComponentID(nfdGridLayout, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_CustomComponent(nfdGridLayout, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_VisibleExpression(nfdGridLayout, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_MaxTextSize(nfdGridLayout, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_AdditionalHints(nfdGridLayout, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ExcludeValidationError(nfdGridLayout, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_IncludeValidationError(nfdGridLayout, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuStatic(nfdGridLayout, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuDynamic(nfdGridLayout, diagnostics, context);
		return result;
	}

	/**
	 * Validates all constraints of '<em>Image</em>'.
	 */
	public boolean validateNfdImage(NfdImage nfdImage, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdImage, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(nfdImage, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdImage, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdImage, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdImage, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdImage, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(nfdImage, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdImage, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdImage, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdAbstractUIComponent_ComponentID(nfdImage, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_CustomComponent(nfdImage, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_VisibleExpression(nfdImage, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_MaxTextSize(nfdImage, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_AdditionalHints(nfdImage, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ExcludeValidationError(nfdImage, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_IncludeValidationError(nfdImage, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuStatic(nfdImage, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuDynamic(nfdImage, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdImage_Text(nfdImage, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdAbstractAction_HelpText(nfdImage, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdAbstractAction_DisabledExpression(nfdImage, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdFileDownload_Content(nfdImage, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdFileDownload_Style(nfdImage, diagnostics, context);
		return result;
	}

	/**
	 * Validates the Text constraint of '<em>Image</em>'.
	 */
	public boolean validateNfdImage_Text(NfdImage image, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(image, FormPackage.Literals.NFD_ABSTRACT_ACTION__TEXT, SimpleType.STRING.toString(), diagnostics, context);
	}

	/**
	 * Validates all constraints of '<em>Select List</em>'.
	 */
	public boolean validateNfdSelectList(NfdSelectList nfdSelectList, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdSelectList, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(nfdSelectList, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdSelectList, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdSelectList, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdSelectList, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdSelectList, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(nfdSelectList, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdSelectList, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdSelectList, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdAbstractUIComponent_ComponentID(nfdSelectList, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_CustomComponent(nfdSelectList, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_VisibleExpression(nfdSelectList, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_MaxTextSize(nfdSelectList, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_AdditionalHints(nfdSelectList, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ExcludeValidationError(nfdSelectList, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_IncludeValidationError(nfdSelectList, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuStatic(nfdSelectList, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuDynamic(nfdSelectList, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_Readonly(nfdSelectList, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_TriggerProcessingOnChange(nfdSelectList, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_Binding(nfdSelectList, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_Label(nfdSelectList, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_HelpText(nfdSelectList, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_Required(nfdSelectList, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_MaxTextSizeVsBinding(nfdSelectList, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdSelectList_Options(nfdSelectList, diagnostics, context);
		return result;
	}

	/**
	 * Validates the Options constraint of '<em>Select List</em>'.
	 */
	public boolean validateNfdSelectList_Options(NfdSelectList component, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateRequiredExpression(component, FormPackage.Literals.NFD_SELECT_LIST__OPTIONS, "List<ui::Option>", diagnostics, context, "Options are not specified");
	}

	/**
	 * Validates all constraints of '<em>Text Area</em>'.
	 */
	public boolean validateNfdTextArea(NfdTextArea nfdTextArea, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdTextArea, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(nfdTextArea, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdTextArea, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdTextArea, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdTextArea, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdTextArea, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(nfdTextArea, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdTextArea, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdTextArea, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdAbstractUIComponent_ComponentID(nfdTextArea, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_CustomComponent(nfdTextArea, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_VisibleExpression(nfdTextArea, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_MaxTextSize(nfdTextArea, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_AdditionalHints(nfdTextArea, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ExcludeValidationError(nfdTextArea, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_IncludeValidationError(nfdTextArea, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuStatic(nfdTextArea, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuDynamic(nfdTextArea, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_Readonly(nfdTextArea, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_TriggerProcessingOnChange(nfdTextArea, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_Binding(nfdTextArea, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_Label(nfdTextArea, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_HelpText(nfdTextArea, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_Required(nfdTextArea, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_MaxTextSizeVsBinding(nfdTextArea, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdAbstractText_Placeholder(nfdTextArea, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdTextArea_IsRichText(nfdTextArea, diagnostics, context);
		return result;
	}

	/**
	 * Validates the IsRichText constraint of '<em>Text Area</em>'.
	 */
	public boolean validateNfdTextArea_IsRichText(NfdTextArea component, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return ExpressionValidator.validateExpression(component, FormPackage.Literals.NFD_TEXT_AREA__IS_RICH_TEXT, diagnostics, context, false, null, false);
	}
}
