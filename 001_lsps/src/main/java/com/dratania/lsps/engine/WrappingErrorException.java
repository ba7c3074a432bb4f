package com.dratania.lsps.engine;

import com.dratania.lsps.common.ErrorException;

/**
 * Error exception for internal errors that are not initiated by user.
 */
public class WrappingErrorException extends ErrorException {
	private static final long serialVersionUID = 1L;

	/**
	 * Wraps only unchecked exceptions so internal runtime failures travel as an ErrorException
	 * with an error code.
	 */
	public WrappingErrorException(String errorCode, RuntimeException e) {
		super(errorCode, e);
	}

	public WrappingErrorException(String errorCode, RuntimeException e, String[] stackTraceInfo) {
		super(errorCode, e, stackTraceInfo);
	}

}
