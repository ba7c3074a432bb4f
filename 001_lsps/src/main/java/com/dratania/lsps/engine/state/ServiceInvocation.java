/*
 * Describes one reflective service call as a serializable value: the declaring class name, the
 * method name, the parameter types and the argument array, all taken from a Method when the object
 * is built.
 */
package com.dratania.lsps.engine.state;

import com.dratania.lsps.common.Assert;

import java.io.Serializable;
import java.lang.reflect.Method;

public class ServiceInvocation implements Serializable {
   
    private static final long serialVersionUID = 1L;

    private final String service; // full service name
    
    private final String method; // method name
    
    private final Class<?>[] parameterTypes; // parameter types

    private final Object[] parameters;

    public ServiceInvocation(Method method, Object[] parameters) {
        this.service = Assert.checkNotNull(method, "method").getDeclaringClass().getName();
        this.method = method.getName();
        this.parameterTypes = method.getParameterTypes();
        // parameters must be non-null and is stored as given. Serializing this object also
        // requires that every argument be serializable.
        this.parameters = Assert.checkNotNull(parameters, "parameters");
    }

    public String getService() {
        return service;
    }

    public String getMethod() {
        return method;
    }

    public Class<?>[] getParameterTypes() {
        return parameterTypes;
    }

    public Object[] getParameters() {
        return parameters;
    }
	
}
