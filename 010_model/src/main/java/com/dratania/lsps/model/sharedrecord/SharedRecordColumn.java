package com.dratania.lsps.model.sharedrecord;

import static com.dratania.lsps.common.Assert.checkNotNull;

import com.dratania.lsps.lang.type.Field;
import com.dratania.lsps.lang.type.RecordField;

import java.io.Serializable;

/**
 * Holds information related to database column that is used in JDBC mapping.
 */
public class SharedRecordColumn implements Serializable {
	private static final long serialVersionUID = 1L;
	private final String columnName;
	private final boolean notNull;
	private final boolean unique;
	private final Integer length;
	private final Integer scale;
	private final Integer precision;
	private RecordField field;
	
	/**
	 * Construct the column with given name and given constrain information.
	 *
	 * @param columnName name of the column
	 */
	public SharedRecordColumn(String columnName, boolean notNull, boolean unique, Integer length, Integer scale, Integer precision) {
		super();
		this.columnName =  checkNotNull(columnName, "columnName");
		this.notNull = notNull;
		this.unique = unique;
		this.length = length;
		this.precision = precision;
		this.scale = scale;
	}

	/**
	 * Get name of column.
	 *
	 * @return name of column
	 */
	public String getColumnName() {
		return columnName;
	}
	
	public boolean isNullable() {
		return !notNull;
	}

	public boolean isUnique() {
		return unique;
	}

	public Integer getLength() {
		return length;
	}

	public Integer getScale() {
		return scale;
	}

	public Integer getPrecision() {
		return precision;
	}

	/**
	 * A column can be bound to a field only once; a second bind throws IllegalStateException.
	 */
	void setField(RecordField field) {
		if (this.field != null) {
			throw new IllegalStateException("Field already set");
		}
		this.field = field;
	}

	public Field getField() {
		return field;
	}

	@Override
	public String toString() {
		// This throws a NullPointerException if no field has been bound yet.
		return field.getName()+" ("+columnName+")";
	}
}
