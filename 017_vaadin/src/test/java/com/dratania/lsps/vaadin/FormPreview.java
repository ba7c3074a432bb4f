/*
 * Builds everything a test needs in before(): a ui and a core module, a main module with variable
 * p, a model instance with p in its main context, proxy EJBs, and a Vaadin session and UI made
 * current on the test thread. open() hands a new App to a FormPreviewContextHolder. The App sends
 * the rendered component to content and reported failures to errors, and it injects the proxies
 * into @EJB fields. eval() runs further expressions in the holder's namespace. The session lock is
 * taken in before() and released in after(), so open() and eval() must be called between the two.
 */
package com.dratania.lsps.vaadin;

import static com.dratania.lsps.engine.sharedrecord.SharedRecordTypeFactoryImplTest.mainModel;

import com.vaadin.server.VaadinRequest;
import com.vaadin.server.VaadinSession;
import com.vaadin.ui.Component;
import com.vaadin.ui.Notification;
import com.vaadin.ui.UI;
import com.dratania.lsps.common.ejb.SecurityManagerServiceLocal;
import com.dratania.lsps.engine.ModelInstanceUtilsService;
import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.engine.SharedRecordTypeFactory;
import com.dratania.lsps.engine.dto.ModelInstanceType;
import com.dratania.lsps.engine.ejb.BinaryDataServiceLocal;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.engine.lang.ExecutionContextImpl;
import com.dratania.lsps.engine.state.SimpleIdAllocator;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.exec.MapHolder;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.module.BasicModule;
import com.dratania.lsps.lang.module.Module;
import com.dratania.lsps.lang.operation.BasicTypesNamespace;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.type.ClosureType;
import com.dratania.lsps.lang.type.ListType;
import com.dratania.lsps.lang.type.RecordField;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.ReferenceType;
import com.dratania.lsps.lang.type.SetType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.model.ProcessModel;
import com.dratania.lsps.vaadin.ui.LspsConverterFactory;
import com.dratania.lsps.vaadin.ui.LspsConverterFactoryImpl;
import com.dratania.lsps.vaadin.ui.LspsLocalizer;
import com.dratania.lsps.vaadin.ui.LspsLocalizerImpl;
import com.dratania.lsps.vaadin.ui.LspsUrlFactory;
import com.dratania.lsps.vaadin.ui.UIComponentFactory;
import com.dratania.lsps.vaadin.ui.UIComponentFactoryImpl;
import com.dratania.lsps.vaadin.util.Injector;
import com.dratania.lsps.vaadin.util.TransactionAccessor;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Function;

import javax.ejb.EJB;
import javax.transaction.UserTransaction;

import org.junit.rules.ExternalResource;

/**
 * A form preview as the application shows one (FormPreviewContextHolder): the expression is
 * evaluated in a model instance of a module with a variable p of type Person, and the resulting
 * definition is rendered in a Vaadin UI whose session lock is held. The ui module of the standard
 * library is not part of this code, so its types are declared here with the fields the renderer
 * reads. The EJBs the container would inject answer from that model instance; there is no
 * container transaction.
 */
public class FormPreview extends ExternalResource {

    /**
     * Passed both to the ModelInstance constructor in before() and to each holder in open(), so
     * the two agree.
     */
    private static final long MODEL_ID = 3;

    /** A form with text boxes bound to the properties of p. */
    public static final String FORM = "p := new Person(name -> \"Ann\"); new ui::VerticalLayout(children -> ["
            + "new ui::TextBox(binding -> &p.name), new ui::TextBox(binding -> &p.born, format -> \"date\"), "
            + "new ui::TextBox(binding -> &p.salary)])";

    /**
     * Set in before(). Tests use it to build Property values and fresh Person records.
     */
    public RecordType person;
    /** What the form shows, or null after an error. */
    public Component content;
    /** Errors the form reported to the application. */
    public final List<Throwable> errors = new ArrayList<Throwable>();

    private BasicModule main;
    /**
     * Service objects keyed by their exact interface. App.inject looks fields up by declared type,
     * so a field declared with any other type stays unset.
     */
    private final Map<Class<?>, Object> services = new HashMap<Class<?>, Object>();
    /**
     * Returned by the session as its lock. It is taken in before() and released in after().
     */
    private final Lock lock = new ReentrantLock();
    // Vaadin keeps its current instances weakly
    private VaadinSession session;
    /**
     * Kept in a field for the same reason as session.
     */
    private UI page;

    /**
     * A record field with only a name and a type; every other constructor argument is null or
     * false.
     */
    private static RecordField field(final String name, final Type type) {
        return new RecordField(name, type, null, null, null, false, false);
    }

    /**
     * Creates the record type under the module's name, sets its fields in the given order and
     * registers it in the module, so parsed expressions can refer to it as module::name.
     */
    private static RecordType type(final BasicModule module, final String name, final RecordType supertype,
            final boolean isAbstract, final RecordField... fields) {
        final RecordType type = new RecordType(module.getName(), name, supertype, null, null, null, null, null, false,
                isAbstract, false, false, false, false);
        type.setFields(Arrays.asList(fields));
        module.registerRecordType(type);
        return type;
    }

    /**
     * A dynamic proxy that answers by method name. A Function answer is applied to the call's
     * arguments, and any other answer is returned as is. A method without an answer returns false
     * if it returns boolean, otherwise null. All overloads of a name share one answer. The map is
     * read at each call, so entries added after the proxy is made are still seen.
     */
    @SuppressWarnings("unchecked")
    private static <T> T service(final Class<T> type, final Map<String, Object> answers) {
        return (T) Proxy.newProxyInstance(FormPreview.class.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> {
                    if (answers.containsKey(method.getName())) {
                        final Object answer = answers.get(method.getName());
                        return answer instanceof Function ? ((Function<Object[], Object>) answer).apply(args) : answer;
                    }
                    // A primitive boolean result cannot be null, so unanswered boolean methods get
                    // FALSE.
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });
    }

    @Override
    protected void before() {
        // Each module sees the basic types through its namespace list.
        final BasicModule ui = new BasicModule("ui", Collections.singletonList((Module) BasicTypesNamespace.getNamespace()));
        final RecordType component = type(ui, "UIComponent", null, true, field("modelingId", SimpleType.STRING));
        type(ui, "VerticalLayout", component, false, field("children", new ListType(component)));
        type(ui, "TextBox", component, false, field("binding", new ReferenceType(SimpleType.OBJECT)),
                field("format", SimpleType.STRING));
        // a component type the renderer does not know
        type(ui, "Slider", component, false);
        final RecordType event = type(ui, "Event", null, true);
        for (final String name : new String[] {"ValueChangeEvent", "ActionEvent", "InitEvent"}) {
            type(ui, name, event, false);
        }
        // One closure type built from OBJECT and Event is shared by all four handler fields of
        // Listener.
        final ClosureType handler = new ClosureType(SimpleType.OBJECT, event);
        // The inner call creates and registers the abstract Listener with its fields, and its
        // result becomes the supertype of ValueChangeListener.
        type(ui, "ValueChangeListener", type(ui, "Listener", null, true, field("process", new SetType(SimpleType.OBJECT)),
                field("executionContext", component), field("handle", handler), field("actions", handler),
                field("validate", handler), field("refresh", handler), field("executeOnlyIfVisible", new SetType(component)),
                field("executeEvenIfFailedValidations", SimpleType.BOOLEAN)), false);
        final RecordType error = type(ui, "ValidationError", null, true, field("shownOn", new SetType(component)));
        type(ui, "UIValidationError", error, false, field("message", SimpleType.STRING),
                field("placement", new SetType(component)));
        // ConstraintViolation lives in a separate core module, so the DataValidationError field
        // refers to core::ConstraintViolation. main imports core below.
        final BasicModule core = new BasicModule("core", Collections.singletonList((Module) BasicTypesNamespace.getNamespace()));
        type(ui, "DataValidationError", error, false, field("constraintViolation",
                type(core, "ConstraintViolation", null, false, field("record", SimpleType.RECORD),
                        field("property", SimpleType.PROPERTY), field("message", SimpleType.STRING))));

        // main imports ui and core, so the form and test expressions parsed against it can name
        // ui:: and core:: types.
        main = new BasicModule("main", Arrays.asList((Module) BasicTypesNamespace.getNamespace(), ui, core));
        person = type(main, "Person", null, false, field("name", SimpleType.STRING), field("born", SimpleType.DATE),
                field("salary", SimpleType.DECIMAL));
        // Declares p in the module. The model instance's main context gets its own variable p
        // further down.
        main.addVariable("p", person);
        final ProcessModel model = mainModel(main, Collections.emptyList());

        // Filled after the proxy is created. The context stored under
        // getPersistentExecutionContext needs the proxy itself, and this works because the proxy
        // reads the map at call time.
        final Map<String, Object> provider = new HashMap<String, Object>();
        final ModelProviderClientService modelProvider = service(ModelProviderClientService.class, provider);
        // Parses the type name passed as the second argument against main. A parse failure is
        // rethrown as IllegalStateException, because Function.apply cannot throw checked
        // exceptions.
        final Function<Object[], Object> resolve = args -> {
            try {
                return new Parser(main).parseType((String) args[1]);
            } catch (final Exception e) {
                throw new IllegalStateException(e);
            }
        };
        provider.put("loadProcessModel", model);
        provider.put("resolveType", resolve);
        provider.put("resolveRecordType", resolve);
        final ModelInstance modelInstance = new ModelInstance(1, MODEL_ID, "main", "1.0", "hash", null,
                ModelInstanceType.FORM_PREVIEW, false, null, null, new SimpleIdAllocator());
        // Adds the instance of the model's module. The next steps reach its context through
        // getMainModuleInstance().
        modelInstance.addNewModuleInstance(model);
        modelInstance.getMainModuleInstance().getContext().addNewVariable("p", "main::Person");
        // Every call gets this same context object, whatever its arguments.
        provider.put("getPersistentExecutionContext",
                new ExecutionContextImpl(modelInstance.getMainModuleInstance().getContext(), modelProvider));
        services.put(ModelProviderClientService.class, modelProvider);
        // hasPrincipalRight answers true on every call, so any checked right is granted. The other
        // methods answer false or null.
        services.put(SecurityManagerServiceLocal.class,
                service(SecurityManagerServiceLocal.class, Collections.<String, Object>singletonMap("hasPrincipalRight", true)));
        // These three services have no answers, so all their methods return false or null.
        for (final Class<?> type : Arrays.asList(ModelInstanceUtilsService.class, SharedRecordTypeFactory.class,
                BinaryDataServiceLocal.class)) {
            services.put(type, service(type, Collections.<String, Object>emptyMap()));
        }

        // A session with no service, whose lock is the test's own lock.
        session = new VaadinSession(null) {
            @Override
            public Lock getLockInstance() {
                return lock;
            }
        };
        // Held by the test thread until after(), so VaadinSession lock checks pass while
        // components are built and changed.
        lock.lock();
        page = new UI() {
            @Override
            protected void init(final VaadinRequest request) {
            }
        };
        // Fixed to English rather than left to the machine's default.
        page.setLocale(Locale.ENGLISH);
        // Both current instances are set on this thread, so UI.getCurrent() and
        // VaadinSession.getCurrent() find them.
        UI.setCurrent(page);
        VaadinSession.setCurrent(session);
    }

    @Override
    protected void after() {
        // Must run on the thread that locked in before(); ReentrantLock throws
        // IllegalMonitorStateException on any other thread.
        lock.unlock();
        UI.setCurrent(null);
        VaadinSession.setCurrent(null);
    }

    /**
     * Shows the form the expression builds.
     */
    public FormPreviewContextHolder open(final String form) throws Exception {
        // One App serves as both the application connector and the form connector.
        final App app = new App();
        final FormPreviewContextHolder holder = new FormPreviewContextHolder(MODEL_ID, form, app, app, "admin");
        // After this, content holds the rendered component (through App.setContent), or errors
        // holds the failure (through App.handleError).
        holder.reloadContent();
        return holder;
    }

    /**
     * Evaluates an expression of the module in the context of the open form.
     */
    public Object eval(final FormPreviewContextHolder holder, final String expression) throws Exception {
        // The expression is parsed against main with OBJECT expected. It runs in the namespace of
        // the holder's execution context, so it sees that context's p.
        return new Interpreter(holder.getExecutionContext().getNamespace())
                .interpret(new Parser(main).parse(expression, SimpleType.OBJECT), InterpreterStackTrace.create("test"));
    }

    /** What the application that hosts the renderer hands it. */
    private class App implements LspsAppConnector, LspsFormConnector, Injector, TransactionAccessor {
        private static final long serialVersionUID = 1L;
        private final UIComponentFactory componentFactory = new UIComponentFactoryImpl(this);
        private final LspsConverterFactory converterFactory = new LspsConverterFactoryImpl();

        @Override
        public void inject(final Object object) {
            // Walks from the object's class up through every superclass, so inherited @EJB fields
            // are filled too.
            for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
                for (final Field f : c.getDeclaredFields()) {
                    // A field is set only if it is marked @EJB and its declared type is exactly a
                    // key of services; all other fields are left as they are.
                    if (f.isAnnotationPresent(EJB.class) && services.containsKey(f.getType())) {
                        // Lets private fields be set.
                        f.setAccessible(true);
                        try {
                            f.set(object, services.get(f.getType()));
                        } catch (final IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
            }
        }

        public MapHolder getHistory(final ExecutionContext ec) {
            return null;
        }

        public LspsScreenFactory getScreenFactory() {
            return new LspsScreenFactoryImpl();
        }

        public UIComponentFactory getComponentFactory() {
            return componentFactory;
        }

        public LspsConverterFactory getConverterFactory() {
            return converterFactory;
        }

        public LspsUrlFactory getUrlFactory() {
            return null;
        }

        public Injector getInjector() {
            return this;
        }

        public TransactionAccessor getTransactionAccessor() {
            return this;
        }

        public LspsLocalizer getLocalizer() {
            return new LspsLocalizerImpl(null);
        }

        public String getApplicationMessage(final String messageKey) {
            // Only app.dateTimeFormat gets a pattern with time; every other key, the date format
            // included, gets yyyy-MM-dd.
            return "app.dateTimeFormat".equals(messageKey) ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd";
        }

        public void setContent(final Component c) {
            content = c;
        }

        public void setTitle(final String title) {
        }

        public void navigate(final RecordHolder navigation, final boolean scopeToForm) {
        }

        public void onProcessingEnd(final ProcessingResult result) {
        }

        public void showNotification(final Notification notification) {
        }

        public void handleError(final Throwable e) {
            errors.add(e);
        }

        public UserTransaction getUserTransaction() {
            return null;
        }

        public void startTransaction() {
        }

        public void closeTransaction() {
        }

        public boolean isTransactionRunning() {
            // Reports a running transaction although there is none; starting and closing one do
            // nothing.
            return true;
        }

        public void checkTransactionRunning() {
        }
    }
}
