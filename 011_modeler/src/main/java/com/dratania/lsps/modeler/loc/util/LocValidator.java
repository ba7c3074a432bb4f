package com.dratania.lsps.modeler.loc.util;

import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.modeler.common.CommonPackage;
import com.dratania.lsps.modeler.common.util.CommonValidator;
import com.dratania.lsps.modeler.datatypes.DatatypesFactory;
import com.dratania.lsps.modeler.datatypes.GoParameter;
import com.dratania.lsps.modeler.loc.LocBundle;
import com.dratania.lsps.modeler.loc.LocIdentifier;
import com.dratania.lsps.modeler.loc.LocPackage;
import com.dratania.lsps.modeler.loc.LocTranslation;
import com.dratania.lsps.modeler.module.NamespaceContext;
import com.dratania.lsps.modeler.util.Helper;
import com.dratania.lsps.modeler.util.ModelerDiagnostic;
import com.dratania.lsps.modeler.util.ValidationData;
import com.dratania.lsps.modeler.util.ValidatorContextProvider;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.EObjectValidator;

/**
 * The <b>Validator</b> for the model of
 * {@link com.dratania.lsps.modeler.loc.LocPackage}.
 * 
 * @generated
 */
public class LocValidator extends EObjectValidator {
    /**
     * The singleton instance of the validator.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @generated
     */
    public static final LocValidator INSTANCE = new LocValidator();

    /**
     * A constant for the {@link org.eclipse.emf.common.util.Diagnostic#getSource() source} of diagnostic {@link org.eclipse.emf.common.util.Diagnostic#getCode()
     * codes} from this package. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see org.eclipse.emf.common.util.Diagnostic#getSource()
     * @see org.eclipse.emf.common.util.Diagnostic#getCode()
     * @generated
     */
    public static final String DIAGNOSTIC_SOURCE = "com.dratania.lsps.modeler.loc";

    /**
     * A constant with a fixed name that can be used as the base value for additional hand written constants.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @generated
     */
    private static final int GENERATED_DIAGNOSTIC_CODE_COUNT = 0;

    /**
     * A constant with a fixed name that can be used as the base value for additional hand written constants in a derived class.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    protected static final int DIAGNOSTIC_CODE_COUNT = GENERATED_DIAGNOSTIC_CODE_COUNT;

    /**
     * Message reported when the number of parameters is negative.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    public static final String MESSAGE_NUMBER_OF_PARAMETERS_MUST_NOT_BE_NEGATIVE = "A number of parameters" +
                    " must not be negative.";

    /**
     * The validator of the common package.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @generated NOT
     */
    protected CommonValidator commonValidator = CommonValidator.INSTANCE;

    private ValidatorContextProvider getContextCache(Map<Object, Object> context) {
        return (ValidatorContextProvider) context.get(ValidatorContextProvider.CONTEXT_KEY);
    }

    private NamespaceContext getNamespaceContext(Map<Object, Object> context) {
        return getContextCache(context).getNamespaceContext(null, null);
    }

    /**
     * Returns the package of this validator switch.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    protected EPackage getEPackage() {
        return LocPackage.eINSTANCE;
    }

    /**
     * Calls <code>validateXXX</code> for the corresponding classifier of the model.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    protected boolean validate(int classifierID, Object value, DiagnosticChain diagnostics, Map<Object, Object> context) {
        switch (classifierID) {
            case LocPackage.LOC_IDENTIFIER:
                return validateLocIdentifier((LocIdentifier)value, diagnostics, context);
            case LocPackage.LOC_BUNDLE:
                return validateLocBundle((LocBundle)value, diagnostics, context);
            case LocPackage.LOC_TRANSLATION:
                return validateLocTranslation((LocTranslation)value, diagnostics, context);
            default:
                return true;
        }
    }

    /**
     * Validates the Identifier constraints.
     * <!-- begin-user-doc
     * --> This method checks additional user-defined invariant constraints and may be extended by clients. <!--
     * end-user-doc -->
     * @generated NOT
     */
    public boolean validateLocIdentifier(LocIdentifier locIdentifier, DiagnosticChain diagnostics, Map<Object, Object> context) {
        if (!validate_NoCircularContainment(locIdentifier, diagnostics, context)) return false;
        boolean result = validate_EveryMultiplicityConforms(locIdentifier, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryDataValueConforms(locIdentifier, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(locIdentifier, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(locIdentifier, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryProxyResolves(locIdentifier, diagnostics, context);
        if (result || diagnostics != null) result &= validate_UniqueID(locIdentifier, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryKeyUnique(locIdentifier, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(locIdentifier, diagnostics, context);
        if (result || diagnostics != null) result &= commonValidator.validateMetadataAware_UniqueMetadataName(locIdentifier, diagnostics, context);
        if (result || diagnostics != null) result &= commonValidator.validateNamedElement_IdentifierLikeName(locIdentifier, diagnostics, context);
        if (result || diagnostics != null) result &= validateLocIdentifier_ValidParametersCount(locIdentifier, diagnostics, context);
        if (result || diagnostics != null) result &= validateLocIdentifier_UniqueName(locIdentifier, diagnostics, context);
        if (result || diagnostics != null) result &= validateLocIdentifier_DefaultTanslation(locIdentifier, diagnostics, context);
        return result;
    }

    /**
     * Validates that the parameters count is valid.
     * <!-- generated NOT -->
     */
    public boolean validateLocIdentifier_ValidParametersCount(LocIdentifier locIdentifier, DiagnosticChain diagnostics, Map<Object, Object> context) {
        if (locIdentifier.getParametersCount() < 0) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,  MESSAGE_NUMBER_OF_PARAMETERS_MUST_NOT_BE_NEGATIVE,
                        new ValidationData(locIdentifier, LocPackage.Literals.LOC_IDENTIFIER__PARAMETERS_COUNT)));
            }
            return false;
        }
        return true;
    }

    /**
     * Validates that the identifier name is unique.
     * <!-- generated NOT -->
     */
    public boolean validateLocIdentifier_UniqueName(LocIdentifier locIdentifier, DiagnosticChain diagnostics, Map<Object, Object> context) {
        // the localization is exposed as an expression language function named with a leading dollar
        String name = locIdentifier.getName();
        if (name == null)
            return false;
        String fname = "$" + name;
        NamespaceContext nc = getNamespaceContext(context);
        if (nc.checkDuplicate(fname, createParameters(locIdentifier), null, false)) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("Duplicate expression language function {0}",
                        createSignature(locIdentifier)), new ValidationData(locIdentifier, CommonPackage.Literals.NAMED_ELEMENT__NAME)));
            }
            return false;
        }
        return true;
    }

    private String createSignature(LocIdentifier locIdentifier) {
        StringBuilder sb = new StringBuilder();
        sb.append(Parser.encodeIdentifier("$" + locIdentifier.getName()));
        sb.append('(');
        for (int i = 0; i < locIdentifier.getParametersCount(); i++) {
            if (i > 0)
                sb.append(", ");
            sb.append(SimpleType.STRING);
        }
        sb.append(')');
        return sb.toString();
    }

    private List<GoParameter> createParameters(LocIdentifier locIdentifier) {
        List<GoParameter> list = new ArrayList<GoParameter>();
        for (int i = 0; i < locIdentifier.getParametersCount(); i++) {
            GoParameter param = DatatypesFactory.eINSTANCE.createGoParameter();
            param.setParameterType(SimpleType.STRING.toString());
            list.add(param);
        }
        return list;
    }

    /**
     * Validates that there is a default translation.
     * <!-- generated NOT -->
     */
    public boolean validateLocIdentifier_DefaultTanslation(LocIdentifier locIdentifier, DiagnosticChain diagnostics, Map<Object, Object> context) {
        String lang = ((LocBundle)locIdentifier.eContainer()).getDefaultLanguage();
        if (lang != null && lang.trim().length() != 0 && !hasDefaultTranslation(locIdentifier, lang)) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("Missing default translation of the localization ''{0}''.",
                        locIdentifier.getName()), new ValidationData(locIdentifier)));
            }
            return false;
        }
        return true;
    }

    private boolean hasDefaultTranslation(LocIdentifier locIdentifier, String lang) {
        for (LocTranslation trans : locIdentifier.getTranslations()) {
            if (lang.equals(trans.getLanguage())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Validates the Bundle constraints.
     * <!-- begin-user-doc
     * --> This method checks additional user-defined invariant constraints and may be extended by clients. <!--
     * end-user-doc -->
     * @generated NOT
     */
    public boolean validateLocBundle(LocBundle locBundle, DiagnosticChain diagnostics, Map<Object, Object> context) {
        if (!validate_NoCircularContainment(locBundle, diagnostics, context)) return false;
        boolean result = validate_EveryMultiplicityConforms(locBundle, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryDataValueConforms(locBundle, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(locBundle, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(locBundle, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryProxyResolves(locBundle, diagnostics, context);
        if (result || diagnostics != null) result &= validate_UniqueID(locBundle, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryKeyUnique(locBundle, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(locBundle, diagnostics, context);
        if (result || diagnostics != null) result &= validateLocBundle_DefaultLanguage(locBundle, diagnostics, context);
        return result;
    }

    /**
     * Validates that the default language is specified.
     * <!-- generated NOT -->
     */
    public boolean validateLocBundle_DefaultLanguage(LocBundle locBundle, DiagnosticChain diagnostics, Map<Object, Object> context) {
        String lang = locBundle.getDefaultLanguage();
        if (lang == null || lang.trim().length() == 0) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "The default language is not specified.", 
                        new ValidationData(locBundle, LocPackage.Literals.LOC_BUNDLE__DEFAULT_LANGUAGE)));
            }
            return false;
        }
        return true;
    }

    /**
     * Validates the Translation constraints.
     * <!-- begin-user-doc
     * --> This method checks additional user-defined invariant constraints and may be extended by clients. <!--
     * end-user-doc -->
     * @generated NOT
     */
    public boolean validateLocTranslation(LocTranslation locTranslation, DiagnosticChain diagnostics, Map<Object, Object> context) {
        if (!validate_NoCircularContainment(locTranslation, diagnostics, context)) return false;
        boolean result = validate_EveryMultiplicityConforms(locTranslation, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryDataValueConforms(locTranslation, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(locTranslation, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(locTranslation, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryProxyResolves(locTranslation, diagnostics, context);
        if (result || diagnostics != null) result &= validate_UniqueID(locTranslation, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryKeyUnique(locTranslation, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(locTranslation, diagnostics, context);
        if (result || diagnostics != null) result &= validateLocTranslation_Language(locTranslation, diagnostics, context);
        if (result || diagnostics != null) result &= validateLocTranslation_Arguments(locTranslation, diagnostics, context);
        if (result || diagnostics != null) result &= validateLocTranslation_UniqueLanguage(locTranslation, diagnostics, context);
        return result;
    }

    /**
     * Validates that the language is specified.
     * <!-- generated NOT -->
     */
    public boolean validateLocTranslation_Language(LocTranslation locTranslation, DiagnosticChain diagnostics, Map<Object, Object> context) {
        String lang = locTranslation.getLanguage();
        if (lang == null || lang.trim().length() == 0) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "The language is not specified.", 
                        new ValidationData(locTranslation, LocPackage.Literals.LOC_TRANSLATION__LANGUAGE)));
            }
            return false;
        }
        return true;
    }

    /**
     * Validates the placeholders.
     * <!-- generated NOT -->
     */
    public boolean validateLocTranslation_Arguments(LocTranslation locTranslation, DiagnosticChain diagnostics, Map<Object, Object> context) {
        String text = locTranslation.getText();
        if (text == null || text.trim().length() == 0)
            return true;
        try {
            List<Integer> list = parseListOfArguments(text);
            if (list.size() > 0) {
                LocIdentifier locId = (LocIdentifier)locTranslation.eContainer();
                int min = Integer.MAX_VALUE;
                int max = Integer.MIN_VALUE;
                for (int i: list) {
                    if (i < min)
                        min = i;
                    if (i > max)
                        max = i;
                }
                if ((min < 1 || max > locId.getParametersCount()) && diagnostics != null) {
                    diagnostics.add(new ModelerDiagnostic(Diagnostic.WARNING, MessageFormat
                            .format("Invalid placeholders in the localization text ''{0}''.", text), new ValidationData(locTranslation,
                            LocPackage.Literals.LOC_TRANSLATION__TEXT)));
                }
            }
            return true;
        }
        catch (IllegalTranslationException e) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,  MessageFormat
                        .format("Invalid syntax of the localization text ''{0}''.", text), new ValidationData(locTranslation, LocPackage.Literals.LOC_TRANSLATION__TEXT)));
            }
        }
        return false;
    }

    private enum State {
        DEFAULT, PERCENT, DIGIT
    };

    private static class IllegalTranslationException extends Exception {
        private static final long serialVersionUID = 1L; 

    }

    private static List<Integer> parseListOfArguments(String string) throws IllegalTranslationException {
        List<Integer> result = new ArrayList<Integer>();
        State state = State.DEFAULT;
        StringBuilder builder = null;
        for (int i = 0; i < string.length(); i++) {
            char c = string.charAt(i);
            switch (state) {
                case DEFAULT:
                    if (c == '%') {
                        state = State.PERCENT;
                        builder = new StringBuilder();
                    }
                    break;
                case PERCENT:
                    if (c == '%') {
                        state = State.DEFAULT;
                        builder = null;
                    }
                    else if (Character.isDigit(c)) {
                        builder.append(c);
                        state = State.DIGIT;
                    }
                    else
                        throw new IllegalTranslationException();
                    break;
                case DIGIT: {
                    if (c == '%') {
                        result.add(Integer.parseInt(builder.toString()));
                        state = State.PERCENT;
                        builder = new StringBuilder();
                    }
                    else if (Character.isDigit(c)) {
                        builder.append(c);
                    }
                    else {
                        result.add(Integer.parseInt(builder.toString()));
                        state = State.DEFAULT;
                        builder = null;
                    }
                    break;
                }
            }
        }
        if (builder != null && builder.toString().length() != 0) {
            result.add(Integer.parseInt(builder.toString()));
        }
        return result;
    }

    /**
     * Validates that there is no other translation for the same language.
     * <!-- generated NOT -->
     */
    public boolean validateLocTranslation_UniqueLanguage(LocTranslation locTranslation, DiagnosticChain diagnostics, Map<Object, Object> context) {
        if (locTranslation.getLanguage() == null || locTranslation.getLanguage().length() == 0)
            return false;
        for (LocTranslation trans : ((LocIdentifier)locTranslation.eContainer()).getTranslations()) {
            if (trans != locTranslation && locTranslation.getLanguage().equals(trans.getLanguage())) {
                if (diagnostics != null) {
                    diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,  MessageFormat.format("Duplicate translation to the ''{0}'' language.",
                            locTranslation.getLanguage()), new ValidationData(locTranslation, LocPackage.Literals.LOC_TRANSLATION__LANGUAGE)));
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the resource locator that will be used to fetch messages for this validator's diagnostics.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public ResourceLocator getResourceLocator() {
        return super.getResourceLocator();
    }

    /**
     * Extended to invoke checks in {@link com.dratania.lsps.modeler.util.Helper}.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    public boolean validate_UniqueID(EObject eObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
        return Helper.validateUniqueID(eObject, diagnostics);
    }

} // LocValidator
