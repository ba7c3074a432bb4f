package com.dratania.lsps.human.generation;

import com.dratania.lsps.generation.GenerationOperations;
import com.dratania.lsps.modulemanager.GeneratorPlugin;

import javax.annotation.security.PermitAll;
import javax.ejb.Stateless;

/**
 * Generation of the documents of a module.
 */
@Stateless
@PermitAll
public class HumanGenerationOperations implements GeneratorPlugin {

    @Override
    public GenerationOperations getOperations() {
        GenerationOperations operations = new GenerationOperations();
        operations.addOperation(8, new DocumentGeneration());
        return operations;
    }
}
