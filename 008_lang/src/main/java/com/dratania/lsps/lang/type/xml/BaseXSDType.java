package com.dratania.lsps.lang.type.xml;

import java.util.HashMap;
import java.util.Map;

/**
 * Built-in types of XML Schema that values can be mapped as, by their local name.
 */
public enum BaseXSDType {
    /**
     * Local names are case-sensitive and follow XML Schema, e.g. "Name", "NCName" and "NMTOKEN"
     * are not camel case.
     */
    ANY_TYPE("anyType"),
    ANY_SIMPLE_TYPE("anySimpleType"),
    STRING("string"),
    NORMALIZED_STRING("normalizedString"),
    TOKEN("token"),
    LANGUAGE("language"),
    NAME("Name"),
    NCNAME("NCName"),
    NMTOKEN("NMTOKEN"),
    NMTOKENS("NMTOKENS"),
    ID("ID"),
    IDREF("IDREF"),
    IDREFS("IDREFS"),
    ENTITY("ENTITY"),
    ENTITIES("ENTITIES"),
    QNAME("QName"),
    NOTATION("NOTATION"),
    ANY_URI("anyURI"),
    BOOLEAN("boolean"),
    DECIMAL("decimal"),
    INTEGER("integer"),
    NON_POSITIVE_INTEGER("nonPositiveInteger"),
    NEGATIVE_INTEGER("negativeInteger"),
    LONG("long"),
    INT("int"),
    SHORT("short"),
    BYTE("byte"),
    NON_NEGATIVE_INTEGER("nonNegativeInteger"),
    UNSIGNED_LONG("unsignedLong"),
    UNSIGNED_INT("unsignedInt"),
    UNSIGNED_SHORT("unsignedShort"),
    UNSIGNED_BYTE("unsignedByte"),
    POSITIVE_INTEGER("positiveInteger"),
    FLOAT("float"),
    DOUBLE("double"),
    DURATION("duration"),
    DATE_TIME("dateTime"),
    DATE("date"),
    TIME("time"),
    G_YEAR_MONTH("gYearMonth"),
    G_YEAR("gYear"),
    G_MONTH_DAY("gMonthDay"),
    G_DAY("gDay"),
    G_MONTH("gMonth"),
    HEX_BINARY("hexBinary"),
    BASE64_BINARY("base64Binary");

    /** Prefix of the XML Schema namespace used in full names */
    private static final String PREFIX = "xs:";

    /**
     * Filled in a static block because enum constructors run before this field is set and cannot
     * reach it.
     */
    private static final Map<String, BaseXSDType> BY_NAME = new HashMap<>();
    static {
        for (BaseXSDType t : values()) {
            // Names are distinct, so no entry replaces another.
            BY_NAME.put(t.name, t);
        }
    }

    private final String name;

    BaseXSDType(String name) {
        this.name = name;
    }

    /**
     * @param name local name, e.g. "dateTime"
     * @return the type, {@code null} for an unknown or null name
     */
    public static BaseXSDType getByName(String name) {
        // Lookup is exact, so "DateTime" or "xs:dateTime" gives null.
        return name == null ? null : BY_NAME.get(name);
    }

    /**
     * @return local name in the XML Schema namespace, e.g. "dateTime"
     */
    public String getName() {
        return name;
    }

    /**
     * @return prefixed name, e.g. "xs:dateTime"
     */
    public String getFullName() {
        // E.g. DATE_TIME gives "xs:dateTime".
        return PREFIX + name;
    }
}
