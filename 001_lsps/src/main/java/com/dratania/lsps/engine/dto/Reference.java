package com.dratania.lsps.engine.dto;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A reference (an assignable place) of a model instance of type T, handed to custom UIs, which
 * set values through it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Reference<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Only the handle is stored; T is erased at run time and is not serialized.
     */
    private Handle handle;

    /* Used by JAXB */
    protected Reference() {
    }

    public Reference(final Handle handle) {
        this.handle = handle;
    }

    public Handle getHandle() {
        return handle;
    }
}
