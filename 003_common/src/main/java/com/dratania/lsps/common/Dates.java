/*
 * Converts between Date and LocalDateTime through the system default zone, passing null through
 * unchanged.
 */
package com.dratania.lsps.common;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;

/**
 * Conversions between java.util.Date and java.time in the default time zone.
 */
public final class Dates {

	private Dates() {
	}

	public static LocalDateTime toLocalDateTime(Date date) {
		return date == null ? null : LocalDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault());
	}

	public static Date toDate(LocalDateTime dateTime) {
		// A local time inside a daylight-saving gap moves forward by the gap's length; one in an
		// overlap takes the earlier offset.
		return dateTime == null ? null : Date.from(dateTime.atZone(ZoneId.systemDefault()).toInstant());
	}
}
