/*
 * A serializable snapshot of a context, a variable scope, with its id, its name, the id of the
 * element it belongs to and its variables; JAXB fills the fields directly through the protected
 * no-argument constructor.
 */
package com.dratania.lsps.engine.dto;

import java.io.Serializable;
import java.util.Collection;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A context (variable scope) with its variables.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Context implements Serializable {

    private static final long serialVersionUID = 1L;

    private long id;

    private String name;

    private String elementId;

    /**
     * Stored as the caller passed it; the getter returns that same collection.
     */
    private Collection<Variable> variables;

    /* Used by JAXB */
    protected Context() {
    }

    public Context(final long id, final String name, final String elementId, final Collection<Variable> variables) {
        this.id = id;
        this.name = name;
        this.elementId = elementId;
        this.variables = variables;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getElementId() {
        return elementId;
    }

    public Collection<Variable> getVariables() {
        return variables;
    }
}
