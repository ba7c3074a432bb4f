/*
 * Maps modeler types to XML Schema and handles XML naming. Name checks and name sanitizing use XML
 * name character ranges applied to single UTF-16 chars. getXsdType maps built-in language types to
 * bare XSD names. getDefaultXmlXsdType parses a type string, unwraps containers, and either uses
 * that mapping with an "xs:" prefix or falls back to the record's own XML mapping.
 * createXmlMapping assembles a record's mapping from explicit model settings, using defaults where
 * they are unset. getOrderedFields puts a record's fields into XML output order.
 */
package com.dratania.lsps.modeler.util;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.module.Module;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.type.BooleanType;
import com.dratania.lsps.lang.type.ContainerType;
import com.dratania.lsps.lang.type.DateType;
import com.dratania.lsps.lang.type.DecimalType;
import com.dratania.lsps.lang.type.EnumerationBaseType;
import com.dratania.lsps.lang.type.EnumerationType;
import com.dratania.lsps.lang.type.IntegerType;
import com.dratania.lsps.lang.type.QID;
import com.dratania.lsps.lang.type.RecordField;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.StringType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.lang.type.xml.RecordXmlMapping;
import com.dratania.lsps.modeler.datatypes.GoRecordType;
import com.dratania.lsps.modeler.datatypes.GoUserDefinedTypes;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class XmlHelper {

    /**
     * Full name of the core BinaryHandle record, which getXsdType compares against.
     */
    public static final String BINARY_HANDLE_TYPE_NAME = QID.create("core", "BinaryHandle").getFullName();
    public static final String BINARY_HANDLE_XSD_TYPE = "base64Binary";
    public static final String XML_SCHEMA_NAMESPACE_PREFIX = "xs";

    /**
     * Accepts only single chars, so surrogate halves match no range and supplementary characters
     * are rejected; ':' is not accepted either.
     */
    public static boolean isXmlNameStartChar(char c) {
        return c == '_'
               || 'A' <= c && c <= 'Z'
               || 'a' <= c && c <= 'z'
               || 0xC0 <= c && c <= 0xD6
               || 0xD8 <= c && c <= 0xF6
               || 0xF8 <= c && c <= 0x2FF
               || 0x370 <= c && c <= 0x37D
               || 0x37F <= c && c <= 0x1FFF
               || 0x200C <= c && c <= 0x200D
               || 0x2070 <= c && c <= 0x218F
               || 0x2C00 <= c && c <= 0x2FEF
               || 0x3001 <= c && c <= 0xD7FF
               || 0xF900 <= c && c <= 0xFDCF
               || 0xFDF0 <= c && c <= 0xFFFD;
    }

    /**
     * Adds digits, '-', '.', the middle dot and combining marks to the start characters.
     */
    public static boolean isXmlNameChar(char c) {
        return isXmlNameStartChar(c)
               || c == '-'
               || c == '.'
               || '0' <= c && c <= '9'
               || c == 0xB7
               || 0x300 <= c && c <= 0x36F
               || 0x203F <= c && c <= 0x2040;
    }

    public static boolean isXmlName(String string) {
        if (string == null || string.length() == 0) {
            return false;
        }
        if (!isXmlNameStartChar(string.charAt(0))) {
            return false;
        }
        for (int i = 1; i < string.length(); i++) {
            if (!isXmlNameChar(string.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Replaces an invalid first char with '_' rather than prefixing it, and drops every later
     * invalid char: "1a b" gives '_', 'a', dropped space, 'b' = "_ab". Null or empty input gives
     * "".
     */
    public static String createXmlName(String string) {
        if (string == null || string.length() == 0) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        char c = string.charAt(0);
        if (isXmlNameStartChar(c)) {
            sb.append(c);
        } else {
            sb.append('_');
        }
        for (int i = 1; i < string.length(); i++) {
            c = string.charAt(i);
            if (isXmlNameChar(c)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Returns the XSD name without a prefix, or null when the type has no built-in mapping, for
     * example an ordinary record.
     */
    public static String getXsdType(Type type) {
        
        //simple
        if (type instanceof StringType) {
            return "string";
        }
        if (type instanceof BooleanType) {
            return "boolean";
        }
        if (type instanceof IntegerType) {
            return "integer";
        }
        if (type instanceof DecimalType) {
            return "decimal";
        }
        if (type instanceof DateType) {
            return "dateTime"; /* TODO check xml format */
        }
        
        //BinaryHandle is a record type, but it is represented like xsd:base64Binary
        if (type instanceof RecordType && BINARY_HANDLE_TYPE_NAME.equals(((RecordType) type).getFullName())) {
            return BINARY_HANDLE_XSD_TYPE;
        }
        
        //user defined
        if (type instanceof EnumerationType) {
            return "string";
        }
        if (type instanceof EnumerationBaseType) {
            return "string";
        }
        
        return null;
    }
    
    /**
     * Returns null for a blank string, for a string that fails to parse, and for a type with no
     * XSD mapping.
     */
    public static String getDefaultXmlXsdType(String typeString, /*nullable*/Module module) {
        if (typeString == null || typeString.trim().length() <= 0) {
            return null;
        }
        
        try {
            // Without a module only simple types parse, so record references in the module's
            // namespace cannot resolve here.
            if (module == null) {
                //if no module specified then only simple type is acceptable
                Type type = new SimpleTypeParser().parseType(typeString);
                // Containers are unwrapped first, so a collection of integers yields "xs:integer".
                type = getItemType(type);
                String xsdType = getXsdType(type);
                if (xsdType != null) {
                    return "xs:" + xsdType;
                }
                if (type instanceof RecordType) {
                    RecordType rec = (RecordType) type;
                    // A BinaryHandle record with an empty module name also maps to base64Binary.
                    if (rec.getModuleName().equals("") && rec.getName().equals("BinaryHandle")) {
                        return "xs:base64Binary";
                    }
                }
            } else {
                //if module specified - valid type or type reference in its namespace is acceptable
                Type type = new Parser(module).parseType(typeString);
                type = getItemType(type);
                String xsdType = getXsdType(type);
                if (xsdType != null) {
                    return "xs:" + xsdType;
                }
                if (!(type instanceof RecordType)) {
                    return null;
                }
                RecordType rec = (RecordType) type;
                // A record without a built-in mapping takes the XSD type from its own XML mapping.
                return rec.getXmlMapping().getXsdType();
            }
        } catch (ValidationException e) {
            return null;
        }
        return null;
    }

    /**
     * Recurses, so nested containers unwrap down to the innermost item type.
     */
    private static Type getItemType(Type type) {
        if (type instanceof ContainerType) {
            return getItemType(((ContainerType) type).getItemType());
        }
        return type;
    }

    /**
     * For each setting, an explicit value on the record wins; otherwise the default is computed.
     */
    public static RecordXmlMapping createXmlMapping(GoRecordType type, /*nullable*/Module module) {
        // ArrayList copy, so the mapping does not share the model's list.
        List<String> xmlOrder = new ArrayList<String>(type.getXmlOrder());

        String xsdType = type.getXmlXsdType() != null ?
                type.getXmlXsdType() :
                type.getDefaultXmlXsdType(module);

        String xmlNodeName = type.getXmlNodeName() != null ?
                type.getXmlNodeName() :
                type.getDefaultXmlNodeName();

        String xmlNamespace = null;
        if (type.getXmlNamespace() != null) {
            // A blank explicit namespace means no namespace and does not fall back to the
            // container's setting.
            xmlNamespace = type.getXmlNamespace().trim().length() > 0 ? type.getXmlNamespace() : null;
        } else {
            // With no explicit namespace, the namespace comes from the containing
            // GoUserDefinedTypes, which the cast requires to be the record's container.
            GoUserDefinedTypes root = (GoUserDefinedTypes) type.eContainer();
            if (root.getXmlNamespace() != null) {
                xmlNamespace = root.getXmlNamespace();
            } else {
                // This path dereferences module, so a null module works only when the record or
                // its container sets a namespace explicitly.
                xmlNamespace = root.getDefaultXmlNamespace(module.getName());
            }
        }

        // An explicit Boolean is unboxed; otherwise the default applies.
        boolean xmlNillable = type.getXmlNillable() != null ?
                type.getXmlNillable() :
                type.getDefaultXmlNillable();

        return new RecordXmlMapping(xsdType, xmlNamespace, xmlNodeName, xmlNillable, xmlOrder);
    }

    /**
     * Lists fields named in the mapping's order first, then the remaining fields in declaration
     * order. With fields a, b, c and the order [c, x, a], the result is [c, a, b].
     */
    public static List<RecordField> getOrderedFields(RecordType recordType) {
        // LinkedHashSet keeps insertion order and drops the second add of a field already placed
        // by the order list.
        Set<RecordField> fields = new LinkedHashSet<RecordField>(/* keep order */);
        for (String fieldName : recordType.getXmlMapping().getFieldsOrder()) {
            RecordField field = recordType.getField(fieldName);
            // Names in the order list with no matching field are skipped.
            if (field != null) {
                fields.add(field);
            }
        }
        for (RecordField field : recordType.getFields()) {
            fields.add(field);
        }
        return new ArrayList<RecordField>(fields);
    }

}
