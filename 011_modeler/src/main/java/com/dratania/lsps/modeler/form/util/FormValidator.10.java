package com.dratania.lsps.modeler.form.util;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.form.FormDefinition;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdAbstractAction;
import com.dratania.lsps.modeler.form.NfdAbstractUIComponent;
import com.dratania.lsps.modeler.form.NfdActionLink;
import com.dratania.lsps.modeler.form.NfdExpression;
import com.dratania.lsps.modeler.form.NfdInputComponent;
import com.dratania.lsps.modeler.module.NamespaceContext;
import com.dratania.lsps.modeler.util.ExpressionValidationResult;
import com.dratania.lsps.modeler.util.ExpressionValidator;
import com.dratania.lsps.modeler.util.ModelerDiagnostic;
import com.dratania.lsps.modeler.util.ValidationData;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EObjectValidator;

public class FormValidator extends EObjectValidator {
	private static final Pattern COMPONENT_ID_PATTERN = Pattern.compile("[\\$_A-Z][\\$_0-9A-Z]*");

	public boolean validateNfdAbstractAction(NfdAbstractAction nfdAbstractAction, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdAbstractAction, diagnostics, context)) {
			return false;
		}
		boolean result = validate_EveryMultiplicityConforms(nfdAbstractAction, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryDataValueConforms(nfdAbstractAction, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryReferenceIsContained(nfdAbstractAction, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryBidirectionalReferenceIsPaired(nfdAbstractAction, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryProxyResolves(nfdAbstractAction, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_UniqueID(nfdAbstractAction, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryKeyUnique(nfdAbstractAction, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryMapEntryUnique(nfdAbstractAction, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdAbstractUIComponent_ComponentID(nfdAbstractAction, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_CustomComponent(nfdAbstractAction, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_VisibleExpression(nfdAbstractAction, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_MaxTextSize(nfdAbstractAction, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_AdditionalHints(nfdAbstractAction, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_ExcludeValidationError(nfdAbstractAction, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_IncludeValidationError(nfdAbstractAction, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_ContextMenuStatic(nfdAbstractAction, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_ContextMenuDynamic(nfdAbstractAction, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdAbstractAction_Text(nfdAbstractAction, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdAbstractAction_HelpText(nfdAbstractAction, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdAbstractAction_DisabledExpression(nfdAbstractAction, diagnostics, context);
		return result;
	}

	public boolean validateNfdAbstractAction_Text(NfdAbstractAction action,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateRequiredExpression(action, FormPackage.Literals.NFD_ABSTRACT_ACTION__TEXT, SimpleType.STRING.toString(), diagnostics, context, "Text is not specified");
	}

	public boolean validateNfdAbstractAction_HelpText(NfdAbstractAction action,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(action, FormPackage.Literals.NFD_ABSTRACT_ACTION__HELP_TEXT, SimpleType.STRING.toString(), diagnostics, context);
	}

	public boolean validateNfdAbstractAction_DisabledExpression(NfdAbstractAction action,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(action, FormPackage.Literals.NFD_ABSTRACT_ACTION__DISABLED_EXPRESSION, SimpleType.BOOLEAN, diagnostics, context);
	}

	public boolean validateNfdAbstractUIComponent(NfdAbstractUIComponent nfdAbstractUIComponent, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdAbstractUIComponent, diagnostics, context)) {
			return false;
		}
		boolean result = validate_EveryMultiplicityConforms(nfdAbstractUIComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryDataValueConforms(nfdAbstractUIComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryReferenceIsContained(nfdAbstractUIComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryBidirectionalReferenceIsPaired(nfdAbstractUIComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryProxyResolves(nfdAbstractUIComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_UniqueID(nfdAbstractUIComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryKeyUnique(nfdAbstractUIComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryMapEntryUnique(nfdAbstractUIComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdAbstractUIComponent_ComponentID(nfdAbstractUIComponent, diagnostics, context);
		return result;
	}

	public boolean validateNfdAbstractUIComponent_ComponentID(NfdAbstractUIComponent component,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Ensure ID is valid
		String id = component.getComponentID();
		if (id != null && id.trim().length() != 0) {
			Matcher matcher = COMPONENT_ID_PATTERN.matcher(id);
			if (!matcher.matches()) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(
							Diagnostic.ERROR,
							"Component ID is not valid. Allowed characters are: $, _, 0-9, A-Z",
							new ValidationData(component, FormPackage.Literals.NFD_ABSTRACT_UI_COMPONENT__COMPONENT_ID)));
				}
				return false;
			}
			// Ensure ID is not duplicated
			boolean unique = true;
			FormDefinition form = getForm(component);
			TreeIterator<EObject> it = form.eAllContents();
			while (it.hasNext()) {
				EObject object = it.next();
				if (object instanceof DisablingAware && ((DisablingAware)object).isDisabled()) {
					it.prune();
					continue;
				}
				if (object == component)
					continue;
				if (object instanceof NfdAbstractUIComponent) {
					NfdAbstractUIComponent c = (NfdAbstractUIComponent)object;
					if (id.equals(c.getComponentID())) {
						unique = false;
						break;
					}
				}
			}
			if (!unique) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(
							Diagnostic.ERROR,
							"Duplicated component ID: " + id,
							new ValidationData(component, FormPackage.Literals.NFD_ABSTRACT_UI_COMPONENT__COMPONENT_ID)));
				}
				return false;
			}
			return true;
		} else {
			return true;
		}
	}

	public boolean validateNfdActionLink(NfdActionLink nfdActionLink, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdActionLink, diagnostics, context)) {
			return false;
		}
		boolean result = validate_EveryMultiplicityConforms(nfdActionLink, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryDataValueConforms(nfdActionLink, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryReferenceIsContained(nfdActionLink, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryBidirectionalReferenceIsPaired(nfdActionLink, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryProxyResolves(nfdActionLink, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_UniqueID(nfdActionLink, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryKeyUnique(nfdActionLink, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryMapEntryUnique(nfdActionLink, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdAbstractUIComponent_ComponentID(nfdActionLink, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_CustomComponent(nfdActionLink, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_VisibleExpression(nfdActionLink, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_MaxTextSize(nfdActionLink, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_AdditionalHints(nfdActionLink, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_ExcludeValidationError(nfdActionLink, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_IncludeValidationError(nfdActionLink, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_ContextMenuStatic(nfdActionLink, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_ContextMenuDynamic(nfdActionLink, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdAbstractAction_Text(nfdActionLink, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdAbstractAction_HelpText(nfdActionLink, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdAbstractAction_DisabledExpression(nfdActionLink, diagnostics, context);
		return result;
	}

	public boolean validateNfdExpression(NfdExpression nfdExpression, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdExpression, diagnostics, context)) {
			return false;
		}
		boolean result = validate_EveryMultiplicityConforms(nfdExpression, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryDataValueConforms(nfdExpression, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryReferenceIsContained(nfdExpression, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryBidirectionalReferenceIsPaired(nfdExpression, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryProxyResolves(nfdExpression, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_UniqueID(nfdExpression, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryKeyUnique(nfdExpression, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryMapEntryUnique(nfdExpression, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdAbstractUIComponent_ComponentID(nfdExpression, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdExpression_Expression(nfdExpression, diagnostics, context);
		return result;
	}

	public boolean validateNfdExpression_Expression(NfdExpression component, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.NFD_EXPRESSION__EXPRESSION;
		ValidationData data = new ValidationData(component, feature);
		String expression = (String)component.eGet(feature);
		NamespaceContext ctx = getNamespaceContext(component, feature, context);
		ExpressionValidator validator = new ExpressionValidator(ctx, diagnostics, context, data);
		ExpressionValidationResult res = validator.validate(expression, "ui::UIComponent");
		if (res == ExpressionValidationResult.INVALID)
			return false;
		if (res == ExpressionValidationResult.EMPTY) {
			if (diagnostics != null)
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Expression is not specified", data));
			return false;
		}
		if (component.isInterfaceDefined()) {
			Expression parsed = validator.getParsedExpression();
			try {
				Type containerType = ctx.getType("ui::Container");
				if (!parsed.getType().assignableTo(containerType)) {
					if (diagnostics != null)
						diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Expression should be of Container type, as the interface is defined", data));
					return false;
				}
			} catch (ValidationException e) {
				return true;
			}
		}
		return true;
	}

	public boolean validateNfdInputComponent(NfdInputComponent nfdInputComponent, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdInputComponent, diagnostics, context)) {
			return false;
		}
		boolean result = validate_EveryMultiplicityConforms(nfdInputComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryDataValueConforms(nfdInputComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryReferenceIsContained(nfdInputComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryBidirectionalReferenceIsPaired(nfdInputComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryProxyResolves(nfdInputComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_UniqueID(nfdInputComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryKeyUnique(nfdInputComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryMapEntryUnique(nfdInputComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdAbstractUIComponent_ComponentID(nfdInputComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_CustomComponent(nfdInputComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_VisibleExpression(nfdInputComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_MaxTextSize(nfdInputComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_AdditionalHints(nfdInputComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_ExcludeValidationError(nfdInputComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_IncludeValidationError(nfdInputComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_ContextMenuStatic(nfdInputComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_ContextMenuDynamic(nfdInputComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdInputComponent_Readonly(nfdInputComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdInputComponent_TriggerProcessingOnChange(nfdInputComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdInputComponent_Binding(nfdInputComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdInputComponent_Label(nfdInputComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdInputComponent_HelpText(nfdInputComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdInputComponent_Required(nfdInputComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdInputComponent_MaxTextSizeVsBinding(nfdInputComponent, diagnostics, context);
		return result;
	}

	public boolean validateNfdInputComponent_Readonly(NfdInputComponent component,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(component, FormPackage.Literals.NFD_INPUT_COMPONENT__READONLY, SimpleType.BOOLEAN.toString(), diagnostics, context);
	}

	public boolean validateNfdInputComponent_TriggerProcessingOnChange(NfdInputComponent component,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(component, FormPackage.Literals.NFD_INPUT_COMPONENT__TRIGGER_PROCESSING_ON_CHANGE, SimpleType.BOOLEAN.toString(), diagnostics, context);
	}

	public boolean validateNfdInputComponent_Binding(NfdInputComponent component,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		String type = component.getBindingType();
		if (type != null) {
			return validateRequiredExpression(component, FormPackage.Literals.NFD_INPUT_COMPONENT__BINDING, type, diagnostics, context, "Binding is not specified");
		}
		return true;
	}

	public boolean validateNfdInputComponent_Label(NfdInputComponent component,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return ExpressionValidator.validateExpression(component, FormPackage.Literals.NFD_INPUT_COMPONENT__LABEL, diagnostics, context, false, null, false);
	}

	public boolean validateNfdInputComponent_HelpText(NfdInputComponent component,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return ExpressionValidator.validateExpression(component, FormPackage.Literals.NFD_INPUT_COMPONENT__HELP_TEXT, diagnostics, context, false, null, false);
	}

	public boolean validateNfdInputComponent_Required(NfdInputComponent component,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(component, FormPackage.Literals.NFD_INPUT_COMPONENT__REQUIRED, SimpleType.BOOLEAN.toString(), diagnostics, context);
	}

}
