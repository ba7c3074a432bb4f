/*
 * Chooses the xs: type name used when an engine value is converted to or from XML. An explicit
 * mapping's type is used when present, and otherwise a fixed default per engine type.
 */
package com.dratania.lsps.xml.util;

import com.dratania.lsps.lang.type.BooleanType;
import com.dratania.lsps.lang.type.DateType;
import com.dratania.lsps.lang.type.DecimalType;
import com.dratania.lsps.lang.type.IntegerType;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.StringType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.lang.type.xml.XmlMapping;

public class XsdUtil {

    // hide utility class constructor
    private XsdUtil(){}

    /**
     * Checks the engine types in a fixed order and returns null for anything unlisted. A record
     * type gets xs:base64Binary only when it is core::BinaryHandle; any other record type gets
     * null.
     */
    public static String getDefaultXsdType(Type targetType) {
        if (targetType instanceof StringType) {
            return "xs:string";
        }
        if (targetType instanceof BooleanType) {
            return "xs:boolean";
        }
        if (targetType instanceof IntegerType) {
            return "xs:integer";
        }
        if (targetType instanceof DecimalType) {
            return "xs:decimal";
        }
        if (targetType instanceof DateType) {
            return "xs:dateTime";
        }
        if (targetType instanceof RecordType) {
            if (((RecordType)targetType).getFullName().equals("core::BinaryHandle")) {
                return "xs:base64Binary";
            }
        }
        return null;
    }

    /**
     * A null mapping, or a mapping whose xsd type is null, falls back to the default, so the
     * result is null only when both give nothing.
     */
    public static String getXsdType(XmlMapping xmlMapping, Type targetType) {
        String xsdType = null;
        if (xmlMapping != null) {
            xsdType = xmlMapping.getXsdType();
        }
        if (xsdType == null) {
            xsdType = getDefaultXsdType(targetType);
        }
        return xsdType;
    }

}
