/*
 * Wraps a non-null BigDecimal and delegates arithmetic to it, so the wrapped value is never
 * modified and shared constants such as ZERO cannot change. Factories accept longs, doubles, text
 * and other Number types. The division methods first reject a zero divisor, and divide falls back
 * to a rounded quotient only when the exact one does not terminate. equals and hashCode ignore
 * scale, so values that differ only in scale work as the same map key.
 */
package com.dratania.lsps.lang;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * Runtime value of the Integer and Decimal types: an immutable decimal number with a scale. A
 * value with scale 0 or less is an integer. Equality is numeric, so 2, 2.0 and 2.00 are equal.
 */
public final class Decimal extends Number implements Comparable<Decimal> {
    private static final long serialVersionUID = 1L;

    /** Precision of a division whose exact result does not terminate, such as 1/3 */
    private static final MathContext DIVISION_CONTEXT = MathContext.DECIMAL128;

    public static final Decimal ZERO = new Decimal(BigDecimal.ZERO);
    public static final Decimal ONE = new Decimal(BigDecimal.ONE);
    public static final Decimal MINUS_ONE = new Decimal(BigDecimal.ONE.negate());

    private final BigDecimal value;

    /**
     * Rejecting null here lets every other method use value without a check; each of the other
     * constructors delegates to this one.
     */
    public Decimal(BigDecimal value) {
        if (value == null) {
            throw new NullPointerException("value must not be null");
        }
        this.value = value;
    }

    public Decimal(BigInteger value) {
        this(new BigDecimal(value));
    }

    /**
     * Surrounding whitespace is trimmed, so " 1.50 " gives 1.50 with scale 2; other malformed text
     * throws NumberFormatException from BigDecimal.
     */
    public Decimal(String value) {
        this(new BigDecimal(value.trim()));
    }

    public Decimal(long value) {
        this(BigDecimal.valueOf(value));
    }

    public Decimal(double value) {
        this(BigDecimal.valueOf(value));
    }

    public static Decimal valueOf(long value) {
        return new Decimal(value);
    }

    public static Decimal valueOf(double value) {
        return new Decimal(value);
    }

    /**
     * Integral numbers keep scale 0, floating point numbers go through their decimal text.
     */
    public static Decimal valueOf(Number value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Decimal) {
            return (Decimal) value;
        }
        if (value instanceof BigDecimal) {
            return new Decimal((BigDecimal) value);
        }
        if (value instanceof BigInteger) {
            return new Decimal((BigInteger) value);
        }
        // Going through the decimal text keeps 0.1f as 0.1, whereas the longValue path below would
        // truncate it to 0.
        if (value instanceof Double || value instanceof Float) {
            return new Decimal(value.toString());
        }
        return new Decimal(value.longValue());
    }

    public BigDecimal toBigDecimal() {
        return value;
    }

    public BigInteger toBigInteger() {
        return value.toBigInteger();
    }

    /**
     * A negative scale also counts, e.g. 1E+2 has scale -2 and is the integer 100.
     */
    public boolean isInteger() {
        return value.scale() <= 0;
    }

    public int scale() {
        return value.scale();
    }

    public Decimal setScale(int scale, RoundingMode mode) {
        return new Decimal(value.setScale(scale, mode));
    }

    public Decimal add(Decimal other) {
        return new Decimal(value.add(other.value));
    }

    public Decimal subtract(Decimal other) {
        return new Decimal(value.subtract(other.value));
    }

    public Decimal multiply(Decimal other) {
        return new Decimal(value.multiply(other.value));
    }

    /**
     * Exact when the quotient terminates, else rounded to 34 significant digits.
     *
     * @throws ArithmeticException when dividing by zero
     */
    public Decimal divide(Decimal other) {
        // The divisor check comes first so that a zero divisor never reaches the catch below.
        // Division without a context throws ArithmeticException for a non-terminating quotient,
        // and the catch retries with rounding: 1/4 gives exactly 0.25, while 1/3 is rounded
        // half-even.
        checkDivisor(other);
        try {
            return new Decimal(value.divide(other.value));
        } catch (ArithmeticException e) {
            return new Decimal(value.divide(other.value, DIVISION_CONTEXT));
        }
    }

    /**
     * Truncates toward zero, e.g. 7 by 2 gives 3 and -7 by 2 gives -3.
     */
    public Decimal divideToIntegralValue(Decimal other) {
        checkDivisor(other);
        return new Decimal(value.divideToIntegralValue(other.value));
    }

    /**
     * The remainder has the sign of this number.
     */
    public Decimal remainder(Decimal other) {
        // For example -7 by 2 gives -1, and 7 by -2 gives 1.
        checkDivisor(other);
        return new Decimal(value.remainder(other.value));
    }

    private static void checkDivisor(Decimal divisor) {
        if (divisor.value.signum() == 0) {
            throw new ArithmeticException("Division by zero");
        }
    }

    /**
     * BigDecimal.pow throws ArithmeticException for n outside 0 to 999999999, so negative powers
     * are not available.
     */
    public Decimal pow(int n) {
        return new Decimal(value.pow(n));
    }

    public Decimal negate() {
        return new Decimal(value.negate());
    }

    public Decimal abs() {
        return value.signum() < 0 ? negate() : this;
    }

    /**
     * Throws ArithmeticException when there is a fractional part or the value is outside the int
     * range, whereas intValue truncates and wraps silently.
     */
    public int intValueExact() {
        return value.intValueExact();
    }

    public long longValueExact() {
        return value.longValueExact();
    }

    @Override
    public int intValue() {
        return value.intValue();
    }

    @Override
    public long longValue() {
        return value.longValue();
    }

    @Override
    public float floatValue() {
        return value.floatValue();
    }

    @Override
    public double doubleValue() {
        return value.doubleValue();
    }

    public String toPlainString() {
        return value.toPlainString();
    }

    @Override
    public int compareTo(Decimal other) {
        return value.compareTo(other.value);
    }

    @Override
    public boolean equals(Object obj) {
        // Uses compareTo because BigDecimal.equals would also compare scale.
        return (obj instanceof Decimal) && value.compareTo(((Decimal) obj).value) == 0;
    }

    @Override
    public int hashCode() {
        // equal numbers of different scales hash alike
        return value.signum() == 0 ? 0 : value.stripTrailingZeros().hashCode();
    }

    @Override
    public String toString() {
        // Plain notation never uses an exponent, so 1E+3 prints as 1000.
        return value.toPlainString();
    }
}
