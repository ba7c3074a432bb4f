/*
 * Adapts an ExternalRecordEntity, either an instance of a configured Java class or a generic
 * MapSharedRecordEntity, to a record type inside a Hibernate session. Each record property maps to
 * an entity field through its SharedRecordProperty extension. New records go through createNew and
 * createEntity: fields and not-null associations are set, the entity is persisted and optionally
 * flushed, the holder is created, and only then are nullable associations set. Reads resolve
 * primary and foreign keys without loading associated entities, and inverse single-to-single
 * associations are stored on the entity as sets.
 */
package com.dratania.lsps.engine.sharedrecord;

import com.dratania.lsps.common.JavaReflectionCache;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.common.collections.DiffList;
import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.engine.ModelProviderService;
import com.dratania.lsps.engine.state.xml.EvaluationLevelUtils;
import com.dratania.lsps.engine.state.xml.ExternalValue;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.lang.Tracker;
import com.dratania.lsps.lang.TrackerElement;
import com.dratania.lsps.lang.type.RecordAssociation;
import com.dratania.lsps.lang.type.RecordAssociation.Multiplicity;
import com.dratania.lsps.lang.type.RecordField;
import com.dratania.lsps.lang.type.RecordProperty;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.model.sharedrecord.ExternalRecordEntity;
import com.dratania.lsps.model.sharedrecord.MapSharedRecordEntity;
import com.dratania.lsps.model.sharedrecord.ReflectionEntityProxy;
import com.dratania.lsps.model.sharedrecord.SharedRecordAssociation;
import com.dratania.lsps.model.sharedrecord.SharedRecordConfiguration;
import com.dratania.lsps.model.sharedrecord.SharedRecordField;
import com.dratania.lsps.model.sharedrecord.SharedRecordProperty;
import com.dratania.lsps.model.sharedrecord.SharedRecordType;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.hibernate.HibernateException;
import org.hibernate.Session;

final class MapSharedRecordEntityAdapter extends SharedRecordEntityAdapter {

    public MapSharedRecordEntityAdapter(final ExternalRecordEntity entity, final ExternalValue externalValue,
            final SharedRecordConfiguration configuration, final RecordType type, final ModelInstance modelInstance,
            final ModelProviderClientService modelProviderService, final Session session, final boolean isAuxiliary) {
        super(entity, externalValue, configuration, type, modelInstance, modelProviderService, session, isAuxiliary);
    }

    @Override
    public ExternalRecordEntity getEntity() {
        return (ExternalRecordEntity)super.getEntity();
    }

    /**
     * Convenience overload that always flushes after persisting.
     */
    public static MapSharedRecordEntityAdapter createNew(final Map<?, ?> values,
            final SharedRecordConfiguration configuration, final RecordType type, final ModelInstance modelInstance,
            final ModelProviderService modelProviderService, final Session session) {
        return createNew(values, configuration, type, modelInstance, modelProviderService, session, true);
    }

    public static MapSharedRecordEntityAdapter createNew(final Map<?, ?> values,
            final SharedRecordConfiguration configuration, final RecordType type,
            final ModelInstance modelInstance, final ModelProviderService modelProviderService,
            final Session session, final boolean flush) {
        try {
            final ExternalRecordEntity entity = createEntity(values, configuration, type, modelInstance, modelProviderService, session, flush);
            // The adapter handed back is a second, non-auxiliary one over the entity just built.
            // The one used during creation is auxiliary.
            final MapSharedRecordEntityAdapter adapter = new MapSharedRecordEntityAdapter(entity, null, configuration, type, modelInstance, modelProviderService, session, false);
            final ExternalValue extVal = adapter.getExternalValue();
            // An external value for the new entity may carry a removed mark. Reverting it keeps
            // the newly created record from being treated as removed.
            if (extVal.isRemoved()) {
                extVal.revertRemove();
            }
            return adapter;
        } catch (final HibernateException e) {
            // Only HibernateException is converted here; other runtime exceptions pass through
            // unchanged.
            throw RuntimeToHibernateConverter.convertHibernateException(configuration, e);
        }
    }

    /**
     * Creates the entity instance, sets its fields and not-null associations, persists it
     * and then sets the nullable associations.
     *
     * @param values
     * @param configuration
     * @param type
     * @param modelInstance
     * @param modelProviderService
     * @param session
     * @param flush
     * @return the created entity
     */
    private static ExternalRecordEntity createEntity(final Map<?, ?> values,
            final SharedRecordConfiguration configuration, final RecordType type,
            final ModelInstance modelInstance, final ModelProviderService modelProviderService,
            final Session session, final boolean flush) {
        final ExternalRecordEntity entity;
        final String entityClassName = type.getEntityJavaClassName();
        // With an entity class name, the class is instantiated through its no-argument constructor
        // and any failure is wrapped in LspsRuntimeException. Without one, a generic map entity
        // named after the SharedRecordType entity name is used.
        if (entityClassName != null) {
            try {
                entity = (ExternalRecordEntity)JavaReflectionCache.INSTANCE.getClass(entityClassName).newInstance();
            } catch (final Exception e) {
                throw new LspsRuntimeException(e);
            }
        } else {
            entity = new MapSharedRecordEntity(type.getExtension(SharedRecordType.class).getEntityName());
        }

        final MapSharedRecordEntityAdapter adapter = new MapSharedRecordEntityAdapter(entity, null, configuration,
                type, modelInstance, modelProviderService, session, true);
        // Tracker activity is sampled once, so the push here and the pop in the finally block
        // always pair up.
        final boolean trackerActive = Tracker.isActive();
        if (trackerActive) {
            Tracker.push(new TrackerElement(modelInstance.getId(),
                    EvaluationLevelUtils.baseLevel(), "Creating new record " + type));
        }
        try {
            // Fields and not-null associations are set before persist, so the entity already holds
            // them when it is persisted. Nullable associations are left until after persist.
            adapter.setFieldsAndNotNullAssociations(values);

            session.persist(entity);
            // Flushing executes the insert immediately, so database errors surface inside the try
            // of createNew and are converted there.
            if (flush) {
                session.flush();
            }
            adapter.getHolder(); // create the holder before setting the nullable associations
            adapter.setNullableAssociations(values);
        } finally {
            if (trackerActive) {
                Tracker.pop();
            }
        }

        return entity;
    }

    @Override
    protected ExternalRecordEntity getEntityNotNull() {
        return (ExternalRecordEntity)super.getEntityNotNull();
    }

    @Override
    protected Object getRawFromEntity(final RecordProperty property) {
        // Raw read by the extension's entity field name, without the key and association handling
        // of getFromEntity.
        return getEntityNotNull().get(property.getExtension(SharedRecordProperty.class).getEntityFieldName());
    }

    @Override
    protected Object getFromEntity(final RecordProperty property) {
        final SharedRecordProperty sharedRecordProperty = property.getExtension(SharedRecordProperty.class);
        // Properties without a SharedRecordProperty extension fall back to the property's own
        // entity field name.
        String entityFieldName = sharedRecordProperty != null
                ? sharedRecordProperty.getEntityFieldName() : property.getEntityFieldName();
        Object object;
        // Primary keys come from the entity's key accessor rather than from a plain field read.
        if (sharedRecordProperty != null && sharedRecordProperty.isPrimaryKey()) {
            object = getEntityNotNull().getPrimaryKey(entityFieldName);
        } else if (sharedRecordProperty != null && sharedRecordProperty.isForeignKey()) {
            // A foreign key field has no value of its own. Its key is read from the entity stored
            // under the association it belongs to.
            final SharedRecordAssociation association =
                    ((SharedRecordField)sharedRecordProperty).getForeignKeyForAssociation();
            entityFieldName = association.getEntityFieldName();
            object = getEntityNotNull().get(entityFieldName);
            // Each branch pulls the associated record's key without initializing that record. Any
            // other value, including null, is returned as read.
            if (object instanceof ReflectionEntityProxy) {
                // record to record config entity -> foreign key is in associated record entity
                // get the primary key directly without causing lazy reference resolution
                object = ((ReflectionEntityProxy)object).getPrimaryKey(null);
            } else if (object instanceof SharedRecordEntityProxy) {
                // the foreign key is the identifier of the proxy
                object = ((SharedRecordEntityProxy)object).getHibernateLazyInitializer().getIdentifier();
            } else if (object instanceof MapSharedRecordEntity) {
                // record to record map entity -> foreign key is in associated record entity
                // get the primary key directly without causing lazy reference resolution
                final SharedRecordType targetRecordType = association.getAssociation().getTargetRecordType()
                        .getExtension(SharedRecordType.class);
                // Only the first primary key field of the target type is read; for example, a
                // target keyed by a single id field yields that id.
                final RecordField recordField = targetRecordType.getPrimaryKeyFields().get(0);
                object = ((MapSharedRecordEntity)object)
                        .getPrimaryKey(recordField.getExtension(SharedRecordField.class).getEntityFieldName());
            }
        } else {
            object = getEntityNotNull().get(entityFieldName);
        }

        final SharedRecordAssociation sharedRecordAssociation = property.getExtension(SharedRecordAssociation.class);
        if (sharedRecordAssociation != null) {
            final RecordAssociation association = (RecordAssociation)property;
            // For example, if the field holds a set {r}, the caller receives r, and an empty set
            // gives null. Values that are not sets pass through unchanged.
            if (association.getMultiplicity() == Multiplicity.SINGLE //
                    && association.getTargetMultiplicity() == Multiplicity.SINGLE //
                    && sharedRecordAssociation.isInverse() && object instanceof Set) {
                // an inverse single-to-single association is stored in the entity as a set
                final Set<Object> set = (Set<Object>)object;
                if (set.isEmpty()) {
                    return null;
                }
                return set.iterator().next();
            }
        }
        return object;
    }

    @Override
    protected void setToEntity(final RecordProperty property, final Object value) {
        SharedRecordProperty sharedRecordProperty = property.getExtension(SharedRecordProperty.class);
        // Inverse single-to-single and set-valued associations are handled here and return early.
        // Every other property falls through to a plain field write.
        if (sharedRecordProperty instanceof SharedRecordAssociation) {
            final RecordAssociation association = (RecordAssociation)property;
            if (association.getMultiplicity() == Multiplicity.SINGLE //
                    && association.getTargetMultiplicity() == Multiplicity.SINGLE //
                    && ((SharedRecordAssociation)sharedRecordProperty).isInverse()) {
                // an inverse single-to-single association is stored in the entity as a set
                final Set<Object> set = new HashSet<>();
                if (value != null) {
                    set.add(value);
                }
                getEntityNotNull().set(sharedRecordProperty.getEntityFieldName(), set);
                return;
            } else if (association.getMultiplicity() == Multiplicity.SET) {
                final Object oldValue = getEntityNotNull().get(sharedRecordProperty.getEntityFieldName());
                final Object newValue = value;
                // When both sides are collections, the collection the entity already holds is
                // edited in place rather than replaced, so that instance is kept. For example, if
                // the diff of {a, b} against {b, c} reports a as removed and c as added, the held
                // collection ends as {b, c}.
                if (oldValue instanceof Collection && newValue instanceof Collection) {
                    final Collection<Object> oldValueList = (Collection<Object>)oldValue;
                    final Collection<Object> newValueList = (Collection<Object>)newValue;
                    final DiffList<Object> diff = DiffList.create(oldValueList, newValueList);
                    final List<Object> removedEntities = removeNullObjects(diff.getRemoved());
                    final List<Object> addedEntities = removeNullObjects(diff.getAdded());
                    // Removals are applied before additions, both taken from the lists returned by
                    // removeNullObjects.
                    for (final Object object : removedEntities) {
                        oldValueList.remove(object);
                    }
                    for (final Object object : addedEntities) {
                        oldValueList.add(object);
                    }
                } else {
                    // If either side is not a collection, the new value simply replaces the field.
                    getEntityNotNull().set(sharedRecordProperty.getEntityFieldName(), value);
                }
                return;
            }
        }
        if (sharedRecordProperty == null) {
            // When the property itself has no extension, the one on its underlying field is used.
            sharedRecordProperty = property.getField().getExtension(SharedRecordProperty.class);
        }
        getEntityNotNull().set(sharedRecordProperty.getEntityFieldName(), value);
    }
}
