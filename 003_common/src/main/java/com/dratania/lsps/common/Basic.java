package com.dratania.lsps.common;

/**
 * Basic object helpers.
 */
public final class Basic {

	private Basic() {
	}

	/**
	 * @return whether both are null or both are equal
	 */
	public static boolean equalsNull(Object o1, Object o2) {
		// Null equals only null; otherwise o1's equals decides.
		return o1 == null ? o2 == null : o1.equals(o2);
	}
}
