package com.dratania.lsps.generation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The files of one module, looked up by type.
 */
public class Sources {

	private final List<Source> sources;

	public Sources(List<Source> sources) {
		// The list is copied, so later changes to the caller's list do not affect these sources.
		this.sources = new ArrayList<Source>(sources);
	}

	public List<Source> getSources() {
		return Collections.unmodifiableList(sources);
	}

	/**
	 * Sources of the given type in their original order; empty when there are none.
	 */
	public List<Source> getSources(String type) {
		List<Source> result = new ArrayList<Source>();
		for (Source source : sources) {
			// The type must not be null; a source whose type is null never matches.
			if (type.equals(source.getType())) {
				result.add(source);
			}
		}
		return result;
	}
}
