package com.dratania.lsps.modeler.util;

/**
 * Thrown when a name cannot be resolved to a single model element.
 */
public class ResolvingException extends Exception {
	private static final long serialVersionUID = 1L;

	/**
	 * Checked, so every resolving caller must handle or declare it.
	 */
	public ResolvingException(String message) {
		super(message);
	}
}
