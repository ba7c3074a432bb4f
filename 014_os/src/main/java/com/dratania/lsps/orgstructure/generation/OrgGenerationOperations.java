/*
 * Module generator plugin that registers one OrgGeneration step under key 2.
 */
package com.dratania.lsps.orgstructure.generation;

import com.dratania.lsps.generation.GenerationOperations;
import com.dratania.lsps.modulemanager.GeneratorPlugin;

import javax.annotation.security.PermitAll;
import javax.ejb.Stateless;

/**
 * Generation of the org models of a module.
 */
@Stateless
@PermitAll
public class OrgGenerationOperations implements GeneratorPlugin {

    @Override
    public GenerationOperations getOperations() {
        // Builds new operations and a new OrgGeneration on each call, so calls share no generation
        // state.
        GenerationOperations operations = new GenerationOperations();
        operations.addOperation(2, new OrgGeneration());
        return operations;
    }
}
