package com.dratania.lsps.modeler.form.util;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.parser.AntlrExpressionTree;
import com.dratania.lsps.lang.type.DateType;
import com.dratania.lsps.lang.type.DecimalType;
import com.dratania.lsps.lang.type.IntegerType;
import com.dratania.lsps.lang.type.ReferenceType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.StringType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.modeler.datatypes.DbFieldMapping;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdInputComponent;
import com.dratania.lsps.modeler.form.NfdLayout;
import com.dratania.lsps.modeler.form.NfdOutputText;
import com.dratania.lsps.modeler.form.NfdTextBox;
import com.dratania.lsps.modeler.form.NfdUIComponent;
import com.dratania.lsps.modeler.form.PresentationHint;
import com.dratania.lsps.modeler.module.NamespaceContext;
import com.dratania.lsps.modeler.util.AntlrExpressionHelper;
import com.dratania.lsps.modeler.util.ExpressionValidationResult;
import com.dratania.lsps.modeler.util.ExpressionValidator;
import com.dratania.lsps.modeler.util.Helper;
import com.dratania.lsps.modeler.util.ModelerDiagnostic;
import com.dratania.lsps.modeler.util.ValidationData;
import com.dratania.lsps.modeler.util.ValidationPreferences;

import java.text.MessageFormat;
import java.util.Map;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.util.EObjectValidator;

public class FormValidator extends EObjectValidator {

	/**
	 * Compares the max-text-size hint with the length of the DB field the binding maps to.
	 * A mismatch is only reported; the check itself never fails.
	 */
	public boolean validateNfdInputComponent_MaxTextSizeVsBinding(final NfdInputComponent component, final DiagnosticChain diagnostics,
		final Map<Object, Object> context) {

		ValidationPreferences prefs = Helper.getValidationPreferences(context);

		int severity = prefs.getMaxTextSizeDBLengthMismatchSeverity();
		if (severity == Diagnostic.OK) {
			return true;
		}

		if (!FormUtil.MAX_TEXT_SIZE_COMPONENTS.contains(component.eClass())) {
			return true;
		}

		String type = component.getBindingType();
		if (type == null) {
			return true;
		}

		PresentationHint hint = component.getHint("max-text-size");
		if (hint == null || hint.getValue() == null || hint.getValue().trim().length() == 0) {
			return true;
		}

		String binding = component.getBinding();

		NamespaceContext ctx = getNamespaceContext(component, FormPackage.Literals.NFD_INPUT_COMPONENT__BINDING, context);
		AntlrExpressionTree bindingTree;
		try {
			bindingTree = AntlrExpressionHelper.parse(binding, context);
		} catch (ValidationException e) {
			return true;
		}
		DbFieldMapping mapping = FormUtil.getReferencedFieldMapping(bindingTree, type, ctx);
		if (mapping == null) {
			return true;
		}

		int dbLength;
		try {
			dbLength = Integer.parseInt(mapping.getLength());
		} catch (NumberFormatException ignore) {
			return true;
		}

		try {
			int hintLength = Integer.parseInt(hint.getValue());
			if (dbLength < hintLength || ! prefs.isIgnoreMaxTextSizeSmallerThanDBLength() && dbLength > hintLength) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(
						severity,
						MessageFormat.format("Value of max-text-size hint ({0}) does not match DB mapping text length ({1})", hintLength, dbLength),
						new ValidationData(hint)
					));
				}
			}
		} catch (NumberFormatException ignore) {
		}

		return true;
	}

	public boolean validateNfdLayout(final NfdLayout nfdLayout, final DiagnosticChain diagnostics, final Map<Object, Object> context) {

		if (!validate_NoCircularContainment(nfdLayout, diagnostics, context)) {
			return false;
		}

		boolean result = validate_EveryMultiplicityConforms(nfdLayout, diagnostics, context);

		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(nfdLayout, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(nfdLayout, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(nfdLayout, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(nfdLayout, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(nfdLayout, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(nfdLayout, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(nfdLayout, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdAbstractUIComponent_ComponentID(nfdLayout, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_CustomComponent(nfdLayout, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_VisibleExpression(nfdLayout, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_MaxTextSize(nfdLayout, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_AdditionalHints(nfdLayout, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ExcludeValidationError(nfdLayout, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_IncludeValidationError(nfdLayout, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuStatic(nfdLayout, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuDynamic(nfdLayout, diagnostics, context);
		}
		return result;
	}

	public boolean validateNfdOutputText(final NfdOutputText nfdOutputText, final DiagnosticChain diagnostics, final Map<Object, Object> context) {

		if (!validate_NoCircularContainment(nfdOutputText, diagnostics, context)) {
			return false;
		}

		boolean result = validate_EveryMultiplicityConforms(nfdOutputText, diagnostics, context);

		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(nfdOutputText, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(nfdOutputText, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(nfdOutputText, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(nfdOutputText, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(nfdOutputText, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(nfdOutputText, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(nfdOutputText, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdAbstractUIComponent_ComponentID(nfdOutputText, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_CustomComponent(nfdOutputText, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_VisibleExpression(nfdOutputText, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_MaxTextSize(nfdOutputText, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_AdditionalHints(nfdOutputText, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ExcludeValidationError(nfdOutputText, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_IncludeValidationError(nfdOutputText, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuStatic(nfdOutputText, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuDynamic(nfdOutputText, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdOutputText_Content(nfdOutputText, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdOutputText_Format(nfdOutputText, diagnostics, context);
		}
		return result;
	}

	public boolean validateNfdOutputText_Content(final NfdOutputText component, final DiagnosticChain diagnostics, final Map<Object, Object> context) {

		EAttribute feature = FormPackage.Literals.NFD_OUTPUT_TEXT__CONTENT;
		ValidationData data = new ValidationData(component, feature);

		NamespaceContext ctx = getNamespaceContext(component, feature, context);
		ExpressionValidator validator = new ExpressionValidator(ctx, diagnostics, context, data);
		ExpressionValidationResult res = validator.validate(component.getContent(), SimpleType.OBJECT);
		if (res == ExpressionValidationResult.INVALID) {
			return false;
		} else if (res == ExpressionValidationResult.EMPTY) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Content is not specified", data));
			}
			return false;
		}

		Expression expression = validator.getParsedExpression();
		Type type = expression.getType();

		if (component.isBinding()) {
			if (! (type instanceof ReferenceType)) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Content is not a reference type", data));
				}
				return false;
			}
			type = ((ReferenceType) type).getReferencedType();
		}

		if (!(type instanceof StringType || type instanceof IntegerType || type instanceof DecimalType || type instanceof DateType)) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "OutputText component content can be only of type: Integer, Decimal, String, Date", data));
			}
			return false;
		}

		return true;
	}

	public boolean validateNfdOutputText_Format(final NfdOutputText component, final DiagnosticChain diagnostics, final Map<Object, Object> context) {

		return this.validateOptionalExpression(component, FormPackage.Literals.NFD_OUTPUT_TEXT__FORMAT, SimpleType.STRING, diagnostics, context);
	}

	public boolean validateNfdTextBox(final NfdTextBox nfdTextBox, final DiagnosticChain diagnostics, final Map<Object, Object> context) {

		if (!validate_NoCircularContainment(nfdTextBox, diagnostics, context)) {
			return false;
		}

		boolean result = validate_EveryMultiplicityConforms(nfdTextBox, diagnostics, context);

		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(nfdTextBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(nfdTextBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(nfdTextBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(nfdTextBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(nfdTextBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(nfdTextBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(nfdTextBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdAbstractUIComponent_ComponentID(nfdTextBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_CustomComponent(nfdTextBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_VisibleExpression(nfdTextBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_MaxTextSize(nfdTextBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_AdditionalHints(nfdTextBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ExcludeValidationError(nfdTextBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_IncludeValidationError(nfdTextBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuStatic(nfdTextBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuDynamic(nfdTextBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdInputComponent_Readonly(nfdTextBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdInputComponent_TriggerProcessingOnChange(nfdTextBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdTextBox_Binding(nfdTextBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdInputComponent_Label(nfdTextBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdInputComponent_HelpText(nfdTextBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdInputComponent_Required(nfdTextBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdInputComponent_MaxTextSizeVsBinding(nfdTextBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdAbstractText_Placeholder(nfdTextBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdTextBox_Format(nfdTextBox, diagnostics, context);
		}
		return result;
	}

	public boolean validateNfdTextBox_Binding(final NfdTextBox textBox, final DiagnosticChain diagnostics, final Map<Object, Object> context) {

		String bindingType = textBox.getBindingType();
		if (bindingType != null) {
			EAttribute feature = FormPackage.Literals.NFD_INPUT_COMPONENT__BINDING;
			ValidationData data = new ValidationData(textBox, feature);

			NamespaceContext ctx = getNamespaceContext(textBox, feature, context);
			ExpressionValidator validator = new ExpressionValidator(ctx, diagnostics, context, data);
			ExpressionValidationResult res = validator.validate(textBox.getBinding(), bindingType);
			if (res == ExpressionValidationResult.INVALID) {
				return false;
			} else if (res == ExpressionValidationResult.EMPTY) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Binding is not specified", data));
				}
				return false;
			}

			Expression expression = validator.getParsedExpression();
			if (expression.getType() instanceof  ReferenceType) {
				ReferenceType refType = (ReferenceType) expression.getType();
				Type type = refType.getReferencedType();
				if (!(type instanceof StringType || type instanceof IntegerType || type instanceof DecimalType || type instanceof DateType)) {
					if (diagnostics != null) {
						diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "TextBox component binding reference can be only of type: Integer, Decimal, String, Date", data));
					}
					return false;
				}
			}
			return true;
		}
		return true;
	}

	public boolean validateNfdTextBox_Format(final NfdTextBox component, final DiagnosticChain diagnostics, final Map<Object, Object> context) {

		return this.validateOptionalExpression(component, FormPackage.Literals.NFD_TEXT_BOX__FORMAT, SimpleType.STRING, diagnostics, context);
	}

	public boolean validateNfdUIComponent(final NfdUIComponent nfdUIComponent, final DiagnosticChain diagnostics, final Map<Object, Object> context) {

		if (!validate_NoCircularContainment(nfdUIComponent, diagnostics, context)) {
			return false;
		}

		boolean result = validate_EveryMultiplicityConforms(nfdUIComponent, diagnostics, context);

		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(nfdUIComponent, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(nfdUIComponent, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(nfdUIComponent, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(nfdUIComponent, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(nfdUIComponent, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(nfdUIComponent, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(nfdUIComponent, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdAbstractUIComponent_ComponentID(nfdUIComponent, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_CustomComponent(nfdUIComponent, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_VisibleExpression(nfdUIComponent, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_MaxTextSize(nfdUIComponent, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_AdditionalHints(nfdUIComponent, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ExcludeValidationError(nfdUIComponent, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_IncludeValidationError(nfdUIComponent, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuStatic(nfdUIComponent, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuDynamic(nfdUIComponent, diagnostics, context);
		}
		return result;
	}

}
