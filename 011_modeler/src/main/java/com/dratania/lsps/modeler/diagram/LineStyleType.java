/*
 * Three-valued EMF enumerator for an edge's line style. Each constant carries an integer, a name
 * and a literal that match its identifier. The lookups return null when nothing matches.
 */
package com.dratania.lsps.modeler.diagram;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum LineStyleType implements Enumerator {

    DIRECT(0, "DIRECT", "DIRECT"),
    TREE(1, "TREE", "TREE"),
    CUSTOM(2, "CUSTOM", "CUSTOM");

    public static final int DIRECT_VALUE = 0;

    public static final int TREE_VALUE = 1;

    public static final int CUSTOM_VALUE = 2;

    /**
     * Backs every lookup, and VALUES exposes it as an unmodifiable list in declaration order.
     */
    private static final LineStyleType[] VALUES_ARRAY = new LineStyleType[]{DIRECT, TREE, CUSTOM};

    public static final List<LineStyleType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Matches the literal through toString(), so get("TREE") returns TREE while get("tree")
     * returns null because the comparison is case-sensitive.
     */
    public static LineStyleType get(String literal) {
        for (LineStyleType result : VALUES_ARRAY) {
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    public static LineStyleType getByName(String name) {
        for (LineStyleType result : VALUES_ARRAY) {
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * get(2) returns CUSTOM, and any number other than 0, 1 or 2 returns null.
     */
    public static LineStyleType get(int value) {
        switch (value) {
            case DIRECT_VALUE:
                return DIRECT;
            case TREE_VALUE:
                return TREE;
            case CUSTOM_VALUE:
                return CUSTOM;
        }
        return null;
    }

    private final int value;

    private final String name;

    private final String literal;

    private LineStyleType(int value, String name, String literal) {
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
     * Returns the literal, which get(String) relies on for its comparison.
     */
    @Override
    public String toString() {
        return literal;
    }
}
