/*
 * EMF enumeration of join kinds: undefined, full, inner and outer. Each constant carries an int
 * value, a name and a literal string, here all matching the constant name. The string lookups scan
 * an array and the int lookup switches on the value constants, and each returns null when nothing
 * matches.
 */
package com.dratania.lsps.modeler.datatypes;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum JoinType implements Enumerator {
	UNDEFINED(0, "UNDEFINED", "UNDEFINED"),
	FULL_JOIN(1, "FULL_JOIN", "FULL_JOIN"),
	INNER_JOIN(2, "INNER_JOIN", "INNER_JOIN"),
	OUTER_JOIN(3, "OUTER_JOIN", "OUTER_JOIN");

	public static final int UNDEFINED_VALUE = 0;

	public static final int FULL_JOIN_VALUE = 1;

	public static final int INNER_JOIN_VALUE = 2;

	public static final int OUTER_JOIN_VALUE = 3;

	/**
	 * Kept in value order, 0 to 3, so VALUES lists the constants by value.
	 */
	private static final JoinType[] VALUES_ARRAY = new JoinType[] {UNDEFINED, FULL_JOIN, INNER_JOIN, OUTER_JOIN};

	public static final List<JoinType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches the literal through toString; a null or unknown literal returns null.
	 */
	public static JoinType get(String literal) {
		for (JoinType result : VALUES_ARRAY) {
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Matches the name instead of the literal; with these constants both give the same result.
	 */
	public static JoinType getByName(String name) {
		for (JoinType result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * E.g. 3 gives OUTER_JOIN, while 4 or -1 gives null.
	 */
	public static JoinType get(int value) {
		switch (value) {
			case UNDEFINED_VALUE: return UNDEFINED;
			case FULL_JOIN_VALUE: return FULL_JOIN;
			case INNER_JOIN_VALUE: return INNER_JOIN;
			case OUTER_JOIN_VALUE: return OUTER_JOIN;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private JoinType(int value, String name, String literal) {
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

	@Override
	public String toString() {
		// Returns the literal, which is also what get(String) matches against.
		return literal;
	}
}
