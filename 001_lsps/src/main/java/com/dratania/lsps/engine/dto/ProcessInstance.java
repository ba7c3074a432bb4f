/*
 * Holds a process instance's id, state, context, child process instances and goals as a read-only
 * value. The child collection holds further ProcessInstance objects, so instances form a tree
 * below a ModuleInstance.
 */
package com.dratania.lsps.engine.dto;

import java.io.Serializable;
import java.util.Collection;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A process instance with its context, child process instances and goals (null when it has none).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ProcessInstance implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A primitive, so it cannot be null and is 0 for an instance that JAXB builds without a value.
     */
    private long id;

    private ProcessInstanceState state;

    private Context context;

    /**
     * Kept as passed in, not copied; walking the tree means recursing into each child's
     * getProcessInstances.
     */
    private Collection<ProcessInstance> processInstances;

    private Goals goals;

    /* Used by JAXB */
    protected ProcessInstance() {
    }

    public ProcessInstance(final long id, final ProcessInstanceState state, final Context context,
            final Collection<ProcessInstance> processInstances, final Goals goals) {
        this.id = id;
        this.state = state;
        this.context = context;
        this.processInstances = processInstances;
        this.goals = goals;
    }

    public long getId() {
        return id;
    }

    public ProcessInstanceState getState() {
        return state;
    }

    public Context getContext() {
        return context;
    }

    public Collection<ProcessInstance> getProcessInstances() {
        return processInstances;
    }

    public Goals getGoals() {
        return goals;
    }
}
