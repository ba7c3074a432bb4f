package com.dratania.lsps.engine.state;

import com.dratania.lsps.common.AbstractEntity;
import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.common.StringProperties;
import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.engine.Settings;
import com.dratania.lsps.engine.dto.AllocatedModelInstanceResources;
import com.dratania.lsps.engine.dto.ModelInstanceInfo;
import com.dratania.lsps.engine.dto.ModelInstanceType;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.modulemanager.entity.Module;
import com.dratania.lsps.modulemanager.migration.entity.ModelUpdate;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.MapKey;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.xml.bind.JAXBException;

import org.hibernate.annotations.Index;

/**
 * A process model or a form preview instance entity.
 */
@SuppressWarnings({"unused", "JpaDataSourceORMInspection"})
@Entity
@NamedQueries(value = {
        @NamedQuery(name = ModelInstanceEntity.FIND_FORM_PREVIEW_MODEL_INSTANCES,
                query = "select mi from ModelInstanceEntity mi where type like 'FORM_PREVIEW'")
})
@Table(name = "model_instances")
public class ModelInstanceEntity extends AbstractEntity {

    // Name of the named query that selects every model instance whose type column holds
    // FORM_PREVIEW; the query matches the enum's stored string, so renaming that constant changes
    // what it finds.
    public static final String FIND_FORM_PREVIEW_MODEL_INSTANCES = "findFormPreviewModelInstances";

    /**
     * The model being instantiated.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.PERSIST)
    @JoinColumn(nullable = false)
    @Index(name = "FK_MOIN_MODE")
    private Module model;

    /**
     * The parent model instance.
     */
    @OneToOne(fetch = FetchType.LAZY)
    @JoinColumn
    @Index(name = "FK_MOIE_MOIE")
    private ModelInstanceEntity parent;

    /**
     * The model migration.
     */
    @ManyToOne(cascade = CascadeType.ALL, fetch = FetchType.LAZY)
    @JoinColumn
    @Index(name = "FK_MOIE_MOIM")
    private ModelUpdate modelInstanceMigration;

    /**
     * The lifecycle state.
     */
    @Column(nullable = false)
    @Enumerated(EnumType.STRING)
    @Index(name = "IDX_MODEINST_STATE")
    private com.dratania.lsps.engine.dto.ModelInstanceState lifecycleState =
            com.dratania.lsps.engine.dto.ModelInstanceState.CREATED;

    /**
     * The type of this root model instance.
     */
    @Column(nullable = false)
    @Enumerated(EnumType.STRING)
    @Index(name = "IDX_MODEINST_TYPE")
    private ModelInstanceType type = ModelInstanceType.PROCESS;

    /**
     * The running flag.
     */
    @Column(nullable = false)
    private boolean running = true;

    /**
     * The started timestamp.
     */
    @Column
    @Temporal(TemporalType.TIMESTAMP)
    private Date startedDate;

    /**
     * The finished time stamp.
     */
    @Column
    @Temporal(TemporalType.TIMESTAMP)
    private Date finishedDate;

    /**
     * The properties.
     */
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "modelInstance")
    private List<ModelInstanceProperty> properties;

    /**
     * The persisted state.
     */
    @OneToOne(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    @JoinColumn(nullable = false)
    @Index(name = "FK_MOIN_MIST")
    private ModelInstanceState state = new ModelInstanceState();

    /**
     * The existing notifications.
     */
    @OneToMany(mappedBy = "modelInstance", cascade = CascadeType.ALL, orphanRemoval = true)
    @MapKey(name = "notification")
    private Map<String, ModelInstanceNtf> notifications = new HashMap<>();


    /**
     * The id of last allocated entity. The next id for the new entity is {@link #lastAllocatedValueId} + 1.
     */
    @Column
    private long lastAllocatedValueId = 0L;

    /**
     * The id of last detachment. The next id for the new detachment is {@link #lastDetachmentId} + 1.
     */
    @Column
    private long lastDetachmentId = 0L;

    /**
     * The runtime model instance obtained by un-marshalling the state.
     */
    @Transient
    private ModelInstance modelInstance;

    // Runtime-only marker that is never persisted; a reloaded entity always starts with false.
    @Transient
    private boolean isUsed = false;

    /**
     * Creates the entity for the persistence providers.
     */
    protected ModelInstanceEntity() {
    }

    /**
     * Creates the entity for the provided model, properties and type.
     *
     * @param model      the model to instantiate.
     * @param properties the properties of the model instance.
     * @param type       the type of the model instance,
     *                   null defaults to {@link com.dratania.lsps.engine.dto.ModelInstanceType#PROCESS}.
     */
    public ModelInstanceEntity(final Module model, final ModelInstanceEntity parent, final Map<String,
            String> properties,
                               final ModelInstanceType type,
                               final ModelInstanceResourceAllocator idAllocator) {
        // The model is the only argument rejected when null; parent, properties and type may be
        // null.
        this.model = Assert.checkNotNull(model, "model");
        // A null property map yields an empty list, so the properties field is never null after
        // this constructor.
        this.properties = createProps(properties);
        // A null type falls back to PROCESS, and this resolved value, not the argument, is passed
        // on to the runtime instance.
        this.type = type == null ? ModelInstanceType.PROCESS : type;
        this.parent = parent;
        lastDetachmentId = 0L;
        // The counter starts at the allocator's allocation size, so the first block handed out by
        // allocateValueIds starts at that size plus one. With a size of 50, the next start id is
        // 51.
        lastAllocatedValueId = idAllocator.getAllocationSize();
        // The runtime instance is built with id 0 and model id 0 when the model has no id yet;
        // setId or postPersist later replaces the instance id with the persisted one.
        modelInstance = new ModelInstance(0, model.getId() == null ? 0 : model.getId(), model.getName(),
                model.getVersion(), model.getHash(), model.getCompatibilityVersionEnum(), this.type,
                model.isCreateProcessLog(), parent == null ? null : parent.getId(), properties, idAllocator);
    }

    // Each property is linked back to this entity because the collection is mapped by the
    // property's modelInstance field. Iteration order follows the given map.
    private List<ModelInstanceProperty> createProps(final Map<String, String> properties) {
        final List<ModelInstanceProperty> result = new ArrayList<>();
        if (properties != null) {
            for (Map.Entry<String, String> entry : properties.entrySet()) {
                result.add(new ModelInstanceProperty(this, entry.getKey(), entry.getValue()));
            }
        }
        return result;
    }

    @SuppressWarnings("unused")
    public ModelInstance getModelInstance(ModelProviderClientService modelProviderService) {
        // Unmarshalls the stored state if needed, so modelInstance is non-null before the
        // allocator is set.
        getModelInstance();
        // Without a provider service, ids come from an in-memory allocator rather than the
        // persistent one. A new allocator is installed on every call.
        final ModelInstanceResourceAllocator idAllocator = modelProviderService == null ? new SimpleIdAllocator()
                : new PersistentIdAllocator(modelProviderService);
        this.modelInstance.setIdAllocator(idAllocator);
        return this.modelInstance;
    }

    // Lazily restores the runtime instance from the persisted state on first access only; later
    // calls return the cached object even if the state changes.
    private ModelInstance getModelInstance() {
        if (this.modelInstance == null) {
            unmarshallState();
        }
        return modelInstance;
    }

    @Override
    public void setId(final Long id) {
        super.setId(id);
        // Uses the field directly rather than getModelInstance(), so this needs the runtime
        // instance to be already built or unmarshalled, or it throws NullPointerException.
        this.modelInstance.setId(id);
    }

    /**
     * @return the parent model instance.
     */
    public ModelInstanceEntity getParent() {
        return parent;
    }

    /**
     * @return the model for this model instance.
     */
    public Module getModel() {
        return model;
    }

    /**
     * @return the model identifier.
     */
    public long getModelId() {
        // Auto-unboxing throws NullPointerException when the model has no id yet.
        return model.getId();
    }

    /**
     * @return the model name.
     */
    public String getModelName() {
        return model.getName();
    }

    /**
     * @return the model version.
     */
    public String getModelVersion() {
        return model.getVersion();
    }

    /**
     * @return the model hash.
     */
    public String getModelHash() {
        return model.getHash();
    }

    /**
     * @return the lifecycle state.
     */
    public com.dratania.lsps.engine.dto.ModelInstanceState getLifecycleState() {
        return lifecycleState;
    }

    /**
     * Sets the lifecycle state.
     *
     * @param state the lifecycle state.
     */
    public void setLifecycleState(final com.dratania.lsps.engine.dto.ModelInstanceState state) {
        this.lifecycleState = state;
        // Any state other than FINISHED counts as running, so isFinished and isRunning are always
        // exact opposites.
        this.running = state != com.dratania.lsps.engine.dto.ModelInstanceState.FINISHED;
        // The lifecycle state is mirrored into the runtime instance and, when present, into the
        // migration record, so all three stay in step.
        getModelInstance().setState(state);
        if (modelInstanceMigration != null) {
            modelInstanceMigration.setState(state);
        }
    }

    /**
     * Indicated whether the model instance is finished.
     *
     * @return <code>true</code> if the model instance is finished; <code>false</code> otherwise.
     */
    public boolean isFinished() {
        return !this.running;
    }

    /**
     * Indicated whether the model instance is running.
     *
     * @return <code>true</code> if the model instance is running; <code>false</code> otherwise.
     */
    public boolean isRunning() {
        return this.running;
    }

    /**
     * Gets model instance migration.
     *
     * @return the model instance migration.
     */
    public ModelUpdate getModelInstanceMigration() {
        return modelInstanceMigration;
    }

    /**
     * Sets model instance migration.
     *
     * @param modelInstanceMigration the model instance migration.
     */
    public void setModelInstanceMigration(ModelUpdate modelInstanceMigration) {
        this.modelInstanceMigration = modelInstanceMigration;
        // The migration's id is recorded in the runtime instance; it is null until the migration
        // has been persisted.
        getModelInstance().setModelInstanceMigrationId(modelInstanceMigration == null ? null :
                modelInstanceMigration.getId());
    }

    /**
     * @return the started date.
     */
    public Date getStartedDate() {
        // Defensive copy: callers cannot change the stored timestamp through the returned Date.
        return this.startedDate == null ? null : new Date(this.startedDate.getTime());
    }

    public void setStartedDate(final Date startedDate) {
        this.startedDate = startedDate == null ? null : new Date(startedDate.getTime());
        // The field is read directly, so the runtime instance must already be loaded. It receives
        // the caller's Date object, not the copy.
        this.modelInstance.setStartedDate(startedDate);
    }

    /**
     * @return the finished date.
     */
    public Date getFinishedDate() {
        return this.finishedDate == null ? null : new Date(this.finishedDate.getTime());
    }

    public void setFinishedDate(final Date finishedDate) {
        this.finishedDate = finishedDate == null ? null : new Date(finishedDate.getTime());
        // As with the started date, this needs a loaded runtime instance and passes on the
        // caller's original Date.
        this.modelInstance.setFinishedDate(finishedDate);
    }

    /**
     * @return the properties.
     */
    public Map<String, String> getProperties() {
        // Builds a fresh map on each call, so changes to it are not stored. If the list holds a
        // name twice, the last entry wins.
        Map<String, String> result = new HashMap<>();
        for (ModelInstanceProperty property : properties) {
            result.put(property.getName(), property.getValue());
        }
        return result;
    }

    /**
     * Gets property by the name.
     *
     * @param name the name.
     * @return the value of the property specified by the name; <code>null</code> if the property does not exist.
     */
    public String getProperty(final String name) {
        // Rebuilds the whole map just to look up one name.
        return getProperties().get(name);
    }

    private void unmarshallState() {
        try {
            // The stored state type chooses the format used to read the data, so data written
            // under an earlier Settings state type can still be read.
            this.modelInstance = new StateMarshaller(state.getType()).unmarshall(state.getData());
        } catch (final JAXBException e) {
            // Checked marshalling failures are turned into a runtime exception that names the
            // instance id.
            throw new LspsRuntimeException("Error restoring state of model instance " + this.getId(), e);
        } catch (final IOException e) {
            throw new LspsRuntimeException("Error restoring state of model instance " + this.getId(), e);
        }
    }

    // Serializes the cached runtime instance in the currently configured format and records that
    // format with the data. This must run before each save, or the stored state goes stale.
    public void marshallState() {
        try {
            final StateType type = Settings.getStateType();
            state.setType(type);
            // The runtime instance must already be loaded, because this method never unmarshalls
            // it first.
            state.setData(new StateMarshaller(type)
                    .marshall(this.modelInstance, new MarshallerConfig(true)));
        } catch (final JAXBException e) {
            throw new LspsRuntimeException("Error saving state of model instance " + getId(), e);
        } catch (final IOException e) {
            throw new LspsRuntimeException("Error saving state of model instance " + getId(), e);
        }
    }

    public ModelInstanceInfo getInfo(boolean includeProperties) {
        // When properties are excluded, an empty map is passed rather than null.
        StringProperties props = new StringProperties(includeProperties ? getProperties() :
                Collections.<String, String>emptyMap());
        return new ModelInstanceInfo(getId(), parent == null ? null : parent.getId(), getLifecycleState(),
                getStartedDate(), getFinishedDate(), props, getModelId(), getModelHash(), getModelName(),
                getModelVersion());
    }

    public void postPersist() {
        // Meant to run after the entity is persisted, once a generated id exists, so the runtime
        // instance can take the id in place of the 0 it was built with.
        getModelInstance().setId(getId());
    }

    // Replaces both the model and the runtime instance. The entity's property rows are rebuilt
    // from the instance only when asked; otherwise the existing rows are kept.
    public void setModelInstance(final Module model, final ModelInstance mi, final boolean createProperties) {
        this.model = Assert.checkNotNull(model, "model");
        this.modelInstance = Assert.checkNotNull(mi, "ModelInstance");
        if (createProperties) {
            this.properties = createProps(mi.getProperties());
        }
    }

    public void addProperty(final String name, final String value) {
        // Both the entity row and the runtime instance get the property, so the two views stay
        // consistent. The unique constraint on instance and name rejects a duplicate name when the
        // data is flushed.
        properties.add(new ModelInstanceProperty(this, name, value));
        modelInstance.addProperty(name, value);
    }

    public void clearNotifications() {
        // Orphan removal deletes the notification rows from the database once the map is cleared.
        notifications.clear();
    }

    public void addNotification(final String notification) {
        // Adding a notification that already exists does nothing, so no row is created twice.
        if (!notifications.containsKey(notification)) {
            notifications.put(notification, new ModelInstanceNtf(this, notification));
        }
    }

    // Brings the stored notifications into line with the given collection. Null means none,
    // duplicates collapse, and rows that are already present are kept rather than recreated.
    public void setNotifications(final Collection<String> notifications) {
        final Set<String> ntfSet = new HashSet<>();
        if (notifications != null) {
            ntfSet.addAll(notifications);
        }

        for (Iterator<String> i = this.notifications.keySet().iterator(); i.hasNext(); ) {
            if (!ntfSet.contains(i.next())) {
                // Removing through the key-set iterator drops the map entry, and orphan removal
                // then deletes its row.
                i.remove();
            }
        }

        for (String newNtf : ntfSet) {
            if (!this.notifications.containsKey(newNtf)) {
                this.notifications.put(newNtf, new ModelInstanceNtf(this, newNtf));
            }
        }
    }

    /**
     * If true means that this entity was used in some way when doing operations over other entity.
     *
     * @param used whether the entity was used.
     */
    public void setUsed(boolean used) {
        isUsed = used;
    }

    public boolean isUsed() {
        return isUsed;
    }

    public long getLastAllocatedValueId() {
        return lastAllocatedValueId;
    }

    public long getLastDetachmentId() {
        return lastDetachmentId;
    }

    public AllocatedModelInstanceResources allocateValueIds(final long allocatedSize) {
        // Gives out the next block of value ids, inclusive at both ends. With the counter at 50
        // and a size of 10, the block is 51 to 60 and the counter becomes 60.
        long startId = lastAllocatedValueId + 1;
        lastAllocatedValueId += allocatedSize;
        return new AllocatedModelInstanceResources(startId, lastAllocatedValueId, null);
    }

    public AllocatedModelInstanceResources allocateDetachmentAndValueIds(long allocatedSize) {
        long startId = lastAllocatedValueId + 1;
        lastAllocatedValueId += allocatedSize;
        // Works like allocateValueIds and also reserves the next detachment id, which is
        // incremented before use: it returns 1 when the counter is 0.
        return new AllocatedModelInstanceResources(startId, lastAllocatedValueId, ++lastDetachmentId);
    }
}
