/*
 * Binds a runtime record to a plain Java entity supplied by an ExternalTypeProvider, reading and
 * writing entity fields by reflection on the declared field that each RecordProperty names.
 * createNew converts the runtime values to Java values, loads the entity class by name and asks
 * the provider to create the entity before wrapping it. reloadEntity fetches the entity again
 * through provider.find using the stored identification string, and clearEntity drops the
 * reference. Writes convert runtime values to Java with the static converter, while reads use the
 * RuntimeToJavaConverter this adapter holds. On removal, the adapter detaches its own holder from
 * the external associations of other same-provider records found in the model instance's runtime
 * values.
 */
package com.dratania.lsps.engine.sharedrecord;

import com.dratania.lsps.common.JavaReflectionCache;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.engine.ExternalTypeProvider;
import com.dratania.lsps.engine.ModelProviderService;
import com.dratania.lsps.engine.RuntimeToJavaConverter;
import com.dratania.lsps.engine.lang.AssociationEnd;
import com.dratania.lsps.engine.lang.ExternalRecordEntityAdapter;
import com.dratania.lsps.engine.lang.ExternalRecordHolder;
import com.dratania.lsps.engine.state.xml.EvaluationLevelUtils;
import com.dratania.lsps.engine.state.xml.ExternalValue;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.lang.Tracker;
import com.dratania.lsps.lang.TrackerElement;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.type.ExternalRecordAssociation;
import com.dratania.lsps.lang.type.JavaMapping;
import com.dratania.lsps.lang.type.RecordAssociation;
import com.dratania.lsps.lang.type.RecordProperty;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.Type;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Adapter for external entities accessed directly through their fields
 * (so called POJO entities).
 *
 */
public class PojoExternalRecordEntityAdapter extends ExternalRecordEntityAdapter {
    
    /**
     * reloadEntity uses it to find entities and removeEntity to delete them; createNew passes the
     * same provider to the static createEntity, which uses it to build the entity.
     */
    private ExternalTypeProvider provider;
    /**
     * Built once per adapter from the model provider service and model instance; used only by
     * convertToRuntime to turn raw field values read from the entity into runtime values.
     */
    private RuntimeToJavaConverter runtimeToJavaConverter;

    /**
     * @param entity entity behind the adapter
     * @param externalValue the {@link ExternalValue} instance behind the adapter
     * @param type the {@link RecordType}
     * @param modelInstance {@link ModelInstance} to hold the entity and the record
     * @param modelProviderService
     * @param provider external type provider
     */
    public PojoExternalRecordEntityAdapter(Object entity, ExternalValue externalValue, RecordType type,
            ModelInstance modelInstance, ModelProviderService modelProviderService, ExternalTypeProvider provider) {
        super(entity, externalValue, type, modelInstance, modelProviderService);
        this.provider = provider;
        this.runtimeToJavaConverter = new RuntimeToJavaConverter(modelProviderService, modelInstance);
    }

    /**
     * Create new adapter to an entity by given field values
     * 
     * @param values {@link Map} with record property names as keys and runtime values as values
     * @param type the {@link RecordType} for the adapted record
     * @param modelInstance
     * @param modelProviderService
     * @param provider external type provider
     * @return new {@link PojoExternalRecordEntityAdapter}
     */
    public static PojoExternalRecordEntityAdapter createNew(Map<?, ?> values, RecordType type,
            ModelInstance modelInstance, ModelProviderService modelProviderService, ExternalTypeProvider provider) {
        // The entity exists before the adapter is built, so the adapter receives a null
        // ExternalValue here; the one getExternalValue returns is checked just below.
        Object entity = createEntity(values, type, modelInstance, modelProviderService, provider);
        PojoExternalRecordEntityAdapter adapter = new PojoExternalRecordEntityAdapter(entity, null, type, modelInstance,
                modelProviderService, provider);
        ExternalValue extVal = adapter.getExternalValue();
        // If the external value reports the record as removed, the removal is reverted, so the
        // adapter returned for a new entity is live.
        if (extVal.isRemoved()) {
            extVal.revertRemove();
        }

        return adapter;
    }

    private static Object createEntity(Map<?, ?> values, RecordType type,
            ModelInstance modelInstance, ModelProviderService modelProviderService, ExternalTypeProvider provider) {
        // convert to java values
        Map<String, Object> javaValues = new HashMap<String, Object>();
        // Keys are cast to String, so a non-String key throws ClassCastException. Example: an
        // entry "name" mapped to a runtime string stores "name" mapped to the Java value that
        // convertToJava produces from that property's type and Java mapping.
        for (Map.Entry<?, ?> entry : values.entrySet()) {
            String fieldName = (String) entry.getKey();
            Type fieldType = type.getProperty(fieldName).getType();
            JavaMapping javaMapping = type.getProperty(fieldName).getJavaMapping();
            javaValues.put(fieldName, RuntimeToJavaConverter.convertToJava(fieldType, javaMapping, entry.getValue()));
        }

        // Runs only when the Tracker is active; it records the creation at base evaluation level
        // and logs the original runtime values, not the converted ones.
        if (Tracker.isActive()) {
            Tracker.add(new TrackerElement(modelInstance.getId(), EvaluationLevelUtils.baseLevel(), "Creating new record " + type + " with values " + values));
        }

        Class<?> entityClass;
        try {
            // The entity class is resolved by its configured name through the reflection cache; a
            // missing class becomes an LspsRuntimeException that carries the name.
            entityClass = JavaReflectionCache.INSTANCE.getClass(type.getEntityJavaClassName());
        } catch (ClassNotFoundException e) {
            throw new LspsRuntimeException("External entity class " + type.getEntityJavaClassName() + " not found.", e);
        }
        // The provider builds the entity from the converted values; the adapter writes no fields
        // itself at this point.
        return provider.create(entityClass, javaValues);
    }

    @Override
    public boolean isUpdateNecessary(String property) {
        // for non-hibernate entities the value is taken directly from entity and always has to be considered as an update
        return true;
    }

    /**
     * Only the reference is dropped; reloadEntity can fetch the entity again from the provider
     * using the stored identification string.
     */
    public void clearEntity() {
        setEntityInternal(null);
    }

    public void reloadEntity() {
        // The identification string is parsed into a Serializable key according to the record
        // type, then passed with the entity class to provider.find; whatever find returns, null
        // included, becomes the entity.
        Serializable identification = RuntimeToJavaConverter.parseIdentificationString(getType(), getEntityIdentificationString());
        Class<?> entityClass;
        try {
            entityClass = JavaReflectionCache.INSTANCE.getClass(getType().getEntityJavaClassName());
        } catch (ClassNotFoundException e) {
            throw new LspsRuntimeException("External entity class " + getType().getEntityJavaClassName() + " not found.", e);
        }
        setEntityInternal(provider.find(entityClass, identification));
    }

    /**
     * Every value is accepted; no checks run for POJO entities.
     */
    @Override
    protected void validate(Object value, RecordProperty property) {}

    @Override
    protected void setField(RecordProperty property, Object value) {
        // The value is converted to Java with the property's type and Java mapping before it is
        // written; the non-shared association cache receives the unconverted runtime value.
        Object rawValue = RuntimeToJavaConverter.convertToJava(property.getType(), property.getJavaMapping(), value);
        setToEntity(property, rawValue);
        addToNonSharedAssociationCache(property, value);
    }

    @Override
    protected Object getFromEntity(RecordProperty property) {
        Object entity = getEntityNotNull();
        try {
            // getDeclaredField searches only the entity's own class, so a field declared in a
            // superclass is not found. setAccessible allows private fields, and any reflection
            // failure is wrapped with the field name and entity.
            Field field = entity.getClass().getDeclaredField(property.getEntityFieldName());
            field.setAccessible(true);
            return field.get(entity);
        } catch (Exception e) {
            throw new LspsRuntimeException("Exception to get value for property " + property.getEntityFieldName()
                    + " from entity " + entity, e);
        }
    }

    /**
     * Mirrors getFromEntity: it uses the same declared-field lookup on the entity's own class and
     * wraps any reflection failure the same way.
     */
    private void setToEntity(RecordProperty property, Object value) {
        Object entity = getEntityNotNull();
        try {
            Field field = entity.getClass().getDeclaredField(property.getEntityFieldName());
            field.setAccessible(true);
            field.set(entity, value);
        } catch (Exception e) {
            throw new LspsRuntimeException("Exception to set value " + value + " to property "
                    + property.getEntityFieldName() + " from entity " + entity, e);
        }
    }

    @Override
    protected void removeFromAllAssociations(Set<ExternalRecordAssociation> ignoreAssociations) {
        // takes all used records for this provider, except itself
        Collection<RecordHolder> allRecords = new ArrayList<RecordHolder>(getAllUsedRecordsForProvider());
        // The list is copied so that this record's own holder can be excluded without changing the
        // list returned by getAllUsedRecordsForProvider.
        allRecords.remove(getHolder());

        // remove self from all associations that can be empty
        for (RecordHolder rec : allRecords) {
            RecordType recordType = rec.getType();
            for (RecordAssociation assoc : recordType.getAssociations()) {
                // An association is considered only if the other record reports that an update is
                // necessary. It is then changed only if it carries an ExternalRecordAssociation
                // extension that can be empty and is not in ignoreAssociations.
                if (rec.isUpdateNecessary(assoc.getName())) {
                    ExternalRecordAssociation externalRecordAssociation = assoc.getExtension(ExternalRecordAssociation.class);
                    if (externalRecordAssociation != null && externalRecordAssociation.canBeEmpty() && !ignoreAssociations.contains(externalRecordAssociation)) {
                        AssociationEnd.get(rec, assoc)
                                .removeEntity(getHolder());
                    }
                }
            }
        }
    }

    /**
     * Returns all records managed by the provider managing this record
     *
     * @return all managed records
     */
    private Collection<? extends RecordHolder> getAllUsedRecordsForProvider() {
        // Records match when the provider class name of their type equals this record's, compared
        // as strings.
        String providerClassName = getType().getProviderJavaClassName();

        List<ExternalRecordHolder> result = new ArrayList<ExternalRecordHolder>();
        // Scans every runtime value of the model instance and keeps ExternalRecordHolders,
        // including this record's own holder, which removeFromAllAssociations then excludes.
        Collection<Object> runtimeValues = getModelInstance().getRuntimeValues().values();
        for (Object object : runtimeValues) {
            if (object instanceof ExternalRecordHolder) {
                if (((ExternalRecordHolder) object).getType().getProviderJavaClassName().equals(providerClassName)) {
                    result.add((ExternalRecordHolder) object);
                }
            }
        }
        return result;
    }

    @Override
    protected void removeEntity(Object entity) {
        // Deletion is delegated entirely to the provider.
        provider.delete(entity);
    }

    @Override
    protected void removeAddedFromOldParents(RecordAssociation association, RecordAssociation reverseAssociation, RecordHolder added) {
        // Only a single-valued reverse end triggers this: the added record is removed from the
        // association of each parent currently on that end. A missing or multi-valued reverse end
        // removes nothing.
        if (reverseAssociation != null && reverseAssociation.getMultiplicity() == RecordAssociation.Multiplicity.SINGLE) {
            Collection<RecordHolder> oldParents = AssociationEnd.get(added, reverseAssociation).getEntities();
            for (RecordHolder oldParent : oldParents) {
                AssociationEnd.get(oldParent, association)
                        .removeEntity(added);
            }
        }
    }

    @Override
    protected Object convertToRuntime(RecordProperty property, Object rawValue) {
        // Reads use the per-adapter converter, while writes in setField use the static
        // convertToJava.
        return runtimeToJavaConverter.convertToRuntime(property.getType(), rawValue);
    }
    
}
