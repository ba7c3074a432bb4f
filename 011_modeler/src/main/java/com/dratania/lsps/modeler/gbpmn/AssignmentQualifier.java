package com.dratania.lsps.modeler.gbpmn;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Assignment Qualifier</b></em>', and utility methods for working with them.
 */
public enum AssignmentQualifier implements Enumerator {
	/**
	 * The '<em><b>NONE</b></em>' literal object.
	 *
	 */
	NONE(0, "NONE", "NONE"),

	/**
	 * The '<em><b>START</b></em>' literal object.
	 */
	START(1, "START", "START"),

	/**
	 * The '<em><b>END</b></em>' literal object.
	 */
	END(2, "END", "END"),

	/**
	 * The '<em><b>ACCOMPLISH</b></em>' literal object.
	 */
	ACCOMPLISH(3, "ACCOMPLISH", "ACCOMPLISH"),

	/**
	 * The '<em><b>INACTIVE</b></em>' literal object.
	 */
	INACTIVE(4, "INACTIVE", "INACTIVE"),

	/**
	 * The '<em><b>READY</b></em>' literal object.
	 */
	READY(5, "READY", "READY"),

	/**
	 * The '<em><b>RUNNING</b></em>' literal object.
	 */
	RUNNING(6, "RUNNING", "RUNNING"),

	/**
	 * The '<em><b>ACHIEVED</b></em>' literal object.
	 */
	ACHIEVED(7, "ACHIEVED", "ACHIEVED"),

	/**
	 * The '<em><b>FAILED</b></em>' literal object.
	 */
	FAILED(8, "FAILED", "FAILED"),

	/**
	 * The '<em><b>DEACTIVATED</b></em>' literal object.
	 */
	DEACTIVATED(9, "DEACTIVATED", "DEACTIVATED");

	/**
	 * The '<em><b>NONE</b></em>' literal value.
	 */
	public static final int NONE_VALUE = 0;

	/**
	 * The '<em><b>START</b></em>' literal value.
	 */
	public static final int START_VALUE = 1;

	/**
	 * The '<em><b>END</b></em>' literal value.
	 */
	public static final int END_VALUE = 2;

	/**
	 * The '<em><b>ACCOMPLISH</b></em>' literal value.
	 */
	public static final int ACCOMPLISH_VALUE = 3;

	/**
	 * The '<em><b>INACTIVE</b></em>' literal value.
	 */
	public static final int INACTIVE_VALUE = 4;

	/**
	 * The '<em><b>READY</b></em>' literal value.
	 */
	public static final int READY_VALUE = 5;

	/**
	 * The '<em><b>RUNNING</b></em>' literal value.
	 */
	public static final int RUNNING_VALUE = 6;

	/**
	 * The '<em><b>ACHIEVED</b></em>' literal value.
	 */
	public static final int ACHIEVED_VALUE = 7;

	/**
	 * The '<em><b>FAILED</b></em>' literal value.
	 */
	public static final int FAILED_VALUE = 8;

	/**
	 * The '<em><b>DEACTIVATED</b></em>' literal value.
	 */
	public static final int DEACTIVATED_VALUE = 9;

	/**
	 * An array of all the '<em><b>Assignment Qualifier</b></em>' enumerators.
	 */
	private static final AssignmentQualifier[] VALUES_ARRAY = new AssignmentQualifier[] {NONE,START,END,ACCOMPLISH,INACTIVE,READY,RUNNING,ACHIEVED,FAILED,DEACTIVATED,};

	/**
	 * A public read-only list of all the '<em><b>Assignment Qualifier</b></em>' enumerators.
	 */
	public static final List<AssignmentQualifier> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Assignment Qualifier</b></em>' literal with the specified literal value.
	 */
	public static AssignmentQualifier get(String literal) {
		// Compares against the literal through toString(), exact and case-sensitive. An unknown or
		// null literal returns null, because equals(null) is false.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AssignmentQualifier result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Assignment Qualifier</b></em>' literal with the specified name.
	 */
	public static AssignmentQualifier getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AssignmentQualifier result = VALUES_ARRAY[i];
			// Matches the name, not the literal. Both are the same text for every constant here,
			// so get(String) and getByName give the same result.
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Assignment Qualifier</b></em>' literal with the specified integer value.
	 */
	public static AssignmentQualifier get(int value) {
		// Each case must match the *_VALUE constants. An int outside 0..9, for example 10 or -1,
		// returns null rather than throwing.
		switch (value) {
			case NONE_VALUE: return NONE;
			case START_VALUE: return START;
			case END_VALUE: return END;
			case ACCOMPLISH_VALUE: return ACCOMPLISH;
			case INACTIVE_VALUE: return INACTIVE;
			case READY_VALUE: return READY;
			case RUNNING_VALUE: return RUNNING;
			case ACHIEVED_VALUE: return ACHIEVED;
			case FAILED_VALUE: return FAILED;
			case DEACTIVATED_VALUE: return DEACTIVATED;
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
	private AssignmentQualifier(int value, String name, String literal) {
		// The int value equals the declaration position, from NONE = 0 to DEACTIVATED = 9. Only
		// get(int) and getValue rely on the number, and neither uses ordinal(), so new constants
		// need their own case and value.
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its int.
	 */
	public int getValue() {
		// This value, not ordinal(), is what get(int) maps back. Keep the two in step when adding
		// literals.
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
