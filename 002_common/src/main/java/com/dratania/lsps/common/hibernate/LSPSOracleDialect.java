package com.dratania.lsps.common.hibernate;

import java.sql.Types;

import org.hibernate.dialect.Oracle10gDialect;

/**
 * Oracle dialect to map bigint and binary column types to appropriate database types.
 */
public class LSPSOracleDialect extends Oracle10gDialect {
 

	public LSPSOracleDialect() {
		super();
		// BIGINT is stored as a numeric with the column precision and no decimals.
		registerColumnType(Types.BIGINT, "numeric($p,0)");
		registerColumnType(Types.BINARY, "blob");
		registerColumnType(Types.VARBINARY, "blob");
	}
 

}
