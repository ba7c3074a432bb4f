package com.dratania.lsps.common;

import java.util.HashSet;
import java.util.Set;

/**
 * Contains utility methods related to java.util.Set interface.
 * See also the Guava library for a full range of utilities about Google Sets.
 */
public class Sets {

	private Sets() {
		throw new IllegalStateException("Utility class");
	}

	/**
	 * Returns whether the specified sets have at least one element in common. 
	 * 
	 * @param set1 the first set
	 * @param set2 the second set
	 * @return whether the specified sets have at least one element in common
	 */
	@SuppressWarnings("unlikely-arg-type")
	public static boolean intersects(Set<?> set1, Set<?> set2) {
		if (set1.size() <= set2.size()) {
			for (Object e : set1) {
				if (set2.contains(e)) {
                    return true;
                }
			}
		} else {
			for (Object e : set2) {
				if (set1.contains(e)) {
                    return true;
                }
			}
		}
		
		return false;
	}
	
	/**
	 * Returns the set of the elements that are contained in both of the specified sets.
	 * 
	 * @param <E> the type of elements in both sets
	 * @param set1 the first set
	 * @param set2 the second set
	 * @return the set of the common elements in both of the specified sets
	 */
	public static <E> Set<E> getIntersection(Set<E> set1, Set<E> set2) {
		Set<E> commonEls;
		if (set1.size() <= set2.size()) {
			commonEls = new HashSet<>(set1);
			commonEls.retainAll(set2);
		} else {
			commonEls = new HashSet<>(set2);
			commonEls.retainAll(set1);
		}
		return commonEls;
	}

}
