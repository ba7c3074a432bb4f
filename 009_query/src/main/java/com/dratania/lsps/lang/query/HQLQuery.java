package com.dratania.lsps.lang.query;

import java.util.Collections;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Holds the finished HQL text with its positional parameters keyed by the index used in the text.
 */
public class HQLQuery {
	private final String query;
	private final SortedMap<Integer, Object> parameters;

	private HQLQuery(Builder builder) {
		query = builder.queryStringBuilder.toString();
		// Copies the builder's map so later appends to the builder do not change a built query.
		parameters = new TreeMap<Integer, Object>(builder.positionalParams);
	}

	public String getQuery() {
		return query;
	}

	public Map<Integer, Object> getParameters() {
		return Collections.unmodifiableMap(parameters);
	}

	static class Builder {
		private final StringBuilder queryStringBuilder = new StringBuilder();
		private final SortedMap<Integer, Object> positionalParams;

		// Get next available parameter index (parameter indexes of positional parameters
		// start at 1)
		private int nextParamIndex() {
			// Indexes continue after the highest existing key, so a non-empty initial map is never
			// overwritten; e.g. keys {1, 4} give 5.
			return positionalParams.isEmpty() ? 1 : positionalParams.lastKey() + 1;
		}

		/**
		 * Create new builder with initial parameters.
		 *
		 * @param positionalParams Initial positional parameters sorted according to their
		 *                         index in HQL query. May be {@code null}.
		 */
		public Builder(SortedMap<Integer, Object> positionalParams) {
			// A map that is passed in is used directly, so appended parameters are also added to
			// the caller's map.
			this.positionalParams = positionalParams == null ? new TreeMap<Integer, Object>() : positionalParams;
		}

		Builder append(String string) {
			queryStringBuilder.append(string);
			return this;
		}

		Builder appendParameter(Object value) {
			int next = nextParamIndex();
			// Writes "?n" into the text under the same index n that the value is stored at.
			queryStringBuilder.append("?" + next);
			positionalParams.put(next, value);
			return this;
		}

		public HQLQuery build() {
			return new HQLQuery(this);
		}
	}

	@Override
	public String toString() {
		return query + " " + parameters;
	}
}
