/*
 * Stateless EJB generator plugin that hands out the human module's generation operations. Each
 * call builds a fresh set with document generation and query-function generation for the to-do
 * list join query.
 */
package com.dratania.lsps.human.generation;

import com.dratania.lsps.generation.GenerationOperations;
import com.dratania.lsps.generation.sharedrecord.QueryFunctionOperationGeneration;
import com.dratania.lsps.human.context.TodoListJoinQuery;
import com.dratania.lsps.modulemanager.GeneratorPlugin;

import javax.annotation.security.PermitAll;
import javax.ejb.Stateless;

/**
 * Generation of the documents of a module, and of its queries joined with the to-do list.
 */
@Stateless
@PermitAll
public class HumanGenerationOperations implements GeneratorPlugin {

    @Override
    public GenerationOperations getOperations() {
        GenerationOperations operations = new GenerationOperations();
        // Document generation is registered under 8, and query-function generation under 10 below.
        operations.addOperation(8, new DocumentGeneration());
        // The operation receives the join query class by its fully qualified name.
        operations.addOperation(10, new QueryFunctionOperationGeneration(TodoListJoinQuery.class.getName()));
        return operations;
    }
}
