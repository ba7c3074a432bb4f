/*
 * Bundles a ModelInstanceInfo with the instance's collections for transfer, set once by the
 * constructor or by JAXB through its fields, with no setters.
 */
package com.dratania.lsps.engine.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A model instance with its module instances, signal queue and process logs.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ModelInstance implements Serializable {

    private static final long serialVersionUID = 1L;

    private ModelInstanceInfo info;

    private List<ModuleInstance> moduleInstances;

    private Collection<Signal> signals;

    private List<ProcessLog> logs;

    private boolean createProcessLog;

    /* Used by JAXB */
    protected ModelInstance() {
    }

    public ModelInstance(final ModelInstanceInfo info, final List<ModuleInstance> moduleInstances,
            final Collection<Signal> signals, final Collection<ProcessLog> logs, final boolean createProcessLog) {
        this.info = info;
        // Module instances and signals are stored as the objects passed in, so later changes to
        // those collections show here.
        this.moduleInstances = moduleInstances;
        this.signals = signals;
        // Logs alone are copied into a new ArrayList, which lets any Collection be passed and
        // keeps later changes to the argument out.
        this.logs = new ArrayList<ProcessLog>(logs);
        this.createProcessLog = createProcessLog;
    }

    public ModelInstanceInfo getInfo() {
        return info;
    }

    public List<ModuleInstance> getModuleInstances() {
        return moduleInstances;
    }

    public Collection<Signal> getSignals() {
        return signals;
    }

    /**
     * Returns the stored list itself, not a view.
     */
    public List<ProcessLog> getLogs() {
        return logs;
    }

    public boolean isCreateProcessLog() {
        return createProcessLog;
    }
}
