/*
 * Enumerates four document kinds with int codes 0 to 3, where each constant's name and literal are
 * the same text. It provides lookups by literal, name or code that return null when nothing
 * matches.
 */
package com.dratania.lsps.modeler.document;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum TypeOfDocument implements Enumerator {
	DETAIL(0, "DETAIL", "DETAIL"),
	LIST(1, "LIST", "LIST"),
	CREATE(2, "CREATE", "CREATE"),
	SIMPLE(3, "SIMPLE", "SIMPLE");

	public static final int DETAIL_VALUE = 0;

	public static final int LIST_VALUE = 1;

	public static final int CREATE_VALUE = 2;

	public static final int SIMPLE_VALUE = 3;

	/**
	 * Both string lookups scan the constants in this order.
	 */
	private static final TypeOfDocument[] VALUES_ARRAY = new TypeOfDocument[] {DETAIL, LIST, CREATE, SIMPLE};

	/**
	 * Unmodifiable view, so mutating calls throw UnsupportedOperationException.
	 */
	public static final List<TypeOfDocument> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches against toString, which is the literal, so get("LIST") returns LIST while
	 * get("list") or get(null) returns null.
	 */
	public static TypeOfDocument get(String literal) {
		for (TypeOfDocument result : VALUES_ARRAY) {
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Same scan, but against getName; because name and literal are identical, both lookups give
	 * the same answers.
	 */
	public static TypeOfDocument getByName(String name) {
		for (TypeOfDocument result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Example: get(3) returns SIMPLE, and any code outside 0 to 3 returns null.
	 */
	public static TypeOfDocument get(int value) {
		switch (value) {
			case DETAIL_VALUE: return DETAIL;
			case LIST_VALUE: return LIST;
			case CREATE_VALUE: return CREATE;
			case SIMPLE_VALUE: return SIMPLE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private TypeOfDocument(int value, String name, String literal) {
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
