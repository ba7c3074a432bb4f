package com.dratania.lsps.common;

import java.util.Locale;

/**
 * Locale helpers.
 */
public final class Locales {

	private Locales() {
	}

	/**
	 * Reads a locale written as language[_country[_variant]] (or with '-'); null gives null.
	 */
	public static Locale toLocale(String locale) {
		if (locale == null) {
			return null;
		}
		// Trimmed first, and split at most three ways: "de_CH_A_B" gives variant "A_B".
		String[] parts = locale.trim().split("[_-]", 3);
		switch (parts.length) {
		case 1:
			// An empty string gives the root-like locale with empty language.
			return new Locale(parts[0]);
		case 2:
			return new Locale(parts[0], parts[1]);
		default:
			return new Locale(parts[0], parts[1], parts[2]);
		}
	}
}
