package com.dratania.lsps.lang.type;

import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.exec.EnumerationImpl;
import com.dratania.lsps.lang.exec.Property;
import com.dratania.lsps.lang.exec.PropertyPath;
import com.dratania.lsps.lang.exec.ValueHolder;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Date;

/**
 * Type helpers.
 */
public final class TypeHelper {

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private TypeHelper() {
    }

    /**
     * @return the type of a runtime value: Null for null, Integer for a Decimal of scale 0, the
     *         holder's type for a holder, Object for a value of no language type
     */
    public static Type typeForRuntimeObject(Object value) {
        if (value == null) {
            return SimpleType.NULL;
        }
        // Checked first, so a holder reports its own type rather than that of its content.
        if (value instanceof ValueHolder) {
            return ((ValueHolder) value).getType();
        }
        if (value instanceof Decimal) {
            // Decided by the value, not by its source: 7 + 1 gives Integer, but 1.5 + 1.5 = 3.0
            // gives Decimal.
            return ((Decimal) value).isInteger() ? SimpleType.INTEGER : SimpleType.DECIMAL;
        }
        if (value instanceof String) {
            return SimpleType.STRING;
        }
        if (value instanceof Boolean) {
            return SimpleType.BOOLEAN;
        }
        if (value instanceof Date) {
            return SimpleType.DATE;
        }
        if (value instanceof LocalDate) {
            return SimpleType.LOCAL_DATE;
        }
        if (value instanceof LocalDateTime) {
            return SimpleType.LOCAL_DATE_TIME;
        }
        if (value instanceof EnumerationImpl) {
            return ((EnumerationImpl) value).getType();
        }
        if (value instanceof Property) {
            return SimpleType.PROPERTY;
        }
        if (value instanceof PropertyPath) {
            return SimpleType.PROPERTY_PATH;
        }
        if (value instanceof Type) {
            // A type used as a value gets the type of types wrapping it.
            return new TypeType((Type) value);
        }
        // Any value no branch above recognizes is typed Object.
        return SimpleType.OBJECT;
    }

    /**
     * @return true when neither type is assignable to the other, so values of them are never equal
     */
    public static boolean isUnrelated(Type type1, Type type2) {
        // Example: String and Date are unrelated; Integer and Decimal are not, since Integer is
        // assignable to Decimal.
        return !type1.assignableTo(type2) && !type2.assignableTo(type1);
    }
}
