package com.dratania.lsps.modeler.datatypes.util;

import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.ast.PropertyExpression;
import com.dratania.lsps.lang.ast.VariableExpression;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.lang.parser.AntlrExpressionTree;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.type.BooleanType;
import com.dratania.lsps.lang.type.ContainerType;
import com.dratania.lsps.lang.type.DateType;
import com.dratania.lsps.lang.type.DecimalType;
import com.dratania.lsps.lang.type.EnumerationBaseType;
import com.dratania.lsps.lang.type.EnumerationType;
import com.dratania.lsps.lang.type.Field;
import com.dratania.lsps.lang.type.IntegerType;
import com.dratania.lsps.lang.type.ListType;
import com.dratania.lsps.lang.type.QID;
import com.dratania.lsps.lang.type.RecordField;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.SetType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.StringType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.modeler.common.CommonPackage;
import com.dratania.lsps.modeler.common.NamedElement;
import com.dratania.lsps.modeler.common.util.CommonValidator;
import com.dratania.lsps.modeler.datatypes.AbstractQueryDefinition;
import com.dratania.lsps.modeler.datatypes.AssocEndMultiplicity;
import com.dratania.lsps.modeler.datatypes.AssocEndProperties;
import com.dratania.lsps.modeler.datatypes.AssocMultiplicity;
import com.dratania.lsps.modeler.datatypes.CacheRegion;
import com.dratania.lsps.modeler.datatypes.CacheRegions;
import com.dratania.lsps.modeler.datatypes.DatatypesPackage;
import com.dratania.lsps.modeler.datatypes.DbFieldMapping;
import com.dratania.lsps.modeler.datatypes.DbIndex;
import com.dratania.lsps.modeler.datatypes.DbIndexColumn;
import com.dratania.lsps.modeler.datatypes.ForeignKey;
import com.dratania.lsps.modeler.datatypes.GoEnumConstant;
import com.dratania.lsps.modeler.datatypes.GoEnumType;
import com.dratania.lsps.modeler.datatypes.GoField;
import com.dratania.lsps.modeler.datatypes.GoFieldXmlMapping;
import com.dratania.lsps.modeler.datatypes.GoParameter;
import com.dratania.lsps.modeler.datatypes.GoRecordType;
import com.dratania.lsps.modeler.datatypes.GoUserDefinedTypes;
import com.dratania.lsps.modeler.datatypes.GoXmlMapping;
import com.dratania.lsps.modeler.datatypes.ImportedRecord;
import com.dratania.lsps.modeler.datatypes.InheritanceMappingType;
import com.dratania.lsps.modeler.datatypes.JoinType;
import com.dratania.lsps.modeler.datatypes.MemoryStoreEvictionPolicyType;
import com.dratania.lsps.modeler.datatypes.NativeQueryDefinition;
import com.dratania.lsps.modeler.datatypes.Queries;
import com.dratania.lsps.modeler.datatypes.QueryDefinition;
import com.dratania.lsps.modeler.datatypes.QueryFetchItem;
import com.dratania.lsps.modeler.datatypes.QueryJoinIterator;
import com.dratania.lsps.modeler.datatypes.QueryNullsOrdering;
import com.dratania.lsps.modeler.datatypes.QueryOrderingItem;
import com.dratania.lsps.modeler.datatypes.QueryOrderingPath;
import com.dratania.lsps.modeler.datatypes.RecAssociation;
import com.dratania.lsps.modeler.datatypes.RecElement;
import com.dratania.lsps.modeler.datatypes.RecField;
import com.dratania.lsps.modeler.datatypes.RecGeneralization;
import com.dratania.lsps.modeler.datatypes.RecRelationship;
import com.dratania.lsps.modeler.func.FunctionDefinition;
import com.dratania.lsps.modeler.gbpmn.ProcessModel;
import com.dratania.lsps.modeler.module.ElementReference;
import com.dratania.lsps.modeler.module.ModuleNamespaceContext;
import com.dratania.lsps.modeler.module.NamespaceContext;
import com.dratania.lsps.modeler.module.RecordTypeHierarchy;
import com.dratania.lsps.modeler.util.AmbiguousNameException;
import com.dratania.lsps.modeler.util.AntlrExpressionHelper;
import com.dratania.lsps.modeler.util.ExpressionValidationResult;
import com.dratania.lsps.modeler.util.ExpressionValidator;
import com.dratania.lsps.modeler.util.Helper;
import com.dratania.lsps.modeler.util.ModelUtil;
import com.dratania.lsps.modeler.util.ModelerDiagnostic;
import com.dratania.lsps.modeler.util.TypeValidator;
import com.dratania.lsps.modeler.util.ValidationData;
import com.dratania.lsps.modeler.util.ValidationPreferences;
import com.dratania.lsps.modeler.util.ValidatorContextProvider;
import com.dratania.lsps.modeler.util.XmlHelper;
import com.dratania.lsps.modeler.validation.ConstraintType;
import com.dratania.lsps.modeler.vars.ContextVariable;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EObjectValidator;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * <!-- begin-user-doc --> The <b>Validator</b> for the model. <!-- end-user-doc -->
 * @see com.dratania.lsps.modeler.datatypes.DatatypesPackage
 * @generated
 */
public class DatatypesValidator extends EObjectValidator {
	public static final DatatypesValidator INSTANCE= new DatatypesValidator();
	public static final String DIAGNOSTIC_SOURCE= "com.dratania.lsps.modeler.datatypes";

	private static final int GENERATED_DIAGNOSTIC_CODE_COUNT= 0;
	protected static final int DIAGNOSTIC_CODE_COUNT= 0;

	private static final String DB_SCHEMA_CACHE_KEY= DbSchemaCache.class.getName();

	protected CommonValidator commonValidator= CommonValidator.INSTANCE;

	private ValidatorContextProvider getContextCache(Map<Object, Object> context) {
		return (ValidatorContextProvider) context.get(ValidatorContextProvider.CONTEXT_KEY);
	}

	private NamespaceContext getNamespaceContext(Map<Object, Object> context) {
		return getContextCache(context).getNamespaceContext(null, null);
	}

	@Override
	protected EPackage getEPackage() {
		return DatatypesPackage.eINSTANCE;
	}

	/**
	 * Checks the validity of a specified object.
	 * Does not validate if the object is disabled in Go! Modeler.
	 */
	@Override
	public boolean validate(EClass eClass, EObject eObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (ModelUtil.isDisabledObject(eObject)) {
			return true;
		}
		return super.validate(eClass, eObject, diagnostics, context);
	}

	@Override
	protected boolean validate(int classifierID, Object value, DiagnosticChain diagnostics, Map<Object, Object> context) {
		switch (classifierID) {
			case 0:
				return validateGoRecordType((GoRecordType) value, diagnostics, context);
			case 1:
				return validateGoUserDefinedTypes((GoUserDefinedTypes) value, diagnostics, context);
			case 2:
				return validateGoParameter((GoParameter) value, diagnostics, context);
			case 3:
				return validateImportedRecord((ImportedRecord) value, diagnostics, context);
			case 4:
				return validateRecAssociation((RecAssociation) value, diagnostics, context);
			case 5:
				return validateRecElement((RecElement) value, diagnostics, context);
			case 6:
				return validateRecRelationship((RecRelationship) value, diagnostics, context);
			case 7:
				return validateRecGeneralization((RecGeneralization) value, diagnostics, context);
			case 8:
				return validateAssocEndProperties((AssocEndProperties) value, diagnostics, context);
			case 9:
				return validateDbFieldMapping((DbFieldMapping) value, diagnostics, context);
			case 10:
				return validateForeignKey((ForeignKey) value, diagnostics, context);
			case 11:
				return validateGoField((GoField) value, diagnostics, context);
			case 12:
				return validateQueryDefinition((QueryDefinition) value, diagnostics, context);
			case 13:
				return validateQueries((Queries) value, diagnostics, context);
			case 14:
				return validateQueryJoinIterator((QueryJoinIterator) value, diagnostics, context);
			case 15:
				return validateQueryOrderingItem((QueryOrderingItem) value, diagnostics, context);
			case 16:
				return validateDbIndex((DbIndex) value, diagnostics, context);
			case 17:
				return validateDbIndexColumn((DbIndexColumn) value, diagnostics, context);
			case 18:
				return validateQueryFetchItem((QueryFetchItem) value, diagnostics, context);
			case 19:
				return validateCacheRegion((CacheRegion) value, diagnostics, context);
			case 20:
				return validateCacheRegions((CacheRegions) value, diagnostics, context);
			case 21:
				return validateGoEnumConstant((GoEnumConstant) value, diagnostics, context);
			case 22:
				return validateGoEnumType((GoEnumType) value, diagnostics, context);
			case 23:
				return validateRecField((RecField) value, diagnostics, context);
			case 24:
				return validateGoXmlMapping((GoXmlMapping) value, diagnostics, context);
			case 25:
				return validateGoFieldXmlMapping((GoFieldXmlMapping) value, diagnostics, context);
			case 26:
				return validateQueryOrderingPath((QueryOrderingPath) value, diagnostics, context);
			case 27:
				return validateAbstractQueryDefinition((AbstractQueryDefinition) value, diagnostics, context);
			case 28:
				return validateNativeQueryDefinition((NativeQueryDefinition) value, diagnostics, context);
			case 29:
				return validateAssocEndMultiplicity((AssocEndMultiplicity) value, diagnostics, context);
			case 30:
				return validateJoinType((JoinType) value, diagnostics, context);
			case 31:
				return validateMemoryStoreEvictionPolicyType((MemoryStoreEvictionPolicyType) value, diagnostics, context);
			case 32:
				return validateInheritanceMappingType((InheritanceMappingType) value, diagnostics, context);
			case 33:
				return validateQueryNullsOrdering((QueryNullsOrdering) value, diagnostics, context);
			default:
				return true;
		}
	}

	public boolean validateGoRecordType(GoRecordType goRecordType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// A containment cycle stops validation at once: the remaining checks walk the containment
		// tree and could loop or report misleading errors on a cyclic model.
		if (!validate_NoCircularContainment(goRecordType, diagnostics, context)) return false;
		boolean result= validate_EveryMultiplicityConforms(goRecordType, diagnostics, context);
		// Each check after the first runs only while all earlier checks passed or a diagnostics
		// chain is present. With no chain, the first failure short-circuits the rest, because
		// nothing would record their findings anyway.
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(goRecordType, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(goRecordType, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(goRecordType, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(goRecordType, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(goRecordType, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(goRecordType, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(goRecordType, diagnostics, context);
		if (result || diagnostics != null) result &= commonValidator.validateMetadataAware_UniqueMetadataName(goRecordType, diagnostics, context);
		if (result || diagnostics != null) result &= commonValidator.validateNamedElement_IdentifierLikeName(goRecordType, diagnostics, context);
		if (result || diagnostics != null) result &= validateRecElement_NoDiagram(goRecordType, diagnostics, context);
		if (result || diagnostics != null) result &= validateGoXmlMapping_XmlXsdType(goRecordType, diagnostics, context);
		if (result || diagnostics != null) result &= validateGoXmlMapping_XmlNodeName(goRecordType, diagnostics, context);
		if (result || diagnostics != null) result &= validateGoXmlMapping_XmlNamespace(goRecordType, diagnostics, context);
		if (result || diagnostics != null) result &= validateGoRecordType_UniqueName(goRecordType, diagnostics, context);
		if (result || diagnostics != null) result &= validateGoRecordType_UniqueFields(goRecordType, diagnostics, context);
		if (result || diagnostics != null) result &= validateGoRecordType_Supertype(goRecordType, diagnostics, context);
		if (result || diagnostics != null) result &= validateGoRecordType_NoHierarchyCycle(goRecordType, diagnostics, context);
		if (result || diagnostics != null) result &= validateGoRecordType_TableName(goRecordType, diagnostics, context);
		if (result || diagnostics != null) result &= validateGoRecordType_PrimaryKey(goRecordType, diagnostics, context);
		if (result || diagnostics != null) result &= validateGoRecordType_FieldTypes(goRecordType, diagnostics, context);
		if (result || diagnostics != null) result &= validateGoRecordType_CompleteInheritedMappings(goRecordType, diagnostics, context);
		if (result || diagnostics != null) result &= validateGoRecordType_Indexes(goRecordType, diagnostics, context);
		if (result || diagnostics != null) result &= validateGoRecordType_CacheRegion(goRecordType, diagnostics, context);
		if (result || diagnostics != null) result &= validateGoRecordType_TypeDiscriminatorColumnName(goRecordType, diagnostics, context);
		if (result || diagnostics != null) result &= validateGoRecordType_InheritanceFkName(goRecordType, diagnostics, context);
		if (result || diagnostics != null) result &= validateGoRecordType_XmlOrder(goRecordType, diagnostics, context);
		if (result || diagnostics != null) result &= validateGoRecordType_BatchSize(goRecordType, diagnostics, context);
		if (result || diagnostics != null) result &= validateGoRecordType_AuditTableName(goRecordType, diagnostics, context);
		if (result || diagnostics != null) result &= validateGoRecordType_AuditRevisionEntity(goRecordType, diagnostics, context);
		if (result || diagnostics != null) result &= validateGoRecordType_AuditModifiedEntityName(goRecordType, diagnostics, context);
		return result;
	}

	/**
	 * Validates that the record name is unique in the containing module.
	 *
	 * @param recordType - the record type to validate.
	 * @return true if the test was successful (name is unique).
	 */
	public boolean validateGoRecordType_UniqueName(GoRecordType recordType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateDataTypeUniqueName(recordType.getName(), diagnostics, context, new ValidationData(recordType, CommonPackage.Literals.NAMED_ELEMENT__NAME));
	}

	/**
	 * Counts same-named types among the top namespace's local named types and stops at the second
	 * match, so a clash costs at most one extra step. A null or blank name passes here, leaving
	 * empty names to other checks.
	 */
	private boolean validateDataTypeUniqueName(String name, DiagnosticChain diagnostics, Map<Object, Object> context, ValidationData data) {
		if (name == null || name.trim().length() == 0) return true;
		NamespaceContext nc= getNamespaceContext(context);
		Collection<NamedElement> localDataTypes= nc.getTop().getLocalNamedTypes();
		int count= 0;
		for (NamedElement t : localDataTypes) {
			if (name.equals(t.getName())) {
				// The element being validated is itself in the list, so one match is normal. A
				// second match is the first real duplicate.
				if (++count > 1) break;
			}
		}
		if (count > 1) {
			if (diagnostics != null)
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("Duplicate data type name ''{0}''.", name), data));
			return false;
		}
		return true;
	}

	/**
	 * Collects every name that can appear as a member of this record: all fields in the hierarchy,
	 * this record's navigable association ends, and those of each supertype. Only this record's
	 * own fields and ends are then reported, so an inherited clash is flagged once, on the
	 * subtype, and not again on the supertype.
	 */
	public boolean validateGoRecordType_UniqueFields(GoRecordType recordType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		NamespaceContext ctx= getNamespaceContext(context);
		List<AssocEndProperties> endpoints= getNavigableAssociations(recordType, ctx);
		List<String> names= new ArrayList<String>();
		RecordTypeHierarchy hierarchy= ctx.getRecordTypeHierarchy(recordType);
		for (GoField field : hierarchy.getAllFields()) {
			names.add(field.getName());
		}
		for (AssocEndProperties endpoint : endpoints) {
			names.add(endpoint.getName());
		}
		for (ElementReference<GoRecordType> ref : hierarchy.getSupertypes()) {
			GoRecordType type= ref.getElement();
			// Each supertype's associations are resolved in that supertype's home context, because
			// its imported-record aliases live in that module and not in the current one.
			NamespaceContext c= ref.getHomeContext();
			for (AssocEndProperties endpoint : getNavigableAssociations(type, c)) {
				names.add(endpoint.getName());
			}
		}
		boolean valid= true;
		// A count above one means some other member uses the name too. An element is added to the
		// list once, so one occurrence is itself.
		for (GoField field : recordType.getFields()) {
			String name= field.getName();
			if (name != null && count(name, names) > 1) {
				if (diagnostics != null)
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("Duplicate record field name ''{0}''.", name), new ValidationData(field, CommonPackage.Literals.NAMED_ELEMENT__NAME)));
				valid= false;
			}
		}
		for (AssocEndProperties endpoint : endpoints) {
			String name= endpoint.getName();
			if (name != null && count(name, names) > 1) {
				if (diagnostics != null)
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("Duplicate record field name ''{0}''.", name), new ValidationData(endpoint, CommonPackage.Literals.NAMED_ELEMENT__NAME)));
				valid= false;
			}
		}
		return valid;
	}

	/**
	 * A record gains a member name from every association end it can navigate to: for a source
	 * association that is the target end, for a target association the source end. Associations
	 * drawn on imported-record aliases of this record in the same module count as well, so they
	 * cannot hide a name clash.
	 */
	private List<AssocEndProperties> getNavigableAssociations(GoRecordType recordType, NamespaceContext ctx) {
		List<AssocEndProperties> endpoints= new ArrayList<AssocEndProperties>();
		for (RecAssociation association : recordType.getEnabledSourceAssociations()) {
			if (association.isTargetNavigable()) {
				endpoints.add(association.getTargetEndProperties());
			}
		}
		for (RecAssociation association : recordType.getEnabledTargetAssociations()) {
			if (association.isSourceNavigable()) {
				endpoints.add(association.getSourceEndProperties());
			}
		}
		for (ImportedRecord importedRecord : getImportedRecords(recordType, ctx.getTop())) {
			for (RecAssociation association : importedRecord.getEnabledSourceAssociations()) {
				if (association.isTargetNavigable()) {
					endpoints.add(association.getTargetEndProperties());
				}
			}
			for (RecAssociation association : importedRecord.getEnabledTargetAssociations()) {
				if (association.isSourceNavigable()) {
					endpoints.add(association.getSourceEndProperties());
				}
			}
		}
		return endpoints;
	}

	private int count(String string, List<String> list) {
		int c= 0;
		for (String s : list) {
			if (string.equals(s)) c++;
		}
		return c;
	}

	/**
	 * Finds imported-record elements whose qualified name points back at this record in the
	 * current module. For example, in module "m" a record "Order" matches an imported element
	 * named with module "m" and id "Order". A record with no name has no imports.
	 */
	private Collection<ImportedRecord> getImportedRecords(GoRecordType record, ModuleNamespaceContext context) {
		if (record.getName() == null) return Collections.<ImportedRecord> emptyList();
		Collection<ImportedRecord> result= new ArrayList<ImportedRecord>();
		for (RecElement element : context.getLocalRecordTypes()) {
			if (element instanceof ImportedRecord) {
				String name= element.getName();
				try {
					QID qid= QID.parse(name);
					if (context.getNamespaceName().equals(qid.getModule()) && record.getName().equals(qid.getId())) {
						result.add((ImportedRecord) element);
					}
				} catch (ValidationException e) {}
			}
		}
		return result;
	}

	public boolean validateGoRecordType_Supertype(GoRecordType recordType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		String supertypeName= recordType.getSupertype();
		if (supertypeName == null || supertypeName.length() <= 0) return true;
		NamespaceContext nc= getNamespaceContext(context);
		ValidationData data= new ValidationData(recordType, DatatypesPackage.Literals.GO_RECORD_TYPE__SUPERTYPE);
		TypeValidator validator= new TypeValidator(nc, diagnostics, context, data);
		// The type validator reports an unresolvable name itself, so a null result returns false
		// without adding another diagnostic.
		Type type= validator.validate(supertypeName, null);
		if (type == null) return false;
		if (!(type instanceof RecordType)) {
			if (diagnostics != null) diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("A record type ''{0}'' was not found.", supertypeName), data));
			return false;
		}
		RecordType record= (RecordType) type;
		if (record.isFinal()) {
			if (diagnostics != null)
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("A record type must not sub-type a final record type {0}.", supertypeName), data));
			return false;
		}
		// A non-shared record may not extend a shared one. A shared record may extend a non-shared
		// one, and two non-shared records need no further check.
		if (!recordType.isShared() && record.isShared()) {
			if (diagnostics != null)
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("A record type ''{0}'' must not sub-type a shared record ''{1}''.", recordType.getName(), supertypeName), data));
			return false;
		}
		if (recordType.isShared() && record.isShared()) {
			String database= getDatabase(recordType);
			// Both database names are compared with equals on the subtype's value, so getDatabase
			// has to return non-null for any shared record.
			String supertypeDatabase= getDatabase((EObject) record.getData());
			if (!database.equals(supertypeDatabase)) {
				if (diagnostics != null)
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("Database mismatch. (Record database: ''{0}'', supertype database: ''{1}''.)", database, supertypeDatabase), new ValidationData(recordType)));
				return false;
			}
		}
		return true;
	}

	/**
	 * Checks the supertype hierarchy for a cycle.
	 *
	 * @return True if the supertype hierarchy contains no cycles.
	 */
	public boolean validateGoRecordType_NoHierarchyCycle(GoRecordType recordType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		NamespaceContext nc= getNamespaceContext(context);
		// A fresh visited set per call means each record's cycle check starts clean, and results
		// are not shared between records.
		boolean valid= validateSupertypeCycle(recordType, nc, new HashSet<>());
		if (!valid) {
			if (diagnostics != null)
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "A cycle in the inheritance hierarchy detected.", new ValidationData(recordType)));
			return false;
		}
		return true;
	}

	/**
	 * Validates that the table name is specified for shared records.
	 *
	 * @return The validation result as a boolean value.
	 */
	public boolean validateGoRecordType_TableName(GoRecordType recordType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		String recordName= recordType.getName();
		if (recordName == null || recordName.trim().length() == 0) return true;
		// Only shared records map to tables. Non-shared records and records without a name pass
		// without any table check.
		if (!recordType.isShared()) return true;

		NamespaceContext nc= getNamespaceContext(context);
		RecordTypeHierarchy hierarchy= nc.getRecordTypeHierarchy(recordType);
		// With table-per-hierarchy mapping, non-root shared records live in the root's table. Only
		// the root, or a subtype under another mapping strategy, needs its own table name.
		if (!hierarchy.isRootSharedRecord()) {
			if (((GoRecordType) hierarchy.getRootSharedRecord().getElement()).getInheritanceMappingType() == InheritanceMappingType.TABLE_PER_HIERARCHY) {
				return true;
			}
		}

		String table= recordType.getTableName();
		ValidationData validationData= new ValidationData(recordType, DatatypesPackage.Literals.GO_RECORD_TYPE__TABLE_NAME);
		// A null table name is allowed here and taken to mean a derived default. Only an
		// explicitly blank name is an error.
		if (table != null && table.trim().length() == 0) {
			if (diagnostics != null)
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("A table name is not specified for shared record ''{0}''.", recordName), validationData));
			return false;
		}

		// The container's table prefix is checked without a diagnostics chain so its error is not
		// reported twice. While the prefix is invalid, the real table name cannot be checked
		// meaningfully, so this check passes quietly.
		if (!validateGoUserDefinedTypes_TablePrefix((GoUserDefinedTypes) recordType.eContainer(), null, context)) return true;

		// The real name is checked instead of the entered one, since it is what reaches the
		// database and may differ from the entered name, for example by the prefix.
		table= recordType.getRealTableName();
		if (!isValidDbObjectName(table, diagnostics, context, validationData)) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("Table name ''{0}'' is not valid.", table), validationData));
			}
			return false;
		}

		String database= getDatabase(recordType);
		// The schema for the record's database comes from the validation context, so every record
		// validated in the same pass sees the same table list.
		DbSchema schema= getDbSchema(database, context);
		List<String> tables= schema.getTables();
		// The schema lists this record's own table too, so only a second occurrence means two
		// records map to the same table.
		if (getCount(tables, table) > 1) {
			if (diagnostics != null)
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("Duplicate table name ''{0}''.", table), validationData));
			return false;
		}
		return true;
	}

	private static boolean isPrimitiveDbType(Type type) {
		// EnumerationType is tested through an Object cast. Enumeration types count as primitive
		// DB types next to boolean, integer, decimal, string and date.
		return type instanceof BooleanType || type instanceof IntegerType || type instanceof DecimalType
				|| type instanceof StringType || type instanceof DateType || type instanceof EnumerationBaseType
				|| ((Object) type instanceof EnumerationType);
	}

	public boolean validateGoRecordType_PrimaryKey(GoRecordType record, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Primary keys matter only for shared records; any other record passes.
		if (!record.isShared()) {
			return true;
		}
		boolean valid = true;

		NamespaceContext namespaceContext = getNamespaceContext(context);
		RecordTypeHierarchy recordTypeHierarchy = namespaceContext.getRecordTypeHierarchy(record);

		// The key columns are collected over the whole hierarchy, so a subtype passes when its
		// root declares the key.
		Collection<String> primaryKeyColumnNames = recordTypeHierarchy.getPrimaryKeyColumnNames();
		if (primaryKeyColumnNames.isEmpty()) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
						MessageFormat.format("Shared record ''{0}'' must specify at least one primary key.",
								record.getName()), new ValidationData(record)));
			}
			valid = false;
		}

		// A subtype may not declare its own primary key mappings. Each such mapping is reported on
		// its PRIMARY_KEY feature, and all of them are reported, not only the first.
		if (!recordTypeHierarchy.isRootSharedRecord()) {
			List<DbFieldMapping> ownMappings = recordTypeHierarchy.getOwnFieldMappings();
			for (DbFieldMapping mapping : ownMappings) {
				if (mapping.isPrimaryKey()) {
					valid = false;
					if (diagnostics != null) {
						diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
								"Primary key may be specified only in the root shared record.",
								new ValidationData(mapping, DatatypesPackage.Literals.DB_FIELD_MAPPING__PRIMARY_KEY)));
					}
				}

			}
		}
		return valid;
	}

	public boolean validateGoRecordType_FieldTypes(GoRecordType record, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		return true;
	}

	public boolean validateGoRecordType_CompleteInheritedMappings(GoRecordType record, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!record.isShared()) {
			return true;
		}
		NamespaceContext namespaceContext = getNamespaceContext(context);
		RecordTypeHierarchy recordTypeHierarchy = namespaceContext.getRecordTypeHierarchy(record);
		List<String> mappedFields = new ArrayList<String>();
		// The set of mapped names is built from the field names in the hierarchy's DB mappings,
		// not from the map keys.
		for (RecField field : recordTypeHierarchy.getDbMappings().values()) {
			mappedFields.add(field.getName());
		}
		boolean valid = true;
		Collection<String> fieldsToMap = new ArrayList<String>();
		Map<String, RecField> inheritedFields = recordTypeHierarchy.getInheritedFields();
		for (Map.Entry<String, RecField> entry : inheritedFields.entrySet()) {
			String fieldName = entry.getKey();
			RecField field = entry.getValue();
			// Inherited plain fields must always be mapped. Association ends need a mapping only
			// when the opposite record resolves and is not shared; an unresolved opposite needs
			// none.
			if (field instanceof GoField) {
				fieldsToMap.add(fieldName);
			} else if (field instanceof AssocEndProperties) {
				AssocEndProperties assoc = (AssocEndProperties) field;
				GoRecordType oppositeEntityType = getTargetRecord(assoc.getOppositeRecElement(), context);
				if (oppositeEntityType != null && !oppositeEntityType.isShared()) {
					fieldsToMap.add(fieldName);
				}
			}
		}
		for (String fieldName : fieldsToMap) {
			if (!mappedFields.contains(fieldName)) {
				valid = false;
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
							MessageFormat.format("A type ''{0}'' does not contain DB mapping information for field ''{1}''.",
									record.getName(), fieldName), new ValidationData(record)));
				}
			}
		}
		return valid;
	}

	public boolean validateGoRecordType_Indexes(GoRecordType recordType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!recordType.isShared()) {
			return true;
		}
		// With no indexes there is nothing to check, so building the column list and schema is
		// skipped.
		if (recordType.getIndexes().isEmpty()) {
			return true;
		}
		DbHelper dbHelper = new DbHelper(getNamespaceContext(context));
		List<String> columns = dbHelper.getColumns(recordType);
		String database = getDatabase(recordType);
		DbSchema dbSchema = getDbSchema(database, context);
		boolean valid = true;
		for (DbIndex index : recordType.getIndexes()) {
			// Every index is validated even after one fails, so all index errors are reported.
			if (!validateIndex(index, columns, dbSchema, diagnostics, context)) {
				valid = false;
			}
		}
		return valid;
	}

	public boolean validateGoRecordType_CacheRegion(GoRecordType recordType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		String cacheRegionName = recordType.getCacheRegion();
		if (cacheRegionName == null || cacheRegionName.trim().length() == 0) {
			// cache region not specified
			return true;
		}

		NamespaceContext namespaceContext = getNamespaceContext(context);
		RecordTypeHierarchy recordTypeHierarchy = namespaceContext.getRecordTypeHierarchy(recordType);
		// Only the root of a shared hierarchy may carry a cache region, so a subtype that sets one
		// fails before the name is resolved.
		if (!recordTypeHierarchy.isRootSharedRecord()) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
						MessageFormat.format("A cache region may be specified only for root shared records.",
								cacheRegionName),
						new ValidationData(recordType, DatatypesPackage.Literals.GO_RECORD_TYPE__CACHE_REGION)));
			}
			return false;
		}

		ElementReference<CacheRegion> cacheRegionReference;
		try {
			// An ambiguous name and an unresolved name are separate errors. Each returns at once,
			// so a record shows at most one cache region error.
			cacheRegionReference = namespaceContext.findCacheRegion(cacheRegionName);
		} catch (AmbiguousNameException ex) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
						MessageFormat.format("A cache region name ''{0}'' is ambiguous.", cacheRegionName),
						new ValidationData(recordType, DatatypesPackage.Literals.GO_RECORD_TYPE__CACHE_REGION)));
			}
			return false;
		}
		if (cacheRegionReference == null) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
						MessageFormat.format("A cache region ''{0}'' cannot be resolved.", cacheRegionName),
						new ValidationData(recordType, DatatypesPackage.Literals.GO_RECORD_TYPE__CACHE_REGION)));
			}
			return false;
		}
		CacheRegion cacheRegion = cacheRegionReference.getElement();
		String recordDatabase = getDatabase(recordType);
		// A cache region with no database JNDI name is treated as "" so it can be compared with
		// the record's database.
		String cacheRegionDb = cacheRegion.getDbJndiName() != null ? cacheRegion.getDbJndiName() : "";
		// The record and its cache region must name the same database. This assumes getDatabase
		// never returns null.
		if (!recordDatabase.equals(cacheRegionDb)) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
						MessageFormat.format("Database mismatch. (Record database: ''{0}'', cache region database: ''{1}''.)",
								recordDatabase, cacheRegionDb),
						new ValidationData(recordType, DatatypesPackage.Literals.GO_RECORD_TYPE__CACHE_REGION)));
			}
			return false;
		}
		return true;
	}

	public boolean validateGoRecordType_TypeDiscriminatorColumnName(GoRecordType rec, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!rec.isShared()) {
			return true;
		}

		NamespaceContext namespaceContext = getNamespaceContext(context);
		RecordTypeHierarchy recordTypeHierarchy = namespaceContext.getRecordTypeHierarchy(rec);
		if (!recordTypeHierarchy.isRootSharedRecord()) {
			return true;
		}

		// The discriminator column is required only on the root of a table-per-hierarchy mapping;
		// subtypes and other strategies pass.
		if (rec.getInheritanceMappingType() != InheritanceMappingType.TABLE_PER_HIERARCHY) {
			return true;
		}

		String columnName = rec.getTypeDiscriminatorColumnName();
		ValidationData validationData = new ValidationData(rec, DatatypesPackage.Literals.GO_RECORD_TYPE__TYPE_DISCRIMINATOR_COLUMN_NAME);
		if (columnName == null || columnName.trim().length() == 0) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
						"The name of the type discriminator column is not specified.", validationData));
			}
			return false;
		}
		if (!isValidDbObjectName(columnName, diagnostics, context, validationData)) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
						MessageFormat.format("Type discriminator column name ''{0}'' is not valid.", columnName), validationData));
			}
			return false;
		}
		String database = getDatabase(rec);
		DbSchema dbSchema = getDbSchema(database, context);
		Set<EObject> associatedModelObjects = dbSchema.getColumnAssociatedModelObjects(rec.getRealTableName(), columnName);
		// The column is already associated with this record. A second associated model object
		// means the same table column is claimed twice.
		if (associatedModelObjects.size() > 1) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
						MessageFormat.format("Duplicate column name ''{0}'' (type discriminator column name).", columnName), validationData));
			}
			return false;
		}

		return true;
	}


	public boolean validateGoRecordType_InheritanceFkName(GoRecordType rec, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!rec.isShared()) {
			return true;
		}
		NamespaceContext namespaceContext = getNamespaceContext(context);
		RecordTypeHierarchy recordTypeHierarchy = namespaceContext.getRecordTypeHierarchy(rec);
		if (recordTypeHierarchy.isRootSharedRecord()) {
			return true;
		}

		ElementReference<GoRecordType> rootRecordReference = recordTypeHierarchy.getRootSharedRecord();
		GoRecordType rootRecord = rootRecordReference.getElement();
		// The inheritance FK is checked only for subtypes whose root uses table-per-subclass
		// mapping.
		if (rootRecord.getInheritanceMappingType() != InheritanceMappingType.TABLE_PER_SUBCLASS) {
			return true;
		}

		String fkName = rec.getInheritanceFkName();
		ValidationData validationData = new ValidationData(rec, DatatypesPackage.Literals.GO_RECORD_TYPE__INHERITANCE_FK_NAME);
		// A null name is allowed here, while an empty or blank name is an error. For example "" or
		// "  " fails, but null goes on to the real name check.
		if (fkName != null && fkName.trim().length() == 0) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
						"The name of the inheritance foreign key is not specified.", validationData));
			}
			return false;
		}
		// The FK prefix is checked with null diagnostics so its errors are not reported again
		// here. They are reported once by the container's own validation. While the prefix is
		// invalid, the real FK name is not checked and this rule passes.
		if (!validateGoUserDefinedTypes_FkPrefix((GoUserDefinedTypes) rec.eContainer(), null, context)) {
			return true;
		}

		// The real name, not the one entered, is what must be a valid identifier and unique in the
		// schema.
		fkName = rec.getRealInheritanceFkName();
		if (!isValidDbObjectName(fkName, diagnostics, context, validationData)) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
						MessageFormat.format("Inheritance foreign key name ''{0}'' is not valid.", fkName), validationData));
			}
			return false;
		}

		String database = getDatabase(rec);
		DbSchema dbSchema = getDbSchema(database, context);
		List<String> keyNames = dbSchema.getForeignKeys();
		// The schema's key list includes this record's own key. One occurrence is expected, so
		// only a count above one is a duplicate.
		if (getCount(keyNames, fkName) > 1) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
						MessageFormat.format("Duplicate foreign key name ''{0}''.", fkName), validationData));
			}
			return false;
		}

		return true;
	}

	public boolean validateGoRecordType_XmlOrder(GoRecordType recordType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (recordType.getXmlOrder().isEmpty()) {
			return true;
		}
		NamespaceContext namespaceContext = getNamespaceContext(context);
		// The check runs against the language type resolved by name. If the name does not resolve
		// to a record type, it passes.
		Type recordTypeElement = namespaceContext.getLanguageModule().getTypeForName(recordType.getName());
		if (!(recordTypeElement instanceof RecordType)) {
			return true;
		}
		RecordType rt = (RecordType) recordTypeElement;
		Set<String> currentFieldNames = new HashSet<String>();
		for (Map.Entry<String, RecordField> entry : rt.getFieldsMap().entrySet()) {
			RecordField field = entry.getValue();
			// Only fields that carry XML mapping data and are not transient must appear in the XML
			// order. Fields without GoFieldXmlMapping data are not expected in it.
			if (field.getData() instanceof GoFieldXmlMapping) {
				GoFieldXmlMapping fieldXmlMapping = (GoFieldXmlMapping) field.getData();
				if (!fieldXmlMapping.isXmlTransient()) {
					currentFieldNames.add(entry.getKey());
				}
			}
		}

		// Missing fields are reported before obsolete names and duplicates, and each returns at
		// once, so only the first kind of problem found is shown.
		Set<String> fieldsWithoutXmlOrder = new HashSet<String>(currentFieldNames);
		fieldsWithoutXmlOrder.removeAll(recordType.getXmlOrder());
		if (!fieldsWithoutXmlOrder.isEmpty()) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
						MessageFormat.format("Fields {0} are not specified in XML order.", fieldsWithoutXmlOrder),
						new ValidationData(recordType, DatatypesPackage.Literals.GO_RECORD_TYPE__XML_ORDER)));
			}
			return false;
		}

		Set<String> fieldsWithObsoleteXmlOrder = new HashSet<String>(recordType.getXmlOrder());
		fieldsWithObsoleteXmlOrder.removeAll(currentFieldNames);
		if (!fieldsWithObsoleteXmlOrder.isEmpty()) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
						MessageFormat.format("{0} are not fields of this record type.", fieldsWithObsoleteXmlOrder),
						new ValidationData(recordType, DatatypesPackage.Literals.GO_RECORD_TYPE__XML_ORDER)));
			}
			return false;
		}

		// removing one occurrence of each name leaves only the repeated ones
		List<String> xmlOrder = new ArrayList<String>(recordType.getXmlOrder());
		// Every distinct name is removed once; List.remove drops only the first match, so a name
		// listed three times stays twice. For example [a, b, a, c, a] leaves [a, a], and the set
		// of the leftovers is {a}.
		for (String fieldName : new HashSet<String>(recordType.getXmlOrder())) {
			xmlOrder.remove(fieldName);
		}
		Set<String> duplicateNames = new HashSet<String>(xmlOrder);
		if (!duplicateNames.isEmpty()) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
						MessageFormat.format("XML order contains duplicates: {0}", duplicateNames), new ValidationData(recordType,
								DatatypesPackage.Literals.GO_RECORD_TYPE__XML_ORDER)));
			}
			return false;
		}

		return true;
	}

	/**
	 * Batch size is validated only for shared records.
	 */
	public boolean validateGoRecordType_BatchSize(GoRecordType recordType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!recordType.isShared()) {
			return true;
		}
		return validateBatchSize(recordType.getBatchSize(), new ValidationData(recordType, DatatypesPackage.Literals.GO_RECORD_TYPE__BATCH_SIZE),
				diagnostics);
	}

	public boolean validateGoRecordType_AuditTableName(GoRecordType rec, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	public boolean validateGoRecordType_AuditRevisionEntity(GoRecordType rec, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	public boolean validateGoRecordType_AuditModifiedEntityName(GoRecordType rec, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		return true;
	}

	private boolean validateIndex(DbIndex index, List<String> columns, DbSchema dbSchema, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		ValidationData validationData = new ValidationData(index, DatatypesPackage.Literals.DB_INDEX__NAME);
		String name = index.getName();
		if (name == null || name.trim().length() == 0) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "The name of the index is not specified.", validationData));
			}
			return false;
		}
		// The index prefix is checked without diagnostics, so its errors are not duplicated. While
		// the prefix is invalid, the real name built from it is not checked further and the index
		// counts as valid.
		if (!validateGoUserDefinedTypes_IndexPrefix((GoUserDefinedTypes) EcoreUtil.getRootContainer(index), null, context)) {
			return true;
		}
		name = index.getRealName();
		if (!isValidDbObjectName(name, diagnostics, context, validationData)) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
						MessageFormat.format("The name of the index ''{0}'' is not a valid identifier.", name), validationData));
			}
			return false;
		}
		List<String> indexes = dbSchema.getIndexes();
		// The index list already contains this index, so a single match is its own entry and a
		// count of two or more is a clash.
		if (getCount(indexes, name) > 1) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
						MessageFormat.format("Duplicate index name ''{0}''.", name), validationData));
			}
			return false;
		}
		// The column check comes after the name checks, so an index with a bad or duplicate name
		// does not also report that it has no columns.
		if (index.getColumns().isEmpty()) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format(
						"The index ''{0}'' must specify at least one column.", name), new ValidationData(index)));
			}
			return false;
		}
		boolean valid = true;
		for (DbIndexColumn column : index.getColumns()) {
			// Column names are matched exactly against the columns DbHelper reports for the
			// record. Every unknown column is reported on its own NAME feature.
			if (!columns.contains(column.getName())) {
				valid = false;
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
							MessageFormat.format("The column ''{0}'' does not exist.", column.getName()), new ValidationData(column,
									DatatypesPackage.Literals.DB_INDEX_COLUMN__NAME)));
				}
			}
		}
		return valid;
	}

	/**
	 * The walk follows supertype names through each found type's home context, so cross-namespace
	 * chains are followed too. It returns false when a type is seen again. An ambiguous or
	 * unresolved supertype ends the walk as no cycle. processedTypes is changed by the call, so
	 * pass a fresh set each time.
	 */
	private boolean validateSupertypeCycle(GoRecordType recordType, NamespaceContext nc, Set<GoRecordType> processedTypes) {
		if (processedTypes.contains(recordType)) {
			return false;
		}
		processedTypes.add(recordType);
		String supertypeName = recordType.getSupertype();
		if (supertypeName != null && supertypeName.length() > 0) {
			ElementReference<GoRecordType> supertypeRef;
			try {
				supertypeRef = nc.findRecordType(supertypeName);
			} catch (AmbiguousNameException ex) {
				supertypeRef = null;
			}
			if (supertypeRef != null) {
				return validateSupertypeCycle(supertypeRef.getElement(), supertypeRef.getHomeContext(), processedTypes);
			}
		}
		return true;
	}

	/**
	 * Circular containment is checked first and stops everything else, because the later checks
	 * walk the containment tree. Once a check fails, the rest run only if diagnostics are being
	 * collected, so every error is reported; without diagnostics, the first failure ends the work.
	 */
	public boolean validateGoUserDefinedTypes(GoUserDefinedTypes goUserDefinedTypes, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(goUserDefinedTypes, diagnostics, context)) {
			return false;
		}
		boolean result = validate_EveryMultiplicityConforms(goUserDefinedTypes, diagnostics, context);
		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(goUserDefinedTypes, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(goUserDefinedTypes, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(goUserDefinedTypes, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(goUserDefinedTypes, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(goUserDefinedTypes, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(goUserDefinedTypes, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(goUserDefinedTypes, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateGoUserDefinedTypes_TablePrefix(goUserDefinedTypes, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateGoUserDefinedTypes_FkPrefix(goUserDefinedTypes, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateGoUserDefinedTypes_IndexPrefix(goUserDefinedTypes, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateGoUserDefinedTypes_TableSuffix(goUserDefinedTypes, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateGoUserDefinedTypes_FkSuffix(goUserDefinedTypes, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateGoUserDefinedTypes_IndexSuffix(goUserDefinedTypes, diagnostics, context);
		}
		return result;
	}

	public boolean validateGoUserDefinedTypes_TablePrefix(GoUserDefinedTypes types, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validatePrefixOrSuffix(types.getTablePrefix(), DatatypesPackage.Literals.GO_USER_DEFINED_TYPES__TABLE_PREFIX, "Table name prefix",
				types, diagnostics);
	}

	public boolean validateGoUserDefinedTypes_FkPrefix(GoUserDefinedTypes types, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validatePrefixOrSuffix(types.getFkPrefix(), DatatypesPackage.Literals.GO_USER_DEFINED_TYPES__FK_PREFIX,
				"Foreign key name prefix", types, diagnostics);
	}

	public boolean validateGoUserDefinedTypes_IndexPrefix(GoUserDefinedTypes types, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validatePrefixOrSuffix(types.getIndexPrefix(), DatatypesPackage.Literals.GO_USER_DEFINED_TYPES__INDEX_PREFIX, "Index name prefix",
				types, diagnostics);
	}

	public boolean validateGoUserDefinedTypes_TableSuffix(GoUserDefinedTypes types, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validatePrefixOrSuffix(types.getTableSuffix(), DatatypesPackage.Literals.GO_USER_DEFINED_TYPES__TABLE_SUFFIX, "Table name suffix",
				types, diagnostics);
	}

    /**
     * Validates the FkSuffix constraint of '<em>Go User Defined Types</em>'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated NOT
     */
    public boolean validateGoUserDefinedTypes_FkSuffix(GoUserDefinedTypes goUserDefinedTypes, DiagnosticChain diagnostics, Map<Object,Object> context) {
        return validatePrefixOrSuffix(goUserDefinedTypes.getFkSuffix(), DatatypesPackage.Literals.GO_USER_DEFINED_TYPES__FK_SUFFIX, "Foreign key name suffix", goUserDefinedTypes, diagnostics);
    }

    /**
     * Validates the IndexSuffix constraint of '<em>Go User Defined Types</em>'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated NOT
     */
    public boolean validateGoUserDefinedTypes_IndexSuffix(GoUserDefinedTypes goUserDefinedTypes, DiagnosticChain diagnostics, Map<Object,Object> context) {
        return validatePrefixOrSuffix(goUserDefinedTypes.getIndexSuffix(), DatatypesPackage.Literals.GO_USER_DEFINED_TYPES__INDEX_SUFFIX, "Index name suffix", goUserDefinedTypes, diagnostics);
    }

    /**
     * @param prefixOrSuffix value of attribute
     * @param eAttribute feature of the attribute
     * @param eAttributeName name of the attribute
     * @param goUserDefinedTypes 
     * @param diagnostics
     * 
     * @return success
     */
    private boolean validatePrefixOrSuffix(String prefixOrSuffix, EAttribute eAttribute, String eAttributeName, GoUserDefinedTypes goUserDefinedTypes, DiagnosticChain diagnostics) {
        if (prefixOrSuffix != null && prefixOrSuffix.length() > 0) {
            boolean valid = Helper.isJavaIdentifier(prefixOrSuffix);
            if (!valid) {
                if (diagnostics != null) {
                    diagnostics.add(
                            new ModelerDiagnostic(
                                    Diagnostic.ERROR,
                                    MessageFormat.format(eAttributeName + " ''{0}'' is not valid.", prefixOrSuffix),
                                    new ValidationData(goUserDefinedTypes, eAttribute)));
                }
                return false;
            }
        }

        return true;
    }

    /**
     * Validates the GoParameter constraint of '<em>Go Parameter</em>'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated NOT
     */
    public boolean validateGoParameter(GoParameter goParameter, DiagnosticChain diagnostics, Map<Object,Object> context) {
        if (!validate_NoCircularContainment(goParameter, diagnostics, context)) return false;
        boolean result = validate_EveryMultiplicityConforms(goParameter, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryDataValueConforms(goParameter, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(goParameter, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(goParameter, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryProxyResolves(goParameter, diagnostics, context);
        if (result || diagnostics != null) result &= validate_UniqueID(goParameter, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryKeyUnique(goParameter, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(goParameter, diagnostics, context);
        if (result || diagnostics != null) result &= commonValidator.validateMetadataAware_UniqueMetadataName(goParameter, diagnostics, context);
        if (result || diagnostics != null) result &= commonValidator.validateNamedElement_IdentifierLikeName(goParameter, diagnostics, context);
        if (result || diagnostics != null) result &= validateGoParameter_UniqueName(goParameter, diagnostics, context);
        if (result || diagnostics != null) result &= validateGoParameter_Type(goParameter, diagnostics, context);
        return result;
    }

    /**
     * Validates the UniqueName constraint of '<em>Go Parameter</em>'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated NOT
     */
    public boolean validateGoParameter_UniqueName(GoParameter parameter, DiagnosticChain diagnostics, Map<Object, Object> context) {
       
        if (parameter.eContainer() instanceof GoRecordType) {
            // nothing to do
            return true;
        }
        if (parameter.eContainer() instanceof ConstraintType) {
            // nothing to do
            return true;
        }

        String name = parameter.getName();
        if (name != null) {
            EObject parent = parameter.eContainer();
            EReference reference = parameter.eContainmentFeature();
            @SuppressWarnings("unchecked")
            List<GoParameter> fields = (List<GoParameter>) parent.eGet(reference);
            boolean valid = true;
            for (GoParameter field : fields) {
                if (name.equals(field.getName())) {
                    if (field != parameter) {
                        valid = false;
                        break;
                    }
                }
            }
            if (!valid) {
                if (diagnostics != null) {
                    diagnostics.add(
                        new ModelerDiagnostic(
                                Diagnostic.ERROR,
                                MessageFormat.format("Duplicate field/parameter ''{0}''.", name),
                                new ValidationData(parameter, CommonPackage.Literals.NAMED_ELEMENT__NAME)));
                    }
                return false;
            }

            // Check duplicity with process variables
            if (parameter.eContainer() instanceof ProcessModel) {
                ProcessModel process = (ProcessModel) parameter.eContainer();
                for (ContextVariable var : process.getEnabledVariables()) {
                    if (name.equals(var.getName())) {
                        if (diagnostics != null) {
                            diagnostics.add(
                                    new ModelerDiagnostic(
                                            Diagnostic.ERROR,
                                            MessageFormat.format("A parameter ''{0}'' has the same name as a variable ''{0}''.", name),
                                            new ValidationData(parameter, CommonPackage.Literals.NAMED_ELEMENT__NAME)));
                        }
                        return false;
                    }
                }
            }
            
            return true;
        }

        return true;
    }

    /**
     * Validates the Type constraint of '<em>Go Parameter</em>'.
     */
    public boolean validateGoParameter_Type(GoParameter parameter, DiagnosticChain diagnostics, Map<Object,Object> context) {
        String type = parameter.getParameterType();
        ValidationData data = new ValidationData(parameter, DatatypesPackage.Literals.GO_PARAMETER__PARAMETER_TYPE);

        // check if not empty
        if (type == null || type.trim().length() == 0) {
            if (diagnostics != null) {
                diagnostics.add(
                        new ModelerDiagnostic(
                                Diagnostic.ERROR,
                                MessageFormat.format("A type of ''{0}'' is missing.", notNull(parameter.getName())),
                                data
                                ));
            }
            return false;
        }
        
        // parents for type parameter resolution
        List<String> typeParameters = null;
        EObject container = parameter.eContainer();
        if (container instanceof FunctionDefinition) {
            FunctionDefinition fd = (FunctionDefinition) container;
            typeParameters = fd.getTypeParameters();
        } else if (container instanceof ConstraintType) {
            ConstraintType constraintType = (ConstraintType) container;
            typeParameters = constraintType.getGenericTypeList();
        }

        // check reference
        NamespaceContext nc = getNamespaceContext(context);
        TypeValidator validator = new TypeValidator(nc, diagnostics, context, data);
        return validator.validate(type, typeParameters) != null;
    }

    /**
     * Returns given string or an empty string.
     *
     * @param s
     *     string
     * @return non-null string
     */
    private String notNull(String s) {
        return (s != null) ? s : "";
    }

    /**
     * Validates the ImportedRecord constraint of '<em>Imported Record</em>'.
     */
    public boolean validateImportedRecord(ImportedRecord importedRecord, DiagnosticChain diagnostics, Map<Object,Object> context) {
        if (!validate_NoCircularContainment(importedRecord, diagnostics, context)) return false;
        boolean result = validate_EveryMultiplicityConforms(importedRecord, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryDataValueConforms(importedRecord, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(importedRecord, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(importedRecord, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryProxyResolves(importedRecord, diagnostics, context);
        if (result || diagnostics != null) result &= validate_UniqueID(importedRecord, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryKeyUnique(importedRecord, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(importedRecord, diagnostics, context);
        if (result || diagnostics != null) result &= commonValidator.validateMetadataAware_UniqueMetadataName(importedRecord, diagnostics, context);
        if (result || diagnostics != null) result &= commonValidator.validateNamedElement_IdentifierLikeName(importedRecord, diagnostics, context);
        if (result || diagnostics != null) result &= validateRecElement_NoDiagram(importedRecord, diagnostics, context);
        if (result || diagnostics != null) result &= validateImportedRecord_UniqueName(importedRecord, diagnostics, context);
        if (result || diagnostics != null) result &= validateImportedRecord_Existence(importedRecord, diagnostics, context);
        return result;
    }

    /**
     * Returns record type element.
     *
     * @param moduleContext
     * @param name
     * @return null if impossible to returns
     */
    public static ElementReference<GoRecordType> getRecordTypeElement(NamespaceContext moduleContext, String name) {
        ElementReference<GoRecordType> element = null;
        try {
            element = moduleContext.findRecordType(name);
        } catch (AmbiguousNameException ex) {
            // nothing to do
        }
        return element;
    }

    /**
     * Returns record type.
     *
     * @param moduleContext
     * @param name
     * @return null if not exist
     */
    public static GoRecordType getRecordType(NamespaceContext moduleContext, String name) {
        ElementReference<GoRecordType> element = getRecordTypeElement(moduleContext, name);
        return (element != null) ? element.getElement() : null;
    }

    /**
     * Validates the UniqueName constraint of '<em>Imported Record</em>'.
     */
    public boolean validateImportedRecord_UniqueName(ImportedRecord importedRecord, DiagnosticChain diagnostics, Map<Object, Object> context) {
        String fullname = importedRecord.getName();
        GoUserDefinedTypes types = (GoUserDefinedTypes) EcoreUtil.getRootContainer(importedRecord);
        int count = 0;
        if (fullname != null) {
            for (ImportedRecord element : types.getImportedTypes()) {
                if (fullname.equals(element.getName())) {
                    count++;
                }
            }
        }
        if (count > 1) {
            addError(diagnostics, MessageFormat.format("The imported record ''{0}'' is already imported.", fullname), importedRecord);
        }
        return true;
    }

    /**
     * Validates the Existence constraint of '<em>Imported Record</em>'.
     */
    public boolean validateImportedRecord_Existence(ImportedRecord importedRecord, DiagnosticChain diagnostics, Map<Object, Object> context) {
        String fullname = importedRecord.getName();
        NamespaceContext namespaceContext = getNamespaceContext(context);
        ElementReference<GoRecordType> ref;
        try {
            ref = namespaceContext.findRecordType(importedRecord.getName());
        }
        catch (Exception ex) {
            addError(diagnostics, "The imported record type '" + fullname + "' does not exist or is not reachable. " + ex.getMessage(), importedRecord);
            return false;
        }
        if (ref == null || ref.getElement() == null) {
            addError(diagnostics, "The imported record type '" + fullname + "' does not exist or is not reachable.", importedRecord);
            return false;
        } else if (ModelUtil.isDisabledObject(ref.getElement())) {
            addError(diagnostics, "The imported record type '" + fullname + "' is disabled.", importedRecord);
            return false;
        }
        return true;
    }
    
    /**
     * Validates the RecAssociation constraint of '<em>Rec Association</em>'.
     */
    public boolean validateRecAssociation(RecAssociation recAssociation, DiagnosticChain diagnostics, Map<Object,Object> context) {
        if (!validate_NoCircularContainment(recAssociation, diagnostics, context)) return false;
        boolean result = validate_EveryMultiplicityConforms(recAssociation, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryDataValueConforms(recAssociation, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(recAssociation, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(recAssociation, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryProxyResolves(recAssociation, diagnostics, context);
        if (result || diagnostics != null) result &= validate_UniqueID(recAssociation, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryKeyUnique(recAssociation, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(recAssociation, diagnostics, context);
        if (result || diagnostics != null) result &= commonValidator.validateMetadataAware_UniqueMetadataName(recAssociation, diagnostics, context);
        if (result || diagnostics != null) result &= commonValidator.validateNamedElement_IdentifierLikeName(recAssociation, diagnostics, context);
        if (result || diagnostics != null) result &= validateRecAssociation_TableName(recAssociation, diagnostics, context);
        if (result || diagnostics != null) result &= validateRecAssociation_Navigable(recAssociation, diagnostics, context);
        if (result || diagnostics != null) result &= validateRecAssociation_Multiplicity(recAssociation, diagnostics, context);
        if (result || diagnostics != null) result &= validateRecAssociation_SourceNotImported(recAssociation, diagnostics, context);
        if (result || diagnostics != null) result &= validateRecAssociation_SourceAndTargetSameDatabase(recAssociation, diagnostics, context);
        if (result || diagnostics != null) result &= validateRecAssociation_Indexes(recAssociation, diagnostics, context);
        return result;
    }

    /**
     * Validates the TableName constraint of '<em>Rec Association</em>'.
     */
    public boolean validateRecAssociation_TableName(RecAssociation association, DiagnosticChain diagnostics, Map<Object,Object> context) {
        if (association.getMultiplicity() != AssocMultiplicity.MANY_TO_MANY) {
            return true;
        }
        if (!isSharedRecordAssociation(association, context)) {
            return true;
        }
        String table = association.getTableName();
        ValidationData validationData = new ValidationData(association, DatatypesPackage.Literals.REC_ASSOCIATION__TABLE_NAME);
        if (table != null && table.trim().length() == 0) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "A table name is not specified for N:N data relationship.", validationData));
            }
            return false;
        }
        GoUserDefinedTypes types = (GoUserDefinedTypes) EcoreUtil.getRootContainer(association);
        if (!validateGoUserDefinedTypes_TablePrefix(types, null, context)) {
            // invalid table prefix, validated by other validator
            return true;
        }
        table = association.getRealTableName();
        if (!isValidDbObjectName(table, diagnostics, context, validationData)) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
                    MessageFormat.format("Table name ''{0}'' is not valid.",
                        table),
                    validationData));
            }
            return false;
        }
        // check table name uniqueness
        String database = getDatabase(association);
        DbSchema schema = getDbSchema(database, context);
        List<String> tables = schema.getTables();
        if (getCount(tables, table) > 1) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
                    MessageFormat.format("Duplicate table name ''{0}''.", table),
                    validationData));
            }
            return false;
        }
        return true;
    }

    /**
     * Validates the Navigable constraint of '<em>Rec Association</em>'.
     */
    public boolean validateRecAssociation_Navigable(RecAssociation association, DiagnosticChain diagnostics, Map<Object,Object> context) {
        if (!association.isSourceNavigable() && !association.isTargetNavigable()) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Either the source or the target of a data relationship must be navigable.", new ValidationData(association)));
            }
            return false;
        }
        return true;
    }

    /**
     * Validates the Multiplicity constraint of '<em>Rec Association</em>'.
     */
    public boolean validateRecAssociation_Multiplicity(RecAssociation association, DiagnosticChain diagnostics, Map<Object,Object> context) {
        if (association.getMultiplicity() != AssocMultiplicity.MANY_TO_MANY) {
            return true;
        }
        if (association.getSourceEndProperties().getMultiplicity() == AssocEndMultiplicity.LIST && association.getTargetEndProperties().getMultiplicity() == AssocEndMultiplicity.LIST) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "List-List data relationships are not supported.", new ValidationData(association)));
            }
            return false;
        }
        return true;
    }
    
    private GoRecordType getTargetRecord(RecElement element, Map<Object,Object> context) {
        if (element instanceof GoRecordType) {
            return (GoRecordType) element;
        } else if (element instanceof ImportedRecord) {
            NamespaceContext nc = getNamespaceContext(context);
            try {
                ElementReference<GoRecordType> reference = nc.findRecordType(element.getName());
                if (reference == null) {
                    return null;
                }
                return reference.getElement();
            } catch (AmbiguousNameException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Validates the SourceNotImported constraint of '<em>Rec Association</em>'.
     */
    public boolean validateRecAssociation_SourceNotImported(RecAssociation association, DiagnosticChain diagnostics, Map<Object,Object> context) {
        boolean valid = true;
        if (association.isTargetNavigable()) {
            if (!validateElementNotImported(association.getSource(), association, diagnostics, context)) {
                valid = false;
            }
        }
        if (association.isSourceNavigable()) {
            if (!validateElementNotImported(association.getTarget(), association, diagnostics, context)) {
                valid = false;
            }
        }
        return valid;
    }

    /**
     * Validates the SourceAndTargetSameDatabase constraint of '<em>Rec Association</em>'.
     */
    public boolean validateRecAssociation_SourceAndTargetSameDatabase(RecAssociation association, DiagnosticChain diagnostics, Map<Object,Object> context) {
        GoRecordType source = getTargetRecord(association.getSource(), context);
        GoRecordType target = getTargetRecord(association.getTarget(), context);
        if (source != null && source.isShared() && target != null && target.isShared()) {
            String sourceDatabase = getDatabase(source);
            String targetDatabase = getDatabase(target);
            if (!sourceDatabase.equals(targetDatabase)) {
                if (diagnostics != null) {
                    diagnostics.add(new ModelerDiagnostic(
                            Diagnostic.ERROR,
                            MessageFormat.format("Database mismatch. (Source endpoint database: ''{0}'', target endpoint database: ''{1}''.)", sourceDatabase, targetDatabase),
                            new ValidationData(association)));
                }
                return false;
            }
        }
        return true;
    }
    
    /**
     * Validates the Indexes constraint of '<em>Rec Association</em>'.
     */
    public boolean validateRecAssociation_Indexes(RecAssociation association, DiagnosticChain diagnostics, Map<Object,Object> context) {
        if (association.getMultiplicity() != AssocMultiplicity.MANY_TO_MANY) {
            return true;
        }
        if (!isSharedRecordAssociation(association, context)) {
            return true;
        }
        if (association.getIndexes().isEmpty()) {
            return true;
        }
        DbHelper helper = new DbHelper(getNamespaceContext(context));
        List<String> columns = helper.getColumns(association);
        DbSchema schema = getDbSchema(getDatabase(association), context);
        boolean valid = true;
        for (DbIndex index : association.getIndexes()) {
            if (!validateIndex(index, columns, schema, diagnostics, context)) {
                valid = false;
            }
        }
        return valid;
    }

    /**
     * Returns if the given association is a shared record association.
     *
     * @param association
     * @param context
     * @return true if shared, else false
     */
    private boolean isSharedRecordAssociation(RecAssociation association, Map<Object, Object> context) {
        GoRecordType source = getTargetRecord(association.getSource(), context);
        GoRecordType target = getTargetRecord(association.getTarget(), context);
        return source != null && source.isShared() && target != null && target.isShared();
    }

    /**
     * Validates if given element is not an imported element or belongs to the current module.
     * 
     * @param element
     * @param association
     * @param diagnostics
     * @param context
     * @return true if is not imported, else false
     */
    private boolean validateElementNotImported(RecElement element, RecAssociation association, DiagnosticChain diagnostics, Map<Object,Object> context) {
        if (element instanceof ImportedRecord) {
            String name = element.getName();
            QID qid;
            try {
                qid = QID.parse(name);
                NamespaceContext ctx = getNamespaceContext(context);
                if (qid.getModule() == null || qid.getModule().equals(ctx.getNamespaceName())) {
                    return true;
                } else {
                    if (diagnostics != null) {
                        diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
                                "A data relationship must not be navigable from a record imported from another module.",
                                new ValidationData(association)));
                    }
                    return false;
                }
            } catch (ValidationException e) {
                return true;
            }
        }
        return true;
    }

    /**
     * Validates the RecElement constraint of '<em>Rec Element</em>'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated NOT
     */
    public boolean validateRecElement(RecElement recElement, DiagnosticChain diagnostics, Map<Object,Object> context) {
        if (!validate_NoCircularContainment(recElement, diagnostics, context)) return false;
        boolean result = validate_EveryMultiplicityConforms(recElement, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryDataValueConforms(recElement, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(recElement, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(recElement, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryProxyResolves(recElement, diagnostics, context);
        if (result || diagnostics != null) result &= validate_UniqueID(recElement, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryKeyUnique(recElement, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(recElement, diagnostics, context);
        if (result || diagnostics != null) result &= commonValidator.validateMetadataAware_UniqueMetadataName(recElement, diagnostics, context);
        if (result || diagnostics != null) result &= commonValidator.validateNamedElement_IdentifierLikeName(recElement, diagnostics, context);
        if (result || diagnostics != null) result &= validateRecElement_NoDiagram(recElement, diagnostics, context);
        return result;
    }

    /**
     * Reports only at INFO level and always returns true, so a missing diagram never fails
     * validation.
     */
    public boolean validateRecElement_NoDiagram(RecElement element, DiagnosticChain diagnostics, Map<Object, Object> context)
    {
        if (ModelUtil.findViews(element).isEmpty() && diagnostics != null)
        {
            diagnostics.add(new ModelerDiagnostic(Diagnostic.INFO, "The element is not shown on any diagram.", new ValidationData(element)));
        }
        return true;
    }

    /**
     * Validates all constraints of a relationship.
     */
    public boolean validateRecRelationship(RecRelationship recRelationship, DiagnosticChain diagnostics, Map<Object, Object> context) {
      // Circular containment short-circuits everything, because later checks walk the containment
      // tree and could loop on a cycle.
      if (!validate_NoCircularContainment(recRelationship, diagnostics, context)) return false;
      boolean result = validate_EveryMultiplicityConforms(recRelationship, diagnostics, context);
      // With a diagnostic chain every check runs so all problems are reported; without one the
      // first failure stops the run, since only the boolean is needed.
      if (result || diagnostics != null) result &= validate_EveryDataValueConforms(recRelationship, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(recRelationship, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(recRelationship, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryProxyResolves(recRelationship, diagnostics, context);
      if (result || diagnostics != null) result &= validate_UniqueID(recRelationship, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryKeyUnique(recRelationship, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(recRelationship, diagnostics, context);
      if (result || diagnostics != null) result &= commonValidator.validateMetadataAware_UniqueMetadataName(recRelationship, diagnostics, context);
      if (result || diagnostics != null) result &= commonValidator.validateNamedElement_IdentifierLikeName(recRelationship, diagnostics, context);
      return result;
    }

    /**
     * Validates all constraints of a generalization.
     */
    public boolean validateRecGeneralization(RecGeneralization recGeneralization, DiagnosticChain diagnostics, Map<Object, Object> context) {
      if (!validate_NoCircularContainment(recGeneralization, diagnostics, context)) return false;
      boolean result = validate_EveryMultiplicityConforms(recGeneralization, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryDataValueConforms(recGeneralization, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(recGeneralization, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(recGeneralization, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryProxyResolves(recGeneralization, diagnostics, context);
      if (result || diagnostics != null) result &= validate_UniqueID(recGeneralization, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryKeyUnique(recGeneralization, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(recGeneralization, diagnostics, context);
      if (result || diagnostics != null) result &= commonValidator.validateMetadataAware_UniqueMetadataName(recGeneralization, diagnostics, context);
      if (result || diagnostics != null) result &= commonValidator.validateNamedElement_IdentifierLikeName(recGeneralization, diagnostics, context);
      return result;
    }

    /**
     * Validates all constraints of association end properties.
     */
    public boolean validateAssocEndProperties(AssocEndProperties assocEndProperties, DiagnosticChain diagnostics, Map<Object, Object> context) {
      // Circular containment stops the run at once; the remaining checks follow containment and
      // references and could loop on a cycle.
      if (!validate_NoCircularContainment(assocEndProperties, diagnostics, context)) return false;
      boolean result = validate_EveryMultiplicityConforms(assocEndProperties, diagnostics, context);
      // Checks keep running after a failure only while a chain collects diagnostics; a null chain
      // means the caller wants just the boolean.
      if (result || diagnostics != null) result &= validate_EveryDataValueConforms(assocEndProperties, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(assocEndProperties, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(assocEndProperties, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryProxyResolves(assocEndProperties, diagnostics, context);
      if (result || diagnostics != null) result &= validate_UniqueID(assocEndProperties, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryKeyUnique(assocEndProperties, diagnostics, context);
      if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(assocEndProperties, diagnostics, context);
      if (result || diagnostics != null) result &= validateGoXmlMapping_XmlXsdType(assocEndProperties, diagnostics, context);
      if (result || diagnostics != null) result &= validateGoXmlMapping_XmlNodeName(assocEndProperties, diagnostics, context);
      if (result || diagnostics != null) result &= validateGoXmlMapping_XmlNamespace(assocEndProperties, diagnostics, context);
      if (result || diagnostics != null) result &= validateAssocEndProperties_Name(assocEndProperties, diagnostics, context);
      if (result || diagnostics != null) result &= validateAssocEndProperties_Multiplicity(assocEndProperties, diagnostics, context);
      if (result || diagnostics != null) result &= validateAssocEndProperties_IndexColumnName(assocEndProperties, diagnostics, context);
      if (result || diagnostics != null) result &= validateAssocEndProperties_ForeignKeys(assocEndProperties, diagnostics, context);
      if (result || diagnostics != null) result &= validateAssocEndProperties_Composition(assocEndProperties, diagnostics, context);
      if (result || diagnostics != null) result &= validateAssocEndProperties_ForeignKeyName(assocEndProperties, diagnostics, context);
      if (result || diagnostics != null) result &= validateAssocEndProperties_CacheRegion(assocEndProperties, diagnostics, context);
      if (result || diagnostics != null) result &= validateAssocEndProperties_SetOrderByColumnName(assocEndProperties, diagnostics, context);
      if (result || diagnostics != null) result &= validateAssocEndProperties_BlobLength(assocEndProperties, diagnostics, context);
      if (result || diagnostics != null) result &= validateAssocEndProperties_ColumnName(assocEndProperties, diagnostics, context);
      if (result || diagnostics != null) result &= validateAssocEndProperties_LazyBatchSize(assocEndProperties, diagnostics, context);
      if (result || diagnostics != null) result &= validateAssocEndProperties_MissingIndex(assocEndProperties, diagnostics, context);
      return result;
    }

    public boolean validateAssocEndProperties_Name(AssocEndProperties endpoint, DiagnosticChain diagnostics, Map<Object, Object> context)
    {
        String name = endpoint.getName();
        if (name != null && name.length() > 0)
        {
            if (Helper.startsWithWhitespace(name))
            {
                if (diagnostics != null)
                {
                    diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "A name must not start with a whitespace.", new ValidationData(endpoint, DatatypesPackage.Literals.ASSOC_END_PROPERTIES__NAME)));
                }
                return false;
            }
            if (Helper.endsWithWhitespace(name))
            {
                if (diagnostics != null)
                {
                    diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "A name must not end with a whitespace.", new ValidationData(endpoint, DatatypesPackage.Literals.ASSOC_END_PROPERTIES__NAME)));
                }
                return false;
            }
        }
        return true;
    }

    public boolean validateAssocEndProperties_Multiplicity(AssocEndProperties endpoint, DiagnosticChain diagnostics, Map<Object, Object> context)
    {
        // A non-navigable end carries no accessible collection, so an ordered List on it is
        // rejected; Set stays allowed.
        if (!endpoint.isNavigable() && endpoint.getMultiplicity() == AssocEndMultiplicity.LIST)
        {
            addError(diagnostics, "Non-navigable side of association cannot have multiplicity List", new ValidationData(endpoint, DatatypesPackage.Literals.ASSOC_END_PROPERTIES__MULTIPLICITY));
            return false;
        }
        return true;
    }

    public boolean validateAssocEndProperties_IndexColumnName(AssocEndProperties endpoint, DiagnosticChain diagnostics, Map<Object, Object> context)
    {
        // Only List ends have an index column; Set and single ends pass.
        if (endpoint.getMultiplicity() != AssocEndMultiplicity.LIST)
        {
            return true;
        }
        NamespaceContext nc = getNamespaceContext(context);
        // Only associations of shared records map to database tables, so non-shared ones need no
        // column checks. The same guard appears in the other database-related checks.
        if (!nc.isSharedRecordAssociation(endpoint.getAssociation()))
        {
            return true;
        }
        String index = endpoint.getIndexColumnName();
        ValidationData validationData = new ValidationData(endpoint, DatatypesPackage.Literals.ASSOC_END_PROPERTIES__INDEX_COLUMN_NAME);
        // A null index name falls through to the real name below; only an explicitly blank value
        // is an error.
        if (index != null && index.trim().length() == 0)
        {
            if (diagnostics != null)
            {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "An index column name is not specified.", validationData));
            }
            return false;
        }
        // The declared value was only checked for blankness; validation and duplicate lookup use
        // the real (effective) name, which may differ when the declared name is null.
        index = endpoint.getRealIndexColumnName();
        if (!isValidDbObjectName(index, diagnostics, context, validationData))
        {
            if (diagnostics != null)
            {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("Index column name ''{0}'' is not valid.", index), validationData));
            }
            return false;
        }
        String table = null;
        RecAssociation association = endpoint.getAssociation();
        // A many-to-many association keeps the index column in its own join table; otherwise the
        // column lives in the table of the record this end belongs to.
        if (association.getMultiplicity() == AssocMultiplicity.MANY_TO_MANY)
        {
            table = association.getRealTableName();
        }
        else
        {
            GoRecordType type = getTargetRecord(endpoint.getRecElement(), context);
            if (type != null)
            {
                table = getRealTableName(type, context);
            }
        }
        if (table != null)
        {
            String database = getDatabase(endpoint);
            // Column names are checked per database, since records may map to different data
            // sources.
            DbSchema schema = getDbSchema(database, context);
            // Duplicity of column names for each (association, record) pair.
            Set<EObject> set = schema.getColumnAssociatedModelObjects(table, index);
            if (set.size() > 1)
            {
                if (diagnostics != null)
                {
                    diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("Duplicate column name ''{0}'' (an index column for ''{1}'').", index, endpoint.getName()), validationData));
                }
                return false;
            }
        }
        return true;
    }

    public boolean validateAssocEndProperties_ForeignKeys(AssocEndProperties endpoint, DiagnosticChain diagnostics, Map<Object, Object> context)
    {
        if (!endpoint.isFkNeeded())
        {
            return true;
        }
        NamespaceContext nc = getNamespaceContext(context);
        if (!nc.isSharedRecordAssociation(endpoint.getAssociation()))
        {
            return true;
        }
        RecElement recElement = endpoint.getOppositeRecElement();
        GoRecordType type = getTargetRecord(recElement, context);
        if (type != null)
        {
            // Every primary key column of the opposite record must have a foreign key entry naming
            // it; extra foreign key entries are not reported here.
            List<String> names = new ArrayList<String>();
            for (ForeignKey fk : endpoint.getForeignKeys())
            {
                names.add(fk.getPkName());
            }
            for (String pkName : getPrimaryKeyColumnNames(type, nc))
            {
                if (!names.contains(pkName))
                {
                    if (diagnostics != null)
                    {
                        diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("A foreign key column name corresponding to primary key ''{0}'' is not specified.", pkName), new ValidationData(endpoint)));
                    }
                    // Only the first missing primary key column is reported.
                    return false;
                }
            }
        }
        return true;
    }

    public boolean validateAssocEndProperties_Composition(AssocEndProperties endpoint, DiagnosticChain diagnostics, Map<Object, Object> context)
    {
        AssocEndProperties otherEnd = endpoint.getOpposite();
        if (endpoint.isComposition())
        {
            if (endpoint.getMultiplicity() != AssocEndMultiplicity.SINGLE)
            {
                if (diagnostics != null)
                {
                    diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Composition can be declared only at side with single multiplicity.", new ValidationData(endpoint)));
                }
                return false;
            }
            else if (otherEnd.isComposition() && otherEnd.getMultiplicity() == AssocEndMultiplicity.SINGLE)
            {
                if (diagnostics != null)
                {
                    diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Composition can be declared only at one end of a data relationship.", new ValidationData(endpoint)));
                }
                return false;
            }
        }
        return true;
    }

    public boolean validateAssocEndProperties_ForeignKeyName(AssocEndProperties endpoint, DiagnosticChain diagnostics, Map<Object, Object> context)
    {
        if (!endpoint.isFkNeeded())
        {
            return true;
        }
        NamespaceContext nc = getNamespaceContext(context);
        if (!nc.isSharedRecordAssociation(endpoint.getAssociation()))
        {
            return true;
        }
        String fkName = endpoint.getForeignKeyName();
        ValidationData validationData = new ValidationData(endpoint, DatatypesPackage.Literals.ASSOC_END_PROPERTIES__FOREIGN_KEY_NAME);
        // Null means the default name is used; only an explicit blank name is an error.
        if (fkName != null) {
            if (fkName.trim().length() == 0)
            {
                if (diagnostics != null)
                {
                    diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "A foreign key name is not specified.", validationData));
                }
                return false;
            }
        }
        // The prefix check is passed a null chain, so its own diagnostics are not repeated here;
        // an invalid prefix makes this method report success rather than a second error.
        if (!validateGoUserDefinedTypes_FkPrefix((GoUserDefinedTypes)EcoreUtil.getRootContainer(endpoint), null, context))
        {
            return true; // skip further checks while the foreign key prefix is invalid
        }
        // The real name is validated and counted, so the duplicate check covers generated names as
        // well as declared ones.
        fkName = endpoint.getRealForeignKeyName();
        if (!isValidDbObjectName(fkName, diagnostics, context, validationData))
        {
            if (diagnostics != null)
            {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("Foreign key name ''{0}'' is not valid.", fkName), validationData));
            }
            return false;
        }
        DbSchema schema = getDbSchema(getDatabase(endpoint), context);
        List<String> keyNames = schema.getForeignKeys();
        // The name is expected once in the schema because this end itself contributes it; a count
        // of 2 or more is a clash.
        if (getCount(keyNames, fkName) > 1)
        {
            if (diagnostics != null)
            {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("Duplicate foreign key name ''{0}''.", fkName), validationData));
            }
            return false;
        }
        return true;
    }

    public boolean validateAssocEndProperties_CacheRegion(AssocEndProperties endpoint, DiagnosticChain diagnostics, Map<Object, Object> context)
    {
        String cacheRegionName = endpoint.getCacheRegion();
        if (cacheRegionName != null && cacheRegionName.trim().length() != 0)
        {
            // Cache regions apply to collection ends only; a single end with a region is an error.
            if (!endpoint.getMultiplicity().isMany())
            {
                if (diagnostics != null)
                {
                    diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "A cache region may be specified only if the given end is Set or List.", new ValidationData(endpoint, DatatypesPackage.Literals.ASSOC_END_PROPERTIES__CACHE_REGION)));
                }
                return false;
            }
            NamespaceContext nc = getNamespaceContext(context);
            ElementReference<CacheRegion> ref;
            try
            {
                // The name may match regions in several imported modules; that ambiguity is an
                // error, not a pick of the first match.
                ref = nc.findCacheRegion(cacheRegionName);
            }
            catch (AmbiguousNameException e)
            {
                if (diagnostics != null)
                {
                    diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("A cache region name ''{0}'' is ambiguous.", cacheRegionName), new ValidationData(endpoint, DatatypesPackage.Literals.ASSOC_END_PROPERTIES__CACHE_REGION)));
                }
                return false;
            }
            if (ref == null)
            {
                if (diagnostics != null)
                {
                    diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("A cache region ''{0}'' cannot be resolved.", cacheRegionName), new ValidationData(endpoint, DatatypesPackage.Literals.ASSOC_END_PROPERTIES__CACHE_REGION)));
                }
                return false;
            }
            CacheRegion cacheRegion = ref.getElement();
            RecAssociation association = endpoint.getAssociation();
            GoRecordType source = getTargetRecord(association.getSource(), context);
            GoRecordType target = getTargetRecord(association.getTarget(), context);
            // The database match is checked only when both records resolve and share a database;
            // cross-database associations are not compared to the region.
            if (source != null && target != null)
            {
                String sourceDatabase = getDatabase(source);
                String targetDatabase = getDatabase(target);
                if (sourceDatabase.equals(targetDatabase))
                {
                    // A region with no data source name is compared as the empty name, so it
                    // matches only an association whose database name is empty.
                    String cacheRegionDb = cacheRegion.getDbJndiName() != null ? cacheRegion.getDbJndiName() : "";
                    if (!sourceDatabase.equals(cacheRegionDb))
                    {
                        if (diagnostics != null)
                        {
                            diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("Database mismatch. (Association database: ''{0}'', cache region database: ''{1}''.)", sourceDatabase, cacheRegionDb), new ValidationData(endpoint, DatatypesPackage.Literals.ASSOC_END_PROPERTIES__CACHE_REGION)));
                        }
                        return false;
                    }
                }
            }
            return true;
        }
        return true;
    }

    public boolean validateAssocEndProperties_SetOrderByColumnName(AssocEndProperties endpoint, DiagnosticChain diagnostics, Map<Object, Object> context)
    {
        if (endpoint.getMultiplicity() != AssocEndMultiplicity.SET)
        {
            return true;
        }
        String columnName = endpoint.getSetOrderByColumnName();
        // A blank order-by value means no ordering and passes.
        if (columnName != null && columnName.trim().length() != 0)
        {
            NamespaceContext nc = getNamespaceContext(context);
            if (!nc.isSharedRecordAssociation(endpoint.getAssociation()))
            {
                return true;
            }
            RecElement recElement = endpoint.getRecElement();
            GoRecordType record = getTargetRecord(recElement, context);
            DbHelper helper = new DbHelper(nc);
            // Column names are compared case-insensitively, as SQL identifiers usually are.
            List<String> columns = helper.getColumns(record);
            List<String> columnsLowercase = new ArrayList<String>(columns.size());
            for (String c : columns)
            {
                columnsLowercase.add(c.toLowerCase());
            }
            // The value is a comma-separated list such as "name asc, id desc"; each entry is one
            // column with an optional direction.
            StringTokenizer tokenizer = new StringTokenizer(columnName, ","); //$NON-NLS-1$
            while (tokenizer.hasMoreTokens())
            {
                String token = tokenizer.nextToken().trim();
                String[] columnAndOrder = getColumnAndOrder(token);
                String column = columnAndOrder[0];
                String order = columnAndOrder[1];
                // A bad direction is only a warning and the column name is still checked; the
                // method returns true even when it warns.
                if (order != null && !order.trim().toLowerCase().equals("asc") && !order.trim().toLowerCase().equals("desc"))
                {
                    if (diagnostics != null)
                    {
                        diagnostics.add(new ModelerDiagnostic(Diagnostic.WARNING, MessageFormat.format("Invalid column specification: ''{0}''. Expected: <column name> (asc | desc).", token), //$NON-NLS-1$
                                new ValidationData(endpoint, DatatypesPackage.Literals.ASSOC_END_PROPERTIES__SET_ORDER_BY_COLUMN_NAME)));
                    }
                }
                // The order-by columns must belong to the table of the record on this end.
                if (!columnsLowercase.contains(column.toLowerCase()) && diagnostics != null)
                {
                    diagnostics.add(new ModelerDiagnostic(Diagnostic.WARNING, MessageFormat.format("There is no column ''{0}'' in ''{1}''.", column, record.getName()),
                            new ValidationData(endpoint, DatatypesPackage.Literals.ASSOC_END_PROPERTIES__SET_ORDER_BY_COLUMN_NAME)));
                }
            }
            return true;
        }
        return true;
    }

    private String[] getColumnAndOrder(String token)
    {
        // Splits at the first space only: "name desc" gives ["name", "desc"], "name" gives
        // ["name", null], and "name  desc" gives ["name", " desc"], which the caller trims.
        int i = token.indexOf(' ');
        if (i == -1)
        {
            return new String[] {token, null};
        }
        else
        {
            String column = token.substring(0, i);
            String order = token.substring(i + 1, token.length());
            return new String[] {column, order};
        }
    }

    public boolean validateAssocEndProperties_BlobLength(AssocEndProperties endpoint, DiagnosticChain diagnostics, Map<Object, Object> context)
    {
        GoRecordType source = getTargetRecord(endpoint.getRecElement(), context);
        GoRecordType target = getTargetRecord(endpoint.getOppositeRecElement(), context);
        // A blob length applies only to a navigable end from a non-shared record to a shared one;
        // the reference is then presumably kept in a blob column instead of a foreign key.
        if (source != null && !source.isShared() && target != null && target.isShared() && endpoint.isNavigable())
        {
            String blobLength = endpoint.getBlobLength();
            ValidationData validationData = new ValidationData(endpoint, DatatypesPackage.Literals.ASSOC_END_PROPERTIES__BLOB_LENGTH);
            return validateBlobLength(blobLength, diagnostics, validationData);
        }
        return true;
    }

	/**
	 * Validates the column name of a navigable association endpoint whose own record is non-shared
	 * and whose opposite record is shared.
	 */
	public boolean validateAssocEndProperties_ColumnName(AssocEndProperties endpoint, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		GoRecordType source = getTargetRecord(endpoint.getRecElement(), context);
		GoRecordType target = getTargetRecord(endpoint.getOppositeRecElement(), context);

		// The check applies only to a navigable endpoint whose own record is not shared and whose
		// opposite record is shared. Every other combination passes without any check.
		if (source == null || source.isShared() || target == null || !target.isShared()
				|| !endpoint.isNavigable()) {
			return true;
		}

		String column = endpoint.getColumnName();
		ValidationData validationData = new ValidationData(endpoint, DatatypesPackage.Literals.ASSOC_END_PROPERTIES__COLUMN_NAME);

		// A null column name falls through to the real column name below. Only an explicitly blank
		// name is an error.
		if (column != null && column.trim().length() == 0) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Column name is not specified.", validationData));
			}
			return false;
		}

		// From here on, the real column name is checked, so it must also be the name used for the
		// schema lookup.
		column = endpoint.getRealColumnName();

		if (!isValidDbObjectName(column, diagnostics, context, validationData)) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("Column name ''{0}'' is not valid.",
					column), validationData));
			}
			return false;
		}

		String database = getDatabase(endpoint);
		DbSchema schema = getDbSchema(database, context);

		String tableName = getRealTableName(target, context);

		// More than one model object on the same table column means the name collides with another
		// mapping.
		Set<EObject> set = schema.getColumnAssociatedModelObjects(tableName, column);

		if (set.size() > 1) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("Duplicate column name ''{0}''.", column),
					validationData));
			}
			return false;
		}

		return true;
	}

	/**
	 * Lazy batch size has meaning only for MANY multiplicity.
	 */
	public boolean validateAssocEndProperties_LazyBatchSize(AssocEndProperties endpoint, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		// Batch size is checked only when lazy loading is explicitly on; a null lazy flag counts
		// as off.
		if (!Boolean.TRUE.equals(endpoint.getLazy())) {
			return true;
		}

		// A SINGLE endpoint has no batch to size, so any value passes.
		if (endpoint.getMultiplicity() == AssocEndMultiplicity.SINGLE) {
			return true;
		}

		ValidationData data = new ValidationData(endpoint, DatatypesPackage.Literals.ASSOC_END_PROPERTIES__LAZY_BATCH_SIZE);

		return validateBatchSize(endpoint.getLazyBatchSize(), data, diagnostics);
	}

	/**
	 * Checks if database index exists for foreign key.
	 */
	public boolean validateAssocEndProperties_MissingIndex(AssocEndProperties endpoint, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		if (endpoint.isFkNeeded()) {
			ValidationPreferences prefs = Helper.getValidationPreferences(context);
			int severity = prefs.getMissingAssociationIndexSeverity();

			// A severity of OK switches this check off completely. Any other severity is used for
			// the reported diagnostic.
			if (severity == Diagnostic.OK) {
				return true;
			}

			// Metadata named ignoreMissingIdxOnForeignKey on the association suppresses this
			// check.
			if (ModelUtil.findMetadata(endpoint.getAssociation().getMetadata(), "ignoreMissingIdxOnForeignKey") != null) {
				return true;
			}

			NamespaceContext nc = getNamespaceContext(context);
			// Only associations that the namespace context reports as shared-record associations
			// are checked.
			if (!nc.isSharedRecordAssociation(endpoint.getAssociation())) {
				return true;
			}

			// The foreign key columns are collected as a set, so duplicate names count once and
			// the size used for the prefix comparison is the number of distinct columns.
			Set<String> columns = new HashSet<String>();

			for (ForeignKey foreignKey : endpoint.getForeignKeys()) {
				String column = foreignKey.getRealColumnName();

				if (column != null) {
					columns.add(column);
				}
			}

			int size = columns.size();

			// With no named foreign key columns there is nothing to index, so the check passes.
			if (size == 0) {
				return true;
			}

			List<DbIndex> indexes;
			ValidationData validationData;

			// A many-to-many association keeps its indexes on the association itself; otherwise
			// the indexes belong to the record that owns this endpoint. The diagnostic is attached
			// to whichever of the two holds the indexes.
			if (endpoint.getAssociation().getMultiplicity() == AssocMultiplicity.MANY_TO_MANY) {
				indexes = endpoint.getAssociation().getIndexes();
				validationData = new ValidationData(endpoint.getAssociation());
			} else {
				RecElement rec = endpoint.getRecElement();
				GoRecordType record = getTargetRecord(rec, context);
				indexes = record.getIndexes();
				validationData = new ValidationData(rec);
			}

			// An index covers the foreign key when its first columns, as many as the key has, hold
			// the same names in any order. For key columns {A, B}, an index (B, A, C) matches, but
			// (A, C, B) does not, because only its first two columns are compared.
			for (DbIndex index : indexes) {
				// Indexes with fewer columns than the key can never cover it, so they are skipped
				// before building the prefix set.
				if (index.getColumns().size() >= size) {
					Set<String> firstIndexColumns = new HashSet<String>();

					for (int i = 0; i < size; i++) {
						DbIndexColumn indexColumn = (DbIndexColumn)index.getColumns().get(i);

						// Unnamed index columns are left out of the prefix set, so an index with a
						// nameless leading column cannot equal the key's column set.
						if (indexColumn.getName() != null) {
							firstIndexColumns.add(indexColumn.getName());
						}
					}

					if (firstIndexColumns.equals(columns)) {
						return true;
					}
				}
			}

			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(severity,
					"Missing database index on foreign key " + getColumnsText(columns), validationData));
			}

			return false;
		}

		return true;
	}

	private String getColumnsText(Collection<String> columns) {
		StringBuilder sb = new StringBuilder();
		sb.append('(');

		Iterator<String> it = columns.iterator();

		while (it.hasNext()) {
			sb.append(it.next());

			if (it.hasNext()) {
				sb.append(", ");
			}
		}

		sb.append(')');

		return sb.toString();
	}


	/**
	 * A missing or blank batch size is accepted. "0" or "-5" fails as not positive. Text such as
	 * "abc", or a value outside the int range, fails as not a valid number.
	 */
	private boolean validateBatchSize(String batchSizeString, ValidationData data, DiagnosticChain diagnostics) {
		if (batchSizeString == null || batchSizeString.trim().length() == 0) {
			return true;
		}

		try {
			int batchSize = Integer.parseInt(batchSizeString);

			if (batchSize > 0) {
				return true;
			} else {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Batch size must be a positive number.", data));
				}
				return false;
			}
		} catch (NumberFormatException e) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format(
					"Batch size ''{0}'' is not a valid number.", batchSizeString), data));
			}
			return false;
		}
	}

	private Collection<String> getPrimaryKeyColumnNames(GoRecordType type, NamespaceContext context) {
		RecordTypeHierarchy hierarchy = context.getRecordTypeHierarchy(type);

		return hierarchy.getPrimaryKeyColumnNames();
	}

	/**
	 * Validates the DbFieldMapping invariants.
	 */
	public boolean validateDbFieldMapping(DbFieldMapping dbFieldMapping, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		// Circular containment is checked first and ends validation at once on failure. After
		// that, each check runs only while all earlier ones passed, unless a diagnostics chain is
		// given. With no chain, the first failure decides the result. With a chain, every check
		// runs so that all problems get reported.
		if (!validate_NoCircularContainment(dbFieldMapping, diagnostics, context))
			return false;
		boolean result = validate_EveryMultiplicityConforms(dbFieldMapping, diagnostics, context);

		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(dbFieldMapping, diagnostics, context);
		}

		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(dbFieldMapping, diagnostics, context);
		}

		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(dbFieldMapping, diagnostics, context);
		}

		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(dbFieldMapping, diagnostics, context);
		}

		if (result || diagnostics != null) {
			result &= validate_UniqueID(dbFieldMapping, diagnostics, context);
		}

		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(dbFieldMapping, diagnostics, context);
		}

		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(dbFieldMapping, diagnostics,
					context);
		}

		if (result || diagnostics != null) {
			result &= validateDbFieldMapping_ColumnName(dbFieldMapping,
					diagnostics, context);
		}

		if (result || diagnostics != null) {
			result &= validateDbFieldMapping_Length(dbFieldMapping,
					diagnostics, context);
		}

		if (result || diagnostics != null) {
			result &= validateDbFieldMapping_SequenceName(dbFieldMapping,
					diagnostics, context);
		}

		if (result || diagnostics != null) {
			result &= validateDbFieldMapping_Precision(dbFieldMapping,
					diagnostics, context);
		}

		if (result || diagnostics != null) {
			result &= validateDbFieldMapping_Scale(dbFieldMapping,
					diagnostics, context);
		}

		if (result || diagnostics != null) {
			result &= validateDbFieldMapping_Version(dbFieldMapping,
					diagnostics, context);
		}

		if (result || diagnostics != null) {
			result &= validateDbFieldMapping_BlobLength(dbFieldMapping,
					diagnostics, context);
		}

		return result;
	}

	/**
	 * Validates the column name of a database field mapping and prevents multiple
	 * field mappings with same column name for one database table.
	 */
	public boolean validateDbFieldMapping_ColumnName(DbFieldMapping mapping, DiagnosticChain diagnostics, Map<Object, Object> context) {
		GoRecordType record = (GoRecordType)mapping.eContainer();

		if (record.isShared()) {
			String fieldName;
			if (mapping instanceof GoField) {
				fieldName = ((GoField) mapping).getName();
			} else {
				fieldName = mapping.getFieldName();

				// skip field mappings that are not among the db mappings of the record's hierarchy
				NamespaceContext nc = getNamespaceContext(context);
				RecordTypeHierarchy hierarchy = nc.getRecordTypeHierarchy(record);

				// A non-field mapping that the hierarchy does not list among its database mappings
				// has no column to check, so it passes.
				if (!hierarchy.getDbMappings().containsKey(mapping)) {
					return true;
				}
			}

			String column = mapping.getColumnName();
			ValidationData validationData = new ValidationData(mapping, DatatypesPackage.Literals.DB_FIELD_MAPPING__COLUMN_NAME);

			// A null column name is allowed, because the real column name is used below. A name
			// made only of whitespace is rejected.
			if (column != null && column.trim().length() == 0) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format(
						"Column name for field ''{0}'' is not specified.", notNull(fieldName)), validationData));
				}
				return false;
			}

			column = mapping.getRealColumnName();

			if (!isValidDbObjectName(column, diagnostics, context, validationData)) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format(
						"Column name ''{0}'' for field ''{1}'' is not valid.", column, notNull(fieldName)), validationData));
				}
				return false;
			}

			String database = getDatabase(record);
			DbSchema schema = getDbSchema(database, context);

			String tableName = getRealTableName(record, context);

			if (!checkFieldColumnUnique(mapping, schema.getColumnAssociatedModelObjects(tableName, column))) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format(
						"Duplicate column name ''{0}'' (field ''{1}'').", column, notNull(fieldName)), validationData));
				}
				return false;
			}

			return true;
		}

		return true;
	}

	/**
	 * A column may appear more than once in a table only when this mapping is a primary key or
	 * read-only field and every other user of the column is a foreign key. This lets a key column
	 * double as the column of an association's foreign key, while two ordinary fields on one
	 * column stay an error.
	 */
	private boolean checkFieldColumnUnique(DbFieldMapping mapping, Set<EObject> set) {
		if (set.size() <= 1) {
			return true;
		}

		if (!isPrimaryKeyOrReadonlyField(mapping)) {
			return false;
		}

		for (EObject obj : set) {
			if (obj != mapping && !(obj instanceof ForeignKey)) {
				return false;
			}
		}

		return true;
	}


	private DbSchema getDbSchema(String database, Map<Object, Object> context) {
		DbSchemaCache cache = getDbSchemaCache(context);

		return cache.getSchema(database, getNamespaceContext(context));
	}

	/**
	 * One schema cache is stored in the validation context under the class name. Every check that
	 * shares this context reuses it instead of building the schema again.
	 */
	private DbSchemaCache getDbSchemaCache(Map<Object, Object> context) {
		DbSchemaCache cache = (DbSchemaCache)context.get(DB_SCHEMA_CACHE_KEY);

		if (cache == null) {
			cache = new DbSchemaCache();
			context.put(DB_SCHEMA_CACHE_KEY, cache);
		}

		return cache;
	}

	private String getRealTableName(GoRecordType recordType, Map<Object, Object> context) {
		NamespaceContext nc = getNamespaceContext(context);
		RecordTypeHierarchy hierarchy = nc.getRecordTypeHierarchy(recordType);

		return hierarchy.getRealTableName();
	}

	/**
	 * A missing JNDI name becomes the empty string, so the schema cache always gets a non-null
	 * database key.
	 */
	private String getDatabase(EObject element) {
		GoUserDefinedTypes types = (GoUserDefinedTypes)EcoreUtil.getRootContainer(element);

		String result = types.getDbJndiName();

		return result != null ? result : "";
	}

	private int getCount(List<?> objects, Object object) {
		int count = 0;

		if (object != null) {
			for (Object o : objects) {
				if (object.equals(o)) {
					count++;
				}
			}
		}

		return count;
	}

	public boolean validateDbFieldMapping_Length(DbFieldMapping mapping, DiagnosticChain diagnostics, Map<Object, Object> context) {
		GoRecordType record = (GoRecordType)mapping.eContainer();

		if (record.isShared()) {
			NamespaceContext ctx = getNamespaceContext(context);

			if (isOwnFieldMapping(mapping, ctx)) {
				Type fieldType = getFieldType(mapping, ctx);

				if (fieldType != null && isStringField(fieldType)) {
					String length = mapping.getLength();

					// Length is required for string and enumeration fields. It must parse as an
					// int greater than zero, so "0", "-1" and "10x" are all rejected.
					if (length == null || length.trim().length() == 0) {
						if (diagnostics != null) {
							diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Length is not specified.",
								new ValidationData(mapping, DatatypesPackage.Literals.DB_FIELD_MAPPING__LENGTH)));
						}
						return false;
					}

					try {
						int lengthInt = Integer.parseInt(length);

						if (lengthInt > 0) {
							return true;
						} else {
							if (diagnostics != null) {
								diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Length must be a positive number.",
									new ValidationData(mapping, DatatypesPackage.Literals.DB_FIELD_MAPPING__LENGTH)));
							}
							return false;
						}
					} catch (NumberFormatException e) {
						if (diagnostics != null) {
							diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format(
								"Length ''{0}'' is not a valid number.", length),
								new ValidationData(mapping, DatatypesPackage.Literals.DB_FIELD_MAPPING__LENGTH)));
						}
						return false;
					}
				}
			}
		}

		return true;
	}

	private boolean isStringField(Type type) {
		// The cast to Object allows the instanceof test against EnumerationType to compile
		// whatever the static relation between the types.
		return type instanceof StringType || (Object) type instanceof EnumerationType || type instanceof EnumerationBaseType;
	}

	private boolean isIntField(Type type) {
		return type instanceof IntegerType;
	}

	private boolean isDecimalField(Type field) {
		return field instanceof DecimalType;
	}

	private boolean isNumericField(Type field) {
		return isIntField(field) || isDecimalField(field);
	}

	/**
	 * Every type that is not a primitive database type counts as a blob field.
	 */
	public static boolean isBlobField(Type type) {
		return ! isPrimitiveDbType(type);
	}

	/**
	 * A GoField always counts as the record's own mapping. Other mappings count only if the
	 * hierarchy lists them among its own field mappings.
	 */
	private boolean isOwnFieldMapping(DbFieldMapping mapping, NamespaceContext context) {
		if (mapping instanceof GoField) {
			return true;
		}

		GoRecordType recordType = (GoRecordType)mapping.eContainer();
		RecordTypeHierarchy hierarchy = context.getRecordTypeHierarchy(recordType);

		return hierarchy.getOwnFieldMappings().contains(mapping);
	}

	private Type getFieldType(DbFieldMapping mapping, NamespaceContext context) {
		try {
			if (mapping instanceof GoField) {
				return context.getType(((GoField)mapping).getParameterType());
			}

			GoRecordType recordType = (GoRecordType)mapping.eContainer();
			RecordTypeHierarchy hierarchy = context.getRecordTypeHierarchy(recordType);

			return hierarchy.getFieldType(mapping.getFieldName());
		} catch (ValidationException e) {
			return null;
		}
	}

	/**
	 * Validates the sequence name of an autogenerated integer field that is the single primary key.
	 */
	public boolean validateDbFieldMapping_SequenceName(DbFieldMapping mapping, DiagnosticChain diagnostics, Map<Object, Object> context) {
		GoRecordType record = (GoRecordType)mapping.eContainer();

		if (!record.isShared()) {
			return true;
		}

		if(!Boolean.TRUE.equals(mapping.getAutogenerated())) {
			return true;
		}

		NamespaceContext ctx = getNamespaceContext(context);

		if(!isSinglePrimaryKey(mapping, ctx)) {
			return true;
		}

		if (isOwnFieldMapping(mapping, ctx)) {
			Type fieldType = getFieldType(mapping, ctx);

			if (fieldType == null || !isIntField(fieldType)) {
				return true;
			}

			String sequence = mapping.getAutoGeneratedSeqName();
			ValidationData validationData = new ValidationData(mapping, DatatypesPackage.Literals.DB_FIELD_MAPPING__AUTO_GENERATED_SEQ_NAME);

			if (sequence != null && sequence.trim().length() == 0) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Sequence name is not specified.", validationData));
				}
				return false;
			}

			sequence = mapping.getRealAutoGeneratedSeqName();

			if (!isValidDbObjectName(sequence, diagnostics, context, validationData)) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format(
						"Sequence name ''{0}'' is not valid.", sequence), validationData));
				}
				return false;
			}
		}

		return true;
	}

	/**
	 * A mapping is the single primary key only when no other enabled field and no inherited field
	 * mapping of the record is also a primary key.
	 */
	private boolean isSinglePrimaryKey(DbFieldMapping mapping, NamespaceContext context) {
		if (!mapping.isPrimaryKey()) {
			return false;
		}

		GoRecordType recordType = (GoRecordType)mapping.eContainer();

		// standard fields
		for (DbFieldMapping m : recordType.getEnabledFields()) {
			if (m != mapping && m.isPrimaryKey()) {
				return false;
			}
		}

		// inherited fields
		RecordTypeHierarchy hierarchy = context.getRecordTypeHierarchy(recordType);

		for (String field : hierarchy.getInheritedFields().keySet()) {
			// An inherited field may have no mapping on this record, so null entries are skipped.
			DbFieldMapping m = recordType.getInheritedFieldMapping(field);
			if (m != mapping && m != null && m.isPrimaryKey()) {
				return false;
			}
		}

		return true;
	}

	public boolean validateDbFieldMapping_Precision(DbFieldMapping mapping, DiagnosticChain diagnostics, Map<Object, Object> context) {
		GoRecordType record = (GoRecordType)mapping.eContainer();

		if (record.isShared()) {
			NamespaceContext ctx = getNamespaceContext(context);

			if (isOwnFieldMapping(mapping, ctx)) {
				Type fieldType = getFieldType(mapping, ctx);

				if (fieldType != null && isNumericField(fieldType)) {
					String precision = mapping.getPrecision();

					// Precision is required for integer and decimal fields and must be greater
					// than zero.
					if (precision == null || precision.trim().length() == 0) {
						if (diagnostics != null) {
							diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Precision is not specified.",
									new ValidationData(mapping, DatatypesPackage.Literals.DB_FIELD_MAPPING__PRECISION)));
						}
						return false;
					}

					try {
						int lengthInt = Integer.parseInt(precision);

						if (lengthInt > 0) {
							return true;
						} else {
							if (diagnostics != null) {
								diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Precision must be a positive number.",
										new ValidationData(mapping, DatatypesPackage.Literals.DB_FIELD_MAPPING__PRECISION)));
							}
							return false;
						}
					} catch (NumberFormatException e) {
						if (diagnostics != null) {
							diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format(
								"Precision ''{0}'' is not a valid number.", precision),
								new ValidationData(mapping, DatatypesPackage.Literals.DB_FIELD_MAPPING__PRECISION)));
						}
						return false;
					}
				}
			}
		}

		return true;
	}

	public boolean validateDbFieldMapping_Scale(DbFieldMapping mapping, DiagnosticChain diagnostics, Map<Object, Object> context) {
		GoRecordType record = (GoRecordType)mapping.eContainer();

		if (record.isShared()) {
			NamespaceContext ctx = getNamespaceContext(context);

			if (isOwnFieldMapping(mapping, ctx)) {
				Type fieldType = getFieldType(mapping, ctx);

				if (fieldType != null && isDecimalField(fieldType)) {
					String scale = mapping.getScale();

					// Scale is required only for decimal fields. Unlike precision, it may be zero,
					// so "0" passes and "-1" fails.
					if (scale == null || scale.trim().length() == 0) {
						if (diagnostics != null) {
							diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Scale is not specified.",
									new ValidationData(mapping, DatatypesPackage.Literals.DB_FIELD_MAPPING__SCALE)));
						}
						return false;
					}

					try {
						int lengthInt = Integer.parseInt(scale);

						if (lengthInt >= 0) {
							return true;
						} else {
							if (diagnostics != null) {
								diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Scale must not be negative.",
										new ValidationData(mapping, DatatypesPackage.Literals.DB_FIELD_MAPPING__SCALE)));
							}
							return false;
						}
					} catch (NumberFormatException e) {
						if (diagnostics != null) {
							diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format(
								"Scale ''{0}'' is not a valid number.", scale),
								new ValidationData(mapping, DatatypesPackage.Literals.DB_FIELD_MAPPING__SCALE)));
						}
						return false;
					}
				}
			}
		}

		return true;
	}

    /**
     * Validates the Version constraint of '<em><b>Db Field Mapping</b></em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated NOT
     */
    public boolean validateDbFieldMapping_Version(DbFieldMapping dbFieldMapping,
            DiagnosticChain diagnostics, Map<Object, Object> context) {

        GoRecordType parent = (GoRecordType) dbFieldMapping.eContainer();
        if (parent.isShared() && dbFieldMapping.isVersion()) {
            NamespaceContext nc = getNamespaceContext(context);
            RecordTypeHierarchy hier = nc.getRecordTypeHierarchy(parent);
            for (DbFieldMapping m : hier.getDbMappings().keySet()) {
                if (m != dbFieldMapping) {
                    if (m.isVersion()) {
                        // Another field is marked to be a version field.
                        if (diagnostics != null) {
                            diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
                                "Duplicate version field.", new ValidationData(
                                    dbFieldMapping, DatatypesPackage.Literals.DB_FIELD_MAPPING__VERSION)));
                        }
                        return false;
                    }
                }
            }
            if (!hier.isRootSharedRecord()) {
                // The version field does not have sense.
                if (diagnostics != null) {
                    diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
                        "Version field can be set only on root shared record.",
                        new ValidationData(dbFieldMapping, DatatypesPackage.Literals.DB_FIELD_MAPPING__VERSION)));
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Validates the BlobLength constraint of '<em><b>Db Field Mapping</b></em>'. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @generated NOT
     */
    public boolean validateDbFieldMapping_BlobLength(DbFieldMapping dbFieldMapping,
            DiagnosticChain diagnostics, Map<Object, Object> context) {

        GoRecordType parent = (GoRecordType) dbFieldMapping.eContainer();
        if (!parent.isShared()) {
            // field of a lightweight record type
            return true;
        }
        NamespaceContext ctx = getNamespaceContext(context);
        if (isOwnFieldMapping(dbFieldMapping, ctx)) {
            // field of a shared record type
            Type fieldType = getFieldType(dbFieldMapping, ctx);
            if (isBlobField(fieldType)) {
                String length = dbFieldMapping.getBlobLength();
                ValidationData validationData = new ValidationData(dbFieldMapping,
                    DatatypesPackage.Literals.DB_FIELD_MAPPING__BLOB_LENGTH);
                return validateBlobLength(length, diagnostics, validationData);
            }
        }
        // field of a value type
        return true;
    }

    private boolean validateBlobLength(String length, DiagnosticChain diagnostics,
            ValidationData validationData) {
        if (length == null || length.trim().length() == 0) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
                    "BLOB length is not specified.", validationData));
            }
            return false;
        } else {
            try {
                long lengthLong = Long.parseLong(length);
                if (lengthLong > 0) {
                    return true;
                } else {
                    if (diagnostics != null) {
                        diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
                            "BLOB length must be a positive number.", validationData));
                    }
                    return false;
                }
            } catch (NumberFormatException e) {
                if (diagnostics != null) {
                    diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format(
                        "BLOB length ''{0}'' is not a valid number.", length), validationData));
                }
                return false;
            }
        }
    }

    /**
     * Validates the constraints of '<em><b>Foreign Key</b></em>'. <!-- begin-user-doc --> <!-- end-user-doc
     * -->
     * @generated NOT
     */
    public boolean validateForeignKey(ForeignKey foreignKey,
            org.eclipse.emf.common.util.DiagnosticChain diagnostics,
            java.util.Map<Object, Object> context) {
        if (!validate_NoCircularContainment(foreignKey, diagnostics, context)) return false;
        boolean result = validate_EveryMultiplicityConforms(foreignKey, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryDataValueConforms(foreignKey,
            diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(
            foreignKey, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(
            foreignKey, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryProxyResolves(foreignKey,
            diagnostics, context);
        if (result || diagnostics != null) result &= validate_UniqueID(foreignKey, diagnostics,
            context);
        if (result || diagnostics != null) result &= validate_EveryKeyUnique(foreignKey,
            diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(foreignKey,
            diagnostics, context);
        if (result || diagnostics != null) result &= validateForeignKey_ColumnName(foreignKey,
            diagnostics, context);
        return result;
    }

    /**
     * Validates the ColumnName constraint of '<em><b>Foreign Key</b></em>'. <!-- begin-user-doc --> <!-- end-user-doc
     * -->
     * @generated NOT
     */
    public boolean validateForeignKey_ColumnName(ForeignKey foreignKey,
            org.eclipse.emf.common.util.DiagnosticChain diagnostics,
            java.util.Map<Object, Object> context) {

        AssocEndProperties endpoint = (AssocEndProperties) foreignKey.eContainer();
        if (!endpoint.isFkNeeded()) {
            return true;
        }

        NamespaceContext nc = getNamespaceContext(context);
        if (!nc.isSharedRecordAssociation(endpoint.getAssociation())) {
            return true;
        }

        RecAssociation assoc = endpoint.getAssociation();

        RecElement otherElem = endpoint.getOppositeRecElement();
        GoRecordType otherRec = getTargetRecord(otherElem, context);
        if (otherRec == null) {
            return true;
        }
        GoField referencedPkField = findPrimaryKey(otherRec, foreignKey.getPkName(), nc);
        if (referencedPkField == null) {
            return true;
        }

        String column = foreignKey.getColumnName();
        ValidationData validationData = new ValidationData(foreignKey,
            DatatypesPackage.Literals.FOREIGN_KEY__COLUMN_NAME);

        if (column != null && column.trim().length() == 0) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format(
                    "A foreign key column name corresponding to primary key ''{0}'' is not specified.",
                    foreignKey.getPkName()), validationData));
            }
            return false;
        }
        column = foreignKey.getRealColumnName();
        if (!isValidDbObjectName(column, diagnostics, context, validationData)) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format(
                    "A foreign key column name ''{0}'' is not valid.", column), validationData));
            }
            return false;
        }

        // Check that the column type and the foreign key type are compatible
        RecElement thisElem = endpoint.getRecElement();
        GoRecordType thisRec = getTargetRecord(thisElem, context);
        GoField pk = findPrimaryKey(thisRec, column, nc);
        if (pk != null) {
            // Otherwise there is no reference to primary key.
            try {
                Type referencedPkType = nc.getType(referencedPkField.getParameterType());
                Type pkType = nc.getType(pk.getParameterType());
                if (!pkType.equals(referencedPkType)) {
                    if (diagnostics != null) {
                        diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format(
                            "Column type mismatch: foreign key type is {0} but field type is {1}",
                            referencedPkType, pkType), validationData));
                    }
                    return false;
                }
            } catch (ValidationException e) {
                // invalid types are not compared
            }
        }

        // Check that the column name is unique in its table
        String table = null;
        if (assoc.getMultiplicity() == AssocMultiplicity.MANY_TO_MANY) {
            table = assoc.getRealTableName();
        } else {
            GoRecordType type = getTargetRecord(endpoint.getRecElement(), context);
            if (type != null) {
                table = getRealTableName(type, context);
            }
        }
        if (table != null) {
            String database = getDatabase(endpoint);
            DbSchema schema = getDbSchema(database, context);
            if (!checkForeignKeyColumnUnique(
                foreignKey,
                schema.getColumnAssociatedModelObjects(table, column))) {
                if (diagnostics != null) {
                    diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format(
                        "Duplicate column name ''{0}'' (a foreign key column for primary key ''{1}'').",
                        column, foreignKey.getPkName()), validationData));
                }
                return false;
            }
        }

        return true;
    }

    private boolean checkForeignKeyColumnUnique(ForeignKey fk, Set<EObject> set) {
        for (EObject obj : set) {
            if (obj != fk) {
                if (obj instanceof DbFieldMapping) {
                    if (!isPrimaryKeyOrReadonlyField((DbFieldMapping) obj)) {
                        return false;
                    }
                } else {
                    // anything else is an error
                    return false;
                }
            }
        }
        return true;
    }

    private boolean isPrimaryKeyOrReadonlyField(DbFieldMapping mapping) {
        if (mapping.isPrimaryKey()) {
            return true;
        }
        if (mapping instanceof GoField) {
            GoField field = (GoField) mapping;
            return field.isReadonlyApplied();
        }
        return false;
    }

    private GoField findPrimaryKey(GoRecordType record, String columnName, NamespaceContext nc) {
        RecordTypeHierarchy hier = nc.getRecordTypeHierarchy(record);
        for (Map.Entry<DbFieldMapping, GoField> entry : hier.getPrimaryKeyMappings().entrySet()) {
            if (columnName.equals(entry.getKey().getRealColumnName())) {
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * Validates the constraints of '<em><b>Go Field</b></em>'. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @generated NOT
     */
    public boolean validateGoField(GoField goField,
            org.eclipse.emf.common.util.DiagnosticChain diagnostics,
            java.util.Map<Object, Object> context) {
        if (!validate_NoCircularContainment(goField, diagnostics, context)) return false;
        boolean result = validate_EveryMultiplicityConforms(goField, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryDataValueConforms(goField,
            diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(goField,
            diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(
            goField, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryProxyResolves(goField,
            diagnostics, context);
        if (result || diagnostics != null) result &= validate_UniqueID(goField, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryKeyUnique(goField, diagnostics,
            context);
        if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(goField,
            diagnostics, context);
        if (result || diagnostics != null) result &= commonValidator.validateMetadataAware_UniqueMetadataName(
            goField, diagnostics, context);
        if (result || diagnostics != null) result &= commonValidator.validateNamedElement_IdentifierLikeName(
            goField, diagnostics, context);
        if (result || diagnostics != null) result &= validateGoParameter_UniqueName(goField,
            diagnostics, context);
        if (result || diagnostics != null) result &= validateGoParameter_Type(goField, diagnostics,
            context);
        if (result || diagnostics != null) result &= validateDbFieldMapping_ColumnName(goField,
            diagnostics, context);
        if (result || diagnostics != null) result &= validateDbFieldMapping_Length(goField,
            diagnostics, context);
        if (result || diagnostics != null) result &= validateDbFieldMapping_SequenceName(goField,
            diagnostics, context);
        if (result || diagnostics != null) result &= validateDbFieldMapping_Precision(goField,
            diagnostics, context);
        if (result || diagnostics != null) result &= validateDbFieldMapping_Scale(goField,
            diagnostics, context);
        if (result || diagnostics != null) result &= validateDbFieldMapping_Version(goField,
            diagnostics, context);
        if (result || diagnostics != null) result &= validateDbFieldMapping_BlobLength(goField,
            diagnostics, context);
        if (result || diagnostics != null) result &= validateGoXmlMapping_XmlXsdType(goField,
            diagnostics, context);
        if (result || diagnostics != null) result &= validateGoXmlMapping_XmlNodeName(goField,
            diagnostics, context);
        if (result || diagnostics != null) result &= validateGoXmlMapping_XmlNamespace(goField,
            diagnostics, context);
        return result;
    }

    /**
     * Validates the constraints of '<em><b>Query Definition</b></em>'. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @generated NOT
     */
    public boolean validateQueryDefinition(QueryDefinition queryDefinition,
            DiagnosticChain diagnostics, Map<Object, Object> context) {
        if (!validate_NoCircularContainment(queryDefinition, diagnostics, context)) return false;
        boolean result = validate_EveryMultiplicityConforms(queryDefinition, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryDataValueConforms(
            queryDefinition, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(
            queryDefinition, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(
            queryDefinition, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryProxyResolves(queryDefinition,
            diagnostics, context);
        if (result || diagnostics != null) result &= validate_UniqueID(queryDefinition, diagnostics,
            context);
        if (result || diagnostics != null) result &= validate_EveryKeyUnique(queryDefinition,
            diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(queryDefinition,
            diagnostics, context);
        if (result || diagnostics != null) result &= commonValidator.validateMetadataAware_UniqueMetadataName(
            queryDefinition, diagnostics, context);
        if (result || diagnostics != null) result &= commonValidator.validateNamedElement_IdentifierLikeName(
            queryDefinition, diagnostics, context);
        if (result || diagnostics != null) result &= validateQueryDefinition_ReturnType(
            queryDefinition, diagnostics, context);
        if (result || diagnostics != null) result &= validateAbstractQueryDefinition_UniqueSignature(
            queryDefinition, diagnostics, context);
        if (result || diagnostics != null) result &= validateQueryDefinition_Iterator(
            queryDefinition, diagnostics, context);
        if (result || diagnostics != null) result &= validateQueryDefinition_Condition(
            queryDefinition, diagnostics, context);
        if (result || diagnostics != null) result &= validateQueryDefinition_StartIndex(
            queryDefinition, diagnostics, context);
        if (result || diagnostics != null) result &= validateQueryDefinition_ResultSize(
            queryDefinition, diagnostics, context);
        if (result || diagnostics != null) result &= validateQueryDefinition_CountQueryName(
            queryDefinition, diagnostics, context);
        if (result || diagnostics != null) result &= validateQueryDefinition_OrderingEnumName(
            queryDefinition, diagnostics, context);
        if (result || diagnostics != null) result &= validateQueryDefinition_OrderingExpression(
            queryDefinition, diagnostics, context);
        if (result || diagnostics != null) result &= validateQueryDefinition_PagingAndOrdering(
            queryDefinition, diagnostics, context);
        if (result || diagnostics != null) result &= validateQueryDefinition_QueryTodoIterator(
            queryDefinition, diagnostics, context);
        if (result || diagnostics != null) result &= validateQueryDefinition_TodoListCriteria(
            queryDefinition, diagnostics, context);
        return result;
    }

    /**
     * Validates the ReturnType constraint of '<em><b>Query Definition</b></em>'. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @generated NOT
     */
    public boolean validateQueryDefinition_ReturnType(QueryDefinition query,
            DiagnosticChain diagnostics, Map<Object, Object> context) {
        if (!validateAbstractQueryDefinition_ReturnType(query, diagnostics, context)) {
            // validation has already failed, no need to go on checking
            return false;
        }

        ValidationData data = new ValidationData(query,
            DatatypesPackage.Literals.ABSTRACT_QUERY_DEFINITION__RETURN_TYPE);

        final String typeString = query.getReturnType();
        NamespaceContext nc = getNamespaceContext(context);
        TypeValidator validator = new TypeValidator(nc, diagnostics, context, data);
        Type type = validator.validate(typeString, null);

        if (type == null) {
            // validation errors already added
            return false;
        }

        if (type instanceof RecordType && ((RecordType) type).isShared()) {
            return true;
        }

        if (diagnostics != null) {
            diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format(
                "A return type of the query ''{0}'' must be a shared record type.", query.getName()),
                data));
        }

        return false;
    }

    /**
     * Validates the Iterator constraint of '<em><b>Query Definition</b></em>'. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @generated NOT
     */
    public boolean validateQueryDefinition_Iterator(QueryDefinition query,
            DiagnosticChain diagnostics, Map<Object, Object> context) {
        String iterator = query.getIterator();
        if (iterator == null || iterator.trim().length() == 0) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Iterator is not specified.",
                    new ValidationData(query, DatatypesPackage.Literals.QUERY_DEFINITION__ITERATOR)));
            }
            return false;
        }
        if (Helper.startsWithWhitespace(iterator)) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
                    "Iterator should not start with a whitespace.", new ValidationData(query,
                        DatatypesPackage.Literals.QUERY_DEFINITION__ITERATOR)));
            }
            return false;
        }
        if (Helper.endsWithWhitespace(iterator)) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
                    "Iterator should not end with a whitespace.", new ValidationData(query,
                        DatatypesPackage.Literals.QUERY_DEFINITION__ITERATOR)));
            }
            return false;
        }
        return true;
    }

    /**
     * Validates the Condition constraint of '<em><b>Query Definition</b></em>'. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @generated NOT
     */
    public boolean validateQueryDefinition_Condition(QueryDefinition query,
            DiagnosticChain diagnostics, Map<Object, Object> context) {

        ValidationData data = new ValidationData(query,
            DatatypesPackage.Literals.QUERY_DEFINITION__CONDITION);

        if (query.getIterator() == null || query.getIterator().trim().length() == 0) {
            // no validation may be performed as the iterator field is invalid
            return true;
        }

        NamespaceContext nc = getContextCache(context).getNamespaceContext(query,
            DatatypesPackage.Literals.QUERY_DEFINITION__CONDITION);

        List<String> iterators = new ArrayList<String>();
        iterators.add(query.getIterator());
        for (QueryJoinIterator joinIterator : query.getJoinIterators()) {
            if (joinIterator.getName() != null) {
                iterators.add(joinIterator.getName());
            }
        }

        ExpressionValidator validator = new ExpressionValidator(nc, diagnostics, context, data);
        ExpressionValidationResult res = validator.validateQuery(query.getCondition(), iterators);
        if (res == ExpressionValidationResult.INVALID) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Validates the StartIndex constraint of '<em><b>Query Definition</b></em>'. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @generated NOT
     */
    public boolean validateQueryDefinition_StartIndex(QueryDefinition query,
            DiagnosticChain diagnostics, Map<Object, Object> context) {

        EAttribute feature = DatatypesPackage.Literals.QUERY_DEFINITION__START_INDEX;
        return validateOptionalExpression(query, feature, SimpleType.INTEGER.toString(), diagnostics,
            context);
    }

    /**
     * Validates the ResultSize constraint of '<em><b>Query Definition</b></em>'. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @generated NOT
     */
    public boolean validateQueryDefinition_ResultSize(QueryDefinition query,
            DiagnosticChain diagnostics, Map<Object, Object> context) {

        EAttribute feature = DatatypesPackage.Literals.QUERY_DEFINITION__RESULT_SIZE;
        return validateOptionalExpression(query, feature, SimpleType.INTEGER.toString(), diagnostics,
            context);
    }

    /**
     * Validates the CountQueryName constraint of '<em><b>Query Definition</b></em>'. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @generated NOT
     */
    public boolean validateQueryDefinition_CountQueryName(QueryDefinition query,
            DiagnosticChain diagnostics, Map<Object, Object> context) {
        if (!query.isGenerateCountQuery()) {
            return true;
        }
        String name = query.getCountQueryName();
        if (name == null || name.trim().length() == 0) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
                    "The count query name is not specified.", new ValidationData(query,
                        DatatypesPackage.Literals.QUERY_DEFINITION__COUNT_QUERY_NAME)));
            }
            return false;
        }
        if (Helper.startsWithWhitespace(name)) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
                    "The count query name should not start with a whitespace.", new ValidationData(
                        query, DatatypesPackage.Literals.QUERY_DEFINITION__COUNT_QUERY_NAME)));
            }
            return false;
        }
        if (Helper.endsWithWhitespace(name)) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
                    "The count query name should not end with a whitespace.", new ValidationData(
                        query, DatatypesPackage.Literals.QUERY_DEFINITION__COUNT_QUERY_NAME)));
            }
            return false;
        }
        return true;
    }
	public boolean validateQueryDefinition_OrderingEnumName(QueryDefinition query, DiagnosticChain diagnostics, Map<Object,Object> context) {
		final ValidationData data = new ValidationData(query, DatatypesPackage.Literals.QUERY_DEFINITION__ORDERING_ENUM_NAME);
		final String enumName = query.getOrderingEnumName();
		if (enumName == null || enumName.trim().length() == 0) {
			// A missing enumeration name is an error only when something orders by it: a non-empty
			// ordering expression or at least one ordering path.
			boolean mandatory = !Parser.isEmptyExpression(query.getOrderingExpression()) || !query.getOrderingPaths().isEmpty();
			if (mandatory) {
				addError(diagnostics, "Ordering enumeration name is not specified", data);
				return false;
			} else {
				return true;
			}
		}
		final NamespaceContext nc = getNamespaceContext(context);
		try {
			final Type type = new Parser(nc.getLanguageModule()).parseType(enumName);
			if (!(type instanceof EnumerationType)) {
				addError(diagnostics, "Ordering enumeration is not an enumeration type", data);
				return false;
			}

			EnumerationType enumType = (EnumerationType)type;
			boolean valid = true;
			// Every ordering path is checked so that all bad constants are reported in one pass,
			// not just the first.
			for (QueryOrderingPath orderingPath : query.getOrderingPaths()) {
				final String enumConstant = orderingPath.getEnumConstant();
				if (!enumType.getConstants().contains(enumConstant)) {
					addError(diagnostics, "Invalid ordering enumeration constant name: " + enumConstant,
							new ValidationData(orderingPath, DatatypesPackage.Literals.QUERY_ORDERING_PATH__ENUM_CONSTANT));
					valid = false;
				}
			}
			return valid;
		} catch (ValidationException e) {
			addError(diagnostics, "Invalid ordering enumeration name: " + e.getMessage(), data);
			return false;
		}
	}
	
	/**
	 * The ordering expression must yield a list of the named enumeration, or of any enumeration
	 * when no name is set; an empty expression is accepted by validateOptionalExpression.
	 */
	public boolean validateQueryDefinition_OrderingExpression(QueryDefinition query, DiagnosticChain diagnostics, Map<Object,Object> context) {
		final String enumName = query.getOrderingEnumName();
		String type;
		if (enumName != null && enumName.trim().length() > 0) {
			// The name is encoded so that a name which is not a plain identifier still parses
			// inside the List<...> type string.
			type = "List<" + Parser.encodeIdentifier(enumName) + '>';
		} else {
			type = new ListType(SimpleType.ENUMERATION).toString();
		}
		return validateOptionalExpression(query, DatatypesPackage.Literals.QUERY_DEFINITION__ORDERING_EXPRESSION, type, diagnostics, context);
	}
	
	/**
	 * Paging without ordering is rejected because the start index alone does not fix which rows
	 * fall on a page; either ordering items or an ordering expression suffices.
	 */
	public boolean validateQueryDefinition_PagingAndOrdering(QueryDefinition query, DiagnosticChain diagnostics, Map<Object,Object> context) {
		if (!Parser.isEmptyExpression(query.getStartIndex()) && query.getOrderingItems().isEmpty() &&
				Parser.isEmptyExpression(query.getOrderingExpression()))
		{
			addError(diagnostics, "Query with paging must define also ordering",
					new ValidationData(query, DatatypesPackage.Literals.QUERY_DEFINITION__ORDERING_EXPRESSION));
			return false;
		}
		return true;
	}
	
	public boolean validateQueryDefinition_QueryTodoIterator(QueryDefinition query, DiagnosticChain diagnostics, Map<Object,Object> context) {
		if (!query.isJoinTodoList()) {
			return true;
		}
		final String iterator = query.getQueryTodoIterator();
		if (iterator == null || iterator.trim().length() == 0) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Query Todo Iterator is not specified.",
						new ValidationData(query, DatatypesPackage.Literals.QUERY_DEFINITION__QUERY_TODO_ITERATOR)));
			}
			return false;
		}
		if (Helper.startsWithWhitespace(iterator)) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Query Todo Iterator should not start with a whitespace.",
						new ValidationData(query, DatatypesPackage.Literals.QUERY_DEFINITION__QUERY_TODO_ITERATOR)));
			}
			return false;
		}
		if (Helper.endsWithWhitespace(iterator)) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Query Todo Iterator should not end with a whitespace.",
						new ValidationData(query, DatatypesPackage.Literals.QUERY_DEFINITION__QUERY_TODO_ITERATOR)));
			}
			return false;
		}
		return true;
	}

	public boolean validateQueryDefinition_TodoListCriteria(QueryDefinition query, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!query.isJoinTodoList()) {
			return true;
		}
		return validateRequiredExpression(query, DatatypesPackage.Literals.QUERY_DEFINITION__TODO_LIST_CRITERIA, "human::TodoListCriteria", diagnostics, context,
				"Todo List Criteria is not specified.");
	}
	
	public boolean validateQueries(Queries queries, DiagnosticChain diagnostics, Map<Object,Object> context) {
		return validate_EveryDefaultConstraint(queries, diagnostics, context);
	}

	/**
	 * Checks run in a fixed order; once one fails, the rest run only when a diagnostic chain is
	 * collecting messages, so a null chain returns false at the first failure.
	 */
	public boolean validateQueryJoinIterator(QueryJoinIterator queryJoinIterator, DiagnosticChain diagnostics, Map<Object,Object> context) {
		// Circular containment aborts at once, since the remaining checks walk the containment
		// tree.
		if (!validate_NoCircularContainment(queryJoinIterator, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(queryJoinIterator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(queryJoinIterator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(queryJoinIterator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(queryJoinIterator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(queryJoinIterator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(queryJoinIterator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(queryJoinIterator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(queryJoinIterator, diagnostics, context);
		if (result || diagnostics != null) result &= validateQueryJoinIterator_Name(queryJoinIterator, diagnostics, context);
		if (result || diagnostics != null) result &= validateQueryJoinIterator_Type(queryJoinIterator, diagnostics, context);
		if (result || diagnostics != null) result &= validateQueryJoinIterator_JoinType(queryJoinIterator, diagnostics, context);
		if (result || diagnostics != null) result &= validateQueryJoinIterator_Path(queryJoinIterator, diagnostics, context);
		if (result || diagnostics != null) result &= validateQueryJoinIterator_Condition(queryJoinIterator, diagnostics, context);
		return result;
	}

	public boolean validateQueryJoinIterator_Name(QueryJoinIterator iterator, DiagnosticChain diagnostics, Map<Object,Object> context) {
		final String name = iterator.getName();
		if (name == null || name.trim().length() == 0) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "The name of the iterator is not specified.",
						new ValidationData(iterator, DatatypesPackage.Literals.QUERY_JOIN_ITERATOR__NAME)));
			}
			return false;
		}
		if (Helper.startsWithWhitespace(name)) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "The iterator name should not start with a whitespace.",
						new ValidationData(iterator, DatatypesPackage.Literals.QUERY_JOIN_ITERATOR__NAME)));
			}
			return false;
		}
		if (Helper.endsWithWhitespace(name)) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "The iterator name should not end with a whitespace.",
						new ValidationData(iterator, DatatypesPackage.Literals.QUERY_JOIN_ITERATOR__NAME)));
			}
			return false;
		}
		// The iterator is assumed to be contained in a QueryDefinition; any other container makes
		// this cast throw.
		final QueryDefinition query = (QueryDefinition)iterator.eContainer();
		if (name.equals(query.getIterator())) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Query join iterator name must be different than query iterator name: " + name,
						new ValidationData(iterator, DatatypesPackage.Literals.QUERY_JOIN_ITERATOR__NAME)));
			}
			return false;
		}
		// Only iterators listed before this one are compared, so of two equal names only the later
		// one is flagged as a duplicate.
		for (QueryJoinIterator joinItem : query.getJoinIterators()) {
			if (joinItem == iterator) break;
			if (name.equals(joinItem.getName())) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Duplicate query join iterator name: " + name,
							new ValidationData(iterator, DatatypesPackage.Literals.QUERY_JOIN_ITERATOR__NAME)));
				}
				return false;
			}
		}
		return true;
	}

	public boolean validateQueryJoinIterator_Type(QueryJoinIterator iterator, DiagnosticChain diagnostics, Map<Object,Object> context) {
		final String typeString = iterator.getType();
		final ValidationData data = new ValidationData(iterator, DatatypesPackage.Literals.QUERY_JOIN_ITERATOR__TYPE);
		// The record type is required, and TypeValidator reports its own diagnostics, so a null
		// result returns without adding another message.
		if (typeString == null || typeString.trim().length() == 0) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("The record type of the iterator ''{0}'' is not specified.",
						iterator.getName()), data));
			}
			return false;
		}
		
		final NamespaceContext nc = getNamespaceContext(context);
		final TypeValidator validator = new TypeValidator(nc, diagnostics, context, data);
		Type type = validator.validate(typeString, null);
		if (type == null) {
			return false;
		}
		// A join iterator must range over a shared record type; non-record types fail the same
		// check.
		if (!(type instanceof RecordType) || !((RecordType)type).isShared()) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("The record type of the iterator ''{0}'' must be a shared record type.",
						iterator.getName()), data));
			}
			return false;
		}
		final RecordType recordType = (RecordType)type;
		final QueryDefinition query = (QueryDefinition)iterator.eContainer();
		final String queryDatabase = getQueryDatabase(query, nc);
		// Database equality is enforced only when the query's own return record type resolves; an
		// unresolved or ambiguous return type skips the check.
		if (queryDatabase != null) {
			final String database = getDatabase((EObject)recordType.getData());
			if (!queryDatabase.equals(database)) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format(
							"The record type of the iterator ''{0}'' is in a different database ({1}) as the query record type ({2}).", iterator.getName(), database, queryDatabase), data));
				}
				return false;
			}
		}
		return true;
	}

	public boolean validateQueryJoinIterator_JoinType(QueryJoinIterator queryJoinIterator, DiagnosticChain diagnostics, Map<Object,Object> context) {
		return true;
	}

	/**
	 * Returns null when the return type is not found or is ambiguous, which callers treat as "no
	 * database constraint".
	 */
	private String getQueryDatabase(QueryDefinition query, NamespaceContext nc) {
		try {
			final ElementReference<GoRecordType> ref = nc.findRecordType(query.getReturnType());
			if (ref == null) return null;
			final GoRecordType type = ref.getElement();
			final String database = getDatabase(type);
			return database;
		} catch (AmbiguousNameException e) {
			return null;
		}
	}
	
	/**
	 * The namespace comes from the context cache for the path feature, so variables visible to the
	 * path, including earlier iterators, resolve against it.
	 */
	public boolean validateQueryJoinIterator_Path(QueryJoinIterator iterator, DiagnosticChain diagnostics, Map<Object,Object> context) {
		final String path = iterator.getPath();
		final ValidationData data = new ValidationData(iterator, DatatypesPackage.Literals.QUERY_JOIN_ITERATOR__PATH);
		final NamespaceContext nc = getContextCache(context).getNamespaceContext(iterator, DatatypesPackage.Literals.QUERY_JOIN_ITERATOR__PATH);
		final NamespaceModel namespace = nc.getLanguageModule();
		try {
			final Expression pathExpression = parsePath(path, namespace, context);
			final boolean isSpecified = pathExpression != null;
			// A full join needs an empty path; any other join type needs a path.
			final boolean isFullJoin = iterator.getJoinType() == JoinType.FULL_JOIN;
			if (isSpecified && isFullJoin) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("Full join iterator ''{0}'' must have empty path expression.", iterator.getName()), data));
				}
				return false;
			}
			if (isSpecified) {
				// validateIteratorPath signals problems by throwing, which the catch below turns
				// into a diagnostic.
				validateIteratorPath(pathExpression, namespace, iterator.getType());
				return true;
			}
			if (isFullJoin) {
				return true;
			}
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("The path expression of the iterator ''{0}'' is not specified.", iterator.getName()), data));
			}
			return false;
		} catch (ValidationException e) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("The path expression of the iterator ''{0}'' is not valid: {1}", iterator.getName(), e.getLocalizedMessage()), data));
			}
			return false;
		}
	}

	/**
	 * A valid path is a chain of non-safe property accesses rooted at a variable of this
	 * namespace, such as a.b.c with a an earlier iterator.
	 */
	private void validateIteratorPath(Expression pathExpression, NamespaceModel namespace, String iteratorType) throws ValidationException {
		Expression expression = pathExpression;
		if (!(expression instanceof PropertyExpression)) {
			throw new ValidationException("a property expression is required");
		}
		while (expression instanceof PropertyExpression) {
			final PropertyExpression propertyExpression = (PropertyExpression)expression;
			// Safe (null-tolerant) navigation is rejected at every step of the chain, not only at
			// its outer end.
			if (propertyExpression.isSafe()) {
				throw new ValidationException("safe property expression is not allowed");
			}
			expression = propertyExpression.getRecordExpression();
		}
		final boolean isIteratorVariable;
		if (expression instanceof VariableExpression) {
			final VariableExpression variableExpression = (VariableExpression)expression;
			// Identity comparison: the root variable must be declared in this very namespace
			// model, not merely in one with the same name.
			isIteratorVariable = variableExpression.getVariableInfo().getNamespaceModel() == namespace;
		} else {
			isIteratorVariable = false;
		}
		if (!isIteratorVariable) {
			throw new ValidationException("a path must begin with an iterator defined above");
		}
		// Without an iterator type the path type cannot be compared, so the structural checks
		// alone decide.
		if (iteratorType == null || iteratorType.trim().length() <= 0) {
			return;
		}
		Type type = null;
		// An unparseable iterator type is left for the type validator to report; here it only
		// skips the type comparison.
		try {
			type = new Parser(namespace).parseType(iteratorType);
		} catch (ValidationException e) {
			// ignore
		}
		if (type != null) {
			final Type pathType = pathExpression.getType();
			final ListType listType = new ListType(type);
			final SetType setType = new SetType(type);
			// The path may yield one record, a list or a set of the iterator's record type; for
			// type T it must be T, List<T> or Set<T>.
			if (!pathType.equals(type) && !pathType.equals(listType) && !pathType.equals(setType)) {
				String message = MessageFormat.format("a path expression type must be either {0} or {1} or {2}", type, listType, setType);
				throw new ValidationException(message);
			}
		}
	}
	
	public boolean validateQueryJoinIterator_Condition(QueryJoinIterator iterator, DiagnosticChain diagnostics, Map<Object,Object> context) {
		final String condition = iterator.getCondition();
		final ValidationData data = new ValidationData(iterator, DatatypesPackage.Literals.QUERY_JOIN_ITERATOR__CONDITION);
		final NamespaceContext nc = getContextCache(context).getNamespaceContext(iterator, DatatypesPackage.Literals.QUERY_JOIN_ITERATOR__CONDITION);
		final QueryDefinition query = (QueryDefinition)iterator.eContainer();
		// Visible names are the main iterator plus join iterators up to and including this one, so
		// a condition cannot refer to iterators declared after it.
		List<String> iterators = new ArrayList<>();
		iterators.add(query.getIterator());
		for (QueryJoinIterator joinIterator : query.getJoinIterators()) {
			// Unnamed join iterators are skipped but still counted for the stop check below.
			if (joinIterator.getName() != null) {
				iterators.add(joinIterator.getName());
			}
			if (joinIterator == iterator) {
				// must stop here
				break;
			}
		}
		final ExpressionValidator validator = new ExpressionValidator(nc, diagnostics, context, data);
		final ExpressionValidationResult res = validator.validateQuery(condition, iterators);
		// A full join must have an empty condition; this is reported even when the condition is
		// otherwise valid.
		if (res != ExpressionValidationResult.EMPTY && iterator.getJoinType() == JoinType.FULL_JOIN) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("Full join iterator ''{0}'' must have empty condition.", iterator.getName()), data));
			}
			return false;
		}
		// Only INVALID fails; EMPTY and valid results pass for non-full joins.
		if (res == ExpressionValidationResult.INVALID) return false;
		return true;
	}
	
	public boolean validateQueryOrderingItem(QueryOrderingItem queryOrderingItem, DiagnosticChain diagnostics, Map<Object,Object> context) {
		if (!validate_NoCircularContainment(queryOrderingItem, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(queryOrderingItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(queryOrderingItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(queryOrderingItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(queryOrderingItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(queryOrderingItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(queryOrderingItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(queryOrderingItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(queryOrderingItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateQueryOrderingItem_Path(queryOrderingItem, diagnostics, context);
		return result;
	}
	
	public boolean validateQueryOrderingItem_Path(QueryOrderingItem item, DiagnosticChain diagnostics, Map<Object,Object> context) {
		final String path = item.getPath();
		final ValidationData data = new ValidationData(item, DatatypesPackage.Literals.QUERY_ORDERING_ITEM__PATH);
		final NamespaceContext nc = getContextCache(context).getNamespaceContext(item, DatatypesPackage.Literals.QUERY_ORDERING_ITEM__PATH);
		final NamespaceModel namespace = nc.getLanguageModule();
		try {
			final Expression pathExpression = parsePath(path, namespace, context);
			if (pathExpression == null) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "The path of the ordering is not specified.", data));
				}
				return false;
			}
			// The ordering item is assumed to be contained in a QueryDefinition; the cast throws
			// otherwise.
			final QueryDefinition query = (QueryDefinition)item.eContainer();
			validateOrderingItemPath(pathExpression, namespace, query);
			return true;
		} catch (ValidationException e) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("The path expression of the ordering is not valid: {0}", e.getLocalizedMessage()), data));
			}
			return false;
		}
	}
	
	private void validateOrderingItemPath(Expression pathExpression, NamespaceModel namespace, QueryDefinition query) throws ValidationException {
		Expression expression = pathExpression;
		if (!(expression instanceof PropertyExpression)) {
			throw new ValidationException("a property expression is required");
		}
		// pathCount counts property steps; for it.name it is 1, for it.owner.name it is 2.
		int pathCount = 0;
		while (expression instanceof PropertyExpression) {
			final PropertyExpression propertyExpression = (PropertyExpression)expression;
			if (propertyExpression.isSafe()) {
				throw new ValidationException("safe property expression is not allowed");
			}
			expression = propertyExpression.getRecordExpression();
			pathCount++;
		}
		// Distinct is a Boolean that may be null, which counts as not distinct.
		final boolean distinct = Boolean.TRUE.equals(query.getDistinct());
		// In a distinct query only direct fields of the iterator may be used for ordering, so more
		// than one step is rejected.
		if (distinct && pathCount > 1) {
			throw new ValidationException("an ordering path of the distinct query may reference only the direct fields of main iterator");
		}
		String iteratorName = null;
		if (expression instanceof VariableExpression) {
			final VariableExpression variableExpression = (VariableExpression)expression;
			// The root variable must come from this namespace model; anything else leaves
			// iteratorName null and is rejected below.
			if (variableExpression.getVariableInfo().getNamespaceModel() == namespace) {
				iteratorName = variableExpression.getName();
			}
		}
		if (iteratorName == null) {
			throw new ValidationException("a path must begin with iterator");
		}
		// For distinct queries the root must also be the main query iterator, not a join iterator.
		if (distinct && !iteratorName.equals(query.getIterator())) {
			throw new ValidationException("an ordering path of the distinct query may use only the main iterator");
		}
	}
	
	public boolean validateDbIndex(DbIndex dbIndex, DiagnosticChain diagnostics, Map<Object,Object> context) {
		return validate_EveryDefaultConstraint(dbIndex, diagnostics, context);
	}

	public boolean validateDbIndexColumn(DbIndexColumn dbIndexColumn, DiagnosticChain diagnostics, Map<Object,Object> context) {
		return validate_EveryDefaultConstraint(dbIndexColumn, diagnostics, context);
	}

	/**
	 * <!-- begin-user-doc -->
	 * Validates the constraints of a '<em>Query Fetch Item</em>'.
	 * <!-- end-user-doc -->
	 * @param queryFetchItem the object to validate
	 * @param diagnostics the chain of diagnostics to which problems are to be appended.
	 * @param context the cache of context-specific information.
	 * @generated
	 */
	public boolean validateQueryFetchItem(QueryFetchItem queryFetchItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(queryFetchItem, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(queryFetchItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(queryFetchItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(queryFetchItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(queryFetchItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(queryFetchItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(queryFetchItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(queryFetchItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(queryFetchItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateQueryFetchItem_Iterator(queryFetchItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateQueryFetchItem_Path(queryFetchItem, diagnostics, context);
		return result;
	}

	/**
	 * Validates the Iterator constraint of '<em>Query Fetch Item</em>'.
	 * iterator
	 * <!-- begin-model-doc -->
	 * The iterator name should not start or end with a whitespace.
	 * The iterator name must be different than:
	 * - query iterator name
	 * - query join iterator name
	 * - other fetch join iterator names
	 * <!-- end-model-doc -->
	 */
	public boolean validateQueryFetchItem_Iterator(QueryFetchItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		String name = item.getIterator();

		if (name == null || name.trim().length() == 0) return true;
		
		if (Helper.startsWithWhitespace(name)) {
			if (diagnostics != null) {
				diagnostics.add
					(new ModelerDiagnostic
						(Diagnostic.ERROR, 
						 "The iterator name should not start with a whitespace.",
						 new ValidationData(item, 
								 	        DatatypesPackage.Literals.QUERY_FETCH_ITEM__ITERATOR))); 
			}

	        return false;
		}
		
		if (Helper.endsWithWhitespace(name)) {
			if (diagnostics != null) {
				diagnostics.add
					(new ModelerDiagnostic
						(Diagnostic.ERROR, 
						 "The iterator name should not end with a whitespace.",
						 new ValidationData(item, 
								 	        DatatypesPackage.Literals.QUERY_FETCH_ITEM__ITERATOR))); 
			}

	        return false;
		}
		
		QueryDefinition query = (QueryDefinition) item.eContainer();
		
		if (name.equals(query.getIterator())) {
			if (diagnostics != null) {
				diagnostics.add
					(new ModelerDiagnostic
						(Diagnostic.ERROR, 
						 "Fetch join iterator name must be different than query iterator name: " + name,
						 new ValidationData(item, 
								 	        DatatypesPackage.Literals.QUERY_FETCH_ITEM__ITERATOR))); 
			}
			
			return false;
		}

		for (QueryJoinIterator it : query.getJoinIterators()) {
			if (name.equals(it.getName())) {
				if (diagnostics != null) {
					diagnostics.add
						(new ModelerDiagnostic
							(Diagnostic.ERROR, 
							 "Fetch join iterator name must be different than query join iterator name: " + name,
							 new ValidationData(item, 
									 	        DatatypesPackage.Literals.QUERY_FETCH_ITEM__ITERATOR))); 
				}
				
				return false;
			}
		}
		
		// only fetch items defined before this one are compared
		for (QueryFetchItem fetchItem : query.getFetchItems()) {
			if (fetchItem == item) {
				break;
			}
			
			if (name.equals(fetchItem.getIterator())) {
				if (diagnostics != null) {
					diagnostics.add
						(new ModelerDiagnostic
							(Diagnostic.ERROR, 
							 "Duplicate fetch join iterator name: " + name,
							 new ValidationData(item, 
									 	        DatatypesPackage.Literals.QUERY_FETCH_ITEM__ITERATOR))); 
				}
				
				return false;
			}
		}
		
        return true;
	}

	/**
	 * Validates the Path constraint of '<em>Query Fetch Item</em>'.
	 * path
	 * <!-- begin-model-doc -->
	 * The path must be of record type or a list or set of records.
	 * Validation forces the path to be a property expression refering to the query iterator
	 * or another iterator defined above.
	 * <!-- end-model-doc -->
	 */
	public boolean validateQueryFetchItem_Path(QueryFetchItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		String path = item.getPath();
		ValidationData data = new ValidationData(item, DatatypesPackage.Literals.QUERY_FETCH_ITEM__PATH);
		
		NamespaceContext nc = getContextCache(context).getNamespaceContext(item, 
																		   DatatypesPackage.Literals.QUERY_FETCH_ITEM__PATH);
		NamespaceModel namespace = nc.getLanguageModule();

		try {
			Expression pathExpression = parsePath(path, namespace, context);
			
			if (pathExpression == null) {
				if (diagnostics != null) {
					diagnostics.add
							(new ModelerDiagnostic
									(Diagnostic.ERROR,
									 "Path expression is not specified.",
									 data));
				}
				return false;
			}

			validateFetchPath(pathExpression, namespace);
			return true;
		} catch (ValidationException e) {
			if (diagnostics != null) {
				diagnostics.add
					(new ModelerDiagnostic
						(Diagnostic.ERROR,
						 MessageFormat.format("The path expression is not valid: {0}", e.getLocalizedMessage()),
						 data));
			}
		}
		
		return false;
	}

	private void validateFetchPath(final Expression pathExpression, final NamespaceModel namespace)
			throws ValidationException {
		Expression expression = pathExpression;
		
		if (!(expression instanceof PropertyExpression)) {
			throw new ValidationException("a property expression is required");
		}

		do {
			PropertyExpression propertyExpression = (PropertyExpression) expression;
			
			if (propertyExpression.isSafe()) {
				throw new ValidationException("safe property expression is not allowed");
			}
			
			expression = propertyExpression.getRecordExpression();

		} while (expression instanceof PropertyExpression);
		
		boolean isIteratorVariable = false;
		
		if (expression instanceof VariableExpression) {
			VariableExpression variableExpression = (VariableExpression) expression;
			isIteratorVariable = variableExpression.getVariableInfo().getNamespaceModel() == namespace;
		}
		
		if (!isIteratorVariable) {
			throw new ValidationException("a path must begin with an iterator defined above");
		}

		Type pathType = pathExpression.getType();
		RecordType recType = null;
		
		if (pathType instanceof RecordType) {
			recType = (RecordType) pathType;
		} else if ((pathType instanceof ListType) || (pathType instanceof SetType)) {
			Type itemType = ((ContainerType) pathType).getItemType();
			
			if (itemType instanceof RecordType) {
				recType = (RecordType) itemType;
			}
		}
		
		if (recType == null) {
			throw new ValidationException("a path must be of a record type or a list or set of record types");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * Validates the constraints of a '<em>Cache Region</em>'.
	 * <!-- end-user-doc -->
	 * @param cacheRegion the object to validate
	 * @param diagnostics the chain of diagnostics to which problems are to be appended.
	 * @param context the cache of context-specific information.
	 * @generated
	 */
	public boolean validateCacheRegion(CacheRegion cacheRegion, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(cacheRegion, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(cacheRegion, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(cacheRegion, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(cacheRegion, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(cacheRegion, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(cacheRegion, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(cacheRegion, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(cacheRegion, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(cacheRegion, diagnostics, context);
		if (result || diagnostics != null) result &= commonValidator.validateMetadataAware_UniqueMetadataName(cacheRegion, diagnostics, context);
		if (result || diagnostics != null) result &= commonValidator.validateNamedElement_IdentifierLikeName(cacheRegion, diagnostics, context);
		if (result || diagnostics != null) result &= validateCacheRegion_Name(cacheRegion, diagnostics, context);
		if (result || diagnostics != null) result &= validateCacheRegion_MaxElementsInMemory(cacheRegion, diagnostics, context);
		if (result || diagnostics != null) result &= validateCacheRegion_TimeToIdleSeconds(cacheRegion, diagnostics, context);
		if (result || diagnostics != null) result &= validateCacheRegion_TimeToLiveSeconds(cacheRegion, diagnostics, context);
		if (result || diagnostics != null) result &= validateCacheRegion_DiskExpiryThreadIntervalSeconds(cacheRegion, diagnostics, context);
		if (result || diagnostics != null) result &= validateCacheRegion_MaxElementsOnDisk(cacheRegion, diagnostics, context);
		return result;
	}

	/**
	 * Validates the Name constraint of '<em>Cache Region</em>'.
	 * name
	 * <!-- begin-model-doc -->
	 * The name of a cache region must be unique among the local cache regions.
	 * <!-- end-model-doc -->
	 */
	public boolean validateCacheRegion_Name(final CacheRegion cacheRegion, 
			   								final DiagnosticChain diagnostics, 
			   								final Map<Object, Object> context) {
		String name = cacheRegion.getName();
		
		if (name == null || name.trim().length() == 0) return true;

		NamespaceContext nc = getNamespaceContext(context);
        Collection<CacheRegion> localCacheRegions = nc.getLocalCacheRegions();

        int count = 0;
        
        for (CacheRegion t : localCacheRegions) {
        	if (!name.equals(t.getName())) continue;

        	count++;

        	if (count > 1) {
        		break;
        	}
        }
        
        if (count > 1) {
            if (diagnostics != null) {
                diagnostics.add
                        (new ModelerDiagnostic
                                (Diagnostic.ERROR,
                                 MessageFormat.format("Duplicate cache region ''{0}''.", name),
                                 new ValidationData(cacheRegion, CommonPackage.Literals.NAMED_ELEMENT__NAME)));
            }

            return false;
        }

        return true;
	}

	/**
	 * Validates the MaxElementsInMemory constraint of '<em>Cache Region</em>'.
	 * maxElementsInMemory
	 * <!-- begin-model-doc -->
	 * Maximum number of cached objects held in memory.
	 * <!-- end-model-doc -->
	 */
	public boolean validateCacheRegion_MaxElementsInMemory(CacheRegion cacheRegion, 
			   									   		   DiagnosticChain diagnostics, 
			   									   		   Map<Object, Object> context) {
		return validateInt
				(cacheRegion, 
				 DatatypesPackage.Literals.CACHE_REGION__MAX_ELEMENTS_IN_MEMORY, 
				 "Max elements in memory",
				 diagnostics);
	}


	/**
	 * Validates the TimeToIdleSeconds constraint of '<em>Cache Region</em>'.
	 * timeToIdleSeconds
	 * <!-- begin-model-doc -->
	 * The number of seconds that the cached object can be idle before it is evicted.
	 * No restriction in case of eternal caches.
	 * <!-- end-model-doc -->
	 */
	public boolean validateCacheRegion_TimeToIdleSeconds(CacheRegion cacheRegion, 
			   									   		   DiagnosticChain diagnostics, 
			   									   		   Map<Object, Object> context) {
		if (cacheRegion.isEternal()) return true;

		return validateInt
				(cacheRegion, 
				 DatatypesPackage.Literals.CACHE_REGION__TIME_TO_IDLE_SECONDS, 
				 "Time to idle",
				 diagnostics);
	}

	/**
	 * Validates the TimeToLiveSeconds constraint of '<em>Cache Region</em>'.
	 * timeToLiveSeconds
	 * <!-- begin-model-doc -->
	 * The number of seconds that the cached object can be alive before it is evicted.
	 * No restriction in case of eternal caches.
	 * <!-- end-model-doc -->
	 */
	public boolean validateCacheRegion_TimeToLiveSeconds(CacheRegion cacheRegion, 
			   									   		   DiagnosticChain diagnostics, 
			   									   		   Map<Object, Object> context) {
		if (cacheRegion.isEternal()) return true;

		return validateInt
				(cacheRegion, 
				 DatatypesPackage.Literals.CACHE_REGION__TIME_TO_LIVE_SECONDS, 
				 "Time to live",
				 diagnostics);
	}

	/**
	 * Validates the DiskExpiryThreadIntervalSeconds constraint of '<em>Cache Region</em>'.
	 * diskExpiryThreadIntervalSeconds
	 * <!-- begin-model-doc -->
	 * The number of seconds between runs of the disk expiry thread.
	 * No restriction in case the overflow to disk is off.
	 * <!-- end-model-doc -->
	 */
	public boolean validateCacheRegion_DiskExpiryThreadIntervalSeconds(CacheRegion cacheRegion, 
			   									   		   		       DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!cacheRegion.isOverflowToDisk()) return true;

		return validateInt
				(cacheRegion, 
				 DatatypesPackage.Literals.CACHE_REGION__DISK_EXPIRY_THREAD_INTERVAL_SECONDS, 
				 "Disk expiry thread interval",
				 diagnostics);
	}

	/**
	 * Validates the MaxElementsOnDisk constraint of '<em>Cache Region</em>'.
	 * maxElementsOnDisk
	 * <!-- begin-model-doc -->
	 * The maximum number of cached objects to maintain in the disk cache.
	 * No restriction in case the overflow to disk is off.
	 * <!-- end-model-doc -->
	 */
	public boolean validateCacheRegion_MaxElementsOnDisk(CacheRegion cacheRegion, 
			   									   		 DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!cacheRegion.isOverflowToDisk()) return true;

		return validateInt
				(cacheRegion, 
				 DatatypesPackage.Literals.CACHE_REGION__MAX_ELEMENTS_ON_DISK, 
				 "Max elements on disk",
				 diagnostics);
	}

	private boolean validateInt(CacheRegion cacheRegion, 
			   					EStructuralFeature feature, 
			   					String field,
			   					DiagnosticChain diagnostics) {
		String string = (String) cacheRegion.eGet(feature);
		
		try {
			int num = Integer.parseInt(string);
			
			if (num >= 0) return true; 
			
			if (diagnostics != null) {
				diagnostics.add
					(new ModelerDiagnostic
						(Diagnostic.ERROR, 
						 "'" + field + "' must not be a negative number.",
						 new ValidationData(cacheRegion, feature))); 
			}
			
			return false;
		} catch (NumberFormatException e) {
			// report and return 'false'
		}
			
		if (diagnostics != null) {
			diagnostics.add
				(new ModelerDiagnostic
					(Diagnostic.ERROR, 
					 MessageFormat.format("''{0}'' is not a valid number.", string),
					 new ValidationData(cacheRegion, feature))); 
		}
		
		return false;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Validates the constraints of a '<em>Cache Regions</em>'.
	 * <!-- end-user-doc -->
	 * @param cacheRegions the object to validate
	 * @param diagnostics the chain of diagnostics to which problems are to be appended.
	 * @param context the cache of context-specific information.
	 * @generated
	 */
	public boolean validateCacheRegions(CacheRegions cacheRegions, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(cacheRegions, diagnostics, context);
	}

	/**
	 * <!-- begin-user-doc -->
	 * Validates the constraints of a '<em>Go Enum Constant</em>'.
	 * <!-- end-user-doc -->
	 * @param goEnumConstant the object to validate
	 * @param diagnostics the chain of diagnostics to which problems are to be appended.
	 * @param context the cache of context-specific information.
	 * @generated
	 */
	public boolean validateGoEnumConstant(GoEnumConstant goEnumConstant, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(goEnumConstant, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(goEnumConstant, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(goEnumConstant, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(goEnumConstant, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(goEnumConstant, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(goEnumConstant, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(goEnumConstant, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(goEnumConstant, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(goEnumConstant, diagnostics, context);
		if (result || diagnostics != null) result &= validateGoEnumConstant_Name(goEnumConstant, diagnostics, context);
		return result;
	}

	/**
	 * Validates the Name constraint of '<em>Go Enum Constant</em>'.
	 * name
	 * <!-- begin-model-doc -->
	 * The name must be unique among the enabled constants of the enumeration.
	 * <!-- end-model-doc -->
	 */
	public boolean validateGoEnumConstant_Name(final GoEnumConstant con,
											   final DiagnosticChain diagnostics, 
											   final Map<Object, Object> context) {
		String name = con.getName();
		
		if (name == null || name.trim().length() == 0) return true;

		GoEnumType type = (GoEnumType) con.eContainer();

        int count = 0;
        
        for (GoEnumConstant c : type.getEnabledConstants()) {
        	if (!name.equals(c.getName())) continue;
        	
        	count++;
        	
        	if (count > 1) {
        		break;
        	}
        }
        
        if (count > 1) {
            if (diagnostics != null) {
                diagnostics.add
                        (new ModelerDiagnostic
                                (Diagnostic.ERROR,
                                 MessageFormat.format("Duplicate enumeration literal ''{0}''.", name),
                                 new ValidationData(con, 
                                			 	    DatatypesPackage.Literals.GO_ENUM_CONSTANT__NAME)));
            }
            return false;
        }

        return true;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Validates the constraints of a '<em>Go Enum Type</em>'.
	 * <!-- end-user-doc -->
	 * @param goEnumType the object to validate
	 * @param diagnostics the chain of diagnostics to which problems are to be appended.
	 * @param context the cache of context-specific information.
	 * @generated
	 */
	public boolean validateGoEnumType(GoEnumType goEnumType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(goEnumType, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(goEnumType, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(goEnumType, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(goEnumType, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(goEnumType, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(goEnumType, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(goEnumType, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(goEnumType, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(goEnumType, diagnostics, context);
		if (result || diagnostics != null) result &= commonValidator.validateMetadataAware_UniqueMetadataName(goEnumType, diagnostics, context);
		if (result || diagnostics != null) result &= commonValidator.validateNamedElement_IdentifierLikeName(goEnumType, diagnostics, context);
		if (result || diagnostics != null) result &= validateGoEnumType_UniqueName(goEnumType, diagnostics, context);
		return result;
	}

	/**
	 * Validates the UniqueName constraint of '<em>Go Enum Type</em>'.
	 * name
	 */
	public boolean validateGoEnumType_UniqueName(GoEnumType enumType,
											   	 DiagnosticChain diagnostics, 
											   	 Map<Object, Object> context) {
        return validateDataTypeUniqueName
        		(enumType.getName(), diagnostics, context,
        		 new ValidationData(enumType, CommonPackage.Literals.NAMED_ELEMENT__NAME));
	}

	/**
	 * <!-- begin-user-doc -->
	 * Validates the constraints of a '<em>Go Xml Mapping</em>'.
	 * <!-- end-user-doc -->
	 * @param goXmlMapping the object to validate
	 * @param diagnostics the chain of diagnostics to which problems are to be appended.
	 * @param context the cache of context-specific information.
	 * @generated
	 */
	public boolean validateGoXmlMapping(GoXmlMapping goXmlMapping, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(goXmlMapping, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(goXmlMapping, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(goXmlMapping, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(goXmlMapping, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(goXmlMapping, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(goXmlMapping, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(goXmlMapping, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(goXmlMapping, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(goXmlMapping, diagnostics, context);
		if (result || diagnostics != null) result &= validateGoXmlMapping_XmlXsdType(goXmlMapping, diagnostics, context);
		if (result || diagnostics != null) result &= validateGoXmlMapping_XmlNodeName(goXmlMapping, diagnostics, context);
		if (result || diagnostics != null) result &= validateGoXmlMapping_XmlNamespace(goXmlMapping, diagnostics, context);
		return result;
	}

	/**
	 * Validates the XmlXsdType constraint of '<em>Go Xml Mapping</em>'.
	 * xmlXsdType
	 * <!-- begin-model-doc -->
	 * XML XSD type of the data type.
	 * <!-- end-model-doc -->
	 */
	public boolean validateGoXmlMapping_XmlXsdType(GoXmlMapping mapping, 
												   DiagnosticChain diagnostics, 
												   Map<Object, Object> context) {
		if (!mapping.isMappingUsed()) { return true;}
		
		String xsdType = mapping.getXmlXsdType();
		
		if (xsdType != null && xsdType.trim().length() == 0) {
			if (diagnostics != null) {
				diagnostics.add
					(new ModelerDiagnostic
							(Diagnostic.ERROR, 
							 "XSD type is not specified", 
							 new ValidationData(mapping, DatatypesPackage.Literals.GO_XML_MAPPING__XML_XSD_TYPE)));
			}
				
			return false;
		}

		return true;
	}

	/**
	 * Validates the XmlNodeName constraint of '<em>Go Xml Mapping</em>'.
	 * xmlNodeName
	 * <!-- begin-model-doc -->
	 * XML node name of the data type.
	 * <!-- end-model-doc -->
	 */
	public boolean validateGoXmlMapping_XmlNodeName(GoXmlMapping mapping, 
												   DiagnosticChain diagnostics, 
												   Map<Object, Object> context) {
		if (!mapping.isMappingUsed()) { return true;}
		
		String name = mapping.getXmlNodeName();
		
		if (name == null) return true;

		if (name.trim().length() == 0) {
			if (diagnostics != null) {
				diagnostics.add
					(new ModelerDiagnostic
							(Diagnostic.ERROR, 
							 "XML node name is not specified", 
							 new ValidationData(mapping, DatatypesPackage.Literals.GO_XML_MAPPING__XML_NODE_NAME)));
			}
				
			return false;
		}
		
		if (!XmlHelper.isXmlName(name)) {
			if (diagnostics != null) {
				diagnostics.add
					(new ModelerDiagnostic
							(Diagnostic.ERROR, 
							 "XML node name is not valid", 
							 new ValidationData(mapping, DatatypesPackage.Literals.GO_XML_MAPPING__XML_NODE_NAME)));
			}
				
			return false;
		}

		return true;
	}

	/**
	 * Validates the XmlNamespace constraint of '<em>Go Xml Mapping</em>'.
	 * xmlNamespace
	 */
	public boolean validateGoXmlMapping_XmlNamespace(GoXmlMapping mapping,
			DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		
		// the namespace is not checked
		
		return true;
	}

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
