package com.dratania.lsps.modeler.datatypes.util;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.type.DecimalType;
import com.dratania.lsps.lang.type.EnumerationBaseType;
import com.dratania.lsps.lang.type.EnumerationType;
import com.dratania.lsps.lang.type.IntegerType;
import com.dratania.lsps.lang.type.StringType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.modeler.datatypes.AssocEndMultiplicity;
import com.dratania.lsps.modeler.datatypes.AssocEndProperties;
import com.dratania.lsps.modeler.datatypes.AssocMultiplicity;
import com.dratania.lsps.modeler.datatypes.DatatypesPackage;
import com.dratania.lsps.modeler.datatypes.DbFieldMapping;
import com.dratania.lsps.modeler.datatypes.DbIndex;
import com.dratania.lsps.modeler.datatypes.DbIndexColumn;
import com.dratania.lsps.modeler.datatypes.ForeignKey;
import com.dratania.lsps.modeler.datatypes.GoField;
import com.dratania.lsps.modeler.datatypes.GoRecordType;
import com.dratania.lsps.modeler.datatypes.GoUserDefinedTypes;
import com.dratania.lsps.modeler.datatypes.RecElement;
import com.dratania.lsps.modeler.module.NamespaceContext;
import com.dratania.lsps.modeler.module.RecordTypeHierarchy;
import com.dratania.lsps.modeler.util.Helper;
import com.dratania.lsps.modeler.util.ModelUtil;
import com.dratania.lsps.modeler.util.ModelerDiagnostic;
import com.dratania.lsps.modeler.util.ValidationData;
import com.dratania.lsps.modeler.util.ValidationPreferences;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EObjectValidator;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class DatatypesValidator extends EObjectValidator {
	private static final String DB_SCHEMA_CACHE_KEY = DbSchemaCache.class.getName();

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

} //DatatypesValidator
