/*
 * Interface for the naming scheme of shared records: it maps a Java class to an entity name, and a
 * record type or field to a table or column name, given the JNDI name.
 */
package com.dratania.lsps.model.sharedrecord;

import com.dratania.lsps.lang.type.Field;
import com.dratania.lsps.lang.type.RecordType;

public interface SharedRecordNameEncoder {
	public abstract String getEntityNameForClass(Class<?> clazz);
	public abstract String encodeTableName(RecordType recordType, String jndi, String recordName);
	public abstract String encodeColumnName(Field field, String jndi, String tableFullName, String propertyName);
}
