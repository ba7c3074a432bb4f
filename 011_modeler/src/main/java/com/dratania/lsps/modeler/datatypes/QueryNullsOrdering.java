/*
 * Lists three ways of placing nulls in query ordering as an EMF Enumerator: DEFAULT, NULLS_FIRST
 * and NULLS_LAST. Each constant carries an int value plus a name and literal that are the same
 * string. A constant can be resolved from its literal, its name or its int value, and each lookup
 * returns null on no match instead of throwing.
 */
package com.dratania.lsps.modeler.datatypes;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum QueryNullsOrdering implements Enumerator {
    DEFAULT(0, "DEFAULT", "DEFAULT"),
    NULLS_FIRST(1, "NULLS_FIRST", "NULLS_FIRST"),
    NULLS_LAST(2, "NULLS_LAST", "NULLS_LAST");
    public static final int DEFAULT_VALUE = 0;
    public static final int NULLS_FIRST_VALUE = 1;
    public static final int NULLS_LAST_VALUE = 2;
    private static final QueryNullsOrdering[] VALUES_ARRAY = new QueryNullsOrdering[]{DEFAULT, NULLS_FIRST, NULLS_LAST};
    /**
     * VALUES wraps the array in an unmodifiable list, so callers see the order DEFAULT,
     * NULLS_FIRST, NULLS_LAST but cannot change it.
     */
    public static final List<QueryNullsOrdering> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));
    private final int value;
    private final String name;
    private final String literal;

    /**
     * Matching goes through toString, which returns the literal, so get("NULLS_LAST") gives
     * NULLS_LAST; a null or unknown string yields null.
     */
    public static QueryNullsOrdering get(final String literal) {
	    for (final QueryNullsOrdering result : VALUES_ARRAY) {
		    if (result.toString().equals(literal)) {
			    return result;
		    }
	    }
	    return null;
    }

    public static QueryNullsOrdering getByName(final String name) {
	    for (final QueryNullsOrdering result : VALUES_ARRAY) {
		    if (result.getName().equals(name)) {
			    return result;
		    }
	    }
	    return null;
    }

    /**
     * The int constants mirror the constructor values, so get(0) gives DEFAULT while get(-1) or
     * get(3) falls out of the switch and returns null.
     */
    public static QueryNullsOrdering get(final int value) {
	    switch (value) {
	        case DEFAULT_VALUE: return DEFAULT;
	        case NULLS_FIRST_VALUE: return NULLS_FIRST;
	        case NULLS_LAST_VALUE: return NULLS_LAST;
	    }
	    return null;
    }

    private QueryNullsOrdering(final int value, final String name, final String literal) {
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
    
} //QueryNullsOrdering
