package com.dratania.lsps.stdlib.function;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.exception.Errors;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * <p>
 * This class contains number functions for global LSPS use.
 */
public class NumberFunctions {

    /**
     * @param ctx Context
     * @param values Input values
     *
     * @return minimal value
     * @throws  ErrorException if an error occurs
     */
    public Decimal min(ExecutionContext ctx, Decimal... values) throws ErrorException {
        // Null array check comes first so an error is raised before values.length is read; a null
        // element is rejected in the loop below.
        Errors.checkParameterNotNull(values, "values", ctx.getStackTrace());

        if (values == null) {
            throw new IllegalArgumentException("Cannot compute minimum decimal from null array");
        }

        // Copying into a list lets Collections.min use Decimal's natural ordering; an empty array
        // makes Collections.min throw NoSuchElementException rather than an ErrorException.
        List<Decimal> list = new ArrayList<Decimal>(values.length);
        for (Decimal value : values) {
            Errors.checkParameterNotNull(value, "value", ctx.getStackTrace());
            list.add(value);
        }
        // With several equal minima the first one found is returned.
        return Collections.min(list);
    }

    /**
     * @param ctx Context
     * @param values Input values
     *
     * @return maximal value
     * @throws  ErrorException if an error occurs
     */
    public Decimal max(ExecutionContext ctx, Decimal... values) throws ErrorException {
        // Same contract as min: null array or null element raises an error, and an empty array
        // makes Collections.max throw NoSuchElementException.
        Errors.checkParameterNotNull(values, "values", ctx.getStackTrace());

        List<Decimal> list = new ArrayList<Decimal>(values.length);
        for (Decimal value : values) {
            Errors.checkParameterNotNull(value, "value", ctx.getStackTrace());
            list.add(value);
        }
        return Collections.max(list);
    }

    /**
     * @param ctx Context
     * @param number Number
     *
     * @return The absolute value
     * @throws  ErrorException if an error occurs
     */
    public Decimal abs(ExecutionContext ctx, Decimal number) throws ErrorException {
        Errors.checkParameterNotNull(number, "number", ctx.getStackTrace());
        return number.abs();
    }

    /**
     * Shared by all round* functions: always rounds to scale 0, so the result has no fractional
     * digits. For example 2.5 gives 3 with HALF_UP, 2 with HALF_DOWN and HALF_EVEN, and -2.5 gives
     * -3 with FLOOR and -2 with CEILING.
     */
    private Decimal round(ExecutionContext ctx, Decimal number, RoundingMode mode) throws ErrorException {
        Errors.checkParameterNotNull(number, "number", ctx.getStackTrace());
        return number.setScale(0, mode);
    }

    /**
     * @param ctx Context
     * @param number Value to be rounded
     *
     * @return Value rounded toward negative infinity.
     * @throws  ErrorException if an error occurs
     */
    public Decimal roundFloor(ExecutionContext ctx, Decimal number) throws ErrorException {
        return round(ctx, number, RoundingMode.FLOOR);
    }

    /**
     * @param ctx Context
     * @param number Value to be rounded
     *
     * @return Value rounded toward positive infinity.
     * @throws  ErrorException if an error occurs
     */
    public Decimal roundCeiling(ExecutionContext ctx, Decimal number) throws ErrorException {
        return round(ctx, number, RoundingMode.CEILING);
    }

    /**
     * @param ctx Context
     * @param number Value to be rounded
     *
     * @return Value rounded toward zero. Discards non-digits.
     * @throws  ErrorException if an error occurs
     */
    public Decimal roundDown(ExecutionContext ctx, Decimal number) throws ErrorException {
        return round(ctx, number, RoundingMode.DOWN);
    }

    /**
     * @param ctx Context
     * @param number Value to be rounded
     *
     * @return Value rounded away from zero;
     * @throws  ErrorException if an error occurs
     */
    public Decimal roundUp(ExecutionContext ctx, Decimal number) throws ErrorException {
        return round(ctx, number, RoundingMode.UP);
    }

    /**
     * @param ctx Context
     * @param number Value to be rounded
     *
     * @return Value rounded to the nearest neighbor; a fraction of exactly .5 is rounded down.
     * @throws  ErrorException if an error occurs
     */
    public Decimal roundHalfDown(ExecutionContext ctx, Decimal number) throws ErrorException {
        return round(ctx, number, RoundingMode.HALF_DOWN);
    }

    /**
     * @param ctx Context
     * @param number Value to be rounded
     *
     * @return Value rounded to the nearest neighbor; a fraction of exactly .5 is rounded to the even neighbor.
     * @throws  ErrorException if an error occurs
     */
    public Decimal roundHalfEven(ExecutionContext ctx, Decimal number) throws ErrorException {
        return round(ctx, number, RoundingMode.HALF_EVEN);
    }

    /**
     * @param ctx Context
     * @param number Value to be rounded
     *
     * @return Value rounded to the nearest neighbor; a fraction of exactly .5 is rounded up.
     * @throws  ErrorException if an error occurs
     */
    public Decimal roundHalfUp(ExecutionContext ctx, Decimal number) throws ErrorException {
        return round(ctx, number, RoundingMode.HALF_UP);
    }

    /**
     * @param ctx Context
     * @param number Value
     *
     * @return The scale
     * @throws  ErrorException if an error occurs
     */
    public Decimal scale(ExecutionContext ctx, Decimal number) throws ErrorException {
        Errors.checkParameterNotNull(number, "number", ctx.getStackTrace());
        // Returns the number of digits after the decimal point as a Decimal, e.g. 1.250 has scale
        // 3; a negative scale is returned as is.
        return Decimal.valueOf(number.scale());
    }

    /**
     * One shared generator for all calls and threads; java.util.Random is thread-safe but
     * contended under heavy parallel use.
     */
    private static final Random random = new Random();

    /**
     * Get random value.
     * @return random value.
     */
    public Decimal random() {
        // Result lies in [0, 1).
        return new Decimal(random.nextDouble());
    }

    /**
     * @param ctx Context.
     * @param upperBound Upper bound value
     * @return Random number.
     * @throws ErrorException Error
     */
    public Decimal random(ExecutionContext ctx, Decimal upperBound) throws ErrorException {
        Errors.checkParameterNotNull(upperBound, "upperBound", ctx.getStackTrace());

        // Zero is special-cased because Random.nextInt(0) throws IllegalArgumentException.
        if (upperBound.compareTo(Decimal.ZERO) == 0) {
            return Decimal.ZERO;
        } else if (upperBound.compareTo(Decimal.ZERO) < 0) {
            // For a negative bound the magnitude is drawn and negated, e.g. -5 yields an integer
            // from -4 to 0. intValue truncates, so -0.5 becomes 0 and nextInt throws.
            return Decimal.valueOf(random.nextInt(upperBound.multiply(Decimal.valueOf(-1L)).intValue())).multiply(Decimal.valueOf(-1L));
        } else {
            // Yields an integer in [0, bound); fractions are truncated first, so 5.9 draws from
            // 0..4 and any bound below 1 makes nextInt throw.
            return Decimal.valueOf(random.nextInt(upperBound.intValue()));
        }
    }
}
