package com.dratania.lsps.common.collections;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * An access facade to a {@link List} which allows to access it like if it was a {@link java.util.Map} while
 * taking advantage of the {@code List}'s binary search functionality.
 *  
 * @param <K> the Class representing the key type. Here, {@link Comparable#compareTo(Object)} comparison
 *            is used for the key ordering.
 * @param <V> the Class representing the value type
 */
public class MapLikeListAccessor<K extends Comparable<K>, V>{

	/**
	 * Creates a map-like accessor upon the {@link List}. The list itself is not being changed
	 * while calling this method.
	 * 
	 * @param <K> the Class representing the key type. Here, {@link Comparable#compareTo(Object)}
	 *            comparison is used for the key ordering.
	 * @param <V> the Class representing the value type
	 * @param keyGetter the Functional Interface used for the evaluation of the key (which is
	 *                  {@link Comparable}) out of the value object
	 * @return the new instance of the map-like list accessor, never {@code null}
	 */
	public static <K extends Comparable<K>, V> MapLikeListAccessor<K, V>  on(Function<V, K> keyGetter) {
		return new MapLikeListAccessor<>(keyGetter);
	}
	
	private final Function<V, K> keyGetter;
	
	/**
	 * Constructor.
	 * @param keyGetter the function evaluating the key out of the value object
	 */
	public MapLikeListAccessor(Function<V, K> keyGetter) {
		this.keyGetter = keyGetter;
	}
	
	/**
	 * Sorts the list using {@link Comparable#compareTo(Object)} comparison based on the specified
	 * key.
	 * @param list the list to sort
	 */
	public void sort(List<V> list) {
		// Comparator.comparing throws on a null key, so keyGetter must not return null.
		Collections.sort(list, Comparator.comparing(keyGetter));
	}

	/**
	 * Tells whether the specified key is contained in the list.
	 * @param key the key specified
	 * @param list on which this composer is built
	 * @return whether the key specified is contained in the {@link List}
	 */
	public boolean containsKey(K key, List<V> list) {
		final int index = binarySearch(key, list);
		return index >= 0;
	}

	/**
	 * Returns the value having its key equal to the one specified.
	 * @param key the key specified
	 * @param list on which this composer is built
	 * @return the value having its key equal to the one specified or null, if there is no such
	 *         value in the list
	 */
	public V get(K key, List<V> list) {
		final int index = binarySearch(key, list);
		if (index >= 0) {
			return list.get(index);
		}
		return null;
	}

	/**
	 * Adds the specified value to the list.
	 * @param value the value to add
	 * @param list on which this composer is built
	 */
	public void add(V value, List<V> list) {
		// A value whose key compares equal to an existing one replaces it, so keys stay unique.
		// Example: keys [10,20,30] and a new key 25 give index -3 and insertion at position 2.
		int index = binarySearch(keyGetter.apply(value), list);
		if (index >= 0) {
			list.set(index, value);
		} else {
			list.add(-(index + 1), value);
		}
	}

	/**
	 * Returns a set of the keys contained in the list.
	 * @param list on which this composer is built
	 * @return a set of the keys contained in the list, never {@code null}
	 */
	public Set<K> keySet(List<V> list) {
		// Collects by equals and hashCode, so the result matches the list only when the key's
		// compareTo agrees with equals.
		return list.stream().map(keyGetter).collect(Collectors.toSet());
	}
	
    /**
     * Same contract as Collections.binarySearch: a found index, or -(insertion point + 1). With
     * duplicate keys any one of them may be returned.
     */
    private int binarySearch(K key, List<V> list) {
        int low = 0;
        int high = list.size() - 1;
 
        while (low <= high) {
            // The unsigned shift keeps the midpoint correct even when low + high exceeds
            // Integer.MAX_VALUE.
            final int mid = (low + high) >>> 1;
            final K midVal = keyGetter.apply(list.get(mid));
            final int cmp = midVal.compareTo(key);
 
            if (cmp < 0) 
                low = mid + 1;
            else if (cmp > 0)
                high = mid - 1;
            else
                return mid; // key found
        }
        return -(low + 1);  // key not found
    }
}
