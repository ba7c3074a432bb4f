package com.dratania.lsps.model;

/**
 * Base of the elements of the executable model: an element with a name, which may be null for
 * anonymous elements.
 */
public abstract class AbstractModelElement {

	private final String name;

	protected AbstractModelElement(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		// For an anonymous element this prints the class name followed by "null".
		return getClass().getSimpleName() + " " + getName();
	}
}
