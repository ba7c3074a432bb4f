/*
 * Gives records backed by state values the behaviour of plain records that are their own base
 * level and never proxies. Each proxy or change-tracking query answers with the record itself,
 * level 0, null or false, and the two calls that would create proxies throw. The record's identity
 * in each form is the id of its state value. A method call is checked against the type's methods,
 * wrapped in a MethodExpression and interpreted in a RecordNamespace. That namespace maps variable
 * reads and writes to the record's getProperty and setProperty, which this class calls but leaves
 * to subclasses, and hands blocks and Java operations to the module's ExecutionContextImpl.
 */
package com.dratania.lsps.engine.lang;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.engine.state.xml.ComplexValue;
import com.dratania.lsps.lang.ExpressionOrigin;
import com.dratania.lsps.lang.HolderFactory;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterConfiguration;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.MockNamespacePart;
import com.dratania.lsps.lang.ast.ASTInfo;
import com.dratania.lsps.lang.ast.MethodExpression;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.lang.signature.FunctionSignature;
import com.dratania.lsps.lang.type.Field;
import com.dratania.lsps.lang.type.FreeType;
import com.dratania.lsps.lang.type.RecordProperty;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.Type;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The members common to the engine's records: a record of the state is its own base-level record and
 * is never a proxy; its methods run in a namespace that shows its properties as variables.
 */
public abstract class RecordHolderBase<V extends ComplexValue> extends HolderImpl<V> implements RecordHolder {

    private static final long serialVersionUID = 1L;

    protected RecordHolderBase(final V value, final ModelProviderClientService modelProviderService) {
        super(value, modelProviderService);
    }

    @Override
    public RecordType getType() {
        // The cast requires the compiled type of the state value to be a RecordType; any other
        // type fails here with a ClassCastException.
        return (RecordType) super.getType();
    }

    @Override
    public String getIdentificationString() {
        // The id is written in decimal, so a value with id 42 gives "42", the same number that
        // getJavaIdentification and getBaseLevelEntityId return.
        return Long.toString(getValue().getId());
    }

    @Override
    public Long getVersion() {
        // A state record carries no version here, so callers get null.
        return null;
    }

    @Override
    public Object getJavaIdentification() {
        return getValue().getId();
    }

    @Override
    public void setThisSideOfAssociation(final RecordProperty property, final Object object) {
        // Setting this record's side of an association is an ordinary assignment by property name,
        // so it goes through the subclass's setProperty and its conversion.
        setProperty(property.getName(), object);
    }

    @Override
    public boolean isUpdateNecessary(final String property) {
        // Constant true: every property is treated as needing an update, whatever its name.
        return true;
    }

    @Override
    public String getEvaluationLevel() {
        return getValue().getEvaluationLevel();
    }

    @Override
    public long getBaseLevelEntityId() {
        return getValue().getId();
    }

    @Override
    public RecordHolder getBaseLevelHolder() {
        return this;
    }

    @Override
    public boolean hasOptimisticLockRelevantChanges() {
        return false;
    }

    @Override
    public boolean isRemoved() {
        return false;
    }

    @Override
    public Namespace getNamespace(final Namespace stepRoot) {
        // Each call builds a new RecordNamespace; nothing is cached between calls.
        return new RecordNamespace(stepRoot, this);
    }

    @Override
    public Object getJavaObject() {
        // No Java object stands behind a state record.
        return null;
    }

    @Override
    public RecordHolder createChangeProxy(final RecordHolder convertedRecord, final boolean createForEachProperty) {
        throw new UnsupportedOperationException("Records of the model instance state have no proxies");
    }

    @Override
    public RecordHolder mergeChanges(final Namespace currentNamespace, final boolean closure) {
        // No proxy holds pending changes, so merging yields the record unchanged.
        return this;
    }

    @Override
    public int getProxyLevel() {
        // Level 0 is the only level; getRecordOnProxyLevel answers with this record for any level.
        return 0;
    }

    @Override
    public RecordHolder getOriginalRecord() {
        // A record with no proxy above it has no original record, so callers get null.
        return null;
    }

    @Override
    public RecordHolder getProxiedRecord() {
        return this;
    }

    @Override
    public RecordHolder getProxySet() {
        return null;
    }

    @Override
    public RecordHolder getRecordOnProxyLevel(final int proxyLevel) {
        return this;
    }

    @Override
    public void createPropertyProxy(final HolderFactory holderFactory, final String propertyName, final RecordHolder proxyValue) {
        throw new UnsupportedOperationException("Records of the model instance state have no proxies");
    }

    @Override
    public boolean isProxy() {
        return false;
    }

    @Override
    public Object executeMethod(final Namespace currentNamespace, final FunctionSignature functionSignature,
            final Object... arguments) throws ErrorException {
        // The signature must be one of the type's declared methods; otherwise an
        // LspsRuntimeException is thrown before any expression or interpreter is built.
        if (!getType().getMethods().contains(functionSignature)) {
            throw new LspsRuntimeException("Record " + getType() + " has no method with signature " + functionSignature + ".");
        }
        // The expression has empty AST info and null in place of a target, and takes its closure
        // type from the signature.
        final MethodExpression methodExpression = new MethodExpression(ASTInfo.EMPTY, null,
                functionSignature.getClosureType(), functionSignature, true, false);
        // Interpreting in the record's namespace lets the method body read and write the
        // properties as variables and see this record as this.
        final Interpreter interpreter = new Interpreter(getNamespace(currentNamespace), ExpressionOrigin.UNKNOWN);
        // The varargs array is passed as a list in its given order, with a fresh stack trace.
        return methodExpression.execute(interpreter, Arrays.asList(arguments), InterpreterStackTrace.create());
    }

    @Override
    public RecordHolder getCompiled(final Object key) {
        // The key is ignored; the record is its own compiled form.
        return this;
    }

    @Override
    public void setCompiled(final RecordHolder compiledRecord) {
        // a record of the state is compiled as it is
    }

    /**
     * The namespace of a record's method: the record's properties are its variables and the record
     * is {@code this}; its parent is the namespace of the record type's module.
     */
    private static final class RecordNamespace extends MockNamespacePart implements com.dratania.lsps.model.JavaOperationExecutor {

        /**
         * The record whose properties serve as this namespace's variables.
         */
        private final RecordHolder record;

        RecordNamespace(final Namespace namespace, final RecordHolder record) {
            // The namespace is named by the record's id, and its parent is the module namespace of
            // the record type's module, looked up from the given namespace, which is used for
            // nothing else.
            super(record.getId(), namespace.getModuleNamespace(record.getType().getModuleName()));
            this.record = record;
        }

        @Override
        public RecordHolder getThis() {
            return record;
        }

        @Override
        public boolean containsVariable(final String name) {
            // A name is a variable exactly when the record type has a property of that name.
            return record.getType().getProperty(name) != null;
        }

        @Override
        public Set<String> getVariableNames() {
            // Every call returns a new HashSet built from the type's property names.
            return new HashSet<>(record.getType().getPropertyNames());
        }

        @Override
        public Object getVariableValue(final String name) {
            // Reads go to the record, so for RecordHolderImpl the state value is converted to a
            // runtime value on each read.
            return record.getProperty(name);
        }

        @Override
        public void setVariableValue(final String name, final Object value) {
            // Writes go to the record, which for RecordHolderImpl converts the value by the
            // property's type.
            record.setProperty(name, value);
        }

        @Override
        public Type getVariableType(final String name) {
            final RecordProperty property = record.getType().getProperty(name);
            // An unknown name gives null, in line with containsVariable answering false for it.
            return property != null ? property.getType() : null;
        }

        @Override
        public NamespaceModel getNamespaceModel() {
            // The record type's namespace model is built on top of the parent's model, with both
            // flags false.
            return record.getType().getNamespaceModel(getParentNamespace().getNamespaceModel(), false, false);
        }

        @Override
        public Object getExecutionContext() {
            // The execution context is that of the parent module namespace, so Java operations and
            // blocks use the module's context.
            return getParentNamespace().getExecutionContext();
        }

        /**
         * The blocks of a method are blocks of the module's execution context, so that they run Java
         * functions as it does.
         */
        @Override
        public Namespace createChildNamespace(final String namespaceName, final List<? extends Field> fields,
                final List<?> initialValues, final Map<FreeType, Type> freeTypeMappings,
                final InterpreterConfiguration interpreterConfiguration) {
            // The interpreter configuration is not passed on; the block gets this namespace as its
            // parent so that property variables stay visible inside it.
            return ExecutionContextImpl.BlockNamespace.create(namespaceName, this, fields, initialValues, freeTypeMappings);
        }

        @Override
        public Object executeJavaOperation(final String className, final String methodName, final Class<?>[] argClasses,
                final Object[] args, final InterpreterStackTrace stackTrace) throws ErrorException {
            // Requires the parent's execution context to be an ExecutionContextImpl; any other
            // kind gives a ClassCastException.
            return ((ExecutionContextImpl) getExecutionContext()).executeJavaOperation(className, methodName, argClasses,
                    args, stackTrace);
        }

        @Override
        public Object executeJavaOperation(final String className, final String methodName, final List<Class<?>> argTypes,
                final List<Object> arguments, final InterpreterStackTrace stackTrace) throws ErrorException {
            // Same delegation as the array form, for argument types and values given as lists.
            return ((ExecutionContextImpl) getExecutionContext()).executeJavaOperation(className, methodName, argTypes,
                    arguments, stackTrace);
        }
    }
}
