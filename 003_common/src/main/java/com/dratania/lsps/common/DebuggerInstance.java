package com.dratania.lsps.common;

/**
 * Class for registration of Debugger that can be then obtained by any LSPS component.
 *
 */
public class DebuggerInstance
{
	private static Debugger DEBUGGER;	
	
	private DebuggerInstance()
	{
		throw new IllegalStateException("Utility class");
	}
	
	/**
	 * Returns an instance of debugger.
	 * @param debuggerClass The class of debugger.
	 * @param <T> The class that extends {@link Debugger} and the method returns the object of the same class.
	 * @return The instance of debugger.
	 */
	public static <T extends Debugger> T getDebugger(Class<T> debuggerClass)
	{
		// A null or differently typed registered debugger yields null, so callers must check the
		// result.
		if (debuggerClass.isInstance(DEBUGGER))
		{
			return debuggerClass.cast(DEBUGGER);
		}
		// protected for null pointer
		return null;
	}
	
	/**
	 * Set the debugger.
	 * 
	 * @param debugger Debugger to be set.
	 */
	public static void setDebugger(Debugger debugger)
	{
		// A plain static field with no synchronization: the last call wins, and null unregisters.
		DEBUGGER = debugger;
	}
}
