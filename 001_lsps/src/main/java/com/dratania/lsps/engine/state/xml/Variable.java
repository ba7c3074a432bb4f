/*
 * Holds one named, typed variable of a context, with its value written as XML and complex values
 * written as references. The owning context is not written. attach rebinds it and resolves the
 * value's references, and it must run before getCompiledType or getElementId, which both go
 * through the context. The value is never null: null becomes NullValue.NULL both at construction
 * and in setValue.
 */
package com.dratania.lsps.engine.state.xml;

import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.model.ContextModelElement;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * A variable of a context: its name, type and value.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Variable {

    @XmlTransient
    private Context context;

    @XmlAttribute
    private String name;

    /**
     * The type's name, resolved to a compiled type through the model instance on each
     * getCompiledType call.
     */
    @XmlAttribute
    private String type;

    @XmlAttribute
    private boolean internal;

    /**
     * Defaults to NullValue.NULL so that a variable read without a value element is still
     * non-null.
     */
    @XmlElement
    @XmlJavaTypeAdapter(ValueRefAdapter.class)
    private Value value = NullValue.NULL;

    Variable() {
    }

    Variable(final Context context, final String name, final String type, final Value value, final boolean internal) {
        this.context = context;
        this.name = name;
        this.type = type;
        this.value = value == null ? NullValue.NULL : value;
        this.internal = internal;
    }

    public Context getContext() {
        return context;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public Value getValue() {
        return value;
    }

    void setValue(final Value value) {
        this.value = value == null ? NullValue.NULL : value;
    }

    public boolean isInternal() {
        return internal;
    }

    public void setInternal(final boolean internal) {
        this.internal = internal;
    }

    public Type getCompiledType(final ModelProviderClientService modelProviderService) {
        return context.getModelInstance().resolveType(type, modelProviderService);
    }

    /**
     * @return the element id of the variable in the model; null for a variable the model does not
     * declare.
     */
    public String getElementId(final ModelProviderClientService modelProviderService) {
        final ContextModelElement element = context.getElement(modelProviderService);
        // Either the context has no model element or that element declares no variables; in both
        // cases no model element exists for this name.
        if (element == null || element.getVariables() == null) {
            return null;
        }
        final com.dratania.lsps.model.Variable variable = element.getVariables().get(name);
        return variable == null ? null : variable.getElementId();
    }

    void attach(final Context context, final ModelInstance modelInstance) {
        this.context = context;
        // Resolves the top value first and then its nested references, so a stored ValueRef to a
        // record becomes that record, and the record's fields are then resolved.
        value = Value.resolve(value, modelInstance);
        value.resolveReferences(modelInstance);
    }
}
