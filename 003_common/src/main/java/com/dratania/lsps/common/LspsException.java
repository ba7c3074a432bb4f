package com.dratania.lsps.common;

import java.util.Map;

/**
 * Basic exception thrown within the LSPS.
 * 
 */
public class LspsException extends Exception implements ILspsException
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Map of states for serialization.
	 */
	private Map<Long, String> modelInstanceStates;
	
	public LspsException(String message)
	{
		this(message, null);
	}
	
	public LspsException(Throwable cause)
	{
		// Throws NullPointerException when cause is null, before the super constructor runs.
		this(cause.getMessage(), cause);
	}
	
	/**
	 * @param message The message.
	 * @param cause The cause.
	 */
	public LspsException(String message, Throwable cause)
	{
		super(message, cause);
	}

	@Override
	public Map<Long, String> getModelInstanceStates()
	{
		// The stored map is returned as is, without a copy. It is null until it is set.
		return this.modelInstanceStates;
	}

	@Override
	public void setModelInstanceStates(Map<Long, String> modelInstanceStates)
	{
		this.modelInstanceStates = modelInstanceStates;		
	}
}
