package com.dratania.lsps.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dratania.lsps.common.ByteData;
import com.dratania.lsps.common.StringProperties;
import com.dratania.lsps.engine.CreateModelInstanceExecutionTraceElement;
import com.dratania.lsps.engine.dto.Context;
import com.dratania.lsps.engine.dto.ModelInstance;
import com.dratania.lsps.engine.dto.Module;
import com.dratania.lsps.engine.dto.ModuleInstance;
import com.dratania.lsps.engine.dto.SchemaOperationResult;
import com.dratania.lsps.engine.dto.Variable;
import com.dratania.lsps.engine.ejb.ExpressionEvaluationServiceLocal;
import com.dratania.lsps.engine.ejb.ModelManagementServiceLocal;
import com.dratania.lsps.engine.ejb.ProcessServiceLocal;
import com.dratania.lsps.engine.ejb.SharedRecordServiceLocal;
import com.dratania.lsps.engine.ejb.TestSupportServiceLocal;
import com.dratania.lsps.modeler.datatypes.DatatypesFactory;
import com.dratania.lsps.modeler.datatypes.GoField;
import com.dratania.lsps.modeler.datatypes.GoRecordType;
import com.dratania.lsps.modeler.datatypes.GoUserDefinedTypes;
import com.dratania.lsps.modeler.gbpmn.GbpmnFactory;
import com.dratania.lsps.modeler.gbpmn.NoneStartEvent;
import com.dratania.lsps.modeler.gbpmn.ProcessModel;
import com.dratania.lsps.modeler.gbpmn.ProcessType;
import com.dratania.lsps.modeler.gbpmn.SimpleEndEvent;
import com.dratania.lsps.modeler.gbpmn.Task;
import com.dratania.lsps.modeler.module.ModuleDescription;
import com.dratania.lsps.modeler.module.ModuleFactory;
import com.dratania.lsps.modeler.tasklib.TaskLibrary;
import com.dratania.lsps.modeler.tasklib.TaskType;
import com.dratania.lsps.modeler.tasklib.TasklibFactory;
import com.dratania.lsps.modeler.vars.ContextVariable;
import com.dratania.lsps.modeler.vars.ModuleVariables;
import com.dratania.lsps.modeler.vars.VarsFactory;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Engine runtime jobs through the container: evaluation levels, schema jobs and the details of a model instance, on a
 * module with a module variable, a shared record type and a process waiting in a user task.
 */
public class EngineRuntimeJobsTest {

    private static Module module;

    private static long instance;

    @BeforeClass
    public static void deployAndStart() throws Exception {
        ContainerJobsTest.deploy();
        module = uploadRuntimeModule("runtime");
        ProcessServiceLocal processes = lookup("ProcessServiceBean", ProcessServiceLocal.class);
        instance = ((CreateModelInstanceExecutionTraceElement) processes.createModelInstance(module.getId(),
                new StringProperties(), true).getFirstExecutionTraceElement(CreateModelInstanceExecutionTraceElement.class))
                .getCreatedModelInstanceId();
        processes.startInterpretModelInstance(instance, true);
    }

    @Test
    public void temporaryEvaluationIsDroppedUnlessMerged() throws Exception {
        ExpressionEvaluationServiceLocal evaluation = lookup("ExpressionEvaluationServiceBean",
                ExpressionEvaluationServiceLocal.class);
        evaluation.evaluateExpression(instance, "counter := 7", false);
        assertEquals("42", evaluation.evaluateExpressionAsString(instance, "counter", true));

        lookup("TestSupportServiceBean", TestSupportServiceLocal.class).evaluateExpressionInEvaluationLevel(instance, null,
                "counter := 5", "0.T", true);
        assertEquals("5", evaluation.evaluateExpressionAsString(instance, "counter", true));
    }

    @Test
    public void schemaJobsRunOutsideATransaction() throws Exception {
        SharedRecordServiceLocal sharedRecords = lookup("SharedRecordServiceBean", SharedRecordServiceLocal.class);
        List<SchemaOperationResult> update = sharedRecords.updateSchema(module.getId(), false);
        assertEquals(1, update.size());
        assertTrue(update.get(0).getExecutedScript(), update.get(0).getExecutedScript().contains("RUNTIME_ITEMS"));
        String dropCreate = sharedRecords.dropCreateSchema(module.getId(), false).get(0).getExecutedScript();
        assertTrue(dropCreate, dropCreate.startsWith("drop table"));
    }

    @Test
    public void modelInstanceListsEachContextsOwnVariables() throws Exception {
        ModelInstance details = lookup("ProcessServiceBean", ProcessServiceLocal.class).getModelInstance(instance);
        ModuleInstance moduleInstance = details.getModuleInstances().iterator().next();
        assertEquals(Arrays.asList("counter"), names(moduleInstance.getContext()));
        assertEquals(Arrays.asList("note"), names(moduleInstance.getProcessInstances().iterator().next().getContext()));
    }

    private static List<String> names(Context context) {
        List<String> names = new ArrayList<String>();
        for (Variable variable : context.getVariables()) {
            assertEquals(context.getId(), variable.getContextId());
            names.add(variable.getName());
        }
        return names;
    }

    private static <T> T lookup(String bean, Class<T> type) throws Exception {
        return ContainerJobsTest.lookup(bean, type);
    }

    /**
     * A module with the module variable counter (42), the shared record type Item in the table RUNTIME_ITEMS, and a
     * process with the variable note that waits in a user task.
     */
    private static Module uploadRuntimeModule(String name) throws Exception {
        ByteArrayOutputStream archive = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(archive);
        ModuleDescription description = ModuleFactory.eINSTANCE.createModuleDescription();
        description.setVersion("1.0");
        description.setMain(true);
        ContainerJobsTest.add(zip, name + "/.module", description);

        GoUserDefinedTypes types = DatatypesFactory.eINSTANCE.createGoUserDefinedTypes();
        GoRecordType item = DatatypesFactory.eINSTANCE.createGoRecordType();
        item.setName("Item");
        item.setShared(true);
        item.setTableName("RUNTIME_ITEMS");
        GoField id = DatatypesFactory.eINSTANCE.createGoField();
        id.setName("id");
        id.setParameterType("Integer");
        id.setPrimaryKey(true);
        id.setAutogenerated(true);
        item.getFields().add(id);
        types.getTypes().add(item);
        ContainerJobsTest.add(zip, name + "/types.datatypes", types);

        ModuleVariables variables = VarsFactory.eINSTANCE.createModuleVariables();
        variables.getVariables().add(variable("counter", "Integer", "42"));
        ContainerJobsTest.add(zip, name + "/variables.vars", variables);

        TaskLibrary library = TasklibFactory.eINSTANCE.createTaskLibrary();
        TaskType user = TasklibFactory.eINSTANCE.createTaskType();
        user.setName("User");
        user.setClassname("com.dratania.lsps.human.task.UserTask");
        user.getSignature().add(ContainerJobsTest.parameter("title", "String"));
        user.getSignature().add(ContainerJobsTest.parameter("performers", "Set<String>"));
        library.getTaskTypes().add(user);
        ContainerJobsTest.add(zip, name + "/tasks.tasks", library);

        ProcessModel process = GbpmnFactory.eINSTANCE.createProcessModel();
        process.setName("main");
        process.setProcessType(ProcessType.BPMN_BASED);
        process.setExecutable(true);
        process.getVariables().add(variable("note", "String", "\"waiting\""));
        NoneStartEvent start = GbpmnFactory.eINSTANCE.createNoneStartEvent();
        start.setName("start");
        Task wait = GbpmnFactory.eINSTANCE.createTask();
        wait.setName("wait");
        wait.setType("User");
        wait.getParameters().add(ContainerJobsTest.taskParameter("title", "note + \" \" + counter"));
        wait.getParameters().add(ContainerJobsTest.taskParameter("performers", "{\"nobody\"}"));
        SimpleEndEvent end = GbpmnFactory.eINSTANCE.createSimpleEndEvent();
        end.setName("end");
        process.getElements().add(start);
        process.getElements().add(wait);
        process.getElements().add(end);
        ContainerJobsTest.connect(process, start, wait);
        ContainerJobsTest.connect(process, wait, end);
        ContainerJobsTest.add(zip, name + "/main.gobpmn", process);
        zip.close();

        ModelManagementServiceLocal models = lookup("ModelManagementServiceBean", ModelManagementServiceLocal.class);
        for (Module uploaded : models.uploadModules(new ByteData(archive.toByteArray()), new StringProperties())
                .getModuleList().getData()) {
            if (uploaded.getName().equals(name)) {
                return uploaded;
            }
        }
        throw new AssertionError("module " + name + " was not uploaded");
    }

    static ContextVariable variable(String name, String type, String initialValue) {
        ContextVariable variable = VarsFactory.eINSTANCE.createContextVariable();
        variable.setName(name);
        variable.setVariableType(type);
        variable.setInitialValueExpression(initialValue);
        return variable;
    }
}
