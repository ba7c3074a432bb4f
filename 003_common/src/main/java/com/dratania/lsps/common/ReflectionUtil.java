/*
 * Finds a field of any access by name on a class or the nearest superclass declaring it.
 */
package com.dratania.lsps.common;

import java.lang.reflect.Field;

public class ReflectionUtil {
	public static Field getField(Class<?> cls, String fieldName) throws NoSuchFieldException {
		Class<?> classz=cls;

		while(true){
			try{
				return classz.getDeclaredField(fieldName);
			}catch(NoSuchFieldException ex){
				// After Object the superclass is null, so the search ends and fails.
				classz=classz.getSuperclass();
				if(classz==null)
					break; // No field in java.lang.Object
			}
		}
		throw new NoSuchFieldException(fieldName);
	}
}
