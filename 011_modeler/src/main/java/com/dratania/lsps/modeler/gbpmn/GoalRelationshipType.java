package com.dratania.lsps.modeler.gbpmn;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Goal Relationship Type</b></em>', and utility methods for working with them.
 */
public enum GoalRelationshipType implements Enumerator {
	/**
	 * The '<em><b>DECOMPOSITION</b></em>' literal object.
	 */
	DECOMPOSITION_LITERAL(0, "DECOMPOSITION", "DECOMPOSITION"),

	/**
	 * The '<em><b>MAINTAIN SCOPE</b></em>' literal object.
	 */
	MAINTAIN_SCOPE_LITERAL(1, "MAINTAIN_SCOPE", "MAINTAIN_SCOPE");

	/**
	 * The '<em><b>DECOMPOSITION</b></em>' literal value.
	 */
	public static final int DECOMPOSITION = 0;

	/**
	 * The '<em><b>MAINTAIN SCOPE</b></em>' literal value.
	 */
	public static final int MAINTAIN_SCOPE = 1;

	/**
	 * An array of all the '<em><b>Goal Relationship Type</b></em>' enumerators.
	 */
	private static final GoalRelationshipType[] VALUES_ARRAY = new GoalRelationshipType[] {
			DECOMPOSITION_LITERAL, MAINTAIN_SCOPE_LITERAL, };

	/**
	 * A public read-only list of all the '<em><b>Goal Relationship Type</b></em>' enumerators.
	 */
	public static final List<GoalRelationshipType> VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Goal Relationship Type</b></em>' literal with the specified literal value.
	 */
	public static GoalRelationshipType get(String literal) {
		// Matches the literal text, for example "MAINTAIN_SCOPE". valueOf("MAINTAIN_SCOPE") would
		// throw instead, because the Java constant is MAINTAIN_SCOPE_LITERAL.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			GoalRelationshipType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Goal Relationship Type</b></em>' literal with the specified name.
	 */
	public static GoalRelationshipType getByName(String name) {
		// Name and literal are the same text for both constants, so this finds the same constant
		// as get(String).
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			GoalRelationshipType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Goal Relationship Type</b></em>' literal with the specified integer value.
	 */
	public static GoalRelationshipType get(int value) {
		// The switch uses the bare int constants, DECOMPOSITION = 0 and MAINTAIN_SCOPE = 1, while
		// the enum constants carry the _LITERAL suffix. This naming is the reverse of the *_VALUE
		// pattern in AssignmentQualifier.
		switch (value) {
		case DECOMPOSITION:
			return DECOMPOSITION_LITERAL;
		case MAINTAIN_SCOPE:
			return MAINTAIN_SCOPE_LITERAL;
		}
		// Any other int, for example 2, returns null, so callers must handle a missing type.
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
	private GoalRelationshipType(int value, String name, String literal) {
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
