package com.dratania.lsps.common;

import java.util.Map;

/**
 * A marker interface tagging the base exceptions thrown within the LSPS.
 * 
 */
public interface ILspsException
{
	/**
	 * Gets map of model instances states.
	 * 
	 * @return The map with key {@link java.lang.Long Long} ID of model model instance and value state.
	 */
	Map<Long, String> getModelInstanceStates();
	
	/**
	 * Sets map of model instances states.
	 * 
	 * @param modelInstanceStates The map to be set.
	 */
	void setModelInstanceStates(Map<Long, String> modelInstanceStates);
}
