package com.dratania.lsps.common;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Objects;

/**
 * Various utility methods related to Java exceptions.
 * <p>
 * This class also contains utilities needed when working with checked exceptions:
 * {@link #isChecked(Throwable)}, {@link #throwIfUnchecked(Throwable)}.
 */
public final class Exceptions
{
	private Exceptions()
	{
	    throw new AssertionError();
	}

	/**
	 * Returns a complete stacktrace of a throwable.
	 * 
	 * @param t The throwable whose stacktrace is desired.
	 * @return The stacktrace.
	 */
	public static String getStacktrace(Throwable t)
	{
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw, true);
		t.printStackTrace(pw);
		return sw.getBuffer().toString();
	}

	/**
	 * Checks if a checked exception was given.
	 * 
	 * @param t The checked exception to check.
	 * @return {@code true} if a checked exception was given, {@code false} otherwise.
	 */
	public static boolean isChecked(Throwable t)
	{
		Objects.requireNonNull(t);

		return isChecked(t.getClass());
	}

	/**
	 * Checks if a checked exception was given.
	 * 
	 * @param t The class of checked exception to check.
	 * @return {@code true} if a checked exception was given, {@code false} otherwise.
	 */
	public static boolean isChecked(Class<? extends Throwable> t)
	{
		Objects.requireNonNull(t);

		// Only Error and RuntimeException subclasses count as unchecked; every other Throwable,
		// including Throwable itself, counts as checked.
		return !Error.class.isAssignableFrom(t) && !RuntimeException.class.isAssignableFrom(t);
	}

	/**
	 * Rethrows unchecked exceptions or errors, if given, as-is, otherwise does nothing.
	 * 
	 * @param t The throwable to handle.
	 */
	public static void throwIfUnchecked(Throwable t)
	{
		if (!isChecked(t))
		{
			// The casts are safe because isChecked returned false, so t is an Error or a
			// RuntimeException.
			if (t instanceof Error)
				throw (Error)t;
			else
				throw (RuntimeException)t;
		}
	}
}
