/*
 * Builds HQL query strings for shared records, runs them through a Hibernate session, and returns
 * entities, counts, primary keys or audit revision numbers. Specification-based calls resolve
 * fetch paths into InternalFetchJoin chains. createQuery then uses a PathResolverImpl to turn
 * iterator paths into aliases (x0, x1, … for query joins, f0, f1, … for fetch joins) and gathers
 * positional parameters in a sorted map, which applyParams binds at the end. When a to-many fetch
 * join is combined with a row limit, results come from several queries: a primary-key or limited
 * query, a fetch-joined query, and one without fetch joins that supplies the returned rows.
 * Closure- and expression-based calls merge several where expressions, each with its own resolver,
 * into one query rooted at the first resolver's first join. The configuration is looked up lazily
 * and cached, and the audit flag changes the entity names used by later queries on the same
 * instance.
 */
package com.dratania.lsps.engine.sharedrecord;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.common.hibernate.SharedRecordUtils;
import com.dratania.lsps.common.query.OrderingAndPagingCriteria;
import com.dratania.lsps.common.query.QueryResult;
import com.dratania.lsps.engine.AuditCriteria;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.engine.lang.RuntimeToPersistentConverter;
import com.dratania.lsps.engine.state.xml.ExpressionValue;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.ast.ChainedExpression;
import com.dratania.lsps.lang.ast.FunctionCallExpression;
import com.dratania.lsps.lang.ast.ClosureExpression;
import com.dratania.lsps.lang.ast.ConstantExpression;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.ast.FunctionExpression;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.exec.ClosureHolder;
import com.dratania.lsps.lang.exec.EnumerationImpl;
import com.dratania.lsps.lang.exec.ListHolder;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.operation.DelegatingOperation;
import com.dratania.lsps.lang.operation.Operation;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.query.HQLExpression;
import com.dratania.lsps.lang.query.HQLQuery;
import com.dratania.lsps.lang.query.PathResolver;
import com.dratania.lsps.lang.query.QueryParser;
import com.dratania.lsps.lang.signature.SignatureParameter;
import com.dratania.lsps.lang.type.ClosureType;
import com.dratania.lsps.lang.type.ContainerType;
import com.dratania.lsps.lang.type.Field;
import com.dratania.lsps.lang.type.RecordAssociation;
import com.dratania.lsps.lang.type.RecordAssociation.Multiplicity;
import com.dratania.lsps.lang.type.RecordField;
import com.dratania.lsps.lang.type.RecordProperty;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.TypeHelper;
import com.dratania.lsps.model.ProcessModel;
import com.dratania.lsps.model.sharedrecord.ExternalRecordEntity;
import com.dratania.lsps.model.sharedrecord.JoinType;
import com.dratania.lsps.model.sharedrecord.MapSharedRecordEntityKey;
import com.dratania.lsps.model.sharedrecord.QueryFetch;
import com.dratania.lsps.model.sharedrecord.QueryJoin;
import com.dratania.lsps.model.sharedrecord.QueryOperation;
import com.dratania.lsps.model.sharedrecord.QueryOrderingItem;
import com.dratania.lsps.model.sharedrecord.QueryParameter;
import com.dratania.lsps.model.sharedrecord.QuerySpecification;
import com.dratania.lsps.model.sharedrecord.SharedRecordAssociation;
import com.dratania.lsps.model.sharedrecord.SharedRecordConfiguration;
import com.dratania.lsps.model.sharedrecord.SharedRecordField;
import com.dratania.lsps.model.sharedrecord.SharedRecordModule;
import com.dratania.lsps.model.sharedrecord.SharedRecordPlugin;
import com.dratania.lsps.model.sharedrecord.SharedRecordProperty;
import com.dratania.lsps.model.sharedrecord.SharedRecordType;
import com.dratania.lsps.model.sharedrecord.ToJoinJavaQuery;
import com.dratania.lsps.model.sharedrecord.ToJoinQuery;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.type.BigDecimalType;
import org.hibernate.type.LongType;
import org.hibernate.type.Type;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Instances keep mutable state across calls: the cached configuration, the audit flag and the
 * shared stack trace.
 */
public class QueryExecutor {

	/**
	 * Null when built with the configuration constructor; otherwise it supplies the
	 * SharedRecordModule that maps record types to configurations.
	 */
	private final ProcessModel processModel;
	/**
	 * Not final: getConfiguration fills it on first use and getAuditRevisions overwrites it, so
	 * every later call reuses whatever configuration was stored last.
	 */
	private SharedRecordConfiguration configuration;
	private final Namespace namespace;
	/**
	 * Null unless the package-private constructor supplies one; getSession then falls back to the
	 * current session of the factory named by the configuration's JNDI name.
	 */
	private final Session session;
	/**
	 * Every interpretation and HQL conversion sets a current property on this trace and restores
	 * the previous one in a finally block, so the label stays correct after exceptions.
	 */
	private final InterpreterStackTrace stackTrace;
	private Logger log;
	
	/**
	 * Set only by getAuditResultListInternal and never cleared here, so after one audit query with
	 * a revision getEntityName keeps returning audit names for this instance.
	 */
	private boolean isAudit = false;


	public QueryExecutor(final ExecutionContext context)
	{
		// When the context carries no stack trace, a fresh one is created so the stackTrace field
		// is never null.
		this(context, context.getStackTrace() == null ? InterpreterStackTrace.create() : context.getStackTrace());
	}
	
	public QueryExecutor(ExecutionContext context, InterpreterStackTrace stackTrace) {
		this.processModel = Assert.checkNotNull(context, "context").getProcessModel();
		this.namespace = context.getNamespace();
		this.configuration = null;
		this.session = null;
		this.stackTrace = stackTrace;
		this.log = LoggerFactory.getLogger(getClass().getName());

	}

	/**
	 * Used with a fixed configuration and namespace, so getConfiguration never consults the
	 * process model; the session may still be null and is then looked up per call.
	 */
	QueryExecutor(final SharedRecordConfiguration configuration, final Namespace namespace, final Session session)
	{
		super();
		this.configuration = Assert.checkNotNull(configuration, "configuration");
		this.namespace = Assert.checkNotNull(namespace, "namespace");
		this.processModel = null;
		this.session = session;
		this.stackTrace = InterpreterStackTrace.create();
		this.log = LoggerFactory.getLogger(getClass().getName());
	}
	
	/**
	 * The first successful lookup is cached for the life of the executor, so a later specification
	 * with a different return type still gets the first configuration.
	 */
	private SharedRecordConfiguration getConfiguration(QuerySpecification spec)
	{
		if (this.configuration != null)
		{
			return this.configuration;
		}
		SharedRecordConfiguration cfg = getConfigurationForRecord(spec.getReturnType());
		if (cfg != null)
		{
			this.configuration = cfg;
			return cfg;
		}
		throw new LspsRuntimeException("Type " + spec.getReturnType() + " is not a shared type");
	}

	/**
	 * Throws LspsRuntimeException both when the model has no SharedRecordModule and when the
	 * module knows no configuration for the type; it never returns null.
	 */
	private SharedRecordConfiguration getConfigurationForRecord(RecordType type) {
		final SharedRecordModule module = processModel
				.getModule(SharedRecordModule.class);
		if (module != null)
		{
			SharedRecordConfiguration cfg = module.getConfigurationByType(type);
			if (cfg != null)
			{
				return cfg;
			}
		}
		throw new LspsRuntimeException("Type " + type + " is not a shared type");
	}

	private Session getSession(QuerySpecification spec)
	{
		if (this.session != null)
		{
			return this.session;
		}
		// The current session is taken from the session factory bound to the configuration's JNDI
		// name, so calls need an active session context for that factory.
		return SharedRecordUtils.getSessionFactory(getConfiguration(spec).getJndiName()).getCurrentSession();
	}
	
	public List<ExternalRecordEntity> getAll(RecordType recordType) throws ErrorException
    {
        // Unpaged variant; with null paging criteria the total equals the number of rows returned.
        return getAll(recordType, null).getData();
    }
    
    public QueryResult<ExternalRecordEntity> getAll(RecordType recordType, OrderingAndPagingCriteria pagingCriteria) throws ErrorException
    {
        // Builds a minimal specification: condition TRUE, a single query join with iterator "x"
        // over the record type, no fetches and not distinct; no query parameters are passed.
        return getResultList(
                new QuerySpecification(HQLExpression.TRUE,
                        Arrays.asList(new QueryJoin("x", Assert.checkNotNull(recordType, "recordType"))),
                        Collections.<QueryFetch> emptyList(), null, null, null, false, null, null, null, null), null, pagingCriteria);
    }
	
	/**
	 * Picks one of four strategies. Without to-many fetch joins, one query with all fetch joins is
	 * enough. Paging a query that fetch-joins a collection limits joined rows rather than root
	 * entities, so with a to-many fetch and a result size the limit goes on a primary-key query
	 * (simple key) or the collection fetches are dropped (composite key). Example: resultSize 10
	 * and a fetch of x0.items first selects up to 10 keys, then loads those entities.
	 */
	public List<ExternalRecordEntity> getResultList(final QuerySpecification spec, final Collection<?> parameters) throws ErrorException
    {
        try {
        	// Returns an empty list when the specification has no fetches, which sends every such
        	// call down the single-query branch.
        	List<InternalFetchJoin> internalFetchJoins = resolveFetchJoins(spec);
        	
            List<ExternalRecordEntity> result = new ArrayList<ExternalRecordEntity>();
            // Pre-query actions run before any query is built; post-query actions run only if
            // every query succeeds, because a HibernateException leaves the try block first.
            preQueryActions(spec);
            if (!hasToManyFetchJoins(internalFetchJoins))
            {
                // 1. query
                Query query = query(spec, internalFetchJoins, parameters, null, QueryMode.ENTITY, FetchJoinMode.ALL, null);
                result.addAll(query.list());
                // Plugin proxies are loaded again after the rows have been read.
                initializePluginEntities(getConfiguration(spec));
            }
            else if (spec.getResultSizeExpression() == null)
            {
                // to many fetch joins and no limit specified = two queries
                // 1. query for entities with fetchjoins initialization
                Query query = query(spec, internalFetchJoins, parameters, null, QueryMode.ENTITY, FetchJoinMode.ALL, null);
                List<ExternalRecordEntity> entities = new ArrayList<ExternalRecordEntity>();
                // The fetch-joined entities are read here, but the returned rows come from the
                // second query below.
                entities.addAll(query.list());
                // 2. query for entities without fetch joins
                result = new ArrayList<ExternalRecordEntity>();
                // Same condition, parameters and ordering as the first query, with
                // FetchJoinMode.NONE so the collection joins cannot duplicate root rows.
                query = query(spec, internalFetchJoins, parameters, null, QueryMode.ENTITY, FetchJoinMode.NONE, null);
                result.addAll(query.list());
                initializePluginEntities(getConfiguration(spec));
            }
            else if (hasSimplePk(spec)) // && spec.getResultSizeExpression() != null && hasToManyFetchJoins()
            {
            	// 1. query for primary keys
                Query pksQuery = query(spec, internalFetchJoins, parameters, null, QueryMode.PRIMARY_KEY, FetchJoinMode.NONE, null);
                List<Object> primaryKeys = new ArrayList<Object>();
                primaryKeys.addAll(pksQuery.list());
                
                // 2. query for entities with fetchjoins initialization
                Query query = createEntitiesForPKQuery(spec, internalFetchJoins, FetchJoinMode.ALL, primaryKeys);
                List<ExternalRecordEntity> entities = new ArrayList<ExternalRecordEntity>();
                entities.addAll(query.list());
                
                // 3. query for entities using primary keys to paginate
                query = createEntitiesForPKQuery(spec, internalFetchJoins, FetchJoinMode.NONE, primaryKeys);
                result.addAll(query.list());
                initializePluginEntities(getConfiguration(spec));
            }
            else // && spec.getResultSizeExpression() != null && hasToManyFetchJoins()
            {
                // to many fetch joins and limit specified = one query and pagination and in memory initialization 
            	Query query = query(spec, internalFetchJoins, parameters, null, QueryMode.ENTITY, FetchJoinMode.TO_ONE_ONLY, null);
                result.addAll(query.list());
                initializePluginEntities(getConfiguration(spec));
            }
            postQueryActions(spec);
            return result;
        } catch (HibernateException e) {
        	// Hibernate failures are converted with the configuration of this specification;
        	// getConfiguration can itself throw if the type is not shared.
        	throw RuntimeToHibernateConverter.convertHibernateException(getConfiguration(spec), e);
        }
    }

    /**
     * Runs executePreQueryAction with the executor's namespace for each join whose ToJoinQuery is
     * a ToJoinJavaQuery, in join order; other joins are skipped.
     */
    private void preQueryActions(final QuerySpecification spec) {
        for (final QueryJoin join : spec.getQueryJoins()) {
            if (join.getToJoinQuery() instanceof ToJoinJavaQuery) {
                final ToJoinJavaQuery toJoinQuery = (ToJoinJavaQuery)join.getToJoinQuery();
                toJoinQuery.executePreQueryAction(namespace);
            }
        }
    }
    
    /**
     * Counterpart of preQueryActions, visiting the same joins in the same order; only the
     * two-argument getResultList calls both.
     */
    private void postQueryActions(final QuerySpecification spec) {
        for (final QueryJoin join : spec.getQueryJoins()) {
            if (join.getToJoinQuery() instanceof ToJoinJavaQuery) {
                final ToJoinJavaQuery toJoinQuery = (ToJoinJavaQuery)join.getToJoinQuery();
                toJoinQuery.executePostQueryAction();
            }
        }
    }
	
	public Decimal count(final QuerySpecification spec, final Collection<?> parameters) throws ErrorException
    {
        try {
        	// COUNT mode builds "select count(x0)" with no fetch joins, ordering or limits; the
        	// cast expects Hibernate to return the count as a Long.
        	return Decimal.valueOf((Long) query(spec, null, parameters, null, QueryMode.COUNT, FetchJoinMode.NONE, null).uniqueResult());
        } catch (HibernateException e) {
        	throw RuntimeToHibernateConverter.convertHibernateException(getConfiguration(spec), e);
        }
    }
    
    /**
     * Paging criteria take precedence over the spec's start and size expressions. The same four
     * strategies apply, except that a to-many fetch with null paging delegates to the two-argument
     * variant, including its pre/post actions. Example: a paged call with index 20 and count 10
     * over 57 matches returns 10 rows and a total of 57.
     */
    public QueryResult<ExternalRecordEntity> getResultList(final QuerySpecification spec, final Collection<?> parameters, final OrderingAndPagingCriteria pagingCriteria) throws ErrorException
    {
        try {
        	List<InternalFetchJoin> internalFetchJoins = resolveFetchJoins(spec);
            List<ExternalRecordEntity> result = new ArrayList<ExternalRecordEntity>();
            if (!hasToManyFetchJoins(internalFetchJoins))
            {
                // 1. query
                Query query = query(spec, internalFetchJoins, parameters, pagingCriteria, QueryMode.ENTITY, FetchJoinMode.ALL, null);
                result.addAll(query.list());
                initializePluginEntities(getConfiguration(spec));
            }
            else if (pagingCriteria == null)
            {
                // to many fetch joins and no paging specified
                result.addAll(getResultList(spec, parameters));
            }
            else if (hasSimplePk(spec))
            {
            	// 1. query for primary keys
                Query pksQuery = query(spec, internalFetchJoins, parameters, pagingCriteria, QueryMode.PRIMARY_KEY, FetchJoinMode.NONE, null);
                List<Object> primaryKeys = new ArrayList<Object>();
                primaryKeys.addAll(pksQuery.list());
                
                // 2. query for entities with fetchjoins initialization
                Query query = createEntitiesForPKQuery(spec, internalFetchJoins, FetchJoinMode.ALL, primaryKeys);
                List<ExternalRecordEntity> entities = new ArrayList<ExternalRecordEntity>();
                entities.addAll(query.list());
                
                // 3. query for entities using primary keys to paginate
                query = createEntitiesForPKQuery(spec, internalFetchJoins, FetchJoinMode.NONE, primaryKeys);
                result.addAll(query.list());
                initializePluginEntities(getConfiguration(spec));
            }
            else //to many fetch joins and limit specified = one query and pagination and in memory initialization 
            {
            	Query query = query(spec, internalFetchJoins, parameters, pagingCriteria, QueryMode.ENTITY, FetchJoinMode.TO_ONE_ONLY, null);
                result.addAll(query.list());
                initializePluginEntities(getConfiguration(spec));
            }

            long total;
            // When paged, a separate COUNT query without limits gives the full total; otherwise
            // the total is just the number of rows read.
            if (pagingCriteria != null && pagingCriteria.isPaged())
            {
                total = (Long) query(spec, null, parameters, null, QueryMode.COUNT, FetchJoinMode.NONE, null).uniqueResult();
            }
            else
            {
            	total = result.size();
            }
            return new QueryResult<ExternalRecordEntity>(result, total);
        } catch (HibernateException e) {
        	throw RuntimeToHibernateConverter.convertHibernateException(getConfiguration(spec), e);
        }
    }
    
    public ExternalRecordEntity getSingleResult(final QuerySpecification spec, final Collection<?> parameters) throws ErrorException
    {
        try {
        	List<InternalFetchJoin> internalFetchJoins = resolveFetchJoins(spec);
            // Index 0 and count 1 limit the query to one row, so uniqueResult sees at most one row
            // and returns null when nothing matches.
            final OrderingAndPagingCriteria pagingCriteria = new OrderingAndPagingCriteria(0, 1);
            ExternalRecordEntity entity = (ExternalRecordEntity)query(spec, internalFetchJoins, parameters, pagingCriteria, QueryMode.ENTITY, FetchJoinMode.ALL, null).uniqueResult();
            initializePluginEntities(getConfiguration(spec));
            return entity;
        } catch (HibernateException e) {
        	throw RuntimeToHibernateConverter.convertHibernateException(getConfiguration(spec), e);
        }
    }
    
    public boolean contains(final QuerySpecification spec, final Collection<?> parameters, final Object entity) throws ErrorException
    {
        try {
        	// Passing the entity appends "and x0 = ?n" to the condition, so the count is 1 or more
        	// only if that entity satisfies the specification.
        	return ((Long) query(spec, null, parameters, null, QueryMode.COUNT, FetchJoinMode.NONE, entity).uniqueResult()).compareTo(0L) > 0;
        } catch (HibernateException e) {
        	throw RuntimeToHibernateConverter.convertHibernateException(getConfiguration(spec), e);
        }
    }
    
    /**
     * Called at the end of createQuery, after the condition, ordering and from clause have been
     * resolved, so joins added during resolution are included in the flushed entity names.
     */
    private void flushPlugins(final QuerySpecification spec, final PathResolverImpl pathResolver, final List<InternalFetchJoin> internalFetchJoins) {
        final SharedRecordConfiguration cfg = getConfiguration(spec);
        Set<String> entities = getAffectedEntities(pathResolver, internalFetchJoins);
        for (SharedRecordPlugin sharedRecordPlugin : cfg.getPlugins()) {
			sharedRecordPlugin.flush(entities);
		}
	}
    
    @SuppressWarnings("unchecked")
	private Set<String> getAffectedEntities(PathResolverImpl pathResolver, List<InternalFetchJoin> internalFetchJoins) {
      	Set<String> entities = resolveEntityNamesInQueryJoins(pathResolver.getQueryJoins());
        if (internalFetchJoins != null) {
			for (InternalFetchJoin internalFetchJoin : internalFetchJoins) {
				entities.add(getEntityName(internalFetchJoin.getIteratorType().getExtension(SharedRecordType.class)));
			}
		}
		return entities;
	}

	private Query query(final QuerySpecification spec, final List<InternalFetchJoin> internalFetchJoins, final Collection<?> parameters, final OrderingAndPagingCriteria pagingCriteria, final QueryMode queryMode, final FetchJoinMode fetchJoinMode, Object entity) throws ErrorException 
    {
        try {
        	// ErrorException passes through unchanged. An LspsNoBaseLevelObject becomes an
        	// ErrorException saying the record is not yet persisted. Any other exception is
        	// wrapped with its class name and message; each ErrorException carries the executor's
        	// stack trace info.
        	return createQuery(spec, internalFetchJoins, parameters, pagingCriteria, queryMode, entity, fetchJoinMode);
        }
        catch (final ErrorException e) {
        	throw e;
        }
        catch (final LspsNoBaseLevelObject e) {
        	throw new ErrorException(e.getClass().getName(), "Record "+e.getMessage()+" has not been persisted yet and thus can not be used in the query.", e, this.stackTrace.getStackTraceInfo());
        }
        catch (final Exception e)
        {
            throw new ErrorException(e.getClass().getName(), e.getMessage(), e, this.stackTrace.getStackTraceInfo());
        }
    }
	
	/**
	 * Dynamic ordering comes first: the ordering expression is interpreted with the given
	 * parameters, and each enumeration constant it yields is looked up in getOrderingPaths. The
	 * static ordering items are then appended. Example: a dynamic result [byName] and a static
	 * item on id give ordering by name, then id. A null result adds nothing.
	 */
	private List<QueryOrderingItem> getOrderingItems(final QuerySpecification querySpecification, Map<String, Object> parameters) throws ErrorException {
		final List<QueryOrderingItem> items = new ArrayList<QueryOrderingItem>();
		if (querySpecification.getOrderingExpression() != null) {
			final ListHolder dynamicOrdering = (ListHolder) interpretProperty(querySpecification.getOrderingExpression(), parameters,
					"orderingExpression");
			if (dynamicOrdering != null) {
				for (Object obj : dynamicOrdering) {
					final EnumerationImpl enumValue = (EnumerationImpl) obj;
					items.add(querySpecification.getOrderingPaths().get(enumValue.getConstant()));
				}
			}
		}
		items.addAll(querySpecification.getOrderingItems());
		return items;
    }

	/**
	 * Central builder: it resolves the condition, ordering and from clause against one
	 * PathResolverImpl, appends to-join conditions and the optional entity check, applies limits,
	 * binds parameters and flushes plugins. Every positional parameter, from the condition, the
	 * join conditions and the to-join conditions, goes into one sorted map, so placeholder numbers
	 * stay unique across the whole string.
	 */
	@SuppressWarnings("unchecked")
	private Query createQuery(final QuerySpecification spec, final List<InternalFetchJoin> internalFetchJoins, final Collection<?> parameters, 
				final OrderingAndPagingCriteria pagingCriteria, QueryMode queryMode, Object entity, FetchJoinMode fetchJoinMode) throws ErrorException 
	{
		// Plugin proxies are loaded before any part of the query is resolved.
		initializePluginEntities(getConfiguration(spec));
		final HQLExpression expression = spec.getExpression();
		PathResolverImpl pathResolver = new PathResolverImpl(spec, internalFetchJoins);
		
		Namespace actualNamespace = namespace;
		// Values bind by position to the spec's parameter names and types. A count mismatch
		// throws, but a null or empty collection skips the check and the condition sees only the
		// executor namespace.
		if (parameters != null && !parameters.isEmpty()) {
			if (parameters.size() != spec.getQueryParameters().size()) {
				throw new LspsRuntimeException("Expected " + spec.getQueryParameters().size() + " parameters");
			}
			final List<Field> fields = new ArrayList<Field>();
			for (final QueryParameter param : spec.getQueryParameters()) {
				fields.add(new Field(param.getName(), param.getType()));
			}
			actualNamespace = namespace.createChildNamespace("query specification parameter namespace", fields, new ArrayList<Object>(parameters), null);
		}
		// Keys are placeholder numbers; TreeMap keeps them ordered so lastKey gives the highest
		// number used so far.
		SortedMap<Integer, Object> positionalParameters = new TreeMap<Integer, Object>();
		// The stack trace reports "condition" during conversion; the old property is restored even
		// if toQuery throws.
		String oldProperty = stackTrace.setCurrentProperty("condition");
		final HQLQuery query;
		try {
			// The resolver still transforms implicit joins here (its default), so this conversion
			// can append outer joins to the resolver; buildSelectFrom runs later and therefore
			// emits them.
			query = expression.toQuery(actualNamespace, pathResolver, stackTrace, spec.getMetadata(), positionalParameters);
		} finally {
			stackTrace.setCurrentProperty(oldProperty);
		}
		
		String orderByClausule = "";
		// COUNT queries get no order by clause.
		if (queryMode != QueryMode.COUNT)
		{
			List<QueryOrderingItem> items = new ArrayList<QueryOrderingItem>();
			// Non-empty paging criteria ordering replaces the spec's ordering entirely rather than
			// being merged with it.
			if (pagingCriteria != null && pagingCriteria.getOrderBy() != null && pagingCriteria.getOrderBy().size() > 0)
			{
				items.addAll(getOrderingItems(pagingCriteria.getOrderBy()));
			}
			else 
			{
				items.addAll(getOrderingItems(spec, null));
			}
			
			if (items.size() > 0)
			{
				StringBuilder orderBy = new StringBuilder();
				for (QueryOrderingItem item : items)
				{
					if (orderBy.length() > 0)
					{
						orderBy.append(", ");
					}
					
					// Ordering paths are resolved while implicit-join transformation is still on,
					// so ordering on a nested path can add joins too. Example: item path [p,
					// name], descending, empty nulls order, with p the first join gives "x0.<name
					// field> DESC".
					orderBy.append(pathResolver.resolve(item.getPath()));
					orderBy.append(" ");
					orderBy.append(item.isDesc() ? "DESC" : "ASC");
					// A non-empty nulls order is appended verbatim after the direction.
					if (!item.getNullsOrder().isEmpty()) {
						orderBy.append(" ");
						orderBy.append(item.getNullsOrder());
					}
				}
				orderByClausule = " order by " + orderBy;
			}
		}
		
		
		final List<HQLQuery> joinConditions = new ArrayList<HQLQuery>();
		// Turned off before the from clause is built, so resolving join paths cannot spawn further
		// joins while they are being emitted.
		pathResolver.setTransformImplicitJoins(false);
		String queryStr = buildSelectFrom(spec, pathResolver, actualNamespace, joinConditions, queryMode, fetchJoinMode, positionalParameters);
		
		// The condition is wrapped in parentheses so the "and" conjuncts appended below cannot
		// bind into an "or" inside it.
		String condition = "(" + query.getQuery() + ")";
		
		for (final QueryJoin join : spec.getQueryJoins()) {
			final ToJoinQuery toJoinQuery = join.getToJoinQuery();
			if (toJoinQuery != null) {
				// Each to-join condition is ANDed on and may add its own positional parameters to
				// the same map.
				condition += " and (" + toJoinQuery.getConditionHqlString(pathResolver, actualNamespace, positionalParameters) + ")";
			}
		}
		
		if (entity != null)
		{
			// The entity takes the next free placeholder number. Example: with parameters at 1 and
			// 2 it gets 3 and the condition ends with "and x0 = ?3"; with none it gets 1. x0 is
			// the first join's alias.
			Integer next = positionalParameters.isEmpty() ? 1 : positionalParameters.lastKey() + 1;
			positionalParameters.put(next, entity);

			condition += " and x0 = ?" + next;
		}
		
		queryStr += " where " + condition + orderByClausule;
		
		final Query hibQuery = getSession(spec).createQuery(queryStr);
		if (queryMode != QueryMode.COUNT)
		{
			// Paged criteria win; only without them are the spec's start-index and result-size
			// expressions interpreted. A null result leaves that limit unset, and intValue drops
			// any fraction.
			if (pagingCriteria != null && pagingCriteria.isPaged()) {
				hibQuery.setFirstResult(pagingCriteria.getIndex());
				hibQuery.setMaxResults(pagingCriteria.getCount());
			}
			else {
				if (spec.getStartIndexExpression() != null) {
					Decimal startIndex = (Decimal) interpretProperty(spec.getStartIndexExpression(), null, "startIndex");
					if (startIndex != null) {
						hibQuery.setFirstResult(startIndex.intValue());
					}
				}
				if (spec.getResultSizeExpression() != null) {
					Decimal resultSize = (Decimal) interpretProperty(spec.getResultSizeExpression(), null, "resultSize");
					if (resultSize != null) {
						hibQuery.setMaxResults(resultSize.intValue());
					}
				}
			}
		}
		
		// Parameters are bound only after the full string exists, because to-join conditions and
		// the entity check add placeholders late.
		applyParams(hibQuery, positionalParameters, getConfiguration(spec).getJndiName());
		if (log.isTraceEnabled()) {
			log.trace(hibQuery.getQueryString() + "\n" + stackTrace.toString());
		}
		
		// Flushing happens after resolution has finished adding implicit joins, so plugins see
		// every entity the query touches.
		flushPlugins(spec, pathResolver, internalFetchJoins);
		return hibQuery;
	}

	/**
	 * Builds a query selecting root entities whose single key column is in the "pks" list. It uses
	 * the same alias scheme as the key query, so fetch-join iterators resolve to the same aliases.
	 */
	private Query createEntitiesForPKQuery(final QuerySpecification spec, final List<InternalFetchJoin> internalFetchJoins, 
				FetchJoinMode fetchJoinMode, List<Object> pks) 
	{
		initializePluginEntities(getConfiguration(spec));
		PathResolverImpl pathResolver = new PathResolverImpl(spec, internalFetchJoins);
		pathResolver.setTransformImplicitJoins(false);
		String queryStr = buildSelectForEntitiesForPkFrom(spec, pathResolver, fetchJoinMode);
		
		final Query hibQuery = getSession(spec).createQuery(queryStr);
		hibQuery.setParameterList("pks", pks);

		if (log.isTraceEnabled()) {
			log.trace(hibQuery.getQueryString() + "\n" + stackTrace.toString());
		}
		
		return hibQuery;
	}
	
	private Object interpretProperty(Expression expression, Map<String, Object> parameters, String property)
        throws ErrorException
    {
		Namespace namespaceToUse = namespace;
		// Parameters become fields of a child namespace, typed from their runtime values; with
		// none, the executor namespace is used directly.
		if (parameters != null && !parameters.isEmpty()) {
			final List<Field> fields = new ArrayList<Field>();
			final List<Object> values = new ArrayList<Object>();
			for (Map.Entry<String, Object> entry : parameters.entrySet()) {
				fields.add(new Field(entry.getKey(), TypeHelper.typeForRuntimeObject(entry.getValue())));
				values.add(entry.getValue());
			}
			namespaceToUse = namespace.createChildNamespace("namespace " + namespace.getName() + " with parameters", fields, values, namespace.getConfiguration());
		}
        Interpreter interpreter = new Interpreter(namespaceToUse);
        // The property label is swapped only for the interpretation and restored in finally.
        String oldProperty = stackTrace.setCurrentProperty(property);
        try
        {
            return interpreter.interpret(expression, stackTrace);
        }
        finally
        {
            stackTrace.setCurrentProperty(oldProperty);
        }
    }
	
	/**
	 * Each map key is parsed as an identifier path; a true value means ascending, since desc is
	 * the negation. Example: {"p.name": false} yields descending order on p.name. Precedence
	 * follows the map's iteration order, and a parse failure becomes an ErrorException.
	 */
	private List<QueryOrderingItem> getOrderingItems(final Map<String, Boolean> orderByMap) throws ErrorException {
		try {
			List<QueryOrderingItem> items = new ArrayList<QueryOrderingItem>();
			for (Map.Entry<String, Boolean> entry : orderByMap.entrySet()) {
				String path = entry.getKey();
				items.add(new QueryOrderingItem(new Parser().parseIdentifierPath(path), !entry.getValue(), ""));
			}
			return items;
		} catch (ValidationException e) {
		    throw ErrorException.wrap(e);
		}
	}

	/**
	 * Placeholders are set by name using their number as a string, which matches Hibernate's
	 * handling of "?N" parameters. Collection values are converted item by item and bound as a
	 * list. ExternalRecordEntity values are bound unconverted without a type. Other values are
	 * converted, and Long or BigDecimal results get an explicit Hibernate type.
	 */
	@SuppressWarnings("unchecked")
	private void applyParams(final Query query, final SortedMap<Integer, Object> positionalParameters, final String jndi) {
		for (Map.Entry<Integer, Object> param : positionalParameters.entrySet()) {
			Object val = param.getValue();
            if (val instanceof Collection) {
                List<Object> list = new ArrayList<Object>();
                for (Object item : (Collection<Object>)val) {
                    Object hibernateValue = RuntimeToHibernateConverter.convertToHibernate(session, jndi, TypeHelper.typeForRuntimeObject(item), item);
                    list.add(hibernateValue);
                }
                query.setParameterList("" + param.getKey(), list);
            }
            else {
            	Object hibernateValue = val;
            	Type hibernateType = null;
            	if (!(val instanceof ExternalRecordEntity)) {
            		hibernateValue = RuntimeToHibernateConverter.convertToHibernate(session, jndi, TypeHelper.typeForRuntimeObject(val), val);
            		hibernateType = getParamType(hibernateValue);
            	}
                if (hibernateType != null) {
                    query.setParameter("" + param.getKey(), hibernateValue, hibernateType);
                } else {
                	query.setParameter("" + param.getKey(), hibernateValue);
                }
            }
		}
	}
	
	/**
	 * Only Long and BigDecimal get an explicit type; null lets Hibernate infer it from the value.
	 */
	private Type getParamType(Object value) {
		if (value instanceof Long) {
			
			return new LongType();
		}
		else if (value instanceof BigDecimal) {
			return new BigDecimalType();
		}
		else {
			return null;
		}
	}
    
	/**
	 * PRIMARY_KEY mode gives "select x0.<k1> , x0.<k2> " for each key column. ENTITY mode gives
	 * "select x0", or "select distinct x0" when distinct. COUNT mode gives "select count(x0)" or
	 * "count(distinct x0)". The root is always x0 because the resolver numbers query joins from
	 * zero. Joins, additional select fragments and fetch joins follow.
	 */
	private String buildSelectFrom(final QuerySpecification spec, final PathResolverImpl pathResolver, final Namespace namespace, 
	        final List<HQLQuery> joinConditions, final QueryMode queryMode, FetchJoinMode fetchJoinMode, final SortedMap<Integer, Object> positionalParameters) 
            throws ErrorException {
	    final QueryJoin firstQueryJoin = pathResolver.getQueryJoins().get(0);
		StringBuilder queryStr = new StringBuilder();
		queryStr.append("select ");
		if (queryMode == QueryMode.PRIMARY_KEY)
		{
			Iterator<String> iterator = pathResolver.getPrimaryKeys().iterator();
			while (iterator.hasNext())
			{
				String pkColumn = iterator.next();
				queryStr.append("x0.").append(pkColumn).append(" ");
				if (iterator.hasNext())
				{
					queryStr.append(", ");
				}
			}
		}
		else 
		{
			if (queryMode == QueryMode.COUNT) {
				queryStr.append("count(");
			}
			if (spec.isDistinct()) {
				queryStr.append("distinct ");
			}
			queryStr.append("x0");
			if (queryMode == QueryMode.COUNT) {
				queryStr.append(")");
			}
		}
        queryStr.append(" from ");
		queryStr.append(getEntityName(firstQueryJoin.getType().getExtension(SharedRecordType.class)));
		queryStr.append(" ");
        // Resolving a one-token path yields only the iterator's alias, here x0.
        queryStr.append(pathResolver.resolve(Arrays.asList(firstQueryJoin.getIterator())));
		
		// Joins after the first use the resolver's current list, including implicit joins added
		// while the condition and ordering were resolved.
		for (final QueryJoin queryJoin : pathResolver.getQueryJoins().subList(1, pathResolver.getQueryJoins().size()))
		{
			switch (queryJoin.getJoinType())
			{
				case FULL_JOIN:
					// A full join becomes a comma-separated from entry with no join condition
					// here; any link between the entities has to come from the where clause.
					joinFull(queryStr, queryJoin, pathResolver);
					break;
				case OUTER_JOIN:
					join(queryStr, "left outer", queryJoin, joinConditions, pathResolver, namespace, positionalParameters);
					break;
				case INNER_JOIN:
					join(queryStr, "inner", queryJoin, joinConditions, pathResolver, namespace, positionalParameters);
					break;
			}
			// Each join's ToJoinQuery may append extra HQL right after that join.
			if (queryJoin.getToJoinQuery() != null)
				queryStr = queryStr.append(queryJoin.getToJoinQuery().getAdditionalSelectHqlString(namespace));
		}
		
		// Fetch joins are emitted only for entity queries. A fetch is kept only if its parent
		// iterator has already been emitted, starting from the root. Because resolveFetchJoins
		// lists parents before children, dropping a to-many parent under TO_ONE_ONLY also drops
		// its children. The root entry has no association and is skipped.
		if (queryMode == QueryMode.ENTITY && fetchJoinMode != FetchJoinMode.NONE)
		{
			List<InternalFetchJoin> fetchJoins = pathResolver.getFetchJoins();
			Set<String> relevantIterators = new HashSet<String>();
			relevantIterators.add(firstQueryJoin.getIterator());
			for (InternalFetchJoin internalFetchJoin : fetchJoins) {
				if (internalFetchJoin.getAssociation() != null && relevantIterators.contains(internalFetchJoin.getParentIterator()) && 
						(fetchJoinMode == FetchJoinMode.ALL || (
								fetchJoinMode == FetchJoinMode.TO_ONE_ONLY ? 
										internalFetchJoin.association.getMultiplicity() == Multiplicity.SINGLE : 
											internalFetchJoin.association.getMultiplicity() != Multiplicity.SINGLE))) {
					String internalFetchJoinIterator = internalFetchJoin.getIterator();
					if (internalFetchJoinIterator != null && !internalFetchJoinIterator.isEmpty())
					{
						relevantIterators.add(internalFetchJoin.getIterator());
					}
					// Example: a fetch of root iterator p's association items with iterator i
					// resolves to " left join fetch x0.<items field> f0 ".
					queryStr.append(" left join fetch ").append(pathResolver.resolve(internalFetchJoin.getPath())).append(" ");
					if (internalFetchJoinIterator != null && !internalFetchJoinIterator.isEmpty())
					{
						queryStr.append(pathResolver.resolve(Arrays.asList(internalFetchJoinIterator))).append(" ");
					}
				}
			}
		}
		
		return queryStr.toString();
	}
	
	/**
	 * Used only when the root has a single key column; it repeats the fetch-join filtering of
	 * buildSelectFrom but adds no other joins, condition or ordering.
	 */
	private String buildSelectForEntitiesForPkFrom(final QuerySpecification spec, final PathResolverImpl pathResolver, 
			FetchJoinMode fetchJoinMode) {
		StringBuilder queryStr = new StringBuilder();
		queryStr.append("select x0");
		
        queryStr.append(" from ");
		queryStr.append(getEntityName(resolveEntityType(spec).getExtension(SharedRecordType.class)));
		queryStr.append(" ");
        queryStr.append(pathResolver.resolve(Arrays.asList(spec.getFirstQueryJoin().getIterator())));
        
        if (fetchJoinMode != FetchJoinMode.NONE)
		{
			List<InternalFetchJoin> fetchJoins = pathResolver.getFetchJoins();
			Set<String> relevantIterators = new HashSet<String>();
			relevantIterators.add(spec.getFirstQueryJoin().getIterator());
			for (InternalFetchJoin internalFetchJoin : fetchJoins) {
				if (internalFetchJoin.getAssociation() != null && relevantIterators.contains(internalFetchJoin.getParentIterator()) && 
						(fetchJoinMode == FetchJoinMode.ALL || (
								fetchJoinMode == FetchJoinMode.TO_ONE_ONLY ? 
										internalFetchJoin.association.getMultiplicity() == Multiplicity.SINGLE : 
											internalFetchJoin.association.getMultiplicity() != Multiplicity.SINGLE))) {
					String internalFetchJoinIterator = internalFetchJoin.getIterator();
					if (internalFetchJoinIterator != null && !internalFetchJoinIterator.isEmpty())
					{
						relevantIterators.add(internalFetchJoin.getIterator());
					}
					queryStr.append(" left join fetch ").append(pathResolver.resolve(internalFetchJoin.getPath())).append(" ");
					if (internalFetchJoinIterator != null && !internalFetchJoinIterator.isEmpty())
					{
						queryStr.append(pathResolver.resolve(Arrays.asList(internalFetchJoinIterator))).append(" ");
					}
				}
			}
		}
        
        // Only the first key column is used, which matches the simple-key check hasSimplePk makes
        // before this query is built.
        String pkColumn = pathResolver.getPrimaryKeys().get(0);
		queryStr.append(" where ").append("x0.").append(pkColumn).append(" in (:pks)").append(" ");
		return queryStr.toString();
	}

	/**
	 * Emits ", Entity alias", a cross-product entry without an on or with clause.
	 */
	private void joinFull(final StringBuilder queryStr, final QueryJoin queryJoin, final PathResolver pathResolver)
	{
		queryStr.append(", ");
		queryStr.append(getEntityName(queryJoin.getType().getExtension(SharedRecordType.class)));
		queryStr.append(" ");
        queryStr.append(pathResolver.resolve(Arrays.asList(queryJoin.getIterator())));
	}
	
	/**
	 * Emits " <joinType> join <resolved path> <alias>" and, if the join has a condition, " with
	 * (<condition>)". The condition is converted with the given namespace, and its placeholders go
	 * into the shared map. Example: an outer join on p.owner with iterator o gives " left outer
	 * join x0.<owner field> x1".
	 */
	private void join(final StringBuilder queryStr, final String joinType, final QueryJoin queryJoin, final List<HQLQuery> joinConditions, 
			final PathResolver pathResolver, final Namespace namespace, SortedMap<Integer, Object> positionalParameters) 
    throws ErrorException
	{
		queryStr.append(" ");
		queryStr.append(joinType);
		queryStr.append(" join ");
        queryStr.append(pathResolver.resolve(queryJoin.getPath()));
		queryStr.append(" ");
        queryStr.append(pathResolver.resolve(Arrays.asList(queryJoin.getIterator())));
		if (queryJoin.getJoinCondition() != null)
		{
			// The stack trace names the join by its iterator while the join condition is
			// converted.
			String oldProperty = stackTrace.setCurrentProperty("joinCondition " + queryJoin.getIterator());
			final HQLQuery query;
			try {
				query = queryJoin.getJoinCondition().toQuery(namespace, pathResolver, stackTrace, null, positionalParameters);
			} finally {
				stackTrace.setCurrentProperty(oldProperty);
			}
			joinConditions.add(query);
			String joinCondition = " with (" + query.getQuery() + ")"; 
			queryStr.append(joinCondition);
		}
	}
	
	/**
	 * Asks every plugin of the configuration to load its proxies; createQuery and every result
	 * path call this.
	 */
	private void initializePluginEntities(final SharedRecordConfiguration cfg) {
		for (final SharedRecordPlugin sharedRecordPlugin : cfg.getPlugins()) {
			sharedRecordPlugin.loadProxies();
		}
	}
	
	/**
	 * The root entity type is the type of the specification's first query join.
	 */
	private RecordType resolveEntityType(final QuerySpecification spec) {
		return spec.getFirstQueryJoin().getType();
	}
	
	/**
	 * Expands fetch paths into single-hop entries. The root iterator is registered first with no
	 * parent. A path [parent, assoc] adds one entry. A longer path adds an entry for its first hop
	 * under an auxiliary iterator "<parent>_<assoc>" and requeues the rest. Example: [p, orders,
	 * lines] with iterator l gives p_orders for p.orders, then l for p_orders.lines. A path whose
	 * first segment is not yet registered fails.
	 */
	private List<InternalFetchJoin> resolveFetchJoins(final QuerySpecification spec) {
		List<InternalFetchJoin> internalFetchJoins = new ArrayList<InternalFetchJoin>();
		Map<String, InternalFetchJoin> internalFetchJoinsMap = new HashMap<String, InternalFetchJoin>();
		
		// With no fetches even the root entry is omitted, so an empty list means no fetch joins at
		// all.
		if (spec.getQueryFetches().isEmpty())
		{
			return internalFetchJoins;
		}
		
		InternalFetchJoin internalFetchJoin = new InternalFetchJoin(spec.getFirstQueryJoin().getIterator(), null, null, resolveEntityType(spec), null);
		internalFetchJoins.add(internalFetchJoin);
		internalFetchJoinsMap.put(spec.getFirstQueryJoin().getIterator(), internalFetchJoin);
		
		List<QueryFetch> fetches = new ArrayList<QueryFetch>(spec.getQueryFetches());
		while (!fetches.isEmpty()) {
			QueryFetch queryFetch = fetches.get(0);
			fetches.remove(0);
			List<String> path = queryFetch.getPath();
			if (path.size() == 2) {
				String parentIterator = path.get(0);
				RecordType parentIteratorType = internalFetchJoinsMap.get(parentIterator).getIteratorType();
				RecordAssociation association = parentIteratorType.getAssociation(path.get(1));
				RecordType iteratorRecordType = association.getTargetRecordType();
				internalFetchJoin = new InternalFetchJoin(queryFetch.getIterator(), parentIterator, association, iteratorRecordType, parentIteratorType);
				internalFetchJoins.add(internalFetchJoin);
				internalFetchJoinsMap.put(queryFetch.getIterator(), internalFetchJoin);
			}
			else if (path.size() > 2) {
				String parentIterator = path.get(0);
				RecordType parentIteratorType = internalFetchJoinsMap.get(parentIterator).getIteratorType();
				RecordAssociation association = parentIteratorType.getAssociation(path.get(1));
				RecordType iteratorRecordType = association.getTargetRecordType();
				String auxIterator = parentIterator + "_" + association.getName();
				internalFetchJoin = new InternalFetchJoin(auxIterator, parentIterator, association, iteratorRecordType, parentIteratorType);
				internalFetchJoins.add(internalFetchJoin);
				internalFetchJoinsMap.put(auxIterator, new InternalFetchJoin(auxIterator, parentIterator, association, iteratorRecordType, parentIteratorType));
				List<String> newPath = new ArrayList<String>(path.subList(1, path.size()));
				newPath.set(0, auxIterator);
				fetches.add(new QueryFetch(queryFetch.getIterator(), newPath));
			}
			else {
				throw new LspsRuntimeException("Unexpected fetch join specification.");
			}
		}
		
		return internalFetchJoins;
	}
	
	/**
	 * Returns the entity names of all joined types, also walking longer join paths so intermediate
	 * association targets are included; an empty join list gives an empty set.
	 */
	private Set<String> resolveEntityNamesInQueryJoins(final List<QueryJoin> queryJoins)
	{
		Set<String> entities = new HashSet<String>();
		if (queryJoins.isEmpty()) {
			return entities;
		}
		Map<String, RecordType> aliasTypes = new HashMap<String, RecordType>();
		for (final QueryJoin qj : queryJoins)
		{
			aliasTypes.put(qj.getIterator(), qj.getType());
			collectEntities(aliasTypes, entities, qj.getType(), qj.getPath());
		}
		return entities;
	}
	
	/**
	 * Adds the type's entity name, then for a path longer than two segments steps one association
	 * forward under a dotted alias and recurses. Example: type T and path [p, owner, address] add
	 * T and the target of p.owner, registered as "p.owner".
	 */
	private void collectEntities(final Map<String, RecordType> aliasTypes, final Set<String> entities, final RecordType type, 
			final List<String> path)
	{
		final SharedRecordType sharedRecordType = type.getExtension(SharedRecordType.class);
		entities.add(getEntityName(sharedRecordType));
		if (path != null && path.size() > 2)
		{
			RecordType iteratorType = aliasTypes.get(path.get(0));
			RecordType fieldType = iteratorType.getAssociation(path.get(1)).getTargetRecordType();
			String aliasName = path.get(0) + "." + path.get(1);
			aliasTypes.put(aliasName, fieldType);
			List<String> subPath = new ArrayList<String>(path.subList(1, path.size()));
			subPath.set(0, aliasName);
			collectEntities(aliasTypes, entities, fieldType, subPath);
		}
	}
	
	/**
	 * True as soon as any fetch entry has an association whose multiplicity is not SINGLE; the
	 * root entry, with a null association, never counts.
	 */
	private boolean hasToManyFetchJoins(final List<InternalFetchJoin> fetchJoins)
	{
		for (InternalFetchJoin internalFetchJoin : fetchJoins) {
			RecordAssociation association = internalFetchJoin.getAssociation();
			if (association != null && association.getMultiplicity() != Multiplicity.SINGLE) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * True only when the root's shared type declares exactly one primary key field; zero or
	 * several fields both count as not simple.
	 */
	private boolean hasSimplePk(final QuerySpecification spec) 
	{
		final RecordType sharedRecordType = resolveEntityType(spec);
		return sharedRecordType.getExtension(SharedRecordType.class).getPrimaryKeyFields().size() == 1;
	}
	
	/**
	 * Resolves an inner way path into a HQL where nested paths are replaced with new joins
	 *
	 */
	private static class PathResolverImpl implements PathResolver {
		/**
		 * Maps each iterator to its record type; resolve walks properties from here. Implicit
		 * joins and fetch iterators are added to it.
		 */
		private final Map<String, RecordType> entityTypes;
		/**
		 * Maps each iterator to its HQL alias: query joins get x0, x1, … in list order, and fetch
		 * joins get f0, f1, ….
		 */
		private final Map<String, String> entityAliases;
		private final List<InternalFetchJoin> fetchJoins;
		private final RecordType entityType;
		private final List<QueryJoin> queryJoins;
		/**
		 * Maps "iterator.association" to the iterator already joined for it, so the same implicit
		 * path is joined only once per resolver.
		 */
		private Map<String, String> pathAliases;
		/**
		 * True at construction; callers switch it off before emitting joins so resolving join
		 * paths cannot add more joins.
		 */
		private boolean transformImplicitJoins;
		private boolean isAudit = false;
		
		private PathResolverImpl(final RecordType recordType, final List<QueryJoin> queryJoins, 
				final List<InternalFetchJoin> internalFetchJoins, final boolean isAudit) {
			super();
			this.entityTypes = new HashMap<String, RecordType>();
			this.entityAliases = new HashMap<String, String>();
			this.pathAliases = new HashMap<String, String>();
			this.transformImplicitJoins = true;
			// The join list is copied, so implicit joins added later extend this resolver's copy
			// rather than the caller's list.
			this.queryJoins = new ArrayList<QueryJoin>(queryJoins);
			this.isAudit = isAudit;
			int idx = 0;
			for (final QueryJoin queryJoin : this.queryJoins) {
				this.entityTypes.put(queryJoin.getIterator(), queryJoin.getType());
				this.entityAliases.put(queryJoin.getIterator(), "x" + idx++);
			}
			this.entityType = recordType;
			idx = 0;
			// Fetch entries without both an iterator and a parent, such as the root entry, get no
			// f alias; the root iterator already has one from the query joins.
			this.fetchJoins = internalFetchJoins == null ? new ArrayList<InternalFetchJoin>() : internalFetchJoins;
			for (final InternalFetchJoin internalFetchJoin : this.fetchJoins) {
				if (internalFetchJoin.getIterator() != null && internalFetchJoin.getParentIterator() != null)
				{
					this.entityTypes.put(internalFetchJoin.getIterator(), internalFetchJoin.getIteratorType());
					String alias = "f" + idx++;
					this.entityAliases.put(internalFetchJoin.getIterator(), alias);
					// Registering the fetch path lets an implicit join over the same association
					// reuse the fetch iterator instead of adding a new join.
					this.pathAliases.put(internalFetchJoin.getParentIterator() + "." + internalFetchJoin.getAssociation().getName(), internalFetchJoin.getIterator());
				}
			}
		}

		private PathResolverImpl(final QuerySpecification spec, final List<InternalFetchJoin> internalFetchJoins) {
			this(spec.getFirstQueryJoin().getType(), spec.getQueryJoins(), internalFetchJoins, false);
		}

		private PathResolverImpl(final RecordType recordType, final String recordIterator) {
			// Single-join resolver whose only iterator becomes x0.
			this(recordType, defQueryJoins(recordIterator, recordType), null, false);
		}

		private static List<QueryJoin> defQueryJoins(final String recordIterator, final RecordType recordType) {
			ArrayList<QueryJoin> list = new ArrayList<QueryJoin>();
			list.add(new QueryJoin(recordIterator, recordType));
			return list;
		}

        public List<InternalFetchJoin> getFetchJoins() {
            return fetchJoins;
        }
		
		@Override
		public String resolve(List<String> pathTokens) {
			final List<String> transformedPath = isTransformImplicitJoins() ? transformImplicitJoinExpression(pathTokens) : pathTokens;
			final StringBuilder builder = new StringBuilder();
			builder.append(entityAliases.get(transformedPath.get(0)));
			RecordType type = entityTypes.get(transformedPath.get(0));
			for (final String segment : transformedPath.subList(1, transformedPath.size())) {
				if (type == null) {
					throw new IllegalArgumentException("Invalid path " + transformedPath);
				}
				RecordProperty property = type.getProperty(segment);
				if (property == null) {
					throw new IllegalArgumentException("Invalid path " + transformedPath);
				}
				builder.append(".");
				builder.append(SharedRecordEntityNames.getEntityFieldName(property.getExtension(SharedRecordProperty.class), isAudit));
				type = getSharedRecord(property.getType());
			}
			return builder.toString();
		}
		
		/**
		 * Returns null for non-record types and for records without a SharedRecordType extension,
		 * which ends the property walk.
		 */
		private RecordType getSharedRecord(com.dratania.lsps.lang.type.Type type) {
			if (type instanceof RecordType && ((RecordType) type).getExtension(SharedRecordType.class) != null) {
				return (RecordType) type;
			}
			return null;
		}

		public List<QueryJoin> getQueryJoins() {
			return queryJoins;
		}

		/**
		 * Converts implicit joins to explicit outer joins:
		 * 1. a two-segment path over an inverse to-one association is replaced with a join
		 * 2. in longer paths all intermediate associations are replaced with joins (except a trailing simple primary key reference)
		 */
		public List<String> transformImplicitJoinExpression(List<String> implicitJoinExpression) {
			// Works on a copy so the caller's token list is left unchanged.
			List<String> parts = new ArrayList<String>(implicitJoinExpression);
			if (parts.size() < 2) { // unlikely...
				return parts;
			}
			// Two-segment case: only an inverse one-to-one association is turned into a join.
			// Example: [p, profile] adds outer join ent0 over [p, profile] and returns [ent0], so
			// resolve emits just that join's alias.
			if (parts.size() == 2) {
				String alias = parts.get(0);
				String fieldName = parts.get(1);
				RecordType type = entityTypes.get(alias);
				RecordAssociation association = type.getAssociation(fieldName);
				if (association != null && association.getMultiplicity() == Multiplicity.SINGLE && association.getTargetMultiplicity() == Multiplicity.SINGLE &&
						association.getExtension(SharedRecordAssociation.class).isInverse()) { // inverse to one 
					//conversion needed
					String path = alias+"."+fieldName;
					if (pathAliases.containsKey(path)) {
						alias = pathAliases.get(path);
					}
					else {
						// generateAlias returns the first "ent<k>" not yet used as an iterator.
						final String nextAlias = generateAlias("ent");
						QueryJoin newJoin = new QueryJoin(nextAlias, (RecordType) type.getProperty(fieldName).getType(), Arrays.asList(alias, fieldName), null, JoinType.OUTER_JOIN, null);
						alias = nextAlias;
						pathAliases.put(path, alias);
						queryJoins.add(newJoin);
						entityTypes.put(newJoin.getIterator(), newJoin.getType());
						// The new alias continues the x numbering from the list position. Example:
						// with x0 and x1 taken, the new join gets x2.
						entityAliases.put(newJoin.getIterator(), "x" + (queryJoins.size() - 1));
					}
					return Arrays.asList(alias);
				} 
				else { //no conversion needed
					return parts;
				}
			}
			else { // longer expression possibly needing conversion
				// Every hop except the last field becomes an outer join. Example: [p, owner,
				// address, city] joins p.owner as ent0 and ent0.address as ent1, returning [ent1,
				// city]. If the last segment is the simple key of its entity, one fewer hop is
				// joined: [p, owner, id] stays [p, owner, id].
				String alias = parts.get(0);

				boolean isPrimaryKeyRef = isSimplePrimaryKeyRef(parts);
				
				int resolveUpToIndex = parts.size() - 2;
				if (isPrimaryKeyRef) {
					resolveUpToIndex = parts.size() - 3;
				}
				
				for (int i = 1; i <= resolveUpToIndex; i++) {
					String fieldName = parts.get(i);
					String path = alias + "." + fieldName;
					if (pathAliases.containsKey(path)) {
						alias = pathAliases.get(path);
					}
					else {
						RecordType type = entityTypes.get(alias);
						final String nextAlias = generateAlias("ent");
						QueryJoin newJoin = new QueryJoin(nextAlias, (RecordType) type.getProperty(fieldName).getType(), Arrays.asList(alias, fieldName), null, JoinType.OUTER_JOIN, null);
						alias = nextAlias;
						pathAliases.put(path, alias);
						queryJoins.add(newJoin);
						entityTypes.put(newJoin.getIterator(), newJoin.getType());
						entityAliases.put(newJoin.getIterator(), "x" + (queryJoins.size() - 1));
					}
				}
				
				List<String> result = new ArrayList<String>();
				result.add(alias);
				for (int i = resolveUpToIndex+1; i < parts.size(); i++) {
					result.add(parts.get(i));
				}
				return result;
			}
		}

		/**
		 * Follows the record types of all segments but the last; a non-record step throws. A
		 * composite key gives false; otherwise the answer is whether the last property is flagged
		 * as a primary key.
		 */
		private boolean isSimplePrimaryKeyRef(List<String> parts) {
			final RecordType rt = entityTypes.get(parts.get(0));
			RecordType rtt = rt;
			for (int i = 1; i < parts.size()-1; i++) { //iterate over all the path except the last element 
				String fieldName = parts.get(i);
				com.dratania.lsps.lang.type.Type propertyType = rtt.getProperty(fieldName).getType();
				if (!(propertyType instanceof RecordType)) {
					throw new LspsRuntimeException("Unexpected path.");
				}
				rtt = (RecordType)propertyType;
			}
			final SharedRecordType ext = rtt.getExtension(SharedRecordType.class);
			if (ext.isCompositePrimaryKey()) {
				return false;
			}
			final RecordProperty property = rtt.getProperty(parts.get(parts.size() - 1));
			final SharedRecordProperty extension = property.getExtension(SharedRecordProperty.class);
			return extension.isPrimaryKey();
		}

		/**
		 * Counts up from zero until the candidate is not an existing iterator, e.g. ent0 taken
		 * gives ent1.
		 */
		private String generateAlias(String aliasBase) {
			int counter = 0;
			String alias = aliasBase + counter;
			while (entityTypes.containsKey(alias)) {
				counter++;
				alias = aliasBase + counter;
			}
			return alias;
		}

		public boolean isTransformImplicitJoins() {
			return transformImplicitJoins;
		}

		public void setTransformImplicitJoins(boolean transformImplicitJoins) {
			this.transformImplicitJoins = transformImplicitJoins;
		}
		
		/**
		 * Returns the entity field names of the root type's primary key fields in their declared
		 * order.
		 */
		public List<String> getPrimaryKeys() {
			ArrayList<String> list = new ArrayList<String>();
			for (RecordField field : entityType.getExtension(SharedRecordType.class).getPrimaryKeyFields()) {
				list.add(field.getExtension(SharedRecordField.class).getEntityFieldName());	
			}
			return list;
		}
	}

	/**
	 * One hop of a fetch path, parent iterator plus association, whose target is reachable under
	 * iterator.
	 */
	private static class InternalFetchJoin {

		private String iterator;
		private String parentIterator;
		private RecordAssociation association;
		private RecordType iteratorType;
		private RecordType parentIteratorType;
		/**
		 * Holds [parentIterator, associationName] only when both are present; for the root entry
		 * it stays empty.
		 */
		private List<String> path = new ArrayList<String>();

		public InternalFetchJoin(String iterator, String parentIterator, RecordAssociation association, RecordType iteratorType,
				RecordType parentIteratorType) {
			super();
			this.iterator = iterator;
			this.parentIterator = parentIterator;
			this.association = association;
			this.iteratorType = iteratorType;
			this.parentIteratorType = parentIteratorType;
			if (parentIterator != null && association != null) {
				this.path.add(0, parentIterator);
				this.path.add(1, association.getName());
			}
		}
		
		public String getIterator() {
			return iterator;
		}
		public String getParentIterator() {
			return parentIterator;
		}
		public RecordAssociation getAssociation() {
			return association;
		}
		public RecordType getIteratorType() {
			return iteratorType;
		}
		public RecordType getParentIteratorType() {
			return parentIteratorType;
		}
		public List<String> getPath() {
			return path;
		}
		
		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder();
			sb.append(iterator).append("->").append(parentIterator).append(".").append(association != null ? association.getName() : "null").append(" ").append(iteratorType);
			return sb.toString();
		}
		
	}
	
	/**
	 * ENTITY selects x0, COUNT selects count(x0), and PRIMARY_KEY selects the root's key columns.
	 */
	private enum QueryMode {
		ENTITY, COUNT, PRIMARY_KEY
	}
	
	/**
	 * Filters which fetch joins are emitted; NONE suppresses them and TO_MANY_ONLY keeps only
	 * non-single associations.
	 */
	private enum FetchJoinMode {
		ALL, TO_ONE_ONLY, TO_MANY_ONLY, NONE
	}
	
	//auditing
	
	protected List<Object> getAuditResultListInternal(final List<WhereExpression> whereExpressions, final List<QueryOrderingItem> orderings,
            final Integer index, final Integer count, final Long revision, final List<AuditCriteria> auditCriteria) throws ErrorException, ValidationException
    {   
		// The flag stays set after this call, so getEntityName also returns audit names for later
		// queries on this executor.
		isAudit = (revision != null);
		
        final List<QueryJoin> allQueryJoins = new ArrayList<QueryJoin>();
        final Map<String, QueryJoin> allQueryJoinMap = new HashMap<String, QueryJoin>();
        final List<InternalFetchJoin> allIntenalFetchJoins = new ArrayList<InternalFetchJoin>();
        // Joins from all where expressions are merged by iterator. A repeated iterator is accepted
        // only if its path is the same list object and its join type matches; otherwise the method
        // throws.
        for(final WhereExpression we : whereExpressions) {
        	if (we.getPathResolver() != null && we.getPathResolver().getQueryJoins() != null) {
        		for (final QueryJoin queryJoin : we.getPathResolver().getQueryJoins()) {
        			final QueryJoin usedQJ = allQueryJoinMap.get(queryJoin.getIterator());
        			if (usedQJ == null) {
        				allQueryJoinMap.put(queryJoin.getIterator(), queryJoin);
        				allQueryJoins.add(queryJoin);
        			}
        			else if (usedQJ.getPath() == queryJoin.getPath() &&
        					usedQJ.getJoinType() == queryJoin.getJoinType()) {
        				continue;
        			}
        			else throw new LspsRuntimeException("Conflicting joins in where expressions.");
        		}
        	}
        	if (we.getPathResolver() != null && we.getPathResolver().getFetchJoins() != null) {
        		allIntenalFetchJoins.addAll(we.getPathResolver().getFetchJoins());
        	}
        }
        
        // An empty where-expression list or an empty first join list fails here; the first merged
        // join is the query root.
        final QueryJoin firstQueryJoin = allQueryJoins.get(0);
        final SharedRecordType type = firstQueryJoin.getType().getExtension(SharedRecordType.class);
        PathResolverImpl pathResolver = new PathResolverImpl(type.getRecordType(), allQueryJoins, allIntenalFetchJoins, isAudit);
        String recordAlias = pathResolver.resolve(toPath(firstQueryJoin.getIterator()));       
        
        final Namespace actualNamespace = this.namespace;
        final SortedMap<Integer, Object> positionalParameters = new TreeMap<Integer, Object>();
        
        // Each expression is parsed with its own resolver's iterators but converted with the
        // merged resolver, so implicit joins from every expression land in the merged join list.
        pathResolver.setTransformImplicitJoins(true);
        List<HQLQuery> queries = new ArrayList<HQLQuery>();
        for (WhereExpression whereExp : whereExpressions)
        {
        	Expression expression = whereExp.getExpression();
	        if (expression != null) {
	        	final PathResolverImpl resolver = whereExp.getPathResolver();
	        	final HQLExpression hqlWhereExp = new QueryParser(getIterators(resolver.getQueryJoins())).parse(expression);
		        final HQLQuery query = hqlWhereExp.toQuery(actualNamespace, pathResolver, stackTrace, null, positionalParameters);
		        
		        queries.add(query);
	        }
        }
        
        pathResolver.setTransformImplicitJoins(false);
        StringBuilder queryStr = new StringBuilder();
        queryStr.append("select ");
        queryStr.append(recordAlias);
        queryStr.append(" from ");
        queryStr.append(getEntityName(type));
        queryStr.append(" ");
        queryStr.append(recordAlias);
        queryStr.append(" ");
        // The root is skipped; every other join, including implicit ones, becomes a
        // comma-separated from entry.
        Iterator<QueryJoin> qjIterator = pathResolver.getQueryJoins().iterator();
        qjIterator.next();
        while (qjIterator.hasNext())
        {
        	final QueryJoin join = qjIterator.next();
        	queryStr.append(", ");
    		queryStr.append(getEntityName(join.getType().getExtension(SharedRecordType.class)));
    		queryStr.append(" ");
            queryStr.append(pathResolver.resolve(toPath(join.getIterator())));
        }
        
        // The leading "(0=0)" lets every condition be prefixed with "and"; the dangling "and" at
        // the end is closed by the final "(0=0)".
        queryStr.append(" where (0=0) ");
        for (HQLQuery query : queries)
        {        
	        queryStr.append("and ");
	        queryStr.append(query.getQuery()).append(" ");
        }
        
        queryStr.append("and ");
            
        // For each audited join, only the newest revision at or before the requested one is kept,
        // matched on the identification fields, unless it is a deletion (REVTYPE 2). The revision
        // is concatenated as a number.
        if (isAudit)
        {
	        for (QueryJoin qj : pathResolver.getQueryJoins())
	        {
	        	final SharedRecordType joinSharedRecordType = qj.getType().getExtension(SharedRecordType.class);
	        	
	        	if (joinSharedRecordType.isAudited()) {
		        	List<String> path = toPath(qj.getIterator());
		        	String alias = pathResolver.resolve(path);
		        	// The subquery alias is the outer alias with "_aud" appended, e.g. x0 and
		        	// x0_aud, and each identification field adds an equality conjunct.
		        	String alias2 = alias + "_aud";
		        	String joinEntityName = getEntityName(joinSharedRecordType);
		        	queryStr.append(alias).append(".REVTYPE <> 2 and ");
		        	queryStr.append(alias).append(".").append("originalId.REV.ID").append(" = (")
		        		.append("select max(").append(alias2).append(".").append("originalId.REV.ID").append(") from ").append(joinEntityName).append(" ")
		        		.append(alias2).append(" where ");
		        	for (RecordField field : joinSharedRecordType.getIdentificationFields()) {
		        		String idPropertyName = SharedRecordEntityNames.getEntityFieldName(field.getExtension(SharedRecordField.class), isAudit);
		        		queryStr.append(alias).append(".").append(idPropertyName).append(" = ").append(alias2).append(".").append(idPropertyName).append(" and ");
		        	}
		        	queryStr.append(alias2).append(".").append("originalId.REV.ID").append(" <= ").append(revision).append(") and ");
	        	}
	        }
        }
        
        queryStr.append(" (0=0)");
        
        //TODO auditCriteria
        
        if (orderings != null && !orderings.isEmpty())
        {
            // Each ordering path is resolved with transformation off, and its nulls order is
            // appended even when empty.
            queryStr.append("order by ");
            for (Iterator<QueryOrderingItem> iterator=orderings.iterator(); iterator.hasNext();)
            {
                QueryOrderingItem ordering = iterator.next();
                queryStr.append(pathResolver.resolve(ordering.getPath())).append(" ");
                queryStr.append(ordering.isDesc() ? "DESC " : "ASC ");
                queryStr.append(ordering.getNullsOrder());
                if (iterator.hasNext())
                {
                    queryStr.append(", ");
                }
            }
        }
        
        // The session comes from the root type's JNDI name, not from the executor's session field.
        Session session = SharedRecordUtils.getSessionFactory(type.getJndi()).getCurrentSession();
        Query hibQuery = session.createQuery(queryStr.toString());
        
        // Paging applies only when both index and count are given.
        if (index != null && count != null)
		{
			hibQuery.setFirstResult(index);
			hibQuery.setMaxResults(count);
		}

        applyParams(hibQuery, positionalParameters, type.getJndi());
        
        return hibQuery.list();
    }
    
    /*
     * this method returns revision numbers for entity with @id @sharedRecordType in time range from @from to @to.
     */
    public List<Object> getAuditRevisions(Object id, SharedRecordType sharedRecordType, Date from, Date to) throws ErrorException
	{
    	// Replaces the cached configuration with the one for this record type, which later calls
    	// on the executor will reuse.
    	this.configuration = getConfigurationForRecord(sharedRecordType.getRecordType());
		SharedRecordType auditRevisionEntity = configuration.getAuditRevisionEntity(); 
		
		SharedRecordField auditRevisionTimestampField = null;
		// The first field flagged as a revision timestamp is used; without one the method throws.
		for (SharedRecordField field : auditRevisionEntity.getFields()) {
			if (field.isRevisonTimestamp()) {
				auditRevisionTimestampField = field;
				break;
			}
		}
		if (auditRevisionTimestampField == null) throw new LspsRuntimeException("No timestamp field found in the audit revision entity in database jndi=" + sharedRecordType.getJndi());
		com.dratania.lsps.lang.type.Type timestampFieldType = auditRevisionTimestampField.getField().getType();
		
		String entityName = SharedRecordEntityNames.getEntityName(sharedRecordType, true);
		
		Map<String, Object> entityKeyProperties = new HashMap<String, Object>();
		// A map key contributes one condition per entry; any other id is matched against the first
		// identification field's entity field name.
		if (id instanceof MapSharedRecordEntityKey) {
			for (Map.Entry<String, Object> entry : ((MapSharedRecordEntityKey) id).getMap().entrySet()) {
				entityKeyProperties.put(entry.getKey(), entry.getValue());
			}
		}
		else {
			entityKeyProperties.put(sharedRecordType.getIdentificationFields().get(0).getEntityFieldName(), id);
		}
		
		final List<Object> parameters = new ArrayList<Object>();
		final StringBuilder queryStr = new StringBuilder();
		// Joins audit rows R to revision rows A on the revision id and selects R's revision id;
		// key conditions come first, then optional inclusive from/to bounds on A's timestamp
		// field.
		queryStr
			.append("select R.").append("originalId.REV.ID").append(" from ")
			.append(entityName).append(" R, ")
			.append(auditRevisionEntity.getEntityName())
			.append(" A ").append(" where ");
		
		for (Map.Entry<String, Object> entry : entityKeyProperties.entrySet()) {
			queryStr.append("R.").append(SharedRecordEntityNames.getAuditEntityPrimaryKeyPropertyName(entry.getKey())).append(" = ? and ");
			parameters.add(entry.getValue());
		}
		
		queryStr.append("R.").append("originalId.REV.ID").append(" = ").append(" A.").append("ID");
		if (from != null) {
			queryStr.append(" and A.").append(auditRevisionTimestampField.getEntityFieldName()).append(" >= ? ");
			parameters.add(convert(from, timestampFieldType));
		}
		if (to != null) {
			queryStr.append(" and A.").append(auditRevisionTimestampField.getEntityFieldName()).append(" <= ?");
			parameters.add(convert(to, timestampFieldType));
		}
		
		final Session session = SharedRecordUtils.getSessionFactory(configuration.getJndiName()).getCurrentSession();
		final Query hibQuery = session.createQuery(queryStr.toString());

		// Placeholders are bound by zero-based position in the order they were appended: key
		// values first, then from, then to.
		int i = 0;
		for (Object param : parameters) {
			Object hibernateValue = param;
            Type hibernateType = getParamType(hibernateValue);
            if (hibernateType != null) {
                hibQuery.setParameter(i++, hibernateValue, hibernateType);
            } else {
            	hibQuery.setParameter(i++, hibernateValue);
            }
		}
		
		return hibQuery.list();
	}
    
    /**
     * Integer timestamp fields get epoch milliseconds, e.g. a date one second after the epoch
     * becomes 1000; other types get the Date itself.
     */
    private Object convert(Date date, com.dratania.lsps.lang.type.Type timestampFieldType) {
    	return timestampFieldType == SimpleType.INTEGER ? date.getTime() : date;
	}

	protected List<Object> getAuditResultList(final List<WhereExpression> whereExpressions, final List<QueryOrderingItem> orderings,
                                              final Integer index, final Integer count, final Long revision, final List<AuditCriteria> auditCriteria) throws ErrorException, ValidationException
    {
		return getAuditResultListInternal(whereExpressions, orderings, index, count, revision, auditCriteria);
    }
    
    /**
     * Wraps one where expression over a fresh resolver rooted at the record type under
     * recordIterator.
     */
    public List<Object> getAuditResultList(final SharedRecordType type, final String recordIterator, final Expression whereExp,
            final List<QueryOrderingItem> orderings,
            final Integer index, final Integer count, final Long revision, final List<AuditCriteria> auditCriteria) throws ErrorException, ValidationException
	{
    	ArrayList<WhereExpression> list = new ArrayList<WhereExpression>(1);
    	list.add(new WhereExpression(new PathResolverImpl(type.getRecordType(), recordIterator), whereExp, null));
    	return getAuditResultList(list, orderings, index, count, revision, auditCriteria);
	}
    
	/**
	 * Each where expression is converted with its own resolver. Every resolver numbers its first
	 * join x0, so conditions from different expressions share the root alias. Joins after the
	 * first from each resolver are emitted in turn, then the combined where clause and ordering.
	 */
	protected List<Object> getResultList(final List<WhereExpression> whereExpressions, final Orderings orderings, final Integer index, final Integer count) throws ErrorException, ValidationException
    {
		// the root of the final query is the first query join of the first expression
        final WhereExpression whereExpressionWithPathResolver = whereExpressions.get(0);
        final PathResolverImpl pathResolver = whereExpressionWithPathResolver.getPathResolver();
        
		final QueryJoin firstQueryJoin = pathResolver.getQueryJoins().get(0);
        String recordAlias = pathResolver.resolve(toPath(firstQueryJoin.getIterator()));
        
        final SharedRecordType type = firstQueryJoin.getType().getExtension(SharedRecordType.class);

        // complete where
        final SortedMap<Integer, Object> positionalParameters = new TreeMap<Integer, Object>();
        StringBuilder whereStr = new StringBuilder();
        whereStr.append("where (0=0) ");
        
        for (WhereExpression whereExp : whereExpressions)
        {
        	Expression expression = whereExp.getExpression();
	        if (expression != null) {
	        	Namespace actualNamespace = this.namespace;
	        	// Expression parameters become a typed child namespace; without any the executor
	        	// namespace is used.
	        	Map<String, Object> parameters = whereExp.getParameters();
	        	if (parameters != null && !parameters.isEmpty()) {
	        		final List<Field> fields = new ArrayList<Field>();
	        		final List<Object> values = new ArrayList<Object>();
	        		for (Map.Entry<String, Object> entry : parameters.entrySet()) {
	        			fields.add(new Field(entry.getKey(), TypeHelper.typeForRuntimeObject(entry.getValue())));
	        			values.add(entry.getValue());
	        		}
	        		actualNamespace = namespace.createChildNamespace("query specification parameter namespace", fields, values, null);
	        	}

	        	final PathResolverImpl resolver = whereExp.getPathResolver();
	        	// Transformation is on while the condition is converted, so implicit joins are
	        	// recorded in that expression's resolver before the joins are emitted.
	        	resolver.setTransformImplicitJoins(true);
	        	final HQLExpression hqlWhereExp = new QueryParser(getIterators(resolver.getQueryJoins())).parse(expression);
		        final HQLQuery query = hqlWhereExp.toQuery(actualNamespace, resolver, stackTrace, null, positionalParameters);
		        
		        whereStr.append("and ");
		        whereStr.append(query.getQuery()).append(" ");
	        }
	        
        }
        
        
        StringBuilder queryStr = new StringBuilder();
        queryStr.append("select ");
        queryStr.append(recordAlias);
        
        queryStr.append(" from ");
		queryStr.append(getEntityName(type));
		queryStr.append(" ");
        queryStr.append(recordAlias);
        queryStr.append(" ");
        
		final List<HQLQuery> joinConditions = new ArrayList<HQLQuery>();
        for (WhereExpression whereExp : whereExpressions)
        {
	        final PathResolverImpl whereExpPathResolver = whereExp.getPathResolver();
	        // Switched off before emitting, so join paths resolve directly without spawning joins.
	        whereExpPathResolver.setTransformImplicitJoins(false);
			for (final QueryJoin queryJoin : whereExpPathResolver.getQueryJoins().subList(1, whereExpPathResolver.getQueryJoins().size()))
			{
				switch (queryJoin.getJoinType())
				{
					case FULL_JOIN:
						joinFull(queryStr, queryJoin, whereExpPathResolver);
						break;
					case OUTER_JOIN:
						join(queryStr, "left outer", queryJoin, joinConditions, whereExpPathResolver, namespace, positionalParameters);
						break;
					case INNER_JOIN:
						join(queryStr, "inner", queryJoin, joinConditions, whereExpPathResolver, namespace, positionalParameters);
						break;
				}
				if (queryJoin.getToJoinQuery() != null)
					queryStr = queryStr.append(queryJoin.getToJoinQuery().getAdditionalSelectHqlString(namespace));
			}
        }
        
        queryStr.append(" ");
        queryStr.append(whereStr);
        
        // The orderings' resolver is one of those just switched off, so ordering paths resolve as
        // plain dotted chains and add no joins.
        if (orderings != null && !orderings.getOrderings().isEmpty())
        {
            queryStr.append("order by ");
            for (Iterator<QueryOrderingItem> iterator=orderings.getOrderings().iterator(); iterator.hasNext();)
            {
                QueryOrderingItem ordering = iterator.next();
                queryStr.append(orderings.getPathResolver().resolve(ordering.getPath())).append(" ");
                queryStr.append(ordering.isDesc() ? "DESC " : "ASC ");
                queryStr.append(ordering.getNullsOrder());
                if (iterator.hasNext())
                {
                    queryStr.append(", ");
                }
            }
        }
        
        Session session = SharedRecordUtils.getSessionFactory(type.getJndi()).getCurrentSession();
        Query hibQuery = session.createQuery(queryStr.toString());
        
        if (index != null && count != null)
		{
			hibQuery.setFirstResult(index);
			hibQuery.setMaxResults(count);
		}
        
        applyParams(hibQuery, positionalParameters, type.getJndi());
        
        return hibQuery.list();
    }
	
	/**
	 * Iterator names are what QueryParser accepts as roots of paths in the expression.
	 */
	private Collection<String> getIterators(final Collection<QueryJoin> queryJoins) {
		final List<String> result = new ArrayList<String>();
		for (final QueryJoin queryJoin : queryJoins) {
			result.add(queryJoin.getIterator());
		}
		return result;
	}
	
	/**
	 * Single-expression variant; its orderings are resolved with the same resolver as the
	 * condition.
	 */
	public List<Object> getResultList(final SharedRecordType type, final String recordIterator, final Expression whereExp,
            final List<QueryOrderingItem> orderings,
            final Integer index, final Integer count) throws ErrorException, ValidationException
	{
    	ArrayList<WhereExpression> list = new ArrayList<WhereExpression>(1);
    	final PathResolverImpl pathResolver = new PathResolverImpl(type.getRecordType(), recordIterator);
		list.add(new WhereExpression(pathResolver, whereExp, null));
		return getResultList(list, new Orderings(pathResolver, orderings), index, count);
	}

	/**
	 * The closure must return a container of records and end in a function call whose operation,
	 * unwrapped once from DelegatingOperation, is a QueryOperation. Arguments are interpreted and
	 * bound to signature names by position. The query's condition becomes the first where
	 * expression; the additional condition over recordIterator is the second. Explicit orderings
	 * use the additional resolver, otherwise the specification's orderings use the closure
	 * resolver.
	 */
	public List<Object> getResultList(final ClosureHolder closureWitQuery, final String recordIterator, final Expression additionalWhereExp,
                                      final List<QueryOrderingItem> orderings,
                                      final Integer index, final Integer count) throws ErrorException, ValidationException {
		Expression additionalExpression = additionalWhereExp;
    	ArrayList<WhereExpression> list = new ArrayList<WhereExpression>(2);
		final ClosureType closureType = closureWitQuery.getType();
		com.dratania.lsps.lang.type.Type closureReturnType = closureType.getReturnType();
		RecordType recordType = null;
		if (closureReturnType instanceof ContainerType) {
			recordType = (RecordType) ((ContainerType)closureReturnType).getItemType();
		}
		else {
			throw new LspsRuntimeException("Wrong closure type.");
		}
		FunctionExpression functionExpression = null;
		Map<String, Object> parameters = new HashMap<String, Object>();
	
		final ExpressionValue closureExpressionValue = (ExpressionValue) RuntimeToPersistentConverter.convertToPersistent(closureWitQuery);
		ClosureExpression closureExpression = (ClosureExpression) closureExpressionValue.getCachedCompiledExpression();
		Expression expressionInClosure = closureExpression.getExpression();
		Expression lastExpressionInClosure = null;
		if (expressionInClosure instanceof ChainedExpression) {
			// For a chained body only the last expression counts, so earlier statements are not
			// considered.
			lastExpressionInClosure = ((ChainedExpression) expressionInClosure).getExpressions().get(((ChainedExpression) expressionInClosure).getExpressions().size() - 1);
		}
		else {
			lastExpressionInClosure = expressionInClosure;
		}
	
		Interpreter interpreter = new Interpreter(closureWitQuery.getNamespace());
	
		if (lastExpressionInClosure instanceof FunctionCallExpression) {
			FunctionCallExpression closureCallExpression = (FunctionCallExpression) lastExpressionInClosure;
			functionExpression = closureCallExpression.getFunctionExpression();
		}
		else {
			throw new LspsRuntimeException("Wrong closure type.");
		}
		
		List<SignatureParameter> parameterDefs = functionExpression.getFunctionSignature().getSignatureParameters();
		List<Expression> parameterValues = ((FunctionCallExpression) lastExpressionInClosure).getArgs();
		// Iterates over the signature parameters, so the call needs at least as many arguments as
		// the signature declares.
		for (int i = 0; i < parameterDefs.size(); i++) {
			parameters.put(parameterDefs.get(i).getName(), interpreter.interpret(parameterValues.get(i)));
		}
		
		Operation operation = functionExpression.getOperation();
		if (operation instanceof DelegatingOperation) {
			operation = ((DelegatingOperation) operation).getOperation();
		}
		
		QueryOperation queryOperation = null;
		if (operation instanceof QueryOperation) {
			queryOperation = (QueryOperation) operation;
			
			QuerySpecification querySpecification = queryOperation.getQuerySpecification();
			HQLExpression whereExp = querySpecification.getExpression();
			
			List<QueryJoin> queryJoins = querySpecification.getQueryJoins();
			List<InternalFetchJoin> internalFetchJoins = resolveFetchJoins(querySpecification);
			final PathResolverImpl closureQueryPathResolver = new PathResolverImpl(recordType, queryJoins, internalFetchJoins, false);
			list.add(new WhereExpression(closureQueryPathResolver, whereExp.getExpression(), parameters));
			if (additionalExpression == null) {
				// With no additional condition a constant true expression is used, so the list
				// always holds two where expressions.
				additionalExpression = new ConstantExpression("true", 0, 4, 0, true);
			}
			final PathResolverImpl additionalQueryPathResolver = new PathResolverImpl(recordType, recordIterator);
			list.add(new WhereExpression(additionalQueryPathResolver, additionalExpression, null));
			
			Orderings processedOrderings = null;
			if (orderings != null && !orderings.isEmpty()) {
				processedOrderings = new Orderings(additionalQueryPathResolver, orderings);
			}
			else {
		        // Dynamic ordering is interpreted with the closure's argument values, so the
		        // ordering expression can refer to the query parameters.
		        List<QueryOrderingItem> items = getOrderingItems(querySpecification, parameters);
				processedOrderings = new Orderings(closureQueryPathResolver, items);
			}
			return getResultList(list, processedOrderings, index, count);
		}
		else {
			throw new LspsRuntimeException("Wrong closure.");
		}
    }
	
	/**
	 * Same construction as the list variant, but it selects "count( alias )" and has no ordering
	 * or paging. Parameters build a child namespace even when the expression is null.
	 */
	protected Decimal count(final List<WhereExpression> whereExpressions) throws ErrorException, ValidationException {
		// the root of the final query is the first query join of the first expression
        final WhereExpression whereExpressionWithPathResolver = whereExpressions.get(0);
        final PathResolverImpl pathResolver = whereExpressionWithPathResolver.getPathResolver();
        
        final QueryJoin firstQueryJoin = pathResolver.getQueryJoins().get(0);
        String recordAlias = pathResolver.resolve(toPath(firstQueryJoin.getIterator()));
        
        final SharedRecordType type = firstQueryJoin.getType().getExtension(SharedRecordType.class);

        // complete where
        StringBuilder whereStr = new StringBuilder();
        whereStr.append("where (0=0) ");
        final SortedMap<Integer, Object> positionalParameters = new TreeMap<Integer, Object>();
        for (WhereExpression whereExp : whereExpressions)
        {
        	Expression expression = whereExp.getExpression();
	        Namespace actualNamespace = this.namespace;
	    	Map<String, Object> parameters = whereExp.getParameters();
	        if (parameters != null && !parameters.isEmpty()) {
				final List<Field> fields = new ArrayList<Field>();
				final List<Object> values = new ArrayList<Object>();
				for (Map.Entry<String, Object> entry : parameters.entrySet()) {
					fields.add(new Field(entry.getKey(), TypeHelper.typeForRuntimeObject(entry.getValue())));
					values.add(entry.getValue());
				}
				actualNamespace = namespace.createChildNamespace("query specification parameter namespace", fields, values, null);
			}

	        if (expression != null) {
	        	final PathResolverImpl resolver = whereExp.getPathResolver();
	        	resolver.setTransformImplicitJoins(true);
	        	final HQLExpression hqlWhereExp = new QueryParser(getIterators(resolver.getQueryJoins())).parse(expression);
		        final HQLQuery query = hqlWhereExp.toQuery(actualNamespace, resolver, stackTrace, null, positionalParameters);
		        
		        whereStr.append("and ");
		        whereStr.append(query.getQuery()).append(" ");
	        }
	        
        }
        
        
        StringBuilder queryStr = new StringBuilder();
        queryStr.append("select count( ");
        queryStr.append(recordAlias);
        queryStr.append(" ) from ");
		queryStr.append(getEntityName(type));
		queryStr.append(" ");
        queryStr.append(recordAlias);
        queryStr.append(" ");
        
		final List<HQLQuery> joinConditions = new ArrayList<HQLQuery>();
        for (WhereExpression whereExp : whereExpressions)
        {
	        final PathResolverImpl whereExpPathResolver = whereExp.getPathResolver();
	        whereExpPathResolver.setTransformImplicitJoins(false);
			for (final QueryJoin queryJoin : whereExpPathResolver.getQueryJoins().subList(1, whereExpPathResolver.getQueryJoins().size()))
			{
				switch (queryJoin.getJoinType())
				{
					case FULL_JOIN:
						joinFull(queryStr, queryJoin, whereExpPathResolver);
						break;
					case OUTER_JOIN:
						join(queryStr, "left outer", queryJoin, joinConditions, whereExpPathResolver, namespace, positionalParameters);
						break;
					case INNER_JOIN:
						join(queryStr, "inner", queryJoin, joinConditions, whereExpPathResolver, namespace, positionalParameters);
						break;
				}
				if (queryJoin.getToJoinQuery() != null)
					queryStr = queryStr.append(queryJoin.getToJoinQuery().getAdditionalSelectHqlString(namespace));
			}
        }
        
        queryStr.append(" ");
        queryStr.append(whereStr);
        
        Session session = SharedRecordUtils.getSessionFactory(type.getJndi()).getCurrentSession();
        Query hibQuery = session.createQuery(queryStr.toString());
        
        applyParams(hibQuery, positionalParameters, type.getJndi());
        
        Object uniqueResult = hibQuery.uniqueResult();
        // A BigDecimal result is wrapped directly; any other result is cast to Long.
        if (uniqueResult instanceof BigDecimal) {
        	return new Decimal((BigDecimal) uniqueResult);
        }
        else {
        	return Decimal.valueOf((Long) uniqueResult);
        }
    }

	/**
	 * Single-expression count rooted at the record type under recordIterator.
	 */
	public Decimal count(final SharedRecordType type, final String recordIterator, final Expression whereExp) throws ErrorException, ValidationException {
    	ArrayList<WhereExpression> list = new ArrayList<WhereExpression>(1);
    	list.add(new WhereExpression(new PathResolverImpl(type.getRecordType(), recordIterator), whereExp, null));
    	return count(list);
	}

	/**
	 * Same closure unpacking as getResultList, but the additional condition is added only when
	 * non-null, so the list may hold one expression.
	 */
	public Decimal count(final ClosureHolder closureWitQuery, final String recordIterator, final Expression additionalWhereExp) throws ErrorException, ValidationException {
    	ArrayList<WhereExpression> list = new ArrayList<WhereExpression>(2);
		final ClosureType closureType = closureWitQuery.getType();
		com.dratania.lsps.lang.type.Type closureReturnType = closureType.getReturnType();
		RecordType recordType = null;
		if (closureReturnType instanceof ContainerType) {
			recordType = (RecordType) ((ContainerType)closureReturnType).getItemType();
		}
		else {
			throw new LspsRuntimeException("Wrong closure type.");
		}
		FunctionExpression functionExpression = null;
	
		final ExpressionValue closureExpressionValue = (ExpressionValue) RuntimeToPersistentConverter.convertToPersistent(closureWitQuery);
		ClosureExpression closureExpression = (ClosureExpression) closureExpressionValue.getCachedCompiledExpression();
		Expression expressionInClosure = closureExpression.getExpression();
		Expression lastExpressionInClosure = null;
		if (expressionInClosure instanceof ChainedExpression) {
			lastExpressionInClosure = ((ChainedExpression) expressionInClosure).getExpressions().get(((ChainedExpression) expressionInClosure).getExpressions().size() - 1);
		}
		else {
			lastExpressionInClosure = expressionInClosure;
		}
	
		// Arguments are evaluated in the closure's own namespace, as in getResultList.
		Interpreter interpreter = new Interpreter(closureWitQuery.getNamespace());
	
		Map<String, Object> parameters = new HashMap<String, Object>();
		if (lastExpressionInClosure instanceof FunctionCallExpression) {
			FunctionCallExpression closureCallExpression = (FunctionCallExpression) lastExpressionInClosure;
			functionExpression = closureCallExpression.getFunctionExpression();
		}
		else {
			throw new LspsRuntimeException("Wrong closure type.");
		}
		
		List<SignatureParameter> parameterDefs = functionExpression.getFunctionSignature().getSignatureParameters();
		List<Expression> parameterValues = ((FunctionCallExpression) lastExpressionInClosure).getArgs();
		for (int i = 0; i < parameterDefs.size(); i++) {
			parameters.put(parameterDefs.get(i).getName(), interpreter.interpret(parameterValues.get(i)));
		}
		
		Operation operation = functionExpression.getOperation();
		if (operation instanceof DelegatingOperation) {
			operation = ((DelegatingOperation) operation).getOperation();
		}
		
		QueryOperation queryOperation = null;
		if (operation instanceof QueryOperation) {
			queryOperation = (QueryOperation) operation;
			HQLExpression whereExp = queryOperation.getQuerySpecification().getExpression();
			
			List<QueryJoin> queryJoins = queryOperation.getQuerySpecification().getQueryJoins();
			List<InternalFetchJoin> internalFetchJoins = resolveFetchJoins(queryOperation.getQuerySpecification());
			list.add(new WhereExpression(new PathResolverImpl(recordType, queryJoins, internalFetchJoins, false), whereExp.getExpression(), parameters));
			if (additionalWhereExp != null) {
				list.add(new WhereExpression(new PathResolverImpl(recordType, recordIterator), additionalWhereExp, null));
			}
			return count(list);
		}
		else {
			throw new LspsRuntimeException("Wrong closure.");
		}
    }

	/**
	 * Splits on literal dots, e.g. "a.b" gives [a, b]; the list is fixed-size.
	 */
	private List<String> toPath(String pathExp) {
		List<String> list = Arrays.asList(pathExp.split("\\."));
		return list;
	}
	
	/**
	 * Joins segments with dots, so [a, b] gives "a.b"; an empty path gives an empty string.
	 */
	private String toPathString(List<String> path) {
		StringBuilder sb = new StringBuilder();
		for (Iterator<String> iterator = path.iterator(); iterator.hasNext();)
        {
            String string = iterator.next();
            sb.append(string);
            if (iterator.hasNext()) {
            	sb.append(".");
            }
        }
		return sb.toString();
	}

	/**
	 * The result depends on the isAudit flag at call time.
	 */
	String getEntityName(final SharedRecordType sharedRecordType) {
		return SharedRecordEntityNames.getEntityName(sharedRecordType, this.isAudit);
	}

	/**
	 * The resolver is mutable (transform flag and implicit joins), so reusing a WhereExpression in
	 * another query keeps joins added earlier.
	 */
	private static class WhereExpression {
		private PathResolverImpl pathResolver;
		private Expression expression;
        private Map<String, Object> parameters;

		public WhereExpression(PathResolverImpl pathResolver, Expression expression, Map<String, Object> parameters)
		{
			super();
			this.pathResolver = pathResolver;
			this.expression = expression;
			this.parameters = parameters;
		}

		public PathResolverImpl getPathResolver()
		{
			return pathResolver;
		}

		public Expression getExpression()
		{
			return expression;
		}

        public Map<String, Object> getParameters()
        {
            return parameters;
        }
		
		
	}
	
	/**
	 * Pairs ordering items with the resolver whose iterators their paths start from.
	 */
	private static class Orderings {
		private PathResolverImpl pathResolver;
		private List<QueryOrderingItem> orderings;
		
		public Orderings(PathResolverImpl pathResolver, List<QueryOrderingItem> orderings)
		{
			super();
			this.pathResolver = pathResolver;
			this.orderings = orderings;
		}

		public PathResolverImpl getPathResolver()
		{
			return pathResolver;
		}

		public List<QueryOrderingItem> getOrderings()
		{
			return orderings;
		}
	}
	
}
