/*
 * Lists four change marks, NONE, ADD, DEL and MOD, with values 0 to 3. Each mark's name and
 * literal are the same string. A mark can be looked up by literal, by name or by integer value,
 * and each lookup returns null when nothing matches.
 */
package com.dratania.lsps.modeler.diff;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum ChangeMark implements Enumerator {
	NONE(0, "NONE", "NONE"),
	ADD(1, "ADD", "ADD"),
	DEL(2, "DEL", "DEL"),
	MOD(3, "MOD", "MOD");

	public static final int NONE_VALUE = 0;

	public static final int ADD_VALUE = 1;

	public static final int DEL_VALUE = 2;

	public static final int MOD_VALUE = 3;

	/**
	 * The private array backs the lookups, while VALUES hands out a read-only list view of it.
	 */
	private static final ChangeMark[] VALUES_ARRAY = new ChangeMark[] {NONE, ADD, DEL, MOD};

	public static final List<ChangeMark> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static ChangeMark get(String literal) {
		for (ChangeMark result : VALUES_ARRAY) {
			// Matches through toString, which returns the literal; a null literal never matches
			// and gives null.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static ChangeMark getByName(String name) {
		for (ChangeMark result : VALUES_ARRAY) {
			// A null name matches nothing, so the loop ends and null is returned.
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static ChangeMark get(int value) {
		// The switch uses the int constants; for example 2 returns DEL, and 4 or -1 return null.
		switch (value) {
			case NONE_VALUE: return NONE;
			case ADD_VALUE: return ADD;
			case DEL_VALUE: return DEL;
			case MOD_VALUE: return MOD;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private ChangeMark(int value, String name, String literal) {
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
		return literal;
	}
}
