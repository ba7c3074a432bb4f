/*
 * Holds an id and a text saying where an error happened, compared by value; either string may be
 * null.
 */
package com.dratania.lsps.common;

import java.io.Serializable;

/**
 * A context of an error: its id (such as "Model instance") and its text.
 */
public class ErrorContext implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String id;
	private final String context;

	public ErrorContext(String id, String context) {
		this.id = id;
		this.context = context;
	}

	public String getId() {
		return id;
	}

	public String getContext() {
		return context;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof ErrorContext)) {
			return false;
		}
		ErrorContext other = (ErrorContext) obj;
		// A null field matches only a null field, through Basic.equalsNull.
		return Basic.equalsNull(id, other.id) && Basic.equalsNull(context, other.context);
	}

	@Override
	public int hashCode() {
		// Combines the same two fields as equals, with null counting as 0, so equal contexts hash
		// alike; both null gives 0.
		return (id == null ? 0 : id.hashCode()) * 31 + (context == null ? 0 : context.hashCode());
	}
}
