package com.dratania.lsps.modeler.form.util;

import com.dratania.lsps.lang.ast.ClosureCallExpression;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.ast.FunctionExpression;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.parser.AntlrExpressionTree;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.modeler.common.CommonPackage;
import com.dratania.lsps.modeler.common.util.CommonValidator;
import com.dratania.lsps.modeler.form.CustomComponentDef;
import com.dratania.lsps.modeler.form.FormDefinition;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdContainer;
import com.dratania.lsps.modeler.form.NfdCustomField;
import com.dratania.lsps.modeler.form.NfdExpressionPublicListener;
import com.dratania.lsps.modeler.form.NfdExpressionRegPoint;
import com.dratania.lsps.modeler.form.NfdNavigationLink;
import com.dratania.lsps.modeler.form.NfdPopup;
import com.dratania.lsps.modeler.form.NfdReusable;
import com.dratania.lsps.modeler.form.NfdValidator;
import com.dratania.lsps.modeler.module.IModuleResource;
import com.dratania.lsps.modeler.module.ModuleNamespaceContext;
import com.dratania.lsps.modeler.module.NamespaceContext;
import com.dratania.lsps.modeler.util.AntlrExpressionHelper;
import com.dratania.lsps.modeler.util.ExpressionValidationResult;
import com.dratania.lsps.modeler.util.ExpressionValidator;
import com.dratania.lsps.modeler.util.ModelerDiagnostic;
import com.dratania.lsps.modeler.util.ValidationData;
import java.util.Collection;
import java.util.Map;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.util.EObjectValidator;

public class FormValidator extends EObjectValidator {

	protected CommonValidator commonValidator = CommonValidator.INSTANCE;

	/**
	 * Validates all constraints of '<em>Reusable</em>'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateNfdReusable(NfdReusable nfdReusable, DiagnosticChain diagnostics, Map<Object, Object> context) {
	    if (!validate_NoCircularContainment(nfdReusable, diagnostics, context)) return false;
	    boolean result = validate_EveryMultiplicityConforms(nfdReusable, diagnostics, context);
	    if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdReusable, diagnostics, context);
	    if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdReusable, diagnostics, context);
	    if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdReusable, diagnostics, context);
	    if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdReusable, diagnostics, context);
	    if (result || diagnostics != null) result &= validate_UniqueID(nfdReusable, diagnostics, context);
	    if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdReusable, diagnostics, context);
	    if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdReusable, diagnostics, context);
	    if (result || diagnostics != null) result &= validateNfdAbstractUIComponent_ComponentID(nfdReusable, diagnostics, context);

	    if (result || diagnostics != null) result &= validateNfdReusable_Expression(nfdReusable, diagnostics, context);

		
		return result;
	}

	/**
	 * Validates the Expression constraint of '<em>Reusable</em>'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateNfdReusable_Expression(NfdReusable reusable, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.NFD_REUSABLE__EXPRESSION;
		ValidationData data = new ValidationData(reusable, feature);
		
        String expression = reusable.getExpression();
		NamespaceContext ctx = getNamespaceContext(reusable, feature, context);
        
        ExpressionValidator validator = new ExpressionValidator(ctx, diagnostics, context, data);
        ExpressionValidationResult res = validator.validate(expression, "ui::UIComponent"); 
        
        if(res == ExpressionValidationResult.INVALID) return false;
        if(res == ExpressionValidationResult.EMPTY) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Form is not specified", data));
            }
            return false;
        }

        Expression parsedExpression = validator.getParsedExpression();
        
        FormDefinition form = getFormDefinition(parsedExpression);
        if (form == null) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "The expression is not a form", data));
            }
            return false;
        }
        
        if (! (form.getFormItem() instanceof NfdContainer) &&
                (!reusable.getEnabledListeners().isEmpty() || 
                        !reusable.getEnabledListenerRefs().isEmpty())){
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Reusable form with listeners must have the root container", data));
            }
            return false;
        }

		return true;
	}

	private FormDefinition getFormDefinition(NfdReusable reusable, Map<Object, Object> context) {
        String expression = reusable.getExpression();
        if (expression == null || expression.trim().length() == 0) {
            return null;
        }
        
        NamespaceContext ctx = getNamespaceContext(reusable, FormPackage.Literals.NFD_REUSABLE__EXPRESSION, context);
        
        try {
            Type type = new Parser(ctx.getLanguageModule()).parseType("ui::UIComponent");
            Parser parser = new Parser(ctx.getLanguageModule());
            AntlrExpressionTree tree = AntlrExpressionHelper.parse(expression, context);
            Expression parsed = parser.parse(tree, type);
            
            return getFormDefinition(parsed);
            
        } catch (ValidationException e) {
            return null;
        }
    }


    private FormDefinition getFormDefinition(Expression expression) {
        if (expression instanceof ClosureCallExpression) {
            ClosureCallExpression closureCall = (ClosureCallExpression)expression;
            if (closureCall.getClosureExpression() instanceof FunctionExpression) {
                FunctionExpression functionExpression = (FunctionExpression)closureCall.getClosureExpression();
                Object data = functionExpression.getFunctionSignature().getData();
                if (data instanceof FormDefinition) {
                    return (FormDefinition)data;
                }
            }
        }
        
        return null;
    }

    /**
	 * Validates all constraints of '<em>Validator</em>'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateNfdValidator(NfdValidator nfdValidator, DiagnosticChain diagnostics, Map<Object, Object> context) {
	    if (!validate_NoCircularContainment(nfdValidator, diagnostics, context)) return false;
        boolean result = validate_EveryMultiplicityConforms(nfdValidator, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdValidator, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdValidator, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdValidator, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdValidator, diagnostics, context);
        if (result || diagnostics != null) result &= validate_UniqueID(nfdValidator, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdValidator, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdValidator, diagnostics, context);
        
        if (result || diagnostics != null) result &= validateNfdValidator_Message(nfdValidator, diagnostics, context);
        
        if (result || diagnostics != null) result &= validateNfdValidator_Placement(nfdValidator, diagnostics, context);
		return result;
	}
	
	public boolean validateNfdValidator_Message(NfdValidator validator, DiagnosticChain diagnostics, Map<Object, Object> context) {
        return validateRequiredExpression(
                validator, 
                FormPackage.Literals.NFD_VALIDATOR__MESSAGE, 
                SimpleType.STRING, 
                diagnostics, 
                context,
                "Error message expression is not specified");
    }

    public boolean validateNfdValidator_Placement(NfdValidator validator, DiagnosticChain diagnostics, Map<Object, Object> context) {
        return validateComponentList(validator, FormPackage.Literals.NFD_VALIDATOR__PLACEMENT, diagnostics);
    }

	
	/**
	 * Validates the default constraints of '<em>Custom Field</em>'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateNfdCustomField(NfdCustomField nfdCustomField, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(nfdCustomField, diagnostics, context);
	}

    /**
     * Validates all constraints of '<em>Popup</em>'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated NOT
     */
	public boolean validateNfdPopup(NfdPopup nfdPopup, DiagnosticChain diagnostics, Map<Object, Object> context) {
	    if (!validate_NoCircularContainment(nfdPopup, diagnostics, context)) return false;
        boolean result = validate_EveryMultiplicityConforms(nfdPopup, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdPopup, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdPopup, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdPopup, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdPopup, diagnostics, context);
        if (result || diagnostics != null) result &= validate_UniqueID(nfdPopup, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdPopup, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdPopup, diagnostics, context);
        if (result || diagnostics != null) result &= validateNfdAbstractUIComponent_ComponentID(nfdPopup, diagnostics, context);
        if (result || diagnostics != null) result &= validateNfdUIComponent_CustomComponent(nfdPopup, diagnostics, context);

        if (result || diagnostics != null) result &= validateNfdPopup_VisibleExpression(nfdPopup, diagnostics, context);
        if (result || diagnostics != null) result &= validateNfdUIComponent_MaxTextSize(nfdPopup, diagnostics, context);
        if (result || diagnostics != null) result &= validateNfdUIComponent_AdditionalHints(nfdPopup, diagnostics, context);
        if (result || diagnostics != null) result &= validateNfdUIComponent_ExcludeValidationError(nfdPopup, diagnostics, context);
        if (result || diagnostics != null) result &= validateNfdUIComponent_IncludeValidationError(nfdPopup, diagnostics, context);
        if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuStatic(nfdPopup, diagnostics, context);
        if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuDynamic(nfdPopup, diagnostics, context);

        if (result || diagnostics != null) result &= validateNfdPopup_Title(nfdPopup, diagnostics, context);
        if (result || diagnostics != null) result &= validateNfdPopup_Modal(nfdPopup, diagnostics, context);
        if (result || diagnostics != null) result &= validateNfdPopup_Show(nfdPopup, diagnostics, context);
		return result;
	}

    public boolean validateNfdPopup_Title(NfdPopup popup, DiagnosticChain diagnostics, Map<Object, Object> context) {
        return validateOptionalExpression(popup, FormPackage.Literals.NFD_POPUP__TITLE, SimpleType.STRING, diagnostics, context);
    }

    public boolean validateNfdPopup_Modal(NfdPopup popup, DiagnosticChain diagnostics, Map<Object, Object> context) {
        return validateOptionalExpression(popup, FormPackage.Literals.NFD_POPUP__MODAL_EXPRESSION, SimpleType.BOOLEAN, diagnostics, context);
    }

	public boolean validateNfdPopup_VisibleExpression(NfdPopup component, DiagnosticChain diagnostics, Map<Object, Object> context) {
	    if (Parser.isEmptyExpression(component.getVisibleExpression()) && 
	            Parser.isEmptyExpression(component.getShow())) {
	        if (diagnostics != null) {
	            diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, 
	                    "Visible is not specified",
	                    new ValidationData(component, FormPackage.Literals.NFD_UI_COMPONENT__VISIBLE_EXPRESSION)));
	        }
	        return false;
	    }
	    
	    return validateNfdUIComponent_VisibleExpression(component, diagnostics, context);
    }
	
	public boolean validateNfdPopup_Show(NfdPopup component, DiagnosticChain diagnostics, Map<Object, Object> context) {
        if (!Parser.isEmptyExpression(component.getShow()) &&
                !Parser.isEmptyExpression(component.getVisibleExpression())) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, 
                        "Show should not be specified if Visible is specified",
                        new ValidationData(component, FormPackage.Literals.NFD_POPUP__SHOW)));
            }
            return false;
        }
        
        validateDeprecatedField(component, FormPackage.Literals.NFD_POPUP__SHOW, diagnostics, context);
        return ExpressionValidator.validateExpression(
                component, FormPackage.Literals.NFD_POPUP__SHOW, diagnostics, context, false, null, false);
    }

	/**
	 * Validates the default constraints of '<em>Expression Reg Point</em>'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateNfdExpressionRegPoint(NfdExpressionRegPoint nfdExpressionRegPoint, DiagnosticChain diagnostics, Map<Object, Object> context) {
	    return validate_EveryDefaultConstraint(nfdExpressionRegPoint, diagnostics, context);
	}
		
	/**
	 * Validates the default constraints of '<em>Expression Public Listener</em>'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateNfdExpressionPublicListener(NfdExpressionPublicListener nfdExpressionPublicListener, DiagnosticChain diagnostics, Map<Object, Object> context) {
	    return validate_EveryDefaultConstraint(nfdExpressionPublicListener, diagnostics, context);
	}
	
	public boolean validateNfdNavigationLink(NfdNavigationLink nfdNavigationLink, DiagnosticChain diagnostics, Map<Object, Object> context) {
	    if (!validate_NoCircularContainment(nfdNavigationLink, diagnostics, context)) return false;
	    boolean result = validate_EveryMultiplicityConforms(nfdNavigationLink, diagnostics, context);
	    if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdNavigationLink, diagnostics, context);
	    if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdNavigationLink, diagnostics, context);
	    if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdNavigationLink, diagnostics, context);
	    if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdNavigationLink, diagnostics, context);
	    if (result || diagnostics != null) result &= validate_UniqueID(nfdNavigationLink, diagnostics, context);
	    if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdNavigationLink, diagnostics, context);
	    if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdNavigationLink, diagnostics, context);
	    if (result || diagnostics != null) result &= validateNfdAbstractUIComponent_ComponentID(nfdNavigationLink, diagnostics, context);

	    if (result || diagnostics != null) result &= validateNfdUIComponent_CustomComponent(nfdNavigationLink, diagnostics, context);
	    if (result || diagnostics != null) result &= validateNfdUIComponent_VisibleExpression(nfdNavigationLink, diagnostics, context);
	    if (result || diagnostics != null) result &= validateNfdUIComponent_MaxTextSize(nfdNavigationLink, diagnostics, context);
	    if (result || diagnostics != null) result &= validateNfdUIComponent_AdditionalHints(nfdNavigationLink, diagnostics, context);
	    if (result || diagnostics != null) result &= validateNfdUIComponent_ExcludeValidationError(nfdNavigationLink, diagnostics, context);
	    if (result || diagnostics != null) result &= validateNfdUIComponent_IncludeValidationError(nfdNavigationLink, diagnostics, context);
	    if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuStatic(nfdNavigationLink, diagnostics, context);
	    if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuDynamic(nfdNavigationLink, diagnostics, context);

	    if (result || diagnostics != null) result &= validateNfdAbstractAction_Text(nfdNavigationLink, diagnostics, context);
	    if (result || diagnostics != null) result &= validateNfdAbstractAction_HelpText(nfdNavigationLink, diagnostics, context);
	    if (result || diagnostics != null) result &= validateNfdAbstractAction_DisabledExpression(nfdNavigationLink, diagnostics, context);

	    if (result || diagnostics != null) result &= validateNfdNavigationLink_Content(nfdNavigationLink, diagnostics, context);
		return result;
	}
	
	public boolean validateNfdNavigationLink_Content(NfdNavigationLink link, DiagnosticChain diagnostics, Map<Object, Object> context) {
	    return validateRequiredExpression(link, 
	            FormPackage.Literals.NFD_NAVIGATION_LINK__CONTENT, 
	            "human::Navigation", 
	            diagnostics, 
	            context,
	            "Content expression is not specified,");
	}

	/**
	 * Validates all constraints of '<em>Custom Component Def</em>'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateCustomComponentDef(CustomComponentDef customComponentDef, DiagnosticChain diagnostics, Map<Object, Object> context) {
        if (!validate_NoCircularContainment(customComponentDef, diagnostics, context)) return false;
        boolean result = validate_EveryMultiplicityConforms(customComponentDef, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryDataValueConforms(customComponentDef, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(customComponentDef, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(customComponentDef, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryProxyResolves(customComponentDef, diagnostics, context);
        if (result || diagnostics != null) result &= validate_UniqueID(customComponentDef, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryKeyUnique(customComponentDef, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(customComponentDef, diagnostics, context);
        if (result || diagnostics != null) result &= commonValidator.validateMetadataAware_UniqueMetadataName(customComponentDef, diagnostics, context);
        if (result || diagnostics != null) result &= commonValidator.validateNamedElement_IdentifierLikeName(customComponentDef, diagnostics, context);

        if (result || diagnostics != null) result &= validateCustomComponentDef_Name(customComponentDef, diagnostics, context);
        if (result || diagnostics != null) result &= validateCustomComponentDef_IconPath(customComponentDef, diagnostics, context);
        if (result || diagnostics != null) result &= validateCustomComponentDef_DataType(customComponentDef, diagnostics, context);
        if (result || diagnostics != null) result &= validateCustomComponentDef_Expression(customComponentDef, diagnostics, context);
        return result;
    }

    public boolean validateCustomComponentDef_Name(CustomComponentDef customComponentDef, DiagnosticChain diagnostics, Map<Object, Object> context) {
        String name = customComponentDef.getName();
        if (name == null || name.trim().length() == 0) {
            return true;
        }
        
        NamespaceContext nc = getNamespaceContext(null, null, context);
        Collection<CustomComponentDef> localTypes = nc.getLocalCustomComponents();
        
        int count = 0;
        for (CustomComponentDef t: localTypes) {
            if (name.equals(t.getName()) && ++count > 1) {
                break;
            }
        }
        
        if (count > 1) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
                        "Duplicate custom component '" + name + "'",
                        new ValidationData(customComponentDef, CommonPackage.Literals.NAMED_ELEMENT__NAME)));
            }
            return false;
        }
        
        return true;
    }
    
    public boolean validateCustomComponentDef_IconPath(CustomComponentDef customComponentDef, DiagnosticChain diagnostics, Map<Object, Object> context) {
        String iconPath = customComponentDef.getIconPath();
        if (iconPath == null || iconPath.trim().length() == 0) {
            return true;
        }
        
        ModuleNamespaceContext nc = getNamespaceContext(null, null, context).getTop();
        IModuleResource iconResource = nc.findResource(new Path(iconPath));
        
        if (iconResource == null && diagnostics != null) {
            diagnostics.add(new ModelerDiagnostic(Diagnostic.WARNING, 
                    "The icon file does not exist", 
                    new ValidationData(customComponentDef, FormPackage.Literals.CUSTOM_COMPONENT_DEF__ICON_PATH)));
        }
        
        return true;
    }

}
