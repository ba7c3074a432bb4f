/*
 * EMF enumeration of how many objects an association end holds: one, a set or a list. Each
 * constant carries an int value, a name and a literal string, all three here matching the constant
 * name. The lookups by literal, by name and by value each return null when nothing matches.
 */
package com.dratania.lsps.modeler.datatypes;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum AssocEndMultiplicity implements Enumerator {
	SINGLE(0, "SINGLE", "SINGLE"),
	SET(1, "SET", "SET"),
	LIST(2, "LIST", "LIST");

	public static final int SINGLE_VALUE = 0;

	public static final int SET_VALUE = 1;

	public static final int LIST_VALUE = 2;

	/**
	 * Kept in value order; the string lookups scan it and VALUES exposes it read-only.
	 */
	private static final AssocEndMultiplicity[] VALUES_ARRAY = new AssocEndMultiplicity[] {SINGLE, SET, LIST};

	public static final List<AssocEndMultiplicity> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static AssocEndMultiplicity get(String literal) {
		for (AssocEndMultiplicity result : VALUES_ARRAY) {
			// Compares through toString, which returns the literal; a null or unknown argument
			// matches nothing and the method returns null.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Compares against the name rather than the literal; a null name yields null after the scan.
	 */
	public static AssocEndMultiplicity getByName(String name) {
		for (AssocEndMultiplicity result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Switches on the VALUE constants; e.g. 2 gives LIST, while 3 or a negative number gives null.
	 */
	public static AssocEndMultiplicity get(int value) {
		switch (value) {
			case SINGLE_VALUE: return SINGLE;
			case SET_VALUE: return SET;
			case LIST_VALUE: return LIST;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private AssocEndMultiplicity(int value, String name, String literal) {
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
	 * Every multiplicity but SINGLE holds a collection.
	 */
	public boolean isMany() {
		return this != SINGLE;
	}

	@Override
	public String toString() {
		return literal;
	}
}
