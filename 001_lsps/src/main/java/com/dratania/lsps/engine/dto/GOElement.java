/*
 * Base of the goal hierarchy elements sent out of the engine, holding the element id, the process
 * instance id and name, and the element's own name. A Goal keeps its children as GOElement, so one
 * collection can hold any element kind built on this class.
 */
package com.dratania.lsps.engine.dto;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A goal or plan of a goal hierarchy in a process instance.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public abstract class GOElement implements Serializable {

    private static final long serialVersionUID = 1L;

    private String elementId;

    private long processInstanceId;

    private String processInstanceName;

    private String name;

    /* Used by JAXB */
    protected GOElement() {
    }

    /**
     * Protected, so only subclasses build one; the fields are stored as given.
     */
    protected GOElement(final String elementId, final long processInstanceId, final String processInstanceName,
            final String name) {
        this.elementId = elementId;
        this.processInstanceId = processInstanceId;
        this.processInstanceName = processInstanceName;
        this.name = name;
    }

    public String getElementId() {
        return elementId;
    }

    public long getProcessInstanceId() {
        return processInstanceId;
    }

    public String getProcessInstanceName() {
        return processInstanceName;
    }

    public String getName() {
        return name;
    }
}
