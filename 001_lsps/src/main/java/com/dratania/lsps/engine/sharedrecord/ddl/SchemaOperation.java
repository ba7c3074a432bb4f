/*
 * Shared base for the schema operations. The constructor finds the Hibernate configuration through
 * the JNDI name of the shared record configuration and takes the dialect and connection provider
 * from the session factory's JDBC services. It then computes which mapped tables the operation may
 * touch: a map from each table to the foreign key names allowed on it. Subclasses read that map
 * through getTablesAndFksToUpdate and iterateGenerators. They implement execute and record
 * failures in the exceptions list, which callers see as a read-only view. A static table of JDBC
 * type groups lets subclasses decide whether two column types count as interchangeable.
 */
package com.dratania.lsps.engine.sharedrecord.ddl;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.hibernate.SharedRecordContextProvider;
import com.dratania.lsps.common.hibernate.SharedRecordUtils;
import com.dratania.lsps.engine.sharedrecord.ConfigurationExt;
import com.dratania.lsps.lang.type.RecordAssociation;
import com.dratania.lsps.model.sharedrecord.SharedRecordAssociation;
import com.dratania.lsps.model.sharedrecord.SharedRecordConfiguration;
import com.dratania.lsps.model.sharedrecord.SharedRecordType;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.hibernate.MappingException;
import org.hibernate.cfg.Environment;
import org.hibernate.dialect.Dialect;
import org.hibernate.engine.jdbc.spi.JdbcServices;
import org.hibernate.id.IdentifierGenerator;
import org.hibernate.id.PersistentIdentifierGenerator;
import org.hibernate.mapping.Collection;
import org.hibernate.mapping.IdentifierCollection;
import org.hibernate.mapping.PersistentClass;
import org.hibernate.mapping.RootClass;
import org.hibernate.mapping.Table;

/**
 * The base class for schema creating operations.
 * 
 */
public abstract class SchemaOperation {

    protected final SuppliedConnectionProviderConnectionHelper connectionHelper;

    protected final ConfigurationExt configuration;

    protected final Dialect dialect;

    /**
     * Filled by subclasses while they run; getExceptions exposes it without allowing changes.
     */
    protected final List<Exception> exceptions;

    private final SharedRecordConfiguration cfg;

    /**
     * Keys are Table mappings from the configuration and values are the foreign key names
     * permitted on each table. The initializer runs before the constructor body, so
     * computeTablesToUpdate can fill the map.
     */
    private Map<Table, List<String>> tablesAndFksToUpdate = new HashMap<>();

    protected SchemaOperation(SharedRecordConfiguration cfg) {
        // cfg is checked before anything else because every lookup below goes through its JNDI
        // name.
        this.cfg = Assert.checkNotNull(cfg, "cfg");

        // The shared record context must hold a ConfigurationExt; any other configuration type
        // makes this cast throw ClassCastException.
        configuration = (ConfigurationExt) SharedRecordContextProvider.INSTANCE.getSharedRecordContextByJndi(
                cfg.getJndiName()).getConfiguration();

        JdbcServices jdbcServices = SharedRecordUtils.getSessionFactory(cfg.getJndiName()).getJdbcServices();
        dialect = jdbcServices.getDialect();
        connectionHelper = new SuppliedConnectionProviderConnectionHelper(jdbcServices.getConnectionProvider());
        exceptions = new ArrayList<>();

        // Runs last, after configuration is assigned, because it reads properties and table
        // mappings from it.
        computeTablesToUpdate();
    }

    /**
     * Gets exceptions occurred during execution of the operation.
     * 
     * @return exceptions occurred during execution of the operation
     */
    public List<Exception> getExceptions() {
        return Collections.unmodifiableList(exceptions);
    }

    /**
     * Executes whole operation plan.
     */
    public abstract void execute();

    /**
     * Collects by table name each table that the configuration marks for schema update. Each
     * type's own table gets the target foreign keys of its schema-updated associations, and each
     * such association's own table gets both of its key names. Audited types add their audit
     * tables. The names are then matched against the configuration's table mappings by exact
     * string equality.
     */
    private void computeTablesToUpdate() {
        String auditTablePrefix = configuration.getProperty("org.hibernate.envers.audit_table_prefix");
        // Missing Envers prefix is treated as empty and a missing suffix as the Envers default
        // _AUD.
        auditTablePrefix = auditTablePrefix == null ? (auditTablePrefix = "") : auditTablePrefix;
        String auditTableSufix = configuration.getProperty("org.hibernate.envers.audit_table_suffix");
        auditTableSufix = auditTableSufix == null ? (auditTableSufix = "_AUD") : auditTableSufix;

        Map<String, List<String>> tableNamesAndFKNames = new HashMap<>();

        for (SharedRecordType type : cfg.getTypes().getTypes()) {
            if (type.isUpdateSchema()) {
                // Several types can share one table name, so an existing list is reused and
                // extended.
                List<String> fks = tableNamesAndFKNames.get(type.getTableName());
                if (fks == null) {
                    fks = new ArrayList<>();
                    tableNamesAndFKNames.put(type.getTableName(), fks);
                }

                for (RecordAssociation assoc : type.getRecordType().getAssociations()) {
                    SharedRecordAssociation association = assoc.getExtension(SharedRecordAssociation.class);

                    if (association != null && association.isUpdateSchema()) {
                        // The association's target foreign key is allowed on the type's own table.
                        fks.add(association.getTargetFkName());

                        // An association with its own table gets a fresh list holding both key
                        // names, and put replaces any list already stored under that name.
                        if (association.getTableName() != null) {
                            List<String> list = new ArrayList<>();
                            list.add(association.getFkName());
                            list.add(association.getTargetFkName());
                            tableNamesAndFKNames.put(association.getTableName(), list);
                        }
                    }
                }

                if (type.isAudited()) {
                    String auditTableName = type.getAuditTableName();
                    if (auditTableName == null) {
                        // Without a prefix or suffix the audit name is the table name plus _AUD,
                        // e.g. ORDERS gives ORDERS_AUD; with prefix A_ and no suffix it gives
                        // A_ORDERS_AUD.
                        if (auditTablePrefix.isEmpty() && auditTableSufix.isEmpty()) {
                            auditTableName = type.getTableName() + "_AUD";
                        } else {
                            auditTableName = auditTablePrefix + type.getTableName() + auditTableSufix;
                        }
                    }

                    // The audit table starts with an empty list unless an entry already exists
                    // under its name, so SchemaCreate creates none of its foreign keys.
                    fks = tableNamesAndFKNames.get(auditTableName);

                    if (fks == null) {
                        fks = new ArrayList<>();
                        tableNamesAndFKNames.put(auditTableName, fks);
                    }

                    for (RecordAssociation assoc : type.getRecordType().getAssociations()) {
                        SharedRecordAssociation association = assoc.getExtension(SharedRecordAssociation.class);

                        if (association != null && association.isUpdateSchema() && association.getTableName() != null) {
                            String assocAuditTableName = association.getTableName();

                            // Association tables follow the same naming rule: with prefix A_ and
                            // suffix _H, ITEMS becomes A_ITEMS_H, and with both empty it becomes
                            // ITEMS_AUD.
                            if (auditTablePrefix.isEmpty() && auditTableSufix.isEmpty()) {
                                assocAuditTableName += "_AUD";
                            } else {
                                assocAuditTableName = auditTablePrefix + assocAuditTableName + auditTableSufix;
                            }

                            List<String> list = new ArrayList<>();
                            list.add(association.getFkName());
                            list.add(association.getTargetFkName());
                            tableNamesAndFKNames.put(assocAuditTableName, list);
                        }
                    }
                }
            }
        }

        // Only names found among the configuration's mapped tables reach the map; a name with no
        // mapping is dropped without notice.
        Iterator<Table> tableIter = configuration.getTableMappings();

        while (tableIter.hasNext()) {
            Table table = tableIter.next();
            if (tableNamesAndFKNames.containsKey(table.getName())) {
                tablesAndFksToUpdate.put(table, tableNamesAndFKNames.get(table.getName()));
            }
        }
    }

    /**
     * Read-only view of the map; the lists stored as values are the same list objects that
     * computeTablesToUpdate built.
     */
    protected Map<Table, List<String>> getTablesAndFksToUpdate() {
        return Collections.unmodifiableMap(tablesAndFksToUpdate);
    }

    protected Iterator<PersistentIdentifierGenerator> iterateGenerators() throws MappingException {
        // Keyed by generatorKey, so generators sharing a key, such as one sequence used by many
        // classes, appear once, in key order. Only the classes and collections whose tables the
        // operation updates give generators, not those of other modules on the data source.
        TreeMap<Object, PersistentIdentifierGenerator> generators = new TreeMap<>();

        String defaultCatalog = configuration.getProperties().getProperty(Environment.DEFAULT_CATALOG);
        String defaultSchema = configuration.getProperties().getProperty(Environment.DEFAULT_SCHEMA);

        Iterator<PersistentClass> classIter = configuration.getClassMappings();
        while (classIter.hasNext()) {
            PersistentClass pc = classIter.next();
            // Subclasses in an inheritance tree are skipped because the root class carries the
            // identifier, which also keeps the RootClass cast valid for every class that gets
            // here.
            if (!pc.isInherited() && tablesAndFksToUpdate.containsKey(pc.getTable())) {
                IdentifierGenerator ig = pc.getIdentifier().createIdentifierGenerator(
                        configuration.getIdentifierGeneratorFactory(), dialect, defaultCatalog, defaultSchema,
                        (RootClass) pc);

                // A generator that is not a PersistentIdentifierGenerator has no database object
                // to create or drop, so it is left out.
                if (ig instanceof PersistentIdentifierGenerator) {
                    generators.put(((PersistentIdentifierGenerator) ig).generatorKey(),
                            (PersistentIdentifierGenerator) ig);
                }
            }
        }

        Iterator<Collection> colIter = configuration.getCollectionMappings();
        while (colIter.hasNext()) {
            Collection collection = colIter.next();
            // Only collections with their own identifier, whose collection table is selected, give
            // a generator; they have no owning root class, so null is passed.
            if (collection.isIdentified() && tablesAndFksToUpdate.containsKey(collection.getCollectionTable())) {
                IdentifierGenerator ig = ((IdentifierCollection) collection).getIdentifier().createIdentifierGenerator(
                        configuration.getIdentifierGeneratorFactory(), dialect, defaultCatalog, defaultSchema, null);

                if (ig instanceof PersistentIdentifierGenerator) {
                    generators.put(((PersistentIdentifierGenerator) ig).generatorKey(),
                            (PersistentIdentifierGenerator) ig);
                }
            }
        }

        return generators.values().iterator();
    }

    // ---------------------------------------------------------------------------------------------
    // types mapping section
    // Maps each type to its representing group.
    private static final Map<Integer, Integer> TYPE_GROUPS = new HashMap<>();

    // a group counter (incremented when new :group: comes)
    private static int grpIdx = 0;

    static {
        // Each call opens the next group number. INTEGER and DECIMAL share group 0, DOUBLE and
        // FLOAT share group 1, the character types and CLOB share group 2, dates and times share
        // group 3, and binaries and BLOB share group 4. Every remaining type gets a group to
        // itself. This block must stay after the TYPE_GROUPS and grpIdx declarations, because
        // static initializers run in text order.
        addGroup(Types.INTEGER, Types.SMALLINT, Types.TINYINT, Types.BIT, Types.DECIMAL, Types.NUMERIC, Types.BIGINT,
                Types.BOOLEAN);
        addGroup(Types.DOUBLE, Types.FLOAT, Types.REAL);
        addGroup(Types.CHAR, Types.VARCHAR, Types.LONGVARCHAR, Types.NCHAR, Types.NVARCHAR, Types.LONGNVARCHAR,
                Types.CLOB);
        addGroup(Types.DATE, Types.TIME, Types.TIMESTAMP);
        addGroup(Types.BLOB, Types.BINARY, Types.VARBINARY, Types.LONGVARBINARY);
        addGroup(Types.NULL);
        addGroup(Types.OTHER);
        addGroup(Types.JAVA_OBJECT);
        addGroup(Types.DISTINCT);
        addGroup(Types.STRUCT);
        addGroup(Types.ARRAY);
        addGroup(Types.REF);
        addGroup(Types.DATALINK);
    }

    /**
     * Adds a group to the map.
     * 
     * @param types
     *            an array of all member types. all of them will be mapped to next index number
     */
    private static void addGroup(int... types) {
        for (int type : types) {
            TYPE_GROUPS.put(type, grpIdx);
        }

        // Incremented once per call, even for a single type, so each call yields a distinct group.
        ++grpIdx;
    }

    /**
     * Compares two types.
     * 
     * @param type1
     *            the first type
     * @param type2
     *            the second type
     * @return {@code true} if types belong to the same group, {@code false} otherwise
     */
    protected boolean compatibleTypes(int type1, int type2) {
        // VARCHAR and CLOB both map to 2 and match, while VARCHAR and INTEGER give 2 and 0 and do
        // not. A type code missing from the map makes get return null, and the unboxing then
        // throws NullPointerException.
        return TYPE_GROUPS.get(type1).intValue() == TYPE_GROUPS.get(type2).intValue();
    }
    // END: types map
    // ---------------------------------------------------------------------------------------------
}
