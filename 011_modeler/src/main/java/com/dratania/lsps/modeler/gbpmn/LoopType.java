package com.dratania.lsps.modeler.gbpmn;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Loop Type</b></em>', and
 * utility methods for working with them.
 */
public enum LoopType implements Enumerator {
	/**
	 * The '<em><b>NONE</b></em>' literal object.
	 */
	NONE_LITERAL(0, "NONE", "NONE"),

	/**
	 * The '<em><b>STANDARD</b></em>' literal object.
	 */
	STANDARD_LITERAL(1, "STANDARD", "STANDARD"),

	/**
	 * The '<em><b>MULTI INSTANCE</b></em>' literal object.
	 */
	MULTI_INSTANCE_LITERAL(2, "MULTI_INSTANCE", "MULTI_INSTANCE");

	/**
	 * The '<em><b>NONE</b></em>' literal value.
	 */
	public static final int NONE = 0;

	/**
	 * The '<em><b>STANDARD</b></em>' literal value.
	 */
	public static final int STANDARD = 1;

	/**
	 * The '<em><b>MULTI INSTANCE</b></em>' literal value.
	 */
	public static final int MULTI_INSTANCE = 2;

	/**
	 * An array of all the '<em><b>Loop Type</b></em>' enumerators.
	 */
	private static final LoopType[] VALUES_ARRAY = new LoopType[] {
			NONE_LITERAL,
			STANDARD_LITERAL,
			MULTI_INSTANCE_LITERAL,
	};

	/**
	 * A public read-only list of all the '<em><b>Loop Type</b></em>' enumerators.
	 */
	public static final List<LoopType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Loop Type</b></em>' literal with the specified literal value.
	 */
	public static LoopType get(String literal) {
		// Matches the literal, for example "NONE", while the Java constant is NONE_LITERAL.
		// valueOf("NONE") therefore throws, but get("NONE") returns NONE_LITERAL.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LoopType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Loop Type</b></em>' literal with the specified name.
	 */
	public static LoopType getByName(String name) {
		// Name and literal are the same text for all three constants, so this matches get(String).
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LoopType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Loop Type</b></em>' literal with the specified integer value.
	 */
	public static LoopType get(int value) {
		// The switch uses the bare ints NONE = 0, STANDARD = 1 and MULTI_INSTANCE = 2. Values such
		// as 3 or -1 return null.
		switch (value) {
			case NONE:
				return NONE_LITERAL;
			case STANDARD:
				return STANDARD_LITERAL;
			case MULTI_INSTANCE:
				return MULTI_INSTANCE_LITERAL;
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
	private LoopType(int value, String name, String literal) {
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
