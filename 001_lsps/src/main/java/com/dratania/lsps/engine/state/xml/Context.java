package com.dratania.lsps.engine.state.xml;

import com.dratania.lsps.engine.ExecutionTrace;
import com.dratania.lsps.engine.ExecutionTraceElement;
import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.lang.module.BasicModulePart;
import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.model.ContextModelElement;
import com.dratania.lsps.model.ElementType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * A variable context: the variables of a module, process, task or another context model element,
 * or of a named context that no model element declares. Contexts form a tree.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Context implements Collectible {

    @XmlAttribute
    private long id;

    @XmlAttribute
    private String name;

    @XmlAttribute
    private String elementId;

    @XmlAttribute
    private String evaluationLevel;

    @XmlElement(name = "variable")
    private List<Variable> variables = new ArrayList<>();

    @XmlElement(name = "context")
    private List<Context> childContexts = new ArrayList<>();

    /**
     * The model instance, parent and trace are not written; attach restores the first two after
     * unmarshalling.
     */
    @XmlTransient
    private ModelInstance modelInstance;

    @XmlTransient
    private Context parentContext;

    /**
     * Set only on a root context; child contexts pass elements to their root.
     */
    @XmlTransient
    private ExecutionTrace executionTrace;

    Context() {
    }

    /**
     * The constructor adds a root context to the model instance but does not add a child context
     * to its parent's list; addNewChildContext does both.
     */
    public Context(final long id, final ModelInstance modelInstance, final Context parentContext, final String name) {
        this.id = id;
        this.modelInstance = modelInstance;
        this.parentContext = parentContext;
        this.name = name;
        this.evaluationLevel = EvaluationLevelUtils.baseLevel();
        // Registers the context before any variable is added, so the model instance knows it when
        // variableChanged is called.
        modelInstance.register(this);
        if (parentContext == null) {
            modelInstance.addRootContext(this);
        }
    }

    public Context(final ModelInstance modelInstance, final Context parentContext, final String name) {
        this(modelInstance.nextId(), modelInstance, parentContext, name);
    }

    /**
     * Creates the context of the element with its variables, all null.
     */
    public Context(final long id, final ModelInstance modelInstance, final Context parentContext,
            final ContextModelElement element) {
        this(id, modelInstance, parentContext, element.getName());
        this.elementId = element.getElementId();
        final Map<String, com.dratania.lsps.model.Variable> elementVariables = element.getVariables();
        if (elementVariables != null) {
            for (final com.dratania.lsps.model.Variable variable : elementVariables.values()) {
                addNewVariable(variable.getName(), variable.getType().toString());
            }
        }
    }

    public Context(final ModelInstance modelInstance, final Context parentContext, final ContextModelElement element) {
        this(modelInstance.nextId(), modelInstance, parentContext, element);
    }

    @Override
    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getElementId() {
        return elementId;
    }

    public String getEvaluationLevel() {
        return evaluationLevel;
    }

    public ModelInstance getModelInstance() {
        return modelInstance;
    }

    public Context getParentContext() {
        return parentContext;
    }

    /**
     * @return whether the context is a descendant of the given one.
     */
    public boolean hasParent(final Context context) {
        for (Context parent = parentContext; parent != null; parent = parent.parentContext) {
            if (parent == context) {
                return true;
            }
        }
        return false;
    }

    public List<Context> getChildContexts() {
        return Collections.unmodifiableList(childContexts);
    }

    /**
     * Sets the parent but does not register the context in the model instance.
     */
    public void addChildContext(final Context context) {
        context.parentContext = this;
        childContexts.add(context);
    }

    public Context addNewChildContext(final String name) {
        final Context result = new Context(modelInstance, this, name);
        addChildContext(result);
        return result;
    }

    public Context addNewChildContext(final ContextModelElement element) {
        final Context result = new Context(modelInstance, this, element);
        addChildContext(result);
        return result;
    }

    /**
     * Only the given context is unregistered here.
     */
    public void removeChildContext(final Context context) {
        childContexts.remove(context);
        modelInstance.unregister(context);
    }

    /**
     * @return the model element of the context; null for a context no model element declares.
     */
    public ContextModelElement getElement(final ModelProviderClientService modelProviderService) {
        if (elementId == null) {
            return null;
        }
        // Throws ClassCastException when the element with that id is not a context model element.
        return (ContextModelElement) modelInstance.getProcessModel(modelProviderService)
                .getElementWithId(elementId, ElementType.CONTEXT_MODEL_ELEMENT);
    }

    /**
     * @return the namespace model of the element of this context; for a context without an element, a part of
     * its parent's namespace model that holds the variables added to the context.
     */
    public NamespaceModel getNamespaceModel(final ModelProviderClientService modelProviderService) {
        final ContextModelElement element = getElement(modelProviderService);
        if (element != null) {
            return element.getLangModule();
        }
        if (parentContext == null) {
            return modelInstance.getProcessModel(modelProviderService).getLangModule();
        }
        final BasicModulePart result = new BasicModulePart(name, parentContext.getNamespaceModel(modelProviderService));
        for (final Variable variable : variables) {
            result.addVariable(variable.getName(), variable.getCompiledType(modelProviderService));
        }
        return result;
    }

    /**
     * @return the process instance whose context this is or contains this one; null outside process
     * instances.
     */
    public ProcessInstance getProcessInstance() {
        final List<ProcessInstance> processInstances = modelInstance.getProcessInstances();
        // Returns the process instance of the nearest context up the tree, this one first.
        for (Context context = this; context != null; context = context.parentContext) {
            for (final ProcessInstance processInstance : processInstances) {
                if (processInstance.getContextId() == context.id) {
                    return processInstance;
                }
            }
        }
        return null;
    }

    public Collection<Variable> getVariables() {
        return Collections.unmodifiableList(variables);
    }

    /**
     * @return whether this context itself has the variable.
     */
    public boolean containsVariable(final String name) {
        return getVariableInstance(name) != null;
    }

    public Variable getVariableInstance(final String name) {
        for (final Variable variable : variables) {
            if (variable.getName().equals(name)) {
                return variable;
            }
        }
        return null;
    }

    public Variable addNewVariable(final String name, final String type) {
        return addNewVariable(name, type, NullValue.NULL, false);
    }

    /**
     * An existing variable of the same name is replaced and moves to the end of the list.
     */
    public Variable addNewVariable(final String name, final String type, final Value value, final boolean internal) {
        final Variable existing = getVariableInstance(name);
        if (existing != null) {
            variables.remove(existing);
        }
        final Variable variable = new Variable(this, name, type, value, internal);
        variables.add(variable);
        // Reports the value the variable actually holds, which Variable may set differently from
        // the argument.
        modelInstance.variableChanged(this, name, variable.getValue());
        return variable;
    }

    /**
     * @return the value of the variable in this context or the nearest parent context that has it.
     */
    public Value getVariableValue(final String name) {
        final Variable variable = findVariable(name);
        if (variable == null) {
            // Throws IllegalArgumentException when no context from here up to the root has the
            // variable.
            throw new IllegalArgumentException("Variable " + name + " not found in context " + id);
        }
        return variable.getValue();
    }

    /**
     * Sets the variable in this context or the nearest parent context that has it.
     */
    public void setVariableValue(final String name, final Value value) {
        final Variable variable = findVariable(name);
        if (variable == null) {
            throw new IllegalArgumentException("Variable " + name + " not found in context " + id);
        }
        variable.setValue(value);
        // Reports the context that owns the variable, which may be a parent of this one.
        modelInstance.variableChanged(variable.getContext(), name, variable.getValue());
    }

    private Variable findVariable(final String name) {
        // The nearest context wins, so a child's variable hides a parent's of the same name.
        for (Context context = this; context != null; context = context.parentContext) {
            final Variable variable = context.getVariableInstance(name);
            if (variable != null) {
                return variable;
            }
        }
        return null;
    }

    /**
     * Records what happened in the context during the current invocation in the trace of its root (module) context,
     * which the engine returns; the trace is not stored with the state.
     */
    public void addExecutionTraceElement(final ExecutionTraceElement element) {
        if (parentContext != null) {
            parentContext.addExecutionTraceElement(element);
            return;
        }
        if (executionTrace == null) {
            executionTrace = new ExecutionTrace();
        }
        executionTrace.addExecutionTraceElement(element);
    }

    /**
     * @return the trace of the current invocation (its root context's); null when nothing was recorded.
     */
    public ExecutionTrace getExecutionTrace() {
        return parentContext != null ? parentContext.getExecutionTrace() : executionTrace;
    }

    /**
     * Restores the transient links after unmarshalling: parents first, then their variables and
     * children.
     */
    void attach(final ModelInstance modelInstance, final Context parentContext) {
        this.modelInstance = modelInstance;
        this.parentContext = parentContext;
        modelInstance.register(this);
        for (final Variable variable : variables) {
            variable.attach(this, modelInstance);
        }
        for (final Context child : childContexts) {
            child.attach(modelInstance, this);
        }
    }
}
