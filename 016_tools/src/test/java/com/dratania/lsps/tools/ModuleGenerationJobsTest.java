/*
 * Tests migrations and a measurement that need the deployed program. Each test uploads modules
 * built from ContainerJobsTest.approvalProcess, with or without a counter variable, and starts an
 * instance of the first. A migration test builds a config with migrationConfig, fills in its
 * variable and process items, and passes it to transform. transform serializes the config to XMI,
 * creates the migration, attaches the instance to it, and continues the transformation. The
 * resulting variable value is read with evaluate, which evaluates an expression on the instance
 * and returns it as a string.
 */
package com.dratania.lsps.tools;

import static com.dratania.lsps.generation.ModelGeneratorTest.item;
import static com.dratania.lsps.generation.ModelGeneratorTest.measurement;
import static com.dratania.lsps.generation.ModelGeneratorTest.set;
import static com.dratania.lsps.generation.ModelGeneratorTest.variable;
import static com.dratania.lsps.generation.ModelGeneratorTest.variables;
import static org.junit.Assert.assertEquals;

import com.dratania.lsps.common.ByteData;
import com.dratania.lsps.engine.dto.Migration;
import com.dratania.lsps.engine.dto.ModelInstanceState;
import com.dratania.lsps.engine.dto.Module;
import com.dratania.lsps.engine.ejb.ExpressionEvaluationServiceLocal;
import com.dratania.lsps.engine.ejb.MigrationServiceLocal;
import com.dratania.lsps.engine.ejb.ProcessServiceLocal;
import com.dratania.lsps.modeler.gbpmn.AssignmentQualifier;
import com.dratania.lsps.modeler.gbpmn.ProcessModel;
import com.dratania.lsps.modeler.migration.MigrationConfig;
import com.dratania.lsps.modeler.migration.MigrationFactory;
import com.dratania.lsps.modeler.migration.MigrationItem;
import com.dratania.lsps.modeler.util.ModelerXMIResourceImpl;
import com.dratania.lsps.modeler.vars.ModuleVariables;

import java.io.ByteArrayOutputStream;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Generated module parts that only run in the deployed program: a migration transformation that reads the old value,
 * a migration whose new process no item maps, and a measurement on the process itself.
 */
public class ModuleGenerationJobsTest {

    @BeforeClass
    public static void deploy() throws Exception {
        ContainerJobsTest.deploy();
    }

    @Test
    public void migrationTransformationReadsTheOldValue() throws Exception {
        // The old and new modules share the name "migrated" and differ in version, 1.0 and 1.1;
        // both declare counter with initial value 5.
        ModuleVariables oldVariables = counter("5");
        ProcessModel oldProcess = ContainerJobsTest.approvalProcess();
        Module oldModule = ContainerJobsTest.upload("migrated", "1.0", oldVariables, oldProcess);
        ModuleVariables newVariables = counter("5");
        ProcessModel newProcess = ContainerJobsTest.approvalProcess();
        Module newModule = ContainerJobsTest.upload("migrated", "1.1", newVariables, newProcess);
        long instance = ContainerJobsTest.start(oldModule);

        MigrationConfig config = migrationConfig(oldModule, newModule);
        MigrationItem counterItem = item(oldVariables.getVariables().get(0), newVariables.getVariables().get(0));
        // The new counter is the old value plus 100; for example, 5 becomes 105, as asserted
        // below.
        counterItem.setTransformation("(old(\"counter\") as Integer) + 100");
        // The item set is keyed by the module's resource path of its variables file.
        config.setVariableMigrationSet(set("migrated//variables.vars", counterItem));
        // the process starts anew: the value of its variable of the record type Order is not migrated
        MigrationItem processItem = item(oldProcess, newProcess);
        // With the restart strategy, the process starts again in the new module instead of mapping
        // its state.
        processItem.setStrategy(MigrationItem.STRATEGY_RESTART);
        config.setProcessMigrationSet(set("migrated//main.gobpmn", processItem));

        MigrationServiceLocal migrations = transform(instance, "counterPlus100", config);
        assertEquals("105", evaluate(instance, "counter"));
        String log = migrations.getModelInstanceMigrationLog(migrations.getModelInstanceMigrations(instance).get(0).getId());
        // The log is the assertion message. The test passes only if "Pre-processing started."
        // appears at most once, since indexOf and lastIndexOf are equal when there is one
        // occurrence or none.
        assertEquals(log, log.indexOf("Pre-processing started."), log.lastIndexOf("Pre-processing started."));
    }

    @Test
    public void processWithoutMigrationItemStartsAnew() throws Exception {
        // null passes no module variables, so only the process is uploaded.
        Module oldModule = ContainerJobsTest.upload("unmapped", "1.0", null, ContainerJobsTest.approvalProcess());
        Module newModule = ContainerJobsTest.upload("unmapped", "1.1", null, ContainerJobsTest.approvalProcess());
        long instance = ContainerJobsTest.start(oldModule);

        // The config has no items at all, and the instance still reaches MODEL_UPDATE_TRANSFORMED.
        transform(instance, "noProcessItem", migrationConfig(oldModule, newModule));
        assertEquals(ModelInstanceState.MODEL_UPDATE_TRANSFORMED, ContainerJobsTest.lookup("ProcessServiceBean",
                ProcessServiceLocal.class).getModelInstanceInfo(instance).getState());
    }

    @Test
    public void measurementOnTheProcessStartCounts() throws Exception {
        ProcessModel process = ContainerJobsTest.approvalProcess();
        // The measurement runs when the process starts, so counter goes from its initial 0 to 1.
        process.getMeasurements().add(measurement(AssignmentQualifier.START, "counter := counter + 1"));
        long instance = ContainerJobsTest.start(ContainerJobsTest.upload("measured", "1.0", counter("0"), process));
        assertEquals("1", evaluate(instance, "counter"));
    }

    /** The migration from the old module to the new one, with no items; its steps are continued by {@link #transform}. */
    private static MigrationConfig migrationConfig(Module oldModule, Module newModule) {
        MigrationConfig config = MigrationFactory.eINSTANCE.createMigrationConfig();
        // The source and destination are identified by the name, version and hash of each uploaded
        // module.
        config.setSourceModelName(oldModule.getName());
        config.setSourceModelVersion(oldModule.getVersion());
        config.setSourceModelHashCode(oldModule.getHash());
        config.setDestModelName(newModule.getName());
        config.setDestModelVersion(newModule.getVersion());
        config.setDestModelHashCode(newModule.getHash());
        // the steps are continued by the calls below, not by asynchronous messages
        config.setModelTransformationTriggeredAutomatically(false);
        config.setPostProcessingTriggeredAutomatically(false);
        return config;
    }

    /** Creates the migration of the name with the config and takes the instance through its transformation. */
    private static MigrationServiceLocal transform(long instance, String name, MigrationConfig config) throws Exception {
        // The config is saved as an XMI resource, and the bytes of that resource are what
        // createMigration receives.
        Resource resource = new ModelerXMIResourceImpl(URI.createURI("migration/system.muc"));
        resource.getContents().add(config);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        resource.save(bytes, null);
        MigrationServiceLocal migrations = ContainerJobsTest.lookup("MigrationServiceBean", MigrationServiceLocal.class);
        Migration migration = migrations.createMigration(name, new ByteData(bytes.toByteArray()), null);
        // The instance is attached to the migration first, and continueTransform then runs the
        // transformation step, since the config turned off automatic triggering.
        migrations.updateModel(instance, migration.getId());
        migrations.continueTransform(instance);
        return migrations;
    }

    private static ModuleVariables counter(String initialValue) {
        // One Integer variable named counter, whose initial value is the given expression.
        return variables(variable("counter", "Integer", initialValue));
    }


    private static String evaluate(long instance, String expression) throws Exception {
        return ContainerJobsTest.lookup("ExpressionEvaluationServiceBean", ExpressionEvaluationServiceLocal.class)
                .evaluateExpressionAsString(instance, expression, false);
    }
}
