package com.dratania.lsps.common.collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Utility class for analysis of differences in collections.
 *
 * @param <E> type of elements in observed collections
 */
public final class DiffList<E> {

	private final List<E> added;
	private final List<E> removed;
	
	private DiffList(List<E> added, List<E> removed) {
		this.added = Collections.unmodifiableList(added);
		this.removed = Collections.unmodifiableList(removed);
	}
	
	/**
	 * Returns elements added to the updated collection.
	 * 
	 * @return the added elements
	 */
	public List<E> getAdded() {
		return added;
	}

	/**
	 * Returns elements removed from the old collection.
	 * 
	 * @return the removed elements
	 */
	public List<E> getRemoved() {
		return removed;
	}
	
	/**
	 * Compares the old collection with the updated one.
	 * When the same object occurs in old and new collections, it is removed (including the multiple occurrences).
	 * Note: It doesn't change input collections.
	 *
	 * @param c1 the old collection
	 * @param c2 the updated collection
	 * @return the result of comparison
	 */
	public static <E> DiffList<E> create(Collection<? extends E> c1, Collection<? extends E> c2) {
		// Occurrence-aware: c1 [a,a,b] and c2 [a,c,c] give added [c,c] and removed [a,b]. Only the
		// occurrences beyond the count in the other collection are reported.
		return new DiffList<>(
			// added elements
			countAdded(c1, c2),
			// removed elements
			countAdded(c2, c1));
	}
	
	/**
	 * Returns the elements of c2 whose running occurrence count exceeds their total count in c1,
	 * in c2's iteration order.
	 */
	private static <E> List<E> countAdded(Collection<? extends E> c1, Collection<? extends E> c2) {
		ElementCounter counter1 = new ElementCounter(c1);
		ElementCounter counter2 = new ElementCounter();
		List<E> result = new ArrayList<>();
		
		// counter2 counts as it goes, so the n-th copy of an element is reported only when c1
		// holds fewer than n copies.
		for (E object : c2) {
			int cnt2 = counter2.add(object);
			int cnt1 = counter1.get(object);
			if (cnt2 > cnt1) {
				result.add(object);
			}
		}
		
		return result;
	}
}
