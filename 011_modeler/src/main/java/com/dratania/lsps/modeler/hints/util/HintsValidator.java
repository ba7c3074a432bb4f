/*
 * Checks hints model objects against EMF's structural constraints and its own rules. A hint's
 * components must parse to a non-empty list of types assignable to ui::UIComponent, and its type
 * must be valid. Each option needs a non-blank label that is unique within its hint, and a
 * non-empty expression that validates against the hint's type. The inherited validate dispatches
 * by classifier ID to the per-class methods, which run their checks in a fixed order. Lookups go
 * through a NamespaceContext taken from a ValidatorContextProvider in the context map, so callers
 * must store one there under CONTEXT_KEY.
 */
package com.dratania.lsps.modeler.hints.util;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.modeler.common.util.CommonValidator;
import com.dratania.lsps.modeler.hints.Hint;
import com.dratania.lsps.modeler.hints.HintOption;
import com.dratania.lsps.modeler.hints.Hints;
import com.dratania.lsps.modeler.hints.HintsPackage;
import com.dratania.lsps.modeler.module.NamespaceContext;
import com.dratania.lsps.modeler.util.ExpressionValidationResult;
import com.dratania.lsps.modeler.util.ExpressionValidator;
import com.dratania.lsps.modeler.util.ModelerDiagnostic;
import com.dratania.lsps.modeler.util.TypeValidator;
import com.dratania.lsps.modeler.util.ValidationData;
import com.dratania.lsps.modeler.util.ValidatorContextProvider;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EObjectValidator;

public class HintsValidator extends EObjectValidator {

    /**
     * Shared singleton; all data for a single validation run arrives through the context map
     * rather than through fields.
     */
    public static final HintsValidator INSTANCE = new HintsValidator();

    public static final String DIAGNOSTIC_SOURCE = "com.dratania.lsps.modeler.hints";
    /**
     * Zero: this validator defines no numbered diagnostic codes of its own.
     */
    private static final int GENERATED_DIAGNOSTIC_CODE_COUNT = 0;
    protected static final int DIAGNOSTIC_CODE_COUNT = GENERATED_DIAGNOSTIC_CODE_COUNT;

    /**
     * Runs the constraints that Hint inherits from MetadataAware and NamedElement.
     */
    protected CommonValidator commonValidator = CommonValidator.INSTANCE;

    @Override
    protected EPackage getEPackage() {
        return HintsPackage.eINSTANCE;
    }

    @Override
    protected boolean validate(int classifierID, Object value, DiagnosticChain diagnostics, Map<Object, Object> context) {
        // The IDs match the casts in HintsSwitch: 0 is Hint, 1 is HintOption, 2 is Hints; any
        // other ID passes without checks.
        switch (classifierID) {
            case 0:
                return validateHint((Hint) value, diagnostics, context);
            case 1:
                return validateHintOption((HintOption) value, diagnostics, context);
            case 2:
                return validateHints((Hints) value, diagnostics, context);
            default:
                return true;
        }
    }

    public boolean validateHint(Hint hint, DiagnosticChain diagnostics, Map<Object, Object> context) {
        // A containment cycle returns false at once and skips every later check, even when
        // diagnostics are being collected.
        if (!validate_NoCircularContainment(hint, diagnostics, context)) {
            return false;
        }

        boolean result = validate_EveryMultiplicityConforms(hint, diagnostics, context);
        // With no diagnostic chain the caller only needs a yes or no, so checking stops after the
        // first failure. With a chain, every check still runs so that all problems are reported.
        // For example, if multiplicity fails and diagnostics is null, result is false and none of
        // the later checks run.
        if (result || diagnostics != null) {
            result &= validate_EveryDataValueConforms(hint, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validate_EveryReferenceIsContained(hint, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validate_EveryBidirectionalReferenceIsPaired(hint, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validate_EveryProxyResolves(hint, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validate_UniqueID(hint, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validate_EveryKeyUnique(hint, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validate_EveryMapEntryUnique(hint, diagnostics, context);
        }

        if (result || diagnostics != null) {
            result &= commonValidator.validateMetadataAware_UniqueMetadataName(hint, diagnostics, context);
        }

        if (result || diagnostics != null) {
            result &= commonValidator.validateNamedElement_IdentifierLikeName(hint, diagnostics, context);
        }
        if (result || diagnostics != null) {
            // The hint-specific checks come last, so they run only when everything before them
            // passed or diagnostics are being gathered.
            result &= validateHint_Components(hint, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validateHint_Type(hint, diagnostics, context);
        }
        return result;
    }

    public boolean validateHint_Components(Hint hint, DiagnosticChain diagnostics, Map<Object, Object> context) {
        // The components text is parsed as a type list by a parser bound to the language module of
        // the context's namespace.
        String components = hint.getComponents();
        NamespaceContext nc = getNamespaceContext(null, null, context);
        Parser parser = new Parser(nc.getLanguageModule());

        try {
            List<Type> typeList = parser.parseTypeList(components);
            // An empty parse result is reported as unspecified components rather than as a parse
            // error.
            if (typeList.isEmpty()) {
                if (diagnostics != null) {
                    diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
                            "Components are not specified.",
                            new ValidationData(hint, HintsPackage.Literals.HINT__COMPONENTS)));
                }
                return false;
            }
            // Stops at the first type that is not assignable to ui::UIComponent, so with three bad
            // types only the first is reported.
            for (Type type : typeList) {
                if (!type.assignableTo(new RecordType("ui", "UIComponent"))) {
                    if (diagnostics != null) {
                        diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
                                "Type " + type + " is not a subclass of ui::UIComponent",
                                new ValidationData(hint, HintsPackage.Literals.HINT__COMPONENTS)));
                    }
                    return false;
                }
            }
            return true;
        } catch (ValidationException e) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
                        e.getMessage(),
                        new ValidationData(hint, HintsPackage.Literals.HINT__COMPONENTS)));
            }
            return false;
        }
    }

    public boolean validateHint_Type(Hint hint, DiagnosticChain diagnostics, Map<Object, Object> context) {
        NamespaceContext nc = getNamespaceContext(null, null, context);

        // The TypeValidator receives the diagnostics and the hint's type attribute; a null result
        // from it counts as an invalid type.
        TypeValidator validator = new TypeValidator(nc, diagnostics, context,
                new ValidationData(hint, HintsPackage.Literals.HINT__TYPE));

        return validator.validate(hint.getType(), null) != null;
    }

    public boolean validateHintOption(HintOption hintOption, DiagnosticChain diagnostics, Map<Object, Object> context) {
        if (!validate_NoCircularContainment(hintOption, diagnostics, context)) {
            return false;
        }

        boolean result = validate_EveryMultiplicityConforms(hintOption, diagnostics, context);
        if (result || diagnostics != null) {
            result &= validate_EveryDataValueConforms(hintOption, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validate_EveryReferenceIsContained(hintOption, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validate_EveryBidirectionalReferenceIsPaired(hintOption, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validate_EveryProxyResolves(hintOption, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validate_UniqueID(hintOption, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validate_EveryKeyUnique(hintOption, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validate_EveryMapEntryUnique(hintOption, diagnostics, context);
        }

        // The label and expression checks run after the structural ones, under the same stop-early
        // rule when diagnostics is null.
        if (result || diagnostics != null) {
            result &= validateHintOption_Label(hintOption, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validateHintOption_Expression(hintOption, diagnostics, context);
        }

        return result;
    }

    public boolean validateHintOption_Label(HintOption hintOption, DiagnosticChain diagnostics, Map<Object, Object> context) {
        String label = hintOption.getLabel();
        // Blank means null or only whitespace, so "  " fails the same way as a missing label.
        if (label == null || label.trim().length() == 0) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
                        "The label of the hint option is not specified.",
                        new ValidationData(hintOption, HintsPackage.Literals.HINT_OPTION__LABEL)));
            }
            return false;
        }
        // The option must be contained in a Hint; the cast and the loop fail on an option that has
        // no Hint container.
        Hint hint = (Hint) hintOption.eContainer();
        int count = 0;
        // The count includes this option itself, so a duplicate needs a count above one. The
        // comparison is exact and case-sensitive: labels "Yes", "No", "Yes" give a count of 2 for
        // each "Yes" option, so both are flagged, while "Yes" and "yes" are not.
        for (HintOption option : hint.getOptions()) {
            if (label.equals(option.getLabel())) {
                count++;
            }
        }
        if (count > 1) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
                        "Duplicate hint option: " + label,
                        new ValidationData(hintOption, HintsPackage.Literals.HINT_OPTION__LABEL)));
            }
            return false;
        }
        return true;
    }

    public boolean validateHintOption_Expression(HintOption hintOption, DiagnosticChain diagnostics, Map<Object, Object> context) {
        // The namespace context is looked up for the option's expression attribute, while the type
        // resolved below is that of the containing hint.
        NamespaceContext nc = getNamespaceContext(hintOption, HintsPackage.Literals.HINT_OPTION__EXPRESSION, context);
        Hint hint = (Hint) hintOption.eContainer();
        try {
            // Each option's expression must be valid for the hint's declared type, which is passed
            // on in its string form.
            Type type = nc.getType(hint.getType());
            return validateRequiredExpression(hintOption,
                    HintsPackage.Literals.HINT_OPTION__EXPRESSION,
                    type.toString(),
                    diagnostics,
                    context,
                    "Hint option expression is not specified");
        } catch (ValidationException e) {
            // When the hint's type cannot be resolved, the expression is not checked and the
            // option passes; the type itself is checked by validateHint_Type.
            return true;
        }
    }

    public boolean validateHints(Hints hints, DiagnosticChain diagnostics, Map<Object, Object> context) {
        // Hints has no rules of its own beyond EMF's default constraints.
        return validate_EveryDefaultConstraint(hints, diagnostics, context);
    }

    @Override
    public ResourceLocator getResourceLocator() {
        return super.getResourceLocator();
    }

    private boolean validateRequiredExpression(EObject item, EAttribute feature, String type, DiagnosticChain diagnostics, Map<Object, Object> context, String messageIfEmpty) {
        // Runs the same check with side effects not allowed in the expression.
        return validateRequiredExpression(item, feature, type, diagnostics, context, messageIfEmpty, false);
    }

    private boolean validateRequiredExpression(EObject item, EAttribute feature, String type, DiagnosticChain diagnostics, Map<Object, Object> context, String messageIfEmpty, boolean sideEffectAllowed) {
        ValidationData data = new ValidationData(item, feature);
        // The feature must hold a String; the value is read generically, so one method serves any
        // expression attribute.
        String expression = (String) item.eGet(feature);
        NamespaceContext ctx = getNamespaceContext(item, feature, context);
        ExpressionValidator validator = new ExpressionValidator(ctx, diagnostics, context, data, null, sideEffectAllowed);
        ExpressionValidationResult res = validator.validate(expression, type);
        // An INVALID result returns false without adding a diagnostic here; only the EMPTY case
        // adds messageIfEmpty, and any other result counts as valid.
        if (res == ExpressionValidationResult.INVALID)
            return false;

        if (res == ExpressionValidationResult.EMPTY) {
            if (diagnostics != null)
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, messageIfEmpty, data));
            return false;
        }

        return true;
    }

    private ValidatorContextProvider getContextCache(Map<Object, Object> context) {
        // Requires the context map to hold a ValidatorContextProvider under CONTEXT_KEY;
        // getNamespaceContext uses the result directly.
        return (ValidatorContextProvider) context.get(ValidatorContextProvider.CONTEXT_KEY);
    }

    private NamespaceContext getNamespaceContext(EObject object, EStructuralFeature feature, Map<Object, Object> context) {
        // The hint checks pass null for both object and feature, while the option checks pass the
        // option and its expression attribute.
        return getContextCache(context).getNamespaceContext(object, feature);
    }
}
