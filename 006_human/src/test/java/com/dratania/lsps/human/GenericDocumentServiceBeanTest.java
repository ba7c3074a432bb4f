/*
 * Exercises GenericDocumentServiceBean with a real JPA saved-document DAO, while the model
 * provider, model-instance utilities, security manager and person service are JDK dynamic proxies.
 * setUp builds a module "main" that imports "human" and declares one document, main::order, whose
 * title and UI definition are closures over the parameter amount; the provider proxy returns the
 * process model that holds it. Each request for a persistent execution context builds a new model
 * instance and stores it in live, so tests can compare the document's context against it, and each
 * attachAndMergeLevel call is recorded in merged. The security and person proxies answer from the
 * mutable login field, so changing it changes who owns and finds saved documents; every test's
 * transaction is rolled back in tearDown.
 */
package com.dratania.lsps.human;

import static com.dratania.lsps.engine.sharedrecord.SharedRecordTypeFactoryImplTest.mainModel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.dratania.lsps.common.ejb.SecurityManagerServiceLocal;
import com.dratania.lsps.engine.ModelInstanceUtilsService;
import com.dratania.lsps.engine.ModelProviderService;
import com.dratania.lsps.engine.dto.ModelInstanceType;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.engine.lang.ExecutionContextImpl;
import com.dratania.lsps.engine.state.SimpleIdAllocator;
import com.dratania.lsps.engine.state.xml.EvaluationLevelUtils;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.human.dao.jpa.JpaSavedDocumentDao;
import com.dratania.lsps.human.dto.GenericDocument;
import com.dratania.lsps.human.dto.SavedDocument;
import com.dratania.lsps.human.dto.SavedDocumentCriteria;
import com.dratania.lsps.human.exception.DocumentNotFoundException;
import com.dratania.lsps.human.exception.SavedDocumentNotFoundException;
import com.dratania.lsps.human.model.DocumentDefinition;
import com.dratania.lsps.human.model.Documents;
import com.dratania.lsps.human.modulemanager.DocumentPlugin;
import com.dratania.lsps.human.ui.UIScreenState;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.exec.MapHolder;
import com.dratania.lsps.lang.module.BasicModule;
import com.dratania.lsps.lang.module.BasicModulePart;
import com.dratania.lsps.lang.module.Module;
import com.dratania.lsps.lang.operation.BasicTypesNamespace;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.type.RecordField;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.model.ProcessModel;
import com.dratania.lsps.model.Variable;
import com.dratania.lsps.os.dto.Person;
import com.dratania.lsps.os.ejb.PersonServiceLocal;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A document of a module is created in a model instance of the module, saved to the journal,
 * opened again and submitted, as the document holders of the form renderer use the service.
 */
public class GenericDocumentServiceBeanTest {

    /**
     * Id of the only module the provider proxy lists; getPersistentExecutionContext asserts it is
     * asked for this id, and the module-removal test uses MODULE + 1 as an id that owns no
     * documents.
     */
    private static final long MODULE = 3;

    /**
     * Built once per class from the persistence unit "lsps-human-test"; each test opens its own
     * EntityManager from it.
     */
    private static EntityManagerFactory emf;
    private EntityManager em;
    /**
     * Set by the provider proxy whenever getPersistentExecutionContext runs; getExecutionContext
     * reads it, so it answers only after a persistent context has been created.
     */
    private ModelInstance live;
    /**
     * Second arguments of attachAndMergeLevel calls, in call order; the submit test expects
     * exactly one entry, the base level.
     */
    private final List<String> merged = new ArrayList<String>();
    private GenericDocumentServiceBean service;
    /**
     * Returned by the security proxy for any call; the person proxy maps "ann" to person id "1"
     * and any other login to "2".
     */
    private String login = "ann";

    @BeforeClass
    public static void createFactory() {
        emf = Persistence.createEntityManagerFactory("lsps-human-test");
    }

    @AfterClass
    public static void closeFactory() {
        emf.close();
    }

    @After
    public void tearDown() {
        // Rolling back discards every saved document, so each test starts with an empty journal
        // even though the factory is shared.
        em.getTransaction().rollback();
        em.close();
    }

    @Before
    public void setUp() throws Exception {
        // The "human" module carries DocumentType with the single string field name; the first
        // test reads the document type's name property, which needs this field.
        BasicModule human = new BasicModule("human", Collections.singletonList((Module) BasicTypesNamespace.getNamespace()));
        RecordType documentType = new RecordType("human", "DocumentType");
        documentType.setFields(Arrays.asList(new RecordField("name", SimpleType.STRING, null, null, null, false, false)));
        human.registerRecordType(documentType);
        // main imports both the basic types and human, so its parser resolves names from either.
        final BasicModule main = new BasicModule("main", Arrays.asList((Module) BasicTypesNamespace.getNamespace(), human));
        // the parameters are variables of a part of the module, as the modeler's document namespace declares them
        BasicModulePart parameters = new BasicModulePart("doc_param_context", main);
        // amount is declared Integer here, so the string "3" passed by a test arrives as Decimal 3
        // in the document's parameters.
        parameters.addVariable("amount", SimpleType.INTEGER);
        Parser parser = new Parser(parameters);
        // The title closure yields "Order of " + amount and the UI closure amount * 2, so amount 3
        // gives "Order of 3" and Decimal 6; the variable's last id ties it to the definition id
        // "order-id".
        DocumentDefinition order = new DocumentDefinition("main::order", Collections.<String, String>emptyMap(),
                "order-id", Collections.singletonList(new Variable("amount", SimpleType.INTEGER, null, "amount-id", "order-id")),
                parameters, parser.parse("{ -> \"Order of \" + amount\n}", SimpleType.OBJECT),
                parser.parse("{ -> amount * 2\n}", SimpleType.OBJECT), null, null, UIImplementationType.VAADIN_MODEL_UI);
        // Wraps main into a process model whose Documents hold only the order definition and no
        // form-item documents.
        final ProcessModel model = mainModel(main, Collections.singletonList(new Documents(Collections.singletonList(order),
                Collections.<com.dratania.lsps.human.model.FormItemDocument>emptyList())));
        final com.dratania.lsps.modulemanager.entity.Module module = new com.dratania.lsps.modulemanager.entity.Module("main");
        module.setId(MODULE);
        // A one-element array lets the handler pass the proxy itself to ExecutionContextImpl,
        // which a plain local could not do inside its own initializer.
        final ModelProviderService[] provider = new ModelProviderService[1];
        provider[0] = (ModelProviderService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { ModelProviderService.class }, (proxy, method, args) -> {
                    // Dispatches on the method name only; any method not listed returns null.
                    switch (method.getName()) {
                    case "getModules":
                        return Collections.singletonList(module);
                    case "loadProcessModel":
                    case "getProcessModel":
                        return model;
                    case "resolveType":
                        // The type name arrives as the second argument and is parsed against main.
                        return new Parser(main).parseType((String) args[1]);
                    case "getPersistentExecutionContext":
                        assertEquals(MODULE, args[0]);
                        // Each call builds a fresh model instance of module MODULE with the
                        // instance type the service passed, then adds a module instance of the
                        // model.
                        live = new ModelInstance(9, MODULE, "main", "1.0", "hash", null, (ModelInstanceType) args[1],
                                false, null, null, new SimpleIdAllocator());
                        live.addNewModuleInstance(model);
                        // Document contexts are created beneath the main module instance's
                        // context; the first test asserts this parent link.
                        return new ExecutionContextImpl(live.getMainModuleInstance().getContext(), provider[0]);
                    case "getExecutionContext":
                        return new ExecutionContextImpl(live.getMainModuleInstance().getContext(), provider[0]);
                    default:
                        return null;
                    }
                });
        ModelInstanceUtilsService utils = (ModelInstanceUtilsService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { ModelInstanceUtilsService.class }, (proxy, method, args) -> {
                    // Only merges are recorded; every other call on this service is a no-op
                    // returning null.
                    if (method.getName().equals("attachAndMergeLevel")) {
                        merged.add((String) args[1]);
                    }
                    return null;
                });
        SecurityManagerServiceLocal security = (SecurityManagerServiceLocal) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] { SecurityManagerServiceLocal.class },
                (proxy, method, args) -> login);
        PersonServiceLocal persons = (PersonServiceLocal) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { PersonServiceLocal.class }, (proxy, method, args) -> new Person(login.equals("ann") ? "1" : "2", login));
        // The transaction begins before the DAO is handed to the service, so every write the
        // service makes joins the transaction tearDown rolls back.
        em = emf.createEntityManager();
        em.getTransaction().begin();
        service = new GenericDocumentServiceBean(new JpaSavedDocumentDao(em), persons, security, provider[0], utils);
    }

    @Test
    public void documentIsEvaluatedInItsOwnContextWithItsParameters() throws Exception {
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("amount", "3");

        // amount is given as the string "3"; the assertions below show it converted to Decimal 3
        // and used by both closures.
        GenericDocument document = service.createGenericDocument("main::order", parameters);

        assertEquals("main::order", document.getDocumentId());
        assertEquals(Long.valueOf(MODULE), document.getModuleId());
        assertEquals("Order of 3", document.getTitle().execute());
        assertEquals(Decimal.valueOf(6), document.getUiDefinition().execute());
        assertEquals(Decimal.valueOf(3), document.getParameters().get("amount"));
        assertEquals("main::order", document.getDocumentType().getProperty("name"));
        // The document's context belongs to the live model instance, and its parent is the main
        // module instance's context.
        ExecutionContext context = document.getDocumentExecutionContext();
        assertSame(live, context.getModelInstance());
        assertSame(live.getMainModuleInstance().getContext(), live.getContext(context.getContextId()).getParentContext());
        assertEquals(UIImplementationType.VAADIN_MODEL_UI.name(), service.getImplementationType("main::order"));
    }

    @Test
    public void documentOfNoModuleIsNotFound() {
        try {
            // No listed module declares main::invoice, so the service throws
            // DocumentNotFoundException carrying the requested name.
            service.createGenericDocument("main::invoice", Collections.<String, Object>emptyMap());
            fail();
        } catch (DocumentNotFoundException e) {
            assertEquals("main::invoice", e.getDocumentName());
        }
    }

    /**
     * The saved state is the document's as it was when saved; submitting merges the document's level
     * and takes it from the journal.
     */
    @Test
    public void savedDocumentIsOpenedWithItsStateAndSubmitted() throws Exception {
        GenericDocument document = service.createGenericDocument("main::order",
                Collections.<String, Object>singletonMap("amount", 4L));
        // The variable is changed after creation, so the saved title "Order of 5" proves the saved
        // state is the document's at save time, not its creation parameter 4.
        document.getDocumentExecutionContext().setVariableValue("amount", Decimal.valueOf(5));
        // The UI state carries the base evaluation level; submitting later merges exactly this
        // level.
        document.setUIState(new UIScreenState(null, EvaluationLevelUtils.baseLevel(), null));

        long id = service.saveDocument(document);
        // Writes the new saved document to the database inside the open transaction before it is
        // queried.
        em.flush();

        List<SavedDocument> saved = service.getSavedDocuments(new SavedDocumentCriteria()).getData();
        assertEquals(1, saved.size());
        assertEquals("Order of 5", saved.get(0).getTitle());
        // Saved-by holds the person id, "1" for the current login.
        assertEquals("1", saved.get(0).getSavedBy());

        GenericDocument opened = service.openSavedDocument(id);
        assertEquals(Decimal.valueOf(5), opened.getDocumentExecutionContext().getVariableValue("amount"));
        MapHolder parameters = opened.getParameters();
        assertNotNull(parameters);
        assertEquals("main::order", opened.getDocumentId());

        // Submission merges the document's level through the utilities proxy and removes the saved
        // document, so the following open must fail.
        service.submitSavedDocument(id);
        assertEquals(Collections.singletonList(EvaluationLevelUtils.baseLevel()), merged);
        try {
            service.openSavedDocument(id);
            fail();
        } catch (SavedDocumentNotFoundException e) {
            // submitted documents leave the journal
        }
    }

    @Test
    public void removedModuleTakesItsSavedDocuments() throws Exception {
        long id = service.saveDocument(service.createGenericDocument("main::order",
                Collections.<String, Object>singletonMap("amount", 4L)));
        // The plugin gets its own DAO over the same EntityManager, so it sees the document saved
        // in this transaction.
        DocumentPlugin plugin = new DocumentPlugin(new JpaSavedDocumentDao(em));

        // An id that owns no documents removes nothing, so the total stays 1; removing MODULE then
        // deletes the document.
        plugin.preRemoveModule(MODULE + 1);
        assertEquals(1, service.getSavedDocuments(new SavedDocumentCriteria()).getTotal());

        plugin.preRemoveModule(MODULE);
        try {
            service.openSavedDocument(id);
            fail();
        } catch (SavedDocumentNotFoundException e) {
            // the module's documents cannot be opened any more
        }
    }

    @Test
    public void savedDocumentOfAnotherPersonIsNotFound() throws Exception {
        long id = service.saveDocument(service.createGenericDocument("main::order",
                Collections.<String, Object>singletonMap("amount", 4L)));

        // After this the security and person proxies answer as person id "2", so the document
        // saved under "1" is not found for deletion.
        login = "bob";
        try {
            service.deleteDocument(id);
            fail();
        } catch (SavedDocumentNotFoundException e) {
            // only the person who saved it finds it
        }
    }
}
