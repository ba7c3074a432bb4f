package com.dratania.lsps.modeler.form.util;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdCheckBox;
import com.dratania.lsps.modeler.form.NfdComboBox;
import com.dratania.lsps.modeler.form.NfdConditional;
import com.dratania.lsps.modeler.form.NfdContainer;
import com.dratania.lsps.modeler.form.NfdFileDownload;
import com.dratania.lsps.modeler.util.ExpressionValidator;
import com.dratania.lsps.modeler.util.Helper;
import com.dratania.lsps.modeler.util.ModelerDiagnostic;
import com.dratania.lsps.modeler.util.ValidationData;
import com.dratania.lsps.modeler.util.ValidationPreferences;
import java.util.Map;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.util.EObjectValidator;

public class FormValidator extends EObjectValidator {

	/**
	 * Validates the CheckBox model object.
	 *
	 * @param nfdCheckBox The model object to validate.
	 * @param diagnostics The diagnostic chain to add validation messages to.
	 * @param context The validation context used for caching and message interpolation.
	 * @return {@code true} if the model object successfully passed validation, {@code false} otherwise.
	 */
	public boolean validateNfdCheckBox(NfdCheckBox nfdCheckBox, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdCheckBox, diagnostics, context)) {
			return false;
		}
		boolean result = validate_EveryMultiplicityConforms(nfdCheckBox, diagnostics, context);
		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(nfdCheckBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(nfdCheckBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(nfdCheckBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(nfdCheckBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(nfdCheckBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(nfdCheckBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(nfdCheckBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdAbstractUIComponent_ComponentID(nfdCheckBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_CustomComponent(nfdCheckBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_VisibleExpression(nfdCheckBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_MaxTextSize(nfdCheckBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_AdditionalHints(nfdCheckBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ExcludeValidationError(nfdCheckBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_IncludeValidationError(nfdCheckBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuStatic(nfdCheckBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuDynamic(nfdCheckBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdInputComponent_Readonly(nfdCheckBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdInputComponent_TriggerProcessingOnChange(nfdCheckBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdInputComponent_Binding(nfdCheckBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdInputComponent_Label(nfdCheckBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdInputComponent_HelpText(nfdCheckBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdInputComponent_Required(nfdCheckBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdInputComponent_MaxTextSizeVsBinding(nfdCheckBox, diagnostics, context);
		}
		return result;
	}

	/**
	 * Validates the ComboBox model object.
	 *
	 * @param nfdComboBox The model object to validate.
	 * @param diagnostics The diagnostic chain to add validation messages to.
	 * @param context The validation context used for caching and message interpolation.
	 * @return {@code true} if the model object successfully passed validation, {@code false} otherwise.
	 */
	public boolean validateNfdComboBox(NfdComboBox nfdComboBox, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdComboBox, diagnostics, context)) {
			return false;
		}
		boolean result = validate_EveryMultiplicityConforms(nfdComboBox, diagnostics, context);
		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(nfdComboBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(nfdComboBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(nfdComboBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(nfdComboBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(nfdComboBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(nfdComboBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(nfdComboBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdAbstractUIComponent_ComponentID(nfdComboBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_CustomComponent(nfdComboBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_VisibleExpression(nfdComboBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_MaxTextSize(nfdComboBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_AdditionalHints(nfdComboBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ExcludeValidationError(nfdComboBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_IncludeValidationError(nfdComboBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuStatic(nfdComboBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuDynamic(nfdComboBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdInputComponent_Readonly(nfdComboBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdInputComponent_TriggerProcessingOnChange(nfdComboBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdInputComponent_Binding(nfdComboBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdInputComponent_Label(nfdComboBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdInputComponent_HelpText(nfdComboBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdInputComponent_Required(nfdComboBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdInputComponent_MaxTextSizeVsBinding(nfdComboBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdAbstractText_Placeholder(nfdComboBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdAbstractComboBox_CreateNewOption(nfdComboBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdComboBox_Options(nfdComboBox, diagnostics, context);
		}
		return result;
	}

	/**
	 * Validates the Options constraints of the model object.
	 *
	 * @param component The model object to validate.
	 * @param diagnostics The diagnostic chain to add validation messages to.
	 * @param context The validation context used for caching and message interpolation.
	 * @return {@code true} if the model object successfully passed validation, {@code false} otherwise.
	 */
	public boolean validateNfdComboBox_Options(NfdComboBox component, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateRequiredExpression(component, FormPackage.Literals.NFD_COMBO_BOX__OPTIONS, "List<ui::Option>", diagnostics, context, "Options are not specified");
	}

	/**
	 * Validates the Conditional model object.
	 *
	 * @param nfdConditional The model object to validate.
	 * @param diagnostics The diagnostic chain to add validation messages to.
	 * @param context The validation context used for caching and message interpolation.
	 * @return {@code true} if the model object successfully passed validation, {@code false} otherwise.
	 */
	public boolean validateNfdConditional(NfdConditional nfdConditional, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdConditional, diagnostics, context)) {
			return false;
		}
		boolean result = validate_EveryMultiplicityConforms(nfdConditional, diagnostics, context);
		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(nfdConditional, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(nfdConditional, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(nfdConditional, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(nfdConditional, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(nfdConditional, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(nfdConditional, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(nfdConditional, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdAbstractUIComponent_ComponentID(nfdConditional, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_CustomComponent(nfdConditional, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdConditional_VisibleExpression(nfdConditional, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_MaxTextSize(nfdConditional, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_AdditionalHints(nfdConditional, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ExcludeValidationError(nfdConditional, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_IncludeValidationError(nfdConditional, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuStatic(nfdConditional, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuDynamic(nfdConditional, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdConditional_Show(nfdConditional, diagnostics, context);
		}
		return result;
	}

	/**
	 * Reports an error if neither Visible nor Show is specified, otherwise validates the Visible expression.
	 *
	 * @param component The model object to validate.
	 * @param diagnostics The diagnostic chain to add validation messages to.
	 * @param context The validation context used for caching and message interpolation.
	 * @return {@code true} if the model object successfully passed validation, {@code false} otherwise.
	 */
	public boolean validateNfdConditional_VisibleExpression(NfdConditional component, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (Parser.isEmptyExpression(component.getVisibleExpression()) && Parser.isEmptyExpression(component.getShow())) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Visible is not specified",
					new ValidationData(component, FormPackage.Literals.NFD_UI_COMPONENT__VISIBLE_EXPRESSION)));
			}
			return false;
		}
		return validateNfdUIComponent_VisibleExpression(component, diagnostics, context);
	}

	/**
	 * Validates the Show model object.
	 *
	 * @param component The model object to validate.
	 * @param diagnostics The diagnostic chain to add validation messages to.
	 * @param context The validation context used for caching and message interpolation.
	 * @return {@code true} if the model object successfully passed validation, {@code false} otherwise.
	 */
	public boolean validateNfdConditional_Show(NfdConditional component, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!Parser.isEmptyExpression(component.getShow()) && !Parser.isEmptyExpression(component.getVisibleExpression())) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Show should not be specified if Visible is specified",
					new ValidationData(component, FormPackage.Literals.NFD_CONDITIONAL__SHOW)));
			}
			return false;
		}
		validateDeprecatedField(component, FormPackage.Literals.NFD_CONDITIONAL__SHOW, diagnostics, context);
		return ExpressionValidator.validateExpression(component, FormPackage.Literals.NFD_CONDITIONAL__SHOW, diagnostics, context, false, null, false);
	}

	/**
	 * Validates the NFDContainer model object.
	 *
	 * @param nfdContainer The model object to validate.
	 * @param diagnostics The diagnostic chain to add validation messages to.
	 * @param context The validation context used for caching and message interpolation.
	 * @return {@code true} if the model object successfully passed validation, {@code false} otherwise.
	 */
	public boolean validateNfdContainer(NfdContainer nfdContainer, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdContainer, diagnostics, context)) {
			return false;
		}
		boolean result = validate_EveryMultiplicityConforms(nfdContainer, diagnostics, context);
		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(nfdContainer, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(nfdContainer, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(nfdContainer, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(nfdContainer, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(nfdContainer, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(nfdContainer, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(nfdContainer, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdAbstractUIComponent_ComponentID(nfdContainer, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_CustomComponent(nfdContainer, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_VisibleExpression(nfdContainer, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_MaxTextSize(nfdContainer, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_AdditionalHints(nfdContainer, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ExcludeValidationError(nfdContainer, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_IncludeValidationError(nfdContainer, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuStatic(nfdContainer, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuDynamic(nfdContainer, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdContainer_UnnecessaryFormContainer(nfdContainer, diagnostics, context);
		}
		return result;
	}

	/**
	 * Reports a Container without registration points, listeners or listener references,
	 * with the severity set in the validation preferences.
	 *
	 * @param container The model object to validate.
	 * @param diagnostics The diagnostic chain to add validation messages to.
	 * @param context The validation context used for caching and message interpolation.
	 * @return {@code true} if the model object successfully passed validation, {@code false} otherwise.
	 */
	public boolean validateNfdContainer_UnnecessaryFormContainer(NfdContainer container, DiagnosticChain diagnostics, Map<Object, Object> context) {
		ValidationPreferences prefs = Helper.getValidationPreferences(context);
		int severity = prefs.getUnnecessaryFormContainerSeverity();
		if (severity == Diagnostic.OK) {
			return true;
		}
		if (container.getRegPoints().isEmpty() && container.getListeners().isEmpty() && container.getListenerRefs().isEmpty()) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(severity, "Container without interface is used in UI form", new ValidationData(container)));
			}
		}
		return true;
	}

	/**
	 * Validates the NfdFileDownload model object.
	 *
	 * @param nfdFileDownload The model object to validate.
	 * @param diagnostics The diagnostic chain to add validation messages to.
	 * @param context The validation context used for caching and message interpolation.
	 * @return {@code true} if the model object successfully passed validation, {@code false} otherwise.
	 */
	public boolean validateNfdFileDownload(NfdFileDownload nfdFileDownload, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdFileDownload, diagnostics, context)) {
			return false;
		}
		boolean result = validate_EveryMultiplicityConforms(nfdFileDownload, diagnostics, context);
		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(nfdFileDownload, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(nfdFileDownload, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(nfdFileDownload, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(nfdFileDownload, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(nfdFileDownload, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(nfdFileDownload, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(nfdFileDownload, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdAbstractUIComponent_ComponentID(nfdFileDownload, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_CustomComponent(nfdFileDownload, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_VisibleExpression(nfdFileDownload, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_MaxTextSize(nfdFileDownload, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_AdditionalHints(nfdFileDownload, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ExcludeValidationError(nfdFileDownload, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_IncludeValidationError(nfdFileDownload, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuStatic(nfdFileDownload, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuDynamic(nfdFileDownload, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdAbstractAction_Text(nfdFileDownload, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdAbstractAction_HelpText(nfdFileDownload, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdAbstractAction_DisabledExpression(nfdFileDownload, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdFileDownload_Content(nfdFileDownload, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdFileDownload_Style(nfdFileDownload, diagnostics, context);
		}
		return result;
	}

	/**
	 * Validates the Content constraints of the model object.
	 *
	 * @param component The model object to validate.
	 * @param diagnostics The diagnostic chain to add validation messages to.
	 * @param context The validation context used for caching and message interpolation.
	 * @return {@code true} if the model object successfully passed validation, {@code false} otherwise.
	 */
	public boolean validateNfdFileDownload_Content(NfdFileDownload component, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateRequiredExpression(component, FormPackage.Literals.NFD_FILE_DOWNLOAD__CONTENT, "File", diagnostics, context, "Content is not specified");
	}

	/**
	 * Validates the Style model object.
	 *
	 * @param component The model object to validate.
	 * @param diagnostics The diagnostic chain to add validation messages to.
	 * @param context The validation context used for caching and message interpolation.
	 * @return {@code true} if the model object successfully passed validation, {@code false} otherwise.
	 */
	public boolean validateNfdFileDownload_Style(NfdFileDownload component, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return ExpressionValidator.validateExpression(component, FormPackage.Literals.NFD_FILE_DOWNLOAD__STYLE, diagnostics, context, false, null, false);
	}
}
