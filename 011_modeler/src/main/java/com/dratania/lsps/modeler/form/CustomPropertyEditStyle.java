/*
 * Lists four edit styles for a custom component property, with int values 0 to 3 and the same
 * string as name and literal. Static lookups by literal, by name and by value return null when
 * nothing matches. Two predicates split the styles into expression styles (EXPRESSION and
 * DYNAMIC_EXPRESSION) and component styles (COMPONENT and COMPONENT_LIST).
 */
package com.dratania.lsps.modeler.form;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <pre>
 * CustomPropertyEditStyle
 * *****************************************************
 * <dl>
 * <li> 'expression' and 'dynamicExpression' are the expression styles.</li>
 * <li> 'component' and 'componentList' are the component styles.</li>
 * </dl>
 * </pre>
 */

public enum CustomPropertyEditStyle implements Enumerator
{
    EXPRESSION(0, "EXPRESSION", "EXPRESSION"),

    DYNAMIC_EXPRESSION(1, "DYNAMIC_EXPRESSION", "DYNAMIC_EXPRESSION"),

    COMPONENT(2, "COMPONENT", "COMPONENT"),

    COMPONENT_LIST(3, "COMPONENT_LIST", "COMPONENT_LIST");

    /**
     * Each *_VALUE must equal the int passed to its constant's constructor, since get(int)
     * switches on these; change both together.
     */
    public static final int EXPRESSION_VALUE = 0;

    public static final int DYNAMIC_EXPRESSION_VALUE = 1;

    public static final int COMPONENT_VALUE = 2;

    public static final int COMPONENT_LIST_VALUE = 3;

    /**
     * The entries follow the int order 0 to 3, and the lookups by literal and by name scan them in
     * this order.
     */
    private static final CustomPropertyEditStyle[] VALUES_ARRAY =
            new CustomPropertyEditStyle[]
                    {
                            EXPRESSION,
                            DYNAMIC_EXPRESSION,
                            COMPONENT,
                            COMPONENT_LIST
                    };

    /**
     * A read-only view of VALUES_ARRAY in the same order; attempts to change it throw
     * UnsupportedOperationException.
     */
    public static final List<CustomPropertyEditStyle> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Compares against toString, which is the literal. The match is case sensitive, and null or an
     * unknown string gives null.
     */
    public static CustomPropertyEditStyle get(String literal) {
        for (CustomPropertyEditStyle result : VALUES_ARRAY) {
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    public static CustomPropertyEditStyle getByName(String name) {
        for (CustomPropertyEditStyle result : VALUES_ARRAY) {
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Values outside 0 to 3, such as 4, return null and do not throw.
     */
    public static CustomPropertyEditStyle get(int value) {
        switch (value) {
            case EXPRESSION_VALUE: return EXPRESSION;
            case DYNAMIC_EXPRESSION_VALUE: return DYNAMIC_EXPRESSION;
            case COMPONENT_VALUE: return COMPONENT;
            case COMPONENT_LIST_VALUE: return COMPONENT_LIST;
        }
        return null;
    }

    /**
     * A null argument gives false here and in isComponentStyle, because == never matches null to a
     * constant. The two groups share no style and together cover all four.
     */
    public static boolean isExpressionStyle(CustomPropertyEditStyle editStyle) {
        return editStyle == EXPRESSION || editStyle == DYNAMIC_EXPRESSION;
    }

    public static boolean isComponentStyle(CustomPropertyEditStyle editStyle) {
        return editStyle == COMPONENT || editStyle == COMPONENT_LIST;
    }

    private final int value;
    private final String name;
    private final String literal;

    private CustomPropertyEditStyle(int value, String name, String literal) {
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
