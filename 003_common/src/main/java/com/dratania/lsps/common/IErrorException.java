package com.dratania.lsps.common;

import java.util.List;

/**
 * Interface holding exception context
 *
 */
public interface IErrorException
{
	/**
	 * Returns the error code.
	 * 
	 * @return The error code.
	 */
	String getErrorCode();

	/**
	 * Returns an exception message.
	 * 
	 * @return The exception messange.
	 */
	String getBareMessage();

	/**
	 * Returns error contexts
	 * 
	 * @return List of error contexts.
	 */
	List<ErrorContext> getContexts();

	/**
	 * Method for finding an error context.
	 * 
	 * @param id The ID of the context.
	 * @return The first found error context specified by id parameter.
	 */
	ErrorContext findContext(String id);
}
