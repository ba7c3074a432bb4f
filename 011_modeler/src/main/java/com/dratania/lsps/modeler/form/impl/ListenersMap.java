package com.dratania.lsps.modeler.form.impl;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The map of form listeners classified by component IDs.
 */
class ListenersMap implements Iterable<Map.Entry<String, Listeners>> {

	/**
	 * Insertion order of component IDs is kept for iteration.
	 */
	private final Map<String, Listeners> map = new LinkedHashMap<>();

	/**
	 * Puts listeners into the collection of the current listeners.
	 * Does nothing if the listeners parameter is null or empty.
	 * @param key the component ID
	 * @param listeners the list of listeners to add to the collection of the current listeners associated with the component
	 */
	public void add(String key, Listeners listeners) {
		// Null or empty listeners leave the map unchanged, so every stored key holds a non-empty
		// entry.
		if (listeners == null || listeners.isEmpty()) {
			return;
		}

		Listeners current = map.get(key);
		if (current == null) {
			current = new Listeners();
			map.put(key, current);
		}

		// Listeners for an existing key are merged into its entry, not replacing it.
		current.addListeners(listeners);
	}

	public Listeners get(String key) {
		return map.get(key);
	}

	public boolean isEmpty() {
		return map.isEmpty();
	}

	public Set<String> keys() {
		return Collections.unmodifiableSet(map.keySet());
	}

	@Override
	public Iterator<Map.Entry<String, Listeners>> iterator() {
		// The iterator is backed by the map, so its remove() deletes entries.
		return map.entrySet().iterator();
	}
}
