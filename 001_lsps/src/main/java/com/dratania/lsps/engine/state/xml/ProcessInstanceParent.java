/*
 * Shared base for the state objects that own child process instances; subclasses supply the
 * context, the model instance and the element id. addProcessInstance adds a child and points it
 * back at this owner, and removal unregisters the child from the model instance.
 * attachProcessInstances and collectProcessInstances recurse into the children, after
 * unmarshalling and when gathering every instance depth first.
 */
package com.dratania.lsps.engine.state.xml;

import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.model.ProcessDescription;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * A part of the state that owns process instances: a module instance, a process instance or a token
 * of a subprocess.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlTransient
public abstract class ProcessInstanceParent implements EntityWithId {

    /**
     * Because this class is XmlTransient, this list is written as repeated processInstance
     * elements inside each subclass's XML.
     */
    @XmlElement(name = "processInstance")
    private List<ProcessInstance> processInstances = new ArrayList<>();

    public abstract Context getContext();

    public abstract ModelInstance getModelInstance();

    public abstract String getElementId(ModelProviderClientService modelProviderService);

    public List<ProcessInstance> getProcessInstances() {
        return Collections.unmodifiableList(processInstances);
    }

    public int getProcessInstanceCount() {
        return processInstances.size();
    }

    public ProcessInstance addProcessInstance(final ProcessInstance processInstance) {
        processInstances.add(processInstance);
        // Setting the parent here keeps the child's link pointing at this owner, even for an
        // instance that was created under a different parent.
        processInstance.setParent(this);
        return processInstance;
    }

    /**
     * Adds a new process instance with the given context.
     */
    public ProcessInstance addNewProcessInstance(final Context context) {
        return addProcessInstance(new ProcessInstance(this, context));
    }

    /**
     * Adds a new process instance of the process with a new child context of this part's context.
     */
    public ProcessInstance addNewProcessInstance(final ProcessDescription processDescription) {
        // This takes two steps: first a new child context of this owner's context is created for
        // the process, then a process instance is created on that context.
        return addNewProcessInstance(getContext().addNewChildContext(processDescription));
    }

    public void removeProcessInstance(final ProcessInstance processInstance) {
        // The instance is unregistered only if it was owned here. Removing an instance that is not
        // in the list does nothing.
        if (processInstances.remove(processInstance)) {
            getModelInstance().unregister(processInstance);
        }
    }

    public void removeAllProcessInstances() {
        // The loop runs over a copy because removeProcessInstance changes the list.
        for (final ProcessInstance processInstance : new ArrayList<>(processInstances)) {
            removeProcessInstance(processInstance);
        }
    }

    void attachProcessInstances(final ModelInstance modelInstance) {
        for (final ProcessInstance processInstance : processInstances) {
            processInstance.attach(modelInstance, this);
        }
    }

    void collectProcessInstances(final List<ProcessInstance> result) {
        for (final ProcessInstance processInstance : processInstances) {
            // Each instance is added before its own descendants, in pre-order.
            result.add(processInstance);
            processInstance.collectProcessInstances(result);
        }
    }
}
