package com.dratania.lsps.modeler.datatypes.util;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.type.QID;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.modeler.common.CommonPackage;
import com.dratania.lsps.modeler.common.NamedElement;
import com.dratania.lsps.modeler.common.util.CommonValidator;
import com.dratania.lsps.modeler.datatypes.AbstractQueryDefinition;
import com.dratania.lsps.modeler.datatypes.AssocEndMultiplicity;
import com.dratania.lsps.modeler.datatypes.AssocEndProperties;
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
import com.dratania.lsps.modeler.module.ElementReference;
import com.dratania.lsps.modeler.module.ModuleNamespaceContext;
import com.dratania.lsps.modeler.module.NamespaceContext;
import com.dratania.lsps.modeler.module.RecordTypeHierarchy;
import com.dratania.lsps.modeler.util.ModelUtil;
import com.dratania.lsps.modeler.util.ModelerDiagnostic;
import com.dratania.lsps.modeler.util.TypeValidator;
import com.dratania.lsps.modeler.util.ValidationData;
import com.dratania.lsps.modeler.util.ValidatorContextProvider;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.EObjectValidator;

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

}
