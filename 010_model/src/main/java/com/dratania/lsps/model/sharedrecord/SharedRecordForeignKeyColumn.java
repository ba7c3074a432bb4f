package com.dratania.lsps.model.sharedrecord;

import static com.dratania.lsps.common.Assert.checkNotNull;

import com.dratania.lsps.lang.type.RecordField;

/**
 * Implementation of metadata for Foreign Key column.
 */
public class SharedRecordForeignKeyColumn extends SharedRecordColumn {
	private static final long serialVersionUID = 1L;

	private final String refColumnName;

	/**
	 * Construct new foreign key column bound to the given field.
	 *
	 * @param refColumnName name of referenced (referenced by foreign key) column
	 * @param columnName name of this FK column
	 */
	public SharedRecordForeignKeyColumn(RecordField field, String refColumnName, String columnName, boolean notNull,
			boolean unique, Integer length, Integer scale, Integer precision) {
		super(columnName, notNull, unique, length, scale, precision);
		// A foreign key column is bound to its field when it is built, so calling setField again
		// on it throws.
		setField(field);
		// The referenced column name is required; a null value fails at construction.
		this.refColumnName = checkNotNull(refColumnName, "refColumnName");
	}

	/**
	 * Obtain name of referenced column.
	 *
	 * @return name of referenced column
	 */
	public String getRefPkName() {
		return refColumnName;
	}
}
