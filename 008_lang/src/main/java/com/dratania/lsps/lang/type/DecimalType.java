package com.dratania.lsps.lang.type;

import com.dratania.lsps.lang.Decimal;

import java.math.RoundingMode;
import java.util.Objects;

/**
 * Decimal type, either plain ({@link SimpleType#DECIMAL}) or with a fixed scale and rounding mode,
 * written {@code Decimal(2, HALF_UP)}. Values assigned to a decimal with a scale are rounded to it.
 * All decimal types are assignable to each other.
 */
public final class DecimalType extends SimpleType {
    /** Name of the type */
    public static final String NAME = "Decimal";

    /**
     * Mode of the plain decimal; it has no scale, so performConversion never applies this mode.
     */
    public static final RoundingMode DEFAULT_ROUNDING_MODE = RoundingMode.HALF_UP;

    /** Largest allowed scale */
    public static final int MAX_SCALE = 1000;

    private static final long serialVersionUID = 1L;

    /** Scale, null for the plain decimal */
    private final Integer scale;
    private final RoundingMode roundingMode;

    DecimalType() {
        super(NAME, Decimal.class);
        this.scale = null;
        this.roundingMode = DEFAULT_ROUNDING_MODE;
    }

    public DecimalType(int scale, RoundingMode roundingMode) {
        super(NAME, Decimal.class);
        if (!validScale(scale)) {
            throw new IllegalArgumentException("Invalid decimal scale " + scale);
        }
        this.scale = scale;
        this.roundingMode = Objects.requireNonNull(roundingMode, "roundingMode must not be null");
    }

    /**
     * Range check used by the constructor: 0 to MAX_SCALE inclusive, so -1 and 1001 are rejected.
     */
    public static boolean validScale(int scale) {
        return scale >= 0 && scale <= MAX_SCALE;
    }

    /**
     * @return the scale, {@code null} for the plain decimal
     */
    public Integer getScale() {
        return scale;
    }

    public RoundingMode getRoundingMode() {
        return roundingMode;
    }

    @Override
    public boolean assignableTo(Type target) {
        // Any decimal, scaled or plain, accepts any other decimal; the target's scale is applied
        // later by performConversion.
        return target instanceof DecimalType || super.assignableTo(target);
    }

    @Override
    public Object performConversion(Object value) {
        // Only a scaled type rounds, and only Decimal values; e.g. Decimal(2, HALF_UP) passes
        // scale 2 and HALF_UP to setScale. Any other value passes through unchanged.
        if (scale != null && value instanceof Decimal) {
            return ((Decimal) value).setScale(scale, roundingMode);
        }
        return value;
    }

    @Override
    public <T, E extends Throwable> T accept(TypeVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DecimalType)) {
            return false;
        }
        DecimalType other = (DecimalType) obj;
        // Two plain decimals compare equal, since both have a null scale and the default mode.
        return Objects.equals(scale, other.scale) && roundingMode == other.roundingMode;
    }

    @Override
    public int hashCode() {
        return Objects.hash(NAME, scale, roundingMode);
    }

    @Override
    public String toString() {
        if (scale == null) {
            return NAME;
        }
        return NAME + "(" + scale + ", " + roundingMode + ")";
    }

    @Override
    protected Object readResolve() {
        // A deserialized plain decimal is replaced by the shared DECIMAL constant; scaled types
        // stay as read.
        return scale == null ? DECIMAL : this;
    }
}
