/*
 * Produces, without running them, the DDL statements that bring the database in line with the
 * Hibernate tables of a shared record configuration, judged from the DatabaseMetadata it is given.
 * Two passes run over the tables from getTablesAndFksToUpdate: the first creates absent tables,
 * adds columns and changes column nullability, the second adds foreign keys and indexes, so in the
 * script each table's creation comes before any constraint on it. Absent sequences or generator
 * tables come last. Configuration, dialect and the table and generator lists come from
 * SchemaUpdatingOperation.
 */
package com.dratania.lsps.engine.sharedrecord.ddl;

import com.dratania.lsps.model.sharedrecord.SharedRecordConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.hibernate.HibernateException;
import org.hibernate.cfg.Environment;
import org.hibernate.engine.spi.Mapping;
import org.hibernate.id.PersistentIdentifierGenerator;
import org.hibernate.mapping.Column;
import org.hibernate.mapping.ForeignKey;
import org.hibernate.mapping.Index;
import org.hibernate.mapping.Table;
import org.hibernate.tool.hbm2ddl.ColumnMetadata;
import org.hibernate.tool.hbm2ddl.DatabaseMetadata;
import org.hibernate.tool.hbm2ddl.TableMetadata;

/**
 * Operation bringing the schema of the tables of a shared record configuration in line with the
 * mappings: missing tables are created, missing columns added, the nullability of existing columns
 * changed, and missing configured foreign keys, indexes and sequences created.
 */
public class SchemaUpdate extends SchemaUpdatingOperation {

    public SchemaUpdate(final SharedRecordConfiguration cfg) throws HibernateException {
        super(cfg);
    }

    @Override
    protected String[] generateScript(final DatabaseMetadata databaseMetadata) throws HibernateException {
        // Tables with no catalog or schema of their own fall back to these when their metadata is
        // looked up and their names are qualified.
        final String defaultCatalog = configuration.getProperty(Environment.DEFAULT_CATALOG);
        final String defaultSchema = configuration.getProperty(Environment.DEFAULT_SCHEMA);
        final Mapping mapping = configuration.buildMapping();
        final DialectExt dialectExt = DialectExt.get(dialect);
        final List<String> script = new ArrayList<>(50);
        final Map<Table, List<String>> tablesAndFksToUpdate = getTablesAndFksToUpdate();
        for (final Table table : tablesAndFksToUpdate.keySet()) {
            // Tables that are not physical get no DDL, here or in the second pass.
            if (!table.isPhysicalTable()) {
                continue;
            }
            final TableMetadata tableInfo = getTableMetadata(databaseMetadata, table, defaultCatalog, defaultSchema);
            // An absent table is created whole, and the column checks below are skipped because
            // there is nothing in the database to compare.
            if (tableInfo == null) {
                script.add(table.sqlCreateString(dialect, mapping, defaultCatalog, defaultSchema));
                continue;
            }
            // Hibernate's alter strings add the mapped columns that the table metadata lacks.
            final Iterator<String> alters = table.sqlAlterStrings(dialect, mapping, tableInfo, defaultCatalog, defaultSchema);
            while (alters.hasNext()) {
                script.add(alters.next());
            }
            final Iterator<Column> columns = table.getColumnIterator();
            while (columns.hasNext()) {
                final Column column = columns.next();
                final ColumnMetadata columnInfo = tableInfo.getColumnMetadata(column.getName());
                // Since && binds tighter than ||, this skips columns with no metadata (just added
                // above) and any column of the primary key.
                if (columnInfo == null || table.getPrimaryKey() != null && table.getPrimaryKey().containsColumn(column)) {
                    continue;
                }
                // JDBC reports nullability as YES, NO or an empty string when unknown; only NO
                // means not null, so "no" gives false while "" gives true.
                final boolean nullable = !"NO".equalsIgnoreCase(columnInfo.getNullable());
                // Example: the database column is NOT NULL and the mapped column is nullable, so
                // an alter table with the dialect's set-null clause is emitted.
                if (nullable != column.isNullable()) {
                    final String columnName = column.getQuotedName(dialect);
                    final String columnType = column.getSqlType(dialect, mapping);
                    // DialectExt builds the dialect-specific clause from both the quoted column
                    // name and its SQL type.
                    script.add("alter table " + table.getQualifiedName(dialect, defaultCatalog, defaultSchema) + ' '
                            + (column.isNullable() ? dialectExt.getSetNullString(columnName, columnType)
                                    : dialectExt.getSetNotNullString(columnName, columnType)));
                }
            }
        }
        for (final Map.Entry<Table, List<String>> entry : tablesAndFksToUpdate.entrySet()) {
            final Table table = entry.getKey();
            if (!table.isPhysicalTable()) {
                continue;
            }
            // Metadata is read again; for a table created in the first pass it is null, so all its
            // listed foreign keys and all its indexes are emitted.
            final TableMetadata tableInfo = getTableMetadata(databaseMetadata, table, defaultCatalog, defaultSchema);
            // Foreign keys are added with alter table, so dialects without it get none.
            if (dialect.hasAlterTable()) {
                final Iterator<ForeignKey> fks = table.getForeignKeyIterator();
                while (fks.hasNext()) {
                    final ForeignKey fk = fks.next();
                    // Only physical constraints whose names this table's list holds are created,
                    // and only when the database shows no matching key.
                    if (fk.isPhysicalConstraint() && entry.getValue().contains(fk.getName())
                            && (tableInfo == null || tableInfo.getForeignKeyMetadata(fk) == null)) {
                        script.add(fk.sqlCreateString(dialect, mapping, defaultCatalog, defaultSchema));
                    }
                }
            }
            final Iterator<Index> indexes = table.getIndexIterator();
            while (indexes.hasNext()) {
                final Index index = indexes.next();
                // Indexes are matched by name alone; an index with the same name but other columns
                // is left as it is.
                if (tableInfo == null || tableInfo.getIndexMetadata(index.getName()) == null) {
                    script.add(index.sqlCreateString(dialect, mapping, defaultCatalog, defaultSchema));
                }
            }
        }
        final Iterator<PersistentIdentifierGenerator> generators = iterateGenerators();
        while (generators.hasNext()) {
            final PersistentIdentifierGenerator generator = generators.next();
            final Object key = generator.generatorKey();
            // A generator is created only when its key names neither a sequence nor a table the
            // metadata knows, so both sequence- and table-backed generators are covered.
            if (!databaseMetadata.isSequence(key) && !databaseMetadata.isTable(key)) {
                script.addAll(Arrays.asList(generator.sqlCreateStrings(dialect)));
            }
        }
        return script.toArray(new String[script.size()]);
    }

    static TableMetadata getTableMetadata(final DatabaseMetadata databaseMetadata, final Table table,
            final String defaultCatalog, final String defaultSchema) {
        // DatabaseMetadata takes the schema before the catalog, the reverse of the fields of
        // Table.
        return databaseMetadata.getTableMetadata(table.getName(),
                table.getSchema() == null ? defaultSchema : table.getSchema(),
                table.getCatalog() == null ? defaultCatalog : table.getCatalog(), table.isQuoted());
    }
}
