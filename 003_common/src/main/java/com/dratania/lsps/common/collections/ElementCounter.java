package com.dratania.lsps.common.collections;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Utility class implementing element counting. 
 */
public final class ElementCounter {
	
	/**
	 * Keys are matched by equals and hashCode; null is counted like any other key.
	 */
	private final Map<Object, Integer> counter = new HashMap<>();

	/** Constructor. */
	public ElementCounter() {
		// NOP
	}
	
	/**
	 * Constructor. Adds all the specified items.
	 * 
	 * @param objects the objects
	 */
	public ElementCounter(Collection<?> objects) {
		this();
		addAll(objects);
	}
	
	/**
	 * Adds the object to this counter.
	 * 
	 * @param object the object
	 * @return the number of occurrences including this one
	 */
	public int add(Object object) {
		Integer oldCount = counter.get(object);
		if (oldCount == null) {
			oldCount = 0;
		}
		int newCount = oldCount + 1;
		counter.put(object, newCount);
		return newCount;
	}
	
	/**
	 * Adds all the objects to this counter.
	 * 
	 * @param objects the objects
	 */
	public void addAll(Collection<?> objects) {
		for (Object object : objects) {
			add(object);
		}
	}

	/**
	 * Returns the number of added occurrences of the object.
	 * 
	 * @param object the object
	 * @return the number of occurrences
	 */
	public int get(Object object) {
		Integer count = counter.get(object);
		return count == null ? 0 : count;
	}
	
}
