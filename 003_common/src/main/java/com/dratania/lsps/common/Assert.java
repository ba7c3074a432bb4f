package com.dratania.lsps.common;

/**
 * Checks of arguments and state; each check throws when its condition is broken.
 */
public final class Assert {

	private Assert() {
	}

	/**
	 * Returns the reference so that a check can be written inline, as in this.set =
	 * checkNotNull(set).
	 */
	public static <T> T checkNotNull(T reference) {
		if (reference == null) {
			throw new NullPointerException();
		}
		return reference;
	}

	/**
	 * @param name the name of the checked value, used in the message
	 */
	public static <T> T checkNotNull(T reference, String name) {
		if (reference == null) {
			// For name "set" the message is "set must not be null".
			throw new NullPointerException(name + " must not be null");
		}
		return reference;
	}

	public static void checkArgument(boolean condition) {
		if (!condition) {
			throw new IllegalArgumentException();
		}
	}

	public static void checkArgument(boolean condition, String message) {
		if (!condition) {
			throw new IllegalArgumentException(message);
		}
	}

	public static void checkState(boolean condition) {
		if (!condition) {
			throw new IllegalStateException();
		}
	}
}
