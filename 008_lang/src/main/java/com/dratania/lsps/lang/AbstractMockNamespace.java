/*
 * Keeps a namespace's variables in an insertion-ordered map and sends any name not held locally to
 * the parent namespace. Reads, writes, types and read-only flags resolve from the innermost
 * namespace outward, and only a namespace with no parent reports an unknown name. Child namespaces
 * are MockNamespacePart objects with this namespace as parent, their variables declared and
 * initialized from the given fields. The configuration comes from the parent, and a namespace with
 * no parent uses a fixed one. Holders are built by a MockHolderFactory bound to this namespace,
 * and Java operations run through an executor made on each call.
 */
package com.dratania.lsps.lang;

import com.dratania.lsps.common.CompatibilityVersion;
import com.dratania.lsps.common.ErrorException;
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
import com.dratania.lsps.lang.operation.JavaOperationExecutor;
import com.dratania.lsps.lang.type.ClosureType;
import com.dratania.lsps.lang.type.Field;
import com.dratania.lsps.lang.type.FreeType;
import com.dratania.lsps.lang.type.QID;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.ReferenceType;
import com.dratania.lsps.lang.type.Type;

import java.sql.Blob;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Namespace kept in Java memory, for tests and evaluation outside the engine. Variables are looked
 * up here and then in the parent namespace; holders come from a {@link MockHolderFactory} and Java
 * operations run through the executor factory given to the top namespace.
 */
public abstract class AbstractMockNamespace implements Namespace, JavaOperationExecutor {

    /** Configuration of mock namespaces: no evaluation level, no rollback checks */
    private static final InterpreterConfiguration CONFIGURATION =
            new InterpreterConfiguration(null, new EmptyRollbackChecker(), CompatibilityVersion.V_UNSPECIFIED);

    /**
     * A declared variable: its type, its read-only flag and its current value, which stays null
     * until set or initialized.
     */
    private static final class Variable {
        private final Type type;
        private final boolean readOnly;
        private Object value;

        /**
         * The read-only flag is checked only by setVariableValue. initializeVariable writes even
         * read-only variables.
         */
        Variable(Type type, boolean readOnly) {
            this.type = type;
            this.readOnly = readOnly;
        }

        /**
         * The value is converted to the type of the variable, e.g. rounded to the scale of a
         * decimal.
         */
        void set(Object newValue) {
            // Without a type, the value is stored as given.
            value = type != null ? type.performConversion(newValue) : newValue;
        }
    }

    private final String name;
    /**
     * Insertion order is declaration order, which getVariableNames returns first.
     */
    private final Map<String, Variable> variables = new LinkedHashMap<>();
    private final HolderFactory holderFactory = new MockHolderFactory(this);
    /**
     * A single compiled slot, shared by both getCompiled overloads.
     */
    private Object compiled;

    protected AbstractMockNamespace(String name) {
        this.name = name;
    }

    /**
     * @return factory of the executors of Java operations, {@code null} when Java operations
     *         cannot run
     */
    abstract JavaOperationExecutorFactory getJavaOperationExecutorFactory();

    @Override
    public Object executeJavaOperation(String className, String methodName, Class<?>[] argClasses, Object[] args,
            InterpreterStackTrace stackTrace) throws ErrorException {
        // The factory is asked on each call, and a new executor is created for this namespace each
        // time.
        JavaOperationExecutorFactory factory = getJavaOperationExecutorFactory();
        // A null factory means Java operations are refused with the namespace's name in the
        // message.
        if (factory == null) {
            throw new UnsupportedOperationException("Java operations are not supported in namespace " + name);
        }
        return factory.create(this).executeJavaOperation(className, methodName, argClasses, args, stackTrace);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public QID getPathQID() {
        // Walks up the parents and puts each name in front, so the topmost namespace comes first:
        // a child "b" under "a" gives the QID a.b.
        List<String> names = new ArrayList<>();
        for (Namespace n = this; n != null; n = n.getParentNamespace()) {
            names.add(0, n.getName());
        }
        return QID.create(names.toArray(new String[names.size()]));
    }

    private Variable findLocal(String variableName) {
        return variables.get(variableName);
    }

    @Override
    public boolean containsVariable(String variableName) {
        Namespace parent = getParentNamespace();
        // True if the name is held locally or anywhere up the parent chain.
        return variables.containsKey(variableName) || (parent != null && parent.containsVariable(variableName));
    }

    @Override
    public Set<String> getVariableNames() {
        // Local names come first, in declaration order, then the parent's names. A name held both
        // here and in a parent appears once, because the result is a set.
        Set<String> result = new LinkedHashSet<>(variables.keySet());
        Namespace parent = getParentNamespace();
        if (parent != null) {
            result.addAll(parent.getVariableNames());
        }
        return result;
    }

    @Override
    public Object getVariableValue(String variableName) {
        // A local variable shadows a parent variable of the same name.
        Variable variable = findLocal(variableName);
        if (variable != null) {
            return variable.value;
        }
        // With no parent, an unknown name ends in IllegalArgumentException.
        return getParentOrFail(variableName).getVariableValue(variableName);
    }

    @Override
    public void setVariableValue(String variableName, Object value) {
        // The read-only check here covers local variables only. A variable found in a parent is
        // checked by that parent's own setVariableValue.
        Variable variable = findLocal(variableName);
        if (variable == null) {
            getParentOrFail(variableName).setVariableValue(variableName, value);
        } else if (variable.readOnly) {
            throw new IllegalStateException("Variable " + variableName + " is read-only");
        } else {
            // The value is converted to the variable's type before it is stored.
            variable.set(value);
        }
    }

    @Override
    public void initializeVariable(String variableName, Object value) {
        Variable variable = findLocal(variableName);
        if (variable == null) {
            // Like the other lookups, initialization of a name that is not held locally is sent up
            // the parent chain.
            getParentOrFail(variableName).initializeVariable(variableName, value);
        } else {
            variable.set(value);
        }
    }

    @Override
    public Type getVariableType(String variableName) {
        Variable variable = findLocal(variableName);
        if (variable != null) {
            return variable.type;
        }
        return getParentOrFail(variableName).getVariableType(variableName);
    }

    @Override
    public boolean isVariableReadOnly(String variableName) {
        Variable variable = findLocal(variableName);
        if (variable != null) {
            return variable.readOnly;
        }
        return getParentOrFail(variableName).isVariableReadOnly(variableName);
    }

    private Namespace getParentOrFail(String variableName) {
        Namespace parent = getParentNamespace();
        if (parent == null) {
            throw new IllegalArgumentException("Unknown variable " + variableName);
        }
        return parent;
    }

    @Override
    public void addNewVariable(String variableName, Type type, boolean isDefinedInExpression, boolean readOnly) {
        // Duplicates are checked only among local names, so a child may declare a name its parent
        // already holds and shadow it.
        if (variables.containsKey(variableName)) {
            throw new IllegalArgumentException("Variable " + variableName + " already exists in namespace " + name);
        }
        // The isDefinedInExpression flag is not stored.
        variables.put(variableName, new Variable(type, readOnly));
    }

    @Override
    public Namespace createChildNamespace(String namespaceName, List<? extends Field> fields, List<?> initialValues,
            Map<FreeType, Type> freeTypeMappings, InterpreterConfiguration interpreterConfiguration) {
        // The child gets this namespace as parent and the free type mappings. The
        // interpreterConfiguration argument is not passed on.
        MockNamespacePart child = new MockNamespacePart(namespaceName, this, freeTypeMappings);
        // Fields and initial values are paired by index. With three fields and two values, the
        // third variable is initialized with null; extra values are ignored.
        for (int i = 0; i < fields.size(); i++) {
            Field field = fields.get(i);
            // Read-only fields still get their initial value, because initializeVariable skips the
            // read-only check.
            child.addNewVariable(field.getName(), field.getType(), false, field.isReadonly());
            child.initializeVariable(field.getName(), i < initialValues.size() ? initialValues.get(i) : null);
        }
        return child;
    }

    @Override
    public HolderFactory getHolderFactory() {
        return holderFactory;
    }

    @Override
    public InterpreterConfiguration getConfiguration() {
        Namespace parent = getParentNamespace();
        // Each namespace asks its parent, so the fixed configuration is reached only at a
        // namespace with no parent.
        return parent != null ? parent.getConfiguration() : CONFIGURATION;
    }

    @Override
    public boolean canBeInterpretedIn(InterpreterConfiguration configuration) {
        return true;
    }

    @Override
    public Namespace getNamespaceInLevel(String evaluationLevel) {
        // There are no separate evaluation levels: every level name resolves to this namespace,
        // and there is no lower level.
        return this;
    }

    @Override
    public Namespace getLowerLevelNamespace() {
        return null;
    }

    @Override
    public String getEvaluationLevel() {
        return getConfiguration().getEvaluationLevel();
    }

    @Override
    public long getModelId() {
        // The model, model instance and context ids are all 0, and the model element id, Java
        // object and execution context are null.
        return 0;
    }

    @Override
    public long getModelInstanceId() {
        return 0;
    }

    @Override
    public long getContextId() {
        return 0;
    }

    @Override
    public String getModelElementId() {
        return null;
    }

    @Override
    public Object getJavaObject() {
        return null;
    }

    @Override
    public Object getExecutionContext() {
        return null;
    }

    @Override
    public void remove() {
        // Clears only this namespace's variables. The parent and the compiled slot are left as
        // they are.
        variables.clear();
    }

    @Override
    public Object getCompiled() {
        return compiled;
    }

    @Override
    public Object getCompiled(String compiledContext) {
        // The compiledContext argument is ignored, and the single slot is returned.
        return compiled;
    }

    @Override
    public void setCompiled(Object compiledObject) {
        this.compiled = compiledObject;
    }

    // holders come from the mock holder factory

    @Override
    public RecordHolder createExternalRecordProxy(RecordType type, RecordHolder proxySet) {
        return holderFactory.createExternalRecordProxy(type, proxySet);
    }

    @Override
    public RecordHolder createRecord(RecordType recordType, Map<String, ?> data) {
        return holderFactory.createRecord(recordType, data);
    }

    @Override
    public RecordHolder createNonSharedRecord(RecordType recordType, Map<String, ?> data) {
        return holderFactory.createNonSharedRecord(recordType, data);
    }

    @Override
    public RecordHolder createRecord(String typeName, Map<String, ?> data) {
        return holderFactory.createRecord(typeName, data);
    }

    @Override
    public ListHolder createList(Collection<?> values) {
        return holderFactory.createList(values);
    }

    @Override
    public ListHolder createRange(long start, long end) {
        return holderFactory.createRange(start, end);
    }

    @Override
    public SetHolder createSet(Collection<?> values) {
        return holderFactory.createSet(values);
    }

    @Override
    public MapHolder createMap(List<?> keys, List<?> values) {
        return holderFactory.createMap(keys, values);
    }

    @Override
    public MapHolder createMap(Map<?, ?> map) {
        return holderFactory.createMap(map);
    }

    @Override
    public ClosureHolder createClosure(ClosureType closureType, ClosureExpression closureExpression, ClosureOrigin origin) {
        return holderFactory.createClosure(closureType, closureExpression, origin);
    }

    @Override
    public ClosureHolder createClosureFromExpression(ClosureType closureType, Expression expression, ClosureOrigin origin) {
        return holderFactory.createClosureFromExpression(closureType, expression, origin);
    }

    @Override
    public ClosureHolder createClosure(ClosureType closureType, FunctionExpression operationExpression, ClosureOrigin origin) {
        return holderFactory.createClosure(closureType, operationExpression, origin);
    }

    @Override
    public ClosureHolder createClosure(ClosureType closureType, MethodExpression operationExpression, ClosureOrigin origin) {
        return holderFactory.createClosure(closureType, operationExpression, origin);
    }

    @Override
    public ReferenceHolder createReference(ReferenceType referenceType, ReferenceExpression referenceExpression,
            List<Property> properties, ClosureOrigin origin) {
        return holderFactory.createReference(referenceType, referenceExpression, properties, origin);
    }

    @Override
    public BinaryHolder createBinaryHolder(byte[] data) {
        return holderFactory.createBinaryHolder(data);
    }

    @Override
    public BinaryHolder createBinaryHolder(String datasourceJndi, String unmappedTypeName, String primaryKeyString,
            String unmappedPropName, Blob data) {
        return holderFactory.createBinaryHolder(datasourceJndi, unmappedTypeName, primaryKeyString, unmappedPropName, data);
    }

    @Override
    public String toString() {
        // Prints the path QID, for example a.b for a child "b" under "a".
        return Objects.toString(getPathQID());
    }
}
