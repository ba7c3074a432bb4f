package com.dratania.lsps.modeler.gbpmn;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Loop Test Time Type</b></em>', and
 * utility methods for working with them.
 */
public enum LoopTestTimeType implements Enumerator {
	/**
	 * The '<em><b>UNDEFINED</b></em>' literal object.
	 */
	UNDEFINED(0, "UNDEFINED", "UNDEFINED"),

	/**
	 * The '<em><b>AFTER</b></em>' literal object.
	 */
	AFTER(1, "AFTER", "AFTER"),

	/**
	 * The '<em><b>BEFORE</b></em>' literal object.
	 */
	BEFORE(2, "BEFORE", "BEFORE");

	/**
	 * The '<em><b>UNDEFINED</b></em>' literal value.
	 */
	public static final int UNDEFINED_VALUE = 0;

	/**
	 * The '<em><b>AFTER</b></em>' literal value.
	 */
	public static final int AFTER_VALUE = 1;

	/**
	 * The '<em><b>BEFORE</b></em>' literal value.
	 */
	public static final int BEFORE_VALUE = 2;

	/**
	 * An array of all the '<em><b>Loop Test Time Type</b></em>' enumerators.
	 */
	private static final LoopTestTimeType[] VALUES_ARRAY = new LoopTestTimeType[] {
			UNDEFINED,
			AFTER,
			BEFORE,
	};

	/**
	 * A public read-only list of all the '<em><b>Loop Test Time Type</b></em>'
	 * enumerators.
	 */
	public static final List<LoopTestTimeType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Loop Test Time Type</b></em>' literal with the
	 * specified literal value.
	 */
	public static LoopTestTimeType get(String literal) {
		// Exact, case-sensitive literal match. Unknown or null input returns null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LoopTestTimeType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Loop Test Time Type</b></em>' literal with the
	 * specified name.
	 */
	public static LoopTestTimeType getByName(String name) {
		// Names equal literals for all three constants, so this matches get(String).
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LoopTestTimeType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Loop Test Time Type</b></em>' literal with the
	 * specified integer value.
	 */
	public static LoopTestTimeType get(int value) {
		// get(0) returns UNDEFINED rather than null, so a zero value still maps to a constant.
		// Only 3 and above, or negatives, give null.
		switch (value) {
			case UNDEFINED_VALUE:
				return UNDEFINED;
			case AFTER_VALUE:
				return AFTER;
			case BEFORE_VALUE:
				return BEFORE;
		}
		return null;
	}

	/**
	 * The literal value.
	 */
	private final int value;

	/**
	 * The name.
	 */
	private final String name;

	/**
	 * The literal.
	 */
	private final String literal;

	/**
	 * Creates a new instance.
	 */
	private LoopTestTimeType(int value, String name, String literal) {
		// AFTER is 1 and BEFORE is 2. Only get(int) and getValue use these numbers, not the
		// declaration order.
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its int.
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Returns the name of the enumerator.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the literal of the enumerator, which is its string representation.
	 */
	public String getLiteral() {
		return literal;
	}

	/**
	 * Returns the literal of the enumerator, which is its string representation.
	 */
	@Override
	public String toString() {
		return literal;
	}

}
