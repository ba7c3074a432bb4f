/*
 * Checks the database against the mapped tables of a shared record configuration without changing
 * anything: execute borrows a connection, builds Hibernate's database metadata from it, and
 * validate compares each physical table and its columns, then each identifier generator's key,
 * with that metadata. Every mismatch and every failure goes into the operation's exceptions
 * instead of being thrown, so one run reports all the problems it finds.
 */
package com.dratania.lsps.engine.sharedrecord.ddl;

import com.dratania.lsps.model.sharedrecord.SharedRecordConfiguration;

import java.sql.SQLException;
import java.util.Iterator;

import org.hibernate.HibernateException;
import org.hibernate.cfg.Environment;
import org.hibernate.engine.spi.Mapping;
import org.hibernate.id.PersistentIdentifierGenerator;
import org.hibernate.mapping.Column;
import org.hibernate.mapping.Table;
import org.hibernate.tool.hbm2ddl.ColumnMetadata;
import org.hibernate.tool.hbm2ddl.DatabaseMetadata;
import org.hibernate.tool.hbm2ddl.TableMetadata;

/**
 * Operation checking the schema of the tables of a shared record configuration against the mappings:
 * each missing table, missing column, column of an incompatible type and missing sequence is recorded
 * as an exception of the operation.
 */
public class SchemaValidation extends SchemaOperation {

    public SchemaValidation(final SharedRecordConfiguration cfg) throws HibernateException {
        super(cfg);
    }

    @Override
    public void execute() {
        try {
            // False leaves the connection's auto-commit mode alone, since validation only reads
            // metadata.
            connectionHelper.prepare(false);
            try {
                validate(new DatabaseMetadata(connectionHelper.getConnection(), dialect, configuration));
            } finally {
                // The release sits in a finally block so the connection is returned even when
                // reading the metadata or validating fails.
                connectionHelper.release();
            }
        } catch (final SQLException | HibernateException e) {
            // An SQLException from prepare or release, or a HibernateException from reading the
            // metadata, is recorded like a validation error, so execute itself never throws these.
            exceptions.add(e);
        }
    }

    private void validate(final DatabaseMetadata databaseMetadata) {
        final String defaultCatalog = configuration.getProperty(Environment.DEFAULT_CATALOG);
        final String defaultSchema = configuration.getProperty(Environment.DEFAULT_SCHEMA);
        final Mapping mapping = configuration.buildMapping();
        // Only the tables this shared record operation covers are checked, and tables that are not
        // physical have nothing in the database to compare.
        for (final Table table : getTablesAndFksToUpdate().keySet()) {
            if (!table.isPhysicalTable()) {
                continue;
            }
            // The table is looked up with the configured default catalog and schema, the same way
            // SchemaUpdate finds it, so both operations agree on which table they examine.
            final TableMetadata tableInfo =
                    SchemaUpdate.getTableMetadata(databaseMetadata, table, defaultCatalog, defaultSchema);
            if (tableInfo == null) {
                exceptions.add(new HibernateException("Missing table: " + table.getName()));
                // The columns of a missing table are not reported one by one; the missing table is
                // its only error.
                continue;
            }
            final Iterator<Column> columns = table.getColumnIterator();
            while (columns.hasNext()) {
                final Column column = columns.next();
                final ColumnMetadata columnInfo = tableInfo.getColumnMetadata(column.getName());
                if (columnInfo == null) {
                    exceptions.add(new HibernateException(
                            "Missing column: " + column.getName() + " in " + table.getName()));
                } else if (!compatibleTypes(column.getSqlTypeCode(mapping), columnInfo.getTypeCode())) {
                    exceptions.add(new HibernateException("Wrong column type in " + table.getName() + " for column "
                            + column.getName() + ". Found: " + columnInfo.getTypeName().toLowerCase()
                            + ", expected: " + column.getSqlType(dialect, mapping)));
                }
            }
        }
        final Iterator<PersistentIdentifierGenerator> generators = iterateGenerators();
        while (generators.hasNext()) {
            final Object key = generators.next().generatorKey();
            // A generator key passes if it exists either as a sequence or as a table, since some
            // generators keep their counter in a table.
            if (!databaseMetadata.isSequence(key) && !databaseMetadata.isTable(key)) {
                exceptions.add(new HibernateException("Missing sequence or table: " + key));
            }
        }
    }
}
