/*
 * Presents a list of StringProperty as a map from key to value that writes through to the list.
 * The put method updates the first property with an equal key or appends a new one, and the entry
 * set iterates the list directly. Lookups come from AbstractMap and scan the list in order.
 */
package com.dratania.lsps.common;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Map view of a list of StringProperty; changes through the map change the list.
 */
class StringPropertiesMapAdapter extends AbstractMap<String, String> {

	private final List<StringProperty> properties;

	StringPropertiesMapAdapter(List<StringProperty> properties) {
		this.properties = properties;
	}

	@Override
	public String put(String key, String value) {
		// Keys may be null; a null key matches a property whose key is null.
		for (StringProperty property : properties) {
			if (Basic.equalsNull(key, property.getKey())) {
				return property.setValue(value);
			}
		}
		// An unknown key goes at the end, so the list keeps insertion order.
		properties.add(new StringProperty(key, value));
		return null;
	}

	@Override
	public Set<Entry<String, String>> entrySet() {
		return new AbstractSet<Entry<String, String>>() {
			@Override
			public Iterator<Entry<String, String>> iterator() {
				final Iterator<StringProperty> it = properties.iterator();
				return new Iterator<Entry<String, String>>() {
					@Override
					public boolean hasNext() {
						return it.hasNext();
					}

					@Override
					public Entry<String, String> next() {
						final StringProperty property = it.next();
						return new SimpleEntry<String, String>(property.getKey(), property.getValue()) {
							private static final long serialVersionUID = 1L;

							@Override
							public String setValue(String value) {
								// Updates this entry's copy too, so its getValue agrees with the
								// property afterwards.
								super.setValue(value);
								return property.setValue(value);
							}
						};
					}

					@Override
					public void remove() {
						// Removes the property from the backing list.
						it.remove();
					}
				};
			}

			@Override
			public int size() {
				return properties.size();
			}
		};
	}
}
