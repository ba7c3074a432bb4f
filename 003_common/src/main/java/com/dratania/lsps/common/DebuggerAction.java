package com.dratania.lsps.common;

/**
 * Enum of debugger actions 
 *
 */
public enum DebuggerAction
{
	/**
	 * Do nothing.
	 */
	NONE,
	/**
	 * Step into. 
	 */
	STEP_INTO,
	/**
	 * Step over. 
	 */
	STEP_OVER, 
	/**
	 * Step return. 
	 */
	STEP_RETURN
}
