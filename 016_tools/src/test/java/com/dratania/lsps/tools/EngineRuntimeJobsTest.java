/*
 * Runs engine runtime jobs inside the container that ContainerJobsTest deploys once per class: a
 * "runtime" module is uploaded and its process started, and an "audit" module instance with an
 * audited shared record Order is created. Tests reach the engine through EJBs looked up by bean
 * name, evaluating expressions against those instances, running shared-record schema operations
 * and reading model instance details. Modules are assembled as in-memory zip archives of modeler
 * EMF objects; each module's name, upper-cased, prefixes its tables, so every upload uses a
 * distinct name. The static ids set in deployAndStart are shared by all tests, and records the
 * tests create stay in the database for later tests, which is why queries filter by id or
 * condition.
 */
package com.dratania.lsps.tools;

import static com.dratania.lsps.generation.ModelGeneratorTest.parameter;
import static com.dratania.lsps.generation.ModelGeneratorTest.variable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dratania.lsps.common.StringProperties;
import com.dratania.lsps.engine.dto.Context;
import com.dratania.lsps.engine.dto.ModelInstance;
import com.dratania.lsps.engine.dto.Module;
import com.dratania.lsps.engine.dto.ModuleInstance;
import com.dratania.lsps.engine.dto.SchemaOperationResult;
import com.dratania.lsps.engine.dto.Variable;
import com.dratania.lsps.engine.ejb.ExpressionEvaluationServiceLocal;
import com.dratania.lsps.engine.ejb.ProcessServiceLocal;
import com.dratania.lsps.engine.ejb.SharedRecordServiceLocal;
import com.dratania.lsps.engine.ejb.TestSupportServiceLocal;
import com.dratania.lsps.engine.tester.TestFunctions;
import com.dratania.lsps.modeler.datatypes.DatatypesFactory;
import com.dratania.lsps.modeler.datatypes.GoRecordType;
import com.dratania.lsps.modeler.datatypes.GoUserDefinedTypes;
import com.dratania.lsps.modeler.datatypes.Queries;
import com.dratania.lsps.modeler.datatypes.QueryDefinition;
import com.dratania.lsps.modeler.func.FuncFactory;
import com.dratania.lsps.modeler.func.FuncImplType;
import com.dratania.lsps.modeler.func.FunctionDefinition;
import com.dratania.lsps.modeler.func.ModuleFunctions;
import com.dratania.lsps.modeler.vars.ModuleVariables;
import com.dratania.lsps.modeler.vars.VarsFactory;
import com.dratania.lsps.stdlib.dao.jpa.EngineUnitDatabasesTest;
import com.dratania.lsps.stdlib.function.ActionFunctions;
import com.dratania.lsps.stdlib.function.QueryFunctions;

import java.io.ByteArrayOutputStream;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.zip.ZipOutputStream;

import javax.ejb.EJBException;

import org.apache.openejb.assembler.classic.Assembler;
import org.apache.openejb.assembler.classic.ResourceInfo;
import org.apache.openejb.config.ConfigurationFactory;
import org.apache.openejb.loader.SystemInstance;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Engine runtime jobs through the container: evaluation levels, schema jobs and the details of a model instance, on a
 * module with a module variable, a shared record type and a process waiting in a user task; shared records on the
 * host's data source named by JNDI.
 */
public class EngineRuntimeJobsTest {

    /**
     * The "runtime" module; the schema tests run their operations on its id.
     */
    private static Module module;

    /**
     * Model instance started from module: its module context holds counter and its process waits
     * in a user task.
     */
    private static long instance;

    /** The instance of the module with audited shared records; every audited module on a data source shares one revision entity. */
    private static long audit;

    @BeforeClass
    public static void deployAndStart() throws Exception {
        // Deployment has to come first, since every upload, start and lookup below goes through
        // the container.
        ContainerJobsTest.deploy();
        module = uploadRuntimeModule("runtime", null, new StringProperties());
        instance = ContainerJobsTest.start(module);
        audit = auditInstance("audit");
    }


    @Test
    public void sharedRecordsOnTheHostsDataSourceNamedByJndi() throws Exception {
        try {
            // No resource with this JNDI name exists in the container, so the upload is expected
            // to throw EJBException.
            uploadRuntimeModule("nodb", "openejb:Resource/jdbc/NO_SUCH_DS", new StringProperties());
            fail("a data source the host lacks is refused");
        } catch (EJBException expected) {
            // and what it left behind builds no session factory when the next process runs
        }
        // The record is created and then deleted, yet findById at its first revision still returns
        // it with qty 5.
        String id = createdAndDeleted("delta"); // and the audited records stay audited
        assertEquals("audit::Order(id->" + id + ", name->\"delta\", qty->5)", evaluation().evaluateExpressionAsString(audit,
                "findById(" + id + ", type(Order), getRevisions(" + id + ", type(Order), null, null)[0])", false));
        StringProperties update = new StringProperties();
        // UPDATE has the module's table created on upload, so an Item can be persisted right
        // after.
        update.put("schemaUpdateStrategy", "UPDATE");
        long jndi = ContainerJobsTest.start(uploadRuntimeModule("jndi", "openejb:Resource/jdbc/LSPS_DS", update));
        ExpressionEvaluationServiceLocal evaluation = evaluation();
        // With the last argument true the new Item is kept; the counter test shows false
        // discarding a change.
        evaluation.evaluateExpression(jndi, "new Item(name -> \"fig\")", true);
        // The single-value query named returns one Item rather than a list, so its name can be
        // read directly.
        assertEquals("fig", evaluation.evaluateExpressionAsString(jndi, "named(\"fig\").name", false));
    }

    @Test
    public void testersDynamicQueryFiltersOnItsIterator() throws Exception {
        // Two orders, qty 1 and 7; the condition qty > 6 keeps only kiwi when queried with no
        // revision.
        evaluation().evaluateExpression(audit, "[new Order(name -> \"fig\", qty -> 1), new Order(name -> \"kiwi\", qty -> 7)]",
                true);
        assertEquals("kiwi;", orderNames("\"o.qty > 6\"", "null"));
    }

    @Test
    public void auditedRecordIsFoundAsItWasAtARevisionUntilItsDeletion() throws Exception {
        String id = createdAndDeleted("gamma");
        // Prefix of a findById call at a revision picked by index from getRevisions: index 0
        // returns the record as created, index 1, the deletion revision, returns null.
        String at = "findById(" + id + ", type(Order), getRevisions(" + id + ", type(Order), null, null)[";
        assertEquals("audit::Order(id->" + id + ", name->\"gamma\", qty->5)",
                evaluation().evaluateExpressionAsString(audit, at + "0])", false));
        assertEquals("null", evaluation().evaluateExpressionAsString(audit, at + "1])", false));
    }

    @Test
    public void auditQueryAtARevisionLeavesOutRecordsDeletedByThen() throws Exception {
        String alpha = createdAndDeleted("alpha");
        // beta is created after alpha was deleted, so at beta's first revision the query over ids
        // from alpha on finds only beta; the id lower bound also leaves out orders of earlier
        // tests.
        String beta = evaluation().evaluateExpressionAsString(audit, "new Order(name -> \"beta\").id", true);
        assertEquals("beta;", orderNames("\"o.id >= " + alpha + "\"", "getRevisions(" + beta + ", type(Order), null, null)[0]"));
    }

    @Test
    public void temporaryEvaluationIsDroppedUnlessMerged() throws Exception {
        ExpressionEvaluationServiceLocal evaluation = evaluation();
        // Evaluated with false, the assignment is dropped and counter reads back its initial 42.
        evaluation.evaluateExpression(instance, "counter := 7", false);
        assertEquals("42", evaluation.evaluateExpressionAsString(instance, "counter", true));

        // The same assignment in evaluation level "0.T" with the last argument true is merged, so
        // counter reads 5.
        lookup("TestSupportServiceBean", TestSupportServiceLocal.class).evaluateExpressionInEvaluationLevel(instance, null,
                "counter := 5", "0.T", true);
        assertEquals("5", evaluation.evaluateExpressionAsString(instance, "counter", true));
    }

    @Test
    public void schemaJobsRunOutsideATransaction() throws Exception {
        SharedRecordServiceLocal sharedRecords = lookup("SharedRecordServiceBean", SharedRecordServiceLocal.class);
        // One result for the module's single data source; its script names RUNTIME_ITEMS, the
        // table derived from the module name "runtime".
        List<SchemaOperationResult> update = sharedRecords.updateSchema(module.getId(), false);
        assertEquals(1, update.size());
        assertTrue(update.get(0).getExecutedScript(), update.get(0).getExecutedScript().contains("RUNTIME_ITEMS"));
        String dropCreate = sharedRecords.dropCreateSchema(module.getId(), false).get(0).getExecutedScript();
        assertTrue(dropCreate, dropCreate.startsWith("drop table"));
    }

    /**
     * The drop-create script of a module names its own sequence, not that of another module on its data source: on
     * EngineUnitDatabasesTest's PostgreSQL, where autogenerated ids take sequences (H2's take identity columns), made a
     * resource of the host; skipped when that database cannot be reached.
     */
    @Test
    public void dropCreateNamesNoSequenceOfAnotherModule() throws Exception {
        // URL, user and password come from environment variables, with defaults when they are
        // unset.
        String url = EngineUnitDatabasesTest.env("LSPS_TEST_PG_URL", "jdbc:postgresql://localhost:5432/lsps_test");
        Properties pg = new Properties();
        pg.setProperty("JdbcDriver", "org.postgresql.Driver");
        pg.setProperty("JdbcUrl", url);
        pg.setProperty("UserName", EngineUnitDatabasesTest.env("LSPS_TEST_PG_USER", "lsps"));
        pg.setProperty("Password", EngineUnitDatabasesTest.env("LSPS_TEST_PG_PASSWORD", "lsps"));
        try {
            // Checks the database can be reached; on SQLException the test is skipped through
            // Assume rather than failed.
            DriverManager.getConnection(url, pg.getProperty("UserName"), pg.getProperty("Password")).close();
        } catch (SQLException e) {
            Assume.assumeNoException("no database at " + url, e);
        }
        // Registers the database as container resource jdbc/PG_DS at run time, so modules can name
        // it by JNDI.
        SystemInstance.get().getComponent(Assembler.class).createResource(
                new ConfigurationFactory().configureService(ResourceInfo.class, "jdbc/PG_DS", pg, null, "DataSource"));
        Module shop = uploadRuntimeModule("pgshop", "openejb:Resource/jdbc/PG_DS", new StringProperties());
        // A second module on the same data source; its table PGOTHER_ITEMS must not appear in
        // pgshop's script.
        uploadRuntimeModule("pgother", "openejb:Resource/jdbc/PG_DS", new StringProperties());
        String dropCreate = lookup("SharedRecordServiceBean", SharedRecordServiceLocal.class)
                .dropCreateSchema(shop.getId(), false).get(0).getExecutedScript();
        assertTrue(dropCreate, dropCreate.contains("SEQ_PGSHOP_ITEMS_ID"));
        assertFalse(dropCreate, dropCreate.contains("PGOTHER_ITEMS"));
    }

    @Test
    public void modelInstanceListsEachContextsOwnVariables() throws Exception {
        // Reads the details of the started instance; the module instance's context lists only
        // counter and the process instance's only note.
        ModelInstance details = lookup("ProcessServiceBean", ProcessServiceLocal.class).getModelInstance(instance);
        ModuleInstance moduleInstance = details.getModuleInstances().iterator().next();
        assertEquals(Arrays.asList("counter"), names(moduleInstance.getContext()));
        assertEquals(Arrays.asList("note"), names(moduleInstance.getProcessInstances().iterator().next().getContext()));
    }

    /**
     * Collects variable names in order, asserting each variable belongs to the context it is
     * listed under.
     */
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

    /** Creates the order of the name, deletes it in a second transaction of the audit module's instance, and returns its id. */
    private static String createdAndDeleted(String name) throws Exception {
        String id = evaluation().evaluateExpressionAsString(audit, "new Order(name -> \"" + name + "\", qty -> 5).id", true);
        // findById with revision null reads the current record; the block ends in 0 so the
        // expression has a value to return.
        evaluation().evaluateExpression(audit, "begin deleteAllRecords([findById(" + id + ", type(Order), null)]); 0 end", true);
        return id;
    }

    /** The names of the orders, each followed by ";", that the tester's dynamicAuditQuery finds with the where condition at the revision. */
    private static String orderNames(String where, String revision) throws Exception {
        // where arrives already quoted as a string literal, e.g. "\"o.qty > 6\""; the nulls fill
        // ordering, index, count and auditCriteria in the parameter order auditInstance declares.
        return evaluation().evaluateExpressionAsString(audit, "begin def String names := \"\"; foreach Record o in "
                + "dynamicAuditQuery(type(Order), \"o\", " + where + ", null, null, null, " + revision + ", null) do "
                + "names := names + (o as Order).name + \";\" end; names end", false);
    }

    private static ExpressionEvaluationServiceLocal evaluation() throws Exception {
        return lookup("ExpressionEvaluationServiceBean", ExpressionEvaluationServiceLocal.class);
    }

    /**
     * An instance of the module of the name, uploaded with schemaUpdateStrategy UPDATE: the audited shared record type
     * Order (id, name, qty) in the table NAME_ORDER, the revision entity Rev, the query functions findById and
     * getRevisions, the action deleteAllRecords and the tester's dynamicAuditQuery.
     */
    private static long auditInstance(String name) throws Exception {
        ByteArrayOutputStream archive = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(archive);
        ContainerJobsTest.module(zip, name, "1.0", true);
        // Order's table is the upper-cased name plus "_ORDER", e.g. AUDIT_ORDER for "audit".
        GoRecordType order = ContainerJobsTest.sharedRecord("Order", name.toUpperCase() + "_ORDER", "id", "Integer", "name",
                "String", "qty", "Integer");
        // Rev is the revision entity, with its second field ts as the revision timestamp; Order is
        // the audited type.
        GoRecordType revision = ContainerJobsTest.sharedRecord("Rev", name.toUpperCase() + "_REV", "id", "Integer", "ts", "Date");
        order.setAudited(true);
        revision.setAuditRevisionEntity(true);
        revision.getFields().get(1).setAuditRevisionTimestamp(true);
        ContainerJobsTest.add(zip, name + "/types.datatypes", ContainerJobsTest.types(order, revision));
        ModuleFunctions functions = FuncFactory.eINSTANCE.createModuleFunctions();
        functions.getFunctions().add(javaFunction("findById", "Record", QueryFunctions.class, "id", "Object",
                "type", "Type<Record>", "revision", "Decimal"));
        functions.getFunctions().add(javaFunction("getRevisions", "List<Decimal>", QueryFunctions.class, "id", "Object",
                "type", "Type<Record>", "from", "Date", "to", "Date"));
        functions.getFunctions().add(javaFunction("deleteAllRecords", "void", ActionFunctions.class,
                "records", "Collection<Record>"));
        functions.getFunctions().add(javaFunction("dynamicAuditQuery", "List<Record>", TestFunctions.class,
                "recordType", "Type<Record>", "iterator", "String", "where", "String", "ordering", "List<String>",
                "index", "Integer", "count", "Integer", "revision", "Decimal", "auditCriteria", "List<Object>"));
        ContainerJobsTest.add(zip, name + "/functions.funcs", functions);
        zip.close();
        StringProperties update = new StringProperties();
        update.put("schemaUpdateStrategy", "UPDATE");
        // Uploads the archive, creates an instance of the uploaded module and returns that
        // instance's id.
        return ContainerJobsTest.createInstance(ContainerJobsTest.upload(archive, update, name, "1.0").getId());
    }

    private static FunctionDefinition javaFunction(String name, String type, Class<?> component, String... parameters) {
        FunctionDefinition function = FuncFactory.eINSTANCE.createFunctionDefinition();
        function.setName(name);
        function.setType(type);
        // Parameters come in name/type pairs: index i is a name and i + 1 its type, so the count
        // must be even.
        for (int i = 0; i < parameters.length; i += 2) {
            function.getParameters().add(parameter(parameters[i], parameters[i + 1]));
        }
        function.setImplType(FuncImplType.JAVA);
        // The implementing class is recorded by its fully qualified name.
        function.setJavaClassname(component.getName());
        return function;
    }

    /**
     * A module with the module variable counter (42), the shared record type Item in the table NAME_ITEMS on the data
     * source of the JNDI name (null: the program's), its query named, and a process with the variable note that waits
     * in a user task; uploaded with the properties.
     */
    private static Module uploadRuntimeModule(String name, String dbJndiName, StringProperties properties)
            throws Exception {
        ByteArrayOutputStream archive = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(archive);
        ContainerJobsTest.module(zip, name, "1.0", true);

        // The table is the upper-cased name plus "_ITEMS", e.g. RUNTIME_ITEMS, which the schema
        // test looks for.
        GoRecordType item = ContainerJobsTest.sharedRecord("Item", name.toUpperCase() + "_ITEMS", "id", "Integer", "name",
                "String");
        GoUserDefinedTypes types = ContainerJobsTest.types(item);
        // null keeps the program's own data source; a JNDI name points Item at that resource
        // instead.
        types.setDbJndiName(dbJndiName);
        ContainerJobsTest.add(zip, name + "/types.datatypes", types);
        Queries queries = DatatypesFactory.eINSTANCE.createQueries();
        QueryDefinition named = DatatypesFactory.eINSTANCE.createQueryDefinition();
        named.setName("named");
        named.setReturnType("Item");
        named.setIterator("i");
        // Compares each item's name with the parameter nm; single value makes the query return one
        // Item.
        named.setCondition("i.name == nm");
        named.setSingleValue(true);
        named.getParameters().add(parameter("nm", "String"));
        queries.getQueries().add(named);
        ContainerJobsTest.add(zip, name + "/queries.queries", queries);

        ModuleVariables variables = VarsFactory.eINSTANCE.createModuleVariables();
        variables.getVariables().add(variable("counter", "Integer", "42"));
        ContainerJobsTest.add(zip, name + "/variables.vars", variables);

        ContainerJobsTest.add(zip, name + "/tasks.tasks", ContainerJobsTest.userTaskLibrary());
        // The process variable note starts as "waiting"; the user task "wait" has the performer
        // "nobody", so the process stays waiting in it.
        ContainerJobsTest.add(zip, name + "/main.gobpmn", ContainerJobsTest.userTaskProcess(
                variable("note", "String", "\"waiting\""), "wait",
                ContainerJobsTest.taskParameter("title", "note + \" \" + counter"),
                ContainerJobsTest.taskParameter("performers", "{\"nobody\"}")));
        zip.close();

        // Returns the uploaded module without starting it; callers that need a running instance
        // start it themselves.
        return ContainerJobsTest.upload(archive, properties, name, "1.0");
    }
}
