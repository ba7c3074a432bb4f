package com.dratania.lsps.generation;

/**
 * Thrown when design-time models cannot be loaded or turned into the executable model.
 */
public class GenerationException extends Exception {

	private static final long serialVersionUID = 1L;

	public GenerationException(String message) {
		super(message);
	}

	public GenerationException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * The message becomes the cause's toString, or null for a null cause.
	 */
	public GenerationException(Throwable cause) {
		super(cause);
	}
}
