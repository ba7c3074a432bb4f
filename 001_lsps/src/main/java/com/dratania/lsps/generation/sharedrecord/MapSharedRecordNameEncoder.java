package com.dratania.lsps.generation.sharedrecord;

import com.dratania.lsps.lang.type.Field;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.model.sharedrecord.SharedRecordNameEncoder;

import javax.persistence.Table;

/**
 * Names of the Hibernate entities of shared records: a shared record type is a dynamic-map entity
 * named after its data source and table, its fields are map keys named after their columns, and
 * a persistent Java class is named after its table the same way (or keeps its class name).
 */
public final class MapSharedRecordNameEncoder implements SharedRecordNameEncoder {

	public static final MapSharedRecordNameEncoder INSTANCE = new MapSharedRecordNameEncoder();

	private MapSharedRecordNameEncoder() {
	}

	/**
	 * A persistent class that names its table is the entity of that table: a shared record mapped to the table has the
	 * same entity name.
	 */
	@Override
	public String getEntityNameForClass(Class<?> clazz) {
		Table table = clazz.getAnnotation(Table.class);
		// Without the annotation the entity name is the fully qualified class name. With it, the
		// table name is encoded without a data source prefix, so @Table(name = "ORDER-ITEM") gives
		// ORDER_ITEM.
		return table == null ? clazz.getName() : encodeTableName(null, null, table.name());
	}

	@Override
	public String encodeTableName(RecordType recordType, String jndi, String recordName) {
		// With data source "jdbc/shop" and table "ORDER ITEM" the entity is jdbc_shop_ORDER_ITEM.
		return jndi == null ? encode(recordName) : encode(jndi) + "_" + encode(recordName);
	}

	@Override
	public String encodeColumnName(Field field, String jndi, String tableFullName, String propertyName) {
		return encode(propertyName);
	}

	/**
	 * Characters that may not stand in an entity or property name become underscores.
	 */
	private static String encode(String name) {
		// The result has exactly as many characters as the name, and different names can encode
		// alike: "a-b" and "a.b" both give a_b.
		StringBuilder sb = new StringBuilder(name.length());
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			// Only identifier-part characters are kept, so digits and '$' stay, even at the start
			// of the name.
			sb.append(Character.isJavaIdentifierPart(c) ? c : '_');
		}
		return sb.toString();
	}
}
