package com.dratania.lsps.tools;

import static com.dratania.lsps.generation.ModelGeneratorTest.item;
import static com.dratania.lsps.generation.ModelGeneratorTest.measurement;
import static com.dratania.lsps.generation.ModelGeneratorTest.set;
import static com.dratania.lsps.generation.ModelGeneratorTest.variable;
import static com.dratania.lsps.generation.ModelGeneratorTest.variables;
import static org.junit.Assert.assertEquals;

import com.dratania.lsps.common.ByteData;
import com.dratania.lsps.engine.dto.Migration;
import com.dratania.lsps.engine.dto.Module;
import com.dratania.lsps.engine.ejb.ExpressionEvaluationServiceLocal;
import com.dratania.lsps.engine.ejb.MigrationServiceLocal;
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
 * and a measurement on the process itself.
 */
public class ModuleGenerationJobsTest {

    @BeforeClass
    public static void deploy() throws Exception {
        ContainerJobsTest.deploy();
    }

    @Test
    public void migrationTransformationReadsTheOldValue() throws Exception {
        ModuleVariables oldVariables = counter("5");
        ProcessModel oldProcess = ContainerJobsTest.approvalProcess();
        Module oldModule = ContainerJobsTest.upload("migrated", "1.0", oldVariables, oldProcess);
        ModuleVariables newVariables = counter("5");
        ProcessModel newProcess = ContainerJobsTest.approvalProcess();
        Module newModule = ContainerJobsTest.upload("migrated", "1.1", newVariables, newProcess);
        long instance = ContainerJobsTest.start(oldModule);

        MigrationConfig config = MigrationFactory.eINSTANCE.createMigrationConfig();
        config.setSourceModelName("migrated");
        config.setSourceModelVersion("1.0");
        config.setSourceModelHashCode(oldModule.getHash());
        config.setDestModelName("migrated");
        config.setDestModelVersion("1.1");
        config.setDestModelHashCode(newModule.getHash());
        // the steps are continued by the calls below, not by asynchronous messages
        config.setModelTransformationTriggeredAutomatically(false);
        config.setPostProcessingTriggeredAutomatically(false);
        MigrationItem counterItem = item(oldVariables.getVariables().get(0), newVariables.getVariables().get(0));
        counterItem.setTransformation("(old(\"counter\") as Integer) + 100");
        config.setVariableMigrationSet(set("migrated//variables.vars", counterItem));
        // the process starts anew: the value of its variable of the record type Order is not migrated
        MigrationItem processItem = item(oldProcess, newProcess);
        processItem.setStrategy(MigrationItem.STRATEGY_RESTART);
        config.setProcessMigrationSet(set("migrated//main.gobpmn", processItem));
        Resource resource = new ModelerXMIResourceImpl(URI.createURI("migration/system.muc"));
        resource.getContents().add(config);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        resource.save(bytes, null);

        MigrationServiceLocal migrations = ContainerJobsTest.lookup("MigrationServiceBean", MigrationServiceLocal.class);
        Migration migration = migrations.createMigration("counterPlus100", new ByteData(bytes.toByteArray()), null);
        migrations.updateModel(instance, migration.getId());
        migrations.continueTransform(instance);
        assertEquals("105", evaluate(instance, "counter"));
        String log = migrations.getModelInstanceMigrationLog(migrations.getModelInstanceMigrations(instance).get(0).getId());
        assertEquals(log, log.indexOf("Pre-processing started."), log.lastIndexOf("Pre-processing started."));
    }

    @Test
    public void measurementOnTheProcessStartCounts() throws Exception {
        ProcessModel process = ContainerJobsTest.approvalProcess();
        process.getMeasurements().add(measurement(AssignmentQualifier.START, "counter := counter + 1"));
        long instance = ContainerJobsTest.start(ContainerJobsTest.upload("measured", "1.0", counter("0"), process));
        assertEquals("1", evaluate(instance, "counter"));
    }

    private static ModuleVariables counter(String initialValue) {
        return variables(variable("counter", "Integer", initialValue));
    }


    private static String evaluate(long instance, String expression) throws Exception {
        return ContainerJobsTest.lookup("ExpressionEvaluationServiceBean", ExpressionEvaluationServiceLocal.class)
                .evaluateExpressionAsString(instance, expression, false);
    }
}
