/*
 * Validates the function and constant definitions of a model through EMF's EObjectValidator, which
 * sends each object of this package to the classifier switch below. Each element runs the built-in
 * EMF structural constraints first, then the shared metadata and name checks of CommonValidator,
 * then its own checks of names, types, expressions, duplicates and cycles. Most checks read a
 * ValidatorContextProvider from the context map under its CONTEXT_KEY and get a NamespaceContext
 * from it. A failing check adds a ModelerDiagnostic error only when a diagnostic chain is given,
 * and it returns false in either case.
 */
package com.dratania.lsps.modeler.func.util;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.type.EnumerationType;
import com.dratania.lsps.lang.type.ObjectType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.modeler.common.CommonPackage;
import com.dratania.lsps.modeler.common.util.CommonValidator;
import com.dratania.lsps.modeler.func.ConstantDefinition;
import com.dratania.lsps.modeler.func.FuncImplType;
import com.dratania.lsps.modeler.func.FuncPackage;
import com.dratania.lsps.modeler.func.FunctionDefinition;
import com.dratania.lsps.modeler.func.ModuleConstants;
import com.dratania.lsps.modeler.func.ModuleFunctions;
import com.dratania.lsps.modeler.module.NamespaceContext;
import com.dratania.lsps.modeler.util.ExpressionValidationResult;
import com.dratania.lsps.modeler.util.ExpressionValidator;
import com.dratania.lsps.modeler.util.Helper;
import com.dratania.lsps.modeler.util.ModelUtil;
import com.dratania.lsps.modeler.util.ModelerDiagnostic;
import com.dratania.lsps.modeler.util.TypeValidator;
import com.dratania.lsps.modeler.util.ValidationData;
import com.dratania.lsps.modeler.util.ValidatorContextProvider;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.EObjectValidator;

/**
 * Validator for the Func model.
 * 
 */
public class FuncValidator extends EObjectValidator {
	/**
	 * The cached validator instance.
	 */
	public static final FuncValidator INSTANCE = new FuncValidator();

	/**
	 * A constant for the {@link org.eclipse.emf.common.util.Diagnostic#getSource() source} of diagnostic {@link org.eclipse.emf.common.util.Diagnostic#getCode() codes}
	 * from this package.
	 *
	 * @see org.eclipse.emf.common.util.Diagnostic#getSource()
	 */
	public static final String DIAGNOSTIC_SOURCE = "com.dratania.lsps.modeler.func";

    /**
     * Casts whatever is stored under CONTEXT_KEY; the callers dereference the result without a
     * check, so the context map must already hold a provider when these checks run.
     */
    private ValidatorContextProvider getContextCache(Map<Object, Object> context) {
        return (ValidatorContextProvider) context.get(ValidatorContextProvider.CONTEXT_KEY);
    }

    /**
     * Passing null for both the object and the feature asks for the general namespace, which the
     * name, type and duplicate checks use; the expression checks ask for one bound to their
     * element and feature instead.
     */
    private NamespaceContext getNamespaceContext(Map<Object, Object> context) {
        return getContextCache(context).getNamespaceContext(null, null);
    }

    /**
	 * A constant with a fixed name that can be used as the base value for additional hand written constants.
	 */
	private static final int GENERATED_DIAGNOSTIC_CODE_COUNT = 0;

	/**
	 * A constant with a fixed name that can be used as the base value for additional hand written constants in a derived class.
	 */
	protected static final int DIAGNOSTIC_CODE_COUNT = GENERATED_DIAGNOSTIC_CODE_COUNT;

	/**
	 * Delegate for the metadata-name and identifier-like-name constraints shared with the common
	 * package; it is protected and non-final so a subclass can swap it.
	 */
	protected CommonValidator commonValidator = CommonValidator.INSTANCE;

	/**
	 * Creates an instance of the validator.
	 */
	public FuncValidator() {
		super();
	}

	/**
	 * Returns the package of this validator.
	 */
	@Override
	protected EPackage getEPackage() {
		// EObjectValidator compares an object's package with this one to decide whether to call
		// the classifier switch below.
		return FuncPackage.eINSTANCE;
	}

	@Override
	public boolean validate(EClass eClass, EObject eObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// A disabled object counts as valid, and none of its constraints run, so it never adds
		// diagnostics of its own.
		if (ModelUtil.isDisabledObject(eObject)) {
			return true;
		}
		return super.validate(eClass, eObject, diagnostics, context);
	}

	/**
	 * Calls <code>validateXXX</code> for the corresponding classifier of the model.
	 */
	@Override
	protected boolean validate(int classifierID, Object value, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// The case numbers follow the classifier IDs of FuncPackage, so for example ID 2 casts the
		// value to ConstantDefinition; any other ID is accepted as valid.
		switch (classifierID) {
			case 0:
				return validateFunctionDefinition((FunctionDefinition)value, diagnostics, context);
			case 1:
				return validateModuleFunctions((ModuleFunctions)value, diagnostics, context);
			case 2:
				return validateConstantDefinition((ConstantDefinition)value, diagnostics, context);
			case 3:
				return validateModuleConstants((ModuleConstants)value, diagnostics, context);
			case 4:
				return validateFuncImplType((FuncImplType)value, diagnostics, context);
			default:
				return true;
		}
	}

	/**
	 * Validates a '<em>Function Definition</em>'.
	 */
	public boolean validateFunctionDefinition(FunctionDefinition functionDefinition, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// A circular containment ends validation at once, even when a chain is collecting errors.
		// Each later step runs if all earlier ones passed, or if a chain exists: with no chain the
		// caller only needs a yes or no, so the first failure stops the rest; with a chain every
		// check runs so all errors are reported together.
		if (!validate_NoCircularContainment(functionDefinition, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(functionDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(functionDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(functionDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(functionDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(functionDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(functionDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(functionDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(functionDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= commonValidator.validateMetadataAware_UniqueMetadataName(functionDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= commonValidator.validateNamedElement_IdentifierLikeName(functionDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validateFunctionDefinition_Name(functionDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validateFunctionDefinition_ReturnType(functionDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validateFunctionDefinition_TypeParameters(functionDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validateFunctionDefinition_Expression(functionDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validateFunctionDefinition_Duplicate(functionDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validateFunctionDefinition_JavaClassname(functionDefinition, diagnostics, context);
		return result;
	}

	/**
	 * Null or blank names pass here, and only leading or trailing whitespace is reported. Leading
	 * whitespace is tested first, so a name like " f " gets just the leading-whitespace error.
	 */
	public boolean validateFunctionDefinition_Name(FunctionDefinition fd, DiagnosticChain diagnostics, Map<Object, Object> context) {
	    String name = fd.getName();
	    if (name == null || name.trim().length() == 0) {
	        return true;
	    }
	    if (Helper.startsWithWhitespace(name)) {
	        if (diagnostics != null) {
	            diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "A name should not start with a whitespace.", new ValidationData(fd, CommonPackage.Literals.NAMED_ELEMENT__NAME)));
	        }
	        return false;
	    }
	    if (Helper.endsWithWhitespace(name)) {
	        if (diagnostics != null) {
	            diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "A name should not end with a whitespace.", new ValidationData(fd, CommonPackage.Literals.NAMED_ELEMENT__NAME)));
	        }
	        return false;
	    }
	    return true;
	}

	/**
	 * A blank return type is an error that names the function. Otherwise TypeValidator parses the
	 * type with the function's type parameters in scope, so a generic name like a parameter T
	 * resolves; a null result means the type failed and TypeValidator was given the chain and the
	 * TYPE feature to report against.
	 */
	public boolean validateFunctionDefinition_ReturnType(FunctionDefinition fd, DiagnosticChain diagnostics, Map<Object, Object> context) {
	    String type = fd.getType();
        ValidationData data = new ValidationData(fd, FuncPackage.Literals.FUNCTION_DEFINITION__TYPE);
        if (type == null || type.trim().length() == 0) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("A return type of the function ''{0}'' is not specified.", fd.getName()), data));
            }
            return false;
        }
        NamespaceContext nc = getNamespaceContext(context);
        TypeValidator validator = new TypeValidator(nc, diagnostics, context, data);
        return validator.validate(type, fd.getTypeParameters()) != null;
	}

	/**
	 * Blank type parameter names mean the function has none. Otherwise the text is parsed as a
	 * free type list with the language module's parser, and the parser's exception message becomes
	 * the error on the type parameter names feature.
	 */
	public boolean validateFunctionDefinition_TypeParameters(FunctionDefinition fd, DiagnosticChain diagnostics, Map<Object, Object> context) {
	    String freeTypes = fd.getTypeParameterNames();
	    if (freeTypes == null || freeTypes.trim().length() <= 0) {
	        return true;
	    }
	    NamespaceContext nc = getNamespaceContext(context);
	    try {
            new Parser(nc.getLanguageModule()).parseFreeTypeList(freeTypes);
            return true;
        } catch (ValidationException e) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, e.getLocalizedMessage(), new ValidationData(fd, FuncPackage.Literals.FUNCTION_DEFINITION__TYPE_PARAMETER_NAMES)));
            }
            return false;
        }
	}

	/**
	 * Only functions implemented as expressions are checked, and every other implementation type
	 * passes. The namespace here is bound to this function and its expression feature rather than
	 * the general one.
	 */
	public boolean validateFunctionDefinition_Expression(FunctionDefinition fd, DiagnosticChain diagnostics, Map<Object, Object> context) {
        if (!FuncImplType.EXPRESSION.equals(fd.getImplType())) {
            return true;
        }
        ValidationData data = new ValidationData(fd, FuncPackage.Literals.FUNCTION_DEFINITION__EXPRESSION);
        NamespaceContext nc = getContextCache(context).getNamespaceContext(fd, FuncPackage.Literals.FUNCTION_DEFINITION__EXPRESSION);
        List<String> freeTypes = fd.getTypeParameters();
        Type type;
        try {
            // If the return type cannot be resolved, OBJECT is used as the expected type so the
            // expression is still checked. The type error itself is left to the return type check,
            // so it is not reported twice.
            type = nc.getType(fd.getType(), freeTypes);
        } catch (ValidationException e) {
            // the actual type validation is done in another step
            type = SimpleType.OBJECT;
        }
        // The validator gets the type parameter names and the side-effect flag of the function, so
        // the expression is judged with the same generic names and side-effect rules as the
        // function's signature.
        ExpressionValidator validator = new ExpressionValidator(nc, diagnostics, context, data, freeTypes, fd.isSideEffect());
        String expr = fd.getExpression();
        ExpressionValidationResult res = validator.validate(expr, type);
        // An EMPTY result gets its own error here. An INVALID result returns false with no
        // diagnostic added in this method.
        if (res == ExpressionValidationResult.EMPTY) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Function expression is not specified.", data));
            }
            return false;
        } else if (res == ExpressionValidationResult.INVALID) {
            return false;
        }
        return true;
	}

    public boolean validateFunctionDefinition_Duplicate(FunctionDefinition function, DiagnosticChain diagnostics, Map<Object, Object> context) {
        NamespaceContext nc = getNamespaceContext(context);
        // The duplicate test uses the whole signature: name, enabled parameters only, type
        // parameters and the variadic flag. Two functions with the same name but different enabled
        // parameters may therefore both pass, and the message prints the function through
        // toString.
        if (nc.checkDuplicate(function.getName(), function.getEnabledParameters(), function.getTypeParameters(), function.isVariadic())) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("Duplicate expression language function {0}", function.toString()),
                        new ValidationData(function, CommonPackage.Literals.NAMED_ELEMENT__NAME)));
            }
            return false;
        }
        return true;
    }

	public boolean validateFunctionDefinition_JavaClassname(FunctionDefinition fd, DiagnosticChain diagnostics, Map<Object, Object> context) {
        // Only Java-implemented functions need a class name, and other implementation types always
        // pass this check.
        if (FuncImplType.JAVA.equals(fd.getImplType())) {
            if (fd.getJavaClassname() == null || fd.getJavaClassname().trim().length() == 0) {
                if (diagnostics != null) {
                    diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Missing java implementation definition.", new ValidationData(fd, FuncPackage.Literals.FUNCTION_DEFINITION__JAVA_CLASSNAME)));
                }
                return false;
            }
            // The value must hold at least one dot so that it has a method part. For example
            // "com.x.Util.max" splits into 4 parts and passes, while "max" gives 1 part and fails.
            // Because split drops trailing empty strings, "Util." also gives 1 part and fails, but
            // ".max" gives ["", "max"] and passes.
            String[] fullClass = fd.getJavaClassname().split("\\.");
            if (fullClass.length < 2) {
                if (diagnostics != null) {
                    diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Java classname is missing the method information.", new ValidationData(fd, FuncPackage.Literals.FUNCTION_DEFINITION__JAVA_CLASSNAME)));
                }
                return false;
            }
        }
        return true;
	}

	/**
	 * Validates a '<em>Module Functions</em>'.
	 */
	public boolean validateModuleFunctions(ModuleFunctions moduleFunctions, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Module functions get only the default EMF constraints, with no checks of their own,
		// unlike module constants below.
		return validate_EveryDefaultConstraint(moduleFunctions, diagnostics, context);
	}

	/**
	 * Validates a '<em>Constant Definition</em>'.
	 */
	public boolean validateConstantDefinition(ConstantDefinition constantDefinition, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Same gating as for function definitions: circular containment stops at once, and every
		// later step runs while all passed or while a chain is collecting errors.
		if (!validate_NoCircularContainment(constantDefinition, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(constantDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(constantDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(constantDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(constantDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(constantDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(constantDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(constantDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(constantDefinition, diagnostics, context);
        if (result || diagnostics != null) result &= commonValidator.validateMetadataAware_UniqueMetadataName(constantDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= commonValidator.validateNamedElement_IdentifierLikeName(constantDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validateConstantDefinition_Name(constantDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validateConstantDefinition_Type(constantDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validateConstantDefinition_Expression(constantDefinition, diagnostics, context);
		return result;
	}

	/**
	 * Blank names are skipped. Otherwise the name is checked against the top-level namespace, so
	 * it is unique across that whole namespace and not only within one module.
	 */
	public boolean validateConstantDefinition_Name(ConstantDefinition def, DiagnosticChain diagnostics, Map<Object, Object> context) {
        String name = def.getName();
        if (name == null || name.trim().length() == 0) {
            return true;
        }
        NamespaceContext nc = getNamespaceContext(context);
        if (nc.getTop().isDuplicateName(def)) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("Duplicate constant ''{0}''", name), new ValidationData(def, CommonPackage.Literals.NAMED_ELEMENT__NAME)));
            }
            return false;
        }
        return true;
	}

	/**
	 * A blank type is an error that names the constant. Otherwise the type is parsed with no type
	 * parameters, since constants are not generic, and a type that parses is then restricted to
	 * basic or enumeration types.
	 */
	public boolean validateConstantDefinition_Type(ConstantDefinition def, DiagnosticChain diagnostics, Map<Object, Object> context) {
        String type = def.getType();
        ValidationData data = new ValidationData(def, FuncPackage.Literals.CONSTANT_DEFINITION__TYPE);
        if (type == null || type.trim().length() == 0) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("A type of the constant ''{0}'' is not specified.", def.getName()), data));
            }
            return false;
        }

        NamespaceContext nc = getNamespaceContext(context);
        TypeValidator validator = new TypeValidator(nc, diagnostics, context, data);
        // A null result means TypeValidator has already handled the parse failure, so the
        // allowed-kind test is skipped and no second error is added.
        Type parsedType = validator.validate(type, null);
        if (parsedType == null) {
            return false;
        }

        if (!validateConstantType(parsedType)) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
                        MessageFormat.format("A constant type {0} is not valid. Only basic types and enumeration types are allowed.", parsedType), data));
            }
            return false;
        }
        return true;
	}

    /**
     * Both tests must pass: the type must be a SimpleType or an EnumerationType, and it must not
     * be an ObjectType, which is rejected even when it passes the first test.
     */
    private boolean validateConstantType(Type type) {
        // types which are not simple or enumeration are not supported
        if (!(type instanceof SimpleType) && !(type instanceof EnumerationType)) {
            return false;
        }
        // object types are forbidden as well
        if (type instanceof ObjectType) {
            return false;
        }
        return true;
    }

    /**
     * Joins the elements' string forms with ", " in the collection's iteration order, giving ""
     * for an empty collection; for a set holding A and B this gives "A, B" or "B, A" depending on
     * the set.
     */
    private String getList(Collection<?> objects) {
        StringBuilder sb = new StringBuilder();
        for (Object obj : objects) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(obj);
        }
        return sb.toString();
    }

	/**
	 * The expression is checked even when the type check failed, with OBJECT as the expected type
	 * in that case, so both problems can be reported in one run. The namespace is bound to this
	 * constant and its expression feature.
	 */
	public boolean validateConstantDefinition_Expression(ConstantDefinition def, DiagnosticChain diagnostics, Map<Object, Object> context) {
        ValidationData data = new ValidationData(def, FuncPackage.Literals.CONSTANT_DEFINITION__EXPRESSION);
        NamespaceContext nc = getContextCache(context).getNamespaceContext(def, FuncPackage.Literals.CONSTANT_DEFINITION__EXPRESSION);
        Type type;
        try {
            type = nc.getType(def.getType());
        } catch (ValidationException e) {
            // the actual type validation is done in another step
            type = SimpleType.OBJECT;
        }
        // This constructor gets no type parameters or side-effect flag, unlike the one used for
        // function expressions.
        ExpressionValidator validator = new ExpressionValidator(nc, diagnostics, context, data);
        String expr = def.getExpression();
        ExpressionValidationResult res = validator.validate(expr, type);
        // An EMPTY result gets its own error here. An INVALID result returns false with no
        // diagnostic added in this method.
        if (res == ExpressionValidationResult.EMPTY) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Constant value is not specified.", data));
            }
            return false;
        } else if (res == ExpressionValidationResult.INVALID) {
            return false;
        }
        return true;
	}

	public boolean validateModuleConstants(ModuleConstants moduleConstants, DiagnosticChain diagnostics, Map<Object, Object> context) {
	    // Module constants run the default constraints, minus the default-constraint wrapper, with
	    // the cycle check added last.
	    if (!validate_NoCircularContainment(moduleConstants, diagnostics, context)) return false;
	    boolean result = validate_EveryMultiplicityConforms(moduleConstants, diagnostics, context);
	    if (result || diagnostics != null) result &= validate_EveryDataValueConforms(moduleConstants, diagnostics, context);
	    if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(moduleConstants, diagnostics, context);
	    if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(moduleConstants, diagnostics, context);
	    if (result || diagnostics != null) result &= validate_EveryProxyResolves(moduleConstants, diagnostics, context);
	    if (result || diagnostics != null) result &= validate_UniqueID(moduleConstants, diagnostics, context);
	    if (result || diagnostics != null) result &= validate_EveryKeyUnique(moduleConstants, diagnostics, context);
	    if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(moduleConstants, diagnostics, context);
	    if (result || diagnostics != null) result &= validateModuleConstants_Cycle(moduleConstants, diagnostics, context);
	    return result;
	}

	/**
	 * The set of constants in a cycle comes from the top-level namespace, not from this module.
	 * For each enabled constant of this module whose name is in the set, one error is added on its
	 * expression listing the whole set. For example, with the cycle {A, B} and module constants A,
	 * B and C, A and B each get one error naming both, and C gets none. The method returns false
	 * whenever the set is non-empty, even if none of its names belong to this module.
	 */
	public boolean validateModuleConstants_Cycle(ModuleConstants moduleConstants, DiagnosticChain diagnostics, Map<Object, Object> context) {
        NamespaceContext nc = getNamespaceContext(context);
        Set<String> cycle = nc.getTop().getConstantsInCycle();
        if (!cycle.isEmpty()) {
            // there are constants with cycle dependencies - report an error on each affected constant
            for (ConstantDefinition c : moduleConstants.getEnabledConstants()) {
                if (cycle.contains(c.getName())) {
                    if (diagnostics != null) {
                        diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
                                "Cyclic dependency between the following constant values detected: " + getList(cycle),
                                new ValidationData(c, FuncPackage.Literals.CONSTANT_DEFINITION__EXPRESSION)));
                    }
                }
            }
            return false;
        }
        return true;
	}

	/**
	 * Validates a '<em>Impl Type</em>'.
	 */
	public boolean validateFuncImplType(FuncImplType funcImplType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Values of the implementation-type enumeration have no constraints, so every value is
		// valid.
		return true;
	}

	/**
	 * Returns the resource locator that will be used to fetch messages for this validator's diagnostics.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		// Returns the base class's locator, which supplies the messages for the built-in EMF
		// constraints; the messages of this class are written inline instead.
		return super.getResourceLocator();
	}

    /**
     * Replaces EMF's default ID uniqueness check with Helper's version; the function, constant and
     * module-constant chains above reach it through validate_UniqueID.
     */
    @Override
    public boolean validate_UniqueID(EObject eObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
        return Helper.validateUniqueID(eObject, diagnostics);
    }

} //FuncValidator
