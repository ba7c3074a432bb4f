/*
 * Binds a runtime record to a Hibernate-mapped entity, reading and writing its fields by
 * reflection under the entity field name from each property's SharedRecordProperty extension.
 * Creation instantiates the entity class through its no-argument constructor, fills fields and
 * non-null associations through a temporary auxiliary adapter, then persists and flushes the
 * entity and populates the holder. Only after that are nullable associations set, and createNew
 * then wraps the entity in a new non-auxiliary adapter. Hibernate proxies are unwrapped to their
 * implementation before reflective access, both for the entity and for values read from its
 * fields.
 */
package com.dratania.lsps.engine.sharedrecord;

import com.dratania.lsps.common.JavaReflectionCache;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.engine.ModelProviderService;
import com.dratania.lsps.engine.state.xml.EvaluationLevelUtils;
import com.dratania.lsps.engine.state.xml.ExternalValue;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.lang.Tracker;
import com.dratania.lsps.lang.TrackerElement;
import com.dratania.lsps.lang.type.RecordProperty;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.model.sharedrecord.SharedRecordConfiguration;
import com.dratania.lsps.model.sharedrecord.SharedRecordProperty;

import java.lang.reflect.Field;
import java.util.Map;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;

/**
 * Adapter for shared entities accessed directly through their fields (so called POJO
 * entities).
 *
 */
public class PojoSharedRecordEntityAdapter extends SharedRecordEntityAdapter {

    /**
     * @param entity entity behind the adapter
     * @param externalValue the {@link ExternalValue} instance behind the adapter
     * @param configuration shared record configuration
     * @param type the {@link RecordType}
     * @param modelInstance {@link ModelInstance} to hold the entity and the record
     * @param modelProviderService
     * @param session Hibernate session to execute queries
     * @param isAuxiliary whether auxiliary or not
     */
    public PojoSharedRecordEntityAdapter(Object entity, ExternalValue externalValue,
            SharedRecordConfiguration configuration, RecordType type, ModelInstance modelInstance,
            ModelProviderClientService modelProviderService, Session session, boolean isAuxiliary) {
        super(entity, externalValue, configuration, type, modelInstance, modelProviderService, session, isAuxiliary);
    }

    /**
     * Create new adapter to an entity by given field values
     * 
     * @param values {@link Map} with record property names as keys and runtime values as values
     * @param configuration shared record configuration
     * @param type the {@link RecordType} for the adapted record
     * @param modelInstance
     * @param modelProviderService
     * @param session Hibernate session to execute queries
     * @return new {@link PojoSharedRecordEntityAdapter}
     */
    public static PojoSharedRecordEntityAdapter createNew(Map<?, ?> values, SharedRecordConfiguration configuration,
            RecordType type, ModelInstance modelInstance, ModelProviderService modelProviderService, Session session) {
        // Any HibernateException from creating the entity or building the adapter is translated
        // using this configuration.
        try {
            Object entity = createEntity(values, configuration, type, modelInstance, modelProviderService, session);
            // A second, non-auxiliary adapter is returned; the auxiliary adapter used inside
            // createEntity only fills the entity.
            PojoSharedRecordEntityAdapter adapter = new PojoSharedRecordEntityAdapter(entity, null, configuration, type,
                    modelInstance, modelProviderService, session, false);
            ExternalValue extVal = adapter.getExternalValue();
            // If the external value reports the record as removed, the removal is reverted, so the
            // adapter returned for the new entity is live.
            if (extVal.isRemoved()) {
                extVal.revertRemove();
            }
            return adapter;
        } catch (HibernateException e) {
            throw RuntimeToHibernateConverter.convertHibernateException(configuration, e);
        }
    }

    private static Object createEntity(Map<?, ?> values, SharedRecordConfiguration configuration, RecordType type,
            ModelInstance modelInstance, ModelProviderService modelProviderService, Session session) {

        String entityClassName = type.getEntityJavaClassName();

        Object entity;
        try {
            // newInstance needs an accessible no-argument constructor. A null class name is looked
            // up as an empty string, and any failure is wrapped in LspsRuntimeException.
            entity = JavaReflectionCache.INSTANCE.getClass((entityClassName == null) ? "" : entityClassName).newInstance();
        } catch (Exception e) {
            throw new LspsRuntimeException(e);
        }
        // This adapter is marked auxiliary and lives only inside this method; its job is to fill
        // the entity, which is what createEntity returns.
        PojoSharedRecordEntityAdapter adapter = new PojoSharedRecordEntityAdapter(entity, null, configuration, type,
                modelInstance, modelProviderService, session, true);
        
        // The flag is read once so that the pop in finally runs exactly when a push was made.
        boolean trackerActive = Tracker.isActive();
        if (trackerActive) {
            Tracker.push(new TrackerElement(modelInstance.getId(), EvaluationLevelUtils.baseLevel(), "Creating new record " + type));
        }
        try {
            // Fields and associations that must not be null are set before persist; flush then
            // pushes the insert to the database right away instead of waiting for the session to
            // flush on its own.
            adapter.setFieldsAndNotNullAssociations(values);

            session.persist(entity);
            session.flush(); // push to DB

            // Populate holder cache
            adapter.getHolder();

            // Nullable associations are set only after the entity is persisted and flushed and its
            // holder has been populated.
            adapter.setNullableAssociations(values);
        } finally {
            // Balances the push above, even when persisting or setting values throws.
            if (trackerActive) {
                Tracker.pop();
            }
        }

        return entity;
    }
    
    @Override
    protected Object getRawFromEntity(RecordProperty property) {
        // Raw reads use the same reflective read as getFromEntity, so proxies are unwrapped here
        // as well.
        return getFromEntity(property);
    }

    @Override
    protected Object getFromEntity(RecordProperty property) {
        Object entity = getEntityNotNull();
        // A Hibernate proxy is a generated subclass that does not declare the mapped fields, so
        // its implementation is fetched before the declared-field lookup, initializing it if
        // needed.
        if (entity instanceof HibernateProxy) {
            LazyInitializer initializer = ((HibernateProxy) entity).getHibernateLazyInitializer();
            entity = initializer.getImplementation();
        }
        // The field name comes from the SharedRecordProperty extension of the property.
        SharedRecordProperty sharedRecordProperty = property.getExtension(SharedRecordProperty.class);
        try {
            Field field = entity.getClass().getDeclaredField(sharedRecordProperty.getEntityFieldName());
            field.setAccessible(true);
            Object result = field.get(entity);
            // An associated entity stored in a field may itself be a proxy; it is unwrapped so the
            // caller gets the implementation object.
            if (result instanceof HibernateProxy) {
                LazyInitializer initializer = ((HibernateProxy) result).getHibernateLazyInitializer();
                result = initializer.getImplementation();
            }
            return result;
        } catch (Exception e) {
            throw new LspsRuntimeException("Exception to get value for property " + sharedRecordProperty.getEntityFieldName()
                    + " from entity " + entity, e);
        }
    }

    @Override
    protected void setToEntity(RecordProperty property, Object value) {
        Object entity = getEntityNotNull();
        // Writes target the same unwrapped implementation that reads use, so a value set here is
        // seen by getFromEntity.
        if (entity instanceof HibernateProxy) {
            LazyInitializer initializer = ((HibernateProxy) entity).getHibernateLazyInitializer();
            entity = initializer.getImplementation();
        }
        SharedRecordProperty sharedRecordProperty = property.getExtension(SharedRecordProperty.class);
        try {
            Field field = entity.getClass().getDeclaredField(sharedRecordProperty.getEntityFieldName());
            field.setAccessible(true);
            field.set(entity, value);
        } catch (Exception e) {
            throw new LspsRuntimeException("Exception to set value " + value + " to property " + sharedRecordProperty.getEntityFieldName()
                    + " from entity " + entity, e);
        }
    }

}
