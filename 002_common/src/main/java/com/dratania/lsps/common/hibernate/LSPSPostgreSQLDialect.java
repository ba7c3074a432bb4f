package com.dratania.lsps.common.hibernate;

import java.sql.Types;

import org.hibernate.dialect.PostgreSQL82Dialect;
import org.hibernate.type.descriptor.sql.LongVarcharTypeDescriptor;
import org.hibernate.type.descriptor.sql.SqlTypeDescriptor;

/**
 * PostgreSQL dialect to store text LOBs as text, so that they are searched like other strings.
 */
public class LSPSPostgreSQLDialect extends PostgreSQL82Dialect {

	/**
	 * Every type code other than CLOB keeps the PostgreSQL82Dialect mapping.
	 */
	@Override
	public SqlTypeDescriptor getSqlTypeDescriptorOverride(int sqlCode) {
		// CLOB values go into their text column as strings instead of large object ids
		return sqlCode == Types.CLOB ? LongVarcharTypeDescriptor.INSTANCE : super.getSqlTypeDescriptorOverride(sqlCode);
	}

}
