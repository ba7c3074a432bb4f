/*
 * EMF enumerator of the two process kinds, goal-based and BPMN-based, each with an int value, a
 * name and a literal that here hold the same text. Lookups go by literal, by name or by int value
 * and return null when nothing matches, so callers must check the result.
 */
package com.dratania.lsps.modeler.gbpmn;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Type of process model.
 */
public enum ProcessType implements Enumerator {

	/**
	 * Declarative process; contains goals and plans.
	 */
	GOAL_BASED(0, "GOAL_BASED", "GOAL_BASED"),

	/**
	 * Procedural process; contains BPMN elements.
	 */
	BPMN_BASED(1, "BPMN_BASED", "BPMN_BASED");

	/**
	 * These codes match the constructor values, which lets get(int) switch on them directly.
	 */
	public static final int GOAL_BASED_VALUE = 0;

	public static final int BPMN_BASED_VALUE = 1;
	private static final ProcessType[] VALUES_ARRAY = new ProcessType[] { GOAL_BASED, BPMN_BASED };

	/**
	 * Read-only view of the constants; calling add or set on it throws
	 * UnsupportedOperationException.
	 */
	public static final List<ProcessType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Compares against toString, which returns the literal; a null or unknown literal matches
	 * nothing, e.g. get("X") returns null.
	 */
	public static ProcessType get(String literal) {
		for (ProcessType result : VALUES_ARRAY) {
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Matches on getName, which equals the literal for both constants, so this finds the same
	 * constant as get(String).
	 */
	public static ProcessType getByName(String name) {
		for (ProcessType result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Maps 0 to GOAL_BASED and 1 to BPMN_BASED; any other value gives null.
	 */
	public static ProcessType get(int value) {
		switch (value) {
		case GOAL_BASED_VALUE:
			return GOAL_BASED;
		case BPMN_BASED_VALUE:
			return BPMN_BASED;
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private ProcessType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	@Override
	public int getValue() {
		return value;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getLiteral() {
		return literal;
	}

	@Override
	public String toString() {
		return literal;
	}
}
