/*
 * Local EJB contract for components that supply generation operations.
 */
package com.dratania.lsps.modulemanager;

import com.dratania.lsps.generation.GenerationOperations;

import javax.ejb.Local;

@Local
public interface GeneratorPlugin {

    public GenerationOperations getOperations();
}
