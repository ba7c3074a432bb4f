/*
 * Exposes test helper functions to the language runtime as a stateless EJB, mostly working on the
 * model instance, shared-record sessions or evaluation levels reached through the ExecutionContext
 * passed to each call. The query and count methods share one pattern: parse an optional where
 * string against a child context that declares the iterator variable, turn "path:DIRECTION"
 * strings into ordering items, and hand both to the record factory. The comparison methods load
 * two persisted model instances and write a plain-text report into one StringBuffer, going from
 * modules to process instances, context variables and tokens. Each level uses compareElements to
 * pair elements by an identity comparator and list the common, missing and additional ones. The
 * bean itself holds only injected services.
 */
package com.dratania.lsps.engine.tester;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.LspsException;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.common.hibernate.SharedRecordUtils;
import com.dratania.lsps.engine.AuditCriteria;
import com.dratania.lsps.engine.ModelInstanceDirtyListener;
import com.dratania.lsps.engine.ModelInstanceUtilsService;
import com.dratania.lsps.engine.ModelProviderService;
import com.dratania.lsps.engine.RuntimeToJavaConverter;
import com.dratania.lsps.engine.SharedRecordTypeFactory;
import com.dratania.lsps.engine.dao.ModelInstanceDao;
import com.dratania.lsps.engine.lang.EvaluationLevelConverter;
import com.dratania.lsps.engine.lang.EvaluationLevelMerger;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.engine.lang.ExternalRecordHolder;
import com.dratania.lsps.engine.lang.LspsFunctionInterceptor;
import com.dratania.lsps.engine.lang.RuntimeToPersistentConverter;
import com.dratania.lsps.engine.sharedrecord.SharedRecordEntityProxy;
import com.dratania.lsps.engine.state.ModelInstanceEntity;
import com.dratania.lsps.engine.state.xml.Context;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.engine.state.xml.ModuleInstance;
import com.dratania.lsps.engine.state.xml.ProcessInstance;
import com.dratania.lsps.engine.state.xml.RecordValue;
import com.dratania.lsps.engine.state.xml.SetValue;
import com.dratania.lsps.engine.state.xml.Token;
import com.dratania.lsps.engine.state.xml.Variable;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.exec.BinaryHolder;
import com.dratania.lsps.lang.exec.ClosureHolder;
import com.dratania.lsps.lang.exec.CollectionHolder;
import com.dratania.lsps.lang.exec.ListHolder;
import com.dratania.lsps.lang.exec.Property;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.exec.ReferenceHolder;
import com.dratania.lsps.lang.exec.SetHolder;
import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.type.ClosureType;
import com.dratania.lsps.lang.type.ContainerType;
import com.dratania.lsps.lang.type.RecordField;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.SetType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.lang.type.TypeHelper;
import com.dratania.lsps.model.FlowElement;
import com.dratania.lsps.model.sharedrecord.ExternalRecordEntity;
import com.dratania.lsps.model.sharedrecord.MapSharedRecordEntity;
import com.dratania.lsps.model.sharedrecord.QueryOrderingItem;
import com.dratania.lsps.model.sharedrecord.SharedRecordAssociation;
import com.dratania.lsps.model.sharedrecord.SharedRecordField;
import com.dratania.lsps.model.sharedrecord.SharedRecordType;
import com.dratania.lsps.modulemanager.dao.ModelManagementDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.interceptor.Interceptors;
import javax.persistence.LockModeType;

import org.hibernate.Session;
import org.hibernate.engine.spi.SessionImplementor;

/**
 * Stateless and open to every caller through PermitAll, so each method must get all its state from
 * its arguments and the injected services.
 */
@Stateless
@PermitAll
public class TestFunctionsImpl implements TestFunctions {

	/**
	 * Turns shared-record entities into record holders and runs the list, audit and count queries
	 * built below.
	 */
	@EJB
	private SharedRecordTypeFactory recordFactory;

    /**
     * Passed on to converters, listeners, mergers and token element lookups that need the deployed
     * model definitions.
     */
    @EJB
    private ModelProviderService modelProviderService;

    /**
     * Detects optimistic lock conflicts for getOptimisticLockConflicts.
     */
    @EJB
    private ModelInstanceUtilsService modelInstanceUtilsService;
    
    /**
     * Stores the compatibility version for a set of module ids.
     */
    @EJB
    private ModelManagementDao modelManagementDao;
    
    /**
     * Loads model instance entities by id for the comparison report.
     */
    @EJB
    private ModelInstanceDao modelInstanceDao;
    
	/**
	 * Always throws a NullPointerException with no interceptor applied, as the counterpart of
	 * throwWithInterceptor; the declared ErrorException is never thrown here.
	 */
	@Override
	public String throwWithoutInterceptor(ExecutionContext ctx) throws ErrorException {
		throw new NullPointerException();
	}

	/**
	 * Same throw, but it passes through LspsFunctionInterceptor, so whatever that interceptor does
	 * with the exception applies to the caller.
	 */
	@Override
	@Interceptors(LspsFunctionInterceptor.class)
	public String throwWithInterceptor(ExecutionContext ctx) throws ErrorException {
		throw new NullPointerException();
	}

	@Override
	public BinaryHolder toBinary(ExecutionContext ctx, String str) {
		// Encodes with the platform default charset, and fromBinaryToString decodes with the same
		// one, so characters that charset cannot encode do not survive the round trip.
		return ctx.getNamespace().createBinaryHolder(str.getBytes());
	}

	@Override
	public String fromBinaryToString(ExecutionContext ctx, BinaryHolder binaryHolder) {
		return new String(binaryHolder.getData());
	}

	/**
	 * Gathers the records of one shared record type that the current Hibernate session already
	 * holds, without querying the database.
	 */
	@Override
	public SetHolder findAllInSession(ExecutionContext ctx, Type type) throws ErrorException {
		// Non-record types are rejected before the record type cast and getExtension run.
		if(!(type instanceof RecordType)) {
			throw new ErrorException("Type should be record type.");
		}
	    final ModelInstance modelInstance = ctx.getModelInstance();
	    final SharedRecordType sharedRecordType = ((RecordType)type).getExtension(SharedRecordType.class);
	    final String entityName = sharedRecordType.getEntityName();
	    // Uses the session bound to the current context of the session factory registered under
	    // the type's JNDI name.
	    Session session = this.getSession(sharedRecordType.getJndi());
	    final Set<ExternalRecordEntity> entities = new HashSet<ExternalRecordEntity>();
	    // Reads every entity the persistence context holds by key, across all entity names; the
	    // loop types each as an ExternalRecordEntity, so the session is expected to hold only
	    // entities of that kind.
	    Collection<ExternalRecordEntity> allEntities = ((SessionImplementor)session).getPersistenceContext().getEntitiesByKey().values();
	    for(ExternalRecordEntity externalRecordEntity : allEntities) {
	    	// Keeps only entities of the requested entity name; the HashSet collapses entities
	    	// that are equal.
	    	if(entityName.equals(externalRecordEntity.getEntityName())) {
	    		entities.add(externalRecordEntity);
	    	}
	    }
	    Set<RecordHolder> holders = new HashSet<RecordHolder>();
	    for(ExternalRecordEntity entity: entities) {
	    	// Each entity becomes a record holder tied to the calling model instance.
	    	holders.add(this.recordFactory.getRecord(modelInstance, entity));
	    }
	    return ctx.getNamespace().createSet(holders);
	}

	private Session getSession(final String jndi) {
		return SharedRecordUtils.getSessionFactory(jndi).getCurrentSession();
	}

	@Override
	public void addIsDirtyListener(ExecutionContext ctx) {
		ctx.getModelInstance().addChangeListener(new ModelInstanceDirtyListener(this.modelProviderService));
	}
	
	@Override
	public boolean isDirty(ExecutionContext ctx) {
		return ctx.getModelInstance().isDirty();
	}

	@Override
	public void setDirty(ExecutionContext ctx, Boolean isDirty) {
		ctx.getModelInstance().setDirty(isDirty);
	}

	@Override
	public void setIsTrackingDirty(ExecutionContext ctx, Boolean isTracking) {
		ctx.getModelInstance().setTrackingDirty(isTracking);
	}

	@Override
	public String validationExceptionString(ExecutionContext ctx, Type type) {
		RuntimeToPersistentConverter converter = ctx.getModelInstance().getConverter(this.modelProviderService);
		try {
			converter.validate(new ArrayList<>(), type);
			return "No exception.";
		} catch (Exception e) {
			return e.getMessage();
		} 
	}
	
	@Override
	public Property getProperty(ExecutionContext ctx, ReferenceHolder ref) {
		return ref.getProperty();
	}

	@Override
	public RecordHolder getPropertyRecord(ExecutionContext ctx, ReferenceHolder ref) throws ErrorException {
		return ref.getPropertyRecord();
	}
	
	@Override
	public boolean isReferenceChanged(ReferenceHolder ref) {
		return ref.isChanged();
	}
	
	@Override
	public SetHolder getOptimisticLockConflicts(ExecutionContext ctx, ListHolder levels, Boolean resetVersionForUnchanged) {
		final ModelInstance modelInstance = ctx.getModelInstance();
		List<String> evalLevels = null;
		// A null levels list stays null and is passed on as null, which differs from an empty
		// list.
		if(levels != null) {
			evalLevels = new ArrayList<String>();
			for(Object objLevel : levels) {
				// Every element must be a String, or the cast throws ClassCastException.
				evalLevels.add((String)objLevel);
			}
		}
		Set<RecordValue> conflicts = this.modelInstanceUtilsService.getOptimisticLockConflicts(modelInstance, evalLevels, resetVersionForUnchanged);
		// The type string comes from a set of RECORD so the converter knows the item type of the
		// conflicts.
		SetValue conflictsPersistentVal = new SetValue(modelInstance, new SetType(SimpleType.RECORD).toString(), conflicts);
		return (SetHolder) modelInstance.getConverter(this.modelProviderService).convertToRuntime(conflictsPersistentVal);
	}
	
	@Override
	public Object getReferencedValue(ReferenceHolder ref, String evaluationLevel) throws ErrorException {
		return ref.getValue();
	}

	@Override
	public RecordHolder getReadOnlyRecord(ExecutionContext ctx, RecordHolder holder, String level) {
		EvaluationLevelConverter el = new EvaluationLevelConverter(ctx.getModelInstance(), this.modelProviderService);
		return el.readOnlyRecordInTheLevel(level, holder);
	}

	@Override
	public Object getClosureInLevelAndEvaluate(ExecutionContext ctx, Object holder, ListHolder arguments, String level) {
		ClosureHolder closure = (ClosureHolder) holder;
		EvaluationLevelConverter el = new EvaluationLevelConverter(ctx.getModelInstance(), this.modelProviderService);
		//get closure in evaluation level
		closure = el.closureInLevel(level, closure);
		//translate arguments
		Object[] arrayArguments = new Object[arguments.size()];
		int i;
		i = 0;
		el = new EvaluationLevelConverter(ctx.getModelInstance(), this.modelProviderService);
		for(Object arg : arguments) {
			// Each argument's type comes from its runtime value, so the converter can place it
			// correctly in the level.
			arrayArguments[i++] = el.runtimeObjectInLevel(level, arg, TypeHelper.typeForRuntimeObject(arg));
		}
		//evaluate
		try {
			return closure.execute(arrayArguments);
		} catch (ErrorException e) {
			throw new LspsRuntimeException("Exception executing closure.", e);
		}
	}

    /**
     * Builds a dynamic query over a shared record type. Ordering strings look like
     * "path:DIRECTION": "owner.name:ASC" gives path [owner, name] ascending, while "age" and
     * "age:asc" both sort descending, because only the exact text "ASC" means ascending.
     */
    @Override
    public ListHolder dynamicQuery(final ExecutionContext ctx, final Type recordType, final String iterator, 
    		final String where, final ListHolder ordering, final Decimal index, final Decimal count) throws ErrorException, ValidationException {
        final SharedRecordType srt = ((RecordType)recordType).getExtension(SharedRecordType.class);
        Expression whereExp = null;
        if (where != null) {
            // A child context named "test" is added under the caller's context and declares the
            // iterator with the record type, so the parser can resolve the iterator name inside
            // the where text.
            Context context = ctx.getModelInstance().getContext(ctx.getContextId());
            Context testContext = context.addNewChildContext("test");
            testContext.addNewVariable(iterator, recordType.toString());
            NamespaceModel namespaceModel = testContext.getNamespaceModel(this.modelProviderService);
            // The where text is parsed with Boolean as the expected type, against the namespace of
            // that child context.
            whereExp = new Parser(namespaceModel).parse(where, SimpleType.BOOLEAN);
        }
        List<QueryOrderingItem> orderings = new ArrayList<QueryOrderingItem>();
        if(ordering != null) {
        	for(Object objExpression : ordering) {
        		// Only the first two parts of the split count; with three or more parts the
        		// direction defaults to descending.
        		String[] split = ((String)objExpression).split(":");
        		String path = split[0];
        		boolean isDesc = split.length == 2 ? !split[1].equals("ASC") : true;
        		orderings.add(new QueryOrderingItem(this.toPath(path), isDesc, ""));
        	}
        }
		// Index and count are cut to int with intValue, so a fractional Decimal such as 2.7
		// becomes 2; null stays null.
		return this.recordFactory.queryList(ctx, srt, iterator, whereExp, orderings, 
				index != null ? Integer.valueOf(index.intValue()) : null, count != null ? Integer.valueOf(count.intValue()) : null);
    }
    
    /**
     * Same where and ordering handling as dynamicQuery, plus a revision turned into a Long (null
     * stays null) and an audit criteria list handed to queryAuditList.
     */
    @Override
    public ListHolder dynamicAuditQuery(final ExecutionContext ctx, final Type recordType, final String iterator, 
    		final String where, final ListHolder ordering, final Decimal index, final Decimal count, final Decimal revision, ListHolder auditCriteria) throws ErrorException, ValidationException {
        final SharedRecordType srt = ((RecordType)recordType).getExtension(SharedRecordType.class);
        Expression whereExp = null;
        if (where != null) {
            Context context = ctx.getModelInstance().getContext(ctx.getContextId());
            Context testContext = context.addNewChildContext("test");
            testContext.addNewVariable(iterator, recordType.toString());
            NamespaceModel namespaceModel = testContext.getNamespaceModel(this.modelProviderService);
            whereExp = new Parser(namespaceModel).parse(where, SimpleType.BOOLEAN);
        }
        List<QueryOrderingItem> orderings = new ArrayList<QueryOrderingItem>();
        if(ordering != null) {
        	for(Object objExpression : ordering) {
        		String[] split = ((String)objExpression).split(":");
        		String path = split[0];
        		boolean isDesc = split.length == 2 ? !split[1].equals("ASC") : true;
        		orderings.add(new QueryOrderingItem(this.toPath(path), isDesc, ""));
        	}
        }
        List<AuditCriteria> auditCriteciaList = new ArrayList<AuditCriteria>();
        if(auditCriteria != null) {
        	for(Object queryOrdering : auditCriteria) {
        		
        	}
        }
		return this.recordFactory.queryAuditList(ctx, srt, iterator, whereExp, orderings, 
				index != null ? Integer.valueOf(index.intValue()) : null, count != null ? Integer.valueOf(count.intValue()) : null, 
						revision != null ? Long.valueOf(revision.longValue()) : null, auditCriteciaList);
    }

    /**
     * Splits a dotted path on literal dots, so "a.b.c" gives [a, b, c]; Arrays.asList returns a
     * fixed-size list.
     */
    private List<String> toPath(final String pathExp) {
    	return Arrays.asList(pathExp.split("\\."));
	}

	/**
	 * Query variant whose source is a closure: the closure's return type must be a container, and
	 * its item type is cast to RecordType and used to declare the iterator. Any other return type
	 * gives LspsRuntimeException.
	 */
	@Override
    public ListHolder dynamicQuery(final ExecutionContext ctx, final ClosureHolder closureWithQuery, final String iterator, 
    		final String where, final ListHolder ordering, final Decimal index, final Decimal count) throws ErrorException, ValidationException {
        final ClosureType closureType = closureWithQuery.getType();
        Type closureReturnType = closureType.getReturnType();
        RecordType recordType = null;
        if(closureReturnType instanceof ContainerType) {
        	recordType = (RecordType) ((ContainerType) closureReturnType).getItemType();
	        Expression whereExp = null;
	        if (where != null) {
	            Context context = ctx.getModelInstance().getContext(ctx.getContextId());
	            Context testContext = context.addNewChildContext("test");
	            testContext.addNewVariable(iterator, recordType.toString());
	            NamespaceModel namespaceModel = testContext.getNamespaceModel(this.modelProviderService);
	            whereExp = new Parser(namespaceModel).parse(where, SimpleType.BOOLEAN);
	        }
	        List<QueryOrderingItem> orderings = new ArrayList<QueryOrderingItem>();
	        if(ordering != null) {
	        	for(Object objExpression : ordering) {
	        		String[] split = ((String)objExpression).split(":");
	        		String path = split[0];
	        		boolean isDesc = split.length == 2 ? !split[1].equals("ASC") : true;
	        		orderings.add(new QueryOrderingItem(this.toPath(path), isDesc, ""));
	        	}
	        }
			return this.recordFactory.queryList(ctx, closureWithQuery, iterator, whereExp, orderings, 
					index != null ? Integer.valueOf(index.intValue()) : null, count != null ? Integer.valueOf(count.intValue()) : null);
        } else {
        	throw new LspsRuntimeException("Wrong closure type.");
        }
    }
	
	@Override
	public Decimal dynamicCountQuery(final ExecutionContext ctx, final Type recordType, final String iterator, final String where) throws ErrorException, ValidationException {
		final SharedRecordType srt = ((RecordType)recordType).getExtension(SharedRecordType.class);
        Expression whereExp = null;
        if (where != null) {
            Context context = ctx.getModelInstance().getContext(ctx.getContextId());
            Context testContext = context.addNewChildContext("test");
            testContext.addNewVariable(iterator, recordType.toString());
            NamespaceModel namespaceModel = testContext.getNamespaceModel(this.modelProviderService);
            whereExp = new Parser(namespaceModel).parse(where, SimpleType.BOOLEAN);
        }
		return this.recordFactory.count(ctx, srt, iterator, whereExp);
	}

	@Override
    public Decimal dynamicCountQuery(final ExecutionContext ctx, final ClosureHolder closureWithQuery, final String iterator, 
    		final String where) throws ErrorException, ValidationException {
        final ClosureType closureType = closureWithQuery.getType();
        Type closureReturnType = closureType.getReturnType();
        RecordType recordType = null;
        if(closureReturnType instanceof ContainerType) {
        	recordType = (RecordType) ((ContainerType) closureReturnType).getItemType();
	        Expression whereExp = null;
	        if (where != null) {
	            Context context = ctx.getModelInstance().getContext(ctx.getContextId());
	            Context testContext = context.addNewChildContext("test");
	            testContext.addNewVariable(iterator, recordType.toString());
	            NamespaceModel namespaceModel = testContext.getNamespaceModel(this.modelProviderService);
	            whereExp = new Parser(namespaceModel).parse(where, SimpleType.BOOLEAN);
	        }
			return this.recordFactory.count(ctx, closureWithQuery, iterator, whereExp);
        } else {
        	throw new LspsRuntimeException("Wrong closure type.");
        }
    }

	@Override
	public void merge(ExecutionContext ctx, String evaluationLevel) throws LspsException {
		EvaluationLevelMerger merger = new EvaluationLevelMerger(ctx.getModelInstance(), this.modelProviderService);
		merger.mergeLevel(evaluationLevel);
	}

	@Override
	public void setStringVar(ExecutionContext ctx, String name, String val) {
		ctx.setVariableValue(name, val);
	}
	
	@Override
	public void setCompatibilityVersion(ExecutionContext ctx, String version, CollectionHolder moduleIds) {
		Collection<Long> ids = (Collection<Long>) RuntimeToJavaConverter.convertToJava(moduleIds);
		this.modelManagementDao.setCompatibilityVersion(ids, version);
	}
	
	@Override
	public Object getForeignKey(ExecutionContext ctx, RecordHolder record, Property property) {
		ctx.getModelInstance().getConverter(this.modelProviderService);
		ExternalRecordEntity ent = (ExternalRecordEntity) ((ExternalRecordHolder)record).getAdapter().getEntity();
		MapSharedRecordEntity entity;
		if(ent instanceof MapSharedRecordEntity) {
			entity = (MapSharedRecordEntity) ent;
		} else if (ent instanceof SharedRecordEntityProxy) {
			// getImplementation returns the proxied instance, loading it if it is not yet
			// initialized.
			entity = (MapSharedRecordEntity) ((SharedRecordEntityProxy) ent).getHibernateLazyInitializer().getImplementation(); 
		} else {
			throw new LspsRuntimeException("Unsupported entity type.");
		}
		SharedRecordType sharedRecordType = record.getType().getExtension(SharedRecordType.class);
		SharedRecordAssociation association = sharedRecordType.getAssociation(property.getPropertyName());
		Object object = entity.get(association.getEntityFieldName());
		if(object instanceof SharedRecordEntityProxy) {
			// The proxy's identifier is read from the lazy initializer without loading the target
			// entity.
			object = ((SharedRecordEntityProxy) object).getHibernateLazyInitializer().getIdentifier();
		} else if (object instanceof MapSharedRecordEntity) {
		} else {
			return null;
		}
		RecordType targetRecordType = association.getAssociation().getTargetRecordType();
		SharedRecordType targetSharedRecordType = targetRecordType.getExtension(SharedRecordType.class);
		RuntimeToJavaConverter runtimeToJavaConverter = new RuntimeToJavaConverter(this.modelProviderService, ctx.getModelInstance());
		// For a loaded target, each identification field becomes a Property of the target type
		// mapped to its runtime value, so composite keys keep every part.
		if(object instanceof MapSharedRecordEntity) {
			Map<Property, Object> result = new HashMap<Property, Object>();
			for(RecordField field :  targetSharedRecordType.getIdentificationFields()) {
				SharedRecordField sharedRecordField = field.getExtension(SharedRecordField.class);
				result.put(new Property(targetRecordType, field.getName()), runtimeToJavaConverter.convertToRuntime(field.getType(), ((MapSharedRecordEntity)object).get(sharedRecordField.getEntityFieldName())));
			}
			return ctx.getNamespace().createMap(result);
		} else {
			// An identifier read from a proxy is converted with the first identification field's
			// type, which fits a single-field key.
			Type type = targetSharedRecordType.getIdentificationFields().get(0).getType();
			return runtimeToJavaConverter.convertToRuntime(type, object);
		}

	}
	
	/**
	 * Turns a compared element into the label printed in the report.
	 */
	private interface StringProvider<T> {
		String getString(T element);
	}
	
	@Override
	public String compareModelInstances(Decimal modelInstanceId1, Decimal modelInstanceId2) {
		return compareModelInstances(modelInstanceId1.longValue(), modelInstanceId2.longValue());
	}
	
	/**
	 * Loads both model instances with a READ lock, matches their modules by name, lists them, then
	 * compares each matching pair of modules in turn.
	 */
	private String compareModelInstances(final long modelInstanceId1, final long modelInstanceId2) {
		final  StringBuffer sb = new StringBuffer();
		final String newLine = System.getProperty("line.separator");
		ModelInstance modelInstance1, modelInstance2;
		{ //get model instances
			ModelInstanceEntity modelInstanceEntity1, modelInstanceEntity2;
			modelInstanceEntity1 = modelInstanceDao.findById(modelInstanceId1, LockModeType.READ);
			modelInstance1 = modelInstanceEntity1.getModelInstance(this.modelProviderService);
			modelInstanceEntity2 = modelInstanceDao.findById(modelInstanceId2, LockModeType.READ);
			modelInstance2 = modelInstanceEntity2.getModelInstance(this.modelProviderService);
		}
		CompareResult<ModuleInstance> compareResult;
		compareResult = compareElements(sb, modelInstance1.getModuleInstances(), modelInstance2.getModuleInstances(), 
			new Comparator<ModuleInstance>() {
				@Override
				public int compare(ModuleInstance o1, ModuleInstance o2) {
					if(o1.getName().equals(o2.getName()))
						return 0;
					else
						return 1;
				}
		}, "modules", new StringProvider<ModuleInstance>() {

			@Override
			public String getString(ModuleInstance element) {
				return element.getName();
			}
		});
		// Only modules found in both instances get compared in depth; missing and additional ones
		// are just listed.
		for(Entry<ModuleInstance, ModuleInstance> entry : compareResult.same.entrySet()) {
			compareModuleInstances(sb, entry.getKey() ,entry.getValue());
		}
		return sb.toString();
	}
	
	/**
	 * Writes a separator and a module header, lists process instances matched by name, compares
	 * the module context variables, then the tokens of each process instance found in both
	 * modules.
	 */
	private void compareModuleInstances(final StringBuffer sb, final ModuleInstance module1, final ModuleInstance module2) {
		final String newLine = System.getProperty("line.separator");
		sb.append("-------------------------------------------------------------------");
		sb.append(newLine);
		sb.append("Module " + module1.getName() + ":").append(newLine);
		CompareResult<ProcessInstance> compareResult;
		compareResult = compareElements(sb, module1.getProcessInstances(), module2.getProcessInstances(), 
			new Comparator<ProcessInstance>() {
				@Override
				public int compare(ProcessInstance o1, ProcessInstance o2) {
					if(o1.getName().equals(o2.getName()))
						return 0;
					else
						return 1;
				}
			}, "process instances", new StringProvider<ProcessInstance>() {
				@Override
				public String getString(ProcessInstance element) {
					return element.getName();
				}
			});
		compareContexts(sb, module1.getContext(), module2.getContext());
		for(Entry<ProcessInstance, ProcessInstance> entry : compareResult.getSame().entrySet()) {
			compareProcessInstances(sb, entry.getKey() ,entry.getValue());
		}
	}

	/**
	 * Matches variables by name, then splits the matches by whether their values have the same
	 * toString text, so two values that print alike count as the same.
	 */
	private void compareContexts(final StringBuffer sb, final Context context1, final Context context2) {
		CompareResult<Variable> compareResult;
		compareResult = compareElements(sb, context1.getVariables(), context2.getVariables(), 
			new Comparator<Variable>() {
				@Override
				public int compare(Variable o1, Variable o2) {
					if(o1.getName().equals(o2.getName()))
						return 0;
					else
						return 1;
				}
			}, "variables", new StringProvider<Variable>() {
				@Override
				public String getString(Variable element) {
					return element.getName();
				}
			});
		Collection<Entry<Variable, Variable>> sameValues = new ArrayList<Map.Entry<Variable,Variable>>();
		Collection<Entry<Variable, Variable>> differentValues = new ArrayList<Map.Entry<Variable,Variable>>();
		for(Entry<Variable, Variable> entry : compareResult.getSame().entrySet()) {
			String val1 = entry.getKey().getValue().toString();
			String val2 = entry.getValue().getValue().toString();
			if(val1.equals(val2)) {
				sameValues.add(entry);
			} else {
				differentValues.add(entry);
			}
		}
		final String newLine = System.getProperty("line.separator");
		final String comma = ", ";
		boolean hasText = false;
		if(!sameValues.isEmpty()) {
			sb.append("Variables with same value:").append(newLine);
			for(Entry<Variable, Variable> entry : sameValues) {
				sb.append(entry.getKey().getName()).append(comma);
			}
			sb.append(newLine);
			hasText = true;
		}
		if(!differentValues.isEmpty()) {
			sb.append("Variables with different value:").append(newLine);
			for(Entry<Variable, Variable> entry : differentValues) {
				Variable variable1 = entry.getKey();
				// Different values print as "x=1    <->    x=2", first instance on the left.
				sb.append(variable1.getName()).append("=").append(variable1.getValue().toString());
				sb.append("    <->    ");
				Variable variable2 = entry.getValue();
				sb.append(variable2.getName()).append("=").append(variable2.getValue().toString());
				sb.append(newLine);
			}
			hasText = true;
		}
		if(hasText) {
			// The blank separator line is added only when something was written for this context.
			sb.append(newLine);
		}
	}

	/**
	 * Lists the tokens of two matching process instances as common, missing and additional.
	 */
	private void compareProcessInstances(final StringBuffer sb, final ProcessInstance pi1, final ProcessInstance pi2) {
		final String newLine = System.getProperty("line.separator");
		sb.append("Tokens in process instance " + pi1.getName() + ":").append(newLine);
		compareElements(sb, pi1.getTokens(), pi2.getTokens(), 
			new Comparator<Token>() {
				@Override
				public int compare(Token o1, Token o2) {
					FlowElement me1 = o1.getElement(TestFunctionsImpl.this.modelProviderService);
					FlowElement me2 = o2.getElement(TestFunctionsImpl.this.modelProviderService);
					String name1 = me1.getName();
					String name2 = me2.getName();
					// Tokens match when their flow elements share a non-empty name, or else when
					// their element ids are equal; two tokens on elements both named "Approve"
					// match even if the ids differ.
					if(name1 != null && !name1.isEmpty() && name1.equals(name2)) {
						return 0;
					} else if(o1.getElementId().equals(o2.getElementId())) {
						return 0;
					} else {
						return 1;
					}
				}
			}, "tokens", new StringProvider<Token>() {
				@Override
				public String getString(Token element) {
					// The token label is the element name, or the element id when the name is null
					// or empty.
					FlowElement el = element.getElement(TestFunctionsImpl.this.modelProviderService);
					String name = el.getName();
					if(name != null && !name.isEmpty()) {
						return name;
					} else {
						return element.getElementId();
					}
				}
			});
	}
	
	/**
	 * Holds the outcome of compareElements: same maps each matched element of the first collection
	 * to its partner in the second, missing holds elements only in the first and additional those
	 * only in the second.
	 */
	private static class CompareResult<T> {
		private Map<T, T> same;
		private Collection<T> missing;
		private Collection<T> additional;
		
		public CompareResult(final Map<T, T> same, final Collection<T> missing, final Collection<T> additional) {
			this.same = same;
			this.missing = missing;
			this.additional = additional;
		}
		
		public Map<T, T> getSame() {
			return same;
		}
		public Collection<T> getMissing() {
			return missing;
		}
		public Collection<T> getAdditional() {
			return additional;
		}
	}
	
	/**
	 * Copies both inputs so removals never touch the caller's collections, then pairs each first
	 * element with the earliest unmatched second element the comparator calls equal. Example: [a,
	 * b, c] against [b, d] gives same {b to b}, missing [a, c] and additional [d], printed under
	 * "Common", "Missing" and "Additional" headers, each list ending in ", ".
	 */
	private <T> CompareResult<T> compareElements(final StringBuffer sb,
			final Collection<T> col1, final Collection<T> col2, final Comparator<T> elementIdentityComparator, 
			final String entityName, final StringProvider<T> entityStringProvider) {
		final String newLine = System.getProperty("line.separator");
		final String comma = ", ";
		final Collection<T> collection1 = new ArrayList<T>(col1);
		final Collection<T> collection2 = new ArrayList<T>(col2);
		final Map<T, T> sameElements = new HashMap<T, T>();
		final Collection<T> missingElements = new ArrayList<T>();
		final Collection<T> additionalElements = new ArrayList<T>();
		T el1, el2;
		Iterator<T> iterator = collection1.iterator();
		Iterator<T> iterator2;
		while(iterator.hasNext()) {
			el1 = iterator.next();
			iterator2 = collection2.iterator();
			while(iterator2.hasNext()) {
				el2 = iterator2.next();
				if(elementIdentityComparator.compare(el1, el2) == 0) {
					sameElements.put(el1, el2);
					// Removing both partners keeps every element in at most one pair and leaves
					// only the unmatched ones for the missing and additional lists.
					iterator.remove();
					iterator2.remove();
					break;
				}
			}
		}
		missingElements.addAll(collection1);
		additionalElements.addAll(collection2);
		boolean hasText = false;
		if(!sameElements.isEmpty()) {
			sb.append("Common " + entityName + ":").append(newLine);
			// Common elements are printed from the HashMap's keys, so their order follows the map,
			// not the input order.
			for(T el : sameElements.keySet()) {
				sb.append(entityStringProvider.getString(el)).append(comma);
			}
			sb.append(newLine);
			hasText = true;
		}
		if(!missingElements.isEmpty()) {
			sb.append("Missing " + entityName + ":").append(newLine);
			for(T el : missingElements) {
				sb.append(entityStringProvider.getString(el)).append(comma);
			}
			sb.append(newLine);
			hasText = true;
		}
		if(!additionalElements.isEmpty()) {
			sb.append("Additional " + entityName + ":").append(newLine);
			for(T el : additionalElements) {
				sb.append(entityStringProvider.getString(el)).append(comma);
			}
			sb.append(newLine);
			hasText = true;
		}
		// One blank line ends the section only when at least one list was printed.
		if(hasText) {
			sb.append(newLine);
		}
		return new CompareResult<T>(sameElements, missingElements, additionalElements);
	}

}
