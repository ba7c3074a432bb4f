package com.dratania.lsps.modeler.datatypes;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * @generated
 */
public enum InheritanceMappingType implements Enumerator {

	/**
	 * @generated
	 */
	TABLE_PER_SUBCLASS(0, "TABLE_PER_SUBCLASS", "TABLE_PER_SUBCLASS"),

	/**
	 * The '<em><b>TABLE_PER_HIERARCHY</b></em>' literal object.
	 * @generated
	 */
	TABLE_PER_HIERARCHY(1, "TABLE_PER_HIERARCHY", "TABLE_PER_HIERARCHY");

	/**
	 * The '<em><b>TABLE_PER_SUBCLASS</b></em>' literal value.
	 * @generated
	 * @ordered
	 */
	public static final int TABLE_PER_SUBCLASS_VALUE = 0;

	/**
	 * The '<em><b>TABLE_PER_HIERARCHY</b></em>' literal value.
	 * @generated
	 * @ordered
	 */
	public static final int TABLE_PER_HIERARCHY_VALUE = 1;

	/**
	 * An array of all the '<em><b>Inheritance Mapping Type</b></em>' enumerators.
	 * @generated
	 */
	private static final InheritanceMappingType[] VALUES_ARRAY =
		new InheritanceMappingType[] {
			TABLE_PER_SUBCLASS,
			TABLE_PER_HIERARCHY,
		};

	/**
	 * A public read-only list of all the '<em><b>Inheritance Mapping Type</b></em>' enumerators.
	 * @generated
	 */
	public static final List<InheritanceMappingType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Inheritance Mapping Type</b></em>' literal with the specified literal value.
	 * @generated
	 */
	public static InheritanceMappingType get(final String literal) {
		for (InheritanceMappingType result : VALUES_ARRAY) {
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Inheritance Mapping Type</b></em>' literal with the specified name.
	 * @generated
	 */
	public static InheritanceMappingType getByName(final String name) {
		for (InheritanceMappingType result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Inheritance Mapping Type</b></em>' literal with the specified integer value.
	 * @generated
	 */
	public static InheritanceMappingType get(final int value) {
		switch (value) {
		case TABLE_PER_SUBCLASS_VALUE: return TABLE_PER_SUBCLASS;
		case TABLE_PER_HIERARCHY_VALUE: return TABLE_PER_HIERARCHY;
		}
		return null;
	}

	/**
	 * @generated
	 */
	private final int value;

	/**
	 * @generated
	 */
	private final String name;

	/**
	 * @generated
	 */
	private final String literal;

	/**
	 * Only this class can construct instances.
	 * @generated
	 */
	private InheritanceMappingType(final int value, final String name, final String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * @generated
	 */
	public int getValue() {
	  return value;
	}

	/**
	 * @generated
	 */
	public String getName() {
	  return name;
	}

	/**
	 * @generated
	 */
	public String getLiteral() {
	  return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 * @generated
	 */
	@Override
	public String toString() {
		return literal;
	}
	
} //InheritanceMappingType
