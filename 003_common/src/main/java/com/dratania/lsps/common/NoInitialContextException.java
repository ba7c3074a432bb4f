package com.dratania.lsps.common;

/**
 * Signifies that the naming initial context has not been specified.
 */
public class NoInitialContextException extends LspsRuntimeException {
	/**
	 * Unchecked, and inherits the model instance state map from LspsRuntimeException, so callers
	 * can catch it as either type.
	 */
	private static final long serialVersionUID = 1L;

	/** 
	 * Constructor. 
	 * 
	 * @param message the message text
	 */
	public NoInitialContextException(String message) {
		super(message);
	}

	/** 
	 * Constructor. 
	 * 
	 * @param cause the cause
	 */
	public NoInitialContextException(Throwable cause) {
		super(cause);
	}

	/** 
	 * Constructor. 
	 * 
	 * @param message the message text
	 * @param cause the cause
	 */
	public NoInitialContextException(String message, Throwable cause) {
		super(message, cause);
	}
}
