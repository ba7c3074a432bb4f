/*
 * Looks up records by type, either through an external provider or through the shared-record
 * persistence layer. A RecordType that names a provider Java class counts as external. For those,
 * the provider loads Java entities, which are then converted into record holders. Every other type
 * must be a shared record type. Its identifier is printed with DataParser, parsed into a primary
 * key using the Hibernate session found by the type's JNDI name, and then fetched through the
 * shared-record factory. findById and getRevisions first rewrite map identifiers so that Property
 * keys become plain names. getRevisions has no external branch, so it only accepts shared types.
 */
package com.dratania.lsps.stdlib.function;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.JavaReflectionCache;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.common.hibernate.SharedRecordUtils;
import com.dratania.lsps.engine.ExternalRecordTypeFactory;
import com.dratania.lsps.engine.ExternalTypeProvider;
import com.dratania.lsps.engine.ModelProviderService;
import com.dratania.lsps.engine.RuntimeToJavaConverter;
import com.dratania.lsps.engine.SharedRecordTypeFactory;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.engine.lang.ExternalRecordHolder;
import com.dratania.lsps.engine.lang.LspsFunctionInterceptor;
import com.dratania.lsps.engine.sharedrecord.QueryExecutor;
import com.dratania.lsps.engine.sharedrecord.RuntimeToHibernateConverter;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.exec.ListHolder;
import com.dratania.lsps.lang.exec.Property;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.parser.DataParser;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.model.sharedrecord.ExternalRecordEntity;
import com.dratania.lsps.model.sharedrecord.SharedRecordType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

/**
 * Data control functions.
 */
@Stateless
@PermitAll
@Interceptors(LspsFunctionInterceptor.class)
public class QueryFunctionsImpl implements QueryFunctions {

    /**
     * Supplies the ExternalTypeProvider registered for an external record type's provider class
     * name.
     */
    @EJB
    private ModelProviderService modelProviderService;

    /**
     * Turns shared-record entities or primary keys into record holders.
     */
    @EJB
    private SharedRecordTypeFactory typeFactory;

    /**
     * Converts Java entities returned by external providers into record holders.
     */
    @EJB
    private ExternalRecordTypeFactory externalTypeFactory;

    /** {@inheritDoc} */
    @Override
    public ListHolder findAll(final ExecutionContext ctx, final Type type) throws ErrorException {
        // The external check runs before checkType, so external types do not need to be shared. A
        // null type is not external, so it falls through to checkType, which reports the missing
        // parameter.
        if (isExternalRecord(type)) {
            return findExternalAll(ctx, (RecordType) type);
        } else {
            RecordType recordType = checkType(ctx, type);
            // The executor loads every entity of the shared type. Each entity is then wrapped as a
            // record bound to the current model instance.
            QueryExecutor executor = new QueryExecutor(ctx, ctx.getStackTrace());
            List<ExternalRecordEntity> queryResult = executor.getAll(recordType);

            List<ExternalRecordHolder> result = new ArrayList<ExternalRecordHolder>();
            for (ExternalRecordEntity entity : queryResult) {
                result.add(typeFactory.getRecord(ctx.getModelInstance(), entity));
            }
            return ctx.getNamespace().createList(result);
        }
    }

    /** {@inheritDoc} */
    @Override
    public RecordHolder findById(final ExecutionContext ctx, final Object id0, final Type type, Decimal revision) throws ErrorException {
        // The identifier is normalised before branching, so external and shared lookups both see
        // property names instead of Property keys.
        final Object id = preProcessIdentifier(id0);
        if (isExternalRecord(type)) {
            return findExternalById(ctx, id, (RecordType) type);
        } else {
            RecordType recordType = checkType(ctx, type);
            // The identifier is printed in the language's data syntax and then parsed back into a
            // key of the record type's primary-key form. A composite map id is printed from the
            // normalised map.
            final String primaryKeyString = new DataParser().toString(id);

            // The session comes from the session factory named by the JNDI value in the type's
            // SharedRecordType extension.
            final Serializable pk = (Serializable) RuntimeToHibernateConverter.parsePrimaryKeyString(
                    SharedRecordUtils.getSessionFactory(recordType.getExtension(SharedRecordType.class).getJndi()).getCurrentSession(),
                    recordType, primaryKeyString);

            // A null revision asks for the current state of the record. Otherwise the Decimal is
            // narrowed to a long revision number.
            return typeFactory.getRecord(ctx.getModelInstance(), recordType, pk, revision == null ? null : Long.valueOf(revision.longValue()));
        }
    }

    /** {@inheritDoc} */
    @Override
    public RecordHolder findById(final ExecutionContext ctx, final Object id, final Type type) throws ErrorException {
        // The lookup without a revision delegates with a null revision, which means the current
        // record.
        return findById(ctx, id, type, null);
    }

    /**
     * Replaces property keys of a map identifier with the property names.
     */
    private Object preProcessIdentifier(final Object id) {
        // Identifiers that are not maps, such as a single number or string, are passed through
        // unchanged.
        if (!(id instanceof Map)) {
            return id;
        }

        final Map<?, ?> original = (Map) id;
        // A LinkedHashMap keeps the original iteration order of the parts of a composite key.
        final Map<Object, Object> processed = new LinkedHashMap<Object, Object>();

        for (Map.Entry<?, ?> entry : original.entrySet()) {
            Object key = entry.getKey();
            // A Property key is replaced by its name, for example {Property(T, "id"): 5} becomes
            // {"id": 5}. Other keys are kept as they are. If a Property and a string map to the
            // same name, the entry seen later overwrites the earlier one.
            if (key instanceof Property) {
                key = ((Property) key).getPropertyName();
            }

            processed.put(key, entry.getValue());
        }

        return processed;
    }

    /** {@inheritDoc} */
    @Override
    public ListHolder getRevisions(final ExecutionContext ctx, final Object id0, final Type type, final Date from, final Date to) throws ErrorException {
        final Object id = preProcessIdentifier(id0);

        // There is no external branch here, so an external type that is not shared fails with an
        // IncompatibleTypeError.
        RecordType recordType = checkType(ctx, type);
        final String primaryKeyString = new DataParser().toString(id);

        final Serializable pk = (Serializable) RuntimeToHibernateConverter.parsePrimaryKeyString(
                SharedRecordUtils.getSessionFactory(recordType.getExtension(SharedRecordType.class).getJndi()).getCurrentSession(),
                recordType, primaryKeyString);

        // Revisions are fetched for the parsed key within the from–to interval. Each revision is
        // expected as a Long and is wrapped as a Decimal for the language list.
        List<Object> auditRevisions = new QueryExecutor(ctx).getAuditRevisions(pk, recordType.getExtension(SharedRecordType.class), from, to);
        List<Decimal> result = new ArrayList<Decimal>();
        for (Object object : auditRevisions) {
            result.add(new Decimal(((Long) object).longValue()));
        }
        return ctx.getNamespace().createList(result);
    }

    //==================================================================================================================
    // Local methods
    //==================================================================================================================

    private RecordType checkType(final ExecutionContext ctx, final Type type) throws ErrorException {
        // The null check comes first, so a null type reports a missing parameter rather than an
        // incompatible type.
        Errors.checkParameterNotNull(type, "type", ctx.getStackTrace());
        // Both conditions are required. A record type that is not shared is rejected just like a
        // non-record type.
        if (!(type instanceof RecordType)
                || !((RecordType) type).isShared()) {
            throw new ErrorException(
                    "IncompatibleTypeError",
                    "Type must be a shared record type.",
                    ctx.getStackTraceInfo()
            );
        }

        return (RecordType) type;
    }

    private boolean isExternalRecord(final Type type) {
        // A record type counts as external exactly when it names a provider Java class. Non-record
        // types and null are never external.
        return type instanceof RecordType && ((RecordType) type).getProviderJavaClassName() != null;
    }

    private ListHolder findExternalAll(final ExecutionContext ctx, final RecordType type) throws ErrorException {
        // The provider is looked up by the type's provider class name. If none is registered, the
        // call fails before any entity class is resolved.
        ExternalTypeProvider provider = modelProviderService.getExternalTypeProvider(type.getProviderJavaClassName());
        if (provider == null) {
            throw new ErrorException("NoExternalRecordProvider", "No provider for external record type " + type + ".");
        }

        Class<?> entityClass;
        try {
            // A missing entity class is raised as the unchecked LspsRuntimeException, not as an
            // ErrorException.
            entityClass = JavaReflectionCache.INSTANCE.getClass(type.getEntityJavaClassName());
        } catch (ClassNotFoundException e) {
            throw new LspsRuntimeException("External entity class " + type.getEntityJavaClassName() + " not found.", e);
        }
        // The provider returns every entity of the class. Each one is converted into a holder of
        // the given record type and bound to the current model instance.
        Collection<? extends Object> allEntities = provider.findAll(entityClass);

        final List<RecordHolder> result = new ArrayList<RecordHolder>();
        final ModelInstance modelInstance = ctx.getModelInstance();

        for (Object object : allEntities) {
            result.add(externalTypeFactory.convertJavaObjectToHolder(modelInstance, type, object));
        }

        return ctx.getNamespace().createList(result);
    }

    private RecordHolder findExternalById(final ExecutionContext ctx, final Object primaryKey, final RecordType type)
            throws ErrorException {
        ExternalTypeProvider provider = modelProviderService.getExternalTypeProvider(type.getProviderJavaClassName());
        if (provider == null) {
            throw new ErrorException("NoExternalRecordProvider", "No provider for external record type " + type + ".");
        }

        // The language-level key, after any map normalisation, is converted into the Java
        // identifier form the provider expects.
        Serializable pk = (Serializable) RuntimeToJavaConverter.convertToJavaIdentification(type, primaryKey);
        Class<?> entityClass = null;
        try {
            entityClass = JavaReflectionCache.INSTANCE.getClass(type.getEntityJavaClassName());
        } catch (ClassNotFoundException e) {
            throw new LspsRuntimeException("External entity class " + type.getEntityJavaClassName() + " not found.", e);
        }
        Object entity = provider.find(entityClass, pk);
        // An unknown key returns null instead of raising an error.
        if (entity == null) {
            return null;
        }

        final ModelInstance modelInstance = ctx.getModelInstance();
        return externalTypeFactory.convertJavaObjectToHolder(modelInstance, type, entity);
    }
}
