/*
 * Converts between interpreter values and the state values of one model instance. Writing
 * dispatches on the runtime class. Records of this instance give their own value. Records with an
 * ExternalTypeFactory become ExternalValues. Other records are copied into this instance once per
 * converter, through the identity map of copies. Closures and references become ExpressionValues
 * holding their text, context id and compiled form. Reading goes through a ValueVisitor that
 * caches record and external holders in the model instance through putRuntimeValue, so repeated
 * reads give one holder, while collections get new mock holders on each read. The static
 * convertToPersistent picks whose model instance's converter does the work, and createRecord and
 * validate serve callers that build or check values.
 */
package com.dratania.lsps.engine.lang;

import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.engine.dto.ModelInstanceType;
import com.dratania.lsps.engine.state.SimpleIdAllocator;
import com.dratania.lsps.engine.state.xml.BinaryValue;
import com.dratania.lsps.engine.state.xml.BooleanValue;
import com.dratania.lsps.engine.state.xml.ComplexValue;
import com.dratania.lsps.engine.state.xml.Context;
import com.dratania.lsps.engine.state.xml.DateValue;
import com.dratania.lsps.engine.state.xml.DecimalValue;
import com.dratania.lsps.engine.state.xml.EnumerationValue;
import com.dratania.lsps.engine.state.xml.EvaluationLevelUtils;
import com.dratania.lsps.engine.state.xml.ExpressionValue;
import com.dratania.lsps.engine.state.xml.ExternalValue;
import com.dratania.lsps.engine.state.xml.ListValue;
import com.dratania.lsps.engine.state.xml.MapValue;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.engine.state.xml.NullValue;
import com.dratania.lsps.engine.state.xml.ObjectValue;
import com.dratania.lsps.engine.state.xml.PropertyValue;
import com.dratania.lsps.engine.state.xml.ReadOnlyRecordValue;
import com.dratania.lsps.engine.state.xml.RecordValue;
import com.dratania.lsps.engine.state.xml.SetValue;
import com.dratania.lsps.engine.state.xml.StringValue;
import com.dratania.lsps.engine.state.xml.TypeValue;
import com.dratania.lsps.engine.state.xml.Value;
import com.dratania.lsps.engine.state.xml.ValueRef;
import com.dratania.lsps.engine.state.xml.ValueVisitor;
import com.dratania.lsps.lang.ClosureExpressionHolder;
import com.dratania.lsps.lang.ClosureOrigin;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.OperationExpressionHolder;
import com.dratania.lsps.lang.ast.ClosureExpression;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.ast.FunctionExpression;
import com.dratania.lsps.lang.ast.MethodExpression;
import com.dratania.lsps.lang.ast.ReferenceExpression;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.exec.BinaryHolder;
import com.dratania.lsps.lang.exec.ClosureHolder;
import com.dratania.lsps.lang.exec.EnumerationImpl;
import com.dratania.lsps.lang.exec.ListHolder;
import com.dratania.lsps.lang.exec.MapHolder;
import com.dratania.lsps.lang.exec.MockListHolder;
import com.dratania.lsps.lang.exec.MockMapHolder;
import com.dratania.lsps.lang.exec.MockSetHolder;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.exec.Property;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.exec.ReferenceHolder;
import com.dratania.lsps.lang.exec.SetHolder;
import com.dratania.lsps.lang.exec.ValueHolder;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.type.ClosureType;
import com.dratania.lsps.lang.type.CollectionType;
import com.dratania.lsps.lang.type.EnumerationType;
import com.dratania.lsps.lang.type.MapType;
import com.dratania.lsps.lang.type.RecordProperty;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.ReferenceType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.lang.type.TypeHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Converts the runtime values of the interpreter to the values of the model instance state and back.
 * Records, shared records and binaries stay the same object in both directions: their runtime holder
 * is backed by the state value and kept in the model instance. Collections are values, so each
 * conversion makes a new one; closures and references are kept as their expression in the context
 * they were created in.
 */
public class RuntimeToPersistentConverter {

    /**
     * Every value this converter creates belongs to this instance, and the identity checks against
     * it decide when a state value can be reused as it is.
     */
    private final ModelInstance modelInstance;

    /**
     * Handed to each holder this converter creates and used to compile types, resolve record types
     * and look up type factories.
     */
    private final ModelProviderClientService modelProviderService;

    /** the copies in this model instance of the records that are not its own */
    private final Map<RecordHolder, RecordValue> copies = new IdentityHashMap<>();

    public RuntimeToPersistentConverter(final ModelInstance modelInstance,
            final ModelProviderClientService modelProviderService) {
        this.modelInstance = modelInstance;
        this.modelProviderService = modelProviderService;
    }

    public ModelInstance getModelInstance() {
        return modelInstance;
    }

    public ModelProviderClientService getModelProviderService() {
        return modelProviderService;
    }

    /**
     * @return the state value a holder of the state stands for; a closure or reference of a context
     *         becomes a value of the context's model instance; a value kept in memory, such as a
     *         collection, becomes a value of the model instance of a record it holds, or else of a
     *         model instance of its own.
     */
    public static Value convertToPersistent(final ValueHolder holder) {
        // A holder of any model instance yields its own state value, with no conversion or
        // copying.
        if (holder instanceof HolderImpl) {
            return ((HolderImpl<?>) holder).getValue();
        }
        if (holder instanceof BinaryHolderImpl) {
            return ((BinaryHolderImpl) holder).getValue();
        }
        // Only closures and references carry a namespace; for any other holder it is null.
        final Namespace namespace = holder instanceof ClosureHolder ? ((ClosureHolder) holder).getNamespace()
                : holder instanceof ReferenceHolder ? ((ReferenceHolder) holder).getNamespace() : null;
        // The context instance is checked, so a closure made outside an ExecutionContextImpl falls
        // through to the search for a state holder below.
        if (namespace != null && namespace.getExecutionContext() instanceof ExecutionContextImpl) {
            // a closure or reference is kept in the model instance of the context it was created in
            final ExecutionContextImpl context = (ExecutionContextImpl) namespace.getExecutionContext();
            // The context's own converter does the work, with the holder's type standing as the
            // declared type.
            return context.getModelInstance().getConverter(context.getModelProviderService())
                    .convertToPersistent(holder, holder.getType());
        }
        // The first state holder found decides the instance: a list holding a plain string and
        // then a record of instance A is converted by A's converter.
        final HolderImpl<?> member = findStateHolder(holder);
        // When no state holder is found, a new ModelInstance is built for this call alone, so the
        // result shares no instance with other values, and its converter gets null for the model
        // provider service.
        final RuntimeToPersistentConverter converter = member != null
                ? member.getModelInstance().getConverter(member.getModelProviderClientService())
                : new ModelInstance(0, 0, null, null, null, null, ModelInstanceType.PROCESS, false, null, null,
                        new SimpleIdAllocator()).getConverter(null);
        return converter.convertToPersistent(holder, holder.getType());
    }

    /**
     * @return a holder of a state value in the collection or map, at any depth; null if it holds none.
     */
    private static HolderImpl<?> findStateHolder(final Object value) {
        if (value instanceof HolderImpl) {
            return (HolderImpl<?>) value;
        }
        // Maps are searched by entry, and each entry by key and then by value; collections are
        // searched by item, and any other object holds nothing. For a map from k to a list holding
        // a record, the record is reached through the entry's value and then the list's item.
        final Collection<?> items = value instanceof Map ? ((Map<?, ?>) value).entrySet()
                : value instanceof Map.Entry ? Arrays.asList(((Map.Entry<?, ?>) value).getKey(), ((Map.Entry<?, ?>) value).getValue())
                : value instanceof Collection ? (Collection<?>) value : Collections.emptyList();
        // The search stops at the first match, in iteration order.
        for (final Object item : items) {
            final HolderImpl<?> result = findStateHolder(item);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    /**
     * @param type
     *            the declared type of the value; the type of a collection value is taken from it when
     *            it is a collection type
     */
    public Value convertToPersistent(final Object object, final Type type) {
        if (object == null) {
            // Null becomes the shared NullValue constant, whatever the declared type.
            return NullValue.NULL;
        }
        // Only holders of this same instance are reused; a record holder of another instance falls
        // through to the RecordHolder branch and gets copied.
        if (object instanceof HolderImpl && ((HolderImpl<?>) object).getModelInstance() == modelInstance) {
            return ((HolderImpl<?>) object).getValue();
        }
        if (object instanceof String) {
            return new StringValue((String) object);
        }
        if (object instanceof Boolean) {
            // Booleans go through the factory method instead of a constructor.
            return BooleanValue.value((Boolean) object);
        }
        if (object instanceof Decimal) {
            return new DecimalValue((Decimal) object);
        }
        if (object instanceof Date) {
            return new DateValue((Date) object);
        }
        if (object instanceof EnumerationImpl) {
            final EnumerationImpl enumeration = (EnumerationImpl) object;
            final EnumerationType enumerationType = enumeration.getType();
            // An enumeration is kept by module name, type name and constant, and is compiled again
            // from these names on reading.
            return new EnumerationValue(modelInstance, enumerationType.getModuleName(), enumerationType.getName(),
                    enumeration.getConstant());
        }
        if (object instanceof Property) {
            final Property property = (Property) object;
            // A property is kept as the full name of its record type plus the property name;
            // reading resolves the type again through the model provider service.
            return new PropertyValue(property.getRecordType().getFullName(), property.getPropertyName());
        }
        if (object instanceof Type) {
            // A type is kept as its text and compiled again when read.
            return new TypeValue(modelInstance, object.toString());
        }
        if (object instanceof BinaryHolder) {
            final BinaryHolder binary = (BinaryHolder) object;
            // A binary of this instance is reused; any other binary has its data copied into a new
            // base-level BinaryValue.
            if (binary instanceof BinaryHolderImpl && ((BinaryHolderImpl) binary).getValue().getModelInstance() == modelInstance) {
                return ((BinaryHolderImpl) binary).getValue();
            }
            return new BinaryValue(modelInstance, EvaluationLevelUtils.baseLevel(), binary.getData());
        }
        if (object instanceof ListHolder) {
            // The item type comes from the declared collection type if there is one, else from the
            // holder itself.
            final Type itemType = itemType(type, (ListHolder) object);
            return new ListValue(modelInstance, typeName(type, (ValueHolder) object), convertItems((ListHolder) object, itemType));
        }
        if (object instanceof SetHolder) {
            final Type itemType = itemType(type, (SetHolder) object);
            return new SetValue(modelInstance, typeName(type, (ValueHolder) object), convertItems((SetHolder) object, itemType));
        }
        if (object instanceof MapHolder) {
            final MapHolder map = (MapHolder) object;
            // The declared map type wins when it is a MapType, else the holder's type is used.
            // Keys and items go into two lists in entry order, so the key at position i belongs to
            // the item at position i.
            final MapType mapType = (MapType) (type instanceof MapType ? type : map.getType());
            final List<Value> keys = new ArrayList<>();
            final List<Value> items = new ArrayList<>();
            for (final Map.Entry<Object, Object> entry : map.entrySet()) {
                keys.add(convertToPersistent(entry.getKey(), mapType.getIndexType()));
                items.add(convertToPersistent(entry.getValue(), mapType.getItemType()));
            }
            return new MapValue(modelInstance, mapType.toString(), keys, items);
        }
        if (object instanceof RecordHolder) {
            return convertRecord((RecordHolder) object);
        }
        if (object instanceof ClosureHolder || object instanceof ReferenceHolder) {
            return convertExpression((ValueHolder) object);
        }
        // Any other object is wrapped as an ObjectValue that holds the object itself.
        return new ObjectValue(modelInstance, object);
    }

    private Value convertRecord(final RecordHolder record) {
        final RecordType recordType = record.getType();
        // Records with a type factory are kept as external values, found or created by the type's
        // full name and the record's identification string.
        if (getTypeFactory(recordType) != null) {
            final ExternalValue externalValue = modelInstance.findCreateExternalValue(recordType.getFullName(),
                    record.getIdentificationString(), null);
            // Registering the given record means a later read of this ExternalValue returns the
            // same record, without calling the factory.
            modelInstance.putRuntimeValue(externalValue, record);
            return externalValue;
        }
        // a record of another model instance or of no model instance gets a copy in this one
        RecordValue recordValue = copies.get(record);
        if (recordValue == null) {
            recordValue = new RecordValue(modelInstance, recordType.toString(), Collections.<String, Value>emptyMap());
            // The copy is registered, both in copies and as a runtime value, before its properties
            // are converted, so a property that refers back to the same record finds the copy and
            // the recursion stops.
            copies.put(record, recordValue);
            // The runtime value of the copy is a new holder of this instance, not the foreign
            // record, so reading the copy back gives a RecordHolderImpl.
            modelInstance.putRuntimeValue(recordValue, new RecordHolderImpl(recordValue, modelProviderService));
            for (final Map.Entry<String, Object> entry : record.asMap().entrySet()) {
                // A property the type does not declare is converted with a null declared type.
                final RecordProperty property = recordType.getProperty(entry.getKey());
                recordValue.setProperty(entry.getKey(),
                        convertToPersistent(entry.getValue(), property != null ? property.getType() : null));
            }
        }
        return recordValue;
    }

    private Value convertExpression(final ValueHolder holder) {
        final Namespace namespace;
        final String expression;
        final ExpressionValue.Type expressionType;
        // A reference is stored as REFERENCE; for closures, the holder class decides among
        // CLOSURE, FUNCTION and EXPRESSION.
        if (holder instanceof ReferenceHolder) {
            namespace = ((ReferenceHolder) holder).getNamespace();
            expression = ((ReferenceHolder) holder).getExpressionString();
            expressionType = ExpressionValue.Type.REFERENCE;
        } else {
            namespace = ((ClosureHolder) holder).getNamespace();
            expression = ((ClosureHolder) holder).getExpressionString();
            if (holder instanceof ClosureExpressionHolder) {
                expressionType = ExpressionValue.Type.CLOSURE;
            } else if (holder instanceof OperationExpressionHolder) {
                expressionType = ExpressionValue.Type.FUNCTION;
            } else {
                expressionType = ExpressionValue.Type.EXPRESSION;
            }
        }
        // The expression is tied to the context nearest the closure's namespace that belongs to
        // this instance.
        final long contextId = contextIdOf(namespace);
        // Each conversion takes a new id from the model instance, so converting the same closure
        // twice gives two ExpressionValues; the compiled expression stored may be null.
        return new ExpressionValue(modelInstance.nextId(), modelInstance, holder.getType().toString(), contextId,
                expression, compile(modelInstance.getContext(contextId), expression, expressionType, holder.getType()),
                expressionType);
    }

    /**
     * @return the expression compiled in the context; null if it does not compile there, for
     *         example when it refers to variables of a block.
     */
    private Expression compile(final Context context, final String expression,
            final ExpressionValue.Type expressionType, final Type type) {
        try {
            // An EXPRESSION is parsed against the return type of its closure type, so a closure
            // from nothing to String is parsed as a String expression; the other kinds are parsed
            // against the whole type.
            return new Parser(context.getNamespaceModel(modelProviderService)).parse(expression,
                    expressionType == ExpressionValue.Type.EXPRESSION ? ((ClosureType) type).getReturnType() : type);
        } catch (final ValidationException | RuntimeException e) {
            return null;
        }
    }

    /**
     * @return the id of the context of the nearest namespace that belongs to a context of the model
     *         instance; the main module context if there is none.
     */
    private long contextIdOf(final Namespace namespace) {
        // The walk goes up through the parents, starting at the given namespace, and ends at the
        // root.
        for (Namespace current = namespace; current != null; current = current.getParentNamespace()) {
            // Contexts of other model instances are passed over; only an ExecutionContextImpl of
            // this instance counts.
            if (current instanceof ExecutionContextImpl
                    && ((ExecutionContextImpl) current).getModelInstance() == modelInstance) {
                return current.getContextId();
            }
        }
        // A null namespace, or one with no context of this instance, falls back to the main
        // module's context.
        return modelInstance.getMainModuleInstance().getContext().getId();
    }

    private static Type itemType(final Type declared, final Collection<?> collection) {
        if (declared instanceof CollectionType) {
            return ((CollectionType) declared).getItemType();
        }
        // With no declared collection type the collection must be a CollectionHolder; any other
        // kind gives a ClassCastException.
        return ((com.dratania.lsps.lang.exec.CollectionHolder) collection).getItemType();
    }

    private static String typeName(final Type declared, final ValueHolder holder) {
        // The type name follows the same choice as the item type, so the stored name and the item
        // conversion agree.
        return declared instanceof CollectionType ? declared.toString() : holder.getType().toString();
    }

    private List<Value> convertItems(final Collection<?> items, final Type itemType) {
        final List<Value> result = new ArrayList<>(items.size());
        // Items are converted in iteration order, each against the same item type.
        for (final Object item : items) {
            result.add(convertToPersistent(item, itemType));
        }
        return result;
    }

    /**
     * @return the runtime value of the state value; a record, shared record or binary is the same
     *         object for each call.
     */
    public Object convertToRuntime(final Value value) {
        // A new visitor is built for each call; nested values recurse through convertToRuntime.
        return value.accept(new ValueVisitor<Object, RuntimeException>() {

            @Override
            public Object visit(final NullValue nullValue) {
                return null;
            }

            @Override
            public Object visit(final ObjectValue objectValue) {
                final Object object = objectValue.getValue();
                // An ObjectValue that wraps another Value is unwrapped and converted in turn.
                return object instanceof Value ? convertToRuntime((Value) object) : object;
            }

            @Override
            public Object visit(final BooleanValue booleanValue) {
                return booleanValue.getValue();
            }

            @Override
            public Object visit(final DecimalValue decimalValue) {
                return decimalValue.getValue();
            }

            @Override
            public Object visit(final StringValue stringValue) {
                return stringValue.getValue();
            }

            @Override
            public Object visit(final DateValue dateValue) {
                return dateValue.getValue();
            }

            @Override
            public Object visit(final ListValue listValue) {
                // Each read builds a new list holder, so two reads of the same ListValue give
                // distinct objects.
                return new MockListHolder(convertItemsToRuntime(listValue.values()));
            }

            @Override
            public Object visit(final SetValue setValue) {
                return new MockSetHolder(convertItemsToRuntime(setValue.values()));
            }

            @Override
            public Object visit(final MapValue mapValue) {
                // Keys and items are converted as two lists and paired by position.
                return new MockMapHolder(convertItemsToRuntime(mapValue.getIndexList()),
                        convertItemsToRuntime(mapValue.getItemList()));
            }

            @Override
            public Object visit(final RecordValue recordValue) {
                // The cache keeps one holder for each record value, so identity comparisons
                // between reads hold.
                Object runtime = modelInstance.getRuntimeValue(recordValue);
                if (runtime == null) {
                    runtime = new RecordHolderImpl(recordValue, modelProviderService);
                    modelInstance.putRuntimeValue(recordValue, runtime);
                }
                return runtime;
            }

            @Override
            public Object visit(final ExpressionValue expressionValue) {
                return convertExpressionToRuntime(expressionValue);
            }

            @Override
            public Object visit(final ExternalValue externalValue) {
                // External values are cached the same way, so the factory is asked only on the
                // first read of each value.
                Object runtime = modelInstance.getRuntimeValue(externalValue);
                if (runtime == null) {
                    final RecordType type = (RecordType) externalValue.getCompiledType(modelProviderService);
                    final ExternalTypeFactory typeFactory = getTypeFactory(type);
                    if (typeFactory == null) {
                        // Reading an external value whose type has no factory fails, rather than
                        // returning null.
                        throw new LspsRuntimeException("No type factory for record type " + type);
                    }
                    runtime = typeFactory.convertValueToHolder(externalValue);
                    modelInstance.putRuntimeValue(externalValue, runtime);
                }
                return runtime;
            }

            @Override
            public Object visit(final TypeValue typeValue) {
                return typeValue.getCompiledType(modelProviderService);
            }

            @Override
            public Object visit(final ValueRef valueRef) {
                // A reference is resolved by its id at the base evaluation level, and the value
                // found is then converted.
                return convertToRuntime(modelInstance.getComplexValue(EvaluationLevelUtils.baseLevel(), valueRef.getId()));
            }

            @Override
            public Object visit(final EnumerationValue enumerationValue) {
                return new EnumerationImpl((EnumerationType) enumerationValue.getCompiledType(modelProviderService),
                        enumerationValue.getConstant());
            }

            @Override
            public Object visit(final BinaryValue binaryValue) {
                // Each read of a binary builds a new holder over the same BinaryValue.
                return new BinaryHolderImpl(binaryValue);
            }

            @Override
            public Object visit(final PropertyValue propertyValue) {
                // The record type is resolved by name within this instance's model.
                return new Property(modelProviderService.resolveRecordType(modelInstance.getModelId(),
                        propertyValue.getRecordType()), propertyValue.getProperty());
            }

            @Override
            public Object visit(final ReadOnlyRecordValue readOnlyRecordValue) {
                // A read-only wrapper is read as the record it wraps.
                return convertToRuntime(readOnlyRecordValue.getRecord());
            }
        });
    }

    private List<Object> convertItemsToRuntime(final Collection<Value> values) {
        final List<Object> result = new ArrayList<>(values.size());
        for (final Value value : values) {
            result.add(convertToRuntime(value));
        }
        return result;
    }

    /**
     * The expression is compiled again in the context it was created in; a closure refers to that
     * context's variables.
     */
    private Object convertExpressionToRuntime(final ExpressionValue value) {
        final Context context = value.getContext();
        // Each read builds a new ExecutionContextImpl for the stored context, and the closure is
        // bound to its namespace.
        final Namespace namespace = new ExecutionContextImpl(context, modelProviderService).getNamespace();
        final Type type = value.getCompiledType(modelProviderService);
        // The cached compiled expression is used when present; otherwise the text is compiled
        // again, and a failure then throws.
        Expression expression = value.getCachedCompiledExpression();
        if (expression == null) {
            expression = compile(context, value.getExpression(), value.getExpressionType(), type);
            if (expression == null) {
                throw new LspsRuntimeException("Expression " + value.getExpression() + " of value " + value.getId()
                        + " does not compile in context " + context.getId());
            }
        }
        // The stored kind decides which namespace factory is used, and the cast to the matching
        // expression class depends on it.
        switch (value.getExpressionType()) {
        case CLOSURE:
            return namespace.createClosure((ClosureType) type, (ClosureExpression) expression, ClosureOrigin.UNKNOWN);
        case FUNCTION:
            // A FUNCTION may compile to a method or a function expression, and each has its own
            // overload.
            if (expression instanceof MethodExpression) {
                return namespace.createClosure((ClosureType) type, (MethodExpression) expression, ClosureOrigin.UNKNOWN);
            }
            return namespace.createClosure((ClosureType) type, (FunctionExpression) expression, ClosureOrigin.UNKNOWN);
        case REFERENCE:
            return namespace.createReference((ReferenceType) type, (ReferenceExpression) expression,
                    Collections.<Property>emptyList(), ClosureOrigin.UNKNOWN);
        default:
            // EXPRESSION, the remaining kind, wraps the plain expression into a closure.
            return namespace.createClosureFromExpression((ClosureType) type, expression, ClosureOrigin.UNKNOWN);
        }
    }

    /**
     * @return the factory of the records of the type whose data lives outside the model instance, or
     *         null for a record of the model instance; a factory is registered for the shared
     *         records, the records of an external provider, or the type or one of its supertypes.
     */
    public ExternalTypeFactory getTypeFactory(final RecordType type) {
        // Component names are the factory class name, a '#' and a key.
        final String prefix = ExternalTypeFactory.class.getName() + '#';
        // The lookup order is shared types, then types with a provider class, then the type and
        // its supertypes by full name. For a type B whose supertype A has a registered factory and
        // B has none, A's factory is returned.
        if (type.isShared()) {
            return modelProviderService.getComponent(prefix + "shared", ExternalTypeFactory.class);
        }
        if (type.getProviderJavaClassName() != null) {
            return modelProviderService.getComponent(prefix + "recordTypeWithExternalProvider", ExternalTypeFactory.class);
        }
        for (RecordType current = type; current != null; current = current.getRecordSupertype()) {
            final Object factory = modelProviderService.getComponent(prefix + current.getFullName());
            // A component of that name that is not an ExternalTypeFactory is skipped, and the
            // search goes on to the supertype.
            if (factory instanceof ExternalTypeFactory) {
                return (ExternalTypeFactory) factory;
            }
        }
        return null;
    }

    /**
     * Checks that the runtime value may be kept as a value of the type: a collection of a
     * collection type is checked item by item against the item type.
     *
     * @throws LspsRuntimeException
     *             if the value or one of its items is not of the type
     */
    public void validate(final Object value, final Type type) {
        // Collections checked against collection types recurse item by item, so nested lists are
        // checked to any depth; null passes at every level.
        if (value instanceof Collection && type instanceof CollectionType) {
            for (final Object item : (Collection<?>) value) {
                validate(item, ((CollectionType) type).getItemType());
            }
        } else if (value != null && !TypeHelper.typeForRuntimeObject(value).assignableTo(type)) {
            throw new LspsRuntimeException("Value " + value + " is not of type " + type);
        }
    }

    /**
     * Creates a record of the type with the values of its properties.
     */
    public RecordHolder createRecord(final RecordType type, final Map<String, ?> data) {
        final ExternalTypeFactory typeFactory = getTypeFactory(type);
        if (typeFactory != null) {
            // Types with a factory are created by the factory in this instance, and the properties
            // are left to it.
            return typeFactory.createRecord(modelInstance, type, data);
        }
        final RecordValue recordValue = new RecordValue(modelInstance, type.toString(), Collections.<String, Value>emptyMap());
        final RecordHolderImpl holder = new RecordHolderImpl(recordValue, modelProviderService);
        // The holder is registered before the properties are set, so reading the RecordValue
        // during or after setup gives this same holder.
        modelInstance.putRuntimeValue(recordValue, holder);
        // The properties are set from a copy of data, in data's iteration order, each one
        // converted by its declared property type through setProperty.
        for (final Map.Entry<String, ?> entry : new LinkedHashMap<String, Object>(data).entrySet()) {
            holder.setProperty(entry.getKey(), entry.getValue());
        }
        return holder;
    }
}
