/*
 * Validates the document model through EMF's EObjectValidator framework. For each document-package
 * object it runs the generic structural checks first, then constraints delegated to the common and
 * vars validators, then document-specific checks. Many of the document-specific checks depend on
 * the document's TypeOfDocument. Most expression attributes go through validateRequiredExpression
 * or validateOptionalExpression, which type-check the text against an expected type string with an
 * ExpressionValidator. Every namespace lookup goes through a ValidatorContextProvider, which
 * callers must put in the context map under its CONTEXT_KEY. When the diagnostic chain is null,
 * the composite checks stop at the first failure; with a chain, they run the remaining checks so
 * that every error gets reported.
 */
package com.dratania.lsps.modeler.document.util;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.type.BooleanType;
import com.dratania.lsps.lang.type.DateType;
import com.dratania.lsps.lang.type.DecimalType;
import com.dratania.lsps.lang.type.IntegerType;
import com.dratania.lsps.lang.type.ListType;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.StringType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.modeler.common.CommonPackage;
import com.dratania.lsps.modeler.common.NamedElement;
import com.dratania.lsps.modeler.common.util.CommonValidator;
import com.dratania.lsps.modeler.datatypes.DatatypesPackage;
import com.dratania.lsps.modeler.datatypes.GoParameter;
import com.dratania.lsps.modeler.document.AccessRight;
import com.dratania.lsps.modeler.document.DocDefinition;
import com.dratania.lsps.modeler.document.Document;
import com.dratania.lsps.modeler.document.DocumentPackage;
import com.dratania.lsps.modeler.document.DocumentVariable;
import com.dratania.lsps.modeler.document.Documents;
import com.dratania.lsps.modeler.document.TypeOfDocument;
import com.dratania.lsps.modeler.module.NamespaceContext;
import com.dratania.lsps.modeler.util.ExpressionValidationResult;
import com.dratania.lsps.modeler.util.ExpressionValidator;
import com.dratania.lsps.modeler.util.ModelUtil;
import com.dratania.lsps.modeler.util.ModelerDiagnostic;
import com.dratania.lsps.modeler.util.TypeValidator;
import com.dratania.lsps.modeler.util.ValidationData;
import com.dratania.lsps.modeler.util.ValidatorContextProvider;
import com.dratania.lsps.modeler.vars.util.VarsValidator;

import java.text.MessageFormat;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EObjectValidator;

/**
 * The <b>Validator</b> for the model.
 * 
 * @see com.dratania.lsps.modeler.document.DocumentPackage
 */
public class DocumentValidator extends EObjectValidator {
	/**
	 * The shared validator instance.
	 */
	public static final DocumentValidator INSTANCE = new DocumentValidator();

	/**
	 * A constant for the {@link org.eclipse.emf.common.util.Diagnostic#getSource() source}
	 * of diagnostic {@link org.eclipse.emf.common.util.Diagnostic#getCode() codes} from this package.
	 * 
	 * @see org.eclipse.emf.common.util.Diagnostic#getSource()
	 * @see org.eclipse.emf.common.util.Diagnostic#getCode()
	 */
	public static final String DIAGNOSTIC_SOURCE = "com.dratania.lsps.modeler.document";

	/**
	 * A constant with a fixed name that can be used as the base value for
	 * additional hand written constants.
	 */
	private static final int GENERATED_DIAGNOSTIC_CODE_COUNT = 0;

	/**
	 * A constant with a fixed name that can be used as the base value for
	 * additional hand written constants in a derived class.
	 */
	protected static final int DIAGNOSTIC_CODE_COUNT = GENERATED_DIAGNOSTIC_CODE_COUNT;

	/**
	 * Common Model Validator instance
	 */
	protected CommonValidator commonValidator = CommonValidator.INSTANCE;

	/**
	 * Validator for the vars package. validateDocumentVariableGen uses its ContextVariable checks
	 * for the initial value, duplicate name and type of document variables.
	 */
	protected VarsValidator varsValidator = VarsValidator.INSTANCE;

	/**
	 * Creates an instance of the validator.
	 */
	public DocumentValidator() {
		super();
	}

	/**
	 * Returns the package of this validator switch.
	 */
	@Override
	protected EPackage getEPackage() {
		// EObjectValidator compares an EClass's package with this one to decide whether to
		// dispatch to the classifier switch below.
		return DocumentPackage.eINSTANCE;
	}

	/**
	 * Skips validation of disabled objects.
	 */
	@Override
	public boolean validate(EClass eClass, EObject eObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Objects that the model marks as disabled pass with no diagnostics. None of their own
		// constraints run, and the superclass dispatch is never reached for them.
		if (ModelUtil.isDisabledObject(eObject)) {
			return true;
		}

		// Other objects go through EObjectValidator, which calls the classifier-ID switch below
		// for classes of this package.
		return super.validate(eClass, eObject, diagnostics, context);
	}

	/**
	 * Calls <code>validateXXX</code> for the corresponding classifier of the
	 * model.
	 */
	@Override
	protected boolean validate(int classifierID, Object value, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// The case numbers are DocumentPackage classifier IDs, as the casts show: the five model
		// classes, then the TypeOfDocument enum and the Map and Set data types. An unknown ID is
		// accepted.
		switch (classifierID) {
			case 0:
				return validateDocument((Document) value, diagnostics, context);
			case 1:
				return validateDocuments((Documents) value, diagnostics, context);
			case 2:
				return validateAccessRight((AccessRight) value, diagnostics, context);
			case 3:
				return validateDocumentVariable((DocumentVariable) value, diagnostics, context);
			case 4:
				return validateDocDefinition((DocDefinition) value, diagnostics, context);
			case 5:
				return validateTypeOfDocument((TypeOfDocument) value, diagnostics, context);
			case 6:
				return validateMap((Map<?, ?>) value, diagnostics, context);
			case 7:
				return validateSet((Set<?>) value, diagnostics, context);
			default:
				return true;
		}
	}

	/**
	 * Validates all constraints of '<em>Document</em>'.
	 */
	public boolean validateDocument(Document document, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// A containment cycle returns false at once, before any other check runs, even when a
		// diagnostic chain is given.
		if (!validate_NoCircularContainment(document, diagnostics, context)) {
			return false;
		}

		boolean result = validate_EveryMultiplicityConforms(document, diagnostics, context);
		// Each later check runs only while result is still true or a chain is collecting
		// diagnostics. With no chain, the method stops after the first failure. With a chain,
		// every check runs, and &= keeps the result false once any check has failed.
		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(document, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(document, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(document, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(document, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(document, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(document, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(document, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= commonValidator.validateMetadataAware_UniqueMetadataName(document, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= commonValidator.validateNamedElement_IdentifierLikeName(document, diagnostics, context);
		}
		if (result || diagnostics != null) {
			// The document-specific checks start here. With a chain, for example, an empty title
			// and missing data are both reported in one pass.
			result &= validateDocument_Name(document, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateDocument_UniqueName(document, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateDocument_Parameters(document, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateDocument_Title(document, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateDocument_Data(document, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateDocument_Iterator(document, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateDocument_Form(document, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateDocument_QueryForm(document, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateDocument_QueryExpression(document, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateDocument_ListDetailForm(document, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateDocument_CreateRights(document, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateDocument_AccessRights(document, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateDocument_DeleteRights(document, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateDocument_Action(document, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateDocument_SimpleAccessRights(document, diagnostics, context);
		}
		return result;
	}

	/**
	 * Validates the Name constraint of '<em>Document</em>'.
	 */
	public boolean validateDocument_Name(Document document, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// The Name constraint always holds here; name syntax is already covered by
		// validateNamedElement_IdentifierLikeName earlier in validateDocument.
		return true;
	}

	/**
	 * Validates the UniqueName constraint of '<em>Document</em>'.
	 */
	public boolean validateDocument_UniqueName(Document document, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateDocUniqueName(document, diagnostics, context);
	}

	/**
	 * Shared by Document and DocDefinition. A non-blank name is checked for a clash in the
	 * namespace with an empty parameter list, which matches the error text that calls it an
	 * expression-language function. A clash reports an error on the element's name attribute. A
	 * null or whitespace-only name passes, so this check does not enforce that a name is present.
	 */
	private boolean validateDocUniqueName(NamedElement document, DiagnosticChain diagnostics, Map<Object, Object> context) {
		String name = document.getName();
		if (name != null && name.trim().length() != 0) {
			// The namespace context is fetched with null object and feature, so the check uses
			// whatever context the provider returns for that case.
			NamespaceContext nc = getNamespaceContext(null, null, context);
			if (nc.checkDuplicate(name, Collections.<GoParameter> emptyList(), null, false)) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format(
							"Duplicate expression language function for document {0}()", document.getName()), new ValidationData(
							document, CommonPackage.Literals.NAMED_ELEMENT__NAME)));
				}
				// False is returned whether or not a chain was given, so callers without
				// diagnostics still see the failure.
				return false;
			}
		}
		return true;
	}

	/**
	 * Validates the Parameters constraint of '<em>Document</em>'.
	 */
	public boolean validateDocument_Parameters(Document document, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Only enabled parameters are checked, so a disabled parameter may declare any type.
		return validateDocParameters(document.getEnabledParameters(), diagnostics, context);
	}

	/**
	 * Checks that every typed parameter has an allowed simple type.
	 */
	private boolean validateDocParameters(List<GoParameter> parameters, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean valid = true;
		for (GoParameter parameter : parameters) {
			String typeName = parameter.getParameterType();
			// Blank or missing type names are skipped. A name that the namespace cannot resolve
			// raises ValidationException, which is caught here, and this method adds no diagnostic
			// for it. Only a resolved Type is compared against the allowed set.
			if (typeName != null && typeName.trim().length() > 0) {
				NamespaceContext nc = getNamespaceContext(null, null, context);
				Type type;
				try {
					type = nc.getType(typeName, null);
					if (!isAllowedParameterType(type)) {
						// Each offending parameter gets its own error, and valid stays false for
						// the rest of the loop. For example, two parameters that resolve to list
						// types give two diagnostics and one false result.
						valid = false;
						if (diagnostics != null) {
							diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
									"Document parameter type must be one of the following simple types: Boolean, Integer, Decimal, String, Date.", new ValidationData(parameter,
											DatatypesPackage.Literals.GO_PARAMETER__PARAMETER_TYPE)));
						}
					}
				} catch (ValidationException e) {
				}
			}
		}
		return valid;
	}

	private boolean isAllowedParameterType(Type type) {
		// The instanceof tests accept only these five types. Any other type, such as a ListType or
		// a RecordType, fails.
		return type instanceof BooleanType || type instanceof IntegerType || type instanceof DecimalType || type instanceof StringType
				|| type instanceof DateType;
	}

	private ValidatorContextProvider getContextCache(Map<Object, Object> context) {
		// Precondition: the context map must hold a ValidatorContextProvider under CONTEXT_KEY. A
		// missing entry makes the lookups below throw NullPointerException, and a value of another
		// class makes them throw ClassCastException.
		return (ValidatorContextProvider) context.get(ValidatorContextProvider.CONTEXT_KEY);
	}

	private NamespaceContext getNamespaceContext(EObject object, EStructuralFeature feature, Map<Object, Object> context) {
		// The object and feature choose which namespace the provider returns; some callers in this
		// class pass null for both.
		return getContextCache(context).getNamespaceContext(object, feature);
	}

	/**
	 * Validates the Title constraint of '<em>Document</em>'.
	 */
	public boolean validateDocument_Title(Document document, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// The title is required for every document type and must type-check as String.
		EAttribute feature = DocumentPackage.Literals.DOCUMENT__TITLE;
		return validateRequiredExpression(document, feature, SimpleType.STRING.toString(), diagnostics, context,
				"The document title is not specified.");
	}

	/**
	 * Validates the Data constraint of '<em>Document</em>'.
	 */
	public boolean validateDocument_Data(Document document, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Simple documents skip this check. Every other type needs non-blank data that resolves to
		// a shared record type.
		if (document.getType() == TypeOfDocument.SIMPLE) {
			return true;
		}
		String data = document.getData();
		EAttribute feature = DocumentPackage.Literals.DOCUMENT__DATA;
		ValidationData validationData = new ValidationData(document, feature);
		if (data != null && data.trim().length() != 0) {
			NamespaceContext nc = getNamespaceContext(document, feature, context);
			// TypeValidator is handed the chain and the ValidationData. If it returns a null type,
			// this method returns false without adding a message of its own.
			TypeValidator validator = new TypeValidator(nc, diagnostics, context, validationData);
			Type type = validator.validate(data, null);
			if (type == null) {
				return false;
			} else if (!(type instanceof RecordType && ((RecordType) type).isShared())) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "The data is not a valid shared record.",
							validationData));
				}
				return false;
			}
		} else {
			// Null data and whitespace-only data both take this branch.
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "The data is not specified.", validationData));
			}
			return false;
		}
		return true;
	}

	/**
	 * Validates the Iterator constraint of '<em>Document</em>'.
	 */
	public boolean validateDocument_Iterator(Document document, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Only the iterator's presence is checked: any non-blank string passes without parsing or
		// type-checking, and simple documents skip the check.
		if (document.getType() == TypeOfDocument.SIMPLE) {
			return true;
		}
		String iterator = document.getIterator();
		if (iterator != null && iterator.trim().length() != 0) {
			return true;
		} else {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "The iterator is not specified.", new ValidationData(
						document, DocumentPackage.Literals.DOCUMENT__ITERATOR)));
			}
			return false;
		}

	}

	/**
	 * Validates the default constraints of '<em>Documents</em>'.
	 */
	public boolean validateDocuments(Documents documents, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Documents has no constraints of its own beyond EMF's default structural checks.
		return validate_EveryDefaultConstraint(documents, diagnostics, context);
	}

	/**
	 * Validates all constraints of '<em>Access Right</em>'.
	 */
	public boolean validateAccessRight(AccessRight accessRight, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Follows the same order as validateDocument. A containment cycle stops validation at
		// once, the generic checks follow, and the two access-right checks run last.
		if (!validate_NoCircularContainment(accessRight, diagnostics, context)) {
			return false;
		}

		boolean result = validate_EveryMultiplicityConforms(accessRight, diagnostics, context);
		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(accessRight, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(accessRight, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(accessRight, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(accessRight, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(accessRight, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(accessRight, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(accessRight, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateAccessRight_Performers(accessRight, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateAccessRight_QueryExpression(accessRight, diagnostics, context);
		}
		return result;
	}

	/**
	 * Validates the Performers constraint of '<em>Access Right</em>'.
	 */
	public boolean validateAccessRight_Performers(AccessRight accessRight, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Performers are required only when the owning document is a detail document.
		// getDocument() must not be null here, or this line throws NullPointerException.
		if (accessRight.getDocument().getType() != TypeOfDocument.DETAIL) {
			return true;
		}
		EAttribute feature = DocumentPackage.Literals.ACCESS_RIGHT__PERFORMERS;
		return validateRequiredExpression(accessRight, feature, "Set<human::Performer>", diagnostics, context,
				"Performers are not specified.");
	}

	/**
	 * Validates the QueryExpression constraint of '<em>Access Right</em>'.
	 */
	public boolean validateAccessRight_QueryExpression(AccessRight accessRight, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (accessRight.getDocument().getType() != TypeOfDocument.DETAIL) {
			return true;
		}
		EAttribute feature = DocumentPackage.Literals.ACCESS_RIGHT__QUERY_EXPRESSION;
		NamespaceContext nc = getNamespaceContext(accessRight, feature, context);
		Type dataType;
		try {
			// The document's data type name is resolved here. Either a ValidationException or a
			// null result leads to the Object fallback below.
			dataType = nc.getType(accessRight.getDocument().getData());
		} catch (ValidationException e) {
			dataType = null;
		}
		// The query must yield a list of the data type. If the data resolves to a record type R,
		// the expected type is new ListType(R) rendered by toString(); if the data does not
		// resolve, Object is expected.
		Type expressionType = dataType != null ? new ListType(dataType) : (Type) SimpleType.OBJECT;
		// Unlike the list document's query expression, this one is required, so an empty query
		// fails.
		return validateRequiredExpression(accessRight, feature, expressionType.toString(), diagnostics, context,
				"Query Expression is not specified.");

	}

	/**
	 * Validates '<em>Document Variable</em>'; only variables without a
	 * document or of a list document are checked.
	 */
	public boolean validateDocumentVariable(DocumentVariable documentVariable, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// A variable whose document is not a list document returns true without even the
		// structural checks. A variable with no document, or with a list document, gets the full
		// sequence.
		if (documentVariable.getDocument() != null && documentVariable.getDocument().getType() != TypeOfDocument.LIST) { return true; }
		return validateDocumentVariableGen(documentVariable, diagnostics, context);
	}

	/**
	 * Holds the full check sequence so that the filter above can decide whether it runs at all.
	 */
	public boolean validateDocumentVariableGen(DocumentVariable documentVariable, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(documentVariable, diagnostics, context)) {
			return false;
		}

		boolean result = validate_EveryMultiplicityConforms(documentVariable, diagnostics, context);
		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(documentVariable, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(documentVariable, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(documentVariable, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(documentVariable, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(documentVariable, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(documentVariable, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(documentVariable, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= commonValidator.validateMetadataAware_UniqueMetadataName(documentVariable, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= commonValidator.validateNamedElement_IdentifierLikeName(documentVariable, diagnostics, context);
		}
		if (result || diagnostics != null) {
			// Document variables are checked as context variables for initial value, duplicate
			// name and type, in that order.
			result &= varsValidator.validateContextVariable_InitialValue(documentVariable, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= varsValidator.validateContextVariable_DuplicateName(documentVariable, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= varsValidator.validateContextVariable_Type(documentVariable, diagnostics, context);
		}

		return result;
	}

	/**
	 * Validates all constraints of '<em>Doc Definition</em>'.
	 */
	public boolean validateDocDefinition(DocDefinition docDefinition, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Uses the same short-circuit pattern. No DocDefinition check depends on a document type,
		// so the title, UI definition and access rights are always required.
		if (!validate_NoCircularContainment(docDefinition, diagnostics, context)) {
			return false;
		}

		boolean result = validate_EveryMultiplicityConforms(docDefinition, diagnostics, context);
		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(docDefinition, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(docDefinition, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(docDefinition, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(docDefinition, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(docDefinition, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(docDefinition, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(docDefinition, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= commonValidator.validateMetadataAware_UniqueMetadataName(docDefinition, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= commonValidator.validateNamedElement_IdentifierLikeName(docDefinition, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateDocDefinition_UniqueName(docDefinition, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateDocDefinition_Parameters(docDefinition, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateDocDefinition_Title(docDefinition, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateDocDefinition_UIDefinition(docDefinition, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateDocDefinition_AccessRights(docDefinition, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateDocDefinition_Navigation(docDefinition, diagnostics, context);
		}
		return result;
	}

	/**
	 * Validates the UniqueName constraint of '<em>Doc Definition</em>'.
	 */
	public boolean validateDocDefinition_UniqueName(DocDefinition doc, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Reuses the Document duplicate-name check and reports against the DocDefinition's name
		// attribute.
		return validateDocUniqueName(doc, diagnostics, context);
	}

	/**
	 * Validates the Parameters constraint of '<em>Doc Definition</em>'.
	 */
	public boolean validateDocDefinition_Parameters(DocDefinition doc, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Applies the same five-simple-type rule as Document parameters to the enabled parameters.
		return validateDocParameters(doc.getEnabledParameters(), diagnostics, context);
	}

	/**
	 * Validates the Title constraint of '<em>Doc Definition</em>'.
	 */
	public boolean validateDocDefinition_Title(DocDefinition doc, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = DocumentPackage.Literals.DOC_DEFINITION__TITLE;
		return validateRequiredExpression(doc, feature, SimpleType.STRING.toString(), diagnostics, context,
				"The document title is not specified.");
	}

	/**
	 * Validates the UIDefinition constraint of '<em>Doc Definition</em>'.
	 */
	public boolean validateDocDefinition_UIDefinition(DocDefinition doc, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = DocumentPackage.Literals.DOC_DEFINITION__UI_DEFINITION;
		// The UI definition must be an expression of type human::UIDefinition; an empty one gets
		// the UI definition message.
		return validateRequiredExpression(doc, feature, "human::UIDefinition", diagnostics, context,
				"The document UI definition is not specified.");
	}

	/**
	 * Validates the AccessRights constraint of '<em>Doc Definition</em>'.
	 */
	public boolean validateDocDefinition_AccessRights(DocDefinition doc, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = DocumentPackage.Literals.DOC_DEFINITION__ACCESS_RIGHTS;
		// Here the access rights are a required Boolean expression. A Document's access rights, by
		// contrast, are typed as Set<human::Performer>.
		return validateRequiredExpression(doc, feature, "Boolean", diagnostics, context,
				"The document access rights are not specified.");
	}

	/**
	 * Validates the Navigation constraint of '<em>Doc Definition</em>'.
	 */
	public boolean validateDocDefinition_Navigation(DocDefinition doc, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = DocumentPackage.Literals.DOC_DEFINITION__NAVIGATION;
		return validateOptionalExpression(doc, feature, "{Set<human::Todo> : human::Navigation}", diagnostics, context);
	}

	/**
	 * Validates the Form constraint of '<em>Document</em>'.
	 */
	public boolean validateDocument_Form(Document document, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// The form is required for every document type, unlike the query and list-detail forms,
		// which are optional and apply to list documents only.
		EAttribute feature = DocumentPackage.Literals.DOCUMENT__FORM;
		return validateRequiredExpression(document, feature, "human::FormItem", diagnostics, context,
				"Form is not specified.");
	}

	/**
	 * Validates the CreateRights constraint of '<em>Document</em>'.
	 */
	public boolean validateDocument_CreateRights(Document document, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Only create documents need create rights, typed as Set<human::Performer>.
		if (document.getType() != TypeOfDocument.CREATE) {
			return true;
		}
		EAttribute feature = DocumentPackage.Literals.DOCUMENT__CREATE_RIGHTS;
		return validateRequiredExpression(document, feature, "Set<human::Performer>", diagnostics, context,
				"Create rights are not specified.");
	}

	/**
	 * Validates the AccessRights constraint of '<em>Document</em>'.
	 */
	public boolean validateDocument_AccessRights(Document document, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// List documents keep their access rights in the list-specific attribute
		// DOCUMENT__LIST_ACCESS_RIGHTS; other types skip this check.
		if (document.getType() != TypeOfDocument.LIST) {
			return true;
		}
		EAttribute feature = DocumentPackage.Literals.DOCUMENT__LIST_ACCESS_RIGHTS;
		return validateRequiredExpression(document, feature, "Set<human::Performer>", diagnostics, context,
				"Access rights are not specified.");
	}

	/**
	 * Validates the DeleteRights constraint of '<em>Document</em>'.
	 */
	public boolean validateDocument_DeleteRights(Document document, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Delete rights are required for list and detail documents only; create and simple
		// documents skip this check.
		if (document.getType() != TypeOfDocument.LIST && document.getType() != TypeOfDocument.DETAIL) {
			return true;
		}
		EAttribute feature = DocumentPackage.Literals.DOCUMENT__DELETE_RIGHTS;
		return validateRequiredExpression(document, feature, "Set<human::Performer>", diagnostics, context,
				"Delete rights are not specified.");
	}

	/**
	 * Validates the Action constraint of '<em>Document</em>'.
	 */
	public boolean validateDocument_Action(Document document, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// The action is optional and is checked only for create, detail and simple documents, so
		// list documents skip it. Any non-blank action must type-check as Object.
		if (document.getType() != TypeOfDocument.CREATE && document.getType() != TypeOfDocument.DETAIL && document.getType() != TypeOfDocument.SIMPLE) {
			return true;
		}
		EAttribute feature = DocumentPackage.Literals.DOCUMENT__ACTION;
		return validateOptionalExpression(document, feature, SimpleType.OBJECT.toString(), diagnostics, context);
	}

	/**
	 * Validates the SimpleAccessRights constraint of '<em>Document</em>'.
	 */
	public boolean validateDocument_SimpleAccessRights(Document document, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Simple documents use their own access-rights attribute, with the same message as the
		// list documents' rights.
		if (document.getType() != TypeOfDocument.SIMPLE) {
			return true;
		}
		EAttribute feature = DocumentPackage.Literals.DOCUMENT__SIMPLE_ACCESS_RIGHTS;
		return validateRequiredExpression(document, feature, "Set<human::Performer>", diagnostics, context,
				"Access rights are not specified.");
	}

	/**
	 * Validates the QueryForm constraint of '<em>Document</em>'.
	 */
	public boolean validateDocument_QueryForm(Document document, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (document.getType() != TypeOfDocument.LIST) {
			return true;
		}
		EAttribute feature = DocumentPackage.Literals.DOCUMENT__QUERY_FORM;
		// The query form is optional and checked for list documents only, typed as
		// human::FormItem.
		return validateOptionalExpression(document, feature, "human::FormItem", diagnostics, context);
	}

	/**
	 * Validates the QueryExpression constraint of '<em>Document</em>'.
	 */
	public boolean validateDocument_QueryExpression(Document document, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Mirrors validateAccessRight_QueryExpression for list documents, except that an empty
		// query is allowed.
		if (document.getType() != TypeOfDocument.LIST) {
			return true;
		}
		EAttribute feature = DocumentPackage.Literals.DOCUMENT__QUERY_EXPRESSION;
		Type dataType;
		try {
			NamespaceContext nc = getNamespaceContext(document, feature, context);
			dataType = nc.getType(document.getData());
		} catch (ValidationException e) {
			dataType = null;
		}
		// For example, data whose type cannot be resolved gives an expected type of Object, and
		// any non-blank query is then checked against Object.
		Type expressionType = dataType != null ? new ListType(dataType) : (Type) SimpleType.OBJECT;
		return validateOptionalExpression(document, feature, expressionType.toString(), diagnostics, context);
	}

	/**
	 * Validates the ListDetailForm constraint of '<em>Document</em>'.
	 */
	public boolean validateDocument_ListDetailForm(Document document, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (document.getType() != TypeOfDocument.LIST) {
			return true;
		}
		EAttribute feature = DocumentPackage.Literals.DOCUMENT__LIST_DETAIL_FORM;
		// The list-detail form is optional, applies to list documents only, and is typed as
		// human::FormItem like the main form.
		return validateOptionalExpression(document, feature, "human::FormItem", diagnostics, context);
	}

	/**
	 * '<em>Type Of Document</em>' values need no validation.
	 */
	public boolean validateTypeOfDocument(TypeOfDocument typeOfDocument, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// The enum and the Map and Set data types reach these methods through the classifier
		// switch and always pass.
		return true;
	}

	/**
	 * '<em>Map</em>' values need no validation.
	 */
	public boolean validateMap(Map<?, ?> map, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * '<em>Set</em>' values need no validation.
	 */
	public boolean validateSet(Set<?> set, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Returns the resource locator that will be used to fetch messages for
	 * validator's diagnostics.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		// Returns the superclass locator unchanged. The diagnostics built in this class carry
		// literal message text rather than looked-up keys.
		return super.getResourceLocator();
	}

	private boolean validateOptionalExpression(EObject item, EAttribute feature, String type, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		ValidationData data = new ValidationData(item, feature);
		String expression = (String) item.eGet(feature);
		// A null or blank expression passes without calling the validator. A non-blank one fails
		// only when ExpressionValidator returns INVALID; any other result counts as valid.
		if (expression != null && expression.trim().length() > 0) {
			NamespaceContext ctx = getNamespaceContext(item, feature, context);
			// The validator is handed the chain and the ValidationData. This method adds no
			// diagnostic of its own.
			ExpressionValidator validator = new ExpressionValidator(ctx, diagnostics, context, data);
			if (validator.validate(expression, type) == ExpressionValidationResult.INVALID) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Validate expression and auto report an error if it is empty
	 */
	private boolean validateRequiredExpression(EObject item, EAttribute feature, String type, DiagnosticChain diagnostics,
			Map<Object, Object> context, String messageIfEmpty) {
		ValidationData data = new ValidationData(item, feature);
		String expression = (String) item.eGet(feature);
		// Unlike the optional variant, the validator always runs, even on null or blank text. Its
		// EMPTY result is what triggers messageIfEmpty.
		NamespaceContext ctx = getNamespaceContext(item, feature, context);
		ExpressionValidator validator = new ExpressionValidator(ctx, diagnostics, context, data);
		ExpressionValidationResult res = validator.validate(expression, type);
		// INVALID returns false with no message added here. EMPTY adds an error with
		// messageIfEmpty on the attribute and returns false. Any other result passes. For example,
		// a document title that validates as EMPTY gets "The document title is not specified."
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
