/*
 * Four-valued EMF enumerator for edge direction. Each constant carries an integer value, a name
 * and a literal, which are identical strings here. Lookups by literal, by name and by integer each
 * run over the fixed set and return null when nothing matches, so callers must check for null.
 */
package com.dratania.lsps.modeler.diagram;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum DirectionType implements Enumerator {
    NONE(0, "NONE", "NONE"),
    SOURCE_TO_TARGET(1, "SOURCE_TO_TARGET", "SOURCE_TO_TARGET"),
    TARGET_TO_SOURCE(2, "TARGET_TO_SOURCE", "TARGET_TO_SOURCE"),
    BIDIRECTIONAL(3, "BIDIRECTIONAL", "BIDIRECTIONAL");

    public static final int NONE_VALUE = 0;

    public static final int SOURCE_TO_TARGET_VALUE = 1;

    public static final int TARGET_TO_SOURCE_VALUE = 2;

    public static final int BIDIRECTIONAL_VALUE = 3;

    /**
     * This private array backs the lookups, and VALUES wraps it in an unmodifiable list so callers
     * cannot replace its entries.
     */
    private static final DirectionType[] VALUES_ARRAY = new DirectionType[]{NONE, SOURCE_TO_TARGET,
            TARGET_TO_SOURCE, BIDIRECTIONAL};

    public static final List<DirectionType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Compares against toString(), which returns the literal, so get("BIDIRECTIONAL") yields
     * BIDIRECTIONAL. A null argument returns null because equals(null) is false.
     */
    public static DirectionType get(String literal) {
        for (DirectionType result : VALUES_ARRAY) {
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Matches on name rather than literal. The two are equal for every constant here, so this
     * finds the same constant as get(String).
     */
    public static DirectionType getByName(String name) {
        for (DirectionType result : VALUES_ARRAY) {
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * The _VALUE constants serve as case labels, so get(2) returns TARGET_TO_SOURCE and any number
     * outside 0 to 3 falls through to null.
     */
    public static DirectionType get(int value) {
        switch (value) {
            case NONE_VALUE:
                return NONE;
            case SOURCE_TO_TARGET_VALUE:
                return SOURCE_TO_TARGET;
            case TARGET_TO_SOURCE_VALUE:
                return TARGET_TO_SOURCE;
            case BIDIRECTIONAL_VALUE:
                return BIDIRECTIONAL;
        }
        return null;
    }

    private final int value;

    private final String name;

    private final String literal;

    private DirectionType(int value, String name, String literal) {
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
     * Returns the literal instead of the enum identifier, and get(String) depends on this.
     */
    @Override
    public String toString() {
        return literal;
    }
}
