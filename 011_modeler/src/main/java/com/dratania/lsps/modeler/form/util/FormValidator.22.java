package com.dratania.lsps.modeler.form.util;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.modeler.form.CustomComponentType;
import com.dratania.lsps.modeler.form.CustomPropertyEditStyle;
import com.dratania.lsps.modeler.form.FdSelectFormItemType;
import com.dratania.lsps.modeler.form.FdSubmitButtonType;
import com.dratania.lsps.modeler.form.FormDefinition;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdAbstractText;
import com.dratania.lsps.modeler.form.NfdAbstractUIComponent;
import com.dratania.lsps.modeler.form.NfdListener;
import com.dratania.lsps.modeler.form.NfdListenerType;
import com.dratania.lsps.modeler.form.NfdProcessType;
import com.dratania.lsps.modeler.form.NfdScopeType;
import com.dratania.lsps.modeler.form.NfdSelectListType;
import com.dratania.lsps.modeler.form.NfdTableColumnFilterKind;
import com.dratania.lsps.modeler.form.NfdTableColumnOrderKind;
import com.dratania.lsps.modeler.form.NfdTableDataKind;
import com.dratania.lsps.modeler.form.NfdTreeTable2;
import com.dratania.lsps.modeler.form.NfdViewModel;
import com.dratania.lsps.modeler.module.NamespaceContext;
import com.dratania.lsps.modeler.util.ExpressionValidationResult;
import com.dratania.lsps.modeler.util.ExpressionValidator;
import com.dratania.lsps.modeler.util.Helper;
import com.dratania.lsps.modeler.util.ModelerDiagnostic;
import com.dratania.lsps.modeler.util.ValidationData;
import com.dratania.lsps.modeler.util.ValidationPreferences;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EObjectValidator;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class FormValidator extends EObjectValidator {

	public boolean validateNfdTreeTable2(NfdTreeTable2 nfdTreeTable2, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdTreeTable2, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(nfdTreeTable2, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdTreeTable2, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdTreeTable2, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdTreeTable2, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdTreeTable2, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(nfdTreeTable2, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdTreeTable2, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdTreeTable2, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdAbstractUIComponent_ComponentID(nfdTreeTable2, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_CustomComponent(nfdTreeTable2, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_VisibleExpression(nfdTreeTable2, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_MaxTextSize(nfdTreeTable2, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_AdditionalHints(nfdTreeTable2, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ExcludeValidationError(nfdTreeTable2, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_IncludeValidationError(nfdTreeTable2, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuStatic(nfdTreeTable2, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuDynamic(nfdTreeTable2, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdTreeTable2_Root(nfdTreeTable2, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdTreeTable2_ChildrenExpression(nfdTreeTable2, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdTreeTable2_Iterator(nfdTreeTable2, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdTreeTable2_TreeItemIterator(nfdTreeTable2, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdTreeTable2_Ordering(nfdTreeTable2, diagnostics, context);
		return result;
	}

	public boolean validateNfdTreeTable2_Root(NfdTreeTable2 table, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return ExpressionValidator.validateExpression(table, FormPackage.Literals.NFD_TREE_TABLE2__ROOT, diagnostics, context, false, null, false);
	}

	public boolean validateNfdTreeTable2_ChildrenExpression(NfdTreeTable2 table, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return ExpressionValidator.validateExpression(table, FormPackage.Literals.NFD_TREE_TABLE2__CHILDREN_EXPRESSION, diagnostics, context, false, null, false);
	}

	public boolean validateNfdTreeTable2_Iterator(NfdTreeTable2 table, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return ExpressionValidator.validateExpression(table, FormPackage.Literals.NFD_TREE_TABLE2__ITERATOR, diagnostics, context, false, null, false);
	}

	public boolean validateNfdTreeTable2_TreeItemIterator(NfdTreeTable2 table, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		return ExpressionValidator.validateExpression(table, FormPackage.Literals.NFD_TREE_TABLE2__TREE_ITEM_ITERATOR,
				diagnostics, context, false, null, false);
	}

	public boolean validateNfdTreeTable2_Ordering(NfdTreeTable2 table, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return ExpressionValidator.validateExpression(table, FormPackage.Literals.NFD_TREE_TABLE2__ORDERING, diagnostics, context,
				false, null, false);
	}

	public boolean validateNfdAbstractText(NfdAbstractText nfdAbstractText, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdAbstractText, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(nfdAbstractText, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdAbstractText, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdAbstractText, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdAbstractText, diagnostics,
				context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdAbstractText, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(nfdAbstractText, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdAbstractText, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdAbstractText, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdAbstractUIComponent_ComponentID(nfdAbstractText, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_CustomComponent(nfdAbstractText, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_VisibleExpression(nfdAbstractText, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_MaxTextSize(nfdAbstractText, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_AdditionalHints(nfdAbstractText, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_ExcludeValidationError(nfdAbstractText, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_IncludeValidationError(nfdAbstractText, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuStatic(nfdAbstractText, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuDynamic(nfdAbstractText, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_Readonly(nfdAbstractText, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_TriggerProcessingOnChange(nfdAbstractText, diagnostics,
				context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_Binding(nfdAbstractText, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_Label(nfdAbstractText, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_HelpText(nfdAbstractText, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_Required(nfdAbstractText, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_MaxTextSizeVsBinding(nfdAbstractText, diagnostics,
				context);
		if (result || diagnostics != null) result &= validateNfdAbstractText_Placeholder(nfdAbstractText, diagnostics, context);
		return result;
	}

	public boolean validateNfdAbstractText_Placeholder(NfdAbstractText component, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		return ExpressionValidator.validateExpression(component, FormPackage.Literals.NFD_ABSTRACT_TEXT__PLACEHOLDER, diagnostics,
				context, false, null, false);
	}

	public boolean validateFdSelectFormItemType(FdSelectFormItemType fdSelectFormItemType, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		return true;
	}

	public boolean validateFdSubmitButtonType(FdSubmitButtonType fdSubmitButtonType, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		return true;
	}

	public boolean validateNfdSelectListType(NfdSelectListType nfdSelectListType, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		return true;
	}

	public boolean validateNfdListenerType(NfdListenerType nfdListenerType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	public boolean validateCustomPropertyEditStyle(CustomPropertyEditStyle customPropertyEditStyle, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		return true;
	}

	public boolean validateNfdProcessType(NfdProcessType nfdProcessType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	public boolean validateNfdScopeType(NfdScopeType nfdScopeType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	public boolean validateCustomComponentType(CustomComponentType customComponentType, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		return true;
	}

	public boolean validateNfdTableColumnFilterKind(NfdTableColumnFilterKind nfdTableColumnFilterKind, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		return true;
	}

	public boolean validateNfdTableColumnOrderKind(NfdTableColumnOrderKind nfdTableColumnOrderKind, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		return true;
	}

	public boolean validateNfdTableDataKind(NfdTableDataKind nfdTableDataKind, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		return true;
	}

	/**
	 * Returns the resource locator that will be used to fetch messages for this validator's diagnostics.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return super.getResourceLocator();
	}
	
	
	private void validateDeprecatedField(EObject item, EAttribute feature, DiagnosticChain diagnostics, Map<Object, Object> context) {
		ValidationPreferences prefs = Helper.getValidationPreferences(context);
		int severity = prefs.getUsageDeprecatedElementsSeverity();
		if (severity > 0) {
			String expression = (String) item.eGet(feature);
			if (!Parser.isEmptyExpression(expression) && diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(severity, "Property is deprecated.", new ValidationData(item, feature)));
			}
		}
	}
	
	private boolean validateOptionalExpression(EObject item, EAttribute feature, Type type, DiagnosticChain diagnostics, Map<Object, Object> context) {
		ValidationData data = new ValidationData(item, feature);
		String expression = (String) item.eGet(feature);
		if (expression != null && expression.trim().length() > 0) {
			NamespaceContext ctx = getNamespaceContext(item, feature, context);
			ExpressionValidator validator = new ExpressionValidator(ctx, diagnostics, context, data);
			if (validator.validate(expression, type) == ExpressionValidationResult.INVALID) {
				return false;
			}
		}
		return true;
	}

	private boolean validateOptionalExpression(EObject item, EAttribute feature, String type, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(item, feature, type, diagnostics, context, false);
	}

	private boolean validateOptionalExpression(EObject item, EAttribute feature, String type, DiagnosticChain diagnostics, Map<Object, Object> context, boolean sideEffectAllowed) {
		ValidationData data = new ValidationData(item, feature);
		String expression = (String) item.eGet(feature);
		if (expression != null && expression.trim().length() > 0) {
			NamespaceContext ctx = getNamespaceContext(item, feature, context);
			ExpressionValidator validator = new ExpressionValidator(ctx, diagnostics, context, data, null, sideEffectAllowed);
			if (validator.validate(expression, type) == ExpressionValidationResult.INVALID) {
				return false;
			}
		}
		return true;
	}

	private boolean validateRequiredExpression(EObject item, EAttribute feature, Type type, DiagnosticChain diagnostics, Map<Object, Object> context, String messageIfEmpty) {
		ValidationData data = new ValidationData(item, feature);
		String expression = (String) item.eGet(feature);
		NamespaceContext ctx = getNamespaceContext(item, feature, context);
		ExpressionValidator validator = new ExpressionValidator(ctx, diagnostics, context, data);
		ExpressionValidationResult res = validator.validate(expression, type);
		if (res == ExpressionValidationResult.EMPTY && diagnostics != null) {
			diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, messageIfEmpty, data));
		}
		return (res == ExpressionValidationResult.VALID);
	}

	private boolean validateRequiredExpression(EObject item, EAttribute feature, String type, DiagnosticChain diagnostics, Map<Object, Object> context, String messageIfEmpty) {
		return validateRequiredExpression(item, feature, type, diagnostics, context, messageIfEmpty, false);
	}
	
	private boolean validateRequiredExpression(EObject item, EAttribute feature, String type, DiagnosticChain diagnostics, Map<Object, Object> context, String messageIfEmpty, boolean sideEffectAllowed) {
		ValidationData data = new ValidationData(item, feature);
		String expression = (String) item.eGet(feature);
		NamespaceContext ctx = getNamespaceContext(item, feature, context);
		ExpressionValidator validator = new ExpressionValidator(ctx, diagnostics, context, data, null, sideEffectAllowed);
		ExpressionValidationResult res = validator.validate(expression, type);
		if (res == ExpressionValidationResult.INVALID) {
			return false;
		}
		if (res == ExpressionValidationResult.EMPTY) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, messageIfEmpty, data));
			}
			return false;
		}
		return true;
	}

	private boolean validateComponentList(EObject object, EAttribute feature, DiagnosticChain diagnostics) {
		return validateComponentList(object, feature, diagnostics, null, null, false);
	}
	
	private boolean validateComponentList(EObject object, EAttribute feature, DiagnosticChain diagnostics, NfdAbstractUIComponent parent) {
		return validateComponentList(object, feature, diagnostics, parent, null, false);
	}

	private boolean validateComponentList(EObject object, EAttribute feature, DiagnosticChain diagnostics, NfdAbstractUIComponent parent, Map<Object, Object> context, boolean allowVariables) {
		ValidationData data = new ValidationData(object, feature);
		boolean valid = true;
		try {
			String text = (String) object.eGet(feature);
			List<String> idList = new Parser().parseIdentifierList(text);
			FormDefinition form = getForm(object);
			for (String id : idList) {
				NfdAbstractUIComponent component = null;
				if (parent != null) {
					component = parent.findComponent(id);
				}
				if (component == null) {
					component = form.findComponent(id);
				}
				if (component == null) {
					if (allowVariables) {
						// an identifier that names no component may still be a variable holding a UI component
						NamespaceContext ctx = getNamespaceContext(object, feature, context);
						ExpressionValidator validator = new ExpressionValidator(ctx, diagnostics, context, data);
						ExpressionValidationResult res = validator.validate(id, "ui::UIComponent");
						if (res == ExpressionValidationResult.INVALID) {
							valid = false;
						}
					} else {
						valid = false;
						if (diagnostics != null) {
							diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("Component {0} not found", Parser.encodeIdentifier(id)), data));
						}
					}
				} else {
					if (parent != null) {
						if (!(EcoreUtil.isAncestor(parent, component)) || (parent == component)) {
							valid = false;
							if (diagnostics != null) {
								diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("Component {0} must be a child of the container", Parser.encodeIdentifier(id)), data));
							}
						}
					}
				}
			}
		} catch (ValidationException e) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Invalid component list: " + e.getLocalizedMessage(), data));
			}
			valid = false;
		}
		return valid;
	}

	private boolean validateViewModelList(NfdListener listener, EAttribute feature, DiagnosticChain diagnostics) {
		ValidationData data = new ValidationData(listener, feature);
		boolean valid = true;
		try {
			String text = (String) listener.eGet(feature);
			List<String> idList = new Parser().parseIdentifierList(text);
			FormDefinition form = getForm(listener);
			for (String id : idList) {
				NfdAbstractUIComponent component = form.findComponent(id);
				if (component == null) {
					valid = false;
					if (diagnostics != null) {
						diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("Component {0} not found", Parser.encodeIdentifier(id)), data));
					}
				} else {
					if (!(component instanceof NfdViewModel)) {
						valid = false;
						if (diagnostics != null) {
							diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("Component {0} is not a ViewModel", Parser.encodeIdentifier(id)), data));
						}
					}
				}
			}
		} catch (ValidationException e) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Invalid component list: " + e.getLocalizedMessage(), data));
			}
			valid = false;
		}
		return valid;
	}

	protected FormDefinition getForm(EObject object) {
		return (FormDefinition)EcoreUtil.getRootContainer(object);
	}
	
}
