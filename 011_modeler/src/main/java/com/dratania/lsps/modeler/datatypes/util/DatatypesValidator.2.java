package com.dratania.lsps.modeler.datatypes.util;

import com.dratania.lsps.lang.type.BooleanType;
import com.dratania.lsps.lang.type.DateType;
import com.dratania.lsps.lang.type.DecimalType;
import com.dratania.lsps.lang.type.EnumerationBaseType;
import com.dratania.lsps.lang.type.EnumerationType;
import com.dratania.lsps.lang.type.IntegerType;
import com.dratania.lsps.lang.type.RecordField;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.StringType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.modeler.datatypes.AssocEndProperties;
import com.dratania.lsps.modeler.datatypes.CacheRegion;
import com.dratania.lsps.modeler.datatypes.DatatypesPackage;
import com.dratania.lsps.modeler.datatypes.DbFieldMapping;
import com.dratania.lsps.modeler.datatypes.DbIndex;
import com.dratania.lsps.modeler.datatypes.DbIndexColumn;
import com.dratania.lsps.modeler.datatypes.GoField;
import com.dratania.lsps.modeler.datatypes.GoFieldXmlMapping;
import com.dratania.lsps.modeler.datatypes.GoRecordType;
import com.dratania.lsps.modeler.datatypes.GoUserDefinedTypes;
import com.dratania.lsps.modeler.datatypes.InheritanceMappingType;
import com.dratania.lsps.modeler.datatypes.RecField;
import com.dratania.lsps.modeler.module.ElementReference;
import com.dratania.lsps.modeler.module.NamespaceContext;
import com.dratania.lsps.modeler.module.RecordTypeHierarchy;
import com.dratania.lsps.modeler.util.AmbiguousNameException;
import com.dratania.lsps.modeler.util.ModelerDiagnostic;
import com.dratania.lsps.modeler.util.ValidationData;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EObjectValidator;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class DatatypesValidator extends EObjectValidator {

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
}
