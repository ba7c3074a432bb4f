/*
 * Turns shared records, which are Hibernate entities described by a record type's SharedRecordType
 * extension, into runtime record holders, and turns holders and query results back into entities.
 * A stored ExternalValue is resolved to its record type and primary key, loaded through
 * SharedEntityLoader, and wrapped in an adapter that supplies the holder. The adapter is chosen by
 * audit revision and by whether the type implements ExternalRecordEntity. Before building a
 * holder, the code checks the model instance's runtime-value cache so that an existing holder for
 * the same record is reused. Query and count methods delegate to QueryExecutor and pass each
 * resulting entity through getRecord.
 */
package com.dratania.lsps.engine.sharedrecord;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.common.RuntimeExceptionCatcherInterceptor;
import com.dratania.lsps.common.hibernate.SharedRecordUtils;
import com.dratania.lsps.engine.AuditCriteria;
import com.dratania.lsps.engine.ModelProviderImpl;
import com.dratania.lsps.engine.ModelProviderService;
import com.dratania.lsps.engine.SharedRecordTypeFactory;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.engine.lang.ExternalRecordHolder;
import com.dratania.lsps.engine.state.xml.ExternalValue;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.exec.ClosureHolder;
import com.dratania.lsps.lang.exec.ListHolder;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.model.ProcessModel;
import com.dratania.lsps.model.sharedrecord.ExternalRecordEntity;
import com.dratania.lsps.model.sharedrecord.QueryOrderingItem;
import com.dratania.lsps.model.sharedrecord.QuerySpecification;
import com.dratania.lsps.model.sharedrecord.SharedRecordConfiguration;
import com.dratania.lsps.model.sharedrecord.SharedRecordModule;
import com.dratania.lsps.model.sharedrecord.SharedRecordPlugin;
import com.dratania.lsps.model.sharedrecord.SharedRecordType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.persister.entity.EntityPersister;

/**
 * SharedRecordTypeFactory implementation.
 */
@Stateless
@PermitAll
@Interceptors({RuntimeExceptionCatcherInterceptor.class})
public class SharedRecordTypeFactoryImpl implements SharedRecordTypeFactory {
  // Injected service used to resolve record types and process models by model id, and to list the
  // SharedRecordPlugin components.
  @EJB
  private ModelProviderService modelProviderService;

  // Queues the value's entity key on the current Hibernate session's batch fetch queue without
  // loading anything, so a later load can fetch it together with other queued keys. It needs a
  // current session on the session factory named by the type's JNDI name.
  public void addToBatchLoading(ExternalValue value) {
    final RecordType type = modelProviderService.resolveRecordType(value.getModelInstance().getModelId(), value.getType());
    final SharedRecordType sharedRecordType = type.getExtension(SharedRecordType.class);
    final SessionFactoryImplementor sessionFactory = SharedRecordUtils.getSessionFactory(sharedRecordType.getJndi());
    final EntityPersister persister = sessionFactory.getEntityPersister(sharedRecordType.getEntityName());

    final SessionImplementor sessionImpl = (SessionImplementor) sessionFactory.getCurrentSession();
    // The stored identification string is parsed into the Hibernate id for this type, then
    // combined with the entity persister to form the key that is queued.
    sessionImpl.getPersistenceContext()
            .getBatchFetchQueue()
            .addBatchLoadableEntityKey(sessionImpl.generateEntityKey((Serializable) RuntimeToHibernateConverter.parsePrimaryKeyString((Session) sessionImpl, type, value
                    .getObjectIdentification()), persister));
  }

  // The order of checks matters: a cached holder wins, then a missing identification yields null,
  // and only after that is the entity loaded, at the value's audit revision if it has one.
  public RecordHolder convertValueToHolder(ExternalValue value, RecordType type) {
    Object runtimeValue = value.getModelInstance().getRuntimeValue(value);
    if (runtimeValue != null) {
      // Whatever the model instance cached for this value must be an ExternalRecordHolder, or the
      // cast throws.
      return (ExternalRecordHolder) runtimeValue;
    }

    // A value with no object identification refers to no row, so no lookup is attempted.
    if (value.getObjectIdentification() == null) {
      return null;
    }

    Object entity = null;
    final SharedRecordType sharedRecordType = type.getExtension(SharedRecordType.class);
    // The key is parsed with the current session of the type's own JNDI session factory. The
    // value's audit revision is passed along so that a revision-pinned value loads its historical
    // state.
    entity = getEntity(value.getModelInstance(),
            type,
            (Serializable) RuntimeToHibernateConverter.parsePrimaryKeyString(SharedRecordUtils.getSessionFactory(sharedRecordType.getJndi())
                    .getCurrentSession(), type, value.getObjectIdentification()),
            value.getAuditRevision());

    // The referenced row could not be loaded, so value.remove() is called and the caller gets
    // null, the same result as a missing identification.
    if (entity == null) {
      value.remove();
      return null;
    }

    // The original value is handed to the adapter, so the holder is built for this stored
    // reference rather than for a new one.
    SharedRecordEntityAdapter adapter = getAdapter(value.getModelInstance(), type, entity, value, value.getAuditRevision());

    return adapter.getHolder();
  }

  // Checking the cache before resolving the type lets a cached hit skip the model lookup. The
  // two-argument overload repeats the same check.
  public RecordHolder convertValueToHolder(ExternalValue value) {
    Object runtimeValue = value.getModelInstance().getRuntimeValue(value);
    if (runtimeValue != null) {
      return (ExternalRecordHolder) runtimeValue;
    }

    final RecordType type = modelProviderService.resolveRecordType(value.getModelInstance().getModelId(), value.getType());
    return convertValueToHolder(value, type);
  }

  public RecordHolder convertJavaObjectToHolder(ModelInstance modelInstance, RecordType recordType, Object value) {
    // Only entities implementing ExternalRecordEntity of a shared type are accepted here, even
    // though getRecord itself also handles plain objects.
    if (recordType.isShared() && value instanceof ExternalRecordEntity) {
      return getRecord(modelInstance, value);
    } else {
      throw new UnsupportedOperationException("Conversion of unsupported type or object.");
    }
  }

  private boolean isDocumentValue(ExternalValue value) {
    return value.getModelInstance().isDocument();
  }

  public RecordHolder createRecord(ModelInstance modelInstance, RecordType type, Map<String, ?> values) {
    // Creates a record with flush set to true.
    return createRecord(modelInstance, type, values, true);
  }

  // Fails with LspsRuntimeException if the type has no shared configuration, and refuses entity
  // names claimed by a plugin. The flush flag is passed only to the map-based adapter.
  public RecordHolder createRecord(ModelInstance modelInstance, RecordType type, Map<String, ?> values, boolean flush) {
    ProcessModel processModel = ModelProviderImpl.getProcessModel(modelInstance.getModelId(), modelProviderService);
    SharedRecordConfiguration cfg = getConfiguration(processModel, type);
    SharedRecordType sharedRecordType = type.getExtension(SharedRecordType.class);
    SharedRecordPlugin plugin = getPluginForEntityName(sharedRecordType.getEntityName());
    // An entity name listed by any SharedRecordPlugin cannot be created through this factory.
    if (plugin != null) {
      throw new UnsupportedOperationException("Cannot create new " + type);
    }

    try {
      Session session = SharedRecordUtils.getSessionFactory(sharedRecordType.getJndi()).getCurrentSession();
      SharedRecordEntityAdapter adapter;
      if (sharedRecordType.isImplementsExternalRecordEntity()) {
        adapter = MapSharedRecordEntityAdapter.createNew(values, cfg, type, modelInstance, modelProviderService, session, flush);
      } else {
        adapter = PojoSharedRecordEntityAdapter.createNew(values, cfg, type, modelInstance, modelProviderService, session);
      }
      // The new record's external value is registered with the model instance through
      // addLastPersisted before its holder is returned.
      modelInstance.addLastPersisted(adapter.getExternalValue());
      return adapter.getHolder();
    } catch (HibernateException e) {
      // The converter builds a runtime exception from the configuration and the Hibernate error,
      // and that exception is thrown here.
      throw RuntimeToHibernateConverter.convertHibernateException(cfg, e);
    }
  }

  // A missing SharedRecordModule and a module without a configuration for the type both end in the
  // same "not a shared type" exception.
  private SharedRecordConfiguration getConfiguration(ProcessModel processModel, RecordType type) {
    SharedRecordModule module = processModel.getModule(SharedRecordModule.class);
    if (module != null) {
      SharedRecordConfiguration cfg = module.getConfigurationByType(type);
      if (cfg != null) {
        return cfg;
      }
    }
    throw new LspsRuntimeException("Type " + type + " is not a shared type");
  }

  // Reverse lookup from an entity name to its record type. A fresh SharedRecordAncestorLookup is
  // passed to both the configuration search and the type search, and an unknown name throws.
  private RecordType getRecordTypeForEntityName(ProcessModel processModel, String entityName) {
    SharedRecordModule module = processModel.getModule(SharedRecordModule.class);
    if (module != null) {
      SharedRecordConfiguration cfg = module.getConfigurationByEntityName(entityName, new SharedRecordAncestorLookup());
      if (cfg != null) {
        return cfg.getTypes().getTypeForEntityName(entityName, new SharedRecordAncestorLookup()).getRecordType();
      }
    }
    throw new LspsRuntimeException("Unknown entity name: " + entityName);
  }

  public Collection<String> getSupportedRecordTypes() {
    // This factory handles only the record type kind "shared".
    return Collections.singletonList("shared");
  }

  @Override
  public ExternalRecordHolder getRecord(ModelInstance modelInstance, Object entity) {
    ProcessModel processModel = ModelProviderImpl.getProcessModel(modelInstance.getModelId(), modelProviderService);

    Long auditRevision = null;
    String entityName = null;
    if (entity instanceof ExternalRecordEntity) {
      entityName = ((ExternalRecordEntity) entity).getEntityName();
      // For an audit entity the revision is read by the chain entity.get("originalId"), then
      // .get("REV"), which must be a SharedRecordEntityProxy, then that proxy's primary key "id"
      // cast to Long. A non-null revision later selects the audit adapter.
      if (SharedRecordType.isAuditEntity(entityName)) {
        ExternalRecordEntity originalId = (ExternalRecordEntity) ((ExternalRecordEntity) entity).get("originalId");
        Object rev = originalId.get("REV");
        auditRevision = (Long) ((SharedRecordEntityProxy) rev).getPrimaryKey("id");
      }
    } else {
      entityName = entity.getClass().getName();
    }
    final RecordType type = getRecordTypeForEntityName(processModel, entityName);
    SharedRecordEntityAdapter adapter = getAdapter(modelInstance, type, entity, null, auditRevision);
    ExternalValue externalValue = adapter.getExternalValue();
    // The adapter is built first because its external value is the cache key. If the model
    // instance already holds a holder for that record, it is returned and the new adapter is
    // dropped.
    Object runtimeValue = modelInstance.getRuntimeValue(externalValue);
    if (runtimeValue != null) {
      return (ExternalRecordHolder) runtimeValue;
    }
    return adapter.getHolder();
  }

  // A non-null audit revision always selects the audit adapter, whatever the entity style.
  // Otherwise map-style entities get the map adapter and POJOs get the POJO adapter. Sessions come
  // from the configuration's JNDI name.
  private SharedRecordEntityAdapter getAdapter(ModelInstance modelInstance, RecordType type, Object entity, ExternalValue value, Long auditRevision) {
    ProcessModel processModel = ModelProviderImpl.getProcessModel(modelInstance.getModelId(), modelProviderService);
    SharedRecordConfiguration cfg = getConfiguration(processModel, type);
    if (auditRevision != null) {
      return new AuditSharedRecordEntityAdapter((ExternalRecordEntity) entity, value, cfg, type, modelInstance,
              modelProviderService, SharedRecordUtils.getSessionFactory(cfg.getJndiName()).getCurrentSession());
    } else {
      SharedRecordType sharedRecordType = type.getExtension(SharedRecordType.class);
      if (sharedRecordType.isImplementsExternalRecordEntity()) {
        return new MapSharedRecordEntityAdapter((ExternalRecordEntity) entity, value, cfg, type, modelInstance,
                modelProviderService, SharedRecordUtils.getSessionFactory(cfg.getJndiName()).getCurrentSession(), false);
      } else {
        return new PojoSharedRecordEntityAdapter(entity, value, cfg, type, modelInstance,
                modelProviderService, SharedRecordUtils.getSessionFactory(cfg.getJndiName()).getCurrentSession(), false);
      }
    }
  }

  // Accepts only a QuerySpecification; any other argument fails the cast. Each result goes through
  // getRecord, so cached holders are reused and the list keeps the query order.
  public ListHolder queryList(ExecutionContext context, Object querySpecification) throws ErrorException {
    List<ExternalRecordHolder> result = new ArrayList<ExternalRecordHolder>();
    QuerySpecification spec = (QuerySpecification) querySpecification;
    QueryExecutor executor = new QueryExecutor(context);

    List<ExternalRecordEntity> queryResult = executor.getResultList(spec, null);
    for (ExternalRecordEntity entity : queryResult) {
      result.add(getRecord(context.getModelInstance(), entity));
    }
    return context.getNamespace().createList(result);
  }

  // Query by shared type with a where expression bound to recordIterator, orderings, and optional
  // paging by index and count.
  @Override
  public ListHolder queryList(ExecutionContext context, SharedRecordType recordType, String recordIterator,
                              Expression whereExpression, List<QueryOrderingItem> orderings, Integer index, Integer count)
          throws ErrorException, ValidationException {
    QueryExecutor executor = new QueryExecutor(context);
    List<Object> queryResult = executor.getResultList(recordType, recordIterator, whereExpression, orderings, index, count);

    List<RecordHolder> result = new ArrayList<RecordHolder>();
    for (Object entity : queryResult) {
      result.add(getRecord(context.getModelInstance(), entity));
    }
    return context.getNamespace().createList(result);
  }

  // Same as the type-based query, except the rows come from the query held in the closure.
  @Override
  public ListHolder queryList(ExecutionContext context, ClosureHolder closureWithQuery, String recordIterator,
                              Expression whereExpression, List<QueryOrderingItem> orderings, Integer index, Integer count)
          throws ErrorException, ValidationException {
    QueryExecutor executor = new QueryExecutor(context);
    List<Object> queryResult = executor.getResultList(closureWithQuery, recordIterator, whereExpression, orderings, index, count);

    List<RecordHolder> result = new ArrayList<RecordHolder>();
    for (Object entity : queryResult) {
      result.add(getRecord(context.getModelInstance(), entity));
    }
    return context.getNamespace().createList(result);
  }

  // Counts the rows matched by a legacy QuerySpecification, without loading any holders.
  public Decimal count(ExecutionContext context, Object querySpecification) throws ErrorException {
    QuerySpecification spec = (QuerySpecification) querySpecification;
    QueryExecutor executor = new QueryExecutor(context);

    return executor.count(spec, null);
  }

  @Override
  public Decimal count(ExecutionContext context, SharedRecordType recordType, String iterator, Expression whereExpression)
          throws ErrorException, ValidationException {

    QueryExecutor executor = new QueryExecutor(context);
    return executor.count(recordType, iterator, whereExpression);
  }

  @Override
  public Decimal count(ExecutionContext context, ClosureHolder closureWithQuery, String iterator, Expression whereExpression)
          throws ErrorException, ValidationException {

    QueryExecutor executor = new QueryExecutor(context);
    return executor.count(closureWithQuery, iterator, whereExpression);
  }

  // Returns null when the query has no result; otherwise it returns the record holder for the
  // single entity.
  public Object querySingle(ExecutionContext context, Object querySpecification) throws ErrorException {
    QuerySpecification spec = (QuerySpecification) querySpecification;
    QueryExecutor executor = new QueryExecutor(context);
    ExternalRecordEntity result = executor.getSingleResult(spec, null);
    if (result == null) {
      return null;
    }
    return getRecord(context.getModelInstance(), result);
  }

  public ExternalRecordHolder getRecord(ModelInstance modelInstance, RecordType type, Serializable id) {
    return getRecord(modelInstance, type, id, null);
  }

  @Override
  public ExternalRecordHolder getRecord(ModelInstance modelInstance, RecordType type, Serializable id, Long auditRevisionId) {
    Object entity = getEntity(modelInstance, type, id, auditRevisionId);
    if (entity == null) {
      return null;
    }
    return getRecord(modelInstance, entity);
  }

  @Override
  public ExternalRecordHolder getRecord(ModelInstance modelInstance, String type, Serializable id) {
    return getRecord(modelInstance, type, id, null);
  }

  // The type name is resolved against the model of the given instance before the lookup by id.
  public ExternalRecordHolder getRecord(ModelInstance modelInstance, String type, Serializable id, Long auditRevisionId) {
    RecordType recordType = modelProviderService.resolveRecordType(modelInstance.getModelId(), type);

    return getRecord(modelInstance, recordType, id, auditRevisionId);
  }

  public Object getEntity(ModelInstance modelInstance, RecordType type, Serializable id) {
    return getEntity(modelInstance, type, id, null);
  }

  public Object getEntity(ModelInstance modelInstance, RecordType type, Serializable id, Long auditRevisionId) {
    // Loading is delegated to SharedEntityLoader using the type's SharedRecordType extension. A
    // null revision means the current state.
    return SharedEntityLoader.getEntity(modelProviderService, type.getExtension(SharedRecordType.class), id, auditRevisionId);
  }

  // Returns the first plugin, in the order the components are returned, whose supported names
  // include the entity name, or null if none does.
  private SharedRecordPlugin getPluginForEntityName(String entityName) {
    for (SharedRecordPlugin plugin : modelProviderService.getComponents(SharedRecordPlugin.class)) {
      if (plugin.getSupportedEntityNames().contains(entityName)) {
        return plugin;
      }
    }
    return null;
  }

  public Object getEntity(ExternalRecordHolder recordHolder) {
    return recordHolder.getEntity();
  }

  @Override
  public ListHolder queryAuditList(ExecutionContext context, SharedRecordType recordType, String recordIterator, Expression whereExpression, List<QueryOrderingItem> orderings, Integer index, Integer count, Long revision, List<AuditCriteria> auditCriteria) throws ErrorException, ValidationException {
    QueryExecutor executor = new QueryExecutor(context);
    List<Object> queryResult = executor.getAuditResultList(recordType, recordIterator, whereExpression, orderings, index, count, revision, auditCriteria);

    List<RecordHolder> result = new ArrayList<>();
    for (Object entity : queryResult) {
      result.add(getRecord(context.getModelInstance(), entity));
    }
    return context.getNamespace().createList(result);
  }
}
