/*
 * Builds the creation script for only the tables that the base class selected from the shared
 * record configuration, and returns it as an array of SQL strings. It makes two passes over those
 * tables. The first creates each physical table with its column comments. The second adds unique
 * keys, indexes and the listed foreign keys, so no constraint refers to a table the script has not
 * yet created. Generator objects for the selected tables follow, and auxiliary database objects
 * for the dialect come last.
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
import org.hibernate.id.PersistentIdentifierGenerator;
import org.hibernate.mapping.AuxiliaryDatabaseObject;
import org.hibernate.mapping.ForeignKey;
import org.hibernate.mapping.Index;
import org.hibernate.mapping.Table;
import org.hibernate.tool.hbm2ddl.DatabaseMetadata;
import org.hibernate.mapping.UniqueKey;

/**
 * Operation for creating schema for tables based on specified shared record configuration.
 * 
 */
public class SchemaCreate extends SchemaUpdatingOperation {

    /**
     * Constructs a new schema operation.
     * 
     * @param cfg
     *            shared record configuration
     * @throws HibernateException
     *             if some unchecked exception occurs
     */
    public SchemaCreate(SharedRecordConfiguration cfg) throws HibernateException {
        super(cfg);
    }

    @Override
    protected String[] generateScript(DatabaseMetadata databaseMetadata) throws HibernateException {
        ArrayList<String> script = new ArrayList<>(50);
        // Catalog and schema defaults are read once and passed to every SQL builder below, so all
        // statements qualify names the same way.
        String defaultCatalog = configuration.getProperty(Environment.DEFAULT_CATALOG);
        String defaultSchema = configuration.getProperty(Environment.DEFAULT_SCHEMA);

        Map<Table, List<String>> tablesAndFksToUpdate = getTablesAndFksToUpdate();

        // First pass: only physical tables get a create statement and comment statements, and any
        // other table mapping is skipped.
        for (Table table : tablesAndFksToUpdate.keySet()) {
            if (table.isPhysicalTable()) {
                script.add(table.sqlCreateString(dialect, configuration.buildMapping(), defaultCatalog, defaultSchema));

                Iterator<String> comments = table.sqlCommentStrings(dialect, defaultCatalog, defaultSchema);
                while (comments.hasNext()) {
                    script.add(comments.next());
                }
            }
        }

        for (Map.Entry<Table, List<String>> entry : tablesAndFksToUpdate.entrySet()) {
            Table table = entry.getKey();

            if (table.isPhysicalTable()) {
                // When the dialect cannot declare unique constraints inside create or alter table,
                // each unique key is emitted as its own statement. A null string means the key
                // yields nothing for this dialect and is left out.
                if (!dialect.supportsUniqueConstraintInCreateAlterTable()) {
                    Iterator<UniqueKey> subIter = table.getUniqueKeyIterator();
                    while (subIter.hasNext()) {
                        UniqueKey uk = subIter.next();
                        String constraintString = uk.sqlCreateString(dialect, configuration.buildMapping(),
                                defaultCatalog, defaultSchema);

                        if (constraintString != null) {
                            script.add(constraintString);
                        }
                    }
                }

                Iterator<Index> subIter = table.getIndexIterator();
                while (subIter.hasNext()) {
                    Index index = subIter.next();
                    script.add(index.sqlCreateString(dialect, configuration.buildMapping(), defaultCatalog,
                            defaultSchema));
                }

                // Foreign keys need alter table support, so none are added on a dialect without
                // it. Only keys whose name is in the list collected for this table are created: a
                // table whose list holds only FK_TARGET gets that constraint and none of its other
                // mapped foreign keys.
                if (dialect.hasAlterTable()) {
                    Iterator<ForeignKey> subIter2 = table.getForeignKeyIterator();
                    while (subIter2.hasNext()) {
                        ForeignKey fk = subIter2.next();

                        List<String> fks = entry.getValue();
                        if (fks.contains(fk.getName())) {
                            if (fk.isPhysicalConstraint()) {
                                script.add(fk.sqlCreateString(dialect, configuration.buildMapping(), defaultCatalog,
                                        defaultSchema));
                            }
                        }
                    }
                }
            }
        }

        // Sequences or generator tables of the selected tables come after all tables and
        // constraints exist.
        Iterator<PersistentIdentifierGenerator> genIter = iterateGenerators();
        while (genIter.hasNext()) {
            String[] lines = genIter.next().sqlCreateStrings(dialect);
            script.addAll(Arrays.asList(lines));
        }

        // Auxiliary objects are not filtered by table, so every one that applies to the dialect is
        // created.
        for (AuxiliaryDatabaseObject object : configuration.getAuxiliaryDatabaseObjects()) {
            if (object.appliesToDialect(dialect)) {
                script.add(object.sqlCreateString(dialect, configuration.buildMapping(), defaultCatalog, defaultSchema));
            }
        }

        return script.toArray(new String[script.size()]);
    }
}
