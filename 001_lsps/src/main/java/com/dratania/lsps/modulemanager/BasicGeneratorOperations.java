/*
 * Supplies the standard set of generation steps: each call to getOperations builds a fresh
 * GenerationOperations, registers a new instance of every step under a numeric priority, and
 * returns it. The numbers, not the order of the addOperation calls, set when each step runs
 * relative to the others, and a larger number runs later, as the notes on variables and
 * assignments show. The class is exposed as a stateless EJB through the GeneratorPlugin local
 * interface.
 */
package com.dratania.lsps.modulemanager;

import com.dratania.lsps.generation.AssignmentGeneration;
import com.dratania.lsps.generation.GenerationOperations;
import com.dratania.lsps.generation.ProcessFinalGeneration;
import com.dratania.lsps.generation.ProcessPreliminaryGeneration;
import com.dratania.lsps.generation.WsdlGeneration;
import com.dratania.lsps.generation.XsdGeneration;
import com.dratania.lsps.generation.constant.ConstantGeneration;
import com.dratania.lsps.generation.constant.ConstantValueGeneration;
import com.dratania.lsps.generation.goal.GoalPlanVariablesGeneration;
import com.dratania.lsps.generation.lang.ExternalRecordTypesGeneration;
import com.dratania.lsps.generation.lang.FunctionGeneration;
import com.dratania.lsps.generation.lang.FunctionOperationGeneration;
import com.dratania.lsps.generation.lang.LangModuleGeneration;
import com.dratania.lsps.generation.lang.TypesGeneration;
import com.dratania.lsps.generation.loc.LocalizationGeneration;
import com.dratania.lsps.generation.migration.MigrationConfigGeneration;
import com.dratania.lsps.generation.migration.PostMigrationProcessGeneration;
import com.dratania.lsps.generation.migration.PreMigrationProcessGeneration;
import com.dratania.lsps.generation.module.ImportsParameterGeneration;
import com.dratania.lsps.generation.module.ModuleParametersGeneration;
import com.dratania.lsps.generation.module.ModuleTerminationGeneration;
import com.dratania.lsps.generation.module.VersionGeneration;
import com.dratania.lsps.generation.sharedrecord.CacheRegionsGeneration;
import com.dratania.lsps.generation.sharedrecord.QueryFunctionGeneration;
import com.dratania.lsps.generation.sharedrecord.QueryFunctionOperationGeneration;
import com.dratania.lsps.generation.sharedrecord.SharedRecordConfigurationGeneration;
import com.dratania.lsps.generation.sharedrecord.SharedRecordTypesGeneration;
import com.dratania.lsps.generation.tasktypes.TaskTypeGeneration;
import com.dratania.lsps.generation.validation.ConstraintGeneration;
import com.dratania.lsps.generation.validation.ConstraintTypeGeneration;
import com.dratania.lsps.generation.validation.TagGeneration;
import com.dratania.lsps.generation.vars.VariablesGeneration;

import javax.annotation.security.PermitAll;
import javax.ejb.Stateless;

/**
 * The container may pool instances and any caller role may invoke it; this fits because
 * getOperations keeps no state between calls and builds everything locally.
 */
@Stateless
@PermitAll
public class BasicGeneratorOperations implements GeneratorPlugin {

    @Override
    public GenerationOperations getOperations() {
        // A new collection is made on every call, so each caller receives its own operation
        // instances rather than shared ones.
        GenerationOperations operations = new GenerationOperations();
        // Priority 0 holds the earliest steps: language module, version, imports parameter and
        // cache regions. Type steps follow at 1, then constants, task types, functions,
        // localization, preliminary process, query functions and tags at 2.
        operations.addOperation(0, new LangModuleGeneration());
        operations.addOperation(1, new TypesGeneration());
        operations.addOperation(1, new ExternalRecordTypesGeneration());
        operations.addOperation(2, new ConstantGeneration());
        // This step is registered next to ConstantGeneration but at 20, so constant values run
        // after the function operations at 7 and the variables at 11; its place in this list does
        // not decide its order.
        operations.addOperation(20, new ConstantValueGeneration());
        operations.addOperation(2, new TaskTypeGeneration());
        operations.addOperation(2, new FunctionGeneration());
        // Function operations at 7 come after the function declarations at 2, and the note on
        // variables relies on them being in place before 11.
        operations.addOperation(7, new FunctionOperationGeneration());
        operations.addOperation(2, new LocalizationGeneration());
        operations.addOperation(0, new VersionGeneration());
        operations.addOperation(0, new ImportsParameterGeneration());
        // Module parameters at 4 sit between the declarations at 2 and the goal plan variables at
        // 5.
        operations.addOperation(4, new ModuleParametersGeneration());
        operations.addOperation(7, new ModuleTerminationGeneration());
        // Variables use 11, after the function operations (7, 10): an initial value is compiled
        // against a copy of the language module, whose functions keep the operations they have then.
        operations.addOperation(11, new VariablesGeneration());
        // Assignments take priority 8, after goal plan variables at 5.
        operations.addOperation(8, new AssignmentGeneration());
        operations.addOperation(2, new ProcessPreliminaryGeneration());
        operations.addOperation(5, new GoalPlanVariablesGeneration());
        // Final process generation and the three migration steps share 7 with the function
        // operations and module termination.
        operations.addOperation(7, new ProcessFinalGeneration());
        operations.addOperation(7, new PreMigrationProcessGeneration());
        operations.addOperation(7, new PostMigrationProcessGeneration());
        operations.addOperation(7, new MigrationConfigGeneration());
        operations.addOperation(2, new QueryFunctionGeneration());
        operations.addOperation(0, new CacheRegionsGeneration());
        operations.addOperation(1, new SharedRecordTypesGeneration());
        // Shared record configuration at 9 follows shared record types at 1 and the assignments at
        // 8.
        operations.addOperation(9, new SharedRecordConfigurationGeneration());
        // Query function operations, WSDL and XSD all run at 10, after their declarations at 2 and
        // before variables at 11.
        operations.addOperation(10, new QueryFunctionOperationGeneration());
        operations.addOperation(10, new WsdlGeneration());
        operations.addOperation(10, new XsdGeneration());
        operations.addOperation(2, new TagGeneration());
        // Constraint types at 30 precede constraints at 31, the largest number here, so the types
        // are in place before any constraint is generated.
        operations.addOperation(30, new ConstraintTypeGeneration());
        operations.addOperation(31, new ConstraintGeneration());
        return operations;
    }
}
