/*
 * Enumerates three copy directions with fixed int codes 0 to 2, where each constant's name and
 * literal are the same text. Callers can map an int code, a name or a literal back to a constant,
 * and get null rather than an exception when nothing matches.
 */
package com.dratania.lsps.modeler.diff;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum CopyStatus implements Enumerator {
	LEFT_TO_RIGHT(0, "LEFT_TO_RIGHT", "LEFT_TO_RIGHT"),
	NONE(1, "NONE", "NONE"),
	RIGHT_TO_LEFT(2, "RIGHT_TO_LEFT", "RIGHT_TO_LEFT");

	public static final int LEFT_TO_RIGHT_VALUE = 0;

	public static final int NONE_VALUE = 1;

	public static final int RIGHT_TO_LEFT_VALUE = 2;

	/**
	 * Both string lookups scan the constants in this order, front to back.
	 */
	private static final CopyStatus[] VALUES_ARRAY = new CopyStatus[] {LEFT_TO_RIGHT, NONE, RIGHT_TO_LEFT};

	/**
	 * Read-only view, so add or remove calls throw UnsupportedOperationException.
	 */
	public static final List<CopyStatus> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Compares against toString, which returns the literal, so get("NONE") gives NONE while a null
	 * or unknown literal gives null.
	 */
	public static CopyStatus get(String literal) {
		for (CopyStatus result : VALUES_ARRAY) {
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static CopyStatus getByName(String name) {
		for (CopyStatus result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Maps the int code, e.g. 2 to RIGHT_TO_LEFT; any code outside 0 to 2 gives null.
	 */
	public static CopyStatus get(int value) {
		switch (value) {
			case LEFT_TO_RIGHT_VALUE: return LEFT_TO_RIGHT;
			case NONE_VALUE: return NONE;
			case RIGHT_TO_LEFT_VALUE: return RIGHT_TO_LEFT;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private CopyStatus(int value, String name, String literal) {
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
