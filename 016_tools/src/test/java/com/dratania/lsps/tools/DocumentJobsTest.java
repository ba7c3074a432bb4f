package com.dratania.lsps.tools;

import static com.dratania.lsps.generation.ModelGeneratorTest.parameter;
import static com.dratania.lsps.generation.ModelGeneratorTest.variable;
import static com.dratania.lsps.tools.ContainerJobsTest.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.StringProperties;
import com.dratania.lsps.engine.dto.Module;
import com.dratania.lsps.common.query.OrderingAndPagingCriteria;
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
import com.dratania.lsps.modeler.datatypes.GoRecordType;
import com.dratania.lsps.modeler.datatypes.Queries;
import com.dratania.lsps.modeler.datatypes.QueryDefinition;
import com.dratania.lsps.modeler.document.AccessRight;
import com.dratania.lsps.modeler.document.Document;
import com.dratania.lsps.modeler.document.DocumentFactory;
import com.dratania.lsps.modeler.document.Documents;
import com.dratania.lsps.modeler.document.TypeOfDocument;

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

    /**
     * The one field used by every form here. Its reference writes into item of the record bound to
     * o, and its validator accepts only lower-case letters. For example, "pen" and "ok" pass, and
     * "12" fails with the message "letters only".
     */
    private static final String FIELD = "new human::TextFormItem(id -> \"item\", label -> \"Item\", result -> &o.item, "
            + "validator -> new human::RegexpValidator(regexp -> \"[a-z]+\", errorMessage -> \"letters only\"))";
    /**
     * A set of one performer with id "guest". It is used as the create, list and delete rights and
     * as the performers of the detail access right.
     */
    private static final String GUEST = "{new human::Performer(id -> \"guest\")}";

    @BeforeClass
    public static void deploy() throws Exception {
        // Each test class calls the shared container set-up before its tests run.
        ContainerJobsTest.deploy();
    }

    @Test
    public void createDocumentIsListedOpenedAndSubmitted() throws Exception {
        // Each test uses its own module name, so each has its own Order table; for example "cdoc"
        // reads ORDERS_CDOC. That is why the count below can start at zero.
        String module = upload("cdoc").getName();
        DocumentServiceLocal documents = ContainerJobsTest.lookup("DocumentServiceBean", DocumentServiceLocal.class);
        boolean listed = false;
        for (DocumentInfo info : documents.getAllCreateDocuments()) {
            // Document ids are qualified by the module name, as in "cdoc::newOrder"; the |= keeps
            // listed true once any id matches.
            listed |= info.getId().equals(module + "::newOrder");
        }
        assertTrue(listed);

        CreateDocument document = documents.getCreateDocument(module + "::newOrder", null);
        assertEquals("New order", document.getTitle());
        // The create form is a group whose first child is the FIELD widget, so the casts mirror
        // the expression built in upload.
        FormItemAndValue form = (FormItemAndValue) document.getFormItem();
        InputFormWidget field = (InputFormWidget) ((GroupFormItem) form.getFormItem()).getChildren().get(0);
        assertEquals("item", field.getId());
        assertEquals(0, count(module));

        // "12" does not match [a-z]+, so the validated form comes back with the field's validator
        // marked failed.
        Object invalid = documents.validateDocument(fill(document, "12")).getFormItem();
        assertTrue(((InputFormWidget) ((GroupFormItem) ((FormItemAndValue) invalid).getFormItem()).getChildren().get(0))
                .getValidator().isFailed());
        try {
            // fill changes and returns the same document object, so one fetched document can be
            // refilled for each attempt.
            documents.submitCreateDocument(fill(document, "12"));
            fail();
        } catch (ErrorException e) {
            // A rejected submit throws ErrorException and leaves the table empty.
            assertEquals(0, count(module));
        }
        // "pen" passes validation, so the submit starts a model instance and stores exactly one
        // row.
        CreateDocumentResult result = documents.submitCreateDocument(fill(document, "pen"));
        assertNotNull(result.getModelInstanceInfo());
        assertEquals(1, count(module));
    }

    @Test
    public void detailDocumentShowsAndUpdatesItsRecord() throws Exception {
        String module = upload("ddoc").getName();
        DocumentServiceLocal documents = ContainerJobsTest.lookup("DocumentServiceBean", DocumentServiceLocal.class);
        documents.submitCreateDocument(fill(documents.getCreateDocument(module + "::newOrder", null), "pen"));
        // One order exists, so row 0 is the record just created; its handle is what the detail
        // document is opened by.
        FormItemHandleAndValue row = rows(documents.getListDocument(module + "::orders", null, null, null)).get(0);

        DetailDocument detail = documents.getDetailDocument(module + "::order", row.getHandle(), null);
        // The detail document names GUEST in its delete rights, and the test expects that to show
        // as delete allowed.
        assertTrue(detail.isDeleteAllowed());
        assertEquals("pen", values(detail.getFormItem()).get("item"));
        // The stored record is updated from "pen" to "ink", and reopening by the same handle reads
        // the new value.
        documents.submitDetailDocument(fill(detail, "ink"));
        assertEquals("ink", values(documents.getDetailDocument(module + "::order", row.getHandle(), null).getFormItem())
                .get("item"));
    }

    @Test
    public void listDocumentPagesItsOrderedRecords() throws Exception {
        String module = upload("ldoc").getName();
        DocumentServiceLocal documents = ContainerJobsTest.lookup("DocumentServiceBean", DocumentServiceLocal.class);
        // The items are inserted out of order so that the ordering below is what decides the page.
        for (String item : new String[] { "cup", "axe", "bag" }) {
            documents.submitCreateDocument(fill(documents.getCreateDocument(module + "::newOrder", null), item));
        }
        // Sorted by item, the rows are axe, bag, cup, or cup, bag, axe in reverse. bag is in the
        // middle either way, so the expected one-row page is the second row whichever direction
        // the flag means.
        OrderingAndPagingCriteria criteria = new OrderingAndPagingCriteria(1, 1);
        criteria.getOrderBy().put("item", true);

        List<FormItemHandleAndValue> rows = rows(documents.getListDocument(module + "::orders", null, criteria, null));
        assertEquals(1, rows.size());
        assertEquals("bag", values(rows.get(0)).get("item"));
        assertNotNull(rows.get(0).getHandle());
    }

    @Test
    public void todoFormIsRefreshedAndValidated() throws Exception {
        long todoId = ContainerJobsTest.issueTodo(ContainerJobsTest.createInstance(upload("tform").getId()));
        ContainerJobsTest.lookup("TodoServiceBean", TodoServiceLocal.class).lockTodo(todoId);
        DynamicFormServiceLocal forms = ContainerJobsTest.lookup("DynamicFormServiceBean", DynamicFormServiceLocal.class);

        // Only the value map is sent, with a null form item. The refreshed form echoes "abc" back
        // through the field's reference to o.item.
        FormItemAndValue refreshed = forms.refreshTodoForm(todoId, new FormItemAndValue(null, value("abc")),
                Collections.<String>emptySet());
        assertEquals("abc", values(refreshed).get("item"));

        FormItemAndValue validated = forms.validateTodoForm(todoId, new FormItemAndValue(null, value("12")));
        InputFormWidget field = (InputFormWidget) validated.getFormItem();
        assertTrue(field.getValidator().isFailed());
        // The message comes from the errorMessage of the RegexpValidator in FIELD.
        assertEquals("letters only", field.getValidator().getMessage());
        assertFalse(((InputFormWidget) forms.validateTodoForm(todoId, new FormItemAndValue(null, value("ok")))
                .getFormItem()).getValidator().isFailed());
    }

    /**
     * @return the document with the value of its field set to the item
     */
    private static <D extends com.dratania.lsps.human.dto.Document> D fill(D document, String item) {
        // The document must already carry a FormItemAndValue; its form item is kept and only the
        // value map is replaced.
        document.setFormItem(new FormItemAndValue(((FormItemAndValue) document.getFormItem()).getFormItem(), value(item)));
        return document;
    }

    private static HashMap<String, Serializable> value(String item) {
        HashMap<String, Serializable> values = new HashMap<String, Serializable>();
        // The key "item" matches the id of the field in FIELD.
        values.put("item", item);
        return values;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Serializable> values(Object formItemAndValue) {
        // Throws ClassCastException if the object is not a FormItemAndValue.
        return (Map<String, Serializable>) ((FormItemAndValue) formItemAndValue).getValue();
    }

    @SuppressWarnings("unchecked")
    private static List<FormItemHandleAndValue> rows(ListDocument document) {
        // A list document's form item holds its rows, one handle and value per record.
        return (List<FormItemHandleAndValue>) document.getFormItem();
    }

    private static int count(String module) throws Exception {
        // The database is found through the lsps.jdbc.url system property, not through the
        // program's beans.
        Connection connection = DriverManager.getConnection(System.getProperty("lsps.jdbc.url"), "sa", "");
        try {
            // The quoted upper-case name matches the table given to sharedRecord in upload; for
            // example, module "ddoc" reads "ORDERS_DDOC".
            ResultSet result = connection.createStatement().executeQuery("select count(*) from \"ORDERS_"
                    + module.toUpperCase() + "\"");
            // A count query always yields exactly one row, so next is not checked.
            result.next();
            return result.getInt(1);
        } finally {
            // The connection is closed even when the query throws.
            connection.close();
        }
    }

    /**
     * Uploads the module (with its table) and the "human" module it imports: a shared record type Order, its query,
     * a create, a detail and a list document of it, and a process whose user task's form edits a note.
     *
     * @return the module
     */
    private static Module upload(String name) throws Exception {
        ByteArrayOutputStream archive = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(archive);
        // The tested module imports "human", so its expressions can use the human:: record types.
        ContainerJobsTest.module(zip, name, "1.0", true, "human");
        ContainerJobsTest.module(zip, "human", "1.0", false);
        // These records are the types that FIELD, GUEST and the group form construct.
        ContainerJobsTest.add(zip, "human/types.datatypes", ContainerJobsTest.types(
                record("Performer", null, "id", "String"),
                record("FormItem", null, "readOnly", "Boolean"),
                record("GroupFormItem", "FormItem", "title", "String", "items", "List<FormItem>"),
                record("TextFormItem", "FormItem", "id", "String", "label", "String", "result", "Reference<Object>",
                        "validator", "Validator"),
                record("Validator", null, "errorMessage", "String"),
                record("RegexpValidator", "Validator", "regexp", "String")));

        // Order is shared and kept in a table named after the module. Note is a plain record that
        // only holds the process variable.
        GoRecordType order = ContainerJobsTest.sharedRecord("Order", "ORDERS_" + name.toUpperCase(), "id", "Integer", "item",
                "String");
        ContainerJobsTest.add(zip, name + "/types.datatypes", ContainerJobsTest.types(order,
                record("Note", null, "item", "String")));
        // allOrders returns every Order, since its condition is true. Both the list document and
        // the detail access right read through it.
        Queries queries = DatatypesFactory.eINSTANCE.createQueries();
        QueryDefinition all = DatatypesFactory.eINSTANCE.createQueryDefinition();
        all.setName("allOrders");
        all.setReturnType("Order");
        all.setIterator("x");
        all.setCondition("true");
        queries.getQueries().add(all);
        ContainerJobsTest.add(zip, name + "/queries.queries", queries);

        Documents documents = DocumentFactory.eINSTANCE.createDocuments();
        // All three documents are built over Order with iterator o, which is the o that the
        // &o.item in FIELD refers to.
        Document create = document(documents, "newOrder", TypeOfDocument.CREATE, "new human::GroupFormItem(title -> "
                + "\"Order\", items -> [" + FIELD + "])");
        create.setCreateRights(GUEST);
        Document detail = document(documents, "order", TypeOfDocument.DETAIL, FIELD);
        // The access right lets GUEST open details of any record that allOrders returns.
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

        // The task type's uiDefinition parameter is a closure returning a human::FormItem, which
        // the process below supplies.
        ContainerJobsTest.add(zip, name + "/tasks.tasks",
                ContainerJobsTest.userTaskLibrary(parameter("uiDefinition", "{ : human::FormItem}")));
        // The process keeps a Note with item "book", so the task title evaluates to "Edit book"
        // and the form edits that note.
        ContainerJobsTest.add(zip, name + "/main.gobpmn", ContainerJobsTest.userTaskProcess(
                variable("o", "Note", "new Note(item -> \"book\")"), "edit",
                ContainerJobsTest.taskParameter("title", "\"Edit \" + o.item"),
                ContainerJobsTest.taskParameter("performers", "{\"guest\"}"),
                ContainerJobsTest.taskParameter("uiDefinition", "{ -> " + FIELD + "}")));
        // Closing the zip writes its last entry and directory, so the archive bytes are complete
        // before they are uploaded.
        zip.close();

        StringProperties properties = new StringProperties();
        properties.put("schemaUpdateStrategy", "UPDATE");
        properties.put("execute", "true");
        return ContainerJobsTest.upload(archive, properties, name, "1.0");
    }

    private static Document document(Documents documents, String name, TypeOfDocument type, String form) {
        Document document = DocumentFactory.eINSTANCE.createDocument();
        document.setName(name);
        document.setType(type);
        document.setData("Order");
        document.setIterator("o");
        // The title is an expression, the string literal that yields "New order"; every document
        // here gets the same title.
        document.setTitle("\"New order\"");
        document.setForm(form);
        documents.getDocuments().add(document);
        return document;
    }
}
