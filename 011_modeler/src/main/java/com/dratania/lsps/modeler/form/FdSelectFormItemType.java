/*
 * Lists four display types for a select form item: list, check-boxes, radio buttons and drop-down,
 * with int values 0 to 3. The name and literal are the same string for each type. Lookups by
 * literal, by name and by int return null when there is no match.
 */
package com.dratania.lsps.modeler.form;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <pre>
 * FdSelectFormItemType
 * *****************************************************
 * <dl>
 * <li> list : a list.</li>
 * <li> checkbox : check-boxes.</li>
 * <li> radio : radio buttons.</li>
 * <li> dropDown : a drop-down.</li>
 * </dl>
 * </pre>
 */

public enum FdSelectFormItemType implements Enumerator
{

    /**
     * Value 0; get(0), get("LIST") and getByName("LIST") all resolve here.
     */
    LIST(0, "LIST", "LIST"),

    CHECKBOX(1, "CHECKBOX", "CHECKBOX"),

    RADIO(2, "RADIO", "RADIO"),

    DROP_DOWN(3, "DROP_DOWN", "DROP_DOWN");

    /**
     * These ints must match the constructor arguments, because get(int) maps through them and not
     * through getValue.
     */
    public static final int LIST_VALUE = 0;

    public static final int CHECKBOX_VALUE = 1;

    public static final int RADIO_VALUE = 2;

    public static final int DROP_DOWN_VALUE = 3;

    /**
     * Keeps the types in int order, which the loop-based lookups walk in turn.
     */
    private static final FdSelectFormItemType[] VALUES_ARRAY =
            new FdSelectFormItemType[]
                    {
                            LIST,
                            CHECKBOX,
                            RADIO,
                            DROP_DOWN
                    };

    /**
     * A read-only wrapper over VALUES_ARRAY; add, remove or set on it throw
     * UnsupportedOperationException.
     */
    public static final List<FdSelectFormItemType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Uses toString, which returns the literal, with a case-sensitive equals, so "radio" or null
     * yields null.
     */
    public static FdSelectFormItemType get(String literal) {
        for (FdSelectFormItemType result : VALUES_ARRAY) {
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Compares getName(), which equals the literal for every type here, so it finds the same
     * constant as get(String).
     */
    public static FdSelectFormItemType getByName(String name) {
        for (FdSelectFormItemType result : VALUES_ARRAY) {
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Any int outside 0 to 3 falls past the switch and yields null.
     */
    public static FdSelectFormItemType get(int value) {
        switch (value) {
            case LIST_VALUE: return LIST;
            case CHECKBOX_VALUE: return CHECKBOX;
            case RADIO_VALUE: return RADIO;
            case DROP_DOWN_VALUE: return DROP_DOWN;
        }
        return null;
    }

    private final int value;
    private final String name;
    private final String literal;

    private FdSelectFormItemType(int value, String name, String literal) {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

    @Override
    public int getValue() {
          return value;
        }

    @Override
    public String getName() {
          return name;
        }

    @Override
    public String getLiteral() {
          return literal;
        }

    @Override
    public String toString() {
          return literal;
        }

}
