/*
 * Chooses a Hibernate dialect from the JDBC database product name. The six recognised products get
 * the LSPS dialect subclasses, and any other product falls back to Hibernate's
 * StandardDialectResolver. Connection failures while reading metadata are rethrown; other SQL
 * errors and any other throwable are logged and answered with null.
 */
package com.dratania.lsps.common.hibernate;

import java.sql.DatabaseMetaData;
import java.sql.SQLException;

import org.hibernate.JDBCException;
import org.hibernate.dialect.Dialect;
import org.hibernate.dialect.resolver.BasicSQLExceptionConverter;
import org.hibernate.exception.JDBCConnectionException;
import org.hibernate.internal.CoreMessageLogger;
import org.hibernate.service.jdbc.dialect.internal.StandardDialectResolver;
import org.hibernate.service.jdbc.dialect.spi.DialectResolver;
import org.jboss.logging.Logger;

/**
 * Resolves the LSPS specific dialects and falls back to the standard resolver
 * for other databases.
 */
public class LSPSDialectResolver implements DialectResolver {

	private static final long serialVersionUID = 1L;

	private static final CoreMessageLogger LOG = Logger.getMessageLogger(CoreMessageLogger.class, LSPSDialectResolver.class.getName());

	/**
	 * Final, so subclasses change the mapping only through resolveDialectInternal and keep the
	 * fallback and error handling.
	 */
	@Override
	public final Dialect resolveDialect(DatabaseMetaData metaData) {
		try {
			Dialect d = resolveDialectInternal(metaData);
			if (d == null) {
				d = new StandardDialectResolver().resolveDialect(metaData);
			}
			return d;
		} catch (SQLException sqlException) {
			JDBCException jdbcException = BasicSQLExceptionConverter.INSTANCE.convert(sqlException);
			// The SQLException is converted only to classify it: a JDBCConnectionException is
			// thrown on, and any other kind is logged with its message.
			if (jdbcException instanceof JDBCConnectionException) {
				// connection problems are rethrown
				throw jdbcException;
			}
			LOG.warnf("%s : %s", BasicSQLExceptionConverter.MSG, sqlException.getMessage());
			// the metadata cannot be used
			return null;
		} catch (Throwable t) {
			LOG.warnf(t.getMessage());
			// the metadata cannot be used
			return null;
		}
	}

	protected Dialect resolveDialectInternal(DatabaseMetaData metaData) throws SQLException {
		String databaseName = metaData.getDatabaseProductName();
		if ("Oracle".equals(databaseName)) {
			return new LSPSOracleDialect();
		}
		else if ("DB2 UDB for AS/400".equals(databaseName)) {
			return new LSPSDB2400Dialect();
		}
		else if (databaseName.startsWith("DB2/")) {
			return new LSPSDB2Dialect();
		}
		else if ("MySQL".equals(databaseName)) {
			return new LSPSMySQLDialect();
		}
		else if ("H2".equals(databaseName)) {
			return new LSPSH2Dialect();
		}
		else if ("PostgreSQL".equals(databaseName)) {
			return new LSPSPostgreSQLDialect();
		}
		// A null result makes resolveDialect fall back to the standard resolver.
		return null;
	}
}
