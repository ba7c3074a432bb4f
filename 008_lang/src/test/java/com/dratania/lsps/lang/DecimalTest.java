/*
 * Checks Decimal arithmetic: exact division that falls back to a fixed scale for non-terminating
 * quotients, integer division and remainder, equality that ignores scale while text keeps it, and
 * rounding and conversion from boxed numbers.
 */
package com.dratania.lsps.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.RoundingMode;

import org.junit.Test;

/**
 * Decimal arithmetic and its scale.
 */
public class DecimalTest {

    @Test
    public void divisionIsExactWhenPossible() {
        assertEquals("0.125", Decimal.ONE.divide(Decimal.valueOf(8)).toPlainString());
        // One third does not terminate, so the test expects a result cut to 34 fractional digits
        // instead of an exception.
        Decimal third = Decimal.ONE.divide(Decimal.valueOf(3));
        assertEquals(34, third.scale());
        assertTrue(third.toPlainString().startsWith("0.3333"));
    }

    @Test(expected = ArithmeticException.class)
    public void divisionByZeroFails() {
        Decimal.ONE.divide(Decimal.ZERO);
    }

    @Test
    public void integerArithmetic() {
        assertEquals(Decimal.valueOf(3), Decimal.valueOf(7).divideToIntegralValue(Decimal.valueOf(2)));
        // -7 = 2 * -3 + -1, so the remainder takes the sign of the dividend.
        assertEquals(Decimal.MINUS_ONE, Decimal.valueOf(-7).remainder(Decimal.valueOf(2)));
        assertTrue(Decimal.valueOf(7).add(Decimal.ONE).isInteger());
        // 1.5 + 1.5 is 3.0 with scale 1, and isInteger is false for it, so the check depends on
        // the scale, not only on the value.
        assertFalse(new Decimal("1.5").add(new Decimal("1.5")).isInteger());
    }

    @Test
    public void equalityIgnoresScale() {
        Decimal two = new Decimal("2");
        Decimal twoZero = new Decimal("2.00");
        assertEquals(two, twoZero);
        assertEquals(two.hashCode(), twoZero.hashCode());
        assertEquals(0, two.compareTo(twoZero));
        assertEquals("2.00", twoZero.toString());
    }

    @Test
    public void scaleAndConversion() {
        assertEquals("1.01", new Decimal("1.005").setScale(2, RoundingMode.HALF_UP).toPlainString());
        assertEquals("0.1", Decimal.valueOf(Double.valueOf(0.1)).toPlainString());
        assertEquals(Decimal.valueOf(5), Decimal.valueOf(Long.valueOf(5)));
    }
}
