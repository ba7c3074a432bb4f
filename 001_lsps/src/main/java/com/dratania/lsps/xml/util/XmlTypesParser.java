/*
 * Reverses the conversions used for XML output. It reads XML Schema lexical strings into engine
 * values, stores decoded binary content through the BinaryDataService and returns its id, and
 * detects xsi:nil on elements. getLSPSObject dispatches first on the engine type and then on the
 * xs: type name, and builds a Decimal, Boolean, Date or String. Malformed values become an
 * XmlProcessingException that carries the offending text, while an xsd type with no branch yields
 * an IllegalArgumentException.
 */
package com.dratania.lsps.xml.util;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.ByteData;
import com.dratania.lsps.engine.BinaryDataService;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.type.BooleanType;
import com.dratania.lsps.lang.type.DateType;
import com.dratania.lsps.lang.type.DecimalType;
import com.dratania.lsps.lang.type.IntegerType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.StringType;

import javax.xml.bind.DatatypeConverter;

import org.w3c.dom.Element;

public class XmlTypesParser {

    private final BinaryDataService binaryDataService;

    public XmlTypesParser(BinaryDataService binaryDataService) {
        this.binaryDataService = Assert.checkNotNull(binaryDataService, "binaryDataService");
    }

    /**
     * Decodes base64 or hex text into bytes, stores them as a new entry with both leading
     * arguments null, and returns the long id the service assigns. Only one of the two checks can
     * match, and a data value still null marks an unsupported xsd type. Decoding errors are not
     * caught here, so they reach the caller exactly as DatatypeConverter throws them.
     */
    public long processBinaryData(String xsdType, String stringValue) throws XmlProcessingException {
        byte[] data = null;
        if ("xs:base64Binary".equals(xsdType)) {
            data = DatatypeConverter.parseBase64Binary(stringValue);
        }
        if ("xs:hexBinary".equals(xsdType)) {
            data = DatatypeConverter.parseHexBinary(stringValue);
        }
        if (data == null) {
            throw new IllegalArgumentException("Invalid argument. Xsd type '" + xsdType + "' is not supported");
        }
        return binaryDataService.addBinaryEntry(null, null, new ByteData(data));
    }

    /**
     * The whole dispatch sits in one try block. A parse failure, a format error or a wrong cast is
     * therefore rethrown as an XmlProcessingException quoting stringValue and xsdType. Fixed-width
     * types parse to a Java primitive, while the unbounded integer types go through BigInteger.
     */
    public Object getLSPSObject(String xsdType, String stringValue, SimpleType type) throws XmlProcessingException {
        try {
            if (type instanceof IntegerType) {
                if ("xs:byte".equals(xsdType)) {
                    return Decimal.valueOf(DatatypeConverter.parseByte(stringValue));
                } else if ("xs:int".equals(xsdType)) {
                    return Decimal.valueOf(DatatypeConverter.parseInt(stringValue));
                } else if ("xs:positiveInteger".equals(xsdType)) {
                    return new Decimal(DatatypeConverter.parseInteger(stringValue));
                } else if ("xs:nonPositiveInteger".equals(xsdType)) {
                    return new Decimal(DatatypeConverter.parseInteger(stringValue));
                } else if ("xs:negativeInteger".equals(xsdType)) {
                    return new Decimal(DatatypeConverter.parseInteger(stringValue));
                } else if ("xs:nonNegativeInteger".equals(xsdType)) {
                    return new Decimal(DatatypeConverter.parseInteger(stringValue));
                } else if ("xs:short".equals(xsdType)) {
                    return Decimal.valueOf(DatatypeConverter.parseShort(stringValue));
                } else if ("xs:unsignedShort".equals(xsdType)) {
                    return Decimal.valueOf(DatatypeConverter.parseUnsignedShort(stringValue));
                } else if ("xs:integer".equals(xsdType)) {
                    return new Decimal(DatatypeConverter.parseInteger(stringValue));
                } else if ("xs:long".equals(xsdType)) {
                    return Decimal.valueOf(DatatypeConverter.parseLong(stringValue));
                } else if ("xs:unsignedLong".equals(xsdType)) {
                    return new Decimal(DatatypeConverter.parseInteger(stringValue));
                } else if ("xs:unsignedInt".equals(xsdType)) {
                    return Decimal.valueOf(DatatypeConverter.parseUnsignedInt(stringValue));
                }
            }
            if (type instanceof DecimalType) {
                if ("xs:decimal".equals(xsdType)) {
                    return new Decimal(DatatypeConverter.parseDecimal(stringValue));
                } else if ("xs:precisionDecimal".equals(xsdType)) {
                    return new Decimal(DatatypeConverter.parseDecimal(stringValue));
                } else if ("xs:double".equals(xsdType)) {
                    // Double and float text is parsed to binary floating point and turned back
                    // into a decimal string before the Decimal is built. For example, "1e2" yields
                    // 100.0, and the result carries the rounding of the double or float.
                    return new Decimal(Double.toString(DatatypeConverter.parseDouble(stringValue)));
                } else if ("xs:float".equals(xsdType)) {
                    return new Decimal(Float.toString(DatatypeConverter.parseFloat(stringValue)));
                }
            }
            if (type instanceof BooleanType) {
                if ("xs:boolean".equals(xsdType)) {
                    return DatatypeConverter.parseBoolean(stringValue);
                }
            }
            if (type instanceof DateType) {
                if ("xs:dateTime".equals(xsdType)) {
                    // Calendar.getTime turns the parsed calendar, including any zone offset given
                    // in the text, into a Date instant.
                    return DatatypeConverter.parseDateTime(stringValue).getTime();
                } else if ("xs:dateTimeStamp".equals(xsdType)) {
                    return DatatypeConverter.parseDateTime(stringValue).getTime();
                } else if ("xs:date".equals(xsdType)) {
                    return DatatypeConverter.parseDate(stringValue).getTime();
                } else if ("xs:time".equals(xsdType)) {
                    return DatatypeConverter.parseTime(stringValue).getTime();
                }
            }
            if (type instanceof StringType) {
                if ("xs:string".equals(xsdType)) {
                    return DatatypeConverter.parseString(stringValue);
                } else if ("xs:normalizedString".equals(xsdType)) {
                    return DatatypeConverter.parseString(stringValue);
                } else if ("xs:QName".equals(xsdType)) {
                    return DatatypeConverter.parseString(stringValue);
                } else if ("xs:anyURI".equals(xsdType)) {
                    return DatatypeConverter.parseString(stringValue);
                }
                // Strings with any other xsd type come back unchanged, so a string value never
                // reaches the final exception.
                return stringValue;
            }
        } catch (Exception e) {
            // Only exceptions raised inside the try are wrapped; the unsupported-type exception
            // below is thrown after it and stays an IllegalArgumentException.
            throw new XmlProcessingException("Invalid soap message. Invalid value '" + stringValue + "' " +
                    "for type " + xsdType, e);
        }
        // Reached when no pair of engine type and xsd type produced a result.
        throw new IllegalArgumentException("Unsupported xsd type:" + xsdType);
    }

    public boolean isNilled(Element wrappingElement) {
        // Without an xsi:nil attribute the element is not nil.
        if (!wrappingElement.hasAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil")) {
            return false;
        }
        // The value is trimmed and then counts as nil when it is "1" or, ignoring case, "true".
        // For example, " TRUE " gives true, while "0" or "false" gives false.
        final String textContent = wrappingElement.getAttributeNodeNS("http://www.w3.org/2001/XMLSchema-instance", "nil")
                .getTextContent().trim();
        // xsi:nil accepts "1" as well as "true"
        return ("1".equals(textContent)) ? true : Boolean.parseBoolean(textContent);
    }

}
