package com.dratania.lsps.common.collections;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * An immutable utility class evaluating the difference between {@link Set}s. The result of this
 * difference evaluation is also represented by the immutable {@link Set}s.
 * 
 * @param <E> the Class of elements to be processed
 */
public final class Diff<E> {

	private final Set<? extends E> added;
	private final Set<? extends E> removed;
	private final Set<? extends E> unchanged;
	
	/**
	 * Constructor. Creates the diff object out of the previously calculated result sets.
	 * @param added the added elements
	 * @param removed the removed elements
	 * @param unchanged the unchanged elements
	 */
	private Diff(Set<? extends E> added, Set<? extends E> removed, Set<? extends E> unchanged) {
		this.added = added;
		this.removed = removed;
		this.unchanged = unchanged;
	}
	
	/**
	 * Copies into a LinkedHashSet, which keeps the source's iteration order and breaks any link to
	 * the caller's set; an empty input becomes the shared empty set.
	 */
	private static <E> Set<E> handle(Set<E> set) {
		return set.isEmpty() ? Collections.emptySet() : Collections.unmodifiableSet(new LinkedHashSet<>(set));
	}

	/**
	 * Evaluates the difference between {@code set2} to {@code set1} and creates the diff object out of the
	 * result.
	 * @param set1 the original set
	 * @param set2 the new set
	 * @return the diff object with the result sets
	 */
	public static <E> Diff<E> of(Set<? extends E> set1, Set<? extends E> set2) {
		// Only checked when assertions are enabled; otherwise null fails further down.
		assert (set1 != null) && (set2 != null);
		final Set<E> emptySet = Collections.emptySet();
		
		if (set1.isEmpty() && set2.isEmpty()) {
			return new Diff<>(emptySet, emptySet, emptySet);
		}
		
		if (set1.isEmpty() && !set2.isEmpty()) {
			return new Diff<>(handle(set2), emptySet, emptySet);
		}
		
		if (!set1.isEmpty() && set2.isEmpty()) {
			return new Diff<>(emptySet, handle(set1), emptySet);
		}
		
		// Equal sets skip the element loop and report everything as unchanged.
		if (set1.equals(set2)) {
			return new Diff<>(emptySet, emptySet, handle(set1));
		}
		
		Set<E> added = new LinkedHashSet<>();
		// Starts from every old element; those also found in set2 are moved to unchanged. Example:
		// set1 {a,b}, set2 {b,c} gives added {c}, removed {a}, unchanged {b}.
		Set<E> removed = new LinkedHashSet<>(set1);
		Set<E> unchanged = new LinkedHashSet<>();
		
		for (E element : set2) {
			if (set1.contains(element)) {
				removed.remove(element);
				unchanged.add(element);
			} else {
				added.add(element);
			}
		}
		
		return new Diff<>(Collections.unmodifiableSet(added),
				Collections.unmodifiableSet(removed), Collections.unmodifiableSet(unchanged));		
	}
	
	/**
	 * Returns the set of added elements.
	 * @return the set of added elements, never null
	 */
	public Set<? extends E> added() {
		return added;
	}

	/**
	 * Returns the set of removed elements.
	 * @return the set of removed elements, never null
	 */
	public Set<? extends E> removed() {
		return removed;
	}

	/**
	 * Returns the set of unchanged elements.
	 * @return the set of unchanged elements, never null
	 */
	public Set<? extends E> unchanged() {
		return unchanged;
	}
	
}
