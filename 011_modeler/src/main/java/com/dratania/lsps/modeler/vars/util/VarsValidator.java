/*
 * Validates vars model objects for EMF: validate passes disabled objects at once, otherwise
 * dispatches by classifier ID to validateContextVariable or validateModuleVariables. A
 * ContextVariable goes through the generic EObjectValidator checks, then the common metadata and
 * name checks, then the custom initial-value, duplicate-name and type checks. Namespace contexts
 * for expressions and types come from a ValidatorContextProvider held in the context map, and the
 * initial-value check also records the variable in a VariableManager when one is present there.
 * Errors are reported as ModelerDiagnostic with 4 as the first argument, which is the value of
 * Diagnostic.ERROR.
 */
package com.dratania.lsps.modeler.vars.util;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.modeler.common.CommonPackage;
import com.dratania.lsps.modeler.common.NamedElement;
import com.dratania.lsps.modeler.common.util.CommonValidator;
import com.dratania.lsps.modeler.datatypes.GoParameter;
import com.dratania.lsps.modeler.document.DocumentVariable;
import com.dratania.lsps.modeler.gbpmn.ProcessModel;
import com.dratania.lsps.modeler.module.NamespaceContext;
import com.dratania.lsps.modeler.util.ExpressionValidationResult;
import com.dratania.lsps.modeler.util.ExpressionValidator;
import com.dratania.lsps.modeler.util.Helper;
import com.dratania.lsps.modeler.util.ModelUtil;
import com.dratania.lsps.modeler.util.ModelerDiagnostic;
import com.dratania.lsps.modeler.util.TypeValidator;
import com.dratania.lsps.modeler.util.ValidationData;
import com.dratania.lsps.modeler.util.ValidationPreferences;
import com.dratania.lsps.modeler.util.ValidatorContextProvider;
import com.dratania.lsps.modeler.vars.ContextVariable;
import com.dratania.lsps.modeler.vars.ModuleVariables;
import com.dratania.lsps.modeler.vars.VarsPackage;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EObjectValidator;

public class VarsValidator extends EObjectValidator {

    /**
     * Shared instance; the validator holds no per-call state, since everything else comes through
     * the context map.
     */
    public static final VarsValidator INSTANCE = new VarsValidator();

    public static final String DIAGNOSTIC_SOURCE = "com.dratania.lsps.modeler.vars";

    private static final int GENERATED_DIAGNOSTIC_CODE_COUNT = 0;

    protected static final int DIAGNOSTIC_CODE_COUNT = GENERATED_DIAGNOSTIC_CODE_COUNT;

    protected CommonValidator commonValidator = CommonValidator.INSTANCE;

    /**
     * The context map must hold a ValidatorContextProvider under its CONTEXT_KEY;
     * getNamespaceContext uses the result with no null check.
     */
    private ValidatorContextProvider getContextCache(Map<Object, Object> context) {
        return (ValidatorContextProvider) context.get(ValidatorContextProvider.CONTEXT_KEY);
    }

    private NamespaceContext getNamespaceContext(EObject object, EStructuralFeature feature,
            Map<Object, Object> context)
    {
        // For a DocumentVariable the lookup is made with a null feature instead of the feature
        // being validated.
        if (object instanceof DocumentVariable) {
            DocumentVariable documentVariable = (DocumentVariable) object;
            return getContextCache(context).getNamespaceContext(documentVariable, null);
        }
        return getContextCache(context).getNamespaceContext(object, feature);
    }

    protected EPackage getEPackage() {
        return VarsPackage.eINSTANCE;
    }

    @Override
    public boolean validate(EClass eClass, EObject eObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
        if (ModelUtil.isDisabledObject(eObject)) {
            return true;
        }
        return super.validate(eClass, eObject, diagnostics, context);
    }

    /**
     * ID 0 is ContextVariable and 1 is ModuleVariables; any other ID passes.
     */
    protected boolean validate(int classifierID, Object value, DiagnosticChain diagnostics, Map<Object, Object> context) {
        switch (classifierID) {
            case 0:
                return validateContextVariable((ContextVariable)value, diagnostics, context);
            case 1:
                return validateModuleVariables((ModuleVariables)value, diagnostics, context);
            default:
                return true;
        }
    }

    public boolean validateContextVariable(ContextVariable contextVariable, DiagnosticChain diagnostics, Map<Object, Object> context) {
        // A containment cycle ends validation at once. After that, each check runs only while
        // result is still true or a diagnostic chain is given, so with a null chain validation
        // stops at the first failure, and with a chain every check runs and reports; &= keeps any
        // false.
        if (!validate_NoCircularContainment(contextVariable, diagnostics, context)) { return false; }
        boolean result = validate_EveryMultiplicityConforms(contextVariable, diagnostics, context);
        if (result || diagnostics != null) {
            result &= validate_EveryDataValueConforms(contextVariable, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validate_EveryReferenceIsContained(contextVariable, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validate_EveryBidirectionalReferenceIsPaired(contextVariable, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validate_EveryProxyResolves(contextVariable, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validate_UniqueID(contextVariable, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validate_EveryKeyUnique(contextVariable, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validate_EveryMapEntryUnique(contextVariable, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= commonValidator.validateMetadataAware_UniqueMetadataName(contextVariable, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= commonValidator.validateNamedElement_IdentifierLikeName(contextVariable, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validateContextVariable_InitialValue(contextVariable, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validateContextVariable_DuplicateName(contextVariable, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validateContextVariable_Type(contextVariable, diagnostics, context);
        }
        return result;
    }

    private void markDeclaredVariable(ContextVariable contextVariable, Map<Object, Object> context) {
        // Records a variable unless it is both public and a module variable, so public module
        // variables never show as unused. Example: a private module variable or any non-module
        // variable is recorded. The manager is optional in the context map.
        if (!contextVariable.isPublic() || !contextVariable.isModuleVariable()) {
            VariableManager manager = (VariableManager) context.get(VariableManager.CONTEXT_KEY);
            if (manager != null) {
                manager.markDeclaredVariable(contextVariable);
            }
        }
    }

    public boolean validateContextVariable_InitialValue(ContextVariable variable, DiagnosticChain diagnostics,
            Map<Object, Object> context)
    {
        // Declaration is recorded only when this check runs, which with a null diagnostic chain
        // needs every earlier check to have passed.
        markDeclaredVariable(variable, context);
        EAttribute feature = VarsPackage.Literals.CONTEXT_VARIABLE__INITIAL_VALUE_EXPRESSION;
        ValidationData data = new ValidationData(variable, feature);

        String initialValue = variable.getInitialValueExpression();
        NamespaceContext nc = getNamespaceContext(variable, feature, context);

        ExpressionValidator validator = new ExpressionValidator(nc, diagnostics, context, data);
        Type type;
        try {
            type = nc.getType(variable.getVariableType());
        } catch (ValidationException e) {
            // An unresolvable type falls back to OBJECT so the expression is still checked;
            // validateContextVariable_Type reports the type itself.
            type = SimpleType.OBJECT;
        }

        ExpressionValidationResult res = validator.validate(initialValue, type);
        // INVALID fails the check; EMPTY only adds a warning-style note and still passes; any
        // other result passes silently.
        if (res == ExpressionValidationResult.INVALID) {
            return false;
        } else if (res == ExpressionValidationResult.EMPTY) {
            int severity = getUninitializedVariableSeverity(context);
            // The severity comes from the validation preferences, and a value of 0 or below
            // suppresses the message.
            if (diagnostics != null && severity > 0) {
                diagnostics.add(new ModelerDiagnostic(severity,
                        MessageFormat.format(
                                "Initial value of variable {0} is not specified.", variable.getName()),
                        data));
            }
            return true;
        }
        return true;
    }

    private int getUninitializedVariableSeverity(Map<Object, Object> context) {
        ValidationPreferences prefs = Helper.getValidationPreferences(context);
        return prefs.getUninitializedVariableSeverity();
    }

    public boolean validateContextVariable_DuplicateName(ContextVariable contextVariable, DiagnosticChain diagnostics,
            Map<Object, Object> context)
    {
        String name = contextVariable.getName();
        // Null, empty and whitespace-only names pass this check.
        if (name == null || name.trim().length() == 0) {
            return true;
        }

        // Variables outside a ModuleVariables container are compared with their enabled named
        // siblings and, in a process, with its parameters; variables inside one are checked
        // through the namespace instead.
        if (!(contextVariable.eContainer() instanceof ModuleVariables)) {
            boolean valid = true;

            for (NamedElement v : getSiblings(contextVariable)) {
                // The identity test skips the variable itself; siblings may be any named element,
                // so a variable x next to another element named x fails.
                if (v != contextVariable && name.equals(v.getName())) {
                    valid = false;
                    break;
                }
            }

            if (!valid) {
                if (diagnostics != null) {
                    diagnostics.add(new ModelerDiagnostic(
                            4,
                            MessageFormat.format("Duplicate element name ''{0}''.", name),
                            new ValidationData(contextVariable, CommonPackage.Literals.NAMED_ELEMENT__NAME)));
                }
                return false;
            }

            if (contextVariable.eContainer() instanceof ProcessModel) {
                ProcessModel process = (ProcessModel) contextVariable.eContainer();

                // Only enabled parameters of the containing process are compared.
                for (GoParameter param : process.getEnabledParameters()) {
                    if (name.equals(param.getName())) {
                        if (diagnostics != null) {
                            // The doubled quotes are MessageFormat's escape for a literal quote,
                            // and {0} fills both places with the same name.
                            diagnostics.add(new ModelerDiagnostic(
                                    4,
                                    MessageFormat.format("A variable ''{0}'' has the same name as a parameter ''{0}''.", name),
                                    new ValidationData(contextVariable, CommonPackage.Literals.NAMED_ELEMENT__NAME)));
                        }
                        return false;
                    }
                }
            }

            return true;
        }

        NamespaceContext nc = getNamespaceContext(contextVariable, CommonPackage.Literals.NAMED_ELEMENT__NAME, context);
        // At module level the decision rests on the top namespace context's isDuplicateName.
        if (nc.getTop().isDuplicateName(contextVariable)) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(4,
                        "Duplicate variable/goal/plan '" + name + "'.",
                        new ValidationData(contextVariable, CommonPackage.Literals.NAMED_ELEMENT__NAME)));
            }
            return false;
        }
        return true;
    }

    private List<NamedElement> getSiblings(ContextVariable var) {
        // The list includes the variable itself and leaves out disabled objects; it is empty when
        // the variable has no container.
        List<NamedElement> result = new ArrayList<NamedElement>();
        if (var.eContainer() != null) {
            for (EObject eObject : var.eContainer().eContents()) {
                if (eObject instanceof NamedElement && !ModelUtil.isDisabledObject(eObject)) {
                    result.add((NamedElement) eObject);
                }
            }
        }
        return result;
    }

    public boolean validateContextVariable_Type(ContextVariable variable, DiagnosticChain diagnostics,
            Map<Object, Object> context)
    {
        String type = variable.getVariableType();
        EAttribute feature = VarsPackage.Literals.CONTEXT_VARIABLE__VARIABLE_TYPE;
        ValidationData data = new ValidationData(variable, feature);
        // A null or blank type fails here and the TypeValidator is not called.
        if (type == null || type.trim().length() == 0) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(4,
                        "A type of the variable '" + variable.getName() + "' is not specified.", data));
            }
            return false;
        }
        NamespaceContext nc = getNamespaceContext(variable, feature, context);
        TypeValidator validator = new TypeValidator(nc, diagnostics, context, data);
        // The type is valid exactly when the TypeValidator returns a non-null result.
        return validator.validate(type, null) != null;
    }

    public boolean validateModuleVariables(ModuleVariables moduleVariables, DiagnosticChain diagnostics, Map<Object, Object> context) {
        // ModuleVariables gets only EMF's default constraint checks.
        return validate_EveryDefaultConstraint(moduleVariables, diagnostics, context);
    }

    @Override
    public ResourceLocator getResourceLocator() {
        return super.getResourceLocator();
    }

    @Override
    public boolean validate_UniqueID(EObject eObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
        // Replaces EObjectValidator's unique-ID check with Helper's; the context map is not passed
        // on.
        return Helper.validateUniqueID(eObject, diagnostics);
    }
}
