package com.dratania.lsps.common.log;

/**
 * Log header of the current thread, formed by concatenating an optional immutable prefix header
 * with this header's formatted text.
 */
public class ComponentLogHeader {
	/**
	 * Each thread has its own header, and it stays set until setLogHeader replaces it.
	 */
	private static final ThreadLocal<ComponentLogHeader> logHeader = new ThreadLocal<ComponentLogHeader>();
	private final ComponentLogHeader prefix;
	private final String format;
	private final Object[] arguments;
	
	public ComponentLogHeader(String format, Object... arguments) {
		this(null, format, arguments);
	}

	public ComponentLogHeader(ComponentLogHeader prefix, String format, Object... arguments) {
		this.prefix = prefix;
		this.format = format;
		// The argument array is stored as given and is formatted again on each toString call, so
		// any later change to it shows up in the header.
		this.arguments = arguments;
	}
	
	/**
	 * This return the log header string for actual log record.
	 * @return the header string formed from the entire prefix chain.
	 */
	@Override
	public String toString() {
		// The prefix chain is formatted recursively, outermost prefix first, with no separator
		// between the parts.
		if (prefix != null) {
			return prefix.toString() + String.format(format, arguments);
		}
		return String.format(format, arguments);
	}
	
	/**
	 * This method returns <code>ComponentLogHeader</code> instance assigned to a current thread, or
	 * null if none exist for the current thread.
	 * @return log header object
	 */
	public static ComponentLogHeader getLogHeader() {
		return logHeader.get();
	}
	
	/**
	 * This method assigns to the current thread the specified <code>ComponentLogHeader</code> argument.
	 * @param header log header object
	 */
	public static void setLogHeader(ComponentLogHeader header) {
		logHeader.set(header);
	}
}
