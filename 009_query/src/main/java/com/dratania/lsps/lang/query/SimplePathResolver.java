package com.dratania.lsps.lang.query;

import java.util.List;

/**
 * Writes a path as its name segments joined with dots, e.g. "order.customer.name".
 */
public final class SimplePathResolver implements PathResolver {
	/**
	 * Single shared instance; the constructor is private, so no other instances exist.
	 */
	public static final SimplePathResolver INSTANCE = new SimplePathResolver();

	private SimplePathResolver() {
	}

	@Override
	public String resolve(List<String> path) {
		// An empty path gives an empty string, and a single segment is returned without dots.
		return String.join(".", path);
	}
}
