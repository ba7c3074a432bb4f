/*
 * Builds and caches the name-resolution scope (NamespaceContext) in which each expression feature
 * of an EMF model object is parsed and validated. createContext picks a scope by feature and
 * object kind, and most branches wrap the scope of the object's container. getContext walks up the
 * containment tree through computeContext and stores one scope per EObject, so nested plans,
 * processes, tasks and forms chain into layered scopes. Form expressions also get a closure scope
 * that binds every form item id to an inferred value type, and these type maps are cached per
 * form.
 */
package com.dratania.lsps.modeler.util;

import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.module.AbstractNamespace;
import com.dratania.lsps.lang.module.BasicModulePart;
import com.dratania.lsps.lang.module.VariableInfo;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.type.ListType;
import com.dratania.lsps.lang.type.ReferenceType;
import com.dratania.lsps.lang.type.SetType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.modeler.datatypes.DatatypesPackage;
import com.dratania.lsps.modeler.datatypes.NativeQueryDefinition;
import com.dratania.lsps.modeler.datatypes.QueryDefinition;
import com.dratania.lsps.modeler.datatypes.QueryFetchItem;
import com.dratania.lsps.modeler.datatypes.QueryJoinIterator;
import com.dratania.lsps.modeler.document.DocDefinition;
import com.dratania.lsps.modeler.document.Document;
import com.dratania.lsps.modeler.document.DocumentPackage;
import com.dratania.lsps.modeler.document.TypeOfDocument;
import com.dratania.lsps.modeler.document.util.DocumentExpressionNamespaceContext;
import com.dratania.lsps.modeler.form.CustomComponentDef;
import com.dratania.lsps.modeler.form.FdCheckboxFormItem;
import com.dratania.lsps.modeler.form.FdCollectionFormItem;
import com.dratania.lsps.modeler.form.FdEditFormItem;
import com.dratania.lsps.modeler.form.FdFileFormItem;
import com.dratania.lsps.modeler.form.FdFormItem;
import com.dratania.lsps.modeler.form.FdIteratorRecordFormItem;
import com.dratania.lsps.modeler.form.FdShowFormItem;
import com.dratania.lsps.modeler.form.FormDefinition;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdListener;
import com.dratania.lsps.modeler.form.NfdListenerType;
import com.dratania.lsps.modeler.form.impl.FormDefinitionImpl;
import com.dratania.lsps.modeler.func.FuncPackage;
import com.dratania.lsps.modeler.func.FunctionDefinition;
import com.dratania.lsps.modeler.gbpmn.AbstractTask;
import com.dratania.lsps.modeler.gbpmn.Activity;
import com.dratania.lsps.modeler.gbpmn.GbpmnPackage;
import com.dratania.lsps.modeler.gbpmn.GobpmnBody;
import com.dratania.lsps.modeler.gbpmn.Plan;
import com.dratania.lsps.modeler.gbpmn.ProcessModel;
import com.dratania.lsps.modeler.gbpmn.StartEvent;
import com.dratania.lsps.modeler.gbpmn.Subprocess;
import com.dratania.lsps.modeler.module.ActivityNamespaceContext;
import com.dratania.lsps.modeler.module.ConstantNamespaceContext;
import com.dratania.lsps.modeler.module.ConstraintTypeExpressionContext;
import com.dratania.lsps.modeler.module.CustomComponentExpressionContext;
import com.dratania.lsps.modeler.module.FormComponentContext;
import com.dratania.lsps.modeler.module.FuncExpressionNamespaceContext;
import com.dratania.lsps.modeler.module.ListenerEventNamespaceContext;
import com.dratania.lsps.modeler.module.ListenerHandleNamespaceContext;
import com.dratania.lsps.modeler.module.LocalNamespaceContext;
import com.dratania.lsps.modeler.module.ModuleNamespaceContext;
import com.dratania.lsps.modeler.module.NamespaceContext;
import com.dratania.lsps.modeler.module.ParametersNamespaceContext;
import com.dratania.lsps.modeler.module.QueryConditionNamespaceContext;
import com.dratania.lsps.modeler.module.QueryFetchItemNamespaceContext;
import com.dratania.lsps.modeler.module.QueryJoinIteratorNamespaceContext;
import com.dratania.lsps.modeler.module.QueryOrderingItemNamespaceContext;
import com.dratania.lsps.modeler.module.VarNamespaceContext;
import com.dratania.lsps.modeler.validation.ConstraintType;
import com.dratania.lsps.modeler.validation.ValidationPackage;
import com.dratania.lsps.modeler.vars.ContextVariable;
import com.dratania.lsps.modeler.vars.ModuleVariables;
import com.dratania.lsps.modeler.vars.VarsPackage;
import com.dratania.lsps.modeler.vars.util.ModuleVarsNamespaceContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Subclasses can override getParent, getRoot, getEnclosingContext or createFormClosureContext to
 * change how the containment tree is walked. Both caches live as long as this instance, so one
 * creator reflects the model as it was when each scope was first built.
 */
public abstract class AbstractContextCreator implements ValidatorContextProvider
{

    /**
     * Cache filled only by getContext: one scope per container object, built once. Nothing in this
     * class removes entries.
     */
    private final Map<EObject, NamespaceContext> contextMap = new HashMap<EObject, NamespaceContext>();
    /**
     * Cache of form item id to value type per form, filled only by getFormItemTypeMap, so the
     * first module context passed in for a form fixes that form's types.
     */
    private final Map<FormDefinition, Map<String, Type>> formItemTypeMaps = new HashMap<FormDefinition, Map<String, Type>>();

    /**
     * Final entry point of ValidatorContextProvider. It always delegates, so subclasses change
     * behaviour by overriding createContext.
     */
    @Override
    public final NamespaceContext getNamespaceContext(EObject object,
            EStructuralFeature feature)
    {
        return createContext(object, feature);
    }

    /**
     * Branches are tested in order and the first match wins. Feature checks that come earlier take
     * priority over the later object-type checks, which catch every remaining feature of that
     * object (FunctionDefinition, DocDefinition). If nothing matches, the expression is parsed in
     * its container's scope.
     */
    protected NamespaceContext createContext(EObject object,
            EStructuralFeature feature)
    {
        // A variable's initial value must not see the scope where that variable is declared, so
        // every branch either builds a special scope or steps one level above the container's
        // scope.
        if (feature == VarsPackage.Literals.CONTEXT_VARIABLE__INITIAL_VALUE_EXPRESSION)
        {
            EObject container = getParent(object);

            // Module-level variables resolve against the module's top scope plus this variable,
            // not against the scope of the variable list.
            if (container instanceof ModuleVariables)
            {
                return new ModuleVarsNamespaceContext((ModuleVariables)container,
                                                      (ContextVariable)object,
                                                      getEnclosingContext(container).getTop());
            }
            // Document variables use the document's own container scope unchanged.
            if (container instanceof Document)
            {
                return getEnclosingContext(object);
            }
            // Form variable initial values see the form parameters but not the form component
            // scope that createFormContext stacks above them.
            if (container instanceof FormDefinition)
            {
                FormDefinition form = (FormDefinition)container;
                NamespaceContext paramContext = createFormParamContext(form);
                return new VarNamespaceContext((ContextVariable)object,
                                               paramContext);
            }
            // Body variables skip the body's own scope, then get this variable added back through
            // VarNamespaceContext.
            if (container instanceof GobpmnBody)
            {
                NamespaceContext parentContext = getEnclosingContext(object).getParent();
                return new VarNamespaceContext((ContextVariable)object,
                                               parentContext);
            }

            // other containers: the context above the enclosing one
            return getEnclosingContext(object).getParent();
        }
        // Constants see only the module's top scope, whatever their container is.
        if (feature == FuncPackage.Literals.CONSTANT_DEFINITION__EXPRESSION)
        {
            return new ConstantNamespaceContext(getEnclosingContext(object).getTop());
        }
        // Loop conditions see the activity's iterator scope, just as the activity's contents do.
        if (feature == GbpmnPackage.Literals.ACTIVITY__LOOP_CONDITION)
        {
            return createActivityIteratorContext((Activity)object);
        }
        // The assignments' container is the object being monitored, and the assignment expression
        // takes its scope from that object.
        if (feature == GbpmnPackage.Literals.QUALIFIED_ASSIGNMENTS__EXPRESSION)
        {
            EObject monitoredObject = getParent(object);
            // An Activity as container gets its own iterator scope. Any other container is taken
            // as a start event and falls back to the enclosing scope.
            if (monitoredObject instanceof Activity)
            {
                Activity activity = (Activity)monitoredObject;
                return createActivityIteratorContext(activity);

            }
            else
            {
                /*
                 * the monitored object is start event, context is the same as
                 * for plan/process/subprocess
                 */
                return getEnclosingContext(monitoredObject);
            }
        }
        // Start event triggers are evaluated one level above the scope of the body that holds the
        // event.
        if (object instanceof StartEvent)
        {
            if (feature == GbpmnPackage.Literals.CONDITIONAL_EVENT__CONDITION ||
                feature == GbpmnPackage.Literals.SIGNAL_EVENT__FILTER ||
                feature == GbpmnPackage.Literals.TIMER_EVENT__DATE ||
                feature == GbpmnPackage.Literals.TIMER_EVENT__DURATION)
            {
                return getEnclosingContext(object).getParent();
            }
        }
        // Every feature of a function definition, its parameters included, is parsed in a scope
        // that adds the function's own declarations.
        if (object instanceof FunctionDefinition)
        {
            FunctionDefinition fd = (FunctionDefinition)object;
            return new FuncExpressionNamespaceContext(fd,
                                                      getEnclosingContext(object));
        }
        // Query features other than the ones listed fall through to the later checks and finally
        // to the enclosing scope.
        if (object instanceof QueryDefinition)
        {
            if (feature == DatatypesPackage.Literals.QUERY_DEFINITION__CONDITION)
            {
                QueryDefinition query = (QueryDefinition)object;
                return new QueryConditionNamespaceContext(query,
                                                          getEnclosingContext(object));
            }
            // Paging, ordering and to-do criteria see only the enabled query parameters.
            if (feature == DatatypesPackage.Literals.QUERY_DEFINITION__START_INDEX ||
                feature == DatatypesPackage.Literals.QUERY_DEFINITION__RESULT_SIZE ||
                feature == DatatypesPackage.Literals.QUERY_DEFINITION__ORDERING_EXPRESSION ||
                feature == DatatypesPackage.Literals.QUERY_DEFINITION__TODO_LIST_CRITERIA)
            {
                QueryDefinition query = (QueryDefinition)object;
                return new ParametersNamespaceContext(query.getEnabledParameters(),
                                                      getEnclosingContext(object));
            }
        }
        // The join condition sees the query parameters and the iterator, so the container is cast
        // to QueryDefinition. The path builds its scope without the parameters and passes false
        // instead of true.
        if (object instanceof QueryJoinIterator)
        {
            if (feature == DatatypesPackage.Literals.QUERY_JOIN_ITERATOR__CONDITION)
            {
                QueryJoinIterator iterator = (QueryJoinIterator)object;
                QueryDefinition query = (QueryDefinition)getParent(object);
                NamespaceContext ctx = new ParametersNamespaceContext(query.getEnabledParameters(),
                                                                      getEnclosingContext(object));
                return new QueryJoinIteratorNamespaceContext(iterator,
                                                             true,
                                                             ctx);
            }
            if (feature == DatatypesPackage.Literals.QUERY_JOIN_ITERATOR__PATH)
            {
                QueryJoinIterator iterator = (QueryJoinIterator)object;
                return new QueryJoinIteratorNamespaceContext(iterator,
                                                             false,
                                                             getEnclosingContext(object));
            }
        }
        // Ordering items are cast on the assumption that their container is the QueryDefinition.
        if (feature == DatatypesPackage.Literals.QUERY_ORDERING_ITEM__PATH ||
            feature == DatatypesPackage.Literals.QUERY_ORDERING_PATH__PATH)
        {
            QueryDefinition query = (QueryDefinition)getParent(object);
            return new QueryOrderingItemNamespaceContext(query,
                                                         getEnclosingContext(object));
        }
        if (object instanceof QueryFetchItem)
        {
            if (feature == DatatypesPackage.Literals.QUERY_FETCH_ITEM__PATH)
            {
                QueryFetchItem item = (QueryFetchItem)object;
                return new QueryFetchItemNamespaceContext(item,
                                                          getEnclosingContext(object));
            }
        }
        // The object is assumed to be a NativeQueryDefinition whenever this feature is given, and
        // its native query text sees the enabled parameters.
        if (feature == DatatypesPackage.Literals.NATIVE_QUERY_DEFINITION__QUERY)
        {
            NativeQueryDefinition query = (NativeQueryDefinition)object;
            return new ParametersNamespaceContext(query.getEnabledParameters(),
                                                  getEnclosingContext(object));
        }
        // These form item expressions can refer to other items of the same form, so they are
        // parsed in a closure scope of the whole form. The root container is cast to
        // FormDefinition, so the item must sit inside a form.
        if (feature == FormPackage.Literals.FD_SHOW_FORM_ITEM__INITIAL_VALUE ||
            feature == FormPackage.Literals.FD_LABEL__TEXT ||
            feature == FormPackage.Literals.FD_SELECT_FORM_ITEM__POSSIBLE_VALUES ||
            feature == FormPackage.Literals.FD_CONDITIONAL_FORM_ITEM__IF ||
            feature == FormPackage.Literals.FD_HIDDEN_FORM_ITEM__EXPRESSION ||
            feature == FormPackage.Literals.FD_CALENDAR_FORM_ITEM__EVENT_VALUES ||
            feature == FormPackage.Literals.FD_OPEN_DOCUMENT_FORM_ITEM__PARAMETERS)
        {
            FormDefinition form = (FormDefinition)getRoot(object);
            NamespaceContext enclosingContext = getEnclosingContext(object);
            return createFormClosureContext(form, enclosingContext);
        }
        // Document features not listed here fall through to the later checks and finally to the
        // enclosing scope.
        if (object instanceof Document)
        {
            if (feature == DocumentPackage.Literals.DOCUMENT__TITLE ||
                feature == DocumentPackage.Literals.DOCUMENT__FORM ||
                feature == DocumentPackage.Literals.DOCUMENT__LIST_DETAIL_FORM ||
                feature == DocumentPackage.Literals.DOCUMENT__ACTION)
            {
                Document document = (Document)object;
                String iterator = document.getIterator();
                // For a simple document the iterator name is dropped even if one is stored, so no
                // iterator variable is bound.
                if (document.getType() == TypeOfDocument.SIMPLE)
                {
                    // simple documents don't have iterator
                    iterator = null;
                }
                return new DocumentExpressionNamespaceContext(document.getEnabledParameters(),
                                                              iterator,
                                                              document.getData(),
                                                              getEnclosingContext(object));
            }
            // The query form and query expression see the document variables rather than the
            // iterator and the data.
            if (feature == DocumentPackage.Literals.DOCUMENT__QUERY_FORM ||
                feature == DocumentPackage.Literals.DOCUMENT__QUERY_EXPRESSION)
            {
                Document document = (Document)object;
                return new DocumentExpressionNamespaceContext(document.getEnabledParameters(),
                                                              document.getVariables(),
                                                              getEnclosingContext(object));
            }

        }
        // Every feature of a DocDefinition resolves against its enabled parameters.
        if (object instanceof DocDefinition)
        {
            DocDefinition doc = (DocDefinition)object;
            return new ParametersNamespaceContext(doc.getEnabledParameters(),
                                                  getEnclosingContext(object));
        }

        // The handle scope is built from the listener's event identifier and listener type.
        if (feature == FormPackage.Literals.NFD_LISTENER__HANDLE)
        {
            NfdListener listener = (NfdListener)object;
            String eventIdentifier = listener.getEventIdentifier();
            NfdListenerType listenerType = listener.getListenerType();
            return new ListenerHandleNamespaceContext(eventIdentifier,
                                                      listenerType,
                                                      getEnclosingContext(object));

        }

        // The view model initializer and the event filter use only the event identifier, without
        // the listener type.
        if (feature == FormPackage.Literals.NFD_LISTENER__VIEW_MODEL_INIT ||
            feature == FormPackage.Literals.NFD_LISTENER__EVENT_FILTER)
        {
            NfdListener listener = (NfdListener)object;
            String eventIdentifier = listener.getEventIdentifier();
            return new ListenerEventNamespaceContext(eventIdentifier,
                                                     getEnclosingContext(object));
        }

        // These actions and validator messages are taken to be direct children of an NfdListener,
        // so the scope comes from the listener's identifier and the listener's own container.
        if (feature == FormPackage.Literals.NFD_VALIDATOR__MESSAGE ||
            feature == FormPackage.Literals.NFD_SAVE_ACTION__SAVE_ACTION ||
            feature == FormPackage.Literals.NFD_NAVIGATION_ACTION__NAVIGATION ||
            feature == FormPackage.Literals.NFD_FIRE_APPLICATION_EVENT_ACTION__EVENT ||
            feature == FormPackage.Literals.NFD_PERSIST_ACTION__PERSIST_ACTION)
        {
            // The cast fails if one of these features belongs to an object whose container is not
            // a listener.
            NfdListener listener = (NfdListener)getParent(object);
            String eventIdentifier = listener.getEventIdentifier();
            return new ListenerEventNamespaceContext(eventIdentifier,
                                                     getEnclosingContext(listener));

        }

        // The expression sees the custom component's declared properties on top of its container's
        // scope.
        if (feature == FormPackage.Literals.CUSTOM_COMPONENT_DEF__EXPRESSION)
        {
            CustomComponentDef cc = (CustomComponentDef)object;
            return new CustomComponentExpressionContext(cc.getProperties(),
                                                        getEnclosingContext(object));
        }

        // The constraint's expression gets a scope built around the constraint type itself.
        if (feature == ValidationPackage.Literals.CONSTRAINT_TYPE__EXPRESSION)
        {
            ConstraintType constraintType = (ConstraintType)object;
            return new ConstraintTypeExpressionContext(constraintType,
                                                       getEnclosingContext(object));
        }

        // The initializer is parsed inside the form's own component scope, not the scope around
        // the form.
        if (feature == FormPackage.Literals.FORM_DEFINITION__INITIALIZER)
        {
            return createFormContext((FormDefinition)object);
        }

        // The default covers every object and feature not matched above.
        return getEnclosingContext(object);
    }

    /**
     * Containment parent, used by every scope lookup. Overriding it redirects the whole walk up
     * the tree.
     */
    protected EObject getParent(EObject object)
    {
        return object.eContainer();
    }

    /**
     * Top of the containment tree. It is used to find the FormDefinition that owns a form item.
     */
    protected EObject getRoot(EObject object)
    {
        return EcoreUtil.getRootContainer(object);
    }

    /**
     * The scope an expression inherits is the cached scope of its container, never of the object
     * itself.
     */
    protected NamespaceContext getEnclosingContext(EObject object)
    {
        EObject parent = getParent(object);
        return getContext(parent);
    }

    /**
     * Lazily built scope of a container. The result is stored even when computeContext only passes
     * through to an ancestor's scope, so each object on the path is resolved once.
     */
    public final NamespaceContext getContext(EObject object)
    {
        NamespaceContext context = contextMap.get(object);
        if (context == null)
        {
            // computeContext calls back into getContext for ancestors, so a deep object fills the
            // cache all the way to the top in one call.
            context = computeContext(object);
            contextMap.put(object, context);
        }
        return context;
    }

    /**
     * Only these object kinds open a new scope. Every other object reuses its parent's scope
     * unchanged.
     */
    private NamespaceContext computeContext(EObject object)
    {
        // A plan adds its enabled variables, under the plan's name, directly over its container's
        // scope.
        if (object instanceof Plan)
        {
            Plan plan = (Plan)object;
            NamespaceContext parentContext = getEnclosingContext(object);
            List<ContextVariable> vars = plan.getEnabledVariables();
            return new LocalNamespaceContext(plan.getName(),
                                             parentContext,
                                             vars);
        }
        // A process stacks two layers: parameters over the container, then variables over the
        // parameters.
        if (object instanceof ProcessModel)
        {
            return createProcessVarsContext((ProcessModel)object);
        }
        // A subprocess stacks its variables over its activity iterator scope, so its body sees the
        // iterator as well.
        if (object instanceof Subprocess)
        {
            return createSubprocessVarsContext((Subprocess)object);
        }
        // A task body sees the activity iterator scope. The cast to Activity relies on
        // AbstractTask being an Activity.
        if (object instanceof AbstractTask)
        {
            return createActivityIteratorContext((Activity)object);
        }
        // Objects inside a form resolve against the component scope built over the form
        // parameters.
        if (object instanceof FormDefinition)
        {
            return createFormContext((FormDefinition)object);
        }
        // Children of a collection item or a record item see that item's iterator variable.
        if (object instanceof FdCollectionFormItem)
        {
            return createFormColIteratorContext((FdCollectionFormItem)object);
        }
        if (object instanceof FdIteratorRecordFormItem)
        {
            return createFormRecordIteratorContext((FdIteratorRecordFormItem)object);
        }

        // Any other object passes through to the scope of its own parent.
        return getEnclosingContext(object);
    }

    /**
     * The form's enabled parameters over the form's container scope. It is public so callers can
     * get the parameter layer without the component layer.
     */
    public NamespaceContext createFormParamContext(FormDefinition form)
    {
        NamespaceContext parentContext = getEnclosingContext(form);
        return new ParametersNamespaceContext(form.getEnabledParameters(),
                                              parentContext);
    }

    /**
     * The component scope over the parameter scope. It is not cached here, but getContext caches
     * its result per form.
     */
    private NamespaceContext createFormContext(FormDefinition form)
    {
        NamespaceContext parentContext = createFormParamContext(form);
        return new FormComponentContext(form.getName(),
                                        parentContext,
                                        form);
    }

    /**
     * Process parameters layered over the scope that contains the process.
     */
    private NamespaceContext createProcessParamContext(ProcessModel process)
    {
        NamespaceContext parentContext = getEnclosingContext(process);
        return new ParametersNamespaceContext(process.getEnabledParameters(),
                                              parentContext);
    }

    /**
     * The variables layer over the parameter layer, named after the process.
     */
    private NamespaceContext createProcessVarsContext(ProcessModel process)
    {
        NamespaceContext parentContext = createProcessParamContext(process);
        List<ContextVariable> vars = process.getEnabledVariables();
        return new LocalNamespaceContext(process.getName(),
                                         parentContext,
                                         vars);
    }

    /**
     * Calling the activity iterator scope makes the subprocess variables shadow or join the
     * iterator binding above them.
     */
    private NamespaceContext createSubprocessVarsContext(Subprocess subprocess)
    {
        NamespaceContext parentContext = createActivityIteratorContext(subprocess);
        List<ContextVariable> vars = subprocess.getEnabledVariables();
        return new LocalNamespaceContext(subprocess.getName(),
                                         parentContext,
                                         vars);
    }

    /**
     * ActivityNamespaceContext wraps the activity's container scope and is used for loop
     * conditions, assignments, tasks and subprocess bases.
     */
    public NamespaceContext createActivityIteratorContext(Activity activity)
    {
        NamespaceContext parentContext = getEnclosingContext(activity);
        return new ActivityNamespaceContext(activity,
                                            parentContext);
    }

    /**
     * Binds every form item id as a variable so that item expressions can refer to each other. The
     * item map is attached so each variable carries its item.
     */
    protected NamespaceContext createFormClosureContext(FormDefinition form,
            NamespaceContext enclosingContext)
    {
        // Type inference needs only the module-level scope, so the top of the enclosing scope is
        // used as the key for computing types.
        Map<String, Type> typeMap = getFormItemTypeMap(form,
                                                       enclosingContext.getTop());
        Map<String, FdFormItem> itemMap = form.getItemMap();
        return new FormClosureContext(enclosingContext,
                                      typeMap,
                                      itemMap);
    }

    /**
     * Returns the cached types for the form. On a miss it computes them against the given module
     * scope and stores them. Later calls ignore the context argument for that form.
     */
    public Map<String, Type> getFormItemTypeMap(FormDefinition form,
            ModuleNamespaceContext context)
    {
        Map<String, Type> map = formItemTypeMaps.get(form);
        if (map == null)
        {
            map = computeFormItemTypeMap(form, context);
            formItemTypeMaps.put(form, map);
        }
        return map;
    }

    /**
     * Two passes. First every id is seeded with Object, so expressions that mention any item can
     * be parsed before that item's type is known. Then each item's type is inferred and written
     * over its seed.
     */
    private Map<String, Type> computeFormItemTypeMap(FormDefinition form,
            NamespaceContext context)
    {
        Map<String, FdFormItem> itemMap = form.getItemMap();
        // The map is final because the anonymous creator below captures it and sees later updates.
        final Map<String, Type> typeMap = new HashMap<String, Type>(itemMap.size());
        for (String id : itemMap.keySet())
        {
            typeMap.put(id, SimpleType.OBJECT);
        }

        // A separate creator rooted at the module scope whose closure scopes read this in-progress
        // typeMap instead of asking for a form type map, so inference never re-enters the cache
        // for the same form.
        SimpleContextCreator contextCreator = new SimpleContextCreator(context)
        {

            // A null item map means these provisional variables carry no item data.
            @Override
            protected NamespaceContext createFormClosureContext(FormDefinition form,
                    NamespaceContext enclosingContext)
            {
                return new FormClosureContext(enclosingContext,
                                              typeMap,
                                              null);
            }

        };

        // Types are refined in the map's iteration order, so an expression parsed later sees types
        // already inferred. For example, a show item that refers to a checkbox item sees it as
        // Object if visited first, or as Boolean if visited after.
        for (String id : itemMap.keySet())
        {
            FdFormItem item = itemMap.get(id);
            Type type = getItemValueType(item,
                                         context,
                                         contextCreator);
            typeMap.put(id, type);
        }

        return typeMap;
    }

    /**
     * Maps an item kind to its value type. A checkbox is Boolean, a file is the parsed handle
     * type, an edit item is the type its result reference points to, a show item is its initial
     * value's type, and anything unresolved is Object.
     */
    private Type getItemValueType(FdFormItem item,
            NamespaceContext context,
            SimpleContextCreator contextCreator)
    {
        if (item instanceof FdCheckboxFormItem)
        {
            return SimpleType.BOOLEAN;
        }
        // The type name is parsed against the language module. A failed parse degrades to Object
        // instead of propagating.
        if (item instanceof FdFileFormItem)
        {
            try
            {
                // Parses the fixed type name shown here through the context's language module.
                return new Parser(context.getLanguageModule()).parseType("core::BinaryHandle");
            }
            catch (ValidationException e)
            {
                return SimpleType.OBJECT;
            }

        }
        // An edit item with a blank or unparsable result is not rejected. It falls through to the
        // later checks and ends as Object unless another branch matches.
        if (item instanceof FdEditFormItem)
        {
            FdEditFormItem editItem = (FdEditFormItem)item;
            String result = editItem.getResult();
            if (result != null && result.trim().length() > 0)
            {
                try
                {
                    // The result feature's scope comes from the provisional creator, so other
                    // items appear with the types gathered so far.
                    NamespaceContext c = contextCreator.getNamespaceContext(item,
                                                                            FormPackage.Literals.FD_EDIT_FORM_ITEM__RESULT);
                    Parser parser = new Parser(c.getLanguageModule());
                    // The result is parsed as a reference, so a result that refers to a String
                    // value has type reference-to-String and String is returned.
                    Expression expression = parser.parse(result,
                                                         new ReferenceType(SimpleType.OBJECT));
                    if (expression != null)
                    {
                        Type type = expression.getType();
                        if (type instanceof ReferenceType)
                        {
                            ReferenceType refType = (ReferenceType)type;
                            return refType.getReferencedType();
                        }
                    }
                }
                catch (ValidationException e)
                {
                }
            }
        }

        // The show item's value type is the type of its initial value expression as parsed, with
        // no unwrapping.
        if (item instanceof FdShowFormItem)
        {
            FdShowFormItem showItem = (FdShowFormItem)item;
            String initialValue = showItem.getInitialValue();
            if (initialValue != null && initialValue.trim().length() > 0)
            {
                try
                {
                    NamespaceContext c = contextCreator.getNamespaceContext(item,
                                                                            FormPackage.Literals.FD_SHOW_FORM_ITEM__INITIAL_VALUE);
                    Parser parser = new Parser(c.getLanguageModule());
                    // Parse errors are swallowed and the method continues to the Object fallback.
                    Expression expression = parser.parse(initialValue,
                                                         SimpleType.OBJECT);
                    if (expression != null)
                    {
                        return expression.getType();
                    }
                }
                catch (ValidationException e)
                {
                }
            }
        }

        // Fallback for checks that failed or did not match, and for item kinds with no rule.
        return SimpleType.OBJECT;
    }

    /**
     * The iterator variable is typed by the element type of the collection, resolved in the same
     * parent scope the iterator scope wraps.
     */
    private NamespaceContext createFormColIteratorContext(FdCollectionFormItem item)
    {
        NamespaceContext parentContext = getEnclosingContext(item);
        String iterator = item.getIterator();
        return new FormIteratorContext(parentContext,
                                       item,
                                       iterator,
                                       resolveCollectionIteratorType(item,
                                                                     parentContext));
    }

    /**
     * Public variant that looks up the parent scope itself. It goes through getContext, so it
     * shares the cache.
     */
    public Type resolveCollectionIteratorType(FdCollectionFormItem item)
    {
        NamespaceContext parentContext = getEnclosingContext(item);
        return resolveCollectionIteratorType(item, parentContext);
    }

    /**
     * First tries the result reference: a reference to a List or Set of T gives T. Otherwise it
     * tries the initial value's List or Set type. Anything else, including a parse failure, gives
     * Object.
     */
    private Type resolveCollectionIteratorType(FdCollectionFormItem item,
            NamespaceContext parentContext)
    {
        // A blank result skips straight to the initial value.
        String resultExpr = item.getResult();
        if (resultExpr != null && resultExpr.trim().length() > 0)
        {
            Parser parser = new Parser(parentContext.getLanguageModule());
            try
            {
                // A result that refers to a list of Integer parses as reference-to-List<Integer>,
                // and Integer is returned.
                Expression expression = parser.parse(resultExpr,
                                                     new ReferenceType(SimpleType.OBJECT));
                if (expression != null)
                {
                    Type type = expression.getType();
                    if (type instanceof ReferenceType)
                    {
                        ReferenceType refType = (ReferenceType)type;
                        Type referencedType = refType.getReferencedType();
                        if (referencedType instanceof ListType)
                        {
                            ListType listType = (ListType)referencedType;
                            return listType.getItemType();
                        }
                        if (referencedType instanceof SetType)
                        {
                            SetType setType = (SetType)referencedType;
                            return setType.getItemType();
                        }
                    }
                }
            }
            catch (ValidationException ex)
            {
                // continue and try to resolve by evaluating only initial value, not giving up
            }
        }

        // The initial value is a plain collection value, so its List or Set type is unwrapped
        // directly with no reference layer.
        String initialValueExpr = item.getInitialValue();
        if (initialValueExpr != null && initialValueExpr.trim().length() > 0)
        {
            try
            {
                // The initial value may mention other form items, so it is parsed in the form's
                // closure scope over the iterator's parent scope.
                FormDefinition form = (FormDefinition)EcoreUtil.getRootContainer(item);
                NamespaceContext ctx = createFormClosureContext(form, parentContext);
                Parser parser = new Parser(ctx.getLanguageModule());
                Expression expression = parser.parse(initialValueExpr,
                                                     SimpleType.OBJECT);
                if (expression != null)
                {
                    Type type = expression.getType();
                    if (type instanceof ListType)
                    {
                        ListType listType = (ListType)type;
                        return listType.getItemType();
                    }
                    if (type instanceof SetType)
                    {
                        SetType setType = (SetType)type;
                        return setType.getItemType();
                    }
                }
            }
            catch (ValidationException ex)
            {
            }
        }

        // Also reached when the expressions resolve to a type other than List or Set.
        return SimpleType.OBJECT;
    }

    /**
     * A record item binds its iterator to a single record value rather than to an element of a
     * collection.
     */
    private NamespaceContext createFormRecordIteratorContext(FdIteratorRecordFormItem item)
    {
        NamespaceContext parentContext = getEnclosingContext(item);
        String iterator = item.getIterator();
        return new FormIteratorContext(parentContext,
                                       item,
                                       iterator,
                                       resolveRecordIteratorType(item,
                                                                 parentContext));
    }

    /**
     * Public variant that looks up the parent scope through the cached getContext.
     */
    public Type resolveRecordIteratorType(FdIteratorRecordFormItem item)
    {
        NamespaceContext parentContext = getEnclosingContext(item);
        return resolveRecordIteratorType(item, parentContext);
    }

    /**
     * The order is reversed compared with the collection version: the initial value wins if its
     * type is more specific than Object, and only then is the result's referenced type used.
     */
    private Type resolveRecordIteratorType(FdIteratorRecordFormItem item,
            NamespaceContext parentContext)
    {
        // A blank initial value skips straight to the result expression.
        String initialValueExpr = item.getInitialValue();
        if (initialValueExpr != null && initialValueExpr.trim().length() > 0)
        {
            try
            {
                FormDefinition form = (FormDefinition)EcoreUtil.getRootContainer(item);
                NamespaceContext ctx = createFormClosureContext(form, parentContext);
                Parser parser = new Parser(ctx.getLanguageModule());
                Expression expression = parser.parse(initialValueExpr,
                                                     SimpleType.OBJECT);
                // Object is treated as not resolved, so an initial value typed only as Object lets
                // the result expression decide.
                if (expression != null && !SimpleType.OBJECT.equals(expression.getType()))
                {
                    return expression.getType();
                }
            }
            catch (ValidationException ex)
            {
            }
        }

        // The result must parse as a reference, and the type it refers to is the record type.
        String resultExpr = item.getResult();
        if (resultExpr != null && resultExpr.trim().length() > 0)
        {
            Parser parser = new Parser(parentContext.getLanguageModule());
            try
            {
                Expression expression = parser.parse(resultExpr,
                                                     new ReferenceType(SimpleType.OBJECT));
                if (expression != null)
                {
                    Type type = expression.getType();
                    if (type instanceof ReferenceType)
                    {
                        ReferenceType refType = (ReferenceType)type;
                        return refType.getReferencedType();
                    }
                }
            }
            catch (ValidationException ex)
            {
            }
        }

        // Neither expression gave a usable type.
        return SimpleType.OBJECT;
    }

    /**
     * Local scope that binds every form item id as a variable of its inferred type. The item is
     * attached as variable data when an item map is supplied.
     */
    private static class FormClosureContext extends LocalNamespaceContext
    {

        private final Map<String, Type> typeMap;
        private final Map<String, FdFormItem> itemMap;

        public FormClosureContext(NamespaceContext parentContext,
                Map<String, Type> typeMap,
                Map<String, FdFormItem> itemMap)
        {
            super("", parentContext);
            this.typeMap = typeMap;
            this.itemMap = itemMap;
        }

        /**
         * Item variables are added after the inherited elements, each declared with both boolean
         * flags set to false, and the extra item-map variable is added last.
         */
        @Override
        protected void createLanguageElements(AbstractNamespace namespace)
        {
            super.createLanguageElements(namespace);
            BasicModulePart module = (BasicModulePart)namespace;
            // The ids come from the type map, so an item missing from the type map is not bound,
            // even if it appears in the item map.
            for (String id : typeMap.keySet())
            {
                VariableInfo variable = new VariableInfo(module,
                                                         id,
                                                         typeMap.get(id),
                                                         false,
                                                         false);
                // The provisional closure used during type inference passes null here, so its
                // variables have no data.
                if (itemMap != null)
                {
                    variable.setData(itemMap.get(id));
                }
                module.addVariable(variable);
            }
            // Adds one more variable under the fixed name shown, typed with the form's item-map
            // type.
            module.addVariable("__$", FormDefinitionImpl.ITEM_MAP_TYPE);
        }

    }

    /**
     * Local scope that adds a single iterator variable, named by the item and carrying the item as
     * data.
     */
    private static class FormIteratorContext extends LocalNamespaceContext
    {

        private final FdFormItem item;
        private final String name;
        private final Type type;

        public FormIteratorContext(NamespaceContext parentContext,
                FdFormItem item,
                String name,
                Type type)
        {
            super("", parentContext);
            this.item = item;
            this.name = name;
            this.type = type;
        }

        @Override
        protected void createLanguageElements(AbstractNamespace namespace)
        {
            super.createLanguageElements(namespace);
            BasicModulePart module = (BasicModulePart)namespace;
            // No variable is added when the name is null, fails the module's identifier check, or
            // is blank. The body's expressions then run without an iterator binding.
            if (name != null &&
                module.validateIdentifier(name) &&
                name.trim().length() > 0)
            {
                // An IllegalArgumentException while creating or adding the variable is swallowed,
                // leaving the scope without the iterator.
                try
                {
                    VariableInfo variable = new VariableInfo(module, name, type);
                    variable.setData(item);
                    module.addVariable(variable);
                }
                catch (IllegalArgumentException ex)
                {
                }

            }
        }

    }

}
