package com.dratania.lsps.engine.state.xml;

import com.dratania.lsps.common.CompatibilityVersion;
import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.engine.ModelProviderImpl;
import com.dratania.lsps.engine.change.Change;
import com.dratania.lsps.engine.change.ChangeListener;
import com.dratania.lsps.engine.change.DataChange;
import com.dratania.lsps.engine.change.ModelInstanceStateChange;
import com.dratania.lsps.engine.change.RecordPropertyChange;
import com.dratania.lsps.engine.change.SignalChange;
import com.dratania.lsps.engine.change.VariableChange;
import com.dratania.lsps.engine.dto.AllocatedModelInstanceResources;
import com.dratania.lsps.engine.dto.ModelInstanceState;
import com.dratania.lsps.engine.dto.ModelInstanceType;
import com.dratania.lsps.engine.lang.ExternalRecordHolder;
import com.dratania.lsps.engine.lang.RuntimeToPersistentConverter;
import com.dratania.lsps.engine.state.ModelInstanceResourceAllocator;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.model.ProcessModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * The state of a model instance: its module instances with their process instances and contexts, the
 * complex values, the received signals, and the counters of ids. The changes of the state are handed
 * to the registered {@link ChangeListener}s.
 */
@XmlRootElement(name = "modelInstance")
@XmlAccessorType(XmlAccessType.FIELD)
public class ModelInstance {

    @XmlAttribute
    private long id;

    @XmlAttribute
    private long modelId;

    @XmlAttribute
    private Long modelInstanceMigrationId;

    @XmlAttribute
    private String modelName;

    @XmlAttribute
    private String modelVersion;

    @XmlAttribute
    private String modelHash;

    @XmlAttribute
    private CompatibilityVersion compatibilityVersion;

    @XmlAttribute
    private boolean createProcessLog;

    @XmlAttribute
    private Long parentId;

    @XmlAttribute
    private ModelInstanceState state = ModelInstanceState.CREATED;

    @XmlAttribute
    private ModelInstanceType type = ModelInstanceType.PROCESS;

    @XmlAttribute
    private Date startedDate;

    @XmlAttribute
    private Date finishedDate;

    /**
     * The last id of the current block. nextId hands out currentId + 1 until currentId reaches
     * this value.
     */
    @XmlAttribute
    private long maxAllocatedId;

    @XmlAttribute
    private long currentId;

    /**
     * Counts every change handed to fireChange, whether or not a listener is registered.
     */
    @XmlAttribute
    private long currentInternalVersion;

    @XmlAttribute
    private Long detachmentId;

    @XmlElement(name = "evaluationLevelOnDetach")
    private Set<String> evaluationLevelsOnDetach = new LinkedHashSet<>();

    private Map<String, String> properties = new LinkedHashMap<>();

    @XmlElementWrapper(name = "values")
    @XmlElement(name = "value")
    private List<ComplexValue> values = new ArrayList<>();

    @XmlElement(name = "context")
    private List<Context> contexts = new ArrayList<>();

    /**
     * Only the ids are written. getTopNoBaseLevelContexts looks them up in entities and skips ids
     * that have no context.
     */
    @XmlElement(name = "topNoBaseLevelContext")
    private List<Long> topNoBaseLevelContextIds = new ArrayList<>();

    @XmlElement(name = "moduleInstance")
    private List<ModuleInstance> moduleInstances = new ArrayList<>();

    @XmlElement(name = "signal")
    private List<Signal> signals = new ArrayList<>();

    @XmlElement(name = "log")
    private List<ProcessLog> logs = new ArrayList<>();

    @XmlTransient
    private ModelInstanceResourceAllocator idAllocator;

    /**
     * Id of each registered value, context and other part. It is not written, and attachParts
     * rebuilds it after reading.
     */
    @XmlTransient
    private Map<Long, Object> entities = new HashMap<>();

    @XmlTransient
    private List<ChangeListener> changeListeners = new ArrayList<>();

    @XmlTransient
    private Map<String, Object> applicationData = new HashMap<>();

    @XmlTransient
    private boolean dirty;

    /** the runtime records of the complex values, one for each value */
    @XmlTransient
    private Map<ComplexValue, Object> runtimeValues = new IdentityHashMap<>();

    /**
     * While false, clearRuntimeValues leaves the records in place.
     */
    @XmlTransient
    private boolean canClearRuntimeValues = true;

    @XmlTransient
    private RuntimeToPersistentConverter converter;

    @XmlTransient
    private boolean trackingDirty = true;

    /** the shared records persisted last, as the external values that now identify them */
    @XmlTransient
    private List<ExternalValue> lastPersisted = new ArrayList<>();

    /** the time the state was made or read, that is, of the invocation that works on it */
    @XmlTransient
    private Long currentInvocationTimestamp = System.currentTimeMillis();

    protected ModelInstance() {
    }

    /**
     * Creates the state of a new model instance; the first block of ids, up to the allocator's block
     * size, belongs to it.
     */
    public ModelInstance(final long id, final long modelId, final String modelName, final String modelVersion,
            final String modelHash, final CompatibilityVersion compatibilityVersion, final ModelInstanceType type,
            final boolean createProcessLog, final Long parentId, final Map<String, String> properties,
            final ModelInstanceResourceAllocator idAllocator) {
        this.id = id;
        this.modelId = modelId;
        this.modelName = modelName;
        this.modelVersion = modelVersion;
        this.modelHash = modelHash;
        this.compatibilityVersion = compatibilityVersion;
        this.type = type;
        this.createProcessLog = createProcessLog;
        this.parentId = parentId;
        if (properties != null) {
            this.properties.putAll(properties);
        }
        this.idAllocator = idAllocator;
        // currentId starts at 0, so the first block covers ids 1 to the block size. With a block
        // size of 100, nextId returns 1 first, and the 101st call allocates a new block.
        this.maxAllocatedId = idAllocator.getAllocationSize();
    }

    /**
     * Creates a model instance with the given header, counters and top contexts, and no module
     * instances, values or signals.
     */
    public ModelInstance(final long id, final long modelId, final Long modelInstanceMigrationId,
            final String modelName, final String modelVersion, final String modelHash,
            final CompatibilityVersion compatibilityVersion, final boolean createProcessLog,
            final Map<String, String> properties, final Long parentId, final ModelInstanceState state,
            final ModelInstanceType type, final Date startedDate, final Date finishedDate,
            final ModelInstanceResourceAllocator idAllocator, final long maxAllocatedId, final long currentId,
            final long currentInternalVersion, final Collection<Context> topNoBaseLevelContexts,
            final Long detachmentId, final Collection<String> evaluationLevelsOnDetach) {
        this.id = id;
        this.modelId = modelId;
        this.modelInstanceMigrationId = modelInstanceMigrationId;
        this.modelName = modelName;
        this.modelVersion = modelVersion;
        this.modelHash = modelHash;
        this.compatibilityVersion = compatibilityVersion;
        this.createProcessLog = createProcessLog;
        if (properties != null) {
            this.properties.putAll(properties);
        }
        this.parentId = parentId;
        this.state = state;
        this.type = type;
        this.startedDate = startedDate;
        this.finishedDate = finishedDate;
        this.idAllocator = idAllocator;
        this.maxAllocatedId = maxAllocatedId;
        this.currentId = currentId;
        this.currentInternalVersion = currentInternalVersion;
        // addTopNoBaseLevelContext registers each context and adds it to the root contexts, so
        // these contexts can be found by id at once.
        for (final Context context : topNoBaseLevelContexts) {
            addTopNoBaseLevelContext(context);
        }
        this.detachmentId = detachmentId;
        if (evaluationLevelsOnDetach != null) {
            this.evaluationLevelsOnDetach.addAll(evaluationLevelsOnDetach);
        }
    }

    // ---- header

    public Long getId() {
        return id;
    }

    public void setId(final Long id) {
        // The field is a primitive, so a null id is stored as 0.
        this.id = id == null ? 0 : id;
    }

    public long getModelId() {
        return modelId;
    }

    public void setModelId(final long modelId) {
        this.modelId = modelId;
    }

    public Long getModelInstanceMigrationId() {
        return modelInstanceMigrationId;
    }

    public void setModelInstanceMigrationId(final Long modelInstanceMigrationId) {
        this.modelInstanceMigrationId = modelInstanceMigrationId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(final String modelName) {
        this.modelName = modelName;
    }

    public String getModelVersion() {
        return modelVersion;
    }

    public void setModelVersion(final String modelVersion) {
        this.modelVersion = modelVersion;
    }

    public String getModelHash() {
        return modelHash;
    }

    public void setModelHash(final String modelHash) {
        this.modelHash = modelHash;
    }

    /**
     * @return the compatibility version of the model, from the model provider when the state does not
     * hold it.
     */
    public CompatibilityVersion getCompatibilityVersion(final ModelProviderClientService modelProviderService) {
        // A null field falls back to the model provider each time; the result is not stored.
        return compatibilityVersion != null ? compatibilityVersion
                : modelProviderService.getCompatibilityVersion(modelId);
    }

    public boolean isCreateProcessLog() {
        return createProcessLog;
    }

    public Long getParentId() {
        return parentId;
    }

    public ModelInstanceType getType() {
        return type;
    }

    public boolean isProcess() {
        return type == ModelInstanceType.PROCESS;
    }

    /**
     * @return whether the instance only evaluates a document or form and is not a process.
     */
    public boolean isDocument() {
        return !isProcess();
    }

    /**
     * @return the description of a document instance as the source of what it sends, the model name;
     * {@code null} for a process.
     */
    public String getDocumentDescription() {
        return isDocument() ? modelName : null;
    }

    public Long getCurrentInvocationTimestamp() {
        return currentInvocationTimestamp;
    }

    public List<ExternalValue> getLastPersisted() {
        return Collections.unmodifiableList(lastPersisted);
    }

    /**
     * Notes the shared record just persisted, by the external value that identifies it.
     */
    public void addLastPersisted(final ExternalValue value) {
        lastPersisted.add(value);
    }

    public ModelInstanceState getState() {
        return state;
    }

    public void setState(final ModelInstanceState state) {
        final ModelInstanceState oldState = this.state;
        this.state = state;
        // Setting the same state again fires no change.
        if (oldState != state) {
            fireChange(new ModelInstanceStateChange(this, oldState, state));
        }
    }

    public Date getStartedDate() {
        return startedDate;
    }

    public void setStartedDate(final Date startedDate) {
        this.startedDate = startedDate;
    }

    public Date getFinishedDate() {
        return finishedDate;
    }

    public void setFinishedDate(final Date finishedDate) {
        this.finishedDate = finishedDate;
    }

    public Map<String, String> getProperties() {
        return Collections.unmodifiableMap(properties);
    }

    public void addProperty(final String name, final String value) {
        properties.put(name, value);
    }

    public Object getApplicationData(final String key) {
        return applicationData.get(key);
    }

    public void setApplicationData(final String key, final Object value) {
        applicationData.put(key, value);
    }

    // ---- ids

    public ModelInstanceResourceAllocator getIdAllocator() {
        return idAllocator;
    }

    public void setIdAllocator(final ModelInstanceResourceAllocator idAllocator) {
        this.idAllocator = idAllocator;
    }

    public long getMaxAllocatedId() {
        return maxAllocatedId;
    }

    public long getCurrentId() {
        return currentId;
    }

    /**
     * @return a new id; a new block is allocated when the current one is used up.
     */
    public long nextId() {
        // The allocator is given the end of the current block; the block it returns replaces the
        // current one.
        if (currentId >= maxAllocatedId) {
            use(idAllocator.allocateValueIds(id, maxAllocatedId));
        }
        // Pre-increment, so currentId always holds the last id handed out.
        return ++currentId;
    }

    private void use(final AllocatedModelInstanceResources resources) {
        // Start minus one, so the next ++currentId yields the start id. A block of 201 to 300 sets
        // currentId to 200 and maxAllocatedId to 300, and the next id is 201.
        currentId = resources.getStartId() - 1;
        maxAllocatedId = resources.getLastId();
    }

    /**
     * Takes over the id counters of the other instance when they are ahead, so the two do not hand out
     * the same id.
     */
    public void synchronizeIdSeq(final ModelInstance other) {
        // Both counters are copied as a pair when either is ahead, so currentId always stays
        // inside the block that ends at maxAllocatedId.
        if (other.maxAllocatedId > maxAllocatedId || other.currentId > currentId) {
            currentId = other.currentId;
            maxAllocatedId = other.maxAllocatedId;
        }
    }

    public long getCurrentInternalVersion() {
        return currentInternalVersion;
    }

    public Long getDetachmentId() {
        return detachmentId;
    }

    public Set<String> getEvaluationLevelsOnDetach() {
        return Collections.unmodifiableSet(evaluationLevelsOnDetach);
    }

    /**
     * Detaches the state from the persisted instance: it gets a detachment id and its own block of ids,
     * so that what is created in it does not clash with the persisted instance.
     */
    public void detach() {
        // The new block replaces the current one. Ids of the old block that were not used are not
        // handed out after detaching.
        final AllocatedModelInstanceResources resources = idAllocator.allocateDetachmentAndValueIds(id, maxAllocatedId);
        use(resources);
        detachmentId = resources.getDetachmentId();
        // Records the levels of the values present when detaching, without duplicates, in the
        // order the values are found.
        evaluationLevelsOnDetach.clear();
        for (final ComplexValue value : values) {
            evaluationLevelsOnDetach.add(value.getEvaluationLevel());
        }
    }

    // ---- types and model

    public Type resolveType(final String type, final ModelProviderClientService modelProviderService) {
        return modelProviderService.resolveType(modelId, type);
    }

    public ProcessModel getProcessModel(final ModelProviderClientService modelProviderService) {
        return ModelProviderImpl.getProcessModel(modelId, modelProviderService);
    }

    // ---- runtime values

    /**
     * @return the converter between the runtime values and the values of this instance.
     */
    public RuntimeToPersistentConverter getConverter(final ModelProviderClientService modelProviderService) {
        // The service is compared by identity; a converter made for another service is replaced.
        if (converter == null || converter.getModelProviderService() != modelProviderService) {
            converter = new RuntimeToPersistentConverter(this, modelProviderService);
        }
        return converter;
    }

    /**
     * @return the runtime record of the value; null if it has none yet.
     */
    public Object getRuntimeValue(final ComplexValue value) {
        return runtimeValues.get(value);
    }

    public void putRuntimeValue(final ComplexValue value, final Object runtimeValue) {
        runtimeValues.put(value, runtimeValue);
    }

    public Map<ComplexValue, Object> getRuntimeValues() {
        return Collections.unmodifiableMap(runtimeValues);
    }

    /**
     * Drops the runtime records, so that they are made again from the values; not while clearing is
     * switched off.
     */
    public void clearRuntimeValues() {
        if (canClearRuntimeValues) {
            runtimeValues.clear();
        }
    }

    public void setCanClearRuntimeValues(final boolean canClearRuntimeValues) {
        this.canClearRuntimeValues = canClearRuntimeValues;
    }

    // ---- changes

    public void addChangeListener(final ChangeListener listener) {
        changeListeners.add(listener);
    }

    public void addChangeListeners(final Collection<? extends ChangeListener> listeners) {
        changeListeners.addAll(listeners);
    }

    public void removeChangeListeners() {
        changeListeners.clear();
    }

    /**
     * Removes the listeners of the class.
     *
     * @return the removed listeners.
     */
    public <T extends ChangeListener> Set<T> removeChangeListeners(final Class<T> listenerClass) {
        final Set<T> result = new LinkedHashSet<>();
        // Removing through the iterator lets the loop go on over the same list.
        for (final Iterator<ChangeListener> i = changeListeners.iterator(); i.hasNext(); ) {
            final ChangeListener listener = i.next();
            if (listenerClass.isInstance(listener)) {
                result.add(listenerClass.cast(listener));
                i.remove();
            }
        }
        return result;
    }

    /**
     * Hands the change to the listeners.
     */
    public void fireChange(final Change change) {
        currentInternalVersion++;
        // Iterates over a copy, so a listener may add or remove listeners while the change is
        // handed out. Listeners get the change in the order they were added.
        for (final ChangeListener listener : new ArrayList<>(changeListeners)) {
            listener.changed(change);
        }
    }

    void valueChanged(final ComplexValue value) {
        fireChange(new DataChange(this));
    }

    void variableChanged(final Context context, final String variable, final Value value) {
        fireChange(new VariableChange(context, variable, value));
    }

    void propertyChanged(final RecordValue record, final String property, final Value value) {
        fireChange(new RecordPropertyChange(record, property, value));
    }

    /**
     * @return whether the data changed since the flag was cleared; only a
     * {@link com.dratania.lsps.engine.ModelInstanceDirtyListener} sets it.
     */
    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(final boolean dirty) {
        this.dirty = dirty;
    }

    /**
     * @return whether changes of the data mark the instance dirty; they do unless switched off.
     */
    public boolean isTrackingDirty() {
        return trackingDirty;
    }

    public void setTrackingDirty(final boolean trackingDirty) {
        this.trackingDirty = trackingDirty;
    }

    // ---- entities

    void register(final EntityWithId entity) {
        // A later entity with the same id replaces the earlier one in the lookup.
        entities.put(entity.getId(), entity);
    }

    void unregister(final EntityWithId entity) {
        // Removes only when this exact object is registered, so unregistering an old part does not
        // drop a newer one registered under the same id.
        if (entities.get(entity.getId()) == entity) {
            entities.remove(entity.getId());
        }
    }

    <T> T getEntity(final Class<T> entityClass, final long entityId) {
        final Object entity = entities.get(entityId);
        // An entity of another class under the id yields null, not a ClassCastException.
        return entityClass.isInstance(entity) ? entityClass.cast(entity) : null;
    }

    /**
     * @return the values, contexts, process instances, tokens, tasks and other parts of the class.
     */
    public <T> Collection<T> getEntities(final Class<T> entityClass) {
        final List<T> result = new ArrayList<>();
        // A HashMap, so the order of the result is not defined.
        for (final Object entity : entities.values()) {
            if (entityClass.isInstance(entity)) {
                result.add(entityClass.cast(entity));
            }
        }
        return result;
    }

    public Context getContext(final long contextId) {
        return getEntity(Context.class, contextId);
    }

    public Context getContext(final Long contextId) {
        return contextId == null ? null : getContext(contextId.longValue());
    }

    void addRootContext(final Context context) {
        contexts.add(context);
    }

    public Collection<Context> getTopNoBaseLevelContexts() {
        final List<Context> result = new ArrayList<>();
        for (final Long contextId : topNoBaseLevelContextIds) {
            final Context context = getContext(contextId);
            if (context != null) {
                result.add(context);
            }
        }
        return result;
    }

    public void addTopNoBaseLevelContext(final Context context) {
        // Adding the same context twice keeps a single id and a single root entry.
        if (!topNoBaseLevelContextIds.contains(context.getId())) {
            topNoBaseLevelContextIds.add(context.getId());
        }
        if (getContext(context.getId()) == null) {
            register(context);
            contexts.add(context);
        }
    }

    // ---- values

    public List<ComplexValue> getValues() {
        return Collections.unmodifiableList(values);
    }

    public void addValue(final ComplexValue value) {
        // Compared by identity: the same object is not added twice. A different object with the
        // same id is added and takes over the id in the lookup.
        if (entities.get(value.getId()) != value) {
            values.add(value);
            register(value);
        }
    }

    /**
     * Removes the complex values and contexts of the evaluation level.
     */
    void removeLevel(final String evaluationLevel) {
        // Iterates over a copy, as removeValue changes the list.
        for (final ComplexValue value : new ArrayList<>(values)) {
            if (evaluationLevel.equals(value.getEvaluationLevel())) {
                removeValue(value);
            }
        }
        // getEntities returns a new list, so removing contexts in the loop does not disturb it.
        for (final Context context : getEntities(Context.class)) {
            if (evaluationLevel.equals(context.getEvaluationLevel())) {
                removeContext(context);
            }
        }
    }

    /**
     * Removes the context from its parent, or from the root contexts when it has none.
     */
    private void removeContext(final Context context) {
        // Only a context without a parent is in contexts and topNoBaseLevelContextIds; a child is
        // removed by its parent.
        if (context.getParentContext() == null) {
            contexts.remove(context);
            topNoBaseLevelContextIds.remove(context.getId());
            unregister(context);
        } else {
            context.getParentContext().removeChildContext(context);
        }
    }

    void removeValue(final ComplexValue value) {
        values.remove(value);
        unregister(value);
    }

    ComplexValue getValueById(final long valueId) {
        final ComplexValue value = getEntity(ComplexValue.class, valueId);
        // Throws instead of returning null, so a reference that must resolve fails here rather
        // than later.
        if (value == null) {
            throw new IllegalStateException("Value " + valueId + " of model instance " + id + " not found");
        }
        return value;
    }

    /**
     * @return the value of the id as seen on the evaluation level; null if there is none.
     */
    public ComplexValue getComplexValue(final String evaluationLevel, final long valueId) {
        return getEntity(ComplexValue.class, valueId);
    }

    /**
     * @return the external value of the object; it is created when the model instance has none.
     */
    public ExternalValue findCreateExternalValue(final String type, final String objectIdentification,
            final Long processInstanceId) {
        return findCreateExternalValue(type, objectIdentification, processInstanceId, null);
    }

    /**
     * @param auditRevision the revision of the audited object; null for its current state
     * @return the external value of the object at the revision; it is created when the model
     * instance has none.
     */
    public ExternalValue findCreateExternalValue(final String type, final String objectIdentification,
            final Long processInstanceId, final Long auditRevision) {
        for (final ComplexValue value : values) {
            if (value instanceof ExternalValue) {
                final ExternalValue externalValue = (ExternalValue) value;
                // Type and identification must match. A null processInstanceId matches any
                // instance. The audit revision must match exactly, and null only matches null.
                if (externalValue.getType().equals(type)
                        && externalValue.getObjectIdentification().equals(objectIdentification)
                        && (processInstanceId == null || processInstanceId.equals(externalValue.getProcessInstanceId()))
                        && Objects.equals(auditRevision, externalValue.getAuditRevision())) {
                    return externalValue;
                }
            }
        }
        // A new external value takes the next id of this instance and starts with the audit
        // revision asked for.
        final ExternalValue result = new ExternalValue(nextId(), this, type, objectIdentification, processInstanceId,
                null, false, true);
        result.setAuditRevision(auditRevision);
        return result;
    }

    /**
     * @return the record values of the type, that is the records not persisted as shared records, on
     * the evaluation level, with the levels below it when asked.
     */
    public Collection<RecordValue> getAllNotPersistedRecords(final RecordType recordType, final String evaluationLevel,
            final Boolean includeLowerLevels) {
        // A null level means the base level, both for the level asked for and for each value's own
        // level.
        final String level = evaluationLevel == null ? EvaluationLevelUtils.baseLevel() : evaluationLevel;
        final List<RecordValue> result = new ArrayList<>();
        for (final ComplexValue value : values) {
            if (value instanceof RecordValue && value.getType().equals(recordType.getFullName())) {
                final String valueLevel = value.getEvaluationLevel() == null ? EvaluationLevelUtils.baseLevel()
                        : value.getEvaluationLevel();
                if (valueLevel.equals(level)
                        || Boolean.TRUE.equals(includeLowerLevels) && EvaluationLevelUtils.isThisLevelOrSublevel(valueLevel, level)) {
                    result.add((RecordValue) value);
                }
            }
        }
        return result;
    }

    /**
     * Drops the entities the records of external values have loaded, so that they are loaded again
     * when used, for example in a new session.
     */
    public void clearLoadedEntities() {
        for (final Object runtimeValue : runtimeValues.values()) {
            if (runtimeValue instanceof ExternalRecordHolder) {
                ((ExternalRecordHolder) runtimeValue).getAdapter().clearEntity();
            }
        }
    }

    /**
     * @return the record whose loaded entity is the entity; null if no record has loaded it.
     */
    public ExternalRecordHolder getHolderForEntity(final Object entity) {
        for (final Object runtimeValue : runtimeValues.values()) {
            // Compared by identity, not by equals.
            if (runtimeValue instanceof ExternalRecordHolder
                    && ((ExternalRecordHolder) runtimeValue).getAdapter().getEntityInternal() == entity) {
                return (ExternalRecordHolder) runtimeValue;
            }
        }
        return null;
    }

    /**
     * @return whether the instance keeps the versions of the external records it refers to.
     */
    public boolean isTrackingVersions() {
        for (final ComplexValue value : values) {
            if (value instanceof ExternalValue && ((ExternalValue) value).getVersionString() != null) {
                return true;
            }
        }
        return false;
    }

    // ---- modules, processes and tasks

    public List<ModuleInstance> getModuleInstances() {
        return Collections.unmodifiableList(moduleInstances);
    }

    public void addModuleInstance(final ModuleInstance moduleInstance) {
        if (!moduleInstances.contains(moduleInstance)) {
            moduleInstances.add(moduleInstance);
        }
    }

    public ModuleInstance addNewModuleInstance(final ProcessModel module) {
        return new ModuleInstance(this, module);
    }

    public ModuleInstance getModuleInstance(final String name) {
        for (final ModuleInstance moduleInstance : moduleInstances) {
            if (moduleInstance.getName().equals(name)) {
                return moduleInstance;
            }
        }
        return null;
    }

    public ModuleInstance getMainModuleInstance() {
        // The main module instance is the one named after the model.
        return getModuleInstance(modelName);
    }

    public void removeModuleInstance(final String name) {
        final ModuleInstance moduleInstance = getModuleInstance(name);
        if (moduleInstance != null) {
            moduleInstances.remove(moduleInstance);
            unregister(moduleInstance);
        }
    }

    /**
     * @return the process instances of all modules, including the subprocess and plan instances.
     */
    public List<ProcessInstance> getProcessInstances() {
        final List<ProcessInstance> result = new ArrayList<>();
        for (final ModuleInstance moduleInstance : moduleInstances) {
            moduleInstance.collectProcessInstances(result);
        }
        return result;
    }

    public ProcessInstance getProcessInstance(final long processInstanceId) {
        return getEntity(ProcessInstance.class, processInstanceId);
    }

    public Collection<Task> getTasks() {
        return getEntities(Task.class);
    }

    // ---- signals and logs

    public List<Signal> getSignals() {
        return Collections.unmodifiableList(signals);
    }

    public Signal getSignal(final long signalId) {
        for (final Signal signal : signals) {
            if (signal.getId() == signalId) {
                return signal;
            }
        }
        return null;
    }

    public void addSignal(final Signal signal) {
        if (!signals.contains(signal)) {
            signals.add(signal);
        }
    }

    /**
     * Adds a received signal.
     */
    public Signal addSignal(final Value value, final String sourceDescription) {
        final Signal signal = new Signal(nextId(), this, value, sourceDescription);
        fireChange(new SignalChange(signal, SignalChange.Type.RECEIVED));
        return signal;
    }

    public void removeSignal(final Signal signal) {
        // REMOVED fires only when the signal was in the list.
        if (signals.remove(signal)) {
            fireChange(new SignalChange(signal, SignalChange.Type.REMOVED));
        }
    }

    public List<ProcessLog> getLogs() {
        return Collections.unmodifiableList(logs);
    }

    public void addProcessLog(final ProcessLog log) {
        logs.add(log);
    }

    // ---- garbage collection

    public void collectGarbage() {
        collectGarbageExclude(Collections.<Collectible>emptySet());
    }

    /**
     * Removes the complex values and the contexts that nothing refers to: a context is kept when a
     * module instance, process instance, task or kept closure uses it, or when it is an ancestor of a
     * kept context; a value is kept when a kept context, a signal or a kept value refers to it. The
     * given parts are kept, and so is what they refer to.
     */
    public void collectGarbageExclude(final Set<Collectible> toRetain) {
        final Set<Context> liveContexts = new HashSet<>();
        final Set<ComplexValue> liveValues = new HashSet<>();
        // A work stack of contexts and values. Each item is expanded once, tracked by liveContexts
        // and liveValues, so reference cycles end.
        final List<Object> pending = new ArrayList<>();
        for (final ModuleInstance moduleInstance : moduleInstances) {
            pending.add(moduleInstance.getContext());
        }
        for (final ProcessInstance processInstance : getProcessInstances()) {
            pending.add(processInstance.getContext());
        }
        for (final Task task : getTasks()) {
            pending.add(task.getContext());
        }
        // Top contexts stay even when no module instance, process instance or task uses them.
        pending.addAll(getTopNoBaseLevelContexts());
        // The retained parts go through the same walk, so what they refer to stays as well.
        pending.addAll(toRetain);
        for (final Signal signal : signals) {
            pending.add(signal.getValue());
        }
        while (!pending.isEmpty()) {
            // Takes from the end, so the list is used as a stack without shifting elements.
            final Object item = pending.remove(pending.size() - 1);
            if (item instanceof Context) {
                final Context context = (Context) item;
                // add returns false for a context already seen, so a context is expanded once and
                // the parent chain is walked only once.
                if (liveContexts.add(context)) {
                    if (context.getParentContext() != null) {
                        pending.add(context.getParentContext());
                    }
                    for (final Variable variable : context.getVariables()) {
                        pending.add(variable.getValue());
                    }
                }
            } else if (item instanceof Value) {
                collectReferences((Value) item, liveValues, pending);
            }
        }
        // Iterates over a copy, as removeValue changes the list.
        for (final ComplexValue value : new ArrayList<>(values)) {
            if (!liveValues.contains(value)) {
                removeValue(value);
            }
        }
        // Only the root contexts; removeDeadContexts walks down to their children.
        for (final Context context : new ArrayList<>(contexts)) {
            removeDeadContexts(context, liveContexts);
        }
    }

    static void collectReferences(final Value value, final Set<ComplexValue> liveValues, final List<Object> pending) {
        // add returns false for a value already seen, so each complex value is expanded once and
        // cycles end.
        if (value instanceof ComplexValue && !liveValues.add((ComplexValue) value)) {
            return;
        }
        if (value instanceof ListValue) {
            pending.addAll(((ListValue) value).values());
        } else if (value instanceof SetValue) {
            pending.addAll(((SetValue) value).values());
        } else if (value instanceof MapValue) {
            pending.addAll(((MapValue) value).getIndexList());
            pending.addAll(((MapValue) value).getItemList());
        } else if (value instanceof RecordValue) {
            pending.addAll(((RecordValue) value).getProperties().values());
        } else if (value instanceof ExpressionValue) {
            pending.add(((ExpressionValue) value).getContext());
        } else if (value instanceof ObjectValue && ((ObjectValue) value).getValue() instanceof Value) {
            pending.add(((ObjectValue) value).getValue());
        } else if (value instanceof ReadOnlyRecordValue) {
            pending.add(((ReadOnlyRecordValue) value).getRecord());
        }
    }

    private void removeDeadContexts(final Context context, final Set<Context> liveContexts) {
        // Every live context marks its parent live, so a dead context has no live descendant and
        // its children need no visit.
        if (!liveContexts.contains(context)) {
            removeContext(context);
            return;
        }
        for (final Context child : new ArrayList<>(context.getChildContexts())) {
            removeDeadContexts(child, liveContexts);
        }
    }

    // ---- reading

    /**
     * Called when the whole state has been read: links the parts to their owners and resolves the
     * references to complex values.
     */
    private void afterUnmarshal(final Unmarshaller unmarshaller, final Object parent) {
        // Listeners and application data are not written; a read instance starts with none.
        changeListeners = new ArrayList<>();
        applicationData = new HashMap<>();
        attachParts();
    }

    private void attachParts() {
        // Every value is registered before any reference is resolved, so a value may refer to a
        // value that comes later in the list.
        entities = new HashMap<>();
        for (final ComplexValue value : values) {
            register(value);
        }
        for (final ComplexValue value : values) {
            value.resolveReferences(this);
        }
        // Contexts, module instances and signals are attached after the values, so their
        // references find the values by id.
        for (final Context context : contexts) {
            context.attach(this, null);
        }
        for (final ModuleInstance moduleInstance : moduleInstances) {
            moduleInstance.attach(this);
        }
        for (final Signal signal : signals) {
            signal.attach(this);
        }
        for (final ProcessLog log : logs) {
            log.setModelInstance(this);
        }
    }

    /**
     * Takes over the whole state of the other instance, which was read from a copy of this one; the
     * listeners, the id allocator and the application data of this instance stay.
     */
    public void restoreState(final ModelInstance saved) {
        modelInstanceMigrationId = saved.modelInstanceMigrationId;
        state = saved.state;
        startedDate = saved.startedDate;
        finishedDate = saved.finishedDate;
        maxAllocatedId = saved.maxAllocatedId;
        currentId = saved.currentId;
        currentInternalVersion = saved.currentInternalVersion;
        detachmentId = saved.detachmentId;
        // The collections are taken over as they are, not copied, so this instance and saved share
        // them from here on.
        evaluationLevelsOnDetach = saved.evaluationLevelsOnDetach;
        properties = saved.properties;
        values = saved.values;
        contexts = saved.contexts;
        topNoBaseLevelContextIds = saved.topNoBaseLevelContextIds;
        moduleInstances = saved.moduleInstances;
        signals = saved.signals;
        logs = saved.logs;
        // The runtime records belonged to the replaced values, so they are cleared even while
        // canClearRuntimeValues is false.
        runtimeValues.clear();
        // Rebuilds the id lookup and binds the parts taken over to this instance.
        attachParts();
    }
}
