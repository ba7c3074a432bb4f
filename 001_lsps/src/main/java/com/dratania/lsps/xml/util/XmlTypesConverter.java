/*
 * Turns engine values into XML Schema lexical strings for a given xs: type name, with
 * DatatypeConverter doing the formatting. Binary handles are resolved through the
 * BinaryDataService to their stored bytes before encoding. Simple values are dispatched first on
 * their engine type and then on the requested xsd type. Unmatched combinations fall through to an
 * IllegalArgumentException, except that string values with an unlisted xsd type are returned
 * unchanged.
 */
package com.dratania.lsps.xml.util;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.engine.BinaryDataService;
import com.dratania.lsps.engine.dto.BinaryEntry;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.type.BooleanType;
import com.dratania.lsps.lang.type.DateType;
import com.dratania.lsps.lang.type.DecimalType;
import com.dratania.lsps.lang.type.IntegerType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.StringType;

import java.util.Calendar;
import java.util.Date;

import javax.xml.bind.DatatypeConverter;

public class XmlTypesConverter {

    /**
     * Source of the stored bytes, looked up by the id read from a binary handle record.
     */
    private final BinaryDataService binaryDataService;

    public XmlTypesConverter(BinaryDataService binaryDataService) {
        this.binaryDataService = Assert.checkNotNull(binaryDataService, "binaryDataService");
    }

    /**
     * Accepts only a record whose type full name is core::BinaryHandle, reads its id property as a
     * Decimal and narrows it to a long for the lookup. The xsd type is checked only after the
     * lookup, so an unsupported type still costs one service call before the exception.
     */
    public String getBinaryHandleAsString(RecordHolder binaryHandle, String xsdType) {
        if (!"core::BinaryHandle".equals(binaryHandle.getType().getFullName())) {
            throw new IllegalArgumentException("Invalid binary handle object. Expected type: 'core::BinaryHandle' was '" +
                    binaryHandle.getType().getFullName() + "'");
        }
        long id = ((Decimal) binaryHandle.getProperty("id")).longValue();
        BinaryEntry binStream = binaryDataService.getBinaryEntry(id);
        // A missing entry is not an error at this point: data stays null and is still handed to
        // the chosen printer.
        byte[] data = binStream == null ? null : binStream.getData();
        if ("xs:base64Binary".equals(xsdType)) {
            return DatatypeConverter.printBase64Binary(data);
        }
        if ("xs:hexBinary".equals(xsdType)) {
            return DatatypeConverter.printHexBinary(data);
        }
        throw new IllegalArgumentException("Unsupported combination of xsd type '" + xsdType + "' " +
                "and LSPS type:'" + "core::BinaryHandle" + "'");
    }

    /**
     * Picks the printer by engine type first, then by xsd type, and casts value to the Java class
     * that branch expects: Decimal for integers and decimals, Boolean, Date or String. A value of
     * another class fails with ClassCastException. Several xsd types share one printer, so
     * xs:positiveInteger, xs:negativeInteger and xs:integer all print the full BigInteger with no
     * check on sign.
     */
    public String getLSPSObjectAsString(SimpleType type, Object value, String xsdType) {
        if (type instanceof IntegerType) {
            if ("xs:byte".equals(xsdType)) {
                // For byte, short, int and long types the Decimal is first narrowed to the Java
                // primitive, so the printed text comes from that primitive and not from the
                // Decimal itself.
                return DatatypeConverter.printByte(((Decimal) value).byteValue());
            } else if ("xs:int".equals(xsdType)) {
                return DatatypeConverter.printInt(((Decimal) value).intValue());
            } else if ("xs:positiveInteger".equals(xsdType)) {
                return DatatypeConverter.printInteger(((Decimal) value).toBigInteger());
            } else if ("xs:nonPositiveInteger".equals(xsdType)) {
                return DatatypeConverter.printInteger(((Decimal) value).toBigInteger());
            } else if ("xs:negativeInteger".equals(xsdType)) {
                return DatatypeConverter.printInteger(((Decimal) value).toBigInteger());
            } else if ("xs:nonNegativeInteger".equals(xsdType)) {
                return DatatypeConverter.printInteger(((Decimal) value).toBigInteger());
            } else if ("xs:short".equals(xsdType)) {
                return DatatypeConverter.printShort(((Decimal) value).shortValue());
            } else if ("xs:unsignedShort".equals(xsdType)) {
                // xs:unsignedShort goes through intValue and xs:unsignedInt through longValue, the
                // next wider primitive, because their upper bounds exceed short and int (65535
                // does not fit a short); xs:unsignedLong uses BigInteger for the same reason.
                return DatatypeConverter.printUnsignedShort(((Decimal) value).intValue());
            } else if ("xs:integer".equals(xsdType)) {
                return DatatypeConverter.printInteger(((Decimal) value).toBigInteger());
            } else if ("xs:long".equals(xsdType)) {
                return DatatypeConverter.printLong(((Decimal) value).longValue());
            } else if ("xs:unsignedLong".equals(xsdType)) {
                return DatatypeConverter.printInteger(((Decimal) value).toBigInteger());
            } else if ("xs:unsignedInt".equals(xsdType)) {
                return DatatypeConverter.printUnsignedInt(((Decimal) value).longValue());
            }
        }
        // An integer value whose xsd type matched no branch above falls through to these later
        // checks and normally reaches the final exception.
        if (type instanceof DecimalType) {
            if ("xs:decimal".equals(xsdType)) {
                return DatatypeConverter.printDecimal(((Decimal) value).toBigDecimal());
            } else if ("xs:precisionDecimal".equals(xsdType)) {
                return DatatypeConverter.printDecimal(((Decimal) value).toBigDecimal());
            } else if ("xs:double".equals(xsdType)) {
                // Double and float print from the binary floating-point value, so a Decimal such
                // as 0.1 is printed from its nearest double or float.
                return DatatypeConverter.printDouble(((Decimal) value).doubleValue());
            } else if ("xs:float".equals(xsdType)) {
                return DatatypeConverter.printFloat(((Decimal) value).floatValue());
            }
        }
        if (type instanceof BooleanType) {
            if ("xs:boolean".equals(xsdType)) {
                return DatatypeConverter.printBoolean((Boolean) value);
            }
        }
        if (type instanceof DateType) {
            if ("xs:dateTime".equals(xsdType)) {
                // Calendar.getInstance uses the JVM default time zone and locale, so any zone
                // offset in the printed dateTime, date or time text is that default zone's.
                final Calendar calendar = Calendar.getInstance();
                calendar.setTime((Date) value);
                return DatatypeConverter.printDateTime(calendar);
            } else if ("xs:dateTimeStamp".equals(xsdType)) {
                final Calendar calendar = Calendar.getInstance();
                calendar.setTime((Date) value);
                return DatatypeConverter.printDateTime(calendar);
            } else if ("xs:date".equals(xsdType)) {
                final Calendar calendar = Calendar.getInstance();
                calendar.setTime((Date) value);
                return DatatypeConverter.printDate(calendar);
            } else if ("xs:time".equals(xsdType)) {
                final Calendar calendar = Calendar.getInstance();
                calendar.setTime((Date) value);
                return DatatypeConverter.printTime(calendar);
            }
        }
        if (type instanceof StringType) {
            if ("xs:string".equals(xsdType)) {
                return DatatypeConverter.printString((String) value);
            } else if ("xs:normalizedString".equals(xsdType)) {
                return DatatypeConverter.printString((String) value);
            } else if ("xs:QName".equals(xsdType)) {
                return DatatypeConverter.printString((String) value);
            } else if ("xs:anyURI".equals(xsdType)) {
                return DatatypeConverter.printString((String) value);
            }
            // Any other xsd type on a string value returns the string as is instead of throwing.
            return (String) value;
        }
        // Reached by every unmatched non-string combination; the message names the engine type
        // through getName.
        throw new IllegalArgumentException("Unsupported combination of xsd type '" + xsdType + "' and LSPS type:'" + type.getName() + "'");
    }


}
