package com.dratania.lsps.common;

/**
 * String helpers.
 */
public final class Strings {

	private Strings() {
	}

	public static boolean isEmpty(String s) {
		return s == null || s.isEmpty();
	}

	public static boolean isNotEmpty(String s) {
		return !isEmpty(s);
	}

	public static boolean isNullOrEmpty(String s) {
		// Same as isEmpty.
		return isEmpty(s);
	}

	public static String nullToEmpty(String s) {
		return s == null ? "" : s;
	}

	/**
	 * @return the string when it holds a non-whitespace character
	 * @throws IllegalArgumentException when the string is null, empty or whitespace only
	 */
	public static String checkNotBlank(String s, String name) {
		// The string is returned untrimmed.
		if (s == null || s.trim().isEmpty()) {
			throw new IllegalArgumentException(name + " must not be blank");
		}
		return s;
	}

	/**
	 * Cuts the string to at most maxLength characters; null stays null.
	 */
	public static String limitLength(String s, int maxLength) {
		// limitLength("abcdef", 3) gives "abc"; a negative maxLength makes substring throw.
		return s == null || s.length() <= maxLength ? s : s.substring(0, maxLength);
	}

	public static String join(Iterable<?> items, String separator) {
		StringBuilder sb = new StringBuilder();
		join(sb, items, separator);
		return sb.toString();
	}

	/**
	 * Appends the items' string forms to sb, separated by separator.
	 */
	public static void join(StringBuilder sb, Iterable<?> items, String separator) {
		boolean first = true;
		// A null item appears as "null"; no items give an empty string.
		for (Object item : items) {
			if (!first) {
				sb.append(separator);
			}
			sb.append(item);
			first = false;
		}
	}

	public static void join(StringBuilder sb, Object[] items, String separator) {
		// With one item no separator is appended.
		for (int i = 0; i < items.length; i++) {
			if (i > 0) {
				sb.append(separator);
			}
			sb.append(items[i]);
		}
	}
}
