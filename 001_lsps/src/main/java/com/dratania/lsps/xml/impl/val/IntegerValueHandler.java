/*
 * Converts integer values between Decimal and XSD integer text, enforcing the bounds of the chosen
 * XSD integer subtype. Writing turns the Decimal into a BigInteger, and reading parses text with
 * DatatypeConverter. Both directions then pick an optional lower and upper bound from the same
 * switch over the mapping and reject values outside them. ANY_TYPE, ANY_SIMPLE_TYPE and INTEGER
 * have no bounds and return early. The two switches must stay in step with each other and with
 * ACCEPTED_MAPPINGS.
 */
package com.dratania.lsps.xml.impl.val;

import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.type.IntegerType;
import com.dratania.lsps.lang.type.xml.BaseXSDType;
import com.dratania.lsps.xml.impl.DeserializationContext;

import java.math.BigInteger;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

import javax.xml.bind.DatatypeConverter;

final class IntegerValueHandler extends SimpleValueHandlerBase<Decimal, IntegerType> {

  public final static IntegerValueHandler INSTANCE = new IntegerValueHandler();

  final static BaseXSDType DEFAULT_MAPPING = BaseXSDType.INTEGER;

  /**
   * Every member has a case in both switches, so a mapping in this set never reaches the default
   * branch. Adding a mapping here needs a matching case in each conversion method.
   */
  final static Set<BaseXSDType> ACCEPTED_MAPPINGS = Collections.unmodifiableSet(EnumSet.of(BaseXSDType.ANY_TYPE,
      BaseXSDType.ANY_SIMPLE_TYPE,
      BaseXSDType.INTEGER,
      BaseXSDType.NON_POSITIVE_INTEGER, BaseXSDType.NEGATIVE_INTEGER,
      BaseXSDType.LONG, BaseXSDType.INT, BaseXSDType.SHORT, BaseXSDType.BYTE,
      BaseXSDType.NON_NEGATIVE_INTEGER, BaseXSDType.UNSIGNED_LONG, BaseXSDType.UNSIGNED_INT, BaseXSDType.UNSIGNED_SHORT,
      BaseXSDType.UNSIGNED_BYTE, BaseXSDType.POSITIVE_INTEGER));

  private IntegerValueHandler() {
    super(Decimal.class, IntegerType.class, "Integer");
  }

  @Override
  protected String convertToString(final Decimal value, final BaseXSDType mappedAs) throws XMLValueException {
    BigInteger b = value.toBigInteger();
    BigInteger min = null;
    BigInteger max = null;
    // A null bound means unbounded on that side. For example, NON_NEGATIVE_INTEGER sets min to
    // zero and leaves max null, so -1 fails and any positive value passes.
    switch (mappedAs) {
      case ANY_TYPE:
      case ANY_SIMPLE_TYPE:
      case INTEGER:
        return b.toString();
      case NON_POSITIVE_INTEGER:
        min = null;
        max = BigInteger.ZERO;
        break;
      case NEGATIVE_INTEGER:
        min = null;
        max = BigInteger.ONE.negate();
        break;
      case NON_NEGATIVE_INTEGER:
        min = BigInteger.ZERO;
        max = null;
        break;
      case POSITIVE_INTEGER:
        min = BigInteger.ONE;
        max = null;
        break;
      case LONG:
        min = LONG_MIN;
        max = LONG_MAX;
        break;
      case INT:
        min = INT_MIN;
        max = INT_MAX;
        break;
      case SHORT:
        min = SHORT_MIN;
        max = SHORT_MAX;
        break;
      case BYTE:
        min = BYTE_MIN;
        max = BYTE_MAX;
        break;
      case UNSIGNED_LONG:
        min = BigInteger.ZERO;
        max = U_LONG_MAX;
        break;
      case UNSIGNED_INT:
        min = BigInteger.ZERO;
        max = U_INT_MAX;
        break;
      case UNSIGNED_SHORT:
        min = BigInteger.ZERO;
        max = U_SHORT_MAX;
        break;
      case UNSIGNED_BYTE:
        min = BigInteger.ZERO;
        max = U_BYTE_MAX;
        break;
      default:
        throw new XMLValueException(XMLValueException.unsupportedMapping(mappedAs));
    }
    // Bounds are inclusive. For UNSIGNED_BYTE, 255 passes both checks, while 256 makes
    // max.compareTo(b) negative and raises badValue naming the number.
    if (min != null && min.compareTo(b) > 0) {
      throw new XMLValueException(XMLValueException.badValue(b, mappedAs));
    }
    if (max != null && max.compareTo(b) < 0) {
      throw new XMLValueException(XMLValueException.badValue(b, mappedAs));
    }
    return b.toString();
  }

  @Override
  protected Decimal convertFromString(
      final DeserializationContext context,
      final String string, final IntegerType type, final BaseXSDType mappedAs) throws XMLValueException {
    // The catch covers NumberFormatException from parsing, which becomes badValue quoting the
    // original string with the parse error kept as its cause.
    try {
      BigInteger b = DatatypeConverter.parseInteger(string);
      BigInteger min = null;
      BigInteger max = null;
      switch (mappedAs) {
        case ANY_TYPE:
        case ANY_SIMPLE_TYPE:
        case INTEGER:
          return new Decimal(b);
        case NON_POSITIVE_INTEGER:
          min = null;
          max = BigInteger.ZERO;
          break;
        // NEGATIVE_INTEGER caps at -1, so the text "0" is rejected here while NON_POSITIVE_INTEGER
        // accepts it.
        case NEGATIVE_INTEGER:
          min = null;
          max = BigInteger.ONE.negate();
          break;
        case NON_NEGATIVE_INTEGER:
          min = BigInteger.ZERO;
          max = null;
          break;
        case POSITIVE_INTEGER:
          min = BigInteger.ONE;
          max = null;
          break;
        case LONG:
          min = LONG_MIN;
          max = LONG_MAX;
          break;
        case INT:
          min = INT_MIN;
          max = INT_MAX;
          break;
        case SHORT:
          min = SHORT_MIN;
          max = SHORT_MAX;
          break;
        case BYTE:
          min = BYTE_MIN;
          max = BYTE_MAX;
          break;
        case UNSIGNED_LONG:
          min = BigInteger.ZERO;
          max = U_LONG_MAX;
          break;
        case UNSIGNED_INT:
          min = BigInteger.ZERO;
          max = U_INT_MAX;
          break;
        case UNSIGNED_SHORT:
          min = BigInteger.ZERO;
          max = U_SHORT_MAX;
          break;
        case UNSIGNED_BYTE:
          min = BigInteger.ZERO;
          max = U_BYTE_MAX;
          break;
        default:
          throw new XMLValueException(XMLValueException.unsupportedMapping(mappedAs));
      }
      if (min != null && min.compareTo(b) > 0) {
        throw new XMLValueException(XMLValueException.badValue(b, mappedAs));
      }
      if (max != null && max.compareTo(b) < 0) {
        throw new XMLValueException(XMLValueException.badValue(b, mappedAs));
      }
      return new Decimal(b);
    } catch (NumberFormatException e) {
      throw new XMLValueException(XMLValueException.badValue(string, mappedAs), e);
    }
  }

  // Constants from xsd spec

  private static final BigInteger LONG_MIN = BigInteger.valueOf(Long.MIN_VALUE);
  /**
   * These bounds are read only inside the conversion methods and never by the constructor, so
   * their being initialized after INSTANCE does not affect its creation.
   */
  private static final BigInteger LONG_MAX = BigInteger.valueOf(Long.MAX_VALUE);
  private static final BigInteger INT_MIN = BigInteger.valueOf(-2147483648L);
  private static final BigInteger INT_MAX = BigInteger.valueOf(2147483647L);
  /**
   * The shifts give the signed 16-bit range: -(1 << 15) is -32768 and (1 << 15) - 1 is 32767. The
   * byte pair below follows the same pattern with 7.
   */
  private static final BigInteger SHORT_MIN = BigInteger.valueOf(-(1 << 15));
  private static final BigInteger SHORT_MAX = BigInteger.valueOf((1 << 15) - 1);
  private static final BigInteger BYTE_MIN = BigInteger.valueOf(-(1 << 7));
  private static final BigInteger BYTE_MAX = BigInteger.valueOf((1 << 7) - 1);

  /**
   * The leading zero byte keeps this two's-complement array from reading as negative, since
   * BigInteger(byte[]) treats the first bit as the sign.
   */
  private static final BigInteger U_LONG_MAX = new BigInteger(new byte[] {0x0, -1, -1, -1, -1, -1, -1, -1, -1});
  /**
   * 1L keeps the shift in long arithmetic; with an int literal, 1 << 32 would wrap back to 1.
   */
  private static final BigInteger U_INT_MAX = BigInteger.valueOf((1L << 32) - 1);
  private static final BigInteger U_SHORT_MAX = BigInteger.valueOf((1 << 16) - 1);
  private static final BigInteger U_BYTE_MAX = BigInteger.valueOf((1 << 8) - 1);
}
