package com.dratania.lsps.common.hibernate;

import java.sql.Types;

import org.hibernate.dialect.H2Dialect;

/**
 * H2 dialect to map BIT columns to a numeric type.
 */
public class LSPSH2Dialect extends H2Dialect { 

	public LSPSH2Dialect() {
		super();

		// BIT columns are stored as smallint
		registerColumnType(Types.BIT, "smallint");
	}

}
