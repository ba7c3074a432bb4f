/*
 * Gives the interpreter a view of one context of a model instance's state, acting as execution
 * context, namespace, holder factory and Java call executor at once. Variable reads and writes
 * walk from the context up through its parents to the first context that declares the name. They
 * convert between persistent values in the state and runtime objects through the model instance's
 * converter. Parent, module and other-level contexts are new instances over the same state object,
 * and moving to another level first records that level's start through EvaluationLevelConverter.
 * Blocks get BlockNamespace children kept in memory, whose records, binaries and Java calls still
 * go through the owning ExecutionContextImpl.
 */
package com.dratania.lsps.engine.lang;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.TransactionRollbackErrorException;
import com.dratania.lsps.engine.ExecutionTrace;
import com.dratania.lsps.engine.ExecutionTraceElement;
import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.engine.ModelProviderImpl;
import com.dratania.lsps.engine.dto.Handle;
import com.dratania.lsps.engine.dto.ModelInstanceType;
import com.dratania.lsps.engine.state.SimpleIdAllocator;
import com.dratania.lsps.engine.state.xml.Context;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.engine.state.xml.ModuleInstance;
import com.dratania.lsps.engine.state.xml.ProcessInstance;
import com.dratania.lsps.engine.state.xml.Variable;
import com.dratania.lsps.lang.ClosureOrigin;
import com.dratania.lsps.lang.HolderFactory;
import com.dratania.lsps.lang.InterpreterConfiguration;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.MockHolderFactory;
import com.dratania.lsps.lang.MockNamespacePart;
import com.dratania.lsps.lang.ast.ClosureExpression;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.ast.FunctionExpression;
import com.dratania.lsps.lang.ast.MethodExpression;
import com.dratania.lsps.lang.ast.ReferenceExpression;
import com.dratania.lsps.lang.exec.BinaryHolder;
import com.dratania.lsps.lang.exec.ClosureHolder;
import com.dratania.lsps.lang.exec.ListHolder;
import com.dratania.lsps.lang.exec.MapHolder;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.exec.Property;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.exec.ReferenceHolder;
import com.dratania.lsps.lang.exec.SetHolder;
import com.dratania.lsps.lang.exec.ValueHolder;
import com.dratania.lsps.lang.module.Module;
import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.lang.module.VariableInfo;
import com.dratania.lsps.lang.operation.JavaOperationExecutor;
import com.dratania.lsps.lang.type.ClosureType;
import com.dratania.lsps.lang.type.Field;
import com.dratania.lsps.lang.type.FreeType;
import com.dratania.lsps.lang.type.QID;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.ReferenceType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.model.ContextModelElement;
import com.dratania.lsps.model.ProcessModel;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Blob;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The execution context of a context of the model instance state. It is also the namespace of the
 * context: its variables are those of the context, kept in the state as persistent values and
 * converted on each read and write; its parent is the namespace of the parent context, and blocks
 * evaluated in it get child namespaces kept in memory. Records it creates belong to the model
 * instance, and the Java functions of the modules run with it as their context.
 */
public class ExecutionContextImpl extends AbstractExecutionContext implements Namespace, JavaOperationExecutor,
        com.dratania.lsps.model.JavaOperationExecutor {

    private static final long serialVersionUID = 1L;

    /**
     * The state context, the service, the holder factory and the compiled slot are transient, so
     * of these fields only the evaluation level is written when an instance is serialized.
     */
    private final transient Context context;

    private final transient ModelProviderClientService modelProviderService;

    private final transient HolderFactory holderFactory;

    /** the evaluation level the context is evaluated in */
    private final String evaluationLevel;

    /**
     * A single slot for whatever the interpreter caches through setCompiled. Both getCompiled
     * forms return it, whatever compiled context is asked for, and it is not serialized.
     */
    private transient Object compiled;

    public ExecutionContextImpl(final Context context, final ModelProviderClientService modelProviderService) {
        // Takes the level from the state context itself, so the instance is evaluated at the level
        // the context belongs to.
        this(context, modelProviderService, context.getEvaluationLevel());
    }

    /**
     * @param evaluationLevel
     *            the level the context is evaluated in, see {@link EvaluationLevelConverter}
     */
    public ExecutionContextImpl(final Context context, final ModelProviderClientService modelProviderService,
            final String evaluationLevel) {
        this.context = context;
        this.modelProviderService = modelProviderService;
        this.evaluationLevel = evaluationLevel;
        // Created after the other fields are set, because the factory keeps this instance as both
        // its namespace and its execution context. It later reads the converter, model instance
        // and level through it.
        this.holderFactory = new EngineHolderFactory(this);
    }

    /**
     * @return the context of the main module of a new model instance of the model that is not
     *         persisted; its variables are not initialized.
     */
    public static ExecutionContextImpl modelContext(final long modelId, final ModelInstanceType type,
            final ModelProviderClientService modelProviderService) {
        // Builds a model instance with id 0 and a new id allocator, filled from the registered
        // module's name, version, hash and settings; nothing here stores it.
        final com.dratania.lsps.modulemanager.entity.Module module = modelProviderService.getModule(modelId);
        final ModelInstance modelInstance = new ModelInstance(0L, modelId, module.getName(), module.getVersion(),
                module.getHash(), module.getCompatibilityVersionEnum(), type, module.isCreateProcessLog(), null,
                new HashMap<String, String>(), new SimpleIdAllocator());
        final ProcessModel processModel = ModelProviderImpl.getProcessModel(modelId, modelProviderService);
        // Adds a module instance for the model, then one for each import, only when none of that
        // name exists yet, so a name reached twice is added once.
        if (modelInstance.getModuleInstance(processModel.getName()) == null) {
            modelInstance.addNewModuleInstance(processModel);
        }
        for (final ProcessModel imported : processModel.getAllImports()) {
            if (modelInstance.getModuleInstance(imported.getName()) == null) {
                modelInstance.addNewModuleInstance(imported);
            }
        }
        // The two-argument constructor takes the level from the main module's own context.
        return new ExecutionContextImpl(modelInstance.getMainModuleInstance().getContext(), modelProviderService);
    }

    public Context getContext() {
        return context;
    }

    public ModelProviderClientService getModelProviderService() {
        return modelProviderService;
    }

    private RuntimeToPersistentConverter getConverter() {
        // Fetched from the model instance on each call, not cached in this object.
        return getModelInstance().getConverter(modelProviderService);
    }

    // ---- ExecutionContext

    @Override
    public Namespace getNamespace() {
        return this;
    }

    @Override
    public Object getVariableValue(final String name) {
        // Finds the nearest declaring context, so a parent's variable is read through a child. A
        // name declared nowhere up the chain gives null here, while setVariableValue throws for
        // it.
        final Variable variable = findVariable(name);
        return variable == null ? null : getConverter().convertToRuntime(variable.getValue());
    }

    @Override
    public void setVariableValue(final String name, final Object value) {
        final Variable variable = findVariable(name);
        if (variable == null) {
            throw new IllegalArgumentException("Variable " + name + " not found in context " + getPath());
        }
        // Writes through the context that owns the variable, which may be an ancestor of this one.
        // The value is converted with the variable's compiled type, so the runtime object is
        // stored in the persistent form that type needs.
        variable.getContext().setVariableValue(name,
                getConverter().convertToPersistent(value, variable.getCompiledType(modelProviderService)));
    }

    private Variable findVariable(final String name) {
        // Walks from this context to the root and returns the first match, so a child's variable
        // hides a parent's variable of the same name. Example: with x declared in both a process
        // context and its sub-context, a lookup from the sub-context returns the sub-context's x.
        for (Context current = context; current != null; current = current.getParentContext()) {
            final Variable variable = current.getVariableInstance(name);
            if (variable != null) {
                return variable;
            }
        }
        return null;
    }

    @Override
    public void addSignal(final Object signal) {
        // The signal is converted with the general object type, and is passed on together with
        // this context's path.
        getModelInstance().addSignal(getConverter().convertToPersistent(signal, SimpleType.OBJECT), getPath());
    }

    @Override
    public ContextModelElement getModelElement() {
        return context.getElement(modelProviderService);
    }

    @Override
    public long getContextId() {
        return context.getId();
    }

    @Override
    public ExecutionContextImpl getParentContext() {
        // Returns a new wrapper on each call, at this instance's level rather than the parent
        // context's own level; null at the root context.
        return context.getParentContext() == null ? null
                : new ExecutionContextImpl(context.getParentContext(), modelProviderService, evaluationLevel);
    }

    @Override
    public void persist(final ValueHolder object) {
        // The converted value is discarded; the call is made only for its effect on the state.
        getConverter().convertToPersistent(object, object.getType());
    }

    @Override
    public Handle getHandle(final ValueHolder object) {
        // A new resolver is built around the current converter on every call, for both directions
        // of the handle mapping.
        return new HandleResolverImpl(getConverter()).getHandle(object);
    }

    @Override
    public ValueHolder getValueHolder(final Handle handle) {
        return new HandleResolverImpl(getConverter()).getValueHolder(handle);
    }

    @Override
    public String getPath() {
        return getPathQID().toString();
    }

    @Override
    public QID getPathQID() {
        final List<String> names = new ArrayList<>();
        // Inserts each name at the front while walking up, so the path runs from the root down to
        // this context. Example: contexts main, then proc, then task give main, proc, task in that
        // order.
        for (Context current = context; current != null; current = current.getParentContext()) {
            names.add(0, current.getName());
        }
        return QID.create(names.toArray(new String[names.size()]));
    }

    @Override
    public ModelInstance getModelInstance() {
        return context.getModelInstance();
    }

    @Override
    public ProcessInstance getProcessInstance() {
        return context.getProcessInstance();
    }

    /**
     * @return the model of the module whose context holds this one.
     */
    @Override
    public ProcessModel getProcessModel() {
        // Climbs to the root context first, because module instances are matched by the identity
        // of their top context.
        Context top = context;
        while (top.getParentContext() != null) {
            top = top.getParentContext();
        }
        for (final ModuleInstance moduleInstance : getModelInstance().getModuleInstances()) {
            if (moduleInstance.getContext() == top) {
                return moduleInstance.getElement(modelProviderService);
            }
        }
        // Falls back to the model instance's process model when no module instance owns the root
        // context.
        return getModelInstance().getProcessModel(modelProviderService);
    }

    @Override
    public String getEvaluationLevel() {
        return evaluationLevel;
    }

    @Override
    public void addExecutionTrace(final ExecutionTrace executionTrace) {
        // A null trace is ignored. Otherwise every element of the given trace is added to the
        // state context's trace one by one.
        if (executionTrace != null) {
            for (final ExecutionTraceElement element
                    : executionTrace.getAllExecutionTraceElement(ExecutionTraceElement.class)) {
                context.addExecutionTraceElement(element);
            }
        }
    }

    @Override
    public ExecutionTrace getExecutionTrace() {
        return context.getExecutionTrace();
    }

    // ---- Namespace

    @Override
    public String getName() {
        return context.getName();
    }

    @Override
    public Namespace getParentNamespace() {
        return getParentContext();
    }

    @Override
    public Namespace getModuleNamespace(final String moduleName) {
        final ModuleInstance moduleInstance = getModelInstance().getModuleInstance(moduleName);
        // Null when the model instance has no module of that name. Otherwise it is a wrapper on
        // that module's top context at this instance's level.
        return moduleInstance == null ? null
                : new ExecutionContextImpl(moduleInstance.getContext(), modelProviderService, evaluationLevel);
    }

    @Override
    public Collection<String> getModuleNames() {
        // Keeps the model instance's order of module instances; the list is not filtered for
        // repeated names.
        final List<String> result = new ArrayList<>();
        for (final ModuleInstance moduleInstance : getModelInstance().getModuleInstances()) {
            result.add(moduleInstance.getName());
        }
        return result;
    }

    @Override
    public boolean containsVariable(final String name) {
        // Uses the same upward search as reads, so it is true for a variable of any ancestor, even
        // though getVariableNames lists only this context's variables.
        return findVariable(name) != null;
    }

    /**
     * @return the names of the variables of this context; those of its parents are theirs.
     */
    @Override
    public Set<String> getVariableNames() {
        // A LinkedHashSet keeps the state's order of variables and drops repeated names.
        final Set<String> result = new LinkedHashSet<>();
        for (final Variable variable : context.getVariables()) {
            result.add(variable.getName());
        }
        return result;
    }

    @Override
    public void initializeVariable(final String name, final Object value) {
        // There is no separate initialization step. The variable must already exist in this
        // context or an ancestor, or setVariableValue throws IllegalArgumentException.
        setVariableValue(name, value);
    }

    @Override
    public Type getVariableType(final String name) {
        final Variable variable = findVariable(name);
        return variable == null ? null : variable.getCompiledType(modelProviderService);
    }

    @Override
    public boolean isVariableReadOnly(final String name) {
        // The read-only flag comes from the compiled namespace model, not from the state; an
        // unknown name counts as writable.
        final VariableInfo variable = getNamespaceModel().getVariable(name, true);
        return variable != null && variable.isReadOnly();
    }

    /**
     * @return the value of the constant of the module or of a module it imports; null if none of
     *         them declares it.
     */
    @Override
    public Object getConstantValue(final String moduleName, final String fieldName) {
        final NamespaceModel namespaceModel = getNamespaceModel();
        final List<Module> modules = new ArrayList<>();
        // The context's own module is searched before its imports. The first module whose name
        // matches ends the search, and its answer is returned as it is, even null, without trying
        // later modules.
        if (namespaceModel.getModule() != null) {
            modules.add(namespaceModel.getModule());
        }
        modules.addAll(namespaceModel.getImportedModules());
        for (final Module module : modules) {
            if (module.getName().equals(moduleName)) {
                return module.getConstantValue(fieldName);
            }
        }
        return null;
    }

    @Override
    public HolderFactory getHolderFactory() {
        return holderFactory;
    }

    @Override
    public Namespace createChildNamespace(final String namespaceName, final List<? extends Field> fields,
            final List<?> initialValues, final Map<FreeType, Type> freeTypeMappings,
            final InterpreterConfiguration interpreterConfiguration) {
        // The interpreter configuration is not passed on. Block variables live in memory in the
        // new namespace, whose parent is this context.
        return BlockNamespace.create(namespaceName, this, fields, initialValues, freeTypeMappings);
    }

    @Override
    public Type getFreeType(final FreeType freeType) {
        // A context binds no free types: lookups give null, binding throws, and the set of names
        // is empty. Free types are bound only in BlockNamespace children.
        return null;
    }

    @Override
    public void setFreeType(final FreeType freeType, final Type type) {
        throw new UnsupportedOperationException("Free types cannot be bound in the context " + getPath());
    }

    @Override
    public Set<String> getAllFreeTypeNames() {
        return Collections.emptySet();
    }

    @Override
    public void addNewVariable(final String name, final Type type, final boolean isDefinedInExpression,
            final boolean readOnly) {
        // Only the name and the string form of the type reach the state context. The expression
        // and read-only flags are not stored, and no value is set.
        context.addNewVariable(name, type.toString());
    }

    @Override
    public InterpreterConfiguration getConfiguration() {
        // A new configuration is built on each call from this instance's level, an
        // EJBRollbackChecker and the model instance's compatibility version.
        return new InterpreterConfiguration(evaluationLevel, new EJBRollbackChecker(),
                getModelInstance().getCompatibilityVersion(modelProviderService));
    }

    @Override
    public boolean canBeInterpretedIn(final InterpreterConfiguration configuration) {
        // Returns true for every configuration, whatever level it names.
        return true;
    }

    @Override
    public Type resolveType(final String typeName) {
        return getModelInstance().resolveType(typeName, modelProviderService);
    }

    /**
     * The state keeps one value for each variable: the context in another level begins that level,
     * so that the changes made in it are put back when its data is dropped unless it was merged
     * (see {@link EvaluationLevelConverter}).
     */
    @Override
    public Namespace getNamespaceInLevel(final String evaluationLevel) {
        // A null level counts as this one. For any other level, the start of that level is
        // recorded once in the model instance, and a new wrapper on the same state context is
        // returned.
        if (evaluationLevel == null || evaluationLevel.equals(this.evaluationLevel)) {
            return this;
        }
        EvaluationLevelConverter.beginLevel(getModelInstance(), evaluationLevel);
        return new ExecutionContextImpl(context, modelProviderService, evaluationLevel);
    }

    @Override
    public Namespace getLowerLevelNamespace() {
        // A context has no lower-level namespace of its own; other levels are reached through
        // getNamespaceInLevel over the same state.
        return null;
    }

    @Override
    public long getModelId() {
        return getModelInstance().getModelId();
    }

    @Override
    public long getModelInstanceId() {
        return getModelInstance().getId();
    }

    @Override
    public NamespaceModel getNamespaceModel() {
        return context.getNamespaceModel(modelProviderService);
    }

    @Override
    public String getModelElementId() {
        return context.getElementId();
    }

    @Override
    public RecordHolder getThis() {
        // A context stands for no record and no Java object, so this method and getJavaObject both
        // give null.
        return null;
    }

    @Override
    public Object getJavaObject() {
        return null;
    }

    @Override
    public Object getExecutionContext() {
        // Returns itself, so that BlockNamespace.create can recover the owning context by casting
        // what a parent namespace returns.
        return this;
    }

    @Override
    public void remove() {
        // the context stays in the state
    }

    @Override
    public Object getCompiled() {
        return compiled;
    }

    @Override
    public Object getCompiled(final String compiledContext) {
        return compiled;
    }

    @Override
    public void setCompiled(final Object compiledObject) {
        this.compiled = compiledObject;
    }

    // ---- Java functions

    /**
     * Runs the Java method of a function: on the component registered under the class name, or on a
     * new instance of the class. A method that takes the execution context first gets this one.
     */
    @Override
    public Object executeJavaOperation(final String className, final String methodName, final Class<?>[] argClasses,
            final Object[] args, final InterpreterStackTrace stackTrace) throws ErrorException {
        // Hands this instance to the method as its context. BlockNamespace calls the private form
        // with a BlockContext instead.
        return executeJavaOperation(this, className, methodName, argClasses, args, stackTrace);
    }

    /**
     * @param context the context the method gets, whose namespace is the one of the call
     */
    private Object executeJavaOperation(final ExecutionContext context, final String className, final String methodName,
            final Class<?>[] argClasses, final Object[] args, final InterpreterStackTrace stackTrace) throws ErrorException {
        try {
            // A registered component takes priority, and its runtime class is searched. Without
            // one, the class is loaded and initialized by name through the thread's context class
            // loader.
            Object target = modelProviderService.getComponent(className);
            final Class<?> clazz = target != null ? target.getClass() : Class.forName(className,
                    true, Thread.currentThread().getContextClassLoader());
            // Builds the parameter list with ExecutionContext prepended. Example: argument classes
            // String and Long make the first lookup for name(ExecutionContext, String, Long).
            final Class<?>[] withContext = new Class<?>[argClasses.length + 1];
            withContext[0] = ExecutionContext.class;
            System.arraycopy(argClasses, 0, withContext, 1, argClasses.length);
            // getMethod matches only public methods, inherited ones included, with exactly these
            // parameter types. A method declaring ExecutionContextImpl as its first parameter is
            // therefore not found by this lookup.
            Method method = findMethod(clazz, methodName, withContext);
            final Object[] arguments;
            if (method != null) {
                arguments = new Object[args.length + 1];
                arguments[0] = context;
                System.arraycopy(args, 0, arguments, 1, args.length);
            } else {
                // Without a form that takes a context, the plain signature is tried. If that is
                // missing too, the NoSuchMethodException is caught below and wrapped like any
                // other reflection failure.
                method = findMethod(clazz, methodName, argClasses);
                if (method == null) {
                    throw new NoSuchMethodException(className + "." + methodName);
                }
                arguments = args;
            }
            // Static methods are invoked with a null target. For an instance method with no
            // registered component, a new object is made through the no-argument constructor for
            // this one call.
            if (target == null && !java.lang.reflect.Modifier.isStatic(method.getModifiers())) {
                target = clazz.newInstance();
            }
            return method.invoke(target, arguments);
        } catch (final InvocationTargetException e) {
            // Unwraps what the Java method threw. ErrorException, Error and
            // TransactionRollbackErrorException pass through unchanged; any other cause is wrapped
            // in an ErrorException carrying the interpreter's stack trace info.
            final Throwable cause = e.getCause();
            if (cause instanceof ErrorException) {
                throw (ErrorException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            if (cause instanceof TransactionRollbackErrorException) {
                throw (TransactionRollbackErrorException) cause;
            }
            throw ErrorException.wrap((Exception) cause, stackTrace.getStackTraceInfo());
        } catch (final ReflectiveOperationException e) {
            // Failures to find, load, instantiate or access are wrapped with the same stack trace
            // info.
            throw ErrorException.wrap(e, stackTrace.getStackTraceInfo());
        }
    }

    /**
     * Runs the Java method of a function of a generated model, as the other form does.
     */
    @Override
    public Object executeJavaOperation(final String className, final String methodName, final List<Class<?>> argTypes,
            final List<Object> arguments, final InterpreterStackTrace stackTrace) throws ErrorException {
        // Turns the lists into arrays in their order and uses the array form, so both interfaces
        // share one lookup and call path.
        return executeJavaOperation(className, methodName, argTypes.toArray(new Class<?>[argTypes.size()]),
                arguments.toArray(), stackTrace);
    }

    /**
     * Returns null instead of throwing, so the caller can go on to the second signature.
     */
    private static Method findMethod(final Class<?> clazz, final String name, final Class<?>[] parameterTypes) {
        try {
            return clazz.getMethod(name, parameterTypes);
        } catch (final NoSuchMethodException e) {
            return null;
        }
    }

    // ---- HolderFactory

    @Override
    public RecordHolder createExternalRecordProxy(final RecordType type, final RecordHolder proxySet) {
        // Each of these delegates to the factory built in the constructor. That factory keeps
        // records and binaries in the model instance and leaves the other holders to
        // MockHolderFactory.
        return holderFactory.createExternalRecordProxy(type, proxySet);
    }

    @Override
    public RecordHolder createRecord(final RecordType recordType, final Map<String, ?> data) {
        return holderFactory.createRecord(recordType, data);
    }

    @Override
    public RecordHolder createNonSharedRecord(final RecordType recordType, final Map<String, ?> data) {
        return holderFactory.createNonSharedRecord(recordType, data);
    }

    @Override
    public RecordHolder createRecord(final String typeName, final Map<String, ?> data) {
        return holderFactory.createRecord(typeName, data);
    }

    @Override
    public ListHolder createList(final Collection<?> values) {
        return holderFactory.createList(values);
    }

    @Override
    public ListHolder createRange(final long start, final long end) {
        return holderFactory.createRange(start, end);
    }

    @Override
    public SetHolder createSet(final Collection<?> values) {
        return holderFactory.createSet(values);
    }

    @Override
    public MapHolder createMap(final List<?> keys, final List<?> values) {
        return holderFactory.createMap(keys, values);
    }

    @Override
    public ClosureHolder createClosure(final ClosureType closureType, final ClosureExpression closureExpression,
            final ClosureOrigin origin) {
        return holderFactory.createClosure(closureType, closureExpression, origin);
    }

    @Override
    public ClosureHolder createClosureFromExpression(final ClosureType closureType, final Expression expression,
            final ClosureOrigin origin) {
        return holderFactory.createClosureFromExpression(closureType, expression, origin);
    }

    @Override
    public ClosureHolder createClosure(final ClosureType closureType, final FunctionExpression operationExpression,
            final ClosureOrigin origin) {
        return holderFactory.createClosure(closureType, operationExpression, origin);
    }

    @Override
    public ClosureHolder createClosure(final ClosureType closureType, final MethodExpression operationExpression,
            final ClosureOrigin origin) {
        return holderFactory.createClosure(closureType, operationExpression, origin);
    }

    @Override
    public ReferenceHolder createReference(final ReferenceType referenceType,
            final ReferenceExpression referenceExpression, final List<Property> properties, final ClosureOrigin origin) {
        return holderFactory.createReference(referenceType, referenceExpression, properties, origin);
    }

    @Override
    public BinaryHolder createBinaryHolder(final byte[] data) {
        return holderFactory.createBinaryHolder(data);
    }

    @Override
    public BinaryHolder createBinaryHolder(final String datasourceJndi, final String unmappedTypeName,
            final String primaryKeyString, final String unmappedPropName, final Blob data) {
        return holderFactory.createBinaryHolder(datasourceJndi, unmappedTypeName, primaryKeyString, unmappedPropName, data);
    }

    @Override
    public boolean equals(final Object obj) {
        // Wrappers are equal when they wrap the same state context object and have equal levels.
        // Parent and module lookups create new wrappers, so == would not match them.
        return obj instanceof ExecutionContextImpl && ((ExecutionContextImpl) obj).context == context
                && ((ExecutionContextImpl) obj).evaluationLevel.equals(evaluationLevel);
    }

    @Override
    public int hashCode() {
        // Hashes only the context's identity, which agrees with equals because equal wrappers
        // share that context; wrappers of one context at different levels simply share a hash.
        return System.identityHashCode(context);
    }

    @Override
    public String toString() {
        return getPath();
    }

    /**
     * Creates the values of a namespace: records and binaries belong to the model instance, the
     * other values are kept in memory and bound to the namespace.
     */
    static final class EngineHolderFactory extends MockHolderFactory {

        private final Namespace namespace;

        private final ExecutionContextImpl executionContext;

        /**
         * The namespace resolves record type names and is the one MockHolderFactory is built with.
         * The execution context supplies the converter, the model instance and the level.
         */
        EngineHolderFactory(final Namespace namespace, final ExecutionContextImpl executionContext) {
            super(namespace);
            this.namespace = namespace;
            this.executionContext = executionContext;
        }

        EngineHolderFactory(final ExecutionContextImpl executionContext) {
            // In a context's own factory, the context fills both roles.
            this(executionContext, executionContext);
        }

        @Override
        public RecordHolder createRecord(final RecordType recordType, final Map<String, ?> data) {
            // Records are made by the model instance's converter, so they belong to the state and
            // not to the namespace.
            return executionContext.getConverter().createRecord(recordType, data);
        }

        @Override
        public RecordHolder createNonSharedRecord(final RecordType recordType, final Map<String, ?> data) {
            // There is no distinct non-shared form here; such a record is created like any other.
            return createRecord(recordType, data);
        }

        @Override
        public RecordHolder createRecord(final String typeName, final Map<String, ?> data) {
            // The type name is resolved through the namespace given at construction, so a block's
            // factory resolves it through that block.
            return createRecord(namespace.resolveRecordType(typeName), data);
        }

        @Override
        public BinaryHolder createBinaryHolder(final byte[] data) {
            // Binary values are created with the model instance and the execution context's
            // evaluation level.
            return new BinaryHolderImpl(new com.dratania.lsps.engine.state.xml.BinaryValue(
                    executionContext.getModelInstance(), executionContext.getEvaluationLevel(), data));
        }

        @Override
        public BinaryHolder createBinaryHolder(final String datasourceJndi, final String recordType,
                final String primaryKeyString, final String propertyName, final Blob data) {
            return new BinaryHolderImpl(new com.dratania.lsps.engine.state.xml.BinaryValue(
                    executionContext.getModelInstance(), executionContext.getEvaluationLevel(), null, datasourceJndi,
                    recordType, primaryKeyString, propertyName, data, null));
        }
    }

    /**
     * The context a Java method called in a block gets: the context of the block's execution context,
     * with the block's namespace, so that the method sees the variables of the block.
     */
    private static final class BlockContext extends AbstractExecutionContext {

        private static final long serialVersionUID = 1L;

        private final transient Namespace namespace;

        private final ExecutionContextImpl context;

        BlockContext(final Namespace namespace, final ExecutionContextImpl context) {
            this.namespace = namespace;
            this.context = context;
        }

        @Override
        public Namespace getNamespace() {
            return namespace;
        }

        @Override
        public void addSignal(final Object signal) {
            context.addSignal(signal);
        }

        @Override
        public ContextModelElement getModelElement() {
            return context.getModelElement();
        }

        @Override
        public long getContextId() {
            return context.getContextId();
        }

        @Override
        public ExecutionContext getParentContext() {
            // The owning context counts as the parent, so walking up from the block reaches the
            // state context next.
            return context;
        }

        @Override
        public void persist(final ValueHolder object) {
            context.persist(object);
        }

        @Override
        public Handle getHandle(final ValueHolder object) {
            return context.getHandle(object);
        }

        @Override
        public ValueHolder getValueHolder(final Handle handle) {
            return context.getValueHolder(handle);
        }

        @Override
        public String getPath() {
            return context.getPath();
        }

        @Override
        public QID getPathQID() {
            return context.getPathQID();
        }

        @Override
        public ModelInstance getModelInstance() {
            return context.getModelInstance();
        }

        @Override
        public ProcessInstance getProcessInstance() {
            return context.getProcessInstance();
        }

        @Override
        public ProcessModel getProcessModel() {
            return context.getProcessModel();
        }

        @Override
        public String getEvaluationLevel() {
            // Reports the owning context's level, since a block has no level of its own.
            return context.getEvaluationLevel();
        }

        @Override
        public void addExecutionTrace(final ExecutionTrace executionTrace) {
            context.addExecutionTrace(executionTrace);
        }

        @Override
        public ExecutionTrace getExecutionTrace() {
            return context.getExecutionTrace();
        }

        @Override
        public InterpreterStackTrace getStackTrace() {
            // Uses the owning context's stack trace, so Java code called from a block sees the
            // same trace.
            return context.getStackTrace();
        }
    }

    /**
     * The namespace of a block evaluated in a context: its variables are kept in memory, its values
     * are created as those of the context, and its Java functions run in the context.
     */
    static final class BlockNamespace extends MockNamespacePart implements com.dratania.lsps.model.JavaOperationExecutor {

        private final ExecutionContextImpl executionContext;

        private final HolderFactory factory;

        /**
         * The factory is bound to this block, so records named by type resolve through the block's
         * namespace.
         */
        private BlockNamespace(final String name, final Namespace parent, final ExecutionContextImpl executionContext) {
            super(name, parent);
            this.executionContext = executionContext;
            this.factory = new EngineHolderFactory(this, executionContext);
        }

        static BlockNamespace create(final String name, final Namespace parent, final List<? extends Field> fields,
                final List<?> initialValues, final Map<FreeType, Type> freeTypeMappings) {
            // The parent must answer getExecutionContext with an ExecutionContextImpl, as a
            // context and a BlockNamespace both do, so nested blocks all share the root's context.
            final ExecutionContextImpl executionContext = (ExecutionContextImpl) parent.getExecutionContext();
            final BlockNamespace result = new BlockNamespace(name, parent, executionContext);
            // Free types are bound before any field is added or initialized.
            for (final Map.Entry<FreeType, Type> entry : freeTypeMappings.entrySet()) {
                result.setFreeType(entry.getKey(), entry.getValue());
            }
            // Each field is added, then set. A missing initial value becomes null, and extra
            // initial values are ignored. Example: fields a, b, c with initial values [1] give a =
            // 1, b = null, c = null.
            for (int i = 0; i < fields.size(); i++) {
                final Field field = fields.get(i);
                result.addNewVariable(field.getName(), field.getType(), false, field.isReadonly());
                result.initializeVariable(field.getName(), i < initialValues.size() ? initialValues.get(i) : null);
            }
            return result;
        }

        @Override
        public Namespace createChildNamespace(final String namespaceName, final List<? extends Field> fields,
                final List<?> initialValues, final Map<FreeType, Type> freeTypeMappings,
                final InterpreterConfiguration interpreterConfiguration) {
            // Blocks nest: the new namespace's parent is this block, and it shares this block's
            // execution context.
            return create(namespaceName, this, fields, initialValues, freeTypeMappings);
        }

        @Override
        public HolderFactory getHolderFactory() {
            return factory;
        }

        @Override
        public Object executeJavaOperation(final String className, final String methodName, final Class<?>[] argClasses,
                final Object[] args, final InterpreterStackTrace stackTrace) throws ErrorException {
            // Calls the context's private method with a new BlockContext. The Java method thus
            // receives the block's namespace, while the component and class lookup stay the
            // context's.
            return executionContext.executeJavaOperation(new BlockContext(this, executionContext), className, methodName,
                    argClasses, args, stackTrace);
        }

        @Override
        public Object executeJavaOperation(final String className, final String methodName, final List<Class<?>> argTypes,
                final List<Object> arguments, final InterpreterStackTrace stackTrace) throws ErrorException {
            // Turns the lists into arrays in their order, so both interfaces end in the same call.
            return executeJavaOperation(className, methodName, argTypes.toArray(new Class<?>[argTypes.size()]),
                    arguments.toArray(), stackTrace);
        }

        @Override
        public Object getExecutionContext() {
            return executionContext;
        }

        @Override
        public long getModelId() {
            // Ids come from the owning context, since the block has no state of its own.
            return executionContext.getModelId();
        }

        @Override
        public long getModelInstanceId() {
            return executionContext.getModelInstanceId();
        }

        @Override
        public long getContextId() {
            return executionContext.getContextId();
        }

        @Override
        public RecordHolder createRecord(final RecordType recordType, final Map<String, ?> data) {
            // These go to the block's own factory, not the context's, so type names resolve
            // through this block.
            return factory.createRecord(recordType, data);
        }

        @Override
        public RecordHolder createNonSharedRecord(final RecordType recordType, final Map<String, ?> data) {
            return factory.createNonSharedRecord(recordType, data);
        }

        @Override
        public RecordHolder createRecord(final String typeName, final Map<String, ?> data) {
            return factory.createRecord(typeName, data);
        }

        @Override
        public BinaryHolder createBinaryHolder(final byte[] data) {
            return factory.createBinaryHolder(data);
        }

        @Override
        public BinaryHolder createBinaryHolder(final String datasourceJndi, final String unmappedTypeName,
                final String primaryKeyString, final String unmappedPropName, final Blob data) {
            return factory.createBinaryHolder(datasourceJndi, unmappedTypeName, primaryKeyString, unmappedPropName, data);
        }
    }
}
