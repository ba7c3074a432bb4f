/*
 * Typed value slot for one variable in a mock context, with a read-only flag fixed at
 * construction.
 */
package com.dratania.lsps.lang;

import com.dratania.lsps.lang.type.Type;

/**
 * This class represents one variable in a context
 */
class MockVariable {
	private final Type type;
	private final boolean readonly;

	private Object value;

	public MockVariable(Type type, boolean readonly) {
		this.type = type;
		this.readonly = readonly;
	}

	public Type getType() {
		return type;
	}

	public boolean isReadOnly() {
		return readonly;
	}

	public Object getValue() {
		return value;
	}

	/**
	 * The read-only flag is not checked here; the value is null until first set.
	 */
	public void setValue(Object value) {
		this.value = value;
	}
}
