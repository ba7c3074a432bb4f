package com.dratania.lsps.engine.lang;

import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.engine.RuntimeToJavaConverter;
import com.dratania.lsps.engine.state.xml.ComplexValue;
import com.dratania.lsps.engine.state.xml.ExternalValue;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.engine.state.xml.Value;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.parser.DataParser;
import com.dratania.lsps.lang.type.ExternalRecordAssociation;
import com.dratania.lsps.lang.type.RecordAssociation;
import com.dratania.lsps.lang.type.RecordField;
import com.dratania.lsps.lang.type.RecordProperty;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.model.sharedrecord.SharedRecordType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Adapts an entity that holds the data of a record outside the model instance, a shared record
 * or an entity of an external type provider, to the record of the interpreter. The model instance
 * keeps only the {@link ExternalValue} that identifies the entity; the entity is loaded again
 * when it was dropped. Setting an association end also updates the opposite end of the records
 * concerned, and removing the record removes it from the associations of the other records.
 */
public abstract class ExternalRecordEntityAdapter {

    private Object entity;

    private ExternalValue externalValue;

    private final RecordType type;

    private final ModelInstance modelInstance;

    private final ModelProviderClientService modelProviderService;

    private ExternalRecordHolder holder;

    /**
     * @param externalValue
     *            the value that identifies the entity in the model instance; null to find or create
     *            it from the entity's identification when needed
     */
    protected ExternalRecordEntityAdapter(final Object entity, final ExternalValue externalValue, final RecordType type,
            final ModelInstance modelInstance, final ModelProviderClientService modelProviderService) {
        this.entity = entity;
        this.externalValue = externalValue;
        this.type = type;
        this.modelInstance = modelInstance;
        this.modelProviderService = modelProviderService;
    }

    /**
     * @return the record of the entity: the runtime value of the external value in the model
     *         instance, so that the entity is one record there however often it is read; a new
     *         record of this adapter if there is none or the record was removed.
     */
    public ExternalRecordHolder getHolder() {
        // The holder is made only once per adapter. A holder that is already in the model instance
        // is reused, so that the entity is one record there.
        if (holder == null) {
            final Object runtimeValue = modelInstance.getRuntimeValue(getExternalValue());
            if (runtimeValue instanceof ExternalRecordHolder && !getExternalValue().isRemoved()) {
                holder = (ExternalRecordHolder) runtimeValue;
            } else {
                // The new holder replaces any runtime value there, including the holder of a
                // removed record, so that later reads of the external value get this one.
                holder = new Holder(getExternalValue(), this);
                modelInstance.putRuntimeValue(getExternalValue(), holder);
            }
        }
        return holder;
    }

    public RecordType getType() {
        return type;
    }

    public ModelInstance getModelInstance() {
        return modelInstance;
    }

    public ModelProviderClientService getModelProviderService() {
        return modelProviderService;
    }

    /**
     * @return the entity, loaded again if it has to be; null if it no longer exists.
     */
    public Object getEntity() {
        // After the reload the entity can still be null if it no longer exists.
        if (needsToBeReloaded()) {
            reloadEntity();
        }
        return entity;
    }

    /**
     * @return whether the entity has to be loaded again before it is used: it was dropped.
     */
    public boolean needsToBeReloaded() {
        return entity == null;
    }

    /**
     * @throws LspsRuntimeException
     *             if the entity no longer exists
     */
    protected Object getEntityNotNull() {
        final Object result = getEntity();
        if (result == null) {
            throw new LspsRuntimeException("Record " + type + " " + getEntityIdentificationString() + " does not exist");
        }
        return result;
    }

    /**
     * @return the entity as it is now, without loading it.
     */
    public Object getEntityInternal() {
        return entity;
    }

    protected void setEntityInternal(final Object entity) {
        this.entity = entity;
    }

    /**
     * Loads the entity again by its identification.
     */
    public abstract void reloadEntity();

    /**
     * Drops the entity, so that it is loaded again when it is used.
     */
    public abstract void clearEntity();

    public ExternalValue getExternalValue() {
        // The identification is computed while the field is still null, so it comes from the
        // entity. The audit revision passed is then always null.
        if (externalValue == null) {
            externalValue = modelInstance.findCreateExternalValue(type.getFullName(), getEntityIdentificationString(), null,
                    getAuditRevisionId());
        }
        return externalValue;
    }

    public boolean isExternalValueCreated() {
        return externalValue != null;
    }

    /**
     * @return the identification of the entity: the data literal of its primary key for a shared
     *         record, as the shared record loader parses it, else the identification of the
     *         external type provider.
     */
    public String getEntityIdentificationString() {
        // Once the external value exists, the identification comes from it, without loading a
        // dropped entity.
        if (externalValue != null) {
            return externalValue.getObjectIdentification();
        }
        final SharedRecordType sharedRecordType = type.getExtension(SharedRecordType.class);
        if (sharedRecordType == null) {
            // This throws if the entity no longer exists.
            return RuntimeToJavaConverter.createIdentificationString(type, getEntityNotNull());
        }
        final List<RecordField> keys = sharedRecordType.getPrimaryKeyFields();
        // A single key is written as the literal of its value. Several keys are written as a map
        // in the order of the primary key fields, so that the same entity always gives the same
        // string.
        if (keys.size() == 1) {
            return new DataParser().toString(convertToRuntime(keys.get(0), getFromEntity(keys.get(0))));
        }
        final Map<String, Object> key = new LinkedHashMap<>();
        for (final RecordField field : keys) {
            key.put(field.getName(), convertToRuntime(field, getFromEntity(field)));
        }
        return new DataParser().toString(key);
    }

    protected RuntimeToPersistentConverter getConverter() {
        return modelInstance.getConverter(modelProviderService);
    }

    /**
     * Keeps the complex value of the property in the external value, so that it is the same
     * object on each read; a simple value or null drops what was kept.
     */
    protected void addToNonSharedAssociationCache(final RecordProperty property, final Object value) {
        final Value persistent = getConverter().convertToPersistent(value, property.getType());
        // Anything other than a complex value, including null, clears what was kept for the
        // property.
        getExternalValue().cacheNonsharedAssociation(property.getName(),
                persistent instanceof ComplexValue ? (ComplexValue) persistent : null);
    }

    /**
     * Returns a new list in the same order; the given collection is not changed.
     */
    protected List<Object> removeNullObjects(final Collection<Object> objects) {
        final List<Object> result = new ArrayList<>();
        for (final Object object : objects) {
            if (object != null) {
                result.add(object);
            }
        }
        return result;
    }

    /**
     * @return the revision of the audited entity; null for the current one.
     */
    protected Long getAuditRevisionId() {
        return externalValue != null ? externalValue.getAuditRevision() : null;
    }

    /**
     * @return the value of the property as the entity holds it.
     */
    protected abstract Object getFromEntity(RecordProperty property);

    protected abstract Object convertToRuntime(RecordProperty property, Object rawValue);

    /**
     * Writes the runtime value to the entity, without the opposite end of an association.
     */
    protected abstract void setField(RecordProperty property, Object value);

    /**
     * @throws RuntimeException
     *             if the value may not be set to the property
     */
    protected abstract void validate(Object value, RecordProperty property);

    protected abstract void removeEntity(Object entity);

    /**
     * Removes the record from the associations of the other records, except the given ends.
     */
    protected abstract void removeFromAllAssociations(Set<ExternalRecordAssociation> ignoreAssociations);

    /**
     * Detaches the record added to the association from the records that held it before.
     */
    protected abstract void removeAddedFromOldParents(RecordAssociation association, RecordAssociation reverseAssociation,
            RecordHolder added);

    /**
     * @return whether the end has to be updated; an end that is not loaded is not.
     */
    public abstract boolean isUpdateNecessary(String property);

    public Object getProperty(final String name) {
        return getPropertyInternal(name);
    }

    /**
     * A complex value kept in the external value is read from there; the rest from the entity.
     */
    protected Object getPropertyInternal(final String name) {
        final RecordProperty property = getRequiredProperty(name);
        // This is checked first so that a read does not create the external value, and so load the
        // entity, only to look in the cache.
        if (isExternalValueCreated()) {
            final ComplexValue cached = getExternalValue().getFromCachedNonsharedAssociations(name);
            if (cached != null) {
                return getConverter().convertToRuntime(cached);
            }
        }
        return convertToRuntime(property, getFromEntity(property));
    }

    public void setProperty(final String name, final Object value) {
        setPropertyInternal(getRequiredProperty(name), value, false);
    }

    private RecordProperty getRequiredProperty(final String name) {
        final RecordProperty property = type.getProperty(name);
        if (property == null) {
            throw new LspsRuntimeException("Record type " + type + " has no property " + name);
        }
        return property;
    }

    /**
     * Sets the property; for an association end with an opposite end, the records that leave the
     * end lose this record at their end, the added ones get it, and a record owned by this one
     * that leaves the end is removed, unless compositions are ignored.
     */
    protected void setPropertyInternal(final RecordProperty property, final Object value, final boolean ignoreCompositions) {
        // Validation comes first, so that an invalid value changes nothing.
        validate(value, property);
        final RecordAssociation reverse = property instanceof RecordAssociation
                ? ((RecordAssociation) property).getReverseAssociation() : null;
        // A field, or an association end without an opposite end, is written directly.
        if (reverse == null) {
            setField(property, value);
            return;
        }
        final RecordAssociation association = (RecordAssociation) property;
        // The old targets are read before this end is overwritten; otherwise they could not be
        // compared with the new ones.
        final Collection<RecordHolder> oldTargets = AssociationEnd.get(getHolder(), association).getEntities();
        final List<RecordHolder> newTargets = AssociationEnd.records(value);
        setThisSideOfAssociation(association.getName(), value);
        for (final RecordHolder old : oldTargets) {
            // A record that is in both the old and the new end keeps its opposite end as it is.
            if (!newTargets.contains(old)) {
                AssociationEnd.get(old, reverse).removeEntity(getHolder());
                // A record owned by this one is removed when it leaves the end. The removal is
                // cascaded.
                if (!ignoreCompositions && reverse.isTargetComposition()) {
                    old.remove(true);
                }
            }
        }
        for (final RecordHolder added : newTargets) {
            if (!oldTargets.contains(added)) {
                // The added record is detached from its previous records before it gets this one.
                removeAddedFromOldParents(association, reverse, added);
                AssociationEnd.get(added, reverse).addEntity(getHolder());
            }
        }
    }

    /**
     * Sets the end of this record only, the opposite end stays as it is.
     */
    public void setThisSideOfAssociation(final String name, final Object value) {
        setField(getRequiredProperty(name), value);
    }

    /**
     * Removes the record: the records it owns are removed with it, the records associated with it
     * lose it at their end, and the entity is removed.
     */
    public void remove(final boolean isCascaded) {
        // Removing a record that is already removed does nothing.
        if (getExternalValue().isRemoved()) {
            return;
        }
        final Set<ExternalRecordAssociation> handled = new HashSet<>();
        for (final RecordAssociation association : type.getAssociations()) {
            final RecordAssociation reverse = association.getReverseAssociation();
            // Ends without an opposite end, or ends that are not loaded, are left to
            // removeFromAllAssociations.
            if (reverse == null || !isUpdateNecessary(association.getName())) {
                continue;
            }
            for (final RecordHolder target : AssociationEnd.get(getHolder(), association).getEntities()) {
                // Records owned by this one are removed with it, passing on the same cascade flag.
                // The others only drop this record from their end.
                if (reverse.isTargetComposition()) {
                    target.remove(isCascaded);
                } else {
                    AssociationEnd.get(target, reverse).removeEntity(getHolder());
                }
            }
            final ExternalRecordAssociation externalReverse = reverse.getExtension(ExternalRecordAssociation.class);
            // The opposite ends already updated here are passed on, so that they are not handled
            // twice.
            if (externalReverse != null) {
                handled.add(externalReverse);
            }
        }
        removeFromAllAssociations(handled);
        // The entity is removed only after the associations. If it no longer exists this throws,
        // and the external value is not marked removed.
        removeEntity(getEntityNotNull());
        // The external value is marked removed last; from then on getHolder creates a new holder.
        getExternalValue().remove();
    }

    /**
     * The record of the adapter: reads and writes go to the adapter.
     */
    private static final class Holder extends ExternalRecordHolderBase implements ExternalRecordHolder {

        private static final long serialVersionUID = 1L;

        /**
         * The adapter is transient, so it is not written when the holder is serialized.
         */
        private final transient ExternalRecordEntityAdapter adapter;

        Holder(final ExternalValue value, final ExternalRecordEntityAdapter adapter) {
            super(value, adapter.getModelProviderService());
            this.adapter = adapter;
        }

        @Override
        public ExternalRecordEntityAdapter getAdapter() {
            return adapter;
        }

        @Override
        public Object getEntity() {
            return adapter.getEntity();
        }

        @Override
        public RecordType getType() {
            return adapter.getType();
        }

        @Override
        public Object getProperty(final String propertyName) {
            return adapter.getProperty(propertyName);
        }

        @Override
        public void setProperty(final String propertyName, final Object value) {
            adapter.setProperty(propertyName, value);
        }

        @Override
        public void setThisSideOfAssociation(final RecordProperty property, final Object object) {
            adapter.setThisSideOfAssociation(property.getName(), object);
        }

        @Override
        public boolean isUpdateNecessary(final String property) {
            return adapter.isUpdateNecessary(property);
        }

        @Override
        public Object getJavaObject() {
            return adapter.getEntity();
        }

        @Override
        public void remove(final boolean simpleRemoval) {
            // The flag is passed on as the adapter's isCascaded.
            adapter.remove(simpleRemoval);
        }
    }
}
