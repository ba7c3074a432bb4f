/*
 * Lists the two ways a custom component can be defined, by data type or by expression. Each
 * constant carries an int value and a name and literal, which are the same string here. Static
 * lookups find a constant by literal, by name or by int value, and each returns null when nothing
 * matches.
 */
package com.dratania.lsps.modeler.form;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <pre>
 * CustomComponentType
 * *****************************************************
 * <dl>
 * <li> 'dataType' is an enumeration constant for a component defined by a data type.</li>
 * <li> 'expression' is an enumeration constant for a component defined by an expression of type ui::UIComponent. </li>
 * </dl>
 * </pre>
 */

public enum CustomComponentType implements Enumerator
{

    /**
     * Value 0, so get(0), get("DATA_TYPE") and getByName("DATA_TYPE") all return this constant.
     */
    DATA_TYPE(0, "DATA_TYPE", "DATA_TYPE"),

    EXPRESSION(1, "EXPRESSION", "EXPRESSION");

    /**
     * These repeat the ints passed to the constructors and must stay equal to them, because
     * get(int) switches on these constants and not on the fields.
     */
    public static final int DATA_TYPE_VALUE = 0;
    public static final int EXPRESSION_VALUE = 1;

    /**
     * The array order follows the int values, so VALUES holds DATA_TYPE at index 0 and EXPRESSION
     * at index 1.
     */
    private static final CustomComponentType[] VALUES_ARRAY =
            new CustomComponentType[]
                    {
                            DATA_TYPE,
                            EXPRESSION
                    };

    /**
     * An unmodifiable view, so add or set on it throws UnsupportedOperationException.
     */
    public static final List<CustomComponentType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Matches on toString, which returns the literal. The match is case sensitive, so "expression"
     * gives null, and a null argument also gives null because equals(null) is false.
     */
    public static CustomComponentType get(String literal) {
        for (CustomComponentType result : VALUES_ARRAY) {
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    public static CustomComponentType getByName(String name) {
        for (CustomComponentType result : VALUES_ARRAY) {
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Any int other than 0 or 1, for example 2 or -1, falls through the switch and gives null.
     */
    public static CustomComponentType get(int value) {
        switch (value) {
            case DATA_TYPE_VALUE: return DATA_TYPE;
            case EXPRESSION_VALUE: return EXPRESSION;
        }
        return null;
    }

    private final int value;
    private final String name;
    private final String literal;

    private CustomComponentType(int value, String name, String literal) {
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
