/*
 * Collects the enabled shared record types of every data type model by name and then maps each
 * one. A shared supertype is mapped first through recursion, so the generated map holds supertypes
 * before their subtypes. The three maps are shared by execute and the helpers and are cleared at
 * the start of each run. generated also memoizes, so a record reached both directly and as a
 * supertype is mapped once. Mapping a record also rewrites its language record type's field list
 * with association fields.
 */
package com.dratania.lsps.generation.sharedrecord;

import com.dratania.lsps.generation.AbstractGenerationOperation;
import com.dratania.lsps.generation.GenerationException;
import com.dratania.lsps.generation.GeneratorUtils;
import com.dratania.lsps.lang.type.CollectionType;
import com.dratania.lsps.lang.type.RecordAssociation;
import com.dratania.lsps.lang.type.RecordField;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.model.sharedrecord.SharedRecordAssociation;
import com.dratania.lsps.model.sharedrecord.SharedRecordColumn;
import com.dratania.lsps.model.sharedrecord.SharedRecordField;
import com.dratania.lsps.model.sharedrecord.SharedRecordForeignKeyColumn;
import com.dratania.lsps.model.sharedrecord.SharedRecordIndex;
import com.dratania.lsps.model.sharedrecord.SharedRecordIndexColumn;
import com.dratania.lsps.model.sharedrecord.SharedRecordInheritanceType;
import com.dratania.lsps.model.sharedrecord.SharedRecordType;
import com.dratania.lsps.model.sharedrecord.SharedRecordTypes;
import com.dratania.lsps.modeler.datatypes.AssocEndMultiplicity;
import com.dratania.lsps.modeler.datatypes.AssocEndProperties;
import com.dratania.lsps.modeler.datatypes.AssocMultiplicity;
import com.dratania.lsps.modeler.datatypes.DbFieldMapping;
import com.dratania.lsps.modeler.datatypes.DbIndex;
import com.dratania.lsps.modeler.datatypes.DbIndexColumn;
import com.dratania.lsps.modeler.datatypes.GoField;
import com.dratania.lsps.modeler.datatypes.GoRecordType;
import com.dratania.lsps.modeler.datatypes.ForeignKey;
import com.dratania.lsps.modeler.datatypes.GoUserDefinedTypes;
import com.dratania.lsps.modeler.datatypes.InheritanceMappingType;
import com.dratania.lsps.modeler.datatypes.RecAssociation;
import com.dratania.lsps.modeler.module.ModuleNamespaceContext;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps the shared record types of the module to database tables: each field to its column, the
 * indexes, the inheritance strategy and the audit settings, in the data source of its data type
 * model. The result, supertypes before subtypes, is added to the model as {@link SharedRecordTypes}
 * and grouped by data source by {@link SharedRecordConfigurationGeneration}, with the associations
 * of each shared record.
 */
public class SharedRecordTypesGeneration extends AbstractGenerationOperation {

	/**
	 * Insertion order here is the output order. A supertype is put in before the subtype that
	 * triggered it.
	 */
	private final Map<GoRecordType, SharedRecordType> generated = new LinkedHashMap<GoRecordType, SharedRecordType>();
	/**
	 * Keyed by name so that a language supertype can be matched to its modeler record. A later
	 * record with the same name replaces an earlier one here.
	 */
	private final Map<String, GoRecordType> recordsByName = new LinkedHashMap<String, GoRecordType>();
	/**
	 * Holds the data source of each record, taken from the data type model that declares it.
	 */
	private final Map<GoRecordType, String> jndiNames = new LinkedHashMap<GoRecordType, String>();

	@Override
	public void execute() throws GenerationException {
		// Cleared so that a reused instance carries nothing from an earlier run.
		generated.clear();
		recordsByName.clear();
		jndiNames.clear();
		for (GoUserDefinedTypes types : getModels(ModuleNamespaceContext.EXT_DATATYPES, GoUserDefinedTypes.class)) {
			for (GoRecordType record : types.getEnabledTypes()) {
				if (record.isShared()) {
					recordsByName.put(record.getName(), record);
					jndiNames.put(record, types.getDbJndiName());
				}
			}
		}
		for (GoRecordType record : recordsByName.values()) {
			generate(record);
		}
		// With no shared records, no module is added at all.
		if (!generated.isEmpty()) {
			result.addModule(new SharedRecordTypes(new ArrayList<SharedRecordType>(generated.values())));
		}
	}

	private SharedRecordType generate(GoRecordType record) throws GenerationException {
		// A record already mapped, for example as the supertype of an earlier record, is returned
		// as it is.
		SharedRecordType type = generated.get(record);
		if (type != null) {
			return type;
		}
		// The language module must already contain a record type of this name; the cast assumes it
		// is a record.
		RecordType recordType = (RecordType) result.getLangModule().getTypeForName(record.getName());
		Type supertype = recordType.getSupertype();
		// Only a supertype that is itself a shared record of this module is generated first. Any
		// other record supertype is still passed to the type below but is not mapped here.
		if (supertype instanceof RecordType && recordsByName.containsKey(((RecordType) supertype).getName())) {
			// the supertype's mapping must exist before its subtypes are mapped
			generate(recordsByName.get(((RecordType) supertype).getName()));
		}
		String jndi = jndiNames.get(record);
		String tableName = record.getRealTableName();
		List<SharedRecordField> fields = new ArrayList<SharedRecordField>();
		for (GoField field : record.getEnabledFields()) {
			// getField may return null for a field whose type did not resolve; createField rejects
			// that case.
			fields.add(createField(record, recordType.getField(field.getName()), field, jndi, tableName));
		}
		// Associations may append columns to fields, so they are built before the type is created
		// from the list.
		List<SharedRecordAssociation> associations = createAssociations(record, recordType, jndi, tableName, fields);
		// The third argument is true when the language type names no entity Java class. The batch
		// size defaults to -1 when empty. Any inheritance mapping other than table per hierarchy
		// becomes table per subclass.
		type = new SharedRecordType(recordType, supertype instanceof RecordType ? (RecordType) supertype : null,
				recordType.getEntityJavaClassName() == null,
				tableName, jndi, toInteger(record.getBatchSize(), -1), fields, associations, createIndexes(record.getIndexes()),
				record.isUpdateSchema(), record.getCacheRegion(), MapSharedRecordNameEncoder.INSTANCE,
				record.getInheritanceMappingType() == InheritanceMappingType.TABLE_PER_HIERARCHY
						? SharedRecordInheritanceType.TABLE_PER_HIERARCHY : SharedRecordInheritanceType.TABLE_PER_SUBCLASS,
				record.getTypeDiscriminatorColumnName(), record.getName(), record.getRealInheritanceFkName(),
				record.isAudited(), record.getAuditTableName(), false, record.isAuditRevisionEntity(),
				record.getAuditRevisionListenerClass(), record.isAuditModifiedEntityName());
		generated.put(record, type);
		return type;
	}

	/**
	 * Keeps each index's real name, uniqueness and column names in declared order. No indexes give
	 * an empty list.
	 */
	private static List<SharedRecordIndex> createIndexes(List<DbIndex> dbIndexes) {
		List<SharedRecordIndex> indexes = new ArrayList<SharedRecordIndex>();
		for (DbIndex index : dbIndexes) {
			List<SharedRecordIndexColumn> columns = new ArrayList<SharedRecordIndexColumn>();
			for (DbIndexColumn column : index.getColumns()) {
				columns.add(new SharedRecordIndexColumn(column.getName()));
			}
			indexes.add(new SharedRecordIndex(index.getRealName(), index.isUnique(), columns));
		}
		return indexes;
	}

	/**
	 * Maps the association ends that the record navigates to. An association between two shared
	 * records becomes a record association of the language type (both of its ends do, so that each
	 * finds the other) mapped to foreign keys, or to a join table for a many-to-many association; the
	 * end of an association with a record that is not shared is stored in a column of the record's
	 * table, which is added to the fields.
	 */
	private List<SharedRecordAssociation> createAssociations(GoRecordType record, RecordType recordType, String jndi,
			String tableName, List<SharedRecordField> fields) throws GenerationException {
		// Collects the far end of each enabled association; the name of that end is the field this
		// record uses to reach the other record.
		List<AssocEndProperties> ends = new ArrayList<AssocEndProperties>();
		for (RecAssociation association : record.getEnabledSourceAssociations()) {
			ends.add(association.getTargetEndProperties());
		}
		for (RecAssociation association : record.getEnabledTargetAssociations()) {
			ends.add(association.getSourceEndProperties());
		}
		// A copy of the local fields, so that entries can be replaced by associations and written
		// back in order at the end.
		Map<String, RecordField> localFields = new LinkedHashMap<String, RecordField>(recordType.getLocalFields());
		List<SharedRecordAssociation> associations = new ArrayList<SharedRecordAssociation>();
		for (AssocEndProperties end : ends) {
			RecordField field = localFields.get(end.getName());
			// Ends without a matching local field, and ends that cannot be navigated, are skipped.
			if (field == null || !end.isNavigable()) {
				continue;
			}
			RecAssociation association = end.getAssociation();
			AssocEndProperties own = end.getOpposite();
			if (!context.isSharedRecordAssociation(association)) {
				// The end becomes a plain column of this table. It is not a key, version or
				// generated field, and its column is nullable and not unique, with the blob length
				// as its length.
				fields.add(new SharedRecordField(field, false, false, false, end.isExcludedFromOptimisticLock(),
						new SharedRecordColumn(end.getRealColumnName(), false, false, toInteger(end.getBlobLength(), null),
								null, null), jndi, tableName, null, MapSharedRecordNameEncoder.INSTANCE, end.isNotAudited(),
						null, false, false));
				continue;
			}
			Type fieldType = field.getType();
			// For a collection field the target is its item type; otherwise it is the field type
			// itself. Either must be a record type.
			RecordType targetType = (RecordType) (fieldType instanceof CollectionType
					? ((CollectionType) fieldType).getItemType() : fieldType);
			// The opposite end's name is given only when that end is navigable.
			RecordAssociation recordAssociation = new RecordAssociation(end.getName(), targetType,
					getMultiplicity(end), own.isNavigable() ? own.getName() : null, getMultiplicity(own), end.isComposition(),
					GeneratorUtils.getMetaData(end), field.isReadonly());
			recordAssociation.setData(end);
			// Replaces the plain field with the association under the same key, so its position is
			// kept.
			localFields.put(end.getName(), recordAssociation);
			GoRecordType target = context.getRecord(end.getRecElement());
			// In a many-to-many association navigable both ways, only the target end is inverse,
			// so exactly one side owns the join table. A one-way many-to-many association is never
			// inverse.
			boolean manyToMany = association.getMultiplicity() == AssocMultiplicity.MANY_TO_MANY;
			// the end whose record holds no foreign key leaves the association to the other end
			boolean inverse = manyToMany ? association.getTargetEndProperties() == end && own.isNavigable()
					: !own.isFkNeeded() && own.isNavigable();
			// The join table name is passed only for many-to-many associations, and foreign key
			// names only for ends that need one. Lazy loading is on unless lazy is explicitly
			// false, and the lazy batch size defaults to -1.
			associations.add(new SharedRecordAssociation(recordAssociation, end.isExcludedFromOptimisticLock(), inverse,
					jndi, tableName, target.getRealTableName(), end.isFkNeeded() ? end.getRealForeignKeyName() : null,
					own.isFkNeeded() ? own.getRealForeignKeyName() : null, createForeignKeyColumns(end, record, recordType),
					createForeignKeyColumns(own, target, targetType), manyToMany ? association.getRealTableName() : null,
					getIndexColumnName(end), getIndexColumnName(own), end.getSetOrderByColumnName(),
					own.getSetOrderByColumnName(), createIndexes(association.getIndexes()),
					!Boolean.FALSE.equals(end.getLazy()), toInteger(end.getLazyBatchSize(), -1), end.getCacheRegion(),
					MapSharedRecordNameEncoder.INSTANCE, MapSharedRecordNameEncoder.INSTANCE, association.isUpdateSchema(),
					end.isNotAudited()));
		}
		// Writes the fields back to the language record type, now with associations in place of
		// the matching plain fields.
		recordType.setFields(new ArrayList<RecordField>(localFields.values()));
		return associations;
	}

	private static RecordAssociation.Multiplicity getMultiplicity(AssocEndProperties end) {
		// Relies on the multiplicity literal name matching a RecordAssociation.Multiplicity
		// constant; valueOf throws IllegalArgumentException otherwise.
		return RecordAssociation.Multiplicity.valueOf(end.getMultiplicity().getName());
	}

	private static String getIndexColumnName(AssocEndProperties end) {
		// Only list ends have an index column; other ends give null.
		return end.getMultiplicity() == AssocEndMultiplicity.LIST ? end.getRealIndexColumnName() : null;
	}

	/**
	 * Foreign key columns of an end: columns of its record's table (or of the join table) that refer
	 * to the primary key of the record at the other end; none when the end needs no foreign key.
	 */
	private List<SharedRecordForeignKeyColumn> createForeignKeyColumns(AssocEndProperties end, GoRecordType referenced,
			RecordType referencedType) throws GenerationException {
		List<SharedRecordForeignKeyColumn> columns = new ArrayList<SharedRecordForeignKeyColumn>();
		if (!end.isFkNeeded()) {
			return columns;
		}
		// Each foreign key is matched by column name to a primary key column of the referenced
		// record. A foreign key that names no such column adds nothing.
		Map<DbFieldMapping, GoField> primaryKeys = context.getRecordTypeHierarchy(referenced).getPrimaryKeyMappings();
		for (ForeignKey foreignKey : end.getForeignKeys()) {
			for (Map.Entry<DbFieldMapping, GoField> primaryKey : primaryKeys.entrySet()) {
				if (primaryKey.getKey().getRealColumnName().equals(foreignKey.getPkName())) {
					GoField pkField = primaryKey.getValue();
					// Length, scale and precision come from the primary key field, so the foreign
					// key column gets the same size.
					columns.add(new SharedRecordForeignKeyColumn(referencedType.getField(pkField.getName()),
							foreignKey.getPkName(), foreignKey.getRealColumnName(), foreignKey.isNotNull(), false,
							toInteger(pkField.getLength(), null), toInteger(pkField.getScale(), null),
							toInteger(pkField.getPrecision(), null)));
				}
			}
		}
		return columns;
	}

	private SharedRecordField createField(GoRecordType record, RecordField recordField, GoField field, String jndi,
			String tableName) throws GenerationException {
		if (recordField == null) {
			throw new GenerationException("Field " + field.getName() + " of shared record " + record.getName()
					+ " has an invalid type");
		}
		// An empty length falls back to the blob length; a field with only a blob length of 1000
		// gets length 1000.
		Integer length = toInteger(field.getLength(), null);
		if (length == null) {
			length = toInteger(field.getBlobLength(), null);
		}
		// A primary key column is always not null, whatever the field's own flag says.
		SharedRecordColumn column = new SharedRecordColumn(field.getRealColumnName(), field.isNotNull() || field.isPrimaryKey(),
				field.isUnique(), length, toInteger(field.getScale(), null), toInteger(field.getPrecision(), null));
		boolean autogenerated = field.isPrimaryKey()
				&& (field.getAutogenerated() == null || field.getAutogenerated().booleanValue());
		return new SharedRecordField(recordField, field.isPrimaryKey(), field.isVersion(), autogenerated,
				field.isExcludedFromOptimisticLock(), column, jndi, tableName,
				autogenerated ? field.getRealAutoGeneratedSeqName() : null, MapSharedRecordNameEncoder.INSTANCE,
				field.isNotAudited(), null, field.isAuditRevisionTimestamp(), field.isAuditEntityName());
	}

	/**
	 * Empty text gives the default; other text must be an integer after trimming. For example, "
	 * 20 " gives 20 and "2.5" throws a GenerationException.
	 */
	private static Integer toInteger(String value, Integer defaultValue) throws GenerationException {
		if (GeneratorUtils.isEmpty(value)) {
			return defaultValue;
		}
		try {
			return Integer.valueOf(value.trim());
		} catch (NumberFormatException e) {
			throw new GenerationException("Invalid number " + value + " in shared record mapping", e);
		}
	}
}
