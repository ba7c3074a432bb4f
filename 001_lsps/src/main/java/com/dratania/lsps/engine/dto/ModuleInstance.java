/*
 * Holds a module instance's id, its context and its top-level process instances as a read-only
 * value; each ProcessInstance may carry its own children, so this collection is the root of a
 * process tree.
 */
package com.dratania.lsps.engine.dto;

import java.io.Serializable;
import java.util.Collection;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A module instance with its context and top process instances.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ModuleInstance implements Serializable {

    private static final long serialVersionUID = 1L;

    private long id;

    private Context context;

    /**
     * Kept as the reference passed in, not copied, so later changes to that collection show here.
     */
    private Collection<ProcessInstance> processInstances;

    /* Used by JAXB */
    protected ModuleInstance() {
    }

    public ModuleInstance(final long id, final Context context, final Collection<ProcessInstance> processInstances) {
        this.id = id;
        this.context = context;
        this.processInstances = processInstances;
    }

    public long getId() {
        return id;
    }

    public Context getContext() {
        return context;
    }

    public Collection<ProcessInstance> getProcessInstances() {
        return processInstances;
    }
}
