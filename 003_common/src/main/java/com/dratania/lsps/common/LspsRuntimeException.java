/*
 * Unchecked exception that also carries a map from Long keys to String states, set after
 * construction; the constructors only pass message and cause to RuntimeException.
 */
package com.dratania.lsps.common;

import java.util.Map;

public class LspsRuntimeException extends RuntimeException implements ILspsException {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until setModelInstanceStates is called.
	 */
	private Map<Long,String> modelInstanceStates;
	
	public LspsRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}	
	
	public LspsRuntimeException(String message) {
		super(message);
	}

	public LspsRuntimeException(Throwable cause) {
		super(cause);
	}
	
	@Override
	public Map<Long, String> getModelInstanceStates() {
		return modelInstanceStates;
	}
	
	@Override
	public void setModelInstanceStates(Map<Long, String> modelInstanceStates) {
		this.modelInstanceStates = modelInstanceStates;
	}		
}
