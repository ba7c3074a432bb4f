package com.dratania.lsps.vaadin.util;

/**
 * Represents a function that accepts two arguments and produces a result.
 *
 */
public interface BiFunction<T, U, R> {
	/**
	 * Applies this function to the given arguments.
	 *
	 * @return the function result
	 */
	R apply(T t, U u);

	/**
	 * Redeclared from Object only for the interface contract; implementations do not have to
	 * override it.
	 */
	boolean equals(Object o);
}
