/*
 * Carries one variable out of the engine: its name, its value as an ObjectValue, its type, the id
 * of the context that owns it, and an internal flag. The public constructor sets every field once,
 * and the class only reads them afterwards. The protected no-argument constructor lets JAXB fill
 * the fields directly through field access.
 */
package com.dratania.lsps.engine.dto;

import com.dratania.lsps.engine.dto.val.ObjectValue;
import com.dratania.lsps.lang.type.Type;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A variable of a context with its value and type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Variable implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;

    private ObjectValue value;

    private Type type;

    private long contextId;

    private boolean internal;

    /* Used by JAXB */
    protected Variable() {
    }

    public Variable(final String name, final ObjectValue value, final Type type, final long contextId,
            final boolean internal) {
        this.name = name;
        this.value = value;
        this.type = type;
        this.contextId = contextId;
        this.internal = internal;
    }

    public String getName() {
        return name;
    }

    public ObjectValue getValue() {
        return value;
    }

    public Type getType() {
        return type;
    }

    public long getContextId() {
        return contextId;
    }

    public boolean isInternal() {
        return internal;
    }
}
