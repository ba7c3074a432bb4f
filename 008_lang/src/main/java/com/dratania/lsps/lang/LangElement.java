package com.dratania.lsps.lang;

import java.util.Map;

/**
 * Represents a language element.
 */
public interface LangElement {
	/**
	 * Returns the name of the element.
	 */
	String getName();

	/**
	 * Returns a map containing metadata declared for the element.
	 */
	Map<String, String> getMetadata();

	/**
	 * Returns the metadata of the element bound to specified key.
	 */
	String getMetadata(String key);

	/**
	 * Returns true if there is metadata associated with given {@code name}, false otherwise.
	 *
	 * @param name metadata name
	 * @return true if there is metadata associated with given {@code name}, false otherwise.
	 */
	boolean hasMetadata(String name);

	/**
	 * Returns internal data.
	 */
	Object getData();
}
