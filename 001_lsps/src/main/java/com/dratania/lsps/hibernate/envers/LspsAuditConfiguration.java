/*
 * Builds and caches Envers audit configurations for Hibernate configurations that map shared
 * records. getFor builds a SharedRecordAuditConfiguration once per configuration and stores it in
 * a map whose keys are held weakly. The build reads audit annotations through an
 * LspsReflectionManager made from the shared record types, generates the audit entity mappings,
 * adds them to the same configuration, rebuilds its mappings and sets shared record tuplizers on
 * the audit entities. findSharedRecordTypes gathers the types that the reflection manager is built
 * from.
 */
package com.dratania.lsps.hibernate.envers;

import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.engine.sharedrecord.ConfigurationExt;
import com.dratania.lsps.engine.sharedrecord.SharedRecordComponentTuplizer;
import com.dratania.lsps.engine.sharedrecord.SharedRecordEntityAccessor;
import com.dratania.lsps.engine.sharedrecord.SharedRecordEntityTuplizer;
import com.dratania.lsps.model.ProcessModel;
import com.dratania.lsps.model.sharedrecord.MapSharedRecordEntity;
import com.dratania.lsps.model.sharedrecord.SharedRecordConfiguration;
import com.dratania.lsps.model.sharedrecord.SharedRecordModule;
import com.dratania.lsps.model.sharedrecord.SharedRecordType;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.DOMWriter;
import org.hibernate.EntityMode;
import org.hibernate.MappingException;
import org.hibernate.Session;
import org.hibernate.annotations.common.reflection.XClass;
import org.hibernate.annotations.common.reflection.XProperty;
import org.hibernate.cfg.Configuration;
import org.hibernate.envers.AuditTable;
import org.hibernate.envers.Audited;
import org.hibernate.envers.EntityTrackingRevisionListener;
import org.hibernate.envers.RevisionEntity;
import org.hibernate.envers.RevisionListener;
import org.hibernate.envers.RevisionNumber;
import org.hibernate.envers.RevisionTimestamp;
import org.hibernate.envers.RevisionType;
import org.hibernate.envers.configuration.AuditConfiguration;
import org.hibernate.envers.configuration.AuditEntitiesConfiguration;
import org.hibernate.envers.configuration.ClassesAuditingData;
import org.hibernate.envers.configuration.PersistentClassGraphDefiner;
import org.hibernate.envers.configuration.metadata.AuditEntityNameRegister;
import org.hibernate.envers.configuration.metadata.AuditMetadataGenerator;
import org.hibernate.envers.configuration.metadata.EntityXmlMappingData;
import org.hibernate.envers.configuration.metadata.reader.AuditedPropertiesReader;
import org.hibernate.envers.configuration.metadata.reader.ClassAuditingData;
import org.hibernate.envers.configuration.metadata.reader.PersistentPropertiesSource;
import org.hibernate.envers.entities.EntitiesConfigurations;
import org.hibernate.envers.entities.PropertyData;
import org.hibernate.envers.revisioninfo.RevisionInfoGenerator;
import org.hibernate.envers.revisioninfo.RevisionInfoNumberReader;
import org.hibernate.envers.revisioninfo.RevisionInfoQueryCreator;
import org.hibernate.envers.synchronization.AuditProcessManager;
import org.hibernate.envers.tools.graph.GraphTopologicalSort;
import org.hibernate.internal.util.xml.XMLHelper;
import org.hibernate.mapping.Component;
import org.hibernate.mapping.PersistentClass;
import org.hibernate.mapping.Property;
import org.hibernate.service.classloading.spi.ClassLoaderService;

/**
 * Envers configuration of the shared records: one audit configuration for each Hibernate
 * configuration of a data source, kept until it is destroyed with its configuration.
 */
public final class LspsAuditConfiguration {

    /**
     * Name of the Hibernate property accessor of the shared records mapped as maps; Hibernate
     * resolves an accessor name that is a class name by instantiating that class.
     */
    public static final String SHARED_ENTITY_MAP_PROPERTY_ACCESSOR = SharedRecordEntityAccessor.class.getName();

    /**
     * Read and written only by the two synchronized methods, which share the class lock.
     */
    private static final Map<Configuration, AuditConfiguration> CONFIGURATIONS = new WeakHashMap<>();

    /**
     * Not instantiable; all members are static.
     */
    private LspsAuditConfiguration() {
    }

    /**
     * @return the audit configuration built for the configuration; null if none was built.
     */
    public static synchronized AuditConfiguration getForIfExists(final Configuration configuration) {
        return CONFIGURATIONS.get(configuration);
    }

    /**
     * Builds the audit configuration of the configuration, or returns the one built before. The
     * audit settings of the shared record types are read through {@link LspsReflectionManager},
     * as shared records mapped as maps have no Java classes.
     *
     * @param sharedRecordTypes
     *            the shared record types of the active models by entity name, as
     *            {@link #findSharedRecordTypes(Collection)} gives them
     */
    public static synchronized AuditConfiguration getFor(final ConfigurationExt configuration,
            final ClassLoaderService classLoaderService, final Map<String, Set<SharedRecordType>> sharedRecordTypes) {
        AuditConfiguration result = CONFIGURATIONS.get(configuration);
        if (result == null) {
            // The shared record types are used only on this first build. A later call for the same
            // configuration returns the cached result, whatever types it passes.
            result = new SharedRecordAuditConfiguration(configuration, classLoaderService,
                    new LspsReflectionManager(sharedRecordTypes));
            CONFIGURATIONS.put(configuration, result);
        }
        return result;
    }

    /**
     * @return the shared record types of the models by entity name
     */
    public static Map<String, Set<SharedRecordType>> findSharedRecordTypes(final Collection<ProcessModel> models) {
        // Several models may declare the same entity name, so each name maps to a set of types.
        final Map<String, Set<SharedRecordType>> result = new HashMap<>();
        for (final ProcessModel model : models) {
            final SharedRecordModule sharedRecords = model.getModule(SharedRecordModule.class);
            // Models without shared records add nothing.
            if (sharedRecords == null) {
                continue;
            }
            for (final SharedRecordConfiguration configuration : sharedRecords.getConfigurations()) {
                for (final SharedRecordType type : configuration.getTypes().getTypes()) {
                    if (!result.containsKey(type.getEntityName())) {
                        result.put(type.getEntityName(), new HashSet<SharedRecordType>());
                    }
                    result.get(type.getEntityName()).add(type);
                }
            }
        }
        return result;
    }

    /**
     * The audit configuration of Envers with the revision entity, the audited entities and their
     * audit entities read from the shared record types; the audit entities are tuplized as shared
     * records, as their readers expect.
     */
    private static final class SharedRecordAuditConfiguration extends AuditConfiguration {

        /**
         * Used for classes without an AuditTable annotation. Its empty value means no custom audit
         * table name is registered for them.
         */
        private static final AuditTable DEFAULT_AUDIT_TABLE = new AuditTable() {
            public String value() { return ""; }
            public String schema() { return ""; }
            public String catalog() { return ""; }
            public Class<? extends Annotation> annotationType() { return AuditTable.class; }
        };

        /**
         * Set by configureRevisionInfo only when a revision entity is found. Until then the getter
         * falls back to the superclass's configuration.
         */
        private AuditEntitiesConfiguration auditEntCfg;
        private AuditProcessManager syncManager;
        private RevisionInfoQueryCreator revisionInfoQueryCreator;
        private RevisionInfoNumberReader revisionInfoNumberReader;
        private final EntitiesConfigurations entCfg;

        @SuppressWarnings("unchecked")
        SharedRecordAuditConfiguration(final ConfigurationExt cfg, final ClassLoaderService classLoaderService,
                final LspsReflectionManager reflectionManager) {
            // the settings and the audit strategy; the configuration handed on holds no entity
            super(new Configuration().setProperties(cfg.getProperties()), classLoaderService);
            final ClassesAuditingData classesAuditingData = new ClassesAuditingData();
            PersistentClass revision = null;
            // Classes are visited in the order Envers' graph sort gives for the graph its definer
            // builds from the configuration.
            for (final PersistentClass pc : GraphTopologicalSort.sort(new PersistentClassGraphDefiner(cfg))) {
                final ClassAuditingData auditData = new ClassAuditingData();
                AuditTable auditTable = null;
                // A class without shared records keeps the empty auditing data and only gets the
                // default audit table.
                if (reflectionManager.hasSharedRecords(pc)) {
                    final XClass xclass = reflectionManager.toXClass(pc);
                    // If several classes carry RevisionEntity, the last one visited is used.
                    revision = xclass.isAnnotationPresent(RevisionEntity.class) ? pc : revision;
                    final Audited audited = xclass.getAnnotation(Audited.class);
                    auditData.setDefaultAudited(audited != null);
                    // The mod store is taken from Audited when present, and null otherwise.
                    new AuditedPropertiesReader(audited == null ? null : audited.modStore(), new PersistentPropertiesSource() {
                        public Iterator<Property> getPropertyIterator() { return pc.getPropertyIterator(); }
                        public Property getProperty(final String propertyName) { return pc.getProperty(propertyName); }
                        public XClass getXClass() { return xclass; }
                    }, auditData, getGlobalCfg(), reflectionManager, "").read();
                    // Envers reads the properties without field access as "property"; their values
                    // are reached through the accessor of the shared records
                    for (final String name : auditData.getPropertyNames()) {
                        if (!"field".equals(auditData.getPropertyAuditingData(name).getAccessType())) {
                            auditData.getPropertyAuditingData(name).setAccessType(SHARED_ENTITY_MAP_PROPERTY_ACCESSOR);
                        }
                    }
                    auditTable = xclass.getAnnotation(AuditTable.class);
                }
                auditData.setAuditTable(auditTable != null ? auditTable : DEFAULT_AUDIT_TABLE);
                classesAuditingData.addClassAuditingData(pc, auditData);
            }
            classesAuditingData.updateCalculatedFields();
            // The key-many-to-one element describes the link from an audit entity to its revision.
            // Without a revision entity it stays bare, which is fine only because any audited
            // class then fails below.
            final Element revisionRelation = XMLHelper.getDocumentFactory().createDocument().addElement("key-many-to-one");
            if (revision != null) {
                revisionRelation.addAttribute("type", revision.getIdentifier().getType().getName());
                revisionRelation.addAttribute("class", revision.getEntityName());
                // This must run before the generator is built, since the generator is handed
                // getAuditEntCfg(), which uses the revision entity's configuration only once
                // configureRevisionInfo has set it.
                configureRevisionInfo(cfg, revision, reflectionManager.toXClass(revision));
            }
            final AuditMetadataGenerator generator = new AuditMetadataGenerator(cfg, getGlobalCfg(), getAuditEntCfg(),
                    getAuditStrategy(), revisionRelation, new AuditEntityNameRegister());
            final Map<PersistentClass, EntityXmlMappingData> xmlMappings = new HashMap<>();
            for (final Map.Entry<PersistentClass, ClassAuditingData> entry : classesAuditingData.getAllClassAuditedData()) {
                final boolean audited = entry.getValue().isAudited();
                if (audited && revision == null) {
                    // Every audited shared record type requires a revision entity among the shared
                    // records.
                    throw new LspsRuntimeException("Audited shared record type " + entry.getKey().getEntityName()
                            + " needs a shared record revision entity");
                }
                // A custom audit table name is registered only for audited classes whose
                // AuditTable value is non-empty.
                if (audited && !entry.getValue().getAuditTable().value().isEmpty()) {
                    getAuditEntCfg().addCustomAuditTableName(entry.getKey().getEntityName(), entry.getValue().getAuditTable().value());
                }
                xmlMappings.put(entry.getKey(), new EntityXmlMappingData());
                // The first pass runs for every class, audited or not, and all first passes finish
                // before any second pass begins.
                generator.generateFirstPass(entry.getKey(), entry.getValue(), xmlMappings.get(entry.getKey()), audited);
            }
            // DOMWriter turns the generated dom4j documents into W3C documents for
            // Configuration.addDocument.
            final DOMWriter writer = new DOMWriter();
            try {
                for (final Map.Entry<PersistentClass, ClassAuditingData> entry : classesAuditingData.getAllClassAuditedData()) {
                    if (entry.getValue().isAudited()) {
                        final EntityXmlMappingData xmlMapping = xmlMappings.get(entry.getKey());
                        generator.generateSecondPass(entry.getKey(), entry.getValue(), xmlMapping);
                        cfg.addDocument(writer.write(xmlMapping.getMainXmlMapping()));
                        // Each audited class contributes its main mapping and all its additional
                        // mappings to the same configuration.
                        for (final Document additionalMapping : xmlMapping.getAdditionalXmlMappings()) {
                            cfg.addDocument(writer.write(additionalMapping));
                        }
                    }
                }
            } catch (final DocumentException e) {
                // A document that cannot be written fails the build as a MappingException.
                throw new MappingException(e);
            }
            entCfg = new EntitiesConfigurations(generator.getEntitiesConfigurations(),
                    generator.getNotAuditedEntitiesConfigurations());
            // Rebuilding the mappings makes the new audit entities appear in getClassMappings.
            cfg.buildMappings();
            for (final Iterator<PersistentClass> classes = cfg.getClassMappings(); classes.hasNext();) {
                final PersistentClass pc = classes.next();
                // Only audit entities map back to a versioned entity name, so only they get the
                // shared record tuplizers. Their identifier is cast to a Component, since the
                // Envers audit id is composite.
                if (entCfg.getEntityNameForVersionsEntityName(pc.getEntityName()) != null) {
                    pc.addTuplizer(EntityMode.MAP, SharedRecordEntityTuplizer.class.getName());
                    ((Component) pc.getIdentifier()).addTuplizer(EntityMode.MAP, SharedRecordComponentTuplizer.class.getName());
                }
            }
        }

        /**
         * The revision entity is a shared record: its revision number and timestamp are the
         * properties the reflection manager marks.
         */
        private void configureRevisionInfo(final Configuration cfg, final PersistentClass revision, final XClass xclass) {
            String number = null;
            String timestampName = null;
            // If several properties carry the same annotation, the last one read wins.
            for (final XProperty property : xclass.getDeclaredProperties(SHARED_ENTITY_MAP_PROPERTY_ACCESSOR)) {
                number = property.isAnnotationPresent(RevisionNumber.class) ? property.getName() : number;
                timestampName = property.isAnnotationPresent(RevisionTimestamp.class) ? property.getName() : timestampName;
            }
            // Copied into a final local so the anonymous generator can use it.
            final String timestamp = timestampName;
            if (number == null || timestamp == null) {
                throw new MappingException("The revision entity " + revision.getEntityName()
                        + " needs a revision number and a revision timestamp");
            }
            // For example, a Date timestamp property receives new Date(now), while any other type
            // receives the milliseconds as a Long.
            final boolean timestampAsDate = Date.class.isAssignableFrom(revision.getProperty(timestamp).getType().getReturnedClass());
            final RevisionListener listener;
            try {
                // The listener class named in RevisionEntity is instantiated reflectively. Any
                // reflective failure becomes a MappingException.
                listener = xclass.getAnnotation(RevisionEntity.class).value().newInstance();
            } catch (final ReflectiveOperationException e) {
                throw new MappingException(e);
            }
            auditEntCfg = new AuditEntitiesConfiguration(cfg.getProperties(), revision.getEntityName());
            syncManager = new AuditProcessManager(new RevisionInfoGenerator() {
                public void saveRevisionData(final Session session, final Object revisionData) {
                    // Saved by entity name, since shared records have no Java class to identify
                    // them.
                    session.save(revision.getEntityName(), revisionData);
                }

                public Object generate() {
                    // The timestamp is set before the listener runs, so the listener can read or
                    // change it. The revision number is not set here.
                    final MapSharedRecordEntity revisionData = new MapSharedRecordEntity(revision.getEntityName());
                    final long now = System.currentTimeMillis();
                    revisionData.set(timestamp, timestampAsDate ? new Date(now) : Long.valueOf(now));
                    listener.newRevision(revisionData);
                    return revisionData;
                }

                public void entityChanged(@SuppressWarnings("rawtypes") final Class entityClass, final String entityName,
                        final Serializable entityId, final RevisionType revisionType, final Object revisionEntity) {
                    // Only tracking listeners are told about each changed entity; other listeners
                    // are skipped.
                    if (listener instanceof EntityTrackingRevisionListener) {
                        ((EntityTrackingRevisionListener) listener).entityChanged(entityClass, entityName, entityId,
                                revisionType, revisionEntity);
                    }
                }
            });
            revisionInfoQueryCreator = new RevisionInfoQueryCreator(revision.getEntityName(), number, timestamp, timestampAsDate);
            // The revision number is read through the shared record accessor, as the revision data
            // is a map-backed record.
            revisionInfoNumberReader = new LspsRevisionInfoNumberReader(
                    new PropertyData(number, number, SHARED_ENTITY_MAP_PROPERTY_ACCESSOR, null));
        }

        @Override
        public AuditEntitiesConfiguration getAuditEntCfg() {
            // Falls back to the superclass whenever no revision entity was configured.
            return auditEntCfg != null ? auditEntCfg : super.getAuditEntCfg();
        }

        @Override
        public AuditProcessManager getSyncManager() {
            // Null when no revision entity was found, as are the query creator and the number
            // reader.
            return syncManager;
        }

        @Override
        public EntitiesConfigurations getEntCfg() {
            // Always set by the end of the constructor, whether or not any class is audited.
            return entCfg;
        }

        @Override
        public RevisionInfoQueryCreator getRevisionInfoQueryCreator() {
            return revisionInfoQueryCreator;
        }

        @Override
        public RevisionInfoNumberReader getRevisionInfoNumberReader() {
            return revisionInfoNumberReader;
        }
    }
}
