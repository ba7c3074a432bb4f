/*
 * Handles the null type. Every XSD mapping is accepted, but both text conversions throw
 * unconditionally, so no value of this type has a lexical form. The error messages name the nil
 * element as the only representation.
 */
package com.dratania.lsps.xml.impl.val;

import com.dratania.lsps.lang.type.NullType;
import com.dratania.lsps.lang.type.xml.BaseXSDType;
import com.dratania.lsps.xml.impl.DeserializationContext;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

final class NullValueHandler extends SimpleValueHandlerBase<Object, NullType> {

  public final static NullValueHandler INSTANCE = new NullValueHandler();

  private final static String NULL = "Null";

  final static BaseXSDType DEFAULT_MAPPING = BaseXSDType.ANY_TYPE;

  /**
   * allOf admits every mapping. Neither conversion ever returns a value, so the chosen mapping has
   * no effect on the result.
   */
  final static Set<BaseXSDType> ACCEPTED_MAPPINGS = Collections.unmodifiableSet(EnumSet.allOf(BaseXSDType.class));

  private NullValueHandler() {
    super(Object.class, NullType.class, NULL);
  }

  @Override
  protected String convertToString(final Object value, final BaseXSDType mappedAs) throws XMLValueException {
    throw new XMLValueException("Value must be null");
  }

  @Override
  protected Object convertFromString(
      final DeserializationContext context,
      final String string, final NullType type,
      final BaseXSDType mappedAs) throws XMLValueException {
    throw new XMLValueException("Value can only be represented by nil element");
  }
}
