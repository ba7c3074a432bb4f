package com.dratania.lsps.modeler.util;

/**
 * Contains constants for keys in hint maps.
 */
public class HintConstants {

	/**
	 * Hint map key whose value caps the allowed length of text input.
	 */
	public static final String MAX_TEXT_SIZE = "max-text-size";
}
