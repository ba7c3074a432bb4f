/*
 * Looks up components by JNDI name, optionally checked against a class, or by class alone, singly
 * or as a list.
 */
package com.dratania.lsps.common;

import java.util.List;

public interface ComponentService {

    Object getComponent(String jndiName);

    <T> T getComponent(String jndiName, Class<T> requiredClass);

    <T> T getComponent(Class<T> requiredClass);

    <T> List<T> getComponents(Class<T> requiredClass);

}
