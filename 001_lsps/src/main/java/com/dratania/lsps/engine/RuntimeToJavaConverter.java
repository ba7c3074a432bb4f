/*
 * Converts between the language's runtime values and plain Java objects in both directions. The
 * static convertToJava methods recurse over collections, maps and records, using the declared type
 * to choose number and item conversions; the identification helpers turn the identification fields
 * of a record type into an entity key, or into an encoded string and back. convertToRuntime goes
 * the other way and needs the model instance and provider, because binaries, external records and
 * new collections, maps and records are created in that instance's main context.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.engine.lang.BinaryHolderImpl;
import com.dratania.lsps.engine.lang.ExecutionContextImpl;
import com.dratania.lsps.engine.lang.ExternalTypeFactory;
import com.dratania.lsps.engine.state.xml.BinaryValue;
import com.dratania.lsps.engine.state.xml.EvaluationLevelUtils;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.exec.BinaryHolder;
import com.dratania.lsps.lang.exec.EnumerationImpl;
import com.dratania.lsps.lang.exec.ListHolder;
import com.dratania.lsps.lang.exec.MapHolder;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.exec.Property;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.exec.SetHolder;
import com.dratania.lsps.lang.exec.ValueHolder;
import com.dratania.lsps.lang.type.CollectionType;
import com.dratania.lsps.lang.type.EnumerationType;
import com.dratania.lsps.lang.type.ExternalRecordType;
import com.dratania.lsps.lang.type.JavaMapping;
import com.dratania.lsps.lang.type.ListType;
import com.dratania.lsps.lang.type.MapType;
import com.dratania.lsps.lang.type.RecordField;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.SetType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.lang.type.TypeHelper;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Converts the runtime values of the language to plain Java objects, as Java code and external
 * entities use them, and back. Integers become longs, decimals big decimals, enumeration constants
 * their names, collections Java collections and records their Java entity, or else a map of their
 * properties.
 */
public class RuntimeToJavaConverter {

    /**
     * Both directions of the identification string use UTF-8; the checked
     * UnsupportedEncodingException is only wrapped, since every Java platform supports UTF-8.
     */
    private static final String ENCODING = "UTF-8";

    /**
     * Parts are URL encoded before joining, so a comma inside a value becomes %2C and splitting
     * sees only separators: a string id a,b and a number 5 give a%2Cb,5.
     */
    private static final String SEPARATOR = ",";

    private final ModelProviderClientService modelProviderService;

    private final ModelInstance modelInstance;

    public RuntimeToJavaConverter(final ModelProviderClientService modelProviderService,
            final ModelInstance modelInstance) {
        this.modelProviderService = modelProviderService;
        this.modelInstance = modelInstance;
    }

    public static Object convertToJava(final Object runtimeObject) {
        return convertToJava(false, TypeHelper.typeForRuntimeObject(runtimeObject), null, runtimeObject);
    }

    public static Object convertToJava(final Type type, final JavaMapping javaMapping, final Object runtimeObject) {
        return convertToJava(false, type, javaMapping, runtimeObject);
    }

    /**
     * @param serializable
     *            whether a record with no Java entity becomes a map of its properties, so that the
     *            result can leave the engine; otherwise such a record stays as it is
     */
    public static Object convertToJava(final boolean serializable, final Type type, final JavaMapping javaMapping,
            final Object runtimeObject) {
        if (runtimeObject == null) {
            return null;
        }
        if (runtimeObject instanceof Decimal) {
            final Decimal decimal = (Decimal) runtimeObject;
            // A declared DECIMAL or a fractional value gives a BigDecimal, any other value a long:
            // 3 typed as Object gives 3L, 3 typed as DECIMAL gives BigDecimal 3, and 2.5 always
            // gives BigDecimal 2.5.
            return SimpleType.DECIMAL.equals(type) || !decimal.isInteger() ? decimal.toBigDecimal() : decimal.longValue();
        }
        if (runtimeObject instanceof EnumerationImpl) {
            return ((EnumerationImpl) runtimeObject).getConstant();
        }
        if (runtimeObject instanceof BinaryHolder) {
            return ((BinaryHolder) runtimeObject).getData();
        }
        if (runtimeObject instanceof ListHolder || runtimeObject instanceof SetHolder) {
            // Items are converted with the collection's item type, or OBJECT when the type is no
            // collection type; a list becomes an ArrayList and a set a LinkedHashSet, so item
            // order is kept.
            final Type itemType = type instanceof CollectionType ? ((CollectionType) type).getItemType() : SimpleType.OBJECT;
            final Collection<Object> result = runtimeObject instanceof ListHolder ? new ArrayList<>() : new LinkedHashSet<>();
            for (final Object item : (Collection<?>) runtimeObject) {
                result.add(convertToJava(serializable, itemType, null, item));
            }
            return result;
        }
        if (runtimeObject instanceof MapHolder) {
            // Keys are converted with the map's index type and values with its item type, both
            // OBJECT when the type is no MapType; the LinkedHashMap keeps entry order.
            final MapType mapType = type instanceof MapType ? (MapType) type : null;
            final Map<Object, Object> result = new LinkedHashMap<>();
            for (final Map.Entry<?, ?> entry : ((MapHolder) runtimeObject).entrySet()) {
                result.put(convertToJava(serializable, mapType == null ? SimpleType.OBJECT : mapType.getIndexType(), null, entry.getKey()),
                        convertToJava(serializable, mapType == null ? SimpleType.OBJECT : mapType.getItemType(), null, entry.getValue()));
            }
            return result;
        }
        if (runtimeObject instanceof RecordHolder) {
            final RecordHolder record = (RecordHolder) runtimeObject;
            // A record with a Java entity is returned as that entity; without one, serializable
            // mode builds a HashMap of its properties, each converted with a type taken from its
            // value, and otherwise the record is returned unchanged.
            if (record.getJavaObject() != null) {
                return record.getJavaObject();
            }
            if (serializable) {
                final HashMap<String, Object> result = new HashMap<>();
                for (final Map.Entry<String, Object> entry : record.asMap().entrySet()) {
                    result.put(entry.getKey(), convertToJava(true, TypeHelper.typeForRuntimeObject(entry.getValue()), null,
                            entry.getValue()));
                }
                return result;
            }
        }
        return runtimeObject;
    }

    /**
     * @param primaryKey
     *            the runtime value of the identification field, or a map of the properties of the
     *            identification fields to their values for a composite identification
     * @return the identification the external entity is found by: its value, or a map of the entity
     *         field names to their values
     */
    public static Object convertToJavaIdentification(final RecordType type, final Object primaryKey) {
        // For a composite key each entry key is a Property or anything whose toString names a
        // record field; the result is keyed by that field's entity field name, so key code mapped
        // to entity field CODE with Decimal 7 of type Integer gives CODE=7L.
        if (primaryKey instanceof Map) {
            final HashMap<String, Object> result = new HashMap<>();
            for (final Map.Entry<?, ?> entry : ((Map<?, ?>) primaryKey).entrySet()) {
                final String name = entry.getKey() instanceof Property ? ((Property) entry.getKey()).getPropertyName()
                        : entry.getKey().toString();
                final RecordField field = type.getField(name);
                result.put(field.getEntityFieldName(), convertToJava(field.getType(), null, entry.getValue()));
            }
            return result;
        }
        final List<RecordField> fields = getIdentificationFields(type);
        // A single key is converted with the type of the first identification field, or OBJECT
        // when there is none.
        return convertToJava(fields.isEmpty() ? SimpleType.OBJECT : fields.get(0).getType(), null, primaryKey);
    }

    /**
     * @return the values of the identification fields of the entity, each encoded, separated by a
     *         comma
     */
    public static String createIdentificationString(final RecordType type, final Object javaObject) {
        // Fields are read reflectively in identification-field order; a Date is written as epoch
        // milliseconds and null as the text null, so id 12 and a date at millisecond 1000 give
        // 12,1000.
        final StringBuilder result = new StringBuilder();
        for (final RecordField field : getIdentificationFields(type)) {
            final Object value = readField(javaObject, field.getEntityFieldName());
            if (result.length() > 0) {
                result.append(SEPARATOR);
            }
            result.append(encode(value instanceof Date ? Long.toString(((Date) value).getTime()) : String.valueOf(value)));
        }
        return result.toString();
    }

    /**
     * @return the identification the entity is found by, read from its identification string
     * @see #createIdentificationString(RecordType, Object)
     */
    public static Serializable parseIdentificationString(final RecordType type, final String identification) {
        final List<RecordField> fields = getIdentificationFields(type);
        // The -1 limit keeps trailing empty parts, so 5, splits into 5 and an empty part and still
        // matches two fields.
        final String[] parts = identification.split(SEPARATOR, -1);
        // A single field takes the first part without checking the count; a string made by
        // createIdentificationString has only one part here, since encoding turns commas into %2C.
        if (fields.size() == 1) {
            return parseValue(fields.get(0).getType(), decode(parts[0]));
        }
        if (parts.length != fields.size()) {
            throw new LspsRuntimeException("Identification " + identification + " does not fit record type " + type);
        }
        final HashMap<String, Object> result = new HashMap<>();
        for (int i = 0; i < fields.size(); i++) {
            // Keyed by entity field name as in convertToJavaIdentification: 12,1000 for an Integer
            // and a Date field gives the long 12 and the Date at millisecond 1000.
            result.put(fields.get(i).getEntityFieldName(), parseValue(fields.get(i).getType(), decode(parts[i])));
        }
        return result;
    }

    private static List<RecordField> getIdentificationFields(final RecordType type) {
        // Only record types with an ExternalRecordType extension have identification fields; any
        // other type fails here with an LspsRuntimeException.
        final ExternalRecordType externalType = type.getExtension(ExternalRecordType.class);
        if (externalType == null) {
            throw new LspsRuntimeException("Record type " + type + " has no identification");
        }
        return externalType.getIdentificationFields();
    }

    private static Serializable parseValue(final Type type, final String value) {
        // The text null is read back as null, matching what String.valueOf writes for a null field
        // value.
        if ("null".equals(value)) {
            return null;
        }
        // Each simple type is parsed the way createIdentificationString wrote it, dates as epoch
        // milliseconds; other types keep the decoded text, and Long.valueOf or BigDecimal throw
        // NumberFormatException on text that is not a number.
        if (SimpleType.INTEGER.equals(type)) {
            return Long.valueOf(value);
        }
        if (SimpleType.DECIMAL.equals(type)) {
            return new BigDecimal(value);
        }
        if (SimpleType.DATE.equals(type)) {
            return new Date(Long.parseLong(value));
        }
        if (SimpleType.BOOLEAN.equals(type)) {
            return Boolean.valueOf(value);
        }
        return value;
    }

    private static Object readField(final Object object, final String name) {
        // The search starts at the entity's own class and walks up its superclasses, so a subclass
        // field hides one of the same name higher up; setAccessible lets private entity fields be
        // read.
        for (Class<?> clazz = object.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            try {
                final Field field = clazz.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(object);
            } catch (final NoSuchFieldException e) {
                // look in the superclass
            } catch (final IllegalAccessException e) {
                throw new LspsRuntimeException("Field " + name + " of " + object + " cannot be read", e);
            }
        }
        throw new LspsRuntimeException("Entity " + object.getClass().getName() + " has no field " + name);
    }

    private static String encode(final String value) {
        try {
            return URLEncoder.encode(value, ENCODING);
        } catch (final UnsupportedEncodingException e) {
            throw new LspsRuntimeException(e);
        }
    }

    private static String decode(final String value) {
        try {
            return URLDecoder.decode(value, ENCODING);
        } catch (final UnsupportedEncodingException e) {
            throw new LspsRuntimeException(e);
        }
    }

    /**
     * @return the runtime value of the type for the Java object; a Java entity of a record type that
     *         is kept outside the model instance becomes its record.
     */
    public Object convertToRuntime(final Type type, final Object javaObject) {
        if (javaObject == null) {
            return null;
        }
        if (javaObject instanceof ValueHolder || javaObject instanceof Decimal) {
            return javaObject;
        }
        // Numbers are converted before the declared type is looked at: BigDecimal and BigInteger
        // keep their precision, Double and Float go through doubleValue, and any other Number,
        // such as Integer 5, through longValue, giving Decimal 5.
        if (javaObject instanceof BigDecimal) {
            return new Decimal((BigDecimal) javaObject);
        }
        if (javaObject instanceof BigInteger) {
            return new Decimal((BigInteger) javaObject);
        }
        if (javaObject instanceof Double || javaObject instanceof Float) {
            return Decimal.valueOf(((Number) javaObject).doubleValue());
        }
        if (javaObject instanceof Number) {
            return Decimal.valueOf(((Number) javaObject).longValue());
        }
        // An enumeration type takes the name of a Java enum, or the toString of any other object,
        // as the constant.
        if (type instanceof EnumerationType) {
            final String constant = javaObject instanceof Enum ? ((Enum<?>) javaObject).name() : javaObject.toString();
            return new EnumerationImpl((EnumerationType) type, constant);
        }
        if (javaObject instanceof byte[]) {
            // A byte array becomes a binary value in the base evaluation level of this converter's
            // model instance.
            return new BinaryHolderImpl(new BinaryValue(modelInstance, EvaluationLevelUtils.baseLevel(), (byte[]) javaObject));
        }
        if (javaObject instanceof Collection) {
            final Type itemType = type instanceof CollectionType ? ((CollectionType) type).getItemType() : SimpleType.OBJECT;
            final List<Object> items = new ArrayList<>();
            for (final Object item : (Collection<?>) javaObject) {
                items.add(convertToRuntime(itemType, item));
            }
            // The result is a set when the type is a SetType, or when it is no ListType and the
            // Java collection is a Set: a HashSet typed as Object stays a set, but typed as a list
            // it becomes a list.
            return type instanceof SetType || (!(type instanceof ListType) && javaObject instanceof java.util.Set)
                    ? getNamespace().createSet(items) : getNamespace().createList(items);
        }
        // A Java map becomes a runtime map unless a record type is expected; keys and values are
        // gathered in parallel lists in entry order for createMap.
        if (javaObject instanceof Map && !(type instanceof RecordType)) {
            final MapType mapType = type instanceof MapType ? (MapType) type : null;
            final List<Object> keys = new ArrayList<>();
            final List<Object> values = new ArrayList<>();
            for (final Map.Entry<?, ?> entry : ((Map<?, ?>) javaObject).entrySet()) {
                keys.add(convertToRuntime(mapType == null ? SimpleType.OBJECT : mapType.getIndexType(), entry.getKey()));
                values.add(convertToRuntime(mapType == null ? SimpleType.OBJECT : mapType.getItemType(), entry.getValue()));
            }
            return getNamespace().createMap(keys, values);
        }
        if (type instanceof RecordType) {
            final RecordType recordType = (RecordType) type;
            // A record type for which the model instance's converter has a type factory is built
            // by that factory from the Java object.
            final ExternalTypeFactory typeFactory = modelInstance.getConverter(modelProviderService).getTypeFactory(recordType);
            if (typeFactory != null) {
                return typeFactory.convertJavaObjectToHolder(modelInstance, recordType, javaObject);
            }
            // Without a factory, a map becomes a new record whose properties are converted with
            // their declared types, names unknown to the record type as OBJECT; any other Java
            // object is returned unchanged.
            if (javaObject instanceof Map) {
                final Map<String, Object> properties = new LinkedHashMap<>();
                for (final Map.Entry<?, ?> entry : ((Map<?, ?>) javaObject).entrySet()) {
                    final String name = entry.getKey().toString();
                    final com.dratania.lsps.lang.type.RecordProperty property = recordType.getProperty(name);
                    properties.put(name, convertToRuntime(property == null ? SimpleType.OBJECT : property.getType(), entry.getValue()));
                }
                return getNamespace().createRecord(recordType, properties);
            }
        }
        return javaObject;
    }

    private Namespace getNamespace() {
        // Each call creates a new execution context on the main module instance's context, which
        // serves as the namespace that creates runtime collections, maps and records.
        return new ExecutionContextImpl(modelInstance.getMainModuleInstance().getContext(), modelProviderService);
    }
}
