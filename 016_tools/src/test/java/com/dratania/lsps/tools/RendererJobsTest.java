package com.dratania.lsps.tools;

import static com.dratania.lsps.generation.ModelGeneratorTest.parameter;
import static com.dratania.lsps.generation.ModelGeneratorTest.variable;
import static com.dratania.lsps.tools.ContainerJobsTest.add;
import static com.dratania.lsps.tools.ContainerJobsTest.lookup;
import static com.dratania.lsps.tools.ContainerJobsTest.module;
import static com.dratania.lsps.tools.ContainerJobsTest.taskParameter;
import static com.dratania.lsps.tools.ContainerJobsTest.types;
import static com.dratania.lsps.tools.ContainerJobsTest.upload;
import static com.dratania.lsps.tools.ContainerJobsTest.userTaskLibrary;
import static com.dratania.lsps.tools.ContainerJobsTest.userTaskProcess;
import static org.junit.Assert.assertTrue;

import com.dratania.lsps.common.StringProperties;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.lang.exec.MapHolder;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.modeler.datatypes.GoRecordType;
import com.dratania.lsps.vaadin.FormPreviewContextHolder;
import com.dratania.lsps.vaadin.LspsAppConnector;
import com.dratania.lsps.vaadin.LspsContextHolder;
import com.dratania.lsps.vaadin.LspsFormConnector;
import com.dratania.lsps.vaadin.LspsScreenFactory;
import com.dratania.lsps.vaadin.LspsScreenFactoryImpl;
import com.dratania.lsps.vaadin.LspsTodoHolder;
import com.dratania.lsps.vaadin.ui.LspsConverterFactory;
import com.dratania.lsps.vaadin.ui.LspsConverterFactoryImpl;
import com.dratania.lsps.vaadin.ui.LspsLocalizer;
import com.dratania.lsps.vaadin.ui.LspsLocalizerImpl;
import com.dratania.lsps.vaadin.ui.LspsUrlFactory;
import com.dratania.lsps.vaadin.ui.UIComponentFactory;
import com.dratania.lsps.vaadin.ui.UIComponentFactoryImpl;
import com.dratania.lsps.vaadin.util.EjbRefInjector;
import com.dratania.lsps.vaadin.util.Injector;
import com.dratania.lsps.vaadin.util.TransactionAccessor;
import com.dratania.lsps.vaadin.util.TransactionAccessorImpl;
import com.dratania.lsps.vaadin.util.VaadinServletWithTransaction;

import com.vaadin.annotations.VaadinServletConfiguration;
import com.vaadin.server.VaadinRequest;
import com.vaadin.ui.Notification;
import com.vaadin.ui.UI;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;
import java.util.zip.ZipOutputStream;

import javax.servlet.annotation.WebServlet;

import org.apache.tomee.loader.TomcatHelper;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The form renderer used by an application the way the README shows: a UI that hands the renderer the program's
 * injector and transaction accessor, served beside the program, opening a todo and a form preview.
 */
public class RendererJobsTest {

    private static Long todoId;
    private static long moduleId;

    @BeforeClass
    public static void deploy() throws Exception {
        ContainerJobsTest.deploy();
    }

    @Test
    public void injectorLooksUpTheProgramsBeansInARequest() throws Exception {
        assertTrue(screen("todo=-1").contains("TodoNotFoundException"));
    }

    @Test
    public void todoScreenWrapsTheUserAsTheImportedModulesPerson() throws Exception {
        // "Approve book" comes from the task's title expression "Approve " + order.item with item
        // "book"; "book" as text is the TextBox bound to &order.item.
        String screen = screen("todo=" + todo());
        assertTrue(screen, screen.contains("\"title\":\"Approve book\"") && screen.contains("\"text\":\"book\""));
    }

    @Test
    public void formPreviewRendersTheForm() throws Exception {
        todo();
        // The expression names renderer::Order, the record type of the uploaded renderer module,
        // and binds a TextBox to the item of a new Order, so the form shows "pen". It is
        // URL-encoded because it holds spaces, quotes and "&".
        String form = "new ui::VerticalLayout(children -> [new ui::TextBox(binding -> &(new renderer::Order(item -> \"pen\")).item)])";
        assertTrue(screen("model=" + moduleId + "&form=" + URLEncoder.encode(form, "UTF-8")).contains("\"text\":\"pen\""));
    }

    /** The UIDL of the application's UI opened with the given query: the page, then the request that runs UI.init. */
    private static String screen(String query) throws Exception {
        // The local port of the first connector of the first service of the embedded Tomcat, the
        // one serving the deployed program.
        int port = TomcatHelper.getServer().findServices()[0].findConnectors()[0].getLocalPort();
        String url = "http://127.0.0.1:" + port + "/lsps/renderer/?" + query;
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        // The page request only opens the session; its body is thrown away.
        page.getInputStream().close();
        // Keeps only the name=value part of the cookie and drops attributes such as the path.
        String cookie = page.getHeaderField("Set-Cookie").split(";")[0];
        // The same query plus the browser details that Vaadin's init request carries; v-loc is the
        // page URL itself, encoded.
        HttpURLConnection init = (HttpURLConnection) new URL(url + "&v-browserDetails=1&theme=reindeer&v-appId=renderer"
                + "&v-sh=800&v-sw=1200&v-cw=1200&v-ch=800&v-curdate=0&v-tzo=0&v-dstd=0&v-rtzo=0&v-dston=false"
                + "&v-loc=" + URLEncoder.encode(url, "UTF-8")).openConnection();
        init.setRequestMethod("POST");
        // Sends the cookie from the page request, so the init request runs in the session the page
        // opened.
        init.setRequestProperty("Cookie", cookie);
        InputStream in = init.getInputStream();
        try (Scanner scanner = new Scanner(in, "UTF-8")) {
            // The "\A" delimiter makes the whole response one token. Escaped quotes become plain
            // quotes, so the assertions can match "title":"Approve book" inside JSON nested in
            // strings.
            return scanner.useDelimiter("\\A").next().replace("\\\"", "\"");
        }
    }

    /** A module whose user task shows a form, with the ui and human modules that the renderer names; its todo's id. */
    private static synchronized long todo() throws Exception {
        // Synchronized with this check, the archive is built and uploaded once; later calls return
        // the cached id.
        if (todoId != null) {
            return todoId;
        }
        ByteArrayOutputStream archive = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(archive);
        module(zip, "ui", "1.0", false);
        // For each record the third argument is its abstract flag and the rest are field name and
        // type pairs; subtypes name their supertype as the second argument.
        add(zip, "ui/types.datatypes", types(record("UIComponent", null, true, "modelingId", "String"),
                record("VerticalLayout", "UIComponent", false, "children", "List<UIComponent>"),
                record("TextBox", "UIComponent", false, "binding", "Reference<Object>", "format", "String"),
                record("Event", null, true), record("ValueChangeEvent", "Event", false),
                record("ActionEvent", "Event", false), record("InitEvent", "Event", false),
                record("Listener", null, true, "process", "Set<Object>", "executionContext", "UIComponent",
                        "handle", "{Event:Object}", "actions", "{Event:Object}", "validate", "{Event:Object}",
                        "refresh", "{Event:Object}", "executeOnlyIfVisible", "Set<UIComponent>",
                        "executeEvenIfFailedValidations", "Boolean"),
                record("ValueChangeListener", "Listener", false),
                record("ValidationError", null, true, "shownOn", "Set<UIComponent>"),
                record("UIValidationError", "ValidationError", false, "message", "String", "placement",
                        "Set<UIComponent>"),
                record("Dimension", null, false, "width", "Decimal", "height", "Decimal"),
                record("ApplicationEvent", null, false, "eventName", "String", "payload", "Object")));
        module(zip, "human", "1.0", false);
        // Person is shared and mapped to the LSPS_PERSONS table, with id as primary key and login
        // stored in the LOGIN_NAME column.
        GoRecordType person = record("Person", null, false, "id", "String", "login", "String");
        person.setShared(true);
        person.setTableName("LSPS_PERSONS");
        person.getFields().get(0).setPrimaryKey(true);
        person.getFields().get(1).setColumnName("LOGIN_NAME");
        add(zip, "human/types.datatypes", types(person));
        // The renderer module lists ui and human as its imports, so its types and expressions can
        // use ui:: names.
        module(zip, "renderer", "1.0", true, "ui", "human");
        add(zip, "renderer/types.datatypes", types(record("Order", null, false, "item", "String")));
        // uiDefinition is a closure with no arguments that returns a ui::UIComponent; the
        // process's task passes such a closure.
        add(zip, "renderer/tasks.tasks", userTaskLibrary(parameter("uiDefinition", "{:ui::UIComponent}")));
        add(zip, "renderer/main.gobpmn", userTaskProcess(variable("order", "Order", "new Order(item -> \"book\")"),
                "approve", taskParameter("title", "\"Approve \" + order.item"),
                taskParameter("performers", "{\"guest\"}"), taskParameter("uiDefinition",
                        "{ -> new ui::VerticalLayout(children -> [new ui::TextBox(binding -> &order.item)])}")));
        zip.close();

        // The id is kept because the form preview names the module by it.
        moduleId = upload(archive, new StringProperties(), "renderer", "1.0").getId();
        todoId = ContainerJobsTest.issueTodo(ContainerJobsTest.createInstance(moduleId));
        return todoId;
    }

    private static GoRecordType record(String name, String supertype, boolean isAbstract, String... fields) {
        // Builds the record through ContainerJobsTest.record and then sets the abstract flag,
        // which that helper does not take.
        GoRecordType record = ContainerJobsTest.record(name, supertype, fields);
        record.setAbstract(isAbstract);
        return record;
    }

    /** The application's UI: ?todo=ID opens a todo, ?model=ID&form=EXPRESSION previews a form. */
    public static class TodoApp extends UI implements LspsAppConnector, LspsFormConnector {
        private static final long serialVersionUID = 1L;

        @WebServlet("/renderer/*")
        @VaadinServletConfiguration(ui = TodoApp.class, productionMode = true)
        public static class Servlet extends VaadinServletWithTransaction {
            private static final long serialVersionUID = 1L;
        }

        /**
         * One factory per UI, created with this UI.
         */
        private final UIComponentFactory componentFactory = new UIComponentFactoryImpl(this);

        @Override
        protected void init(VaadinRequest request) {
            String todo = request.getParameter("todo");
            try {
                // Both holders get this UI as app connector and form connector, and the user
                // "guest".
                LspsContextHolder holder = todo != null ? new LspsTodoHolder(Long.parseLong(todo), this, this, "guest", false)
                        : new FormPreviewContextHolder(Long.parseLong(request.getParameter("model")),
                                request.getParameter("form"), this, this, "guest");
                // Renders the content; any exception from building the holder or reloading it
                // reaches handleError, not Vaadin's default error handling.
                holder.reloadContent();
            } catch (Exception e) {
                handleError(e);
            }
        }

        public void setTitle(String title) {
            getPage().setTitle(title);
        }

        public void navigate(RecordHolder navigation, boolean scopeToForm) {
        }

        public void onProcessingEnd(ProcessingResult result) {
        }

        public void showNotification(Notification notification) {
            notification.show(getPage());
        }

        public void handleError(Throwable e) {
            new Notification(e.toString(), Notification.Type.ERROR_MESSAGE).show(getPage());
        }

        public MapHolder getHistory(ExecutionContext context) {
            return null;
        }

        public LspsScreenFactory getScreenFactory() {
            return new LspsScreenFactoryImpl();
        }

        public UIComponentFactory getComponentFactory() {
            return componentFactory;
        }

        public LspsConverterFactory getConverterFactory() {
            return new LspsConverterFactoryImpl();
        }

        public LspsUrlFactory getUrlFactory() {
            return null;
        }

        public Injector getInjector() {
            // A new injector on each call, while the transaction accessor below is the one shared
            // instance.
            return new EjbRefInjector();
        }

        public TransactionAccessor getTransactionAccessor() {
            return TransactionAccessorImpl.instance();
        }

        public LspsLocalizer getLocalizer() {
            return new LspsLocalizerImpl(null);
        }

        public String getApplicationMessage(String key) {
            // Every key other than "app.dateTimeFormat" gets the date-only pattern.
            return "app.dateTimeFormat".equals(key) ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd";
        }
    }
}
