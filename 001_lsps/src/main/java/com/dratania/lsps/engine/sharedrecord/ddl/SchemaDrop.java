/*
 * Builds the drop script for the tables that the base class selected, in the reverse of the
 * creation order. Auxiliary database objects for the dialect go first, then foreign keys, then
 * tables, then identifier generators. This order means no table is dropped while a constraint from
 * another selected table still refers to it.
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
import org.hibernate.mapping.Table;
import org.hibernate.tool.hbm2ddl.DatabaseMetadata;

/**
 * Operation for dropping schema for tables based on specified shared record configuration.
 * 
 */
public class SchemaDrop extends SchemaUpdatingOperation {

    /**
     * Constructs a new schema operation.
     * 
     * @param cfg
     *            shared record configuration
     * @throws HibernateException
     *             if some unchecked exception occurs
     */
    public SchemaDrop(SharedRecordConfiguration cfg) throws HibernateException {
        super(cfg);
    }

    @Override
    protected String[] generateScript(DatabaseMetadata databaseMetadata) throws HibernateException {
        String defaultCatalog = configuration.getProperty(Environment.DEFAULT_CATALOG);
        String defaultSchema = configuration.getProperty(Environment.DEFAULT_SCHEMA);

        ArrayList<String> script = new ArrayList<>(50);

        // Every auxiliary object that applies to the dialect is dropped, not only those tied to
        // the selected tables, and this happens before any table goes.
        for (AuxiliaryDatabaseObject object : configuration.getAuxiliaryDatabaseObjects()) {
            if (object.appliesToDialect(dialect)) {
                script.add(object.sqlDropString(dialect, defaultCatalog, defaultSchema));
            }
        }

        Map<Table, List<String>> tablesAndFksToUpdate = getTablesAndFksToUpdate();
        // Foreign keys get their own statements only where the dialect drops constraints
        // separately. Unlike creation, every physical foreign key of a selected table is dropped
        // here, not just the names listed for that table.
        if (dialect.dropConstraints()) {
            for (Table table : tablesAndFksToUpdate.keySet()) {
                if (table.isPhysicalTable()) {
                    Iterator<ForeignKey> subIter = table.getForeignKeyIterator();
                    while (subIter.hasNext()) {
                        ForeignKey fk = subIter.next();
                        if (fk.isPhysicalConstraint()) {
                            script.add(fk.sqlDropString(dialect, defaultCatalog, defaultSchema));
                        }
                    }
                }
            }
        }

        // Tables are dropped in a separate loop, so every foreign key drop above precedes every
        // table drop.
        for (Table table : tablesAndFksToUpdate.keySet()) {
            if (table.isPhysicalTable()) {
                script.add(table.sqlDropString(dialect, defaultCatalog, defaultSchema));
            }
        }

        // Generators are dropped after the tables, only those of the updated tables.
        Iterator<PersistentIdentifierGenerator> genIter = iterateGenerators();
        while (genIter.hasNext()) {
            String[] lines = genIter.next().sqlDropStrings(dialect);
            script.addAll(Arrays.asList(lines));
        }

        return script.toArray(new String[script.size()]);
    }
}
