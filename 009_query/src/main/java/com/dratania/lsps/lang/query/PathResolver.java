/*
 * Turns a path, given as a list of segments, into a string.
 */
package com.dratania.lsps.lang.query;

import java.util.List;

public interface PathResolver {
	public String resolve(List<String> path);
}
