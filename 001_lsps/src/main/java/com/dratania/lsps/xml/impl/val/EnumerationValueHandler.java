/*
 * Converts enumeration values to and from XML text by writing the constant and rebuilding a value
 * from the target type plus the text. Both directions first reject any mapping outside the three
 * accepted string-like XSD types.
 */
package com.dratania.lsps.xml.impl.val;

import com.dratania.lsps.lang.exec.EnumerationImpl;
import com.dratania.lsps.lang.type.EnumerationType;
import com.dratania.lsps.lang.type.xml.BaseXSDType;
import com.dratania.lsps.xml.impl.DeserializationContext;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

final class EnumerationValueHandler extends SimpleValueHandlerBase<EnumerationImpl, EnumerationType> {

  public final static EnumerationValueHandler INSTANCE = new EnumerationValueHandler();

  final static BaseXSDType DEFAULT_MAPPING = BaseXSDType.STRING;

  /**
   * Both conversion methods check against this set, and DEFAULT_MAPPING, STRING, is a member, so
   * the default mapping always passes the check.
   */
  final static Set<BaseXSDType> ACCEPTED_MAPPINGS = Collections.unmodifiableSet(EnumSet.of(
      BaseXSDType.ANY_TYPE, BaseXSDType.ANY_SIMPLE_TYPE, BaseXSDType.STRING));

  private EnumerationValueHandler() {
    super(EnumerationImpl.class, EnumerationType.class, "Enumeration");
  }

  @Override
  protected String convertToString(final EnumerationImpl value, final BaseXSDType mappedAs) throws XMLValueException {
    if (!ACCEPTED_MAPPINGS.contains(mappedAs)) {
      throw new XMLValueException(XMLValueException.unsupportedMapping(mappedAs));
    }
    return value.getConstant();
  }

  @Override
  protected EnumerationImpl convertFromString(
      final DeserializationContext context,
      final String string, final EnumerationType type, final BaseXSDType mappedAs) throws XMLValueException {
    if (!ACCEPTED_MAPPINGS.contains(mappedAs)) {
      throw new XMLValueException(XMLValueException.unsupportedMapping(mappedAs));
    }
    // The text is passed on unchanged, without trimming, together with the declared enumeration
    // type.
    return new EnumerationImpl(type, string);
  }
}
