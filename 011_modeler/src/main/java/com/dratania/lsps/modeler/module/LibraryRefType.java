package com.dratania.lsps.modeler.module;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Library Ref Type</b></em>',
 * and utility methods for working with them.
 */
public enum LibraryRefType implements Enumerator {
	/**
	 * The '<em><b>ABSOLUTE</b></em>' literal object.
	 * @see #ABSOLUTE_VALUE
	 */
	ABSOLUTE(0, "ABSOLUTE", "ABSOLUTE"),

	/**
	 * The '<em><b>VARIABLE</b></em>' literal object.
	 * @see #VARIABLE_VALUE
	 */
	VARIABLE(1, "VARIABLE", "VARIABLE"),

	/**
	 * The '<em><b>WORKSPACE</b></em>' literal object.
	 * @see #WORKSPACE_VALUE
	 */
	WORKSPACE(2, "WORKSPACE", "WORKSPACE"),

	/**
	 * The '<em><b>INTERNAL</b></em>' literal object.
	 * @see #INTERNAL_VALUE
	 */
	INTERNAL(3, "INTERNAL", "INTERNAL");

	/**
	 * The '<em><b>ABSOLUTE</b></em>' literal value.
	 * @see #ABSOLUTE
	 */
	public static final int ABSOLUTE_VALUE = 0;

	/**
	 * The '<em><b>VARIABLE</b></em>' literal value.
	 * @see #VARIABLE
	 */
	public static final int VARIABLE_VALUE = 1;

	/**
	 * The '<em><b>WORKSPACE</b></em>' literal value.
	 * @see #WORKSPACE
	 */
	public static final int WORKSPACE_VALUE = 2;

	/**
	 * The '<em><b>INTERNAL</b></em>' literal value.
	 * @see #INTERNAL
	 */
	public static final int INTERNAL_VALUE = 3;

	/**
	 * An array of all the '<em><b>Library Ref Type</b></em>' enumerators.
	 */
	private static final LibraryRefType[] VALUES_ARRAY =
		new LibraryRefType[] {
			ABSOLUTE,
			VARIABLE,
			WORKSPACE,
			INTERNAL,
		};

	/**
	 * A public read-only list of all the '<em><b>Library Ref Type</b></em>' enumerators.
	 */
	public static final List<LibraryRefType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Library Ref Type</b></em>' literal with the specified literal value.
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static LibraryRefType get(String literal) {
		// Matches on the literal via toString; unknown text returns null, not an exception.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LibraryRefType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Library Ref Type</b></em>' literal with the specified name.
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static LibraryRefType getByName(String name) {
		// Matches on the name; here name and literal are identical, so both lookups agree.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LibraryRefType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Library Ref Type</b></em>' literal with the specified integer value.
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 */
	public static LibraryRefType get(int value) {
		// Uses the *_VALUE constants, which must stay equal to the integers passed to the enum
		// constructors.
		switch (value) {
			case ABSOLUTE_VALUE: return ABSOLUTE;
			case VARIABLE_VALUE: return VARIABLE;
			case WORKSPACE_VALUE: return WORKSPACE;
			case INTERNAL_VALUE: return INTERNAL;
		}
		// Unknown integer codes yield null; callers must check for it.
		return null;
	}

	/**
	 * The value of the '<em><b>Library Ref Type</b></em>' enumerator literal object.
	 * @see #getValue()
	 */
	private final int value;

	/**
	 * The name of the '<em><b>Library Ref Type</b></em>' enumerator.
	 * @see #getName()
	 */
	private final String name;

	/**
	 * The literal value of the '<em><b>Library Ref Type</b></em>' enumerator.
	 * @see #toString()
	 */
	private final String literal;

	/**
	 * Only this class can construct instances.
	 */
	private LibraryRefType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its int value.
	 * @return the int value.
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Returns the name of the enumerator.
	 * @return the name.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 * @return the literal value.
	 */
	public String getLiteral() {
		return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 */
	@Override
	public String toString() {
		return literal;
	}
}
