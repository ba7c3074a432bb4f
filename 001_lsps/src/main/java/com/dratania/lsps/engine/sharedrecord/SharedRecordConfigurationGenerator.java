/*
 * Turns shared record type definitions into Hibernate mapping objects (persistent classes, tables,
 * primary keys, properties, collections, indexes and cache settings) and merges them into a
 * Hibernate configuration, which is either supplied by the caller or created on demand.
 * generateConfiguration drives everything: it sorts the types so that every supertype comes before
 * its subtypes, then runs separate passes over that list. These passes register tables and
 * classes, add primary keys, add fields and associations, create indexes and set cache regions.
 * The passes share state through maps keyed by record full name and by table name, plus a list of
 * created collections, so each pass depends on the earlier ones having filled them. Entities that
 * are already mapped are reused and checked for conflicting definitions rather than rebuilt, and
 * their associations are partly overwritten only when the uploaded module is newer.
 */
package com.dratania.lsps.engine.sharedrecord;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.ComponentService;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.common.graph.DirectedGraph;
import com.dratania.lsps.common.graph.Edge;
import com.dratania.lsps.common.graph.GraphUtils;
import com.dratania.lsps.common.hibernate.SharedRecordContext;
import com.dratania.lsps.common.hibernate.SharedRecordContextProvider;
import com.dratania.lsps.common.hibernate.SharedRecordNamingInfo;
import com.dratania.lsps.common.hibernate.SharedRecordUtils;
import com.dratania.lsps.hibernate.envers.LspsAuditConfiguration;
import com.dratania.lsps.lang.type.BinaryType;
import com.dratania.lsps.lang.type.BooleanType;
import com.dratania.lsps.lang.type.DateType;
import com.dratania.lsps.lang.type.DecimalType;
import com.dratania.lsps.lang.type.EnumerationBaseType;
import com.dratania.lsps.lang.type.EnumerationType;
import com.dratania.lsps.lang.type.IntegerType;
import com.dratania.lsps.lang.type.RecordAssociation;
import com.dratania.lsps.lang.type.RecordField;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.StringType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.model.sharedrecord.SharedRecordAssociation;
import com.dratania.lsps.model.sharedrecord.SharedRecordColumn;
import com.dratania.lsps.model.sharedrecord.SharedRecordField;
import com.dratania.lsps.model.sharedrecord.SharedRecordForeignKeyColumn;
import com.dratania.lsps.model.sharedrecord.SharedRecordIndex;
import com.dratania.lsps.model.sharedrecord.SharedRecordIndexColumn;
import com.dratania.lsps.model.sharedrecord.SharedRecordInheritanceType;
import com.dratania.lsps.model.sharedrecord.SharedRecordPlugin;
import com.dratania.lsps.model.sharedrecord.SharedRecordProperty;
import com.dratania.lsps.model.sharedrecord.SharedRecordType;
import com.dratania.lsps.model.sharedrecord.SharedRecordTypes;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Blob;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.sql.DataSource;

import org.hibernate.EntityMode;
import org.hibernate.FetchMode;
import org.hibernate.MappingException;
import org.hibernate.cache.spi.access.AccessType;
import org.hibernate.cfg.Mappings;
import org.hibernate.internal.util.StringHelper;
import org.hibernate.mapping.Collection;
import org.hibernate.mapping.Column;
import org.hibernate.mapping.Component;
import org.hibernate.mapping.DependantValue;
import org.hibernate.mapping.Index;
import org.hibernate.mapping.JoinedSubclass;
import org.hibernate.mapping.KeyValue;
import org.hibernate.mapping.ManyToOne;
import org.hibernate.mapping.OneToMany;
import org.hibernate.mapping.OneToOne;
import org.hibernate.mapping.PersistentClass;
import org.hibernate.mapping.PrimaryKey;
import org.hibernate.mapping.Property;
import org.hibernate.mapping.RootClass;
import org.hibernate.mapping.SimpleValue;
import org.hibernate.mapping.SingleTableSubclass;
import org.hibernate.mapping.Subclass;
import org.hibernate.mapping.Table;
import org.hibernate.mapping.ToOne;
import org.hibernate.mapping.Value;
import org.hibernate.persister.entity.JoinedSubclassEntityPersister;
import org.hibernate.persister.entity.SingleTableEntityPersister;
import org.hibernate.tuple.entity.PojoEntityTuplizer;
import org.hibernate.type.ForeignKeyDirection;

/**
 * Builds hibernate classes and table mappings from the shared record type definitions.
 * <p/>
 * The hibernate classes and tables are passed into the existing hibernate configuration
 * {@link ConfigurationExt} or a new one is created if no configuration exists yet.
 */
public class SharedRecordConfigurationGenerator {
    private final ComponentService componentService;
    private final DataSource defaultDataSource;
    private final SharedRecordTypes sharedRecordTypes;
    /**
     * A private copy of the caller's properties. They feed the configuration factory, and when an
     * existing configuration is supplied they must carry the module's upload date under
     * ConfigurationExt.UPLOAD_DATE_PROPERTY.
     */
    private final Properties additionalProperties = new Properties();
    /**
     * Maps a record's full name to its persistent class. registerClassForType fills it, and later
     * passes read it, including subtypes looking up their superclass and associations looking up
     * their target class. Its values are handed to configuration.update at the end.
     */
    private final Map<String, PersistentClass> classesByRecord = new HashMap<String, PersistentClass>();
    /**
     * Maps a record's full name to its main table. Association tables are registered with a null
     * record type, so they are never stored here.
     */
    private final Map<String, Table> tablesByRecord = new HashMap<String, Table>();
    /**
     * Maps a table name to its table, for both record tables and association tables. Two types
     * that declare the same table name get the same Table object, and association values find
     * their join table here by name.
     */
    private final Map<String, Table> tablesByName = new HashMap<String, Table>();
    /**
     * Collects every list or set mapping built in this run, so that configuration.update can
     * register it alongside the classes and tables.
     */
    private final List<Collection> collections = new ArrayList<Collection>();
    /**
     * Stays null until generateConfiguration creates one when the caller did not supply a
     * configuration.
     */
    private ConfigurationExt configuration;
    /**
     * Resolved once from the JNDI name. It holds the naming information (table and column names
     * per entity) that registerNamingInfo adds and that the conflict messages read back.
     */
    private final SharedRecordContext context;
    private final String jndi;
    /**
     * Created at the start of generateConfiguration. Every SimpleValue, Component, collection and
     * to-one value built here takes it in its constructor, so no mapping value can be built before
     * that call.
     */
    private Mappings mappings;
    /**
     * Becomes true only when an existing configuration is extended by a module with a later upload
     * time. addAssociation then refreshes fetch, lazy and ordering settings on associations that
     * already exist.
     */
    private boolean overwrite = false;

    public SharedRecordConfigurationGenerator(
            ComponentService componentService,
            DataSource defaultDataSource,
            String jndi,
            SharedRecordTypes sharedRecordTypes,
            ConfigurationExt configuration,
            Properties additionalProperties) {

        // componentService may be null: generateConfiguration and isMutable both check for this
        // before using it.
        this.componentService = componentService;
        this.defaultDataSource = Assert.checkNotNull(defaultDataSource, "defaultDataSource");
        this.jndi = jndi;
        this.sharedRecordTypes = Assert.checkNotNull(sharedRecordTypes, "sharedRecordTypes");
        this.configuration = configuration;
        // Looked up from the JNDI name alone, so generators built for the same JNDI name share
        // naming information through this context.
        this.context = SharedRecordContextProvider.INSTANCE.getSharedRecordContextByJndi(jndi);

        // A null argument leaves the copy empty. In that case, extending an existing configuration
        // fails in generateConfiguration, because Long.valueOf gets no upload date to parse.
        if (additionalProperties != null) {
            this.additionalProperties.putAll(additionalProperties);
        }
    }

    /**
     * Orders the types so that each supertype comes before its subtypes, by adding an edge from
     * supertype to subtype and sorting the graph topologically. For example, input order C, A, B,
     * where C extends B and B extends A, comes out as A, B, C. registerClassForType depends on
     * this order, because a subtype's superclass must already be in classesByRecord.
     */
    private List<SharedRecordType> sortTypes(java.util.Collection<SharedRecordType> types) {
        DirectedGraph<SharedRecordType> graph = new DirectedGraph<SharedRecordType>();

        for (SharedRecordType type: types) {
            graph.addVertex(type);
        }

        // Edges are added only after every vertex exists, so an edge never refers to a type the
        // graph has not seen.
        for (SharedRecordType type: types) {
            if (type.getSupertype() != null) {
                graph.addEdge(new Edge<SharedRecordType>(type.getSupertype(), type));
            }
        }

        return GraphUtils.topologicalSort(graph);
    }

    /**
     * Wraps the lookup so that a missing property comes back as null. Callers use the null result
     * to tell a brand-new property from one that an earlier module already mapped.
     */
    private Property getProperty(PersistentClass clazz, String propertyName) {
        try {
            return clazz.getProperty(propertyName);
        }
        // clazz.getProperty(name) may throw MappingException if name is not a property name.
        // However there is no way to check whether name is a property name except catching
        // the exception
        catch (MappingException e) {
            return null;
        }
    }

    /**
     * Builds or extends the configuration and returns it. The caller gets back either its own
     * configuration, updated, or a newly created one.
     */
    public ConfigurationExt generateConfiguration() throws SharedRecordConfigurationException {
        // if no configuration exists yet then create a new one
        if (this.configuration == null) {
            // A HibernateConfigurationFactory registered as a component takes precedence. Without
            // a component service, or without a registered factory, the default implementation is
            // used.
            HibernateConfigurationFactory factory =
                componentService != null? componentService.getComponent(HibernateConfigurationFactory.class): null;
            if (factory == null) {
                factory = new HibernateConfigurationFactoryImpl(componentService);
            }

            this.configuration = factory.createConfiguration(jndi, defaultDataSource, additionalProperties);
            // A fresh configuration has nothing to overwrite, so existing-property updates stay
            // off.
            overwrite = false;
        }
        // otherwise existing mappings are overwritten only if the module that triggered
        // the configuration generation was uploaded later than the latest upload recorded
        // in the configuration; the configuration then takes over the module's upload date
        else {
            // Both upload times are parsed as longs. For example, a configuration at 1000 with a
            // module at 1500 sets overwrite and stores "1500". A module at 900, or at 1000, leaves
            // overwrite false and keeps the stored time.
            String uploadDateStr = this.configuration.getProperty(ConfigurationExt.UPLOAD_DATE_PROPERTY);
            long currentConfMaxUploadTime = Long.valueOf(uploadDateStr);
            String addedModuleUploadTimeStr = additionalProperties.getProperty(ConfigurationExt.UPLOAD_DATE_PROPERTY);
            long addedModuleUploadTime = Long.valueOf(addedModuleUploadTimeStr);

            if (addedModuleUploadTime > currentConfMaxUploadTime) {
                overwrite = true;
                this.configuration.setProperty(ConfigurationExt.UPLOAD_DATE_PROPERTY, addedModuleUploadTimeStr);
            }
        }

        // Must come before every pass below, because all mapping values are constructed with these
        // mappings.
        mappings = this.configuration.createMappings();

        // Every pass iterates this sorted list, so supertypes are always handled before their
        // subtypes.
        List<SharedRecordType> sortedTypes = sortTypes(sharedRecordTypes.getTypes());

        // The order of these passes is fixed. Primary keys need the tables and classes from the
        // first pass. Fields and associations need the identifier values set on the tables, which
        // getPrimaryColumnNames reads, and the class keys used by collection values.
        registerTablesAndClasses(sortedTypes);
        registerPrimaryKeys(sortedTypes);
        createFieldsAndAssociations(sortedTypes);

        // Index creation runs after all fields and associations, because createIndexOnTable
        // resolves index columns by name among the columns already added to the table.
        for (SharedRecordType type : sortedTypes) {
            // create shared record index
            Table table = tablesByRecord.get(type.getFullName());

            for (SharedRecordIndex index : type.getIndexes()) {
                createIndexOnTable(index, table);
            }

            // create indexes on association tables of the associations defined locally in this record type
            for (RecordAssociation association : type.getRecordType().getLocalAssociations()) {
                SharedRecordAssociation sharedRecordAssociation =
                        association.getExtension(SharedRecordAssociation.class);

                // Inverse associations and associations without their own join table have no table
                // on which to create indexes.
                if (sharedRecordAssociation != null
                        && !sharedRecordAssociation.isInverse()
                        && sharedRecordAssociation.getTableName() != null
                    ) {
                    // Replaces the loop variable with the join table. The next type iteration
                    // reloads the record's own table first, so later record indexes are not
                    // affected.
                    table = tablesByName.get(sharedRecordAssociation.getTableName());

                    for (SharedRecordIndex index : sharedRecordAssociation.getIndexes()) {
                        createIndexOnTable(index, table);
                    }
                }
            }
        }

        // Runs last, because association cache regions are set on the collection values of
        // properties that only exist after createFieldsAndAssociations.
        createCacheMappings(sortedTypes);

        // Hands the configuration all classes and tables touched in this run, plus the new
        // collections.
        this.configuration.update(classesByRecord.values(), tablesByName.values(), collections);

        return this.configuration;
    }

    /**
     * For every type with a cache region, puts the encoded region name and read-write concurrency
     * on the root class of its hierarchy, so a subtype's setting lands on the class at the top of
     * its inheritance tree. It then does the same for each cached local association, which must be
     * a list or set.
     */
    private void createCacheMappings(java.util.Collection<SharedRecordType> types) throws SharedRecordConfigurationException {
        for (SharedRecordType type: types) {
            if (type.getCacheRegion() != null) {
                PersistentClass clazz = classesByRecord.get(type.getFullName());

                clazz.getRootClass().setCacheRegionName(
                        SharedRecordUtils.encodeCacheRegionName(type.getCacheRegion()));
                clazz.getRootClass().setCacheConcurrencyStrategy(AccessType.READ_WRITE.getExternalName());

                for (RecordAssociation association : type.getRecordType().getLocalAssociations()) {
                    SharedRecordAssociation sharedRecordAssociation =
                            association.getExtension(SharedRecordAssociation.class);

                    if (sharedRecordAssociation != null && sharedRecordAssociation.getCacheRegion() != null) {
                        // Uses clazz.getProperty directly, which throws if the property is
                        // missing. Every local association was added as a property in the fields
                        // pass before this point.
                        Value value = clazz.getProperty(sharedRecordAssociation.getEntityFieldName()).getValue();
                        // We can set cache region on list or set only
                        if (value instanceof Collection) {
                            ((Collection) value).setCacheRegionName(
                                SharedRecordUtils.encodeCacheRegionName(sharedRecordAssociation.getCacheRegion()));
                            ((Collection) value).setCacheConcurrencyStrategy(AccessType.READ_WRITE.getExternalName());
                        }
                        else {
                            throw new SharedRecordConfigurationException(
                                "Unable to setup caching for an association which multiplicity is neither list nor set.");
                        }
                    }
                }
            }
        }
    }

    /**
     * Per type, the table must be registered before the class that binds to it. Naming info is
     * stored after the class, so the messages in registerClassForType see only what the context
     * held before this type.
     */
    private void registerTablesAndClasses(java.util.Collection<SharedRecordType> sortedTypes)
            throws SharedRecordConfigurationException {

        for (SharedRecordType type : sortedTypes) {
            Table table = registerTableForType(type);
            registerAssociationTables(type);
            registerClassForType(type, table);
            registerNamingInfo(type);
        }
    }

    /**
     * The columns of the entity's properties, where the plugins' entities and the messages of conflicting
     * definitions find them by entity name.
     */
    private void registerNamingInfo(SharedRecordType type) {
        SharedRecordNamingInfo info = new SharedRecordNamingInfo(type.getTableName(), type.getEntityName());
        for (SharedRecordField field : type.getFields()) {
            // Records one property-to-column entry per field, by entity field name and column
            // name.
            info.addProperty(field.getEntityFieldName(), field.getColumn().getColumnName());
        }
        // The conflict messages in registerClassForType, addSimpleId and addCompositeId read these
        // entries back by entity name.
        context.addNamingInfo(info);
    }

    /**
     * Returns the table for a type, in order of preference. First comes the table of an entity
     * already mapped in the configuration, whose name must equal the declared table name or an
     * IllegalStateException is thrown. Next comes a table already created in this run under the
     * same name, for example when two types share one table. Last comes a new table, which is a
     * TempTable for temporary types.
     */
    private Table registerTableForType(SharedRecordType type) {
        // The name is wrapped in backticks so that Hibernate treats it as a quoted identifier. The
        // lookups below still use the unwrapped declared name.
        String tableName = quote(type.getTableName());
        PersistentClass clazz = configuration.getClassMapping(type.getEntityName());

        if (clazz != null) {
            if (!clazz.getTable().getName().equals(type.getTableName())) {
                // the table of an already mapped type cannot be changed
                throw new IllegalStateException();
            }

            // An existing table is registered again, so the later passes find it in the maps just
            // like a table created in this run.
            registerTable(clazz.getTable(), type.getRecordType());
            return clazz.getTable();
        }

        final Table table;

        if (!tablesByName.containsKey(type.getTableName())) {
            if (type.isTemporary()) {
                table = new TempTable(tableName);
            }
            else {
                table = new Table(tableName);
            }

        }
        else {
            table = tablesByName.get(type.getTableName());
        }

        registerTable(table, type.getRecordType());
        return table;
    }

    /**
     * Registers a join table for each local non-inverse association that names one. If the entity
     * is already mapped, the collection is looked up under its role, "entityName.fieldName", and
     * its existing table is reused after checking that the name is unchanged. Otherwise a new
     * table is created. Join tables go only into tablesByName, where the association pass finds
     * them by name.
     */
    private void registerAssociationTables(SharedRecordType type) {
        PersistentClass clazz = configuration.getClassMapping(type.getEntityName());

        for (RecordAssociation association: type.getRecordType().getLocalAssociations()) {
            SharedRecordAssociation sharedRecordAssociation =
                    association.getExtension(SharedRecordAssociation.class);

            if (sharedRecordAssociation != null) {
                // get collection (list or set) association of that record type
                Collection collection = null;
                if (clazz != null) {
                    // Uses the same role format that createValue sets on new collections, so an
                    // association mapped by an earlier module is found under the same key.
                    String collectionName = clazz.getEntityName() + "." + sharedRecordAssociation.getEntityFieldName();
                    collection = configuration.getCollectionMapping(collectionName);
                }

                // bind only non-inverse associations.
                // inverse associations uses opposite table and don't contain table name.
                if (!sharedRecordAssociation.isInverse()
                    // table name is null if the association has no association table
                    && sharedRecordAssociation.getTableName() != null) {

                    String tableName = quote(sharedRecordAssociation.getTableName());
                    // if there is already a collection mapping then the table
                    // must be defined in it - just register it
                    if (collection != null) {
                        if (!collection.getCollectionTable().getName().equals(
                                sharedRecordAssociation.getTableName())) {

                            // the table of an already mapped association cannot be changed
                            throw new IllegalStateException();
                        }

                        registerTable(collection.getCollectionTable(), null);
                    }
                    else {
                        // create a new association table
                        Table assocTable = new Table(tableName);
                        registerTable(assocTable, null);
                    }
                }
            }
        }
    }

    /**
     * Finds or creates the persistent class for a type and checks it against any existing mapping.
     * A subtype gets a JoinedSubclass with its own table or a SingleTableSubclass with a
     * discriminator value. A type without a supertype gets a RootClass, which has a discriminator
     * column when the hierarchy shares one table. An existing class is kept but must agree on
     * supertype and inheritance strategy. The class is then registered and given a POJO or map
     * tuplizer.
     */
    private void registerClassForType(SharedRecordType type, Table table)
            throws SharedRecordConfigurationException {

        PersistentClass clazz = configuration.getClassMapping(type.getEntityName());
        if (type.getSupertype() != null) {
            // get supertype that must already be bound in hibernate
            PersistentClass superClass = classesByRecord.get(
                    ((RecordType) type.getRecordType().getSupertype()).getFullName());

            if (superClass == null) {
                throw new SharedRecordConfigurationException("Shared record type definition '" + type.getFullName() +
                    "' conflicts with the existing definition of shared record type in another module mapped to the same table" +
                    " present on the server." +
                    " The first definition doesn't have a supertype whereas " +
                    " supertype of another definition is '" +
                    ((RecordType) type.getRecordType().getSupertype()).getFullName() + "'.");
            }

            // if model exists then check that the supertype in current definition is the same
            // as supertype of class in existing configuration
            if (clazz != null && !superClass.equals(clazz.getSuperclass())) {
                String superTable = context.getNamingInfoForEntityName(
                        clazz.getSuperclass().getEntityName()).getTableName();

                throw new SharedRecordConfigurationException("Shared record type definition '" + type.getFullName() +
                    "' conflicts with the definition of shared record type in another module mapped to the same table" +
                    " present on the server." +
                    " Table of supertype of existing definition is '" + superTable + "' whereas " +
                    " supertype of uploaded definition is '" +
                    ((RecordType) type.getRecordType().getSupertype()).getFullName() + "'.");
            }

            // there is no existing configuration so we create the class
            if (clazz == null) {
                Subclass subclass = null;
                // model definition uses table-per-subclass strategy and no
                // class exists yet
                // create subclass if class doesn't exist yet
                if (type.getInheritanceType() == SharedRecordInheritanceType.TABLE_PER_SUBCLASS) {
                    subclass = new JoinedSubclass(superClass);
                    ((JoinedSubclass) subclass).setTable(table);
                    if (subclass.getEntityPersisterClass() == null) {
                        subclass.getRootClass().setEntityPersisterClass(JoinedSubclassEntityPersister.class);
                    }
                }

                // model definition uses table-per-hierarchy strategy and no
                // class exists yet
                // create subclass and use it to register mapping for model
                if (type.getInheritanceType() == SharedRecordInheritanceType.TABLE_PER_HIERARCHY) {
                    // there is no table defined in subclass in that strategy
                    subclass = new SingleTableSubclass(superClass);
                    if (subclass.getRootClass().getEntityPersisterClass() == null) {
                        subclass.getRootClass().setEntityPersisterClass(SingleTableEntityPersister.class);
                    }
                    subclass.setDiscriminatorValue(type.getDiscriminatorValue());
                }

                // subclass stays null when the inheritance type is neither of the two strategies,
                // and that case is rejected here.
                clazz = subclass;
                if (clazz == null) {
                    throw new SharedRecordConfigurationException("Subclass is null.");
                }

                // bind model to subclass
                clazz.setEntityName(type.getEntityName());
                // The JPA entity name is the part after the last dot, so an entity name such as
                // "model.Order" gives "Order".
                clazz.setJpaEntityName(StringHelper.unqualify(type.getEntityName()));

                // register subclass mapping within super class mapping
                superClass.addSubclass((Subclass)clazz);
            }
        }
        // class definition doesn't use inheritance and there is existing
        // class configuration
        else if (clazz != null){
            // check for conflict when existing configuration
            if (clazz.getSuperclass() != null) {
                throw new SharedRecordConfigurationException("Shared record type definition '" + type.getFullName() +
                    "' conflicts with the existing definition of this type in another module present on the server." +
                    " The table of supertype of the existing definition is '" +
                    context.getNamingInfoForEntityName(clazz.getSuperclass().getEntityName()).getTableName() +
                    "' whereas " +
                    " the uploaded definition doesn't have a supertype.");
            }

            // class is mapped using table per hierarchy strategy but
            // model uses table per subclass strategy
            if (type.getInheritanceType() == SharedRecordInheritanceType.TABLE_PER_SUBCLASS &&
                SingleTableEntityPersister.class.equals(clazz.getEntityPersisterClass()) ||

                // class is mapped using table per subclass strategy but
                // model uses table per hierarchy strategy
                type.getInheritanceType() == SharedRecordInheritanceType.TABLE_PER_HIERARCHY &&
                JoinedSubclassEntityPersister.class.equals(clazz.getEntityPersisterClass())
               )
            {
                throw new SharedRecordConfigurationException("Shared record type definition '" + type.getFullName() +
                    "' conflicts with the definition of shared record type in another module mapped to the same table" +
                    " present on the server." +
                    " One of these definitions uses \"Each record to own table\" inheritance whereas" +
                    " the other uses \"Single table per hierarchy\" inheritance");
            }
        }
        else {
            // create root class and bind it to a table
            RootClass rootClass = new RootClass();
            rootClass.setTable(table);
            rootClass.setMutable(isMutable(type));
            clazz = rootClass;

            // bind model to root class
            clazz.setEntityName(type.getEntityName());
            clazz.setJpaEntityName(StringHelper.unqualify(type.getEntityName()));


            // model definition uses table-per-hierarchy strategy
            // create additional discriminator column in root table
            // and set its value as discriminator value in root class
            if (type.getInheritanceType() == SharedRecordInheritanceType.TABLE_PER_HIERARCHY) {
                // The discriminator column is non-null and its database default is the type's own
                // discriminator value as a SQL string literal. For example, a value ORD gives the
                // default 'ORD', so rows inserted without the column still belong to the root
                // type.
                Column discriminatorColumn = new Column(
                        quote(type.getDiscriminatorColumn()));

                discriminatorColumn.setNullable(false);
                discriminatorColumn.setDefaultValue("'" + type.getDiscriminatorValue() + "'");

                table.addColumn(discriminatorColumn);

                SimpleValue discriminatorValue = new SimpleValue(mappings, table);
                discriminatorValue.addColumn(discriminatorColumn);

                discriminatorValue.setTypeName(String.class.getName());

                rootClass.setDiscriminator(discriminatorValue);

                rootClass.setDiscriminatorValue(type.getDiscriminatorValue());
            }
        }

        // Both new and reused classes are registered, so the later passes find every type's class
        // in classesByRecord.
        registerClass(clazz, type.getRecordType());

        // The "javaClass" metadata entry chooses the entity mode. The same test drives isPojo,
        // which picks the property accessors for this type.
        String javaClassName =
                type.getRecordType().getMetadata().get("javaClass");

        // if metadata contains property of java class then this record type
        // should be bound to java model
        // so create POJO tuplizer and set the name of simple java class
        if (javaClassName != null) {
            // The Java class also serves as the proxy interface. Both modes mark the class lazy
            // and apply the type's batch size.
            clazz.setClassName(javaClassName);
            clazz.setProxyInterfaceName(javaClassName);

            clazz.addTuplizer(
                    EntityMode.POJO,
                    PojoEntityTuplizer.class.getName());

            clazz.setLazy(true);
            clazz.setBatchSize(type.getBatchSize());
        }
        else {
            // Without a Java class, entities are maps handled by SharedRecordEntityTuplizer.
            clazz.addTuplizer(
                    EntityMode.MAP,
                    SharedRecordEntityTuplizer.class.getName());

            clazz.setLazy(true);
            clazz.setBatchSize(type.getBatchSize());
        }
    }

    /**
     * Builds identifiers after all classes exist. A type without a supertype needs at least one
     * primary key field: one field gives a simple id, several give a composite id. A joined
     * subclass gets a key that reuses the root identifier columns. Table-per-hierarchy subtypes
     * need nothing, because they share the root table and its key.
     */
    private void registerPrimaryKeys(java.util.Collection<SharedRecordType> sortedTypes)
            throws SharedRecordConfigurationException {

        for (SharedRecordType type: sortedTypes) {
            Table table = tablesByRecord.get(type.getFullName());
            PersistentClass clazz = classesByRecord.get(type.getFullName());

            // for the root class we need to describe the PK columns
            // for subclasses we need to provide join condition between their PK and PK of supertype
            // but since primary keys of the subclass match
            //      (in table-per-subclass key of supertype = key of subclass, in table-per-hierarchy - there is only 1 key)
            // we can reference primary keys of superclass

            List<RecordField> idFields = type.getPrimaryKeyFields();
            if (type.getSupertype() == null) {
                if (idFields.isEmpty()) {
                    throw new SharedRecordConfigurationException(
                            "Type '" + type.getFullName() + "' has no primary key.");
                }
                // The cast to RootClass holds because a type without a supertype was given a root
                // class, or kept an existing class that has no superclass.
                if (idFields.size() == 1) {
                    addSimpleId(
                            table,
                            (RootClass) clazz,
                            idFields.get(0).getExtension(SharedRecordField.class));
                }
                else {
                    addCompositeId(
                            table,
                            (RootClass) clazz,
                            getSharedRecordFields(idFields));
                }
            }
            // table-per-subclass strategy
            else if (type.getInheritanceType() == SharedRecordInheritanceType.TABLE_PER_SUBCLASS) {
                JoinedSubclass joinedSubclass = (JoinedSubclass) clazz;
                // A subclass that already has a key, because it came from the existing
                // configuration, is left unchanged.
                if (joinedSubclass.getKey() == null) {
                    KeyValue idValue = joinedSubclass.getRootClass().getIdentifier();

                    final SimpleValue key = new DependantValue(mappings, joinedSubclass.getTable(), joinedSubclass.getIdentifier());

                    // The foreign key from the subclass table to its parent needs an explicit
                    // name, so a missing name stops generation.
                    if (type.getInheritanceForeignKeyName() == null) {
                        throw new SharedRecordConfigurationException(
                                "inheritanceForeignKeyName not set for type " + type.getFullName());
                    }

                    key.setForeignKeyName(type.getInheritanceForeignKeyName());

                    // join the subclass table using the identifier columns of the root class
                    for (Iterator<?> it = idValue.getColumnIterator(); it.hasNext(); ) {
                        Column column = (Column) it.next();
                        table.addColumn(column);
                        key.addColumn(column);
                    }

                    PrimaryKey primaryKey = new PrimaryKey();
                    primaryKey.addColumns(idValue.getColumnIterator());
                    table.setPrimaryKey(primaryKey);
                    // The table's identifier value must be set here, because
                    // createFieldsAndAssociations reads it through getPrimaryColumnNames.
                    table.setIdentifierValue(key);

                    joinedSubclass.setKey(key);
                    // Called after the key columns and foreign key name are in place, so the
                    // foreign key is built from them.
                    joinedSubclass.createForeignKey();
                }
            }
        }
    }

    /**
     * Keeps the order of idFields, which becomes the column order of a composite primary key.
     */
    private List<SharedRecordField> getSharedRecordFields(List<RecordField> idFields) {
        List<SharedRecordField> result = new ArrayList<SharedRecordField>();
        for (RecordField field: idFields) {
            result.add(field.getExtension(SharedRecordField.class));
        }

        return result;
    }

    /**
     * Adds each type's own fields and associations to its class. Inherited members are added once,
     * on the supertype's class. An association whose metadata contains "asField" becomes a plain
     * column property rather than an association.
     */
    private void createFieldsAndAssociations(java.util.Collection<SharedRecordType> sortedTypes)
            throws SharedRecordConfigurationException {

        for (SharedRecordType type: sortedTypes) {
            Table table = tablesByRecord.get(type.getFullName());
            PersistentClass clazz = classesByRecord.get(type.getFullName());

            // Computed once per type from the table's identifier columns, which
            // registerPrimaryKeys has already set. addAssociation uses it to spot associations
            // that reuse key columns.
            Set<String> primaryColumnNames = getPrimaryColumnNames(table);

            for (SharedRecordField field: type.getLocalFields()) {
                addField(table, clazz, field);
            }

            for (SharedRecordAssociation association: type.getLocalAssociations()) {
                if (association.getAssociation().getMetadata().containsKey("asField")) {
                    addField(table, clazz, association);
                }
                else {
                    addAssociation(table, clazz, association, primaryColumnNames);
                }
            }
        }
    }

    /**
     * Adds a scalar field, or checks and updates it. For a property that already exists, type and
     * version flags are checked and the column's nullable, unique, length and scale are refreshed.
     * A new field gets its column, value and property, and only a root class may take it as the
     * version property.
     */
    private void addField(Table table, PersistentClass clazz, SharedRecordField field)
            throws SharedRecordConfigurationException {

        // skip null field (assocations) and primary key fields because those were added before
        if (field == null || field.isPrimaryKey()) {
            return;
        }

        Property property = getProperty(clazz, field.getEntityFieldName());

        if (property != null) {
            checkConflictsOnValue(clazz, field);
            updateColumn(table, field.getColumn());
        }
        else {
            Value value = createValue(table, field);
            property = createProperty(field, value);

            // only root class can have the version property
            if (field.isVersion()) {
                // The version property lives on the root class, so a subtype declaring one is
                // rejected.
                if (!(clazz instanceof RootClass)) {
                    throw new SharedRecordConfigurationException(
                            "Type " + field.getRecordType() + " defines a version column. " +
                            "The version columns can be defined only for root type (type which " +
                            "does not inherit from other shared type)");
                }

                ((RootClass) clazz).setVersion(property);
            }

            clazz.addProperty(property);
        }
    }

    /**
     * Maps an association marked "asField" as a plain property over its single foreign key column,
     * typed like the referenced field. When the property already exists, nothing is changed.
     */
    private void addField(Table table, PersistentClass clazz, SharedRecordAssociation assoc) {
        Property property = getProperty(clazz, assoc.getEntityFieldName());

        if (property == null) {
            // register a column for a field representation of single column reference
            // WARNING: does not support multi column reference
            SharedRecordColumn sharedRecordColumn = null;
            // Exactly one column is required. Zero or several columns raise an
            // LspsRuntimeException that names the association and its type.
            if (assoc.getColumns().size() == 1) {
                sharedRecordColumn = assoc.getColumns().iterator().next();
            }
            else
                throw new LspsRuntimeException(
                        "Unable to generate field for association " + assoc.getName() +
                        " in type " + assoc.getRecordType().getName());

            Type fieldType = sharedRecordColumn.getField().getType();
            Column column = createColumn(sharedRecordColumn);

            // create the column in the table
            table.addColumn(column);

            SimpleValue value = new SimpleValue(mappings, table);
            value.addColumn(column);

            // get and set java type
            Class<?> hibernateType = getHibernateType(fieldType);
            value.setTypeName(hibernateType.getName());

            value.setNullValue("undefined");

            // create property in the class
            property = new Property();
            property.setName(assoc.getEntityFieldName());
            property.setValue(value);

            if (isOptimisticLockExclude(assoc)) {
                property.setOptimisticLocked(false);
            }

            // POJO types access the property by field; map entities use the shared entity map
            // accessor. This is the same choice createProperty makes.
            String propertyAccessorName =
                    isPojo(assoc)?
                            "field" :
                            LspsAuditConfiguration.SHARED_ENTITY_MAP_PROPERTY_ACCESSOR;

            property.setPropertyAccessorName(propertyAccessorName);
            clazz.addProperty(property);
        }
    }

    /**
     * Handles an association property. An existing one is checked for a compatible multiplicity
     * and, when the module is newer, has its fetch, lazy and ordering settings refreshed. A new
     * one gets its value and property added to the class.
     */
    private void addAssociation(Table table, PersistentClass clazz, SharedRecordAssociation association,
            Set<String> primaryColumnNames) throws SharedRecordConfigurationException {

        Property property = getProperty(clazz, association.getEntityFieldName());

        if (property != null) {
            checkConflictsOnAssociation(clazz, association);

            if (overwrite) {
                // in case of a changed association, we can update only selected attributes
                overwriteProperty(property, association);
            }
        }
        // property doesn't exist -> value is being created
        else {
            Value value = createValue(table, clazz, association);
            property = createProperty(association, value);

            // If any foreign key column is also one of the owning table's primary key columns, the
            // property is made read-only, so the column is written only through the identifier.
            // For example, a table keyed by (ORDER_ID, LINE_NO) with an association over ORDER_ID
            // gets a read-only association property.
            Iterator<?> it = value.getColumnIterator();
            while (it.hasNext()) {
                Column column = (Column) it.next();

                if (primaryColumnNames.contains(column.getName())) {
                    property.setUpdateable(false);
                    property.setInsertable(false);
                }
            }

            clazz.addProperty(property);
        }
    }

    /**
     * Refreshes only the settings that can change without remapping. Lazy collections use select
     * fetching and eager ones use join fetching, and sets also get a new ordering. Nothing else
     * about the mapping is touched.
     */
    private void overwriteProperty(Property property, SharedRecordAssociation association) {
        Value value = property.getValue();

        if (value instanceof Collection) {
            Collection collection = (Collection) value;
            collection.setFetchMode(association.isLazy() ? FetchMode.SELECT : FetchMode.JOIN);
            collection.setLazy(association.isLazy());
        }

        if (value instanceof org.hibernate.mapping.Set) {
            org.hibernate.mapping.Set set = (org.hibernate.mapping.Set) value;

            // update order by
            String orderBy = association.getOrderBy();
            ArrayList<SharedRecordColumn> columns = new ArrayList<SharedRecordColumn>();
            // With no explicit order, the ordering falls back to the target type's primary key
            // columns.
            for (RecordField field: sharedRecordTypes.getType(
                    association.getAssociation().getTargetRecordType()).getPrimaryKeyFields()) {
                columns.add(field.getExtension(SharedRecordField.class).getColumn());
            }

            RecordAssociation.Multiplicity targetMultiplicity = association.getAssociation().getTargetMultiplicity();
            // For a many-to-many set, the ordering applies to the target rows rather than to the
            // collection table (see updateOrderBy).
            updateOrderBy(set, orderBy, columns,
                    targetMultiplicity != RecordAssociation.Multiplicity.SINGLE);
        }
    }

    /**
     * Collects the column names of the table's identifier value. It requires registerPrimaryKeys
     * to have set that value, which it does for root tables and for joined-subclass tables.
     */
    private Set<String> getPrimaryColumnNames(Table table) {
        Set<String> columns = new HashSet<String>();
        Iterator<?> it = table.getIdentifierValue().getColumnIterator();

        while (it.hasNext()) {
            Column column = (Column) it.next();
            columns.add(column.getName());
        }

        return columns;
    }

    /**
     * Adds an index unless one with the same upper-cased name already exists on the table. For
     * example, "idx_order" and "IDX_ORDER" are the same index. Unique indexes use UniqueIndex.
     * Each declared column must exist in the table under exactly that name, and columns keep their
     * declared order.
     */
    private void createIndexOnTable(SharedRecordIndex index, Table table)
            throws SharedRecordConfigurationException {

        if (table.getIndex(index.getName().toUpperCase()) != null) {
            // the index already exists, so it was created by a type uploaded before
            return;
        }

        Index dbIndex;

        // The choice between UniqueIndex and Index decides whether the index is unique; the column
        // handling below is the same for both.
        if (index.isUnique()) {
            dbIndex = new UniqueIndex();
        }
        else {
            dbIndex = new Index();
        }

        // The first unknown column name aborts generation, with a message naming the column and
        // the table.
        for (SharedRecordIndexColumn column : index.getColumns()) {
            Column dbColumn = getColumn(column.getName(), table);
            if (dbColumn != null) {
                dbIndex.addColumn(dbColumn);
            }
            else {
                throw new SharedRecordConfigurationException("Invalid index - there is no column named '" +
                        column.getName() + "' in table '" + table.getName() + "'");
            }
        }

        // index names are always upper-case
        dbIndex.setName(index.getName().toUpperCase());
        dbIndex.setTable(table);

        table.addIndex(dbIndex);
    }

    /**
     * Linear scan that compares names exactly, including case, and returns null when no column
     * matches.
     */
    private Column getColumn(String name, Table table) {
        Iterator<?> iterator = table.getColumnIterator();

        while (iterator.hasNext()) {
            Column column = (Column) iterator.next();

            if (name.equals(column.getName())) {
                return column;
            }
        }

        return null;
    }

    /**
     * Returns false as soon as any plugin lists the entity name among its supported entities.
     * Without a component service, every type is mutable. It only affects newly created root
     * classes.
     */
    private boolean isMutable(SharedRecordType type) {
        if (componentService != null) {
            for (SharedRecordPlugin plugin : componentService.getComponents(SharedRecordPlugin.class)) {
                if (plugin.getSupportedEntityNames().contains(type.getEntityName())) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * A null recordType registers a join table by name only. A second registration under the same
     * name replaces the map entry.
     */
    private void registerTable(Table table, RecordType recordType) {
        if (recordType != null) {
            tablesByRecord.put(recordType.getFullName(), table);
        }

        tablesByName.put(table.getName(), table);
    }

    private void registerClass(PersistentClass clazz, RecordType recordType) {
        classesByRecord.put(recordType.getFullName(), clazz);
    }

    /**
     * Sets up or checks a single-column identifier. An existing composite identifier, or an
     * existing simple identifier over a different property, is a conflict. The message in the
     * latter case takes the old column name from the stored naming info. A matching existing
     * identifier is checked for type and version agreement. Otherwise the column value becomes the
     * table's primary key and identifier value, and the class identifier.
     */
    private void addSimpleId(Table table, RootClass clazz, SharedRecordField field)
            throws SharedRecordConfigurationException {

        if (clazz.getIdentifierMapper() != null) {
            throw new SharedRecordConfigurationException(
                    "There are two or more conflicting definitions of shared record type '" +
                    field.getRecordType().getFullName() + "' present on the server." +
                    " The primary key of first definition is composite whereas " +
                    " the primary key of second definition is simple. ");
        }

        // class is already mapped to that table with single primary key
        if (clazz.getIdentifierProperty() != null) {
            // the primary key properties don't match
            if (!clazz.getIdentifierProperty().getName().equals(
                    field.getEntityFieldName())) {

                throw new SharedRecordConfigurationException(
                        "There are two or more conflicting definitions of shared record type '" +
                        field.getRecordType().getFullName() + "' present on the server." +
                        " The primary key of first definition is column '" +
                        context.getNamingInfoForEntityName(clazz.getEntityName()).
                            getColumnNameForPropertyName(clazz.getIdentifierProperty().getName()) + "' whereas " +
                        " the primary key of second definition is column '" +
                        field.getColumn().getColumnName() + "'.");
            }
            checkConflictsOnValue(clazz, field);
        }
        else {

            // The value's single column becomes the primary key. Since createValue marks primary
            // key columns non-unique, no separate unique key is created for it.
            KeyValue idValue = createValue(table, field);
            PrimaryKey primaryKey = new PrimaryKey();
            primaryKey.addColumns(idValue.getColumnIterator());

            table.setPrimaryKey(primaryKey);
            table.setIdentifierValue(idValue);

            // The identifier property is stored on the class as its identifier property and is not
            // added to the regular property list.
            Property idProperty = createProperty(field, idValue);

            clazz.setIdentifier(idValue);
            clazz.setIdentifierProperty(idProperty);
        }
    }

    /**
     * Sets up or checks a multi-column identifier. An existing simple identifier is a conflict. An
     * existing composite identifier must cover the same column names, order ignored, and each
     * field must pass the value checks. Otherwise two components are built over the same
     * properties: the embedded key component and a mapper component exposed through the synthetic
     * "_identifierMapper" property.
     */
    private void addCompositeId(Table table, RootClass clazz, List<SharedRecordField> idFields)
            throws SharedRecordConfigurationException {

        Property idProperty = clazz.getIdentifierProperty();

        // class is already mapped to that table with single primary key
        if (idProperty != null) {
            throw new SharedRecordConfigurationException(
                    "There are two or more conflicting definitions of shared record type '" +
                    context.getNamingInfoForEntityName(clazz.getEntityName()).getTableName() + "'" +
                    "  present on the server." +
                    " The primary key of first definition is simple whereas " +
                    " the primary key of second definition is composite. ");
        }

        if (clazz.getIdentifierMapper() != null) {
            Component identifierMapper = clazz.getIdentifierMapper();
            SharedRecordNamingInfo info = context.getNamingInfoForEntityName(clazz.getEntityName());

            // Existing key property names are turned into column names through the stored naming
            // info, so both sides are compared by column name.
            Iterator<?> it = identifierMapper.getPropertyIterator();
            List<String> existingFields = new ArrayList<String>(identifierMapper.getColumnSpan());

            while (it.hasNext()) {
                Property property = (Property) it.next();
                existingFields.add(info.getColumnNameForPropertyName(property.getName()));
            }

            List<String> newFields = new ArrayList<String>(idFields.size());
            for (SharedRecordField field: idFields) {
                newFields.add(field.getColumn().getColumnName());
            }

            // Comparing the differences in both directions ignores order. For example, existing
            // [A, B] and new [B, A] leave both differences empty and pass, while [A, B] against
            // [A, C] leaves [B] and [C] and is a conflict.
            List<String> existingFieldsDiff = new ArrayList<String>(existingFields);
            existingFieldsDiff.removeAll(newFields);

            List<String> newFieldsDiff = new ArrayList<String>(newFields);
            newFieldsDiff.removeAll(existingFields);

            if (!existingFieldsDiff.isEmpty() || !newFieldsDiff.isEmpty()) {
                throw new SharedRecordConfigurationException(
                        "There are two or more conflicting definitions of shared record type '" +
                        context.getNamingInfoForEntityName(clazz.getEntityName()).getTableName() + "' " +
                        "present on the server." +
                        " The primary key of first definition consists of columns '" + existingFields + "' whereas " +
                        " the primary key of second definition consists of columns '" + newFields + "'.");
            }

            for (SharedRecordField field: idFields) {
                checkConflictsOnValue(clazz, field);
            }
        }
        else {
            // Each id field's Property object goes into both components, and every field's columns
            // are added to the primary key in the order of idFields.
            Component identifier = new Component(mappings, clazz);
            Component identifierMapper = new Component(mappings, clazz);

            PrimaryKey primaryKey = new PrimaryKey();

            for (SharedRecordField field: idFields) {
                Value value = createValue(table, field);
                Property property = createProperty(field, value);

                identifier.addProperty(property);
                identifierMapper.addProperty(property);

                primaryKey.addColumns(value.getColumnIterator());
            }

            // The entity mode and accessor are taken from the first key field's record type. The
            // caller only gets here with two or more fields, so get(0) has an element.
            SharedRecordField sharedRecordField = idFields.get(0);

            EntityMode mode =
                    isPojo(sharedRecordField)?
                            EntityMode.POJO :
                            EntityMode.MAP;

            String propertyAccessorName =
                    isPojo(sharedRecordField)?
                            "field" :
                            LspsAuditConfiguration.SHARED_ENTITY_MAP_PROPERTY_ACCESSOR;

            // The identifier is the embedded key component, while the mapper is a non-key
            // component. Both are dynamic and are built by SharedRecordComponentTuplizer in the
            // chosen mode.
            identifier.setDynamic(true);
            identifier.setEmbedded(true);
            identifier.setKey(true);
            identifier.setNullValue("undefined");
            identifier.addTuplizer(
                    mode,
                    SharedRecordComponentTuplizer.class.getName());

            identifierMapper.setDynamic(true);
            identifierMapper.setEmbedded(true);
            identifierMapper.setKey(false);
            identifierMapper.addTuplizer(
                    mode,
                    SharedRecordComponentTuplizer.class.getName());

            clazz.setIdentifier(identifier);
            clazz.setIdentifierMapper(identifierMapper);

            idProperty = new Property();
            idProperty.setName("_identifierMapper");
            idProperty.setValue(identifierMapper);
            idProperty.setPropertyAccessorName("embedded");
            // The synthetic property is neither insertable nor updatable, so the key columns are
            // written only through the identifier.
            idProperty.setInsertable(false);
            idProperty.setUpdateable(false);
            idProperty.setPropertyAccessorName(propertyAccessorName);

            clazz.addProperty(idProperty);

            table.setPrimaryKey(primaryKey);
            // The composite component becomes the table's identifier value, which
            // getPrimaryColumnNames reads later.
            table.setIdentifierValue(identifier);
        }
    }

    /**
     * A record type counts as POJO exactly when its metadata has a "javaClass" entry, the same
     * test registerClassForType uses.
     */
    private boolean isPojo(RecordType type) {
        return type.getMetadata().get("javaClass") != null;
    }

    /**
     * Judges by the record type that owns the property.
     */
    private boolean isPojo(SharedRecordProperty field) {
        return isPojo(field.getProperty().getRecordType());
    }

    /**
     * Builds a property with the field's entity name. It applies the optimistic-lock exclusion,
     * makes foreign key fields read-only so that their columns are written through the
     * association, and picks a field or map accessor depending on whether the owning type is POJO.
     */
    private Property createProperty(SharedRecordProperty field, Value value) {
        Property property = new Property();
        property.setName(field.getEntityFieldName());
        property.setValue(value);

        if (isOptimisticLockExclude(field)) {
            property.setOptimisticLocked(false);
        }

        if (field.isForeignKey()) {
            property.setUpdateable(false);
            property.setInsertable(false);
        }

        String propertyAccessorName =
                isPojo(field)?
                        "field" :
                        LspsAuditConfiguration.SHARED_ENTITY_MAP_PROPERTY_ACCESSOR;

        property.setPropertyAccessorName(propertyAccessorName);

        return property;
    }

    private boolean isOptimisticLockExclude(SharedRecordProperty property) {
        return property.isExcludedFromOptimisticLock();
    }

    /**
     * Checks a newly declared field against the property that already has its name. The property
     * must be a simple value, its Hibernate type name must match the one the field would get, and
     * both sides must agree on whether it is the version property. A missing property passes.
     */
    private void checkConflictsOnValue(PersistentClass clazz, SharedRecordField field)
            throws SharedRecordConfigurationException {

        // compare column type definitions in existing configuration and model definition
        Property existingProperty = getProperty(clazz, field.getEntityFieldName());
        if (existingProperty == null) {
            return;
        }

        if (!(existingProperty.getValue() instanceof SimpleValue)) {
            throw new SharedRecordConfigurationException("The field '" + field.getField().getName() +
                    "' of shared record type definition '" + field.getRecordType().getFullName() +
                    "' conflicts with the existing definition of association with the same name in another module present on server.");

        }

        // Type names are compared as strings. For example, an existing "java.lang.Long" passes for
        // an integer field but fails for a decimal field, which would need "java.math.BigDecimal".
        String existingTypeName = (((SimpleValue) existingProperty.getValue())
                .getTypeName());

        String newTypeName = getHibernateType(field.getField().getType()).getName();

        // old type definitions doesn't match new type definitions
        if (!existingTypeName.equals(newTypeName)) {
            throw new SharedRecordConfigurationException(
                    MessageFormat.format("The field ''{0}'' of shared record type definition ''{1}'' conflicts " +
                    "with existing definition of this field in another module present on server. " +
                    "The type of existing column is ''{2}'' whereas the column type of uploaded field definition is ''{3}''.",
                    field.getName(), field.getRecordType().getFullName(), existingTypeName, newTypeName));
        }

        // Version status must match in both directions: each of these two branches handles one of
        // them.
        if (field.isVersion() && !existingProperty.equals(clazz.getVersion())) {
            throw new SharedRecordConfigurationException("The field '" + field.getName() +
                    "' of shared record type definition '" + field.getRecordType().getFullName() + "' " +
                    "conflicts with existing definition of this field in another module present on server." +
                    " The existing field is not defined as a version field whereas " +
                    " the uploaded definition is.");
        }
        else if (!field.isVersion() && existingProperty.equals(clazz.getVersion())) {
            throw new SharedRecordConfigurationException("The field '" + field.getName() +
                    "' of shared record type definition '" + field.getRecordType().getFullName() + "' " +
                    "conflicts with existing definition of this field in another module present on server." +
                    " The existing field is defined as a version field whereas " +
                    " the uploaded field is not.");
        }
    }

    /**
     * Checks that an existing property can hold the uploaded association, matching the value kinds
     * that createValue builds. A simple single-to-single gives a one-to-one or many-to-one for
     * POJO entities, or a set or many-to-one for map entities. Single-to-many gives a many-to-one.
     * A list or set source needs a collection of the same kind, whose element is one-to-many for a
     * single target or many-to-one otherwise.
     */
    private void checkConflictsOnAssociation(PersistentClass clazz, SharedRecordAssociation association)
            throws SharedRecordConfigurationException {


        // compare column type definitions in existing configuration and model definition
        Property existingProperty = getProperty(clazz, association.getEntityFieldName());
        if (existingProperty == null) {
            return;
        }

        Value existingValue = existingProperty.getValue();

        // the association has been defined as field
        if (existingValue instanceof SimpleValue && !(existingValue instanceof ToOne)) {
            throw new SharedRecordConfigurationException("The assocation '" +
                    association.getName() + "' of shared record type definition '" +
                    association.getRecordType().getFullName() +
                    "' conflicts with the existing definition of the field with the same name in another module present on server.");
        }

        String multiplicityConflictMessage = new StringBuilder().
                append("The assocation '").append(association.getName()).
                    append("' of shared record type definition '").
                    append(association.getRecordType().getFullName()).
                    append("' conflicts with the existing definition of the association with the same name").
                    append(" in another module present on server. The multiplicity of the existing association is not the same as").
                    append(" the multiplicity of uploaded one").toString();

        RecordAssociation.Multiplicity sourceMultiplicity = association.getAssociation().getMultiplicity();
        RecordAssociation.Multiplicity targetMultiplicity = association.getAssociation().getTargetMultiplicity();

        if (sourceMultiplicity == RecordAssociation.Multiplicity.SINGLE) {
            // single to single: one-to-one or many-to-one for POJO entities,
            // set or many-to-one for map entities
            if (targetMultiplicity == RecordAssociation.Multiplicity.SINGLE) {
                if (association.getRecordType().hasPojoEntity()) {
                    if (!(existingValue instanceof OneToOne || existingValue instanceof ManyToOne)) {
                        throw new SharedRecordConfigurationException(multiplicityConflictMessage);
                    }
                }
                else {
                    if (!(existingValue instanceof org.hibernate.mapping.Set || existingValue instanceof ManyToOne)) {
                        throw new SharedRecordConfigurationException(multiplicityConflictMessage);
                    }
                }
            }
            // single to many: many-to-one
            else {
                if (!(existingValue instanceof ManyToOne)) {
                    throw new SharedRecordConfigurationException(multiplicityConflictMessage);
                }
            }
        }
        // SET or LIST
        else {
            // list or set is used
            if (!(existingValue instanceof Collection)) {
                throw new SharedRecordConfigurationException(multiplicityConflictMessage);
            }

            Collection collection = (Collection) existingValue;

            // single target: one-to-many element
            if (targetMultiplicity == RecordAssociation.Multiplicity.SINGLE) {
                if (!(collection.getElement() instanceof OneToMany)) {
                    throw new SharedRecordConfigurationException(multiplicityConflictMessage);
                }
            }
            // multiple targets: many-to-one element in association table
            else {
                if (! (collection.getElement() instanceof ManyToOne)) {
                    throw new SharedRecordConfigurationException(multiplicityConflictMessage);
                }
            }

            if (sourceMultiplicity == RecordAssociation.Multiplicity.SET) {
                if (!(collection instanceof org.hibernate.mapping.Set)) {
                    throw new SharedRecordConfigurationException(multiplicityConflictMessage);
                }
            }
            else if (sourceMultiplicity == RecordAssociation.Multiplicity.LIST) {
                if (!(collection instanceof org.hibernate.mapping.List)) {
                    throw new SharedRecordConfigurationException(multiplicityConflictMessage);
                }
            }
            else {
                // Source multiplicities other than SINGLE, SET and LIST are not expected here.
                throw new AssertionError();
            }
        }
    }

    private KeyValue createValue(Table table, SharedRecordField field) {
        Type lspsType = field.getField().getType();
        Column column = createColumn(field.getColumn());

        // for primary key columns disable unique indicator to
        // avoid creation of a separate unique key
        if (field.isPrimaryKey()) {
            column.setUnique(false);
        }

        if (field.isVersion()) {
            if (lspsType instanceof IntegerType) {
                column.setDefaultValue("0");
            }
            if (lspsType instanceof DateType) {
                column.setDefaultValue("_LSPS_CURRENT_TIMESTAMP_FUNCTION");
            }
            column.setNullable(false);
        }

        // create the column in the table
        table.addColumn(column);

        SimpleValue value = new SimpleValue(mappings, table);
        value.addColumn(column);

        // get and set java type
        Class<?> hibernateType = getHibernateType(lspsType);
        // The type name is the Java class name, for example "java.lang.Long" for an integer field.
        // checkConflictsOnValue compares against this same string.
        value.setTypeName(hibernateType.getName());

        if (field.isAutoGenerated()) {
            // create generator
            Properties generatorProperties = new Properties();
            generatorProperties.put("target_table", table.getName());
            generatorProperties.put("target_column", column.getName());
            value.setIdentifierGeneratorStrategy(field.getIdentifierGeneratorStartegy());

            generatorProperties.put("sequence", field.getSequenceName());
            generatorProperties.put("sequence_name", field.getSequenceName());
            generatorProperties.put("identifier_normalizer", mappings.getObjectNameNormalizer());

            Integer incrementSize = field.getSequenceIncrementSize();
            // Without an increment size, the generator is left with its own default.
            if (incrementSize != null) {
                generatorProperties.put("increment_size", incrementSize);
            }

            value.setIdentifierGeneratorProperties(generatorProperties);
        }

        // The same marker is set on every value built here, including identifier values.
        value.setNullValue("undefined");
        return value;
    }

    /**
     * Maps a language type to the Java class used as the Hibernate type. For example, an integer
     * field maps to Long and a binary field maps to Blob. Enumerations are stored as strings, and
     * any other type falls back to Serializable.
     */
    private Class<?> getHibernateType(Type type) {
        if (type instanceof BooleanType) {
            return Boolean.class;
        }

        if (type instanceof DateType) {
            return Date.class;
        }

        if (type instanceof DecimalType) {
            return BigDecimal.class;
        }

        if (type instanceof IntegerType) {
            return Long.class;
        }

        if (type instanceof StringType) {
            return String.class;
        }

        if (type instanceof BinaryType) {
            return Blob.class;
        }

        if (type instanceof EnumerationType) {
            return String.class;
        }

        if (type instanceof EnumerationBaseType) {
            return String.class;
        }

        return Serializable.class;
    }

    /**
     * Builds the mapping value for an association. A single source gives a to-one: an inverse set
     * or inverse one-to-one when inverse, or a many-to-one with its foreign key columns in the
     * owner's table. A set or list source gives a collection keyed back to the owner, whose
     * element is a one-to-many in the target table or a many-to-one in the join table.
     */
    private Value createValue(Table table, PersistentClass clazz, SharedRecordAssociation association) {
        // The target's class and table come from the maps filled in the first pass, which covered
        // every type, so the target is present whatever its position in the sort.
        PersistentClass refClass = classesByRecord.get(association.getAssociation().getTargetRecordType().getFullName());
        Table refTable = tablesByRecord.get(association.getAssociation().getTargetRecordType().getFullName());

        RecordAssociation.Multiplicity sourceMultiplicity = association.getAssociation().getMultiplicity();
        RecordAssociation.Multiplicity targetMultiplicity = association.getAssociation().getTargetMultiplicity();

        // single source
        if (sourceMultiplicity == RecordAssociation.Multiplicity.SINGLE) {
            ToOne value;
            // S:S
            if (targetMultiplicity == RecordAssociation.Multiplicity.SINGLE) {

                if (association.isInverse()) {
                    // MAP - S:S - mapped as inverse set
                    if (!association.getRecordType().hasPojoEntity()) {
                        // Map entities cannot use one-to-one, so the inverse side of a
                        // single-to-single association becomes an inverse set over the target
                        // table. The key columns in that table point back to this entity.
                        OneToMany oneToMany = new OneToMany(mappings, clazz);
                        oneToMany.setAssociatedClass(refClass);
                        oneToMany.setReferencedEntityName(refClass.getEntityName());
                        oneToMany.createForeignKey();

                        // primary record - foreign key value
                        Table assocTable = refTable;
                        // on the opposite side is source record which points to target
                        // (source always points to target)
                        // so foreign key is primary key of source entity
                        DependantValue refIdValue = new DependantValue(mappings, assocTable, clazz.getKey());
                        refIdValue.setUpdateable(true);
                        refIdValue.setNullable(
                                checkAllNullable(association.getRefColumns()));
                        refIdValue.setNullable(true);
                        // Foreign key names are upper-cased before use, like index names.
                        refIdValue.setForeignKeyName(association.getFkName().toUpperCase());

                        addFkColumns(assocTable, refIdValue, association.getRefColumns());

                        org.hibernate.mapping.Set set = new org.hibernate.mapping.Set(mappings, clazz);

                        ArrayList<SharedRecordColumn> columns = new ArrayList<SharedRecordColumn>();
                        for (RecordField field: association.getAssociation().getTargetRecordType().getExtension(SharedRecordType.class).getPrimaryKeyFields()) {
                            columns.add(field.getExtension(SharedRecordField.class).getColumn());
                        }

                        set.setInverse(true);
                        set.setCollectionTable(assocTable);
                        set.setElement(oneToMany);
                        set.setKey(refIdValue);
                        set.setFetchMode(association.isLazy() ? FetchMode.SELECT: FetchMode.JOIN);
                        set.setLazy(association.isLazy());
                        set.setBatchSize(refClass.getBatchSize());
                        // The role uses the same "entityName.fieldName" format that
                        // registerAssociationTables looks up.
                        set.setRole(clazz.getEntityName() + "." + association.getEntityFieldName());
                        set.createAllKeys();

                        collections.add(set);

                        return set;
                    }
                    // POJO - S:S - one-to-one
                    else {
                        // create inversed one-to-one association
                        OneToOne oneToOne = new OneToOne(mappings, table, clazz);
                        oneToOne.setForeignKeyType(ForeignKeyDirection.FOREIGN_KEY_TO_PARENT);

                        // set name of association (origin association must be always visited earlier as we iterate in order from root)
                        oneToOne.setReferencedPropertyName(
                            association.getAssociation().getTargetRecordType().getAssociation(association.getAssociation().getTargetField().getName())
                                    .getExtension(SharedRecordAssociation.class).getEntityFieldName());
                        oneToOne.setPropertyName(association.getEntityFieldName());

                        value = oneToOne;

                        value.setLazy(association.isLazy());
                        value.setFetchMode(association.isLazy() ? FetchMode.SELECT : FetchMode.JOIN);
                    }
                }
                else {
                    // S:S - many-to-one with unique key
                    value = new ManyToOne(mappings, table);
                    value.setAlternateUniqueKey(true);
                    value.setLazy(association.isLazy());
                    value.setFetchMode(association.isLazy() ? FetchMode.SELECT : FetchMode.JOIN);
                }
            }
            // S:M
            else {
                // referenced table - foreign key value
                value = new ManyToOne(mappings, table);
                value.setLazy(association.isLazy());
                value.setFetchMode(association.isLazy() ? FetchMode.SELECT : FetchMode.JOIN);
            }

            // Every to-one branch ends here. The foreign key columns go into the owner's table and
            // are reused when present. The foreign key is created after its columns, referenced
            // entity and name are set.
            addFkColumns(table, value, association.getTargetRefColumns());
            value.setReferencedEntityName(refClass.getEntityName());
            value.setTypeName(Map.class.getName());
            value.setForeignKeyName(association.getTargetFkName());
            value.createForeignKey();

            return value;
        }
        // set or list source
        else {
            // referenced table - foreign key value
            Value element;
            Table assocTable;
            // single target - one-to-many
            if (targetMultiplicity == RecordAssociation.Multiplicity.SINGLE) {
                // For a one-to-many, the foreign key back to the owner lives in the target's own
                // table, so no join table is used.
                assocTable = refTable;

                OneToMany oneToMany = new OneToMany(mappings, clazz);
                oneToMany.setAssociatedClass(refClass);
                oneToMany.setReferencedEntityName(refClass.getEntityName());

                element = oneToMany;
            }
            // multiple targets - association table
            else {
                // A many-to-many uses the join table registered by name in
                // registerAssociationTables. Its element is loaded eagerly with a join, whatever
                // the association's lazy flag.
                assocTable = tablesByName.get(association.getTableName());

                ManyToOne manyToOne = new ManyToOne(mappings, assocTable);
                manyToOne.setReferencedEntityName(refClass.getEntityName());
                addFkColumns(assocTable, manyToOne, association.getTargetRefColumns());
                manyToOne.setForeignKeyName(association.getTargetFkName());

                // not lazy by default
                manyToOne.setLazy(false);
                manyToOne.setFetchMode(FetchMode.JOIN);

                element = manyToOne;
            }

            // primary record - foreign key value
            // on the opposite side is source record which points to target
            // (source always points to target)
            // so foreign key is primary key of source entity
            DependantValue refIdValue = new DependantValue(mappings, assocTable, clazz.getKey());
            refIdValue.setUpdateable(true);
            refIdValue.setNullable(
                    checkAllNullable(association.getRefColumns()));
            refIdValue.setForeignKeyName(association.getFkName().toUpperCase());

            addFkColumns(assocTable, refIdValue, association.getRefColumns());

            final Collection collection;

            if (sourceMultiplicity == RecordAssociation.Multiplicity.SET) {
                collection = new org.hibernate.mapping.Set(mappings, clazz);
                org.hibernate.mapping.Set set = (org.hibernate.mapping.Set) collection;

                String orderBy = association.getOrderBy();
                ArrayList<SharedRecordColumn> columns = new ArrayList<SharedRecordColumn>();
                for (RecordField field: association.getAssociation().getTargetRecordType().getExtension(SharedRecordType.class).getPrimaryKeyFields()) {
                    columns.add(field.getExtension(SharedRecordField.class).getColumn());
                }
                // Sets are ordered by the declared order-by, or else by the target's primary key
                // columns (see updateOrderBy).
                updateOrderBy(set, orderBy, columns, targetMultiplicity != RecordAssociation.Multiplicity.SINGLE);

                set.setBatchSize(association.getBatchSize());

            }
            else if (sourceMultiplicity == RecordAssociation.Multiplicity.LIST){
                collection = new org.hibernate.mapping.List(mappings, clazz);
                org.hibernate.mapping.List list = (org.hibernate.mapping.List) collection;

                // The list position column may be null only for a one-to-many, where it sits in
                // the target's own table.
                list.setIndex(
                        createIndexValue(assocTable, association.getIndexColumnName(), element instanceof OneToMany));

                list.setBatchSize(association.getBatchSize());
            }
            else {
                throw new AssertionError();
            }

            // The collection settings are applied once here for both sets and lists.
            collection.setInverse(association.isInverse());
            collection.setCollectionTable(assocTable);
            collection.setElement(element);
            collection.setKey(refIdValue);
            collection.setFetchMode(association.isLazy() ? FetchMode.SELECT: FetchMode.JOIN);
            collection.setLazy(association.isLazy());
            collection.setRole(clazz.getEntityName() + "." + association.getEntityFieldName());
            // Called after the table, element and key are set, so the keys are built from them.
            // The collection is then recorded for configuration.update.
            collection.createAllKeys();

            this.collections.add(collection);

            return collection;
        }
    }

    /**
     * Uses a non-blank orderBy as given. Otherwise it joins the given column names with ", ", so
     * the columns ID and CODE give "ID, CODE". An empty result becomes null. Many-to-many sets
     * take it as the many-to-many ordering and other sets as their plain order-by.
     */
    private void updateOrderBy(
            org.hibernate.mapping.Set set, String orderBy, java.util.Collection<? extends SharedRecordColumn> columns, boolean manyToMany) {

        StringBuilder orderByString = new StringBuilder();
        if (orderBy != null && orderBy.trim().length() > 0) {
            orderByString.append(orderBy);
        }
        else {
            // order by id columns if order by is not defined
            for (SharedRecordColumn column: columns) {
                if (orderByString.length() > 0) {
                    orderByString.append(", ");
                }
                orderByString.append(column.getColumnName());
            }
        }

        String normalizedOrderBy = orderByString.toString();
        normalizedOrderBy =
            normalizedOrderBy == null || normalizedOrderBy.trim().length() == 0?
            null :
            normalizedOrderBy;

        if (manyToMany) {
            set.setManyToManyOrdering(normalizedOrderBy);
        }
        else {
            set.setOrderBy(normalizedOrderBy);
        }
    }

    /**
     * True only if every column is nullable. An empty collection therefore gives true.
     */
    private boolean checkAllNullable(
            java.util.Collection<SharedRecordForeignKeyColumn> collection) {

        for (SharedRecordColumn column: collection) {
            if (!column.isNullable()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Adds the list position column to the given table as an integer value. The column is made
     * non-null unless nullableIndex is set.
     */
    private SimpleValue createIndexValue(Table table, String indexColumnName, boolean nullableIndex) {
        Column column = new Column(indexColumnName);
        if (!nullableIndex) {
            column.setNullable(false);
        }

        table.addColumn(column);
        SimpleValue value = new SimpleValue(mappings, table);
        value.addColumn(column);
        value.setTypeName("integer");
        return value;
    }

    /**
     * Adds each foreign key column to both the table and the value. If the table already holds an
     * equal column, that column is used instead, so two mappings over the same column share one
     * Column object.
     */
    private void addFkColumns(
            Table table, SimpleValue value, java.util.Collection<SharedRecordForeignKeyColumn> columns) {

        for (Column fkColumn : createFkColumns(table, columns)) {
            Column existingColumn = table.getColumn(fkColumn);

            if (existingColumn != null) {
                fkColumn = existingColumn;
            }

            table.addColumn(fkColumn);
            value.addColumn(fkColumn);
        }
    }

    /**
     * Reuses a column already in the table with the same name, and builds a new one from its
     * definition otherwise. The result keeps the order of the definitions.
     */
    private List<Column> createFkColumns(
            Table table, java.util.Collection<SharedRecordForeignKeyColumn> columns) {

        List<Column> fkColumns = new ArrayList<Column>();

        for (SharedRecordForeignKeyColumn col : columns) {
            Column column = findColumn(table, col);

            if (column == null) {
                column = createColumn(col);
            }

            fkColumns.add(column);
        }

        return fkColumns;
    }

    /**
     * Builds a column with a backtick-quoted name and the definition's nullable and unique flags.
     * Length, scale and precision are set only when the definition gives them, otherwise
     * Hibernate's defaults apply.
     */
    private Column createColumn(SharedRecordColumn col) {
        Column column = new Column(quote(col.getColumnName()));

        column.setNullable(col.isNullable());
        column.setUnique(col.isUnique());

        if (col.getLength() != null) {
            column.setLength(col.getLength());
        }
        if (col.getScale() != null) {
            column.setScale(col.getScale());
        }
        if (col.getPrecision() != null) {
            column.setPrecision(col.getPrecision());
        }

        return column;
    }

    /**
     * The column must already be in the table: findColumn returns null otherwise, and the first
     * setter then fails. Precision is not refreshed here.
     */
    private void updateColumn(Table table, SharedRecordColumn col) {
        Column column = findColumn(table, col);

        column.setNullable(col.isNullable());
        column.setUnique(col.isUnique());

        if (col.getLength() != null) {
            column.setLength(col.getLength());
        }
        if (col.getScale() != null) {
            column.setScale(col.getScale());
        }
    }

    private Column findColumn(Table table, SharedRecordColumn col) {
        return findColumn(table, col.getColumnName());
    }

    /**
     * Exact, case-sensitive match on the column name. Returns null when no column matches.
     */
    private Column findColumn(Table table, String colName) {
        Iterator<?> it = table.getColumnIterator();

        while (it.hasNext()) {
            Column column = (Column) it.next();

            if (column.getName().equals(colName)) {
                return column;
            }
        }

        return null;
    }

    /**
     * Wraps a name in backticks, which Hibernate reads as a quoted identifier. For example, Order
     * becomes `Order`.
     */
    private String quote(String string) {
        return "`" + string + "`";
    }
}
