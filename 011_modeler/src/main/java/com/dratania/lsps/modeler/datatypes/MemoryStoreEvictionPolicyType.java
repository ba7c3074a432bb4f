/*
 * Lists three cache eviction policies as an EMF Enumerator, each carrying an int value plus a name
 * and literal that are the same string. A constant can be resolved from its literal, its name or
 * its int value, and each lookup returns null on no match instead of throwing.
 */
package com.dratania.lsps.modeler.datatypes;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum MemoryStoreEvictionPolicyType implements Enumerator {
    LFU(0, "LFU", "LFU"),
    LRU(1, "LRU", "LRU"),
    FIFO(2, "FIFO", "FIFO");
    public static final int LFU_VALUE = 0;
    public static final int LRU_VALUE = 1;
    public static final int FIFO_VALUE = 2;
    private static final MemoryStoreEvictionPolicyType[] VALUES_ARRAY = new MemoryStoreEvictionPolicyType[]{LFU, LRU, FIFO};
    /**
     * VALUES wraps the array in an unmodifiable list, so callers see the order LFU, LRU, FIFO but
     * cannot change it.
     */
    public static final List<MemoryStoreEvictionPolicyType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));
    private final int value;
    private final String name;
    private final String literal;

    /**
     * Matching goes through toString, which returns the literal, so get("LRU") gives LRU; a null
     * argument makes every equals call false and yields null.
     */
    public static MemoryStoreEvictionPolicyType get(final String literal) {
	    for (final MemoryStoreEvictionPolicyType result : VALUES_ARRAY) {
		    if (result.toString().equals(literal)) {
			    return result;
		    }
	    }
	    return null;
    }

    public static MemoryStoreEvictionPolicyType getByName(final String name) {
	    for (final MemoryStoreEvictionPolicyType result : VALUES_ARRAY) {
		    if (result.getName().equals(name)) {
			    return result;
		    }
	    }
	    return null;
    }

    /**
     * The int constants mirror the constructor values, so get(2) gives FIFO while get(3) falls out
     * of the switch and returns null.
     */
    public static MemoryStoreEvictionPolicyType get(final int value) {
	    switch (value) {
	        case LFU_VALUE: return LFU;
	        case LRU_VALUE: return LRU;
	        case FIFO_VALUE: return FIFO;
	    }
	    return null;
    }

    private MemoryStoreEvictionPolicyType(final int value, final String name, final String literal) {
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
