package com.dratania.lsps.modeler.gbpmn;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>MI Ordering Type</b></em>', and
 * utility methods for working with them.
 */
public enum MIOrderingType implements Enumerator {
	/**
	 * The '<em><b>UNDEFINED</b></em>' literal object.
	 */
	UNDEFINED(0, "UNDEFINED", "UNDEFINED"),

	/**
	 * The '<em><b>SEQUENTIAL</b></em>' literal object.
	 */
	SEQUENTIAL(1, "SEQUENTIAL", "SEQUENTIAL"),

	/**
	 * The '<em><b>PARALLEL</b></em>' literal object.
	 */
	PARALLEL(2, "PARALLEL", "PARALLEL");

	/**
	 * The '<em><b>UNDEFINED</b></em>' literal value.
	 */
	public static final int UNDEFINED_VALUE = 0;

	/**
	 * The '<em><b>SEQUENTIAL</b></em>' literal value.
	 */
	public static final int SEQUENTIAL_VALUE = 1;

	/**
	 * The '<em><b>PARALLEL</b></em>' literal value.
	 */
	public static final int PARALLEL_VALUE = 2;

	/**
	 * An array of all the '<em><b>MI Ordering Type</b></em>' enumerators.
	 */
	private static final MIOrderingType[] VALUES_ARRAY = new MIOrderingType[] {
			UNDEFINED,
			SEQUENTIAL,
			PARALLEL,
	};

	/**
	 * A public read-only list of all the '<em><b>MI Ordering Type</b></em>' enumerators.
	 */
	public static final List<MIOrderingType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>MI Ordering Type</b></em>' literal with the specified literal value.
	 */
	public static MIOrderingType get(String literal) {
		// Exact, case-sensitive literal match. Unknown or null input returns null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			MIOrderingType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>MI Ordering Type</b></em>' literal with the specified name.
	 */
	public static MIOrderingType getByName(String name) {
		// Names equal literals for all three constants, so this matches get(String).
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			MIOrderingType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>MI Ordering Type</b></em>' literal with the specified integer value.
	 */
	public static MIOrderingType get(int value) {
		// get(0) returns UNDEFINED rather than null. SEQUENTIAL is 1 and PARALLEL is 2; any other
		// int returns null.
		switch (value) {
			case UNDEFINED_VALUE:
				return UNDEFINED;
			case SEQUENTIAL_VALUE:
				return SEQUENTIAL;
			case PARALLEL_VALUE:
				return PARALLEL;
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
	private MIOrderingType(int value, String name, String literal) {
		// The int value equals the declaration position here, but get(int) maps by the explicit
		// number, so do not rely on ordinal().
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
