/*
 * Validates the model objects of the validation package: tags, constraint types, constraints and
 * their containers. The inherited EMF switch routes each object by classifier ID to a per-type
 * method. That method runs EMF's built-in structural checks and then hand-written checks, which
 * parse text attributes with the language Parser and resolve names through a NamespaceContext. The
 * NamespaceContext comes from a ValidatorContextProvider that the caller must put into the context
 * map under its CONTEXT_KEY before any name-resolving check runs. Each check adds
 * ModelerDiagnostic errors only when a DiagnosticChain is given and returns false on failure.
 */
package com.dratania.lsps.modeler.validation.util;

import com.dratania.lsps.lang.ast.ConstraintAst;
import com.dratania.lsps.lang.ast.IdentifierAst;
import com.dratania.lsps.lang.ast.ParameterAst;
import com.dratania.lsps.lang.ast.QIDAst;
import com.dratania.lsps.lang.ast.ValidationTagExpression;
import com.dratania.lsps.lang.ast.ValidationTargetAst;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.parser.ValidationTagParser;
import com.dratania.lsps.lang.type.QID;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.modeler.common.CommonPackage;
import com.dratania.lsps.modeler.common.util.CommonValidator;
import com.dratania.lsps.modeler.datatypes.GoParameter;
import com.dratania.lsps.modeler.module.ElementReference;
import com.dratania.lsps.modeler.module.NamespaceContext;
import com.dratania.lsps.modeler.util.AmbiguousNameException;
import com.dratania.lsps.modeler.util.ExpressionValidationResult;
import com.dratania.lsps.modeler.util.ExpressionValidator;
import com.dratania.lsps.modeler.util.ModelerDiagnostic;
import com.dratania.lsps.modeler.util.TypeValidator;
import com.dratania.lsps.modeler.util.ValidationData;
import com.dratania.lsps.modeler.util.ValidatorContextProvider;
import com.dratania.lsps.modeler.validation.Constraint;
import com.dratania.lsps.modeler.validation.ConstraintType;
import com.dratania.lsps.modeler.validation.ConstraintTypeType;
import com.dratania.lsps.modeler.validation.ConstraintTypes;
import com.dratania.lsps.modeler.validation.Constraints;
import com.dratania.lsps.modeler.validation.Tag;
import com.dratania.lsps.modeler.validation.Tags;
import com.dratania.lsps.modeler.validation.ValidationPackage;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EObjectValidator;

/**
 * Validator for the model objects of {@link com.dratania.lsps.modeler.validation.ValidationPackage}.
 */
public class ValidationValidator extends EObjectValidator {

    /**
     * Allows IDs that start with $, _ or an ASCII letter and continue with those characters, dots
     * and digits. matches() requires the whole ID to fit, so "a.b1" and "$x" pass while "1a" and
     * ".a" fail.
     */
    private static final Pattern CONSTRAINT_ID_PATTERN = Pattern.compile("[\\$_A-Za-z][\\.\\$_0-9A-Za-z]*");

    /**
     * The shared validator instance.
     */
    public static final ValidationValidator INSTANCE = new ValidationValidator();

    /**
     * A constant for the {@link org.eclipse.emf.common.util.Diagnostic#getSource() source} of diagnostic {@link org.eclipse.emf.common.util.Diagnostic#getCode() codes} from this package.
     */
    public static final String DIAGNOSTIC_SOURCE = "com.dratania.lsps.modeler.validation";
    
    /**
     * A constant with a fixed name that can be used as the base value for additional hand written constants.
     */
    private static final int GENERATED_DIAGNOSTIC_CODE_COUNT = 0;
    
    /**
     * A constant with a fixed name that can be used as the base value for additional hand written constants in a derived class.
     */
    protected static final int DIAGNOSTIC_CODE_COUNT = GENERATED_DIAGNOSTIC_CODE_COUNT;
    
    /**
     * Validator for the constraints defined in the common package.
     */
    protected CommonValidator commonValidator = CommonValidator.INSTANCE;

    /**
     * Reads the provider that the caller stored in the context map. The result is used directly by
     * the caller below, so the map must hold this entry whenever a check needs a namespace.
     */
    private ValidatorContextProvider getContextCache(Map<Object, Object> context) {
        return (ValidatorContextProvider) context.get(ValidatorContextProvider.CONTEXT_KEY);
    }

    /**
     * Passes object and feature straight to the provider. The checks below pass null for both when
     * they need the model-level namespace, and pass the owning object and attribute when the
     * parsed text belongs to that feature, such as an expression, target or constraint.
     */
    private NamespaceContext getNamespaceContext(EObject object, EStructuralFeature feature,
            Map<Object, Object> context) {
        return getContextCache(context).getNamespaceContext(object, feature);
    }    
    
    /**
     * Returns the package of this validator switch.
     */
    @Override
    protected EPackage getEPackage() {
      // Binds the inherited switch to this package, so the classifier IDs received by validate are
      // those of ValidationPackage.
      return ValidationPackage.eINSTANCE;
    }

    /**
     * Calls <code>validateXXX</code> for the corresponding classifier of the model.
     */
    @Override
    protected boolean validate(int classifierID, Object value, DiagnosticChain diagnostics, Map<Object, Object> context) {
        // Each case casts the value to the class paired with its ID, so this numbering must match
        // the classifier IDs of ValidationPackage. Any other ID counts as valid.
        switch (classifierID) {
	        case 0:
	        	return validateTag((Tag)value, diagnostics, context);
	        case 1:
	        	return validateTags((Tags)value, diagnostics, context);
	        case 2:
	        	return validateConstraintType((ConstraintType)value, diagnostics, context);
	        case 3:
	        	return validateConstraintTypes((ConstraintTypes)value, diagnostics, context);
	        case 4:
	        	return validateConstraint((Constraint)value, diagnostics, context);
	        case 5:
	        	return validateConstraints((Constraints)value, diagnostics, context);
	        case 6:
	        	return validateConstraintTypeType((ConstraintTypeType)value, diagnostics, context);
	        default:
	        	return true;
        }
    }

    /**
     * Returns the resource locator that will be used to fetch messages for this validator's diagnostics.
     */
    @Override
    public ResourceLocator getResourceLocator() {
        // Only delegates, so diagnostic messages come from the inherited EObjectValidator locator.
        return super.getResourceLocator();
    }

    /**
     * Validates a '<em>Tag</em>' against the default and the tag specific constraints.
     */    
	public boolean validateTag(Tag tag, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// A containment cycle ends validation at once, even when a chain is present. The later
		// checks are chained: with a chain, every check runs and reports. Without one, the first
		// false result skips all remaining checks, which is enough for a yes or no answer.
		if (!validate_NoCircularContainment(tag, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(tag, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(tag, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(tag, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(tag, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(tag, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(tag, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(tag, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(tag, diagnostics, context);
		if (result || diagnostics != null) result &= commonValidator.validateMetadataAware_UniqueMetadataName(tag, diagnostics, context);
		if (result || diagnostics != null) result &= commonValidator.validateNamedElement_IdentifierLikeName(tag, diagnostics, context);
		// The tag-specific checks run last, in this order: a unique name among local tags, subtag
		// syntax and resolution, and membership in a subtag cycle.
		if (result || diagnostics != null) result &= validateTag_UniqueName(tag, diagnostics, context);
		if (result || diagnostics != null) result &= validateTag_Subtags(tag, diagnostics, context);
		if (result || diagnostics != null) result &= validateTag_SubtagCycle(tag, diagnostics, context);
		return result;
	}

	/**
	 * A blank or null name passes without a lookup. Otherwise the check counts the local tags that
	 * carry this exact name, and a count of two or more is an error.
	 */
	public boolean validateTag_UniqueName(Tag tag, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		String name = tag.getName();
		if (name == null || name.trim().length() == 0) {
			return true;
		}
		// Passing null object and feature asks for the namespace that is not tied to any
		// attribute, where the local tags are listed.
		NamespaceContext nc = getNamespaceContext(null, null, context);
		Collection<Tag> tags = nc.getLocalTags();
		int count = 0;
		for (Tag t : tags) {
			if (name.equals(t.getName())) {
				// The loop stops at the second match, because only whether the count exceeds one
				// matters.
				if (++count > 1) {
					break;
				}
			}
		}
		if (count > 1) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(
						Diagnostic.ERROR,
						"Duplicate validation tag '" + name + "'.",
						new ValidationData(tag, CommonPackage.Literals.NAMED_ELEMENT__NAME)
				));
			}
			// The error is attached only to this tag's name feature. Each duplicate gets its own
			// error when it is itself validated.
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Parses the subtags text as a list of qualified identifiers and rejects a list that names the
	 * same QID twice. It then requires each entry to resolve to exactly one tag. It returns at the
	 * first problem, so a call reports at most one diagnostic.
	 */
	public boolean validateTag_Subtags(Tag tag, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		ValidationData validationData = new ValidationData(tag, ValidationPackage.Literals.TAG__SUBTAGS);
		try {
			// A syntax error thrown here is caught by the outer handler and reported as invalid
			// tags syntax with the parser's message.
			List<QID> tags = new Parser().parseQualifiedIdentifierList(tag.getSubtags());
			Set<QID> set = new HashSet<QID>(tags.size());
			for (QID tag1 : tags) {
				// Set.add returns false on a repeat, so a list of a, b, a fails at its third
				// entry, before any name is resolved.
				if (!set.add(tag1)) {
					if (diagnostics != null) {
						diagnostics.add(new ModelerDiagnostic(
								Diagnostic.ERROR,
								"Duplicate tag: " + tag1,
								validationData
						));
					}
					return false;
				}
			}
			NamespaceContext nc = getNamespaceContext(null, null, context);
			for (QID tag2 : tags) {
				try {
					// A null reference means no tag matched. An AmbiguousNameException means the
					// name matched more than one tag.
					ElementReference<Tag> ref = nc.findTag(tag2);
					if (ref == null) {
						if (diagnostics != null) {
							diagnostics.add(new ModelerDiagnostic(
									Diagnostic.ERROR,
									"Invalid tag: " + tag2,
									validationData
							));
						}
						return false;
					}
				} catch (AmbiguousNameException e) {
					if (diagnostics != null) {
						diagnostics.add(new ModelerDiagnostic(
								Diagnostic.ERROR,
								"Ambiguous tag name: " + tag2,
								validationData
						));
					}
					return false;
				}
			}
		} catch (ValidationException e) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(
						Diagnostic.ERROR,
						"Invalid tags syntax: " + e.getMessage(),
						validationData
				));
			}
			return false;
		}
		return true;
	}

	/**
	 * The set of tag names in a cycle is taken from the top namespace context, not computed here.
	 * Every tag whose name is in the set gets the same error, which lists the whole set.
	 */
	public boolean validateTag_SubtagCycle(Tag tag, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		NamespaceContext nc = getNamespaceContext(null, null, context);
		Set<String> cycle = nc.getTop().getTagsInCycle();
		if (cycle.contains(tag.getName())) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(
						Diagnostic.ERROR,
						"Cyclic dependency between the following validation tags detected: " + cycle,
						new ValidationData(tag, ValidationPackage.Literals.TAG__SUBTAGS)
				));
			}
			return false;
		} else {
			return true;
		}
	}

	/**
     * Validates '<em>Tags</em>' against the default constraints.
     */    
	public boolean validateTags(Tags tags, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Only the inherited default constraints apply to the container.
		return validate_EveryDefaultConstraint(tags, diagnostics, context);
	}

	/**
     * Validates a '<em>Constraint Type</em>' against the default and the constraint type specific constraints.
     */    
	public boolean validateConstraintType(ConstraintType constraintType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Follows the same order and short-circuit rules as validateTag, adding the
		// constraint-type checks after the common name checks.
		if (!validate_NoCircularContainment(constraintType, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(constraintType, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(constraintType, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(constraintType, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(constraintType, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(constraintType, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(constraintType, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(constraintType, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(constraintType, diagnostics, context);
		if (result || diagnostics != null) result &= commonValidator.validateMetadataAware_UniqueMetadataName(constraintType, diagnostics, context);
		if (result || diagnostics != null) result &= commonValidator.validateNamedElement_IdentifierLikeName(constraintType, diagnostics, context);
		if (result || diagnostics != null) result &= validateConstraintType_UniqueName(constraintType, diagnostics, context);
		if (result || diagnostics != null) result &= validateConstraintType_AppliedTo(constraintType, diagnostics, context);
		if (result || diagnostics != null) result &= validateConstraintType_Parameters(constraintType, diagnostics, context);
		if (result || diagnostics != null) result &= validateConstraintType_Expression(constraintType, diagnostics, context);
		if (result || diagnostics != null) result &= validateConstraintType_GenericTypes(constraintType, diagnostics, context);
		return result;
	}

	/**
	 * Counts local constraint types with the same name, in the same way as the tag check: blank
	 * names pass, and a second match stops the loop and fails the check.
	 */
	public boolean validateConstraintType_UniqueName(ConstraintType constraintType, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		String name = constraintType.getName();
		if (name == null || name.trim().length() == 0) {
			return true;
		}
		NamespaceContext nc = getNamespaceContext(null, null, context);
		Collection<ConstraintType> constraintTypes = nc.getLocalConstraintTypes();
		int count = 0;
		for (ConstraintType t : constraintTypes) {
			if (name.equals(t.getName())) {
				if (++count > 1) {
					break;
				}
			}
		}
		if (count > 1) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(
						Diagnostic.ERROR,
						"Duplicate constraint type '" + name + "'.",
						new ValidationData(constraintType, CommonPackage.Literals.NAMED_ELEMENT__NAME)
				));
			}
			return false;
		} else {
			return true;
		}
	}

	/**
	 * A blank applied-to type passes. Otherwise TypeValidator resolves the text in the model-level
	 * namespace, with the generic type list so that the type's own type variables are accepted. It
	 * is given the chain and target data, so no diagnostic is added here, and a null result means
	 * failure.
	 */
	public boolean validateConstraintType_AppliedTo(ConstraintType constraintType, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		String type = constraintType.getAppliedTo();
		if (type == null || type.trim().length() == 0) {
			return true;
		}
		NamespaceContext nc = getNamespaceContext(null, null, context);
		EAttribute feature = ValidationPackage.Literals.CONSTRAINT_TYPE__APPLIED_TO;
		ValidationData data = new ValidationData(constraintType, feature);
		TypeValidator validator = new TypeValidator(nc, diagnostics, context, data);
		return validator.validate(type, constraintType.getGenericTypeList()) != null;
	}

	/**
	 * Collects every declared parameter name into one list, including nulls and repeats, so that
	 * each name can be checked for clashes with all the others. For COMPLEX types the tags, record
	 * and property names also join the list. The record and property names serve here only as
	 * names to clash with.
	 */
	public boolean validateConstraintType_Parameters(ConstraintType constraintType, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		List<String> names = new ArrayList<String>();
		names.add(constraintType.getValueParamName());
		names.add(constraintType.getContextParamName());
		names.add(constraintType.getConstraintIdParamName());
		if (constraintType.getType() == ConstraintTypeType.COMPLEX) {
			names.add(constraintType.getTagsParamName());
			names.add(constraintType.getRecordParamName());
			names.add(constraintType.getPropertyParamName());
		}
		for (GoParameter parameter : constraintType.getEnabledParameters()) {
			names.add(parameter.getName());
		}
		// Each check runs whatever the earlier ones returned, so one pass reports every bad or
		// clashing name.
		boolean valid = true;
		
		if (!validateParamName(constraintType, ValidationPackage.Literals.CONSTRAINT_TYPE__VALUE_PARAM_NAME, diagnostics, names)) {
			valid = false;
		}
		if (!validateParamName(constraintType, ValidationPackage.Literals.CONSTRAINT_TYPE__CONTEXT_PARAM_NAME, diagnostics, names)) {
			valid = false;
		}
		if (!validateParamName(constraintType, ValidationPackage.Literals.CONSTRAINT_TYPE__CONSTRAINT_ID_PARAM_NAME, diagnostics, names)) {
			valid = false;
		}
		if (constraintType.getType() == ConstraintTypeType.COMPLEX) {
			if (!validateParamName(constraintType, ValidationPackage.Literals.CONSTRAINT_TYPE__TAGS_PARAM_NAME, diagnostics, names)) {
				valid = false;
			}
		}
		// Enabled custom parameters are checked only for clashes, and their diagnostics are
		// attached to the parameter's own name feature.
		for (GoParameter parameter : constraintType.getEnabledParameters()) {
			if (!validateParamDuplicity(parameter, diagnostics, names)) {
				valid = false;
			}
		}
		
		return valid;
	}

	/**
	 * A blank name passes here. A clash with any name gathered in
	 * validateConstraintType_Parameters fails.
	 */
	private boolean validateParamDuplicity(GoParameter parameter,
			DiagnosticChain diagnostics, List<String> names) {
		String param = parameter.getName();
		if (param == null || param.trim().length() == 0) {
			return true;
		}
		if (isDuplicate(names, param)) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(
						Diagnostic.ERROR,
						"Duplicate parameter name: " + parameter.getName(),
						new ValidationData(parameter, CommonPackage.Literals.NAMED_ELEMENT__NAME)
				));
			}
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Reads the attribute reflectively, so the feature must be a String attribute of
	 * ConstraintType. The checks run in order: missing name, then not a language identifier, then
	 * duplicate. The first failure returns.
	 */
	private boolean validateParamName(ConstraintType constraintType,
			EAttribute feature, DiagnosticChain diagnostics, List<String> names) {
		String param = (String) constraintType.eGet(feature);
		if (param == null || param.trim().length() == 0) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(
						Diagnostic.ERROR,
						"Parameter name is not specified",
						new ValidationData(constraintType, feature)
				));
			}
			return false;
		}
		if (!Parser.isLanguageIdentifier(param)) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(
						Diagnostic.ERROR,
						"Invalid parameter name: " + param,
						new ValidationData(constraintType, feature)
				));
			}
			return false;
		}
		if (isDuplicate(names, param)) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(
						Diagnostic.ERROR,
						"Duplicate parameter name: " + param,
						new ValidationData(constraintType, feature)
				));
			}
			return false;
		}
		
		return true;
	}

	/**
	 * The name being tested is itself in the list, so a duplicate needs two occurrences. With
	 * names [v, c, v], testing v counts 2 and reports, so both holders of v report. Null entries
	 * never equal the non-null param.
	 */
	private boolean isDuplicate(List<String> names, String param) {
		int count = 0;
		for (String name : names) {
			if (param.equals(name)) {
				++count;
			}
		}
		return count > 1;
	}

	/**
	 * Validates the expression in the namespace tied to the expression feature, allowing the
	 * type's generic types and checking it against getExpressionType. On INVALID the validator was
	 * given the chain and data, so nothing is added here. EMPTY is an error because the expression
	 * is required. Any other result passes.
	 */
	public boolean validateConstraintType_Expression(ConstraintType constraintType, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		EAttribute feature = ValidationPackage.Literals.CONSTRAINT_TYPE__EXPRESSION;
		ValidationData data = new ValidationData(constraintType, feature);
		String expression = constraintType.getExpression();
		NamespaceContext ctx = getNamespaceContext(constraintType, feature, context);
		ExpressionValidator validator = new ExpressionValidator(ctx, diagnostics, context, data, constraintType.getGenericTypeList());
		ExpressionValidationResult res = validator.validate(expression, constraintType.getExpressionType());
		if (res == ExpressionValidationResult.INVALID) {
			return false;
		} else if (res == ExpressionValidationResult.EMPTY) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(
						Diagnostic.ERROR, 
						"Constraint type expression is not specified",
						data
				));
			}
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Blank generic types pass. The parsed result is discarded, and only a ValidationException
	 * matters, which is reported with its localized message.
	 */
	public boolean validateConstraintType_GenericTypes(ConstraintType constraintType, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		String freeTypes = constraintType.getGenericTypes();
		if (freeTypes == null || freeTypes.trim().length() <= 0) {
			return true;
		}
		NamespaceContext nc = getNamespaceContext(null, null, context);
		try {
			new Parser(nc.getLanguageModule()).parseFreeTypeList(freeTypes);
		} catch (ValidationException e) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(
						Diagnostic.ERROR,
						e.getLocalizedMessage(),
						new ValidationData(constraintType, ValidationPackage.Literals.CONSTRAINT_TYPE__GENERIC_TYPES)
				));
			}
			return false;
		}
		return true;
	}

	/**
     * Validates '<em>Constraint Types</em>' against the default constraints.
     */    
	public boolean validateConstraintTypes(ConstraintTypes constraintTypes, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Only the inherited default constraints apply to the container.
		return validate_EveryDefaultConstraint(constraintTypes, diagnostics, context);
	}

	/**
     * Validates a '<em>Constraint</em>' against the default and the constraint specific constraints.
     */    
	public boolean validateConstraint(Constraint constraint, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Unlike tags and constraint types, constraints skip the common metadata and name checks
		// and go straight to ID, target, constraint text and tags.
		if (!validate_NoCircularContainment(constraint, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(constraint, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(constraint, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(constraint, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(constraint, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(constraint, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(constraint, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(constraint, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(constraint, diagnostics, context);
		if (result || diagnostics != null) result &= validateConstraint_Id(constraint, diagnostics, context);
		if (result || diagnostics != null) result &= validateConstraint_Target(constraint, diagnostics, context);
		if (result || diagnostics != null) result &= validateConstraint_Constraint(constraint, diagnostics, context);
		if (result || diagnostics != null) result &= validateConstraint_Tags(constraint, diagnostics, context);
		return result;
	}

	/**
	 * Requires a non-blank ID, a full match of the ID pattern, and then uniqueness among local
	 * constraints. The count has no early exit: three constraints with ID "x" count 3 and each
	 * fails.
	 */
	public boolean validateConstraint_Id(Constraint constraint, DiagnosticChain diagnostics, Map<Object, Object> context) {
		String id = constraint.getId();
		if (id == null || id.trim().length() == 0) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(
						Diagnostic.ERROR,
						"Constraint ID is not specified",
						new ValidationData(constraint, ValidationPackage.Literals.CONSTRAINT__ID)			
				));
			}
			return false;
		}
		Matcher matcher = CONSTRAINT_ID_PATTERN.matcher(id);
		if (!matcher.matches()) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(
						Diagnostic.ERROR,
						"Constraint ID is not valid. " + "Allowed characters are: ., $, _, 0-9, A-Z, a-z and cannot start with . or digit",
						new ValidationData(constraint, ValidationPackage.Literals.CONSTRAINT__ID)
				));
			}
			return false;
		}
		int count = 0;
		NamespaceContext nc = getNamespaceContext(null, null, context);
		for (Constraint c : nc.getLocalConstraints()) {
			if (id.equals(c.getId())) {
				++count;
			}
		}
		if (count > 1) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(
						Diagnostic.ERROR,
						"Duplicated constraint ID: " + id,
						new ValidationData(constraint, ValidationPackage.Literals.CONSTRAINT__ID)
				));
			}
			return false;
		} else {
			return true;
		}
	}

	/**
	 * The target is required. It is parsed in the namespace tied to the target feature, only to
	 * catch syntax errors, and any parser message is appended to the diagnostic.
	 */
	public boolean validateConstraint_Target(Constraint constraint, DiagnosticChain diagnostics, 
			Map<Object, Object> context) {
		String source = constraint.getTarget();
		ValidationData validationData = new ValidationData(constraint, ValidationPackage.Literals.CONSTRAINT__TARGET);
		if (source == null || source.trim().length() == 0) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(
						Diagnostic.ERROR,
						"Constraint validation target is not specified",
						validationData
				));
			}
			return false;
		}
		NamespaceContext nc = getNamespaceContext(
				constraint, 
				ValidationPackage.Literals.CONSTRAINT__TARGET,
				context
		);
		try {
			new Parser(nc.getLanguageModule()).parseValidationTarget(source);
		} catch (ValidationException e) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(
						Diagnostic.ERROR,
						"Invalid validation target: " + e.getMessage(),
						validationData
				));
			}
			return false;
		}
		return true;
	}

	/**
	 * Works in stages, each returning false at its first error: require text, parse the constraint
	 * type reference, resolve it to one ConstraintType, then reparse the full text against that
	 * type's signature and check the required parameters.
	 */
	public boolean validateConstraint_Constraint(Constraint constraint, DiagnosticChain diagnostics, Map<Object, Object> context) {
		String source = constraint.getConstraint();
		ValidationData validationData = new ValidationData(constraint, ValidationPackage.Literals.CONSTRAINT__CONSTRAINT);
		if (source == null || source.trim().length() == 0) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(
						Diagnostic.ERROR,
						"Constraint type is not specified",
						validationData
				));
			}
			return false;
		}
		NamespaceContext nc = getNamespaceContext(
				constraint, 
				ValidationPackage.Literals.CONSTRAINT__CONSTRAINT,
				context
		);
        QIDAst constrTypeAst;
		try {
			// This parse yields only the constraint type reference. position(e) places the
			// diagnostic at the parse error within the text.
			constrTypeAst = new Parser(nc.getLanguageModule()).parseConstraint(source);
        } catch (ValidationException e) {
        	if (diagnostics != null) {
        		diagnostics.add(new ModelerDiagnostic(
        				Diagnostic.ERROR,
        				"Invalid constraint type syntax: " + e.getMessage(),
        				validationData.position(e)
        		));
        	}
        	return false;
        }
        QID constrTypeQID = constrTypeAst.getQID();
        ElementReference<ConstraintType> ref;
		try {
			// Ambiguous and unresolved references are both reported at the span of the parsed type
			// reference.
			ref = nc.findConstraintType(constrTypeQID);
		} catch (AmbiguousNameException e) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(
						Diagnostic.ERROR,
						"Constraint type name " + constrTypeQID + " is ambiguous",
						validationData.position(constrTypeAst)
				));
			}
			return false;
		}
        if (ref == null) {
        	if (diagnostics != null) {
        		diagnostics.add(new ModelerDiagnostic(
        				Diagnostic.ERROR,
        				"Constraint type " + constrTypeQID + " cannot be resolved",
        				validationData.position(constrTypeAst)
        		));
        	}
        	return false;
        }
        ConstraintType constraintType = ref.getElement();
		try {
			// Parses the resolved type's own generic declarations into bounds. Their names become
			// the generic list that the second parser and the applied-to lookup accept.
			Map<String, Type> genericBounds = 
					new Parser(nc.getLanguageModule())
					.parseFreeTypeList(constraintType.getGenericTypes());
			List<String> generics = new ArrayList<String>(genericBounds.keySet());
	        // Parameter types and the applied-to type are resolved in the home context of the
	        // reference, where the constraint type is declared, rather than in the constraint's
	        // namespace.
	        Map<String, Type> parameterTypes = constraintType.getParameterTypes(
	        		ref.getHomeContext().getLanguageModule()
	        );
	        Type appliedTo = ref.getHomeContext().getType(constraintType.getAppliedTo(), generics);
	        // The target text is parsed again here because its type is needed. Its syntax was
	        // already checked by validateConstraint_Target.
	        ValidationTargetAst target = new Parser(nc.getLanguageModule()).parseValidationTarget(constraint.getTarget());
	        Type targetType = target.getTargetType();
	        Parser parser = new Parser(nc.getLanguageModule(), generics);
	        ConstraintAst ast;
	        try {
	        	// The full parse checks the constraint text against the applied-to type, target
	        	// type, parameter types and generic bounds. Its errors are positioned within the
	        	// text.
	        	ast = parser.parseConstraint(source, appliedTo, targetType, parameterTypes, genericBounds);
	        } catch (ValidationException e) {
	        	if (diagnostics != null) {
	        		diagnostics.add(new ModelerDiagnostic(
	        				Diagnostic.ERROR,
	        				e.getMessage(),
	        				validationData.position(e)
	        		));
	        	}
	        	return false;
	        }
	        boolean valid = true;
	        // Indexes the enabled parameters by name. Parameters with a null name are left out,
	        // because no argument could match them.
	        Map<String, GoParameter> declaredParams = new HashMap<String, GoParameter>();
	        for (GoParameter param : constraintType.getEnabledParameters()) {
	        	if (param.getName() != null) {
	        		declaredParams.put(param.getName(), param);
	        	}
	        }
	        // Removing each name that the constraint supplies leaves only the unsupplied
	        // parameters. With a required parameter a and an optional b, where the constraint
	        // gives only b, a remains.
	        for (int index = 0; index < ast.getParameterCount(); ++index) {
	        	IdentifierAst paramAst = ast.getParameterName(index);
	        	String paramName = paramAst.getIdentifier();
	        	declaredParams.remove(paramName);
	        }
	        for (GoParameter declaredParam : declaredParams.values()) {
	        	// Only required parameters left without a value are errors. Optional ones may be
	        	// omitted.
	        	if (declaredParam.getName() != null && declaredParam.isRequired()) {
	        		valid = false;
	        		if (diagnostics != null) {
	        			diagnostics.add(new ModelerDiagnostic(
	        					Diagnostic.ERROR,
	        					MessageFormat.format(
	        							"Value of mandatory parameter {0} is not specified",
	        							declaredParam.getName()
	        					),
	        					validationData.position(constrTypeAst)
	        			));
	        		}
	        	}
	        }
	        // Runs the extra expression checks on each supplied argument with the same parser.
	        // Their findings go only through the chain, and this loop never changes valid.
	        for (int index = 0; index < ast.getParameterCount(); ++index) {
	        	ParameterAst parameter = ast.getParameter(index);
	        	ExpressionValidator validator = new ExpressionValidator(nc, diagnostics, context, validationData);
	        	validator.performAdditionalValidation(parser, parameter.getExpression(), parameter.getExpressionTree());
	        }
	        return valid;
		} catch (ValidationException e) {
			return true;
		}
	}

	/**
	 * Parses the tags text as a tag expression. A null expression passes. Otherwise each tag named
	 * in it must resolve to exactly one tag in the model-level namespace. Syntax errors, unknown
	 * tags and ambiguous names each end the check at the first occurrence.
	 */
	public boolean validateConstraint_Tags(Constraint constraint, DiagnosticChain diagnostics, Map<Object, Object> context) {
		ValidationData validationData = new ValidationData(constraint, ValidationPackage.Literals.CONSTRAINT__TAGS);
		try {
			ValidationTagExpression tagExpression = new ValidationTagParser().parse(constraint.getTags());
			if (tagExpression == null) {
				return true;
			}
			Collection<QID> tags = tagExpression.getTags();
			NamespaceContext nc = getNamespaceContext(null, null, context);
			for (QID tag : tags) {
				try {
					ElementReference<Tag> ref = nc.findTag(tag);
					if (ref == null) {
						if (diagnostics != null) {
							diagnostics.add(new ModelerDiagnostic(
									Diagnostic.ERROR,
									"Invalid tag: " + tag,
									validationData
							));
						}
						return false;
					}
				} catch (AmbiguousNameException e) {
					if (diagnostics != null) {
						diagnostics.add(new ModelerDiagnostic(
								Diagnostic.ERROR,
								"Ambiguous tag name: " + tag,
								validationData
						));
					}
					return false;
				}
			}
		} catch (ValidationException e) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(
						Diagnostic.ERROR,
						"Invalid tags syntax: " + e.getMessage(),
						validationData
				));
			}
			return false;
		}
		return true;
	}

	/**
     * Validates '<em>Constraints</em>' against the default constraints.
     */    
	public boolean validateConstraints(Constraints constraints, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Only the inherited default constraints apply to the container.
		return validate_EveryDefaultConstraint(constraints, diagnostics, context);
	}

	/**
     * A '<em>Constraint Type Type</em>' value is always valid.
     */    
	public boolean validateConstraintTypeType(ConstraintTypeType constraintTypeType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// An enumeration value carries nothing to check, so every value passes.
		return true;
	}
}
