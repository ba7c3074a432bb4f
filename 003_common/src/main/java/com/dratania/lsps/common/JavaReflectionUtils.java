package com.dratania.lsps.common;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Iterator;

import org.apache.commons.lang3.reflect.MethodUtils;

public class JavaReflectionUtils
{
	/**
	 * Try to retrieve the matching method either from the class of from the interface if used.
	 * @param clazz The class from which the method is retrieved.
	 * @param methodName The name of the method.
	 * @param arguments The arguments of the method.
	 * @return The method.
	 * @throws NoSuchMethodException Thrown if it is not possible to retrieve suitable method.
	 * @throws SecurityException Thrown in case of security exception.
	 */
	public static Method getMatchingAccessibleMethod(Class<?> clazz, String methodName, Class<?>[] arguments) throws NoSuchMethodException, SecurityException
	{
		// Finds methods whose parameter types the given arguments can be assigned to, not only
		// exact matches.
		Method method = MethodUtils.getMatchingAccessibleMethod(clazz, methodName, arguments);
		if (method == null)
			throwNoSuchMethodException(clazz, methodName, arguments);		
		return method;		
	}
	

	public static void throwNoSuchMethodException(Class<?> clazz, String methodName, Class<?>[] arguments) throws NoSuchMethodException
	{
		String text = toErrorMessage(clazz, methodName, arguments);
		throw new NoSuchMethodException(text);
	}

	private static String toErrorMessage(Class<?> clazz, String methodName, Class<?>[] arguments) 
	{
		StringBuilder builder = new StringBuilder("No such method: \n");
		builder.append(" - clazz: ................. ").append(clazz).append("\n");
		builder.append(" - methodName:............. ").append(methodName).append("\n");
		builder.append(" - arguments possibility 1: [");
		// Throws NullPointerException when arguments is null.
		Iterator<Class<?>> iterator = Arrays.stream(arguments).iterator();
		while (iterator.hasNext()) 
		{
			builder.append(iterator.next());
			if (iterator.hasNext())
				builder.append(", ");
		}
		builder.append("]\n");
		
		
		// The second variant omits the first argument. Unlike the first list it is not closed with
		// "]".
		builder.append(" - arguments possibility 2: [");
		// when it is called from the function it uses model or model instance as first parameter
		iterator = Arrays.stream(arguments).iterator();
		if (iterator.hasNext())
			iterator.next();
		while (iterator.hasNext()) 
		{
			builder.append(iterator.next());
			if (iterator.hasNext())
				builder.append(", ");
		}
		return builder.toString();
	}

}
