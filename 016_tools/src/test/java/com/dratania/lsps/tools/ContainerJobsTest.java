package com.dratania.lsps.tools;

import static com.dratania.lsps.generation.ModelGeneratorTest.connect;
import static com.dratania.lsps.generation.ModelGeneratorTest.parameter;
import static com.dratania.lsps.generation.ModelGeneratorTest.variable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dratania.lsps.common.ByteData;
import com.dratania.lsps.common.ComponentServiceLocal;
import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.StringProperties;
import com.dratania.lsps.engine.CreateModelInstanceExecutionTraceElement;
import com.dratania.lsps.engine.ExecutionTrace;
import com.dratania.lsps.engine.ModelCache;
import com.dratania.lsps.engine.ProcessService;
import com.dratania.lsps.engine.TodoExecutionTraceElement;
import com.dratania.lsps.engine.dto.ModelInstanceState;
import com.dratania.lsps.engine.dto.Module;
import com.dratania.lsps.engine.dto.ModuleCriteria;
import com.dratania.lsps.engine.dto.val.ObjectValue;
import com.dratania.lsps.engine.ejb.ModelManagementServiceLocal;
import com.dratania.lsps.engine.ejb.ProcessServiceLocal;
import com.dratania.lsps.human.dao.TodoDao;
import com.dratania.lsps.human.dto.Todo;
import com.dratania.lsps.human.dto.TodoStatus;
import com.dratania.lsps.human.ejb.TodoServiceLocal;
import com.dratania.lsps.modeler.datatypes.DatatypesFactory;
import com.dratania.lsps.modeler.datatypes.GoField;
import com.dratania.lsps.modeler.datatypes.GoParameter;
import com.dratania.lsps.modeler.datatypes.GoRecordType;
import com.dratania.lsps.modeler.datatypes.GoUserDefinedTypes;
import com.dratania.lsps.modeler.gbpmn.CatchSignalIntermediateEvent;
import com.dratania.lsps.modeler.gbpmn.GbpmnFactory;
import com.dratania.lsps.modeler.gbpmn.ModelElement;
import com.dratania.lsps.modeler.gbpmn.NoneStartEvent;
import com.dratania.lsps.modeler.gbpmn.ProcessModel;
import com.dratania.lsps.modeler.gbpmn.ProcessType;
import com.dratania.lsps.modeler.gbpmn.SimpleEndEvent;
import com.dratania.lsps.modeler.gbpmn.Task;
import com.dratania.lsps.modeler.gbpmn.TaskParameter;
import com.dratania.lsps.modeler.module.ModuleDescription;
import com.dratania.lsps.modeler.module.ModuleFactory;
import com.dratania.lsps.modeler.module.ModuleImport;
import com.dratania.lsps.modeler.tasklib.TaskLibrary;
import com.dratania.lsps.modeler.tasklib.TaskType;
import com.dratania.lsps.modeler.tasklib.TasklibFactory;
import com.dratania.lsps.modeler.util.ModelerXMIResourceImpl;
import com.dratania.lsps.modeler.vars.ContextVariable;
import com.dratania.lsps.modeler.vars.ModuleVariables;
import com.dratania.lsps.modulemanager.GeneratorPlugin;
import com.dratania.lsps.os.dto.Person;
import com.dratania.lsps.os.ejb.PersonManagementServiceLocal;
import com.dratania.lsps.os.ejb.PersonServiceLocal;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.ejb.EJBException;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

import org.h2.tools.RunScript;

import org.apache.tomee.embedded.Configuration;
import org.apache.tomee.embedded.Container;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The program deployed the way host/start.sh deploys it (TomEE embedded, the webapp of 017_vaadin, H2 in memory), and
 * its jobs called through the container.
 */
public class ContainerJobsTest {

    /**
     * Static so that one container serves every test class in the JVM, AsyncJobsTest included.
     */
    private static Container container;

    /** Deploys the program once for all the container tests of this JVM; it stops with the JVM. */
    @BeforeClass
    public static synchronized void deploy() throws Exception {
        // Synchronized and guarded, so later calls from any test class reuse the running
        // container.
        if (container != null) {
            return;
        }
        System.setProperty("lsps.jdbc.driver", "org.h2.Driver");
        // DB_CLOSE_DELAY=-1 keeps the in-memory database for the life of the JVM, even when no
        // connection is open. grantCallerRights reads this same URL back, so it reaches the same
        // database.
        System.setProperty("lsps.jdbc.url", "jdbc:h2:mem:lsps;DB_CLOSE_DELAY=-1");
        System.setProperty("lsps.jdbc.user", "sa");
        System.setProperty("lsps.jdbc.password", "");
        // the test persistence units of the other parts are on this classpath too; the container binds them to the
        // program's data source, where they must not create or drop tables
        System.setProperty("lsps-pm-test.hibernate.hbm2ddl.auto", "none");
        System.setProperty("lsps-human-test.hibernate.hbm2ddl.auto", "none");
        // the program starts on an empty database, so with no models of other tests in this JVM in its model cache
        for (Long moduleId : new ArrayList<Long>(ModelCache.INSTANCE.getRegisteredModuleIds())) {
            ModelCache.INSTANCE.removeModule(moduleId);
        }
        // the host's settings that host/start.sh passes as --configuration-location
        Configuration configuration = new Configuration().loadFrom("host/tomee-embedded.properties").randomHttpPort();
        configuration.setHost("127.0.0.1");
        // The context /lsps gives the global JNDI names java:global/lsps/... that lookup builds.
        container = new Container(configuration).deployClasspathAsWebApp("/lsps", new File("017_vaadin/src/main/webapp"));
        // The grant runs only after deployment. Every later call through the container runs as the
        // caller it grants.
        grantCallerRights();
    }

    /** The container's caller ("guest") gets every right through the data file that a first start runs (README). */
    private static void grantCallerRights() throws Exception {
        Connection connection = DriverManager.getConnection(System.getProperty("lsps.jdbc.url"), "sa", "");
        try {
            // The path is resolved against the working directory, so the tests must run from the
            // project root. The same holds for host/tomee-embedded.properties and the webapp
            // folder.
            RunScript.execute(connection, new FileReader("host/grant.sql"));
        } finally {
            connection.close();
        }
    }

    static <T> T lookup(String bean, Class<T> type) throws Exception {
        // Global JNDI name of the form java:global/<app>/<bean>!<interface>, for example
        // java:global/lsps/ProcessServiceBean!com.dratania.lsps.engine.ejb.ProcessServiceLocal.
        return type.cast(container.getJndiContext().lookup("java:global/lsps/" + bean + "!" + type.getName()));
    }

    /** Creates an instance of the module; returns its id. */
    static long createInstance(long moduleId) throws Exception {
        // The new id is taken from the execution trace of the creation.
        return ((CreateModelInstanceExecutionTraceElement) lookup("ProcessServiceBean", ProcessServiceLocal.class)
                .createModelInstance(moduleId, new StringProperties(), true)
                .getFirstExecutionTraceElement(CreateModelInstanceExecutionTraceElement.class)).getCreatedModelInstanceId();
    }

    /** Creates an instance of the module and starts it; returns its id. */
    static long start(Module module) throws Exception {
        long instance = createInstance(module.getId());
        lookup("ProcessServiceBean", ProcessServiceLocal.class).startInterpretModelInstance(instance, true);
        return instance;
    }

    /** Starts the created instance; returns the id of the todo that its user task issues. */
    static long issueTodo(long instance) throws Exception {
        ExecutionTrace trace = lookup("ProcessServiceBean", ProcessServiceLocal.class).startInterpretModelInstance(instance,
                true);
        return ((TodoExecutionTraceElement) trace.getFirstExecutionTraceElement(TodoExecutionTraceElement.class)).getTodoId();
    }

    @Test
    public void theStartRegistersTheComponents() throws Exception {
        ComponentServiceLocal components = lookup("ComponentServiceBean", ComponentServiceLocal.class);
        assertEquals(4, components.getComponents(GeneratorPlugin.class).size());
        // The remote process service is registered under its interface name with the suffix
        // #Remote.
        assertNotNull(components.getComponent(ProcessService.class.getName() + "#Remote"));
    }

    @Test
    public void uploadedModuleIsListed() throws Exception {
        Module module = upload("upload");
        assertEquals("1.0", module.getVersion());
        assertTrue(module.isExecutable());
    }

    @Test
    public void processRunsUntilItsTodoIsSubmitted() throws Exception {
        Module module = upload("approval");
        ProcessServiceLocal processes = lookup("ProcessServiceBean", ProcessServiceLocal.class);
        TodoServiceLocal todos = lookup("TodoServiceBean", TodoServiceLocal.class);

        long instance = createInstance(module.getId());
        // issueTodo starts the instance created above. Calling start as well would start it twice.
        long todoId = issueTodo(instance);
        Todo todo = todos.getTodo(todoId);
        assertEquals("Approve book", todo.getTitle());
        assertEquals(ModelInstanceState.RUNNING, processes.getModelInstanceInfo(instance).getState());

        todos.lockTodo(todoId);
        todos.submitTodo(todoId, (ByteData) null);

        assertEquals(TodoStatus.ACCOMPLISHED, todos.getTodo(todoId).getStatus());
        assertEquals(ModelInstanceState.FINISHED, processes.getModelInstanceInfo(instance).getState());
    }

    /**
     * A signal is delivered once: of two catchers that wait for any signal beside the approval (no incoming flow), one
     * takes it and issues the todo caught.
     */
    @Test
    public void signalIsCaughtOnce() throws Exception {
        ProcessModel process = approvalProcess();
        Task caught = userTask("caught", taskParameter("title", "\"Caught\""),
                taskParameter("performers", "{\"nobody\"}"));
        process.getElements().add(caught);
        // Index 2 is the end event of approvalProcess.
        connect(process, caught, process.getElements().get(2));
        // Both catchers wait for any signal and have no incoming flow, so both are active from the
        // start.
        for (String name : new String[] {"first", "second"}) {
            CatchSignalIntermediateEvent catcher = GbpmnFactory.eINSTANCE.createCatchSignalIntermediateEvent();
            catcher.setName(name);
            process.getElements().add(catcher);
            connect(process, catcher, caught);
        }
        long instance = start(upload("signalOnce", "1.0", null, process));

        ProcessServiceLocal processes = lookup("ProcessServiceBean", ProcessServiceLocal.class);
        processes.sendSignalToModelInstance(instance, new ObjectValue("go"), true);

        TodoDao todos = lookup("JpaTodoDao", TodoDao.class);
        assertEquals("approve and one caught", 2, todos.find(EnumSet.of(TodoStatus.ACTIVATED), instance, null).size());
    }

    /** Creating an instance of an unloaded module fails with the engine's reason. */
    @Test
    public void unloadedModuleMakesNoInstance() throws Exception {
        Module module = upload("unloaded");
        lookup("ModelManagementServiceBean", ModelManagementServiceLocal.class).unloadModule(module.getId());
        try {
            createInstance(module.getId());
            fail("an unloaded module makes no instance");
        } catch (EJBException e) {
            Throwable cause = e;
            // The container wraps the engine's exception, so the cause chain is walked to find the
            // ErrorException.
            while (cause != null && !(cause instanceof ErrorException)) {
                cause = cause.getCause();
            }
            assertNotNull(e.toString(), cause);
            assertEquals("ModelInstantiationError", ((ErrorException) cause).getErrorCode());
        }
    }

    @Test
    public void addedPersonIsFound() throws Exception {
        PersonManagementServiceLocal management = lookup("PersonManagementServiceBean", PersonManagementServiceLocal.class);
        // A null id lets addPerson assign one, which the lookup by login must then return.
        Person added = management.addPerson(new Person(null, "jane"));
        Person found = lookup("PersonServiceBean", PersonServiceLocal.class).getPersonByLogin("jane");
        assertEquals(added.getId(), found.getId());
    }

    /**
     * Uploads an archive with one module: a record type, a task library with the user task, and a process whose
     * variable of the record type fills the todo's title.
     */
    static Module upload(String name) throws Exception {
        return upload(name, "1.0", null, approvalProcess());
    }

    /** Uploads the module of {@link #upload(String)} in the version, with the module variables (if any) and the process. */
    static Module upload(String name, String version, ModuleVariables variables, ProcessModel process) throws Exception {
        ByteArrayOutputStream archive = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(archive);
        module(zip, name, version, true);
        // Order is the record type of approvalProcess's variable order.
        add(zip, name + "/types.datatypes", types(record("Order", null, "item", "String")));
        add(zip, name + "/tasks.tasks", userTaskLibrary());
        if (variables != null) {
            add(zip, name + "/variables.vars", variables);
        }
        add(zip, name + "/main.gobpmn", process);
        zip.close();
        return upload(archive, new StringProperties(), name, version);
    }

    /** Uploads the archive's modules with the properties; the module of the name in the version among them. */
    static Module upload(ByteArrayOutputStream archive, StringProperties properties, String name, String version)
            throws Exception {
        ModelManagementServiceLocal models = lookup("ModelManagementServiceBean", ModelManagementServiceLocal.class);
        models.uploadModules(new ByteData(archive.toByteArray()), properties);
        ModuleCriteria criteria = new ModuleCriteria();
        // Several modules and versions can match the pattern, so the one in the requested version
        // is picked.
        criteria.setNamePattern(name);
        for (Module module : models.findModules(criteria).getData()) {
            if (module.getVersion().equals(version)) {
                return module;
            }
        }
        // An AssertionError fails the calling test like a failed assertion.
        throw new AssertionError("module " + name + " " + version + " is not listed");
    }

    /** The process of {@link #upload(String)}: start, the user task approve titled from the variable order, end. */
    static ProcessModel approvalProcess() {
        return userTaskProcess(variable("order", "Order", "new Order(item -> \"book\")"), "approve",
                taskParameter("title", "\"Approve \" + order.item"), taskParameter("performers", "{\"nobody\"}"));
    }

    /** The process of {@link #process} with the variable, its element the user task of the name with the parameters. */
    static ProcessModel userTaskProcess(ContextVariable variable, String name, TaskParameter... parameters) {
        return process(userTask(name, parameters), variable);
    }

    /** The user task of the name with the parameters. */
    static Task userTask(String name, TaskParameter... parameters) {
        Task task = GbpmnFactory.eINSTANCE.createTask();
        task.setName(name);
        // The type must equal the name of the task type in userTaskLibrary.
        task.setType("User");
        task.getParameters().addAll(Arrays.asList(parameters));
        return task;
    }

    /** The executable process main with the variables: start, the element, end. */
    static ProcessModel process(ModelElement element, ContextVariable... variables) {
        ProcessModel process = GbpmnFactory.eINSTANCE.createProcessModel();
        process.setName("main");
        process.setProcessType(ProcessType.BPMN_BASED);
        process.setExecutable(true);
        process.getVariables().addAll(Arrays.asList(variables));
        NoneStartEvent start = GbpmnFactory.eINSTANCE.createNoneStartEvent();
        start.setName("start");
        SimpleEndEvent end = GbpmnFactory.eINSTANCE.createSimpleEndEvent();
        end.setName("end");
        // The order is fixed: index 0 is start, 1 is the element and 2 is end. Tests reach
        // elements through these indices.
        process.getElements().add(start);
        process.getElements().add(element);
        process.getElements().add(end);
        connect(process, start, element);
        connect(process, element, end);
        return process;
    }

    /** The task library with the task type User of the user task: title, performers and the extra parameters. */
    static TaskLibrary userTaskLibrary(GoParameter... extra) {
        TaskLibrary library = TasklibFactory.eINSTANCE.createTaskLibrary();
        TaskType user = TasklibFactory.eINSTANCE.createTaskType();
        user.setName("User");
        // The class that runs the user task in the engine.
        user.setClassname("com.dratania.lsps.human.task.UserTask");
        user.getSignature().add(parameter("title", "String"));
        user.getSignature().add(parameter("performers", "Set<String>"));
        user.getSignature().addAll(Arrays.asList(extra));
        library.getTaskTypes().add(user);
        return library;
    }

    /** Adds the description of the module of the name in the version, main or not, importing the modules. */
    static void module(ZipOutputStream zip, String name, String version, boolean main, String... imports)
            throws Exception {
        ModuleDescription description = ModuleFactory.eINSTANCE.createModuleDescription();
        description.setVersion(version);
        description.setMain(main);
        for (String imported : imports) {
            ModuleImport moduleImport = ModuleFactory.eINSTANCE.createModuleImport();
            moduleImport.setModuleName(imported);
            description.getModuleImports().add(moduleImport);
        }
        // The description is stored as <name>/.module inside the archive.
        add(zip, name + "/.module", description);
    }

    static GoUserDefinedTypes types(GoRecordType... records) {
        GoUserDefinedTypes types = DatatypesFactory.eINSTANCE.createGoUserDefinedTypes();
        types.getTypes().addAll(Arrays.asList(records));
        return types;
    }

    /**
     * @param fields names and types of the fields, in pairs
     */
    static GoRecordType record(String name, String supertype, String... fields) {
        GoRecordType type = DatatypesFactory.eINSTANCE.createGoRecordType();
        type.setName(name);
        type.setSupertype(supertype);
        // Fields come in pairs. For example, ("item", "String") gives one field item of type
        // String. An odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fields.length; i += 2) {
            GoField field = DatatypesFactory.eINSTANCE.createGoField();
            field.setName(fields[i]);
            field.setParameterType(fields[i + 1]);
            type.getFields().add(field);
        }
        return type;
    }

    /** A shared record type in the table, its first field the autogenerated primary key; fields as in {@link #record}. */
    static GoRecordType sharedRecord(String name, String table, String... fields) {
        GoRecordType type = record(name, null, fields);
        type.setShared(true);
        type.setTableName(table);
        type.getFields().get(0).setPrimaryKey(true);
        type.getFields().get(0).setAutogenerated(true);
        return type;
    }

    static void add(ZipOutputStream zip, String path, EObject model) throws Exception {
        Resource resource = new ModelerXMIResourceImpl();
        resource.getContents().add(model);
        zip.putNextEntry(new ZipEntry(path));
        // Each model is saved as XMI into its own zip entry. The entry is closed before the next
        // one is put.
        resource.save(zip, null);
        zip.closeEntry();
    }

    static TaskParameter taskParameter(String name, String expression) {
        TaskParameter parameter = GbpmnFactory.eINSTANCE.createTaskParameter();
        parameter.setName(name);
        // The value is an expression of the model language, so text needs its own quotes, as in
        // "\"Remind\"".
        parameter.setValueExpression(expression);
        return parameter;
    }
}
