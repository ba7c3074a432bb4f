package com.dratania.lsps.modeler.datatypes.util;

import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.lang.parser.AntlrExpressionTree;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.type.Field;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.modeler.common.CommonPackage;
import com.dratania.lsps.modeler.common.util.CommonValidator;
import com.dratania.lsps.modeler.datatypes.AbstractQueryDefinition;
import com.dratania.lsps.modeler.datatypes.AssocEndMultiplicity;
import com.dratania.lsps.modeler.datatypes.DatatypesPackage;
import com.dratania.lsps.modeler.datatypes.GoFieldXmlMapping;
import com.dratania.lsps.modeler.datatypes.InheritanceMappingType;
import com.dratania.lsps.modeler.datatypes.JoinType;
import com.dratania.lsps.modeler.datatypes.MemoryStoreEvictionPolicyType;
import com.dratania.lsps.modeler.datatypes.NativeQueryDefinition;
import com.dratania.lsps.modeler.datatypes.QueryDefinition;
import com.dratania.lsps.modeler.datatypes.QueryNullsOrdering;
import com.dratania.lsps.modeler.datatypes.QueryOrderingPath;
import com.dratania.lsps.modeler.datatypes.RecField;
import com.dratania.lsps.modeler.module.NamespaceContext;
import com.dratania.lsps.modeler.util.AntlrExpressionHelper;
import com.dratania.lsps.modeler.util.ExpressionValidationResult;
import com.dratania.lsps.modeler.util.ExpressionValidator;
import com.dratania.lsps.modeler.util.Helper;
import com.dratania.lsps.modeler.util.ModelerDiagnostic;
import com.dratania.lsps.modeler.util.TypeValidator;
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
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EObjectValidator;

public class DatatypesValidator extends EObjectValidator {
	protected CommonValidator commonValidator = CommonValidator.INSTANCE;

	public boolean validateGoFieldXmlMapping(GoFieldXmlMapping goFieldXmlMapping, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// A circular containment makes the other checks meaningless, so it ends validation at
		// once, even when a diagnostic chain is given.
		if (!validate_NoCircularContainment(goFieldXmlMapping, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(goFieldXmlMapping, diagnostics, context);
		// Once a check fails, the remaining checks run only when a diagnostic chain is given, so
		// every problem is collected; with a null chain the method stops at the first failure. The
		// &= keeps result false after any failure.
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(goFieldXmlMapping, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(goFieldXmlMapping, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(goFieldXmlMapping, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(goFieldXmlMapping, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(goFieldXmlMapping, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(goFieldXmlMapping, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(goFieldXmlMapping, diagnostics, context);
		if (result || diagnostics != null) result &= validateGoXmlMapping_XmlXsdType(goFieldXmlMapping, diagnostics, context);
		if (result || diagnostics != null) result &= validateGoXmlMapping_XmlNodeName(goFieldXmlMapping, diagnostics, context);
		if (result || diagnostics != null) result &= validateGoXmlMapping_XmlNamespace(goFieldXmlMapping, diagnostics, context);
		return result;
	}

	public boolean validateQueryOrderingPath(QueryOrderingPath queryOrderingPath, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(queryOrderingPath, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(queryOrderingPath, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(queryOrderingPath, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(queryOrderingPath, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(queryOrderingPath, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(queryOrderingPath, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(queryOrderingPath, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(queryOrderingPath, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(queryOrderingPath, diagnostics, context);
		if (result || diagnostics != null) result &= validateQueryOrderingPath_EnumConstant(queryOrderingPath, diagnostics, context);
		if (result || diagnostics != null) result &= validateQueryOrderingPath_Path(queryOrderingPath, diagnostics, context);
		return result;
	}

	public boolean validateQueryOrderingPath_EnumConstant(QueryOrderingPath queryOrderingPath, DiagnosticChain diagnostics, Map<Object, Object> context) {
		ValidationData data = new ValidationData(queryOrderingPath, DatatypesPackage.Literals.QUERY_ORDERING_PATH__ENUM_CONSTANT);
		String enumConstant = queryOrderingPath.getEnumConstant();
		// A null or blank name stops here, so the duplicate count below never sees a null constant
		// and always runs against a non-empty string.
		if (enumConstant == null || enumConstant.trim().length() == 0) {
			addError(diagnostics, "Path name is not specified", data);
			return false;
		}
		// The path is assumed to be contained directly in a QueryDefinition; any other container
		// makes this cast throw ClassCastException.
		QueryDefinition query = (QueryDefinition) queryOrderingPath.eContainer();
		int count = 0;
		// The loop also visits this path itself, so its own entry always counts once and only a
		// count above one means a duplicate. With two paths both named "asc", each of them reports
		// the error.
		for (QueryOrderingPath path : query.getOrderingPaths()) {
			if (enumConstant.equals(path.getEnumConstant())) {
				count++;
			}
		}
		if (count > 1) {
			addError(diagnostics, "Duplicate path name " + enumConstant, data);
			return false;
		}
		return true;
	}

	public boolean validateQueryOrderingPath_Path(QueryOrderingPath queryOrderingPath, DiagnosticChain diagnostics, Map<Object, Object> context) {
		String path = queryOrderingPath.getPath();
		ValidationData data = new ValidationData(queryOrderingPath, DatatypesPackage.Literals.QUERY_ORDERING_PATH__PATH);
		// The namespace comes from a context cache keyed by object and feature, so the path
		// resolves in the same scope the editor uses for this attribute.
		NamespaceContext nc = getContextCache(context).getNamespaceContext(queryOrderingPath, DatatypesPackage.Literals.QUERY_ORDERING_PATH__PATH);
		NamespaceModel namespace = nc.getLanguageModule();
		try {
			// A null result means the path text was empty; parse errors come out as
			// ValidationException and get their own message instead.
			Expression pathExpression = parsePath(path, namespace, context);
			if (pathExpression == null) {
				addError(diagnostics, "The path of the ordering is not specified.", data);
				return false;
			}
			QueryDefinition query = (QueryDefinition) queryOrderingPath.eContainer();
			// The result of this call is not checked; the path counts as invalid only when it
			// throws ValidationException.
			validateOrderingItemPath(pathExpression, namespace, query);
		} catch (ValidationException e) {
			addError(diagnostics, MessageFormat.format("The path of the ordering is not valid: {0}", e.getLocalizedMessage()), data);
			return false;
		}
		return true;
	}

	/**
	 * The path is parsed as an expression whose expected type is OBJECT, so any value type is
	 * accepted at this stage.
	 */
	private Expression parsePath(String path, NamespaceModel namespace, Map<Object, Object> context) throws ValidationException {
		AntlrExpressionTree expressionTree = AntlrExpressionHelper.parse(path, context);
		return new Parser(namespace).parse(expressionTree, SimpleType.OBJECT);
	}

	public boolean validateAbstractQueryDefinition(AbstractQueryDefinition abstractQueryDefinition, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(abstractQueryDefinition, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(abstractQueryDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(abstractQueryDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(abstractQueryDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(abstractQueryDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(abstractQueryDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(abstractQueryDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(abstractQueryDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(abstractQueryDefinition, diagnostics, context);
		// Query definitions also run the shared checks for metadata names and identifier-like
		// names before their own checks.
		if (result || diagnostics != null) result &= commonValidator.validateMetadataAware_UniqueMetadataName(abstractQueryDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= commonValidator.validateNamedElement_IdentifierLikeName(abstractQueryDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validateAbstractQueryDefinition_ReturnType(abstractQueryDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validateAbstractQueryDefinition_UniqueSignature(abstractQueryDefinition, diagnostics, context);
		return result;
	}

	public boolean validateAbstractQueryDefinition_ReturnType(AbstractQueryDefinition query, DiagnosticChain diagnostics, Map<Object, Object> context) {
		String typeString = query.getReturnType();
		ValidationData data = new ValidationData(query, DatatypesPackage.Literals.ABSTRACT_QUERY_DEFINITION__RETURN_TYPE);
		if (typeString == null || typeString.trim().length() == 0) {
			// With a null chain only the false result tells the caller about the problem.
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
						MessageFormat.format("A return type of the query ''{0}'' is not specified.", query.getName()), data));
			}
			return false;
		}
		return true;
	}

	public boolean validateAbstractQueryDefinition_UniqueSignature(AbstractQueryDefinition queryDefinition, DiagnosticChain diagnostics, Map<Object, Object> context) {
		NamespaceContext nc = getNamespaceContext(context);
		// The duplicate check uses the query name together with its enabled parameters, so two
		// queries may share a name when their enabled parameter lists differ.
		if (nc.checkDuplicate(queryDefinition.getName(), queryDefinition.getEnabledParameters(), null, false)) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
						MessageFormat.format("Duplicate expression language function for query {0}", queryDefinition.toString()),
						new ValidationData(queryDefinition, CommonPackage.Literals.NAMED_ELEMENT__NAME)));
			}
			return false;
		}
		return true;
	}

	public boolean validateNativeQueryDefinition(NativeQueryDefinition nativeQueryDefinition, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nativeQueryDefinition, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(nativeQueryDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nativeQueryDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nativeQueryDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nativeQueryDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(nativeQueryDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(nativeQueryDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(nativeQueryDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nativeQueryDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= commonValidator.validateMetadataAware_UniqueMetadataName(nativeQueryDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= commonValidator.validateNamedElement_IdentifierLikeName(nativeQueryDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validateNativeQueryDefinition_ReturnType(nativeQueryDefinition, diagnostics, context);
		// The native query reuses the abstract signature check, but its return type goes through
		// the stricter native rule above instead of the plain one.
		if (result || diagnostics != null) result &= validateAbstractQueryDefinition_UniqueSignature(nativeQueryDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validateNativeQueryDefinition_Query(nativeQueryDefinition, diagnostics, context);
		// The mapping check resolves the return type again by itself and skips quietly when that
		// fails, so a bad return type is reported only once, by the return type check.
		if (result || diagnostics != null) result &= validateNativeQueryDefinition_Mappings(nativeQueryDefinition, diagnostics, context);
		return result;
	}

	public boolean validateNativeQueryDefinition_ReturnType(NativeQueryDefinition query, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// The blank check runs first, so the TypeValidator never gets an empty type string.
		if (!validateAbstractQueryDefinition_ReturnType(query, diagnostics, context)) {
			return false;
		}
		ValidationData data = new ValidationData(query, DatatypesPackage.Literals.ABSTRACT_QUERY_DEFINITION__RETURN_TYPE);
		String typeString = query.getReturnType();
		NamespaceContext nc = getNamespaceContext(context);
		TypeValidator validator = new TypeValidator(nc, diagnostics, context, data);
		// A null type means the TypeValidator could not resolve the string; that validator has
		// already been given the diagnostic chain, so no extra message is added here.
		Type type = validator.validate(typeString, null);
		if (type == null) {
			return false;
		}
		// Only a simple type or a record type that is not shared is allowed. A shared record, or
		// any other kind of type such as a collection, is rejected.
		if (!(type instanceof SimpleType) && (!(type instanceof RecordType) || ((RecordType) type).isShared())) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
						MessageFormat.format("A return type of the query ''{0}'' must be a non-shared record type or a simple type", query.getName()), data));
			}
			return false;
		}
		return true;
	}

	public boolean validateNativeQueryDefinition_Query(NativeQueryDefinition query, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// The query text must be an expression of type String; an empty one is reported with the
		// given message.
		return validateRequiredExpression(query, DatatypesPackage.Literals.NATIVE_QUERY_DEFINITION__QUERY, SimpleType.STRING.toString(), diagnostics, context,
				"Query is not specified");
	}

	public boolean validateNativeQueryDefinition_Mappings(NativeQueryDefinition query, DiagnosticChain diagnostics, Map<Object, Object> context) {
		Type type;
		String typeString = query.getReturnType();
		NamespaceContext nc = getNamespaceContext(context);
		try {
			type = nc.getType(typeString);
		} catch (ValidationException e) {
			// The type error itself is reported elsewhere, so this returns true to avoid a second
			// message for the same cause.
			return true; // skip validation, type is invalid
		}
		String mappings = query.getMappings();
		ValidationData data = new ValidationData(query, DatatypesPackage.Literals.NATIVE_QUERY_DEFINITION__MAPPINGS);
		// Only a record return type takes a mapping: a comma-style list of field names that must
		// all exist on the record. For any other type the mapping has to be blank.
		if (type instanceof RecordType) {
			if (mappings == null || mappings.trim().length() == 0) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Mapping is not specified", data));
				}
				return false;
			}
			List<String> fields;
			try {
				fields = new Parser().parseIdentifierList(mappings);
			} catch (ValidationException e) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Invalid mapping: " + e.getMessage(), data));
				}
				return false;
			}
			RecordType recordType = (RecordType) type;
			// Checking stops at the first unknown field, so at most one such error is reported for
			// each query.
			for (String fieldName : fields) {
				Field field = recordType.getField(fieldName);
				if (field == null) {
					if (diagnostics != null) {
						diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("Property {0} is not a field of record {1}",
								fieldName, recordType.getFullName()), data));
					}
					return false;
				}
			}
		} else if (mappings != null && mappings.trim().length() > 0) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Mapping must be empty", data));
			}
			return false;
		}
		return true;
	}

	/**
	 * Record fields are checked only against their default constraints; the structural checks used
	 * for the other classes are not run here.
	 */
	public boolean validateRecField(RecField recField, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(recField, diagnostics, context);
	}

	/**
	 * The enum-like types below carry no constraints of their own and are always valid.
	 */
	public boolean validateAssocEndMultiplicity(AssocEndMultiplicity assocEndMultiplicity, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	public boolean validateJoinType(JoinType joinType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	public boolean validateMemoryStoreEvictionPolicyType(MemoryStoreEvictionPolicyType memoryStoreEvictionPolicyType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	public boolean validateInheritanceMappingType(InheritanceMappingType inheritanceMappingType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	public boolean validateQueryNullsOrdering(QueryNullsOrdering queryNullsOrdering, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Returns the resource locator that will be used to fetch messages for this validator's diagnostics.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return super.getResourceLocator();
	}

	@Override
	public boolean validate_UniqueID(EObject eObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return Helper.validateUniqueID(eObject, diagnostics);
	}

	private void addError(DiagnosticChain diagnostics, String message, ValidationData data) {
		if (diagnostics != null) {
			diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, message, data));
		}
	}

	private void addError(DiagnosticChain diagnostics, String message, EObject object) {
		addError(diagnostics, message, new ValidationData(object));
	}

	/**
	 * Names that are not Java identifiers return false without a message, leaving the report to
	 * the caller. The length check only adds a diagnostic and never changes the result.
	 */
	private boolean isValidDbObjectName(String string, DiagnosticChain diagnostics, Map<Object, Object> context, ValidationData validationData) {
		boolean valid = Helper.isJavaIdentifier(string);
		if (valid) {
			validateDbObjectNameLength(string, diagnostics, context, validationData, "A database object name ''{0}'' exceeds {1} characters.");
		}
		return valid;
	}

	private void validateDbObjectNameLength(String string, DiagnosticChain diagnostics, Map<Object, Object> context, ValidationData validationData,
			String messagePattern) {
		ValidationPreferences prefs = Helper.getValidationPreferences(context);
		int severity = prefs.getDbObjectNameTooLongSeverity();
		// A severity of OK turns the length check off completely, so no maximum length is read.
		// The message uses the severity from the preferences, so it can be a warning instead of an
		// error.
		if (severity == Diagnostic.OK) {
			return;
		}
		int maxLength = prefs.getDbObjectNameMaxLength();
		// The check uses the Java string length in UTF-16 units. With a maximum of 30, a
		// 31-character name is reported and a 30-character one is not.
		if (string.length() > maxLength) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(severity, MessageFormat.format(messagePattern, string, Integer.valueOf(maxLength)), validationData));
			}
		}
	}

	private NamespaceContext getNamespaceContext(EObject object, EStructuralFeature feature, Map<Object, Object> context) {
		return getContextCache(context).getNamespaceContext(object, feature);
	}

	private boolean validateOptionalExpression(EObject item, EAttribute feature, String type, DiagnosticChain diagnostics, Map<Object, Object> context) {
		ValidationData data = new ValidationData(item, feature);
		String expression = (String) item.eGet(feature);
		// A null or blank expression counts as valid here, so the validator is skipped entirely.
		if (expression != null && expression.trim().length() > 0) {
			NamespaceContext ctx = getNamespaceContext(item, feature, context);
			ExpressionValidator validator = new ExpressionValidator(ctx, diagnostics, context, data);
			if (validator.validate(expression, type) == ExpressionValidationResult.INVALID) {
				return false;
			}
		}
		return true;
	}

	private boolean validateRequiredExpression(EObject item, EAttribute feature, String type, DiagnosticChain diagnostics, Map<Object, Object> context,
			String messageIfEmpty) {
		ValidationData data = new ValidationData(item, feature);
		// The feature is assumed to hold a String; the ExpressionValidator decides when the text
		// is empty, and it has already reported any INVALID result.
		String expression = (String) item.eGet(feature);
		NamespaceContext ctx = getNamespaceContext(item, feature, context);
		ExpressionValidator validator = new ExpressionValidator(ctx, diagnostics, context, data);
		ExpressionValidationResult res = validator.validate(expression, type);
		if (res == ExpressionValidationResult.INVALID) {
			return false;
		} else if (res == ExpressionValidationResult.EMPTY) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, messageIfEmpty, data));
			}
			return false;
		}
		return true;

	}
}
