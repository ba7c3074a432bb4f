/*
 * Maps string values to XML text unchanged, provided the spec's XSD mapping is one of the accepted
 * ones. Both directions do the same membership test against ACCEPTED_MAPPINGS and then return the
 * string as it is, so the many accepted XSD types share one lexical form here and no further
 * format check is made.
 */
package com.dratania.lsps.xml.impl.val;

import com.dratania.lsps.lang.type.StringType;
import com.dratania.lsps.lang.type.xml.BaseXSDType;
import com.dratania.lsps.xml.impl.DeserializationContext;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

final class StringValueHandler extends SimpleValueHandlerBase<String, StringType> {

    public static final StringValueHandler INSTANCE = new StringValueHandler();

    /**
     * Used when no mapping is given; TypeMappingVisitor publishes it with ACCEPTED_MAPPINGS.
     */
    static final BaseXSDType DEFAULT_MAPPING = BaseXSDType.STRING;

    static final Set<BaseXSDType> ACCEPTED_MAPPINGS = Collections.unmodifiableSet(EnumSet.of(
            BaseXSDType.ANY_TYPE,
            BaseXSDType.ANY_SIMPLE_TYPE,
            BaseXSDType.STRING,
            BaseXSDType.DURATION,
            BaseXSDType.G_DAY,
            BaseXSDType.G_MONTH,
            BaseXSDType.G_MONTH_DAY,
            BaseXSDType.G_YEAR,
            BaseXSDType.G_YEAR_MONTH,
            BaseXSDType.ANY_URI,
            BaseXSDType.QNAME,
            BaseXSDType.NOTATION,
            BaseXSDType.NORMALIZED_STRING,
            BaseXSDType.TOKEN,
            BaseXSDType.LANGUAGE,
            BaseXSDType.NAME,
            BaseXSDType.NMTOKEN,
            BaseXSDType.NMTOKENS,
            BaseXSDType.NCNAME,
            BaseXSDType.ID,
            BaseXSDType.IDREF,
            BaseXSDType.IDREFS,
            BaseXSDType.ENTITY,
            BaseXSDType.ENTITIES
            ));

    private StringValueHandler() {
        super(String.class, StringType.class, "String");
    }

    @Override
    protected String convertToString(String value, BaseXSDType mappedAs) throws
            XMLValueException {
        // The value is returned unchanged for every accepted mapping; for example, one mapped as
        // ANY_URI is emitted exactly as stored.
        if (ACCEPTED_MAPPINGS.contains(mappedAs)) {
            return value;
        } else {
            throw new XMLValueException(XMLValueException.unsupportedMapping(mappedAs));
        }
    }

    @Override
    protected String convertFromString(DeserializationContext context, String string, StringType type,
            BaseXSDType mappedAs) throws XMLValueException {
        // Same test as convertToString, so a mapping accepted for writing is accepted for reading
        // and the reverse.
        if (ACCEPTED_MAPPINGS.contains(mappedAs)) {
            return string;
        } else {
            throw new XMLValueException(XMLValueException.unsupportedMapping(mappedAs));
        }
    }
}
