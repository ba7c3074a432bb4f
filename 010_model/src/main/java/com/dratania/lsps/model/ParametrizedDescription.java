/*
 * Lists parameter names, gives each one's type and says whether a named parameter is dynamic.
 */
package com.dratania.lsps.model;

import com.dratania.lsps.lang.type.Type;

import java.util.Collection;

public interface ParametrizedDescription {

    Collection<String> getParameters();

    Type getParameterType(String name);

    boolean isDynamicParameter(String name);
}
