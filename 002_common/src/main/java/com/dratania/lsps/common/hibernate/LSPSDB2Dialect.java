package com.dratania.lsps.common.hibernate;

import java.sql.Types;

import org.hibernate.dialect.DB2Dialect;

/**
 * DB2 dialect to map binary column types to blobs.
 */
public class LSPSDB2Dialect extends DB2Dialect {
 

	public LSPSDB2Dialect() {
		super();
		// The length placeholder is kept, so binary columns become sized blobs.
		registerColumnType(Types.BINARY, "blob($l)");
		registerColumnType(Types.VARBINARY, "blob($l)");
	}
 

}
