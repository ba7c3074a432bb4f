package com.dratania.lsps.common.hibernate;

import java.sql.Types;

import org.hibernate.dialect.DB2400Dialect;

/**
 * DB2/400 dialect to map binary column types to blobs.
 */
public class LSPSDB2400Dialect extends DB2400Dialect {
 

	public LSPSDB2400Dialect() {
		super();
		// The length placeholder is kept, so BINARY and VARBINARY columns become sized blobs.
		registerColumnType(Types.BINARY, "blob($l)");
		registerColumnType(Types.VARBINARY, "blob($l)");
	}
 

}
