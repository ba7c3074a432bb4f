/*
 * Two-valued EMF enumerator for a node's notation. Its names and literals are mixed-case strings,
 * unlike the upper-case constant identifiers. The lookups return null when nothing matches.
 */
package com.dratania.lsps.modeler.diagram;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum NotationType implements Enumerator {
    ICONIC(0, "Iconic", "Iconic"), DECORATION(1, "Decoration", "Decoration");

    public static final int ICONIC_VALUE = 0;

    public static final int DECORATION_VALUE = 1;

    private static final NotationType[] VALUES_ARRAY = new NotationType[]{ICONIC, DECORATION};

    public static final List<NotationType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Matches the literal through toString(), so get("Iconic") returns ICONIC while get("ICONIC")
     * returns null. The inherited Enum.valueOf accepts only "ICONIC".
     */
    public static NotationType get(String literal) {
        for (NotationType result : VALUES_ARRAY) {
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * The name equals the literal for both constants, so this returns the same result as
     * get(String).
     */
    public static NotationType getByName(String name) {
        for (NotationType result : VALUES_ARRAY) {
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * get(1) returns DECORATION, and any number other than 0 or 1 returns null.
     */
    public static NotationType get(int value) {
        switch (value) {
            case ICONIC_VALUE:
                return ICONIC;
            case DECORATION_VALUE:
                return DECORATION;
        }
        return null;
    }

    private final int value;

    private final String name;

    private final String literal;

    private NotationType(int value, String name, String literal) {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public String getLiteral() {
        return literal;
    }

    /**
     * Returns the mixed-case literal, not the identifier, so printing ICONIC shows "Iconic".
     */
    @Override
    public String toString() {
        return literal;
    }
}
