/*
 * Base for process descriptions: it keeps variables by name, a parameters context, the language
 * module and an automatic-instantiation flag. Subclasses supply getChildElements, and
 * getChildRelationships collects the relationships of those elements. getChildren assembles
 * variables, the parameters context, child elements and their relationships into one list.
 * Parameter names and types are read from the parameters context's variables.
 */
package com.dratania.lsps.model;

import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.lang.type.Type;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class ProcessDescription extends ExecutableModelElement implements ContextModelElement,
        ParametrizedDescription {
    /**
     * Insertion-ordered; setVariables only adds, so entries with equal names are overwritten and
     * the others accumulate.
     */
    private final Map<String, Variable> variables = new LinkedHashMap<String, Variable>();
    private final ContextModelElement parametersContext;
    /**
     * Not final: code in this package may replace it after construction through setLangModule.
     */
    private NamespaceModel langModule;
    private final boolean instantiateAutomaitically;

    public ProcessDescription(String name, Map<String, Variable> variables, ContextModelElement parametersContext,
                              Map<String, String> metadata, NamespaceModel langModule, String modelId,
                              boolean instantiateAutomatically) {
        super(metadata, modelId, name);
        this.langModule = langModule;
        setVariables(variables);
        this.parametersContext = parametersContext;
        instantiateAutomaitically = instantiateAutomatically;
    }

    protected void setVariables(Map<String, Variable> variables) {
        if (variables != null) {
            this.variables.putAll(variables);
        }
    }

    @Override
    public Map<String, Variable> getVariables() {
        return Collections.unmodifiableMap(variables);
    }

    public ContextModelElement getParametersContext() {
        return parametersContext;
    }

    public NamespaceModel getLangModule() {
        return langModule;
    }

    /* package */void setLangModule(NamespaceModel langModule) {
        this.langModule = langModule;
    }

    @Override
    public ElementType getElementType() {
        return ElementType.CONTEXT_MODEL_ELEMENT;
    }

    public boolean isInstantiateAutomaitically() {
        return instantiateAutomaitically;
    }

    @Override
    public Collection<String> getParameters() {
        // Needs a non-null parametersContext; the names come from that context's variables, not
        // from this description's own.
        return Collections.unmodifiableCollection(parametersContext.getVariables().keySet());
    }

    @Override
    public Type getParameterType(String name) {
        Variable variable = parametersContext.getVariables().get(name);
        if (variable != null) {
            return variable.getType();
        }
        // Null means there is no parameter with that name.
        return null;
    }

    public abstract Collection<? extends ExecutableModelElement> getChildElements();

    public Collection<? extends Relationship> getChildRelationships() {
        Collection<? extends ExecutableModelElement> elements = getChildElements();
        // Relationships are gathered element by element, in the order getChildElements returns
        // them.
        List<Relationship> result = new ArrayList<Relationship>();
        for (ExecutableModelElement element : elements) {
            result.addAll(element.getRelationships());
        }
        return result;
    }

    @Override
    public Collection<? extends ElementWithId> getChildren() {
        // Order is own variables, then the parameters context when present, then child elements,
        // then their relationships; a new list is built on each call.
        List<ElementWithId> result = new ArrayList<ElementWithId>();
        result.addAll(variables.values());
        if (parametersContext != null) {
            result.add(parametersContext);
        }
        result.addAll(getChildElements());
        result.addAll(getChildRelationships());
        return result;
    }

    @Override
    public Collection<Relationship> getRelationships() {
        return Collections.emptyList();
    }

    @Override
    public boolean isDynamicParameter(String name) {
        // No parameter is dynamic at this level.
        return false;
    }
}
