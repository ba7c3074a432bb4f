package com.dratania.lsps.generation.sharedrecord;

import com.dratania.lsps.generation.AbstractGenerationOperation;
import com.dratania.lsps.generation.GenerationException;
import com.dratania.lsps.lang.type.RecordField;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.model.sharedrecord.SharedRecordAssociation;
import com.dratania.lsps.model.sharedrecord.SharedRecordColumn;
import com.dratania.lsps.model.sharedrecord.SharedRecordField;
import com.dratania.lsps.model.sharedrecord.SharedRecordIndex;
import com.dratania.lsps.model.sharedrecord.SharedRecordIndexColumn;
import com.dratania.lsps.model.sharedrecord.SharedRecordInheritanceType;
import com.dratania.lsps.model.sharedrecord.SharedRecordType;
import com.dratania.lsps.model.sharedrecord.SharedRecordTypes;
import com.dratania.lsps.modeler.datatypes.DbIndex;
import com.dratania.lsps.modeler.datatypes.DbIndexColumn;
import com.dratania.lsps.modeler.datatypes.GoField;
import com.dratania.lsps.modeler.datatypes.GoRecordType;
import com.dratania.lsps.modeler.datatypes.GoUserDefinedTypes;
import com.dratania.lsps.modeler.datatypes.InheritanceMappingType;
import com.dratania.lsps.modeler.module.ModuleNamespaceContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps the shared record types of the module to database tables: each field to its column, the
 * indexes, the inheritance strategy and the audit settings, in the data source of its data type
 * model. The result, supertypes before subtypes, is added to the model as {@link SharedRecordTypes}
 * and grouped by data source by {@link SharedRecordConfigurationGeneration}. Relationships between
 * shared records are not mapped yet: a shared record with an association is refused.
 */
public class SharedRecordTypesGeneration extends AbstractGenerationOperation {

	private final Map<GoRecordType, SharedRecordType> generated = new LinkedHashMap<GoRecordType, SharedRecordType>();
	private final Map<String, GoRecordType> recordsByName = new LinkedHashMap<String, GoRecordType>();
	private final Map<GoRecordType, String> jndiNames = new LinkedHashMap<GoRecordType, String>();

	@Override
	public void execute() throws GenerationException {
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
		if (!generated.isEmpty()) {
			result.addModule(new SharedRecordTypes(new ArrayList<SharedRecordType>(generated.values())));
		}
	}

	private SharedRecordType generate(GoRecordType record) throws GenerationException {
		SharedRecordType type = generated.get(record);
		if (type != null) {
			return type;
		}
		if (!record.getEnabledSourceAssociations().isEmpty() || !record.getEnabledTargetAssociations().isEmpty()) {
			throw new GenerationException("Shared record " + record.getName() + " of module " + result.getModuleName()
					+ ": generation of shared record relationships is not available");
		}
		RecordType recordType = (RecordType) result.getLangModule().getTypeForName(record.getName());
		Type supertype = recordType.getSupertype();
		if (supertype instanceof RecordType && recordsByName.containsKey(((RecordType) supertype).getName())) {
			// the supertype's mapping must exist before its subtypes are mapped
			generate(recordsByName.get(((RecordType) supertype).getName()));
		}
		String jndi = jndiNames.get(record);
		String tableName = record.getRealTableName();
		List<SharedRecordField> fields = new ArrayList<SharedRecordField>();
		for (GoField field : record.getEnabledFields()) {
			fields.add(createField(record, recordType.getField(field.getName()), field, jndi, tableName));
		}
		List<SharedRecordIndex> indexes = new ArrayList<SharedRecordIndex>();
		for (DbIndex index : record.getIndexes()) {
			List<SharedRecordIndexColumn> columns = new ArrayList<SharedRecordIndexColumn>();
			for (DbIndexColumn column : index.getColumns()) {
				columns.add(new SharedRecordIndexColumn(column.getName()));
			}
			indexes.add(new SharedRecordIndex(index.getRealName(), index.isUnique(), columns));
		}
		type = new SharedRecordType(recordType, supertype instanceof RecordType ? (RecordType) supertype : null, false,
				tableName, jndi, toInteger(record.getBatchSize(), -1), fields, Collections.<SharedRecordAssociation>emptyList(),
				indexes, record.isUpdateSchema(), record.getCacheRegion(), MapSharedRecordNameEncoder.INSTANCE,
				record.getInheritanceMappingType() == InheritanceMappingType.TABLE_PER_HIERARCHY
						? SharedRecordInheritanceType.TABLE_PER_HIERARCHY : SharedRecordInheritanceType.TABLE_PER_SUBCLASS,
				record.getTypeDiscriminatorColumnName(), record.getName(), record.getRealInheritanceFkName(),
				record.isAudited(), record.getAuditTableName(), false, record.isAuditRevisionEntity(),
				record.getAuditRevisionListenerClass(), record.isAuditModifiedEntityName());
		generated.put(record, type);
		return type;
	}

	private SharedRecordField createField(GoRecordType record, RecordField recordField, GoField field, String jndi,
			String tableName) throws GenerationException {
		if (recordField == null) {
			throw new GenerationException("Field " + field.getName() + " of shared record " + record.getName()
					+ " has an invalid type");
		}
		Integer length = toInteger(field.getLength(), null);
		if (length == null) {
			length = toInteger(field.getBlobLength(), null);
		}
		SharedRecordColumn column = new SharedRecordColumn(field.getRealColumnName(), field.isNotNull() || field.isPrimaryKey(),
				field.isUnique(), length, toInteger(field.getScale(), null), toInteger(field.getPrecision(), null));
		boolean autogenerated = field.isPrimaryKey()
				&& (field.getAutogenerated() == null || field.getAutogenerated().booleanValue());
		return new SharedRecordField(recordField, field.isPrimaryKey(), field.isVersion(), autogenerated,
				field.isExcludedFromOptimisticLock(), column, jndi, tableName,
				autogenerated ? field.getRealAutoGeneratedSeqName() : null, MapSharedRecordNameEncoder.INSTANCE,
				field.isNotAudited(), null, field.isAuditRevisionTimestamp(), field.isAuditEntityName());
	}

	private static Integer toInteger(String value, Integer defaultValue) throws GenerationException {
		if (value == null || value.trim().isEmpty()) {
			return defaultValue;
		}
		try {
			return Integer.valueOf(value.trim());
		} catch (NumberFormatException e) {
			throw new GenerationException("Invalid number " + value + " in shared record mapping", e);
		}
	}
}
