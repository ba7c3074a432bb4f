package com.dratania.lsps.engine.dto;

import com.dratania.lsps.engine.dto.val.ObjectValue;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A signal waiting in the signal queue of a model instance.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Signal implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The id and value are fixed once constructed. Under JAXB they stay 0 and null until
     * unmarshalled.
     */
    private long id;

    /**
     * The value is already detached, because ObjectValue copies the runtime value when it is
     * built.
     */
    private ObjectValue value;

    /* Used by JAXB */
    protected Signal() {
    }

    public Signal(final long id, final ObjectValue value) {
        this.id = id;
        this.value = value;
    }

    public long getId() {
        return id;
    }

    public ObjectValue getValue() {
        return value;
    }
}
