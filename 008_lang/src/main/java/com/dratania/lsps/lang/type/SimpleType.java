package com.dratania.lsps.lang.type;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Built-in non-parametrized type identified by its name. Every simple type has one instance,
 * found in the constants below.
 */
public abstract class SimpleType extends AbstractType {
    private static final long serialVersionUID = 1L;

    /**
     * These constants must be declared before SIMPLE_TYPES and BY_NAME, whose initializers read
     * them; in the other order they would hold nulls.
     */
    public static final ObjectType OBJECT = new ObjectType();
    public static final NullType NULL = new NullType();
    public static final VoidType VOID = new VoidType();
    public static final BooleanType BOOLEAN = new BooleanType();
    public static final StringType STRING = new StringType();
    public static final DecimalType DECIMAL = new DecimalType();
    public static final IntegerType INTEGER = new IntegerType();
    public static final DateType DATE = new DateType();
    public static final LocalDateType LOCAL_DATE = new LocalDateType();
    public static final LocalDateTimeType LOCAL_DATE_TIME = new LocalDateTimeType();
    public static final BinaryType BINARY = new BinaryType();
    public static final RecordBaseType RECORD = new RecordBaseType();
    public static final EnumerationBaseType ENUMERATION = new EnumerationBaseType();
    public static final PropertyPathType PROPERTY_PATH = new PropertyPathType();
    public static final PropertyType PROPERTY = new PropertyType();

    /** The basic value types; Decimal precedes Integer as both hold Decimal values */
    private static final List<SimpleType> SIMPLE_TYPES = Collections.unmodifiableList(Arrays.<SimpleType>asList(
            OBJECT, NULL, BOOLEAN, STRING, DECIMAL, INTEGER, DATE, LOCAL_DATE, LOCAL_DATE_TIME));

    private static final Map<String, SimpleType> BY_NAME = new LinkedHashMap<>();
    static {
        // VOID is not added, so forName never returns it.
        for (SimpleType t : Arrays.asList(OBJECT, NULL, BOOLEAN, STRING, DECIMAL, INTEGER, DATE, LOCAL_DATE,
                LOCAL_DATE_TIME, BINARY, RECORD, ENUMERATION, PROPERTY_PATH, PROPERTY)) {
            BY_NAME.put(t.getName(), t);
        }
    }

    private final String name;
    private final Class<?> javaClass;

    SimpleType(String name, Class<?> javaClass) {
        this.name = name;
        this.javaClass = javaClass;
    }

    /**
     * @param name type name as written in the language, e.g. "Integer"
     * @return the simple type of the name, or {@code null}; void is not a named simple type
     */
    public static SimpleType forName(String name) {
        return BY_NAME.get(name);
    }

    public static List<SimpleType> getSimpleTypes() {
        return SIMPLE_TYPES;
    }

    public String getName() {
        return name;
    }

    @Override
    public Class<?> getJavaClass() {
        return javaClass;
    }

    @Override
    public Type getSupertype() {
        return OBJECT;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality is by class, since each simple type class has one instance; hashCode uses the
        // name.
        return obj != null && obj.getClass() == getClass();
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * Deserialization keeps the single instances.
     */
    protected Object readResolve() {
        // A deserialized copy is replaced by its constant; a name with no constant keeps the copy.
        SimpleType t = VoidType.NAME.equals(name) ? VOID : forName(name);
        return t != null ? t : this;
    }
}
