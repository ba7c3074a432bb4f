package com.dratania.lsps.common;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Helper class for reflection calls. 
 * - getClass
 * - getMethod
 * - getConstructor
 * - getField
 * Contains caches for fast access.
 * 
 */
public enum JavaReflectionCache
{
	INSTANCE;
	
	/**
	 * A private sentinel compared by identity, used to cache negative lookups. It never equals a
	 * real Method or Constructor.
	 */
	private final Object NOT_SUCH_METHOD = "NoSuchMethod";
	
	private final Map<String, Class<?>> classes = new ConcurrentHashMap<>(100, 0.75f, 100);
	private final Map<String, ClassType> classesWithType = new ConcurrentHashMap<>(100, 0.75f, 100);
	private final Map<MethodCacheKey, Object> methods = new ConcurrentHashMap<>(200, 0.75f, 100);	
	private final Map<MethodCacheKey, Object> constructors = new ConcurrentHashMap<>(200, 0.75f, 100);
	private final Map<String, Field> fields = new ConcurrentHashMap<>(200, 0.75f, 100);
	
	private ClassLoader appClassLoader;

	private ProtectionDomain appProtectionDomain;
	
	/**
	 * Clears every cache, for example after the application class loader changes; the loader and
	 * protection domain are kept.
	 */
	public void init()
	{
		this.classes.clear();
		this.classesWithType.clear();
		this.methods.clear();		
		this.constructors.clear();
		this.fields.clear();
	}
	
	public ClassLoader getAppClassLoader()
	{
		// When no loader is set, the loader is resolved per call from the current thread's context
		// loader.
		return this.appClassLoader == null ? Thread.currentThread().getContextClassLoader() : this.appClassLoader;
	}

	/**
	 * @param appClassLoader class loader to be used by the application to search for a class or other resources.
	 * If not set, the context class loader of the current thread is used.
	 */
	public void setAppClassLoader(ClassLoader appClassLoader)
	{
		this.appClassLoader = appClassLoader;
	}

	/**
	 * @return protection domain
	 */
	public ProtectionDomain getProtectionDomain()
	{
		return appProtectionDomain;
	}

	/**
	 * @param appProtectionDomain protection domain to be used for defining classes dynamically
	 */
	public void setAppProtectionDomain(ProtectionDomain appProtectionDomain)
	{
		this.appProtectionDomain = appProtectionDomain;
	}

	/**
	 * Get class from cache or retrieve and put it into cache.
	 * @param className The name of the class.
	 * @return The retrieved class.
	 * @throws ClassNotFoundException Thrown if class is not found.
	 */
	public Class<?> getClass(String className) throws ClassNotFoundException
	{
		// Check then put is not atomic, so two threads may both load the class; the later put
		// wins, and both results are the same class from the same loader.
		Class<?> result = this.classes.get(className);
		if (result == null)
		{
			// Initializes the class, so its static initializers run on the first lookup.
			result = Class.forName(className, true, this.getAppClassLoader());
			classes.put(className, result);
		}
				
		return result;
	}
	
	/**
	 * Get a method according specified parameters. First, it try to retrieve the method from cache.
	 * It is capable to retrieve also the methods defined in the interface and implemented
	 * in the class.
	 * @param className The name of the class.
	 * @param methodName The name of the class method.
	 * @param arguments The array of arguments found in method.
	 * @return The retrieved method.
	 * @throws ClassNotFoundException Thrown if class has not been found.
	 * @throws SecurityException Thrown if there is security exception.
	 * @throws NoSuchMethodException Thrown if there is no such method in class.
	 */
	public Method getMethod(String className, String methodName, Class<?>[] arguments) throws ClassNotFoundException, SecurityException, NoSuchMethodException
	{
		MethodCacheKey methodKey = new MethodCacheKey(className, methodName, arguments);
		Object method = this.methods.get(methodKey);
		if (method instanceof Method)
		{
			return (Method)method;
		}
		else if (method == NOT_SUCH_METHOD)
		{
			throw new NoSuchMethodException(methodKey.toString());
		}
		else if (method == null)
		{
			// if method is not found
			// at first find class
			Class<?> clazz = this.getClass(className);
			// and then method in class
			try
			{
				// may throw NoSuchMethodException or SecurityException
				method = JavaReflectionUtils.getMatchingAccessibleMethod(clazz, methodName, arguments);
				// Keyed by the exact argument types; a compatible but different signature is
				// cached as a separate entry.
				methods.put(methodKey, method);
    			return (Method)method;
			} 
			catch (NoSuchMethodException e)
			{
				methods.put(methodKey, NOT_SUCH_METHOD);
				throw e;
			}
		}
		else
		{
			// unexpected cache entry
			throw new NoSuchMethodException(methodKey.toString());
		}
	}
	
	/**
	 * Get constructor according specified parameters. First, it try to retrieve the constructor from cache.
	 * @param className The name of the class.
	 * @param arguments The array of arguments found in constructor.
	 * @return The retrieved constructor.
	 * @throws ClassNotFoundException Thrown if class has not been found.
	 * @throws SecurityException Thrown if there is security exception.
	 * @throws NoSuchMethodException Thrown if there is no such constructor in class.
	 */	
	public Constructor<?> getConstructor(String className, Class<?>... arguments) throws ClassNotFoundException, SecurityException, NoSuchMethodException
	{
		// "<init>" marks the constructor entries, but they live in a map separate from the method
		// cache.
		MethodCacheKey cacheKey = new MethodCacheKey(className, "<init>", arguments);
		Object constructor = this.constructors.get(cacheKey);
		if (constructor instanceof Constructor)
		{
			return (Constructor<?>)constructor;
		}
		else if (constructor == NOT_SUCH_METHOD)
		{
			throw new NoSuchMethodException(cacheKey.toString());
		}
		else if (constructor == null)
		{
			Class<?> clazz = this.getClass(className);
			
			try
			{
				// Only public constructors are found, and the arguments must match exactly, with
				// no widening.
				constructor = clazz.getConstructor(arguments);
				constructors.put(cacheKey, constructor);
				return (Constructor<?>)constructor;
			} 
			catch (NoSuchMethodException e)
			{
				constructors.put(cacheKey, NOT_SUCH_METHOD);
				throw e;
			}
		}
		else
		{
			// unexpected cache entry
			throw new NoSuchMethodException(cacheKey.toString());
		}
	}
	
	public Field getField(Class<?> cls, String name) throws SecurityException, NoSuchFieldException
	{
		// The key uses the name of the class asked for, so a field inherited from a superclass is
		// cached once for each subclass.
		String fieldString = fieldString(cls.getName(), name);
		Field field = fields.get(fieldString);
		if (field != null)
		{
			return field;
		}
		
		Field declaredField = null;
		// Walks up the superclasses, so the nearest declared field wins, whatever its visibility.
		// Interfaces are not searched.
		for (Class<?> clazz = cls; clazz != null; clazz  = clazz.getSuperclass())
		{
			try
			{
				declaredField = clazz.getDeclaredField(name);
			}
			catch (NoSuchFieldException e)
			{
				// continue with the superclass
			}
			if (declaredField != null)
			{
				fields.put(fieldString, declaredField);
				return declaredField;
			}
		}
		
		// Failures are not cached, so a missing field is searched again on every call.
		throw new NoSuchFieldException(name);
	}
	
	private String fieldString(String className, String fieldName)
	{
		StringBuilder sb = new StringBuilder();
		sb.append(className).append(".").append(fieldName).append("(");
		sb.append(")");
		return sb.toString();		
	}
		
	private static class MethodCacheKey implements Serializable
	{
		private static final long serialVersionUID = 1L;
		private final String className;
		private final String methodName;
		private final Class<?>[] arguments;
		
		protected MethodCacheKey(final String className, final String methodName, final Class<?>[] arguments)
		{
			super();
			this.className = className;
			this.methodName = methodName;
			// The array is stored as given, so the caller must not change it after use as a key;
			// that would alter the hash.
			this.arguments = arguments;
		}

		@Override
		public int hashCode()
		{
			final int prime = 31;
			int result = 1;
			// Array contents are hashed, so equal type lists give equal keys. This matches
			// Arrays.equals in equals.
			result = prime * result + Arrays.hashCode(this.arguments);
			result = prime * result + ((this.className == null) ? 0 : this.className.hashCode());
			result = prime * result + ((this.methodName == null) ? 0 : this.methodName.hashCode());
			return result;
		}

		@Override
		public boolean equals(final Object obj)
		{
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (this.getClass() != obj.getClass())
				return false;
			final MethodCacheKey other = (MethodCacheKey)obj;
			if (this.className == null)
			{
				if (other.className != null)
					return false;
			} 
			else if (!this.className.equals(other.className))
				return false;
			if (this.methodName == null)
			{
				if (other.methodName != null)
					return false;
			} 
			else if (!this.methodName.equals(other.methodName))
				return false;
			return Arrays.equals(this.arguments, other.arguments);
		}

		@Override
		public String toString()
		{
			StringBuilder sb = new StringBuilder();
			sb.append(className).append(".").append(methodName).append("(");
			for (Class<?> arg : arguments)
			{
				// Throws NullPointerException when arguments is null.
				sb.append(arg.getName()).append(", ");
			}
			sb.append(")");
			return sb.toString();
		}
	}
	
	public Class getPojo(String className)
	{
		ClassType classType = this.classesWithType.get(className);
		if (classType == null)
		{
			try
			{
				Class<?> cls = this.getClass(className);
				
				boolean isPojo = true;
				
				Annotation[] annotations = cls.getAnnotations();
				for (Annotation annotation : annotations)
				{
					String annotationName = annotation.annotationType().getName();
					// Annotations are compared by name, so the EJB API need not be on the
					// classpath.
					if ("javax.ejb.Stateless".equals(annotationName) ||
						"javax.ejb.Local".equals(annotationName) ||
						"javax.ejb.Remote".equals(annotationName))
					{
						// EJB classes are not treated as POJOs
						isPojo = false;
					}
				}
				
				classType = new ClassType(className, cls, isPojo);
				this.classesWithType.put(className, classType);
			} 
			catch (ClassNotFoundException e)
			{
				// A class that is not found returns null and is not cached, so it is looked up
				// again on every call.
				return null;
			}
		}
		
		if (classType != null && classType.isPojo)
		{
			return classType.getCls();
		}
		else
		{
			return null;
		}
	}
	
	private static class ClassType
	{
		private String className;
		private Class<?> cls;
		private boolean isPojo;
		
		public ClassType(String className, Class<?> cls, boolean isPojo)
		{
			this.className = className;
			this.cls = cls;
			this.isPojo = isPojo;
		}
		
		public boolean isPojo()
		{
			return this.isPojo;
		}
		
		public String getClassName()
		{
			return this.className;
		}
		
		public Class<?> getCls()
		{
			return this.cls;
		}
	}
}
