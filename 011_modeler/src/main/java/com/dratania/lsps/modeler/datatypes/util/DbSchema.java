/*
 * Builds, once in its constructor, a snapshot of the database objects that one database's record
 * types and associations produce. It covers the current namespace and all of its imported modules,
 * and collects table names, columns per table, foreign-key names and index names. Shared records
 * are processed before associations, so record tables appear in the table list ahead of join
 * tables. Each column also remembers the model objects that produced it, letting callers map a
 * column back to the mappings or association ends behind it. After construction the object is only
 * read through its getters.
 */
package com.dratania.lsps.modeler.datatypes.util;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.modeler.datatypes.AssocEndMultiplicity;
import com.dratania.lsps.modeler.datatypes.AssocEndProperties;
import com.dratania.lsps.modeler.datatypes.AssocMultiplicity;
import com.dratania.lsps.modeler.datatypes.DbFieldMapping;
import com.dratania.lsps.modeler.datatypes.DbIndex;
import com.dratania.lsps.modeler.datatypes.ForeignKey;
import com.dratania.lsps.modeler.datatypes.GoRecordType;
import com.dratania.lsps.modeler.datatypes.GoUserDefinedTypes;
import com.dratania.lsps.modeler.datatypes.ImportedRecord;
import com.dratania.lsps.modeler.datatypes.RecAssociation;
import com.dratania.lsps.modeler.datatypes.RecElement;
import com.dratania.lsps.modeler.module.ElementReference;
import com.dratania.lsps.modeler.module.NamespaceContext;
import com.dratania.lsps.modeler.module.RecordTypeHierarchy;
import com.dratania.lsps.modeler.util.AmbiguousNameException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;

public class DbSchema {
    /**
     * The database name that a module's DB JNDI name must equal for its types to be included; it
     * is never null because of the constructor check.
     */
    private final String database;
    private final NamespaceContext context;

    /**
     * One named column of a table, plus the set of model objects that produced that name. The set
     * can hold several objects when different mappings resolve to the same column.
     */
    public static final class TableColumn {
        private final String name;
        private final Set<EObject> associatedModelObjects = new HashSet<EObject>();

        public TableColumn(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void addAssociatedModelObject(EObject modelObject) {
            associatedModelObjects.add(modelObject);
        }

        /**
         * Returns a read-only view, so callers cannot change which model objects are linked to the
         * column.
         */
        public Set<EObject> getAssociatedModelObjects() {
            return Collections.unmodifiableSet(associatedModelObjects);
        }
    }

    /**
     * Columns of one table, keyed by real column name, so repeated names collapse into a single
     * TableColumn.
     */
    private static final class Table {
        private Map<String, TableColumn> columns = new HashMap<String, TableColumn>();

        /**
         * For example, two field mappings that both resolve to column ID give one TableColumn
         * named ID whose model-object set holds both mappings.
         */
        public void addColumn(String column, EObject modelObject) {
            TableColumn tableColumn = columns.get(column);
            if (tableColumn == null) {
                tableColumn = new TableColumn(column);
                columns.put(column, tableColumn);
            }
            tableColumn.addAssociatedModelObject(modelObject);
        }

        public Collection<TableColumn> getColumns() {
            return Collections.unmodifiableCollection(columns.values());
        }

        public TableColumn getColumn(String columnName) {
            return columns.get(columnName);
        }
    }


    /**
     * Table names in the order they were registered. A table reaches this list only through
     * addTable, while tableMap gains an entry whenever a column is added.
     */
    private final List<String> tables = new ArrayList<String>();

    private final Map<String, Table> tableMap = new HashMap<String, Table>();

    /**
     * Foreign-key constraint names, in the order they are met. These are inheritance foreign keys
     * and association end foreign keys.
     */
    private final List<String> foreignKeys = new ArrayList<String>();

    private final List<String> indexes = new ArrayList<String>();


    /**
     * The whole schema is computed here, so the constructor's cost grows with the size of the
     * model and its imports.
     */
    public DbSchema(String database, NamespaceContext context) {
        this.database = Assert.checkNotNull(database);
        this.context = context;
        initSchema();
    }

    private void initSchema() {
        processRecords();
        processAssociations();
    }

    private void processRecords() {
        processRecords(context);
        // Each imported module is processed with its own context, so its local record types and
        // its name resolution apply.
        for (NamespaceContext importedCtx : context.getAllImportedModules()) {
            processRecords(importedCtx);
        }
    }

    private void processAssociations() {
        processAssociations(context);
        for (NamespaceContext importedCtx : context.getAllImportedModules()) {
            processAssociations(importedCtx);
        }
    }


    /**
     * Each local record's container is cast to GoUserDefinedTypes to read the database name; only
     * shared GoRecordType elements produce tables.
     */
    private void processRecords(NamespaceContext context) {
        for (RecElement element : context.getTop().getLocalRecordTypes()) {
            GoUserDefinedTypes owner = (GoUserDefinedTypes) element.eContainer();
            if (matchDatabase(owner.getDbJndiName())) {
                if (element instanceof GoRecordType) {
                    GoRecordType recordType = (GoRecordType) element;
                    if (recordType.isShared()) {
                        initSchema(recordType);
                    }
                }
            }
        }
    }


    /**
     * Walks only the source associations of local records in matching modules. An association is
     * added only when both of its ends resolve to a GoRecordType.
     */
    private void processAssociations(NamespaceContext context) {
        for (RecElement element : context.getTop().getLocalRecordTypes()) {
            GoUserDefinedTypes owner = (GoUserDefinedTypes) element.eContainer();
            if (matchDatabase(owner.getDbJndiName())) {
                for (RecAssociation association : element.getEnabledSourceAssociations()) {
                    // Ends are resolved in the module being processed, which is the parameter that
                    // shadows the field, so imported names are looked up where they were declared.
                    GoRecordType sourceType = getTargetRecord(association.getSource(), context);
                    GoRecordType targetType = getTargetRecord(association.getTarget(), context);
                    if (sourceType != null && targetType != null) {
                        initSchema(association, sourceType, targetType);
                    }
                }
            }
        }
    }

    /**
     * A null DB JNDI name counts as the empty string, so a schema built for "" collects types
     * whose module names no database.
     */
    private boolean matchDatabase(String otherDatabase) {
        String dbName = otherDatabase != null ? otherDatabase : "";
        return database.equals(dbName);
    }

    /**
     * Table and hierarchy information always comes from the field context, even for records found
     * in imported modules.
     */
    private void initSchema(GoRecordType recordType) {
        RecordTypeHierarchy hierarchy = context.getRecordTypeHierarchy(recordType);
        GoRecordType rootRecord = hierarchy.getRootSharedRecord().getElement();
        String tableName = hierarchy.getRealTableName();
        boolean isRoot = hierarchy.isRootSharedRecord();


        switch (rootRecord.getInheritanceMappingType()) {
        // With one table per hierarchy, only the root registers the table and its discriminator
        // column. Subtypes just add their own mapped columns to the name the hierarchy reports.
        case TABLE_PER_HIERARCHY:
            if (isRoot) {
                addTable(tableName);
                String typeDiscriminatorColumnName = recordType.getTypeDiscriminatorColumnName();
                addColumn(tableName, typeDiscriminatorColumnName, recordType);
            }
            break;
        // Otherwise every shared record registers a table. A subtype also gets an inheritance
        // foreign key and a copy of the primary-key columns, each linked to its primary-key
        // mapping.
        default:
            addTable(tableName);
            if (!isRoot) {
                String fkName = recordType.getRealInheritanceFkName();
                addForeignKey(fkName);

                for (DbFieldMapping m : hierarchy.getPrimaryKeyMappings().keySet()) {
                    String pk = m.getRealColumnName();
                    addColumn(tableName, pk, m);
                }
            }
            break;
        }

        // Every record, root or subtype, adds its own field mappings, and then its indexes.
        List<DbFieldMapping> mappings = hierarchy.getOwnFieldMappings();

        for(DbFieldMapping m : mappings) {
        	addColumn(tableName, m.getRealColumnName(), m);
        }

        addIndexes(recordType);
    }

    private String getTableName(GoRecordType recordType) {
        RecordTypeHierarchy hierarchy = context.getRecordTypeHierarchy(recordType);
        return hierarchy.getRealTableName();
    }

    private void addIndexes(GoRecordType recordType) {
        for (DbIndex index : recordType.getIndexes()) {
            addIndex(index.getRealName());
        }
    }

    private void addIndex(String name) {
        indexes.add(name);
    }

    public List<String> getIndexes() {
        return indexes;
    }

    /**
     * When both ends are shared, a many-to-many association gets its own join table and indexes.
     * Any other multiplicity puts its keys into the table of the end that needs a foreign key.
     */
    private void initSchema(RecAssociation association, GoRecordType sourceType, GoRecordType targetType) {
        if (sourceType.isShared() && targetType.isShared()) {
            String table = null;
            if (association.getMultiplicity() == AssocMultiplicity.MANY_TO_MANY) {
                table = association.getRealTableName();
                addTable(table);
                addIndexes(association);
            } else {
                // The source end is checked first. If neither end needs a foreign key, table stays
                // null and nothing is added.
                if (association.getSourceEndProperties().isFkNeeded()) {
                    table = getTableName(sourceType);
                } else if (association.getTargetEndProperties().isFkNeeded()) {
                    table = getTableName(targetType);
                }
            }
            // Both endpoints are passed to the same table; each one only contributes if its own
            // isFkNeeded is true.
            if (table != null) {
                addEndpointForeignKeysIfNeeded(table, association.getSourceEndProperties());
                addEndpointForeignKeysIfNeeded(table, association.getTargetEndProperties());
            }
        } else if (sourceType.isShared() && !targetType.isShared()) {
            String table = getTableName(sourceType);
            addColumn(table, association.getTargetEndProperties().getRealColumnName(),association.getTargetEndProperties());
        } else if (!sourceType.isShared() && targetType.isShared()) {
            String table = getTableName(targetType);
            addColumn(table, association.getSourceEndProperties().getRealColumnName(),association.getSourceEndProperties());
        }
    }

    private void addIndexes(RecAssociation association) {
        for (DbIndex index : association.getIndexes()) {
            addIndex(index.getRealName());
        }
    }

    /**
     * Adds each foreign-key column, plus an index column for a LIST end, then records the
     * constraint name, once per endpoint that needs a key.
     */
    private void addEndpointForeignKeysIfNeeded(String table, AssocEndProperties endpoint) {
        if (endpoint.isFkNeeded()) {
            for (ForeignKey fk : endpoint.getForeignKeys()) {
                String fkColumn = fk.getRealColumnName();
                addColumn(table, fkColumn, fk);
            }
            if (endpoint.getMultiplicity() == AssocEndMultiplicity.LIST) {
                addColumn(table, endpoint.getRealIndexColumnName(),endpoint);
            }
            String fkKey = endpoint.getRealForeignKeyName();
            addForeignKey(fkKey);
        }
    }

    /**
     * An ImportedRecord is resolved by name in the given context. A missing or ambiguous name
     * gives null, and the caller then skips the association.
     */
    private GoRecordType getTargetRecord(RecElement element, NamespaceContext context) {
        if (element instanceof GoRecordType) {
            return (GoRecordType) element;
        } else if (element instanceof ImportedRecord) {
            try {
                ElementReference<GoRecordType> reference = context.findRecordType(element.getName());
                if (reference == null) {
                    return null;
                }
                return reference.getElement();
            } catch (AmbiguousNameException e) {
                return null;
            }
        }
        return null;
    }

    private void addTable(String table) {
        tables.add(table);
    }

    /**
     * Creates the table's column map on first use, so columns can be added to a table that was
     * never registered through addTable.
     */
    private void addColumn(String table, String columnName, EObject modelObject) {
        Table info = tableMap.get(table);
        if (info == null) {
            info = new Table();
            tableMap.put(table, info);
        }
        info.addColumn(columnName, modelObject);
    }

    private void addForeignKey(String fkName) {
        foreignKeys.add(fkName);
    }


    public List<String> getTables() {
        return tables;
    }

    /**
     * An unknown table name yields an empty list rather than null.
     */
    public Collection<TableColumn> getColumns(String tableName) {
        Table info = tableMap.get(tableName);
        if (info == null) {
            return Collections.emptyList();
        } else {
            return info.getColumns();
        }
    }

    /**
     * Returns an empty set when either the table or the column is unknown.
     */
    public Set<EObject> getColumnAssociatedModelObjects(String tableName, String columnName) {
        Table info = tableMap.get(tableName);
        if (info == null) {
            return Collections.emptySet();
        }
        TableColumn tableColumn = info.getColumn(columnName);
        if (tableColumn == null) {
            return Collections.emptySet();
        }
        return tableColumn.getAssociatedModelObjects();
    }

    public List<String> getForeignKeys() {
        return foreignKeys;
    }
}
