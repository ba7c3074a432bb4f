package com.dratania.lsps.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dratania.lsps.common.ByteData;
import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.StringProperties;
import com.dratania.lsps.common.query.OrderingAndPagingCriteria;
import com.dratania.lsps.engine.CreateModelInstanceExecutionTraceElement;
import com.dratania.lsps.engine.ExecutionTrace;
import com.dratania.lsps.engine.TodoExecutionTraceElement;
import com.dratania.lsps.engine.dto.ModuleCriteria;
import com.dratania.lsps.engine.ejb.ModelManagementServiceLocal;
import com.dratania.lsps.engine.ejb.ProcessServiceLocal;
import com.dratania.lsps.human.CreateDocumentResult;
import com.dratania.lsps.human.dto.CreateDocument;
import com.dratania.lsps.human.dto.DetailDocument;
import com.dratania.lsps.human.dto.DocumentInfo;
import com.dratania.lsps.human.dto.FormItemAndValue;
import com.dratania.lsps.human.dto.FormItemHandleAndValue;
import com.dratania.lsps.human.dto.ListDocument;
import com.dratania.lsps.human.ejb.DocumentServiceLocal;
import com.dratania.lsps.human.ejb.DynamicFormServiceLocal;
import com.dratania.lsps.human.ejb.TodoServiceLocal;
import com.dratania.lsps.human.formitem.GroupFormItem;
import com.dratania.lsps.human.formitem.InputFormWidget;
import com.dratania.lsps.modeler.datatypes.DatatypesFactory;
import com.dratania.lsps.modeler.datatypes.GoField;
import com.dratania.lsps.modeler.datatypes.GoRecordType;
import com.dratania.lsps.modeler.datatypes.GoUserDefinedTypes;
import com.dratania.lsps.modeler.datatypes.Queries;
import com.dratania.lsps.modeler.datatypes.QueryDefinition;
import com.dratania.lsps.modeler.document.AccessRight;
import com.dratania.lsps.modeler.document.Document;
import com.dratania.lsps.modeler.document.DocumentFactory;
import com.dratania.lsps.modeler.document.Documents;
import com.dratania.lsps.modeler.document.TypeOfDocument;
import com.dratania.lsps.modeler.gbpmn.GbpmnFactory;
import com.dratania.lsps.modeler.gbpmn.NoneStartEvent;
import com.dratania.lsps.modeler.gbpmn.ProcessModel;
import com.dratania.lsps.modeler.gbpmn.ProcessType;
import com.dratania.lsps.modeler.gbpmn.SimpleEndEvent;
import com.dratania.lsps.modeler.gbpmn.Task;
import com.dratania.lsps.modeler.module.ModuleDescription;
import com.dratania.lsps.modeler.module.ModuleFactory;
import com.dratania.lsps.modeler.module.ModuleImport;
import com.dratania.lsps.modeler.tasklib.TaskLibrary;
import com.dratania.lsps.modeler.tasklib.TaskType;
import com.dratania.lsps.modeler.tasklib.TasklibFactory;
import com.dratania.lsps.modeler.vars.ContextVariable;
import com.dratania.lsps.modeler.vars.VarsFactory;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Documents and todo forms of the form-item UI through the program's beans, on modules that import a small "human"
 * module with the form item, validator and performer types their expressions use.
 */
public class DocumentJobsTest {

    private static final String FIELD = "new human::TextFormItem(id -> \"item\", label -> \"Item\", result -> &o.item, "
            + "validator -> new human::RegexpValidator(regexp -> \"[a-z]+\", errorMessage -> \"letters only\"))";
    private static final String GUEST = "{new human::Performer(id -> \"guest\")}";

    @BeforeClass
    public static void deploy() throws Exception {
        ContainerJobsTest.deploy();
    }

    @Test
    public void createDocumentIsListedOpenedAndSubmitted() throws Exception {
        String module = upload("cdoc");
        DocumentServiceLocal documents = ContainerJobsTest.lookup("DocumentServiceBean", DocumentServiceLocal.class);
        boolean listed = false;
        for (DocumentInfo info : documents.getAllCreateDocuments()) {
            listed |= info.getId().equals(module + "::newOrder");
        }
        assertTrue(listed);

        CreateDocument document = documents.getCreateDocument(module + "::newOrder", null);
        assertEquals("New order", document.getTitle());
        FormItemAndValue form = (FormItemAndValue) document.getFormItem();
        InputFormWidget field = (InputFormWidget) ((GroupFormItem) form.getFormItem()).getChildren().get(0);
        assertEquals("item", field.getId());
        assertEquals(0, count(module));

        Object invalid = documents.validateDocument(fill(document, "12")).getFormItem();
        assertTrue(((InputFormWidget) ((GroupFormItem) ((FormItemAndValue) invalid).getFormItem()).getChildren().get(0))
                .getValidator().isFailed());
        try {
            documents.submitCreateDocument(fill(document, "12"));
            fail();
        } catch (ErrorException e) {
            assertEquals(0, count(module));
        }
        CreateDocumentResult result = documents.submitCreateDocument(fill(document, "pen"));
        assertNotNull(result.getModelInstanceInfo());
        assertEquals(1, count(module));
    }

    @Test
    public void detailDocumentShowsAndUpdatesItsRecord() throws Exception {
        String module = upload("ddoc");
        DocumentServiceLocal documents = ContainerJobsTest.lookup("DocumentServiceBean", DocumentServiceLocal.class);
        documents.submitCreateDocument(fill(documents.getCreateDocument(module + "::newOrder", null), "pen"));
        FormItemHandleAndValue row = rows(documents.getListDocument(module + "::orders", null, null, null)).get(0);

        DetailDocument detail = documents.getDetailDocument(module + "::order", row.getHandle(), null);
        assertTrue(detail.isDeleteAllowed());
        assertEquals("pen", values(detail.getFormItem()).get("item"));
        documents.submitDetailDocument(fill(detail, "ink"));
        assertEquals("ink", values(documents.getDetailDocument(module + "::order", row.getHandle(), null).getFormItem())
                .get("item"));
    }

    @Test
    public void listDocumentPagesItsOrderedRecords() throws Exception {
        String module = upload("ldoc");
        DocumentServiceLocal documents = ContainerJobsTest.lookup("DocumentServiceBean", DocumentServiceLocal.class);
        for (String item : new String[] { "cup", "axe", "bag" }) {
            documents.submitCreateDocument(fill(documents.getCreateDocument(module + "::newOrder", null), item));
        }
        OrderingAndPagingCriteria criteria = new OrderingAndPagingCriteria(1, 1);
        criteria.getOrderBy().put("item", true);

        List<FormItemHandleAndValue> rows = rows(documents.getListDocument(module + "::orders", null, criteria, null));
        assertEquals(1, rows.size());
        assertEquals("bag", values(rows.get(0)).get("item"));
        assertNotNull(rows.get(0).getHandle());
    }

    @Test
    public void todoFormIsRefreshedAndValidated() throws Exception {
        String module = upload("tform");
        ModelManagementServiceLocal models = ContainerJobsTest.lookup("ModelManagementServiceBean", ModelManagementServiceLocal.class);
        ModuleCriteria criteria = new ModuleCriteria();
        criteria.setNamePattern(module);
        long moduleId = models.findModules(criteria).getData().get(0).getId();
        ProcessServiceLocal processes = ContainerJobsTest.lookup("ProcessServiceBean", ProcessServiceLocal.class);
        ExecutionTrace trace = processes.createModelInstance(moduleId, new StringProperties(), true);
        long instance = ((CreateModelInstanceExecutionTraceElement) trace.getFirstExecutionTraceElement(
                CreateModelInstanceExecutionTraceElement.class)).getCreatedModelInstanceId();
        trace = processes.startInterpretModelInstance(instance, true);
        long todoId = ((TodoExecutionTraceElement) trace.getFirstExecutionTraceElement(TodoExecutionTraceElement.class))
                .getTodoId();
        ContainerJobsTest.lookup("TodoServiceBean", TodoServiceLocal.class).lockTodo(todoId);
        DynamicFormServiceLocal forms = ContainerJobsTest.lookup("DynamicFormServiceBean", DynamicFormServiceLocal.class);

        FormItemAndValue refreshed = forms.refreshTodoForm(todoId, new FormItemAndValue(null, value("abc")),
                Collections.<String>emptySet());
        assertEquals("abc", values(refreshed).get("item"));

        FormItemAndValue validated = forms.validateTodoForm(todoId, new FormItemAndValue(null, value("12")));
        InputFormWidget field = (InputFormWidget) validated.getFormItem();
        assertTrue(field.getValidator().isFailed());
        assertEquals("letters only", field.getValidator().getMessage());
        assertFalse(((InputFormWidget) forms.validateTodoForm(todoId, new FormItemAndValue(null, value("ok")))
                .getFormItem()).getValidator().isFailed());
    }

    /**
     * @return the document with the value of its field set to the item
     */
    private static <D extends com.dratania.lsps.human.dto.Document> D fill(D document, String item) {
        document.setFormItem(new FormItemAndValue(((FormItemAndValue) document.getFormItem()).getFormItem(), value(item)));
        return document;
    }

    private static HashMap<String, Serializable> value(String item) {
        HashMap<String, Serializable> values = new HashMap<String, Serializable>();
        values.put("item", item);
        return values;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Serializable> values(Object formItemAndValue) {
        return (Map<String, Serializable>) ((FormItemAndValue) formItemAndValue).getValue();
    }

    @SuppressWarnings("unchecked")
    private static List<FormItemHandleAndValue> rows(ListDocument document) {
        return (List<FormItemHandleAndValue>) document.getFormItem();
    }

    private static int count(String module) throws Exception {
        Connection connection = DriverManager.getConnection(System.getProperty("lsps.jdbc.url"), "sa", "");
        try {
            ResultSet result = connection.createStatement().executeQuery("select count(*) from \"ORDERS_"
                    + module.toUpperCase() + "\"");
            result.next();
            return result.getInt(1);
        } finally {
            connection.close();
        }
    }

    /**
     * Uploads the module (with its table) and the "human" module it imports: a shared record type Order, its query,
     * a create, a detail and a list document of it, and a process whose user task's form edits a note.
     *
     * @return the module's name
     */
    private static String upload(String name) throws Exception {
        ByteArrayOutputStream archive = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(archive);
        ModuleDescription description = ModuleFactory.eINSTANCE.createModuleDescription();
        description.setVersion("1.0");
        description.setMain(true);
        ModuleImport human = ModuleFactory.eINSTANCE.createModuleImport();
        human.setModuleName("human");
        description.getModuleImports().add(human);
        ContainerJobsTest.add(zip, name + "/.module", description);
        ModuleDescription humanDescription = ModuleFactory.eINSTANCE.createModuleDescription();
        humanDescription.setVersion("1.0");
        ContainerJobsTest.add(zip, "human/.module", humanDescription);
        GoUserDefinedTypes humanTypes = DatatypesFactory.eINSTANCE.createGoUserDefinedTypes();
        humanTypes.getTypes().add(record("Performer", null, "id", "String"));
        humanTypes.getTypes().add(record("FormItem", null, "readOnly", "Boolean"));
        humanTypes.getTypes().add(record("GroupFormItem", "FormItem", "title", "String", "items", "List<FormItem>"));
        humanTypes.getTypes().add(record("TextFormItem", "FormItem", "id", "String", "label", "String", "result",
                "Reference<Object>", "validator", "Validator"));
        humanTypes.getTypes().add(record("Validator", null, "errorMessage", "String"));
        humanTypes.getTypes().add(record("RegexpValidator", "Validator", "regexp", "String"));
        ContainerJobsTest.add(zip, "human/types.datatypes", humanTypes);

        GoUserDefinedTypes types = DatatypesFactory.eINSTANCE.createGoUserDefinedTypes();
        GoRecordType order = record("Order", null, "id", "Integer", "item", "String");
        order.setShared(true);
        order.setTableName("ORDERS_" + name.toUpperCase());
        order.getFields().get(0).setPrimaryKey(true);
        order.getFields().get(0).setAutogenerated(true);
        types.getTypes().add(order);
        types.getTypes().add(record("Note", null, "item", "String"));
        ContainerJobsTest.add(zip, name + "/types.datatypes", types);
        Queries queries = DatatypesFactory.eINSTANCE.createQueries();
        QueryDefinition all = DatatypesFactory.eINSTANCE.createQueryDefinition();
        all.setName("allOrders");
        all.setReturnType("Order");
        all.setIterator("x");
        all.setCondition("true");
        queries.getQueries().add(all);
        ContainerJobsTest.add(zip, name + "/queries.queries", queries);

        Documents documents = DocumentFactory.eINSTANCE.createDocuments();
        Document create = document(documents, "newOrder", TypeOfDocument.CREATE, "new human::GroupFormItem(title -> "
                + "\"Order\", items -> [" + FIELD + "])");
        create.setCreateRights(GUEST);
        Document detail = document(documents, "order", TypeOfDocument.DETAIL, FIELD);
        AccessRight right = DocumentFactory.eINSTANCE.createAccessRight();
        right.setPerformers(GUEST);
        right.setQueryExpression("allOrders()");
        detail.getDetailAccessRights().add(right);
        detail.setDeleteRights(GUEST);
        Document list = document(documents, "orders", TypeOfDocument.LIST, FIELD);
        list.setListAccessRights(GUEST);
        list.setDeleteRights(GUEST);
        list.setQueryExpression("allOrders()");
        ContainerJobsTest.add(zip, name + "/docs.docs", documents);

        TaskLibrary library = TasklibFactory.eINSTANCE.createTaskLibrary();
        TaskType user = TasklibFactory.eINSTANCE.createTaskType();
        user.setName("User");
        user.setClassname("com.dratania.lsps.human.task.UserTask");
        user.getSignature().add(ContainerJobsTest.parameter("title", "String"));
        user.getSignature().add(ContainerJobsTest.parameter("performers", "Set<String>"));
        user.getSignature().add(ContainerJobsTest.parameter("uiDefinition", "{ : human::FormItem}"));
        library.getTaskTypes().add(user);
        ContainerJobsTest.add(zip, name + "/tasks.tasks", library);
        ProcessModel process = GbpmnFactory.eINSTANCE.createProcessModel();
        process.setName("main");
        process.setProcessType(ProcessType.BPMN_BASED);
        process.setExecutable(true);
        ContextVariable note = VarsFactory.eINSTANCE.createContextVariable();
        note.setName("o");
        note.setVariableType("Note");
        note.setInitialValueExpression("new Note(item -> \"book\")");
        process.getVariables().add(note);
        NoneStartEvent start = GbpmnFactory.eINSTANCE.createNoneStartEvent();
        start.setName("start");
        Task edit = GbpmnFactory.eINSTANCE.createTask();
        edit.setName("edit");
        edit.setType("User");
        edit.getParameters().add(ContainerJobsTest.taskParameter("title", "\"Edit \" + o.item"));
        edit.getParameters().add(ContainerJobsTest.taskParameter("performers", "{\"guest\"}"));
        edit.getParameters().add(ContainerJobsTest.taskParameter("uiDefinition", "{ -> " + FIELD + "}"));
        SimpleEndEvent end = GbpmnFactory.eINSTANCE.createSimpleEndEvent();
        end.setName("end");
        process.getElements().add(start);
        process.getElements().add(edit);
        process.getElements().add(end);
        ContainerJobsTest.connect(process, start, edit);
        ContainerJobsTest.connect(process, edit, end);
        ContainerJobsTest.add(zip, name + "/main.gobpmn", process);
        zip.close();

        StringProperties properties = new StringProperties();
        properties.put("schemaUpdateStrategy", "UPDATE");
        properties.put("execute", "true");
        ContainerJobsTest.lookup("ModelManagementServiceBean", ModelManagementServiceLocal.class)
                .uploadModules(new ByteData(archive.toByteArray()), properties);
        return name;
    }

    private static Document document(Documents documents, String name, TypeOfDocument type, String form) {
        Document document = DocumentFactory.eINSTANCE.createDocument();
        document.setName(name);
        document.setType(type);
        document.setData("Order");
        document.setIterator("o");
        document.setTitle("\"New order\"");
        document.setForm(form);
        documents.getDocuments().add(document);
        return document;
    }

    /**
     * @param fields names and types of the fields, in pairs
     */
    private static GoRecordType record(String name, String supertype, String... fields) {
        GoRecordType type = DatatypesFactory.eINSTANCE.createGoRecordType();
        type.setName(name);
        type.setSupertype(supertype);
        for (int i = 0; i < fields.length; i += 2) {
            GoField field = DatatypesFactory.eINSTANCE.createGoField();
            field.setName(fields[i]);
            field.setParameterType(fields[i + 1]);
            type.getFields().add(field);
        }
        return type;
    }
}
