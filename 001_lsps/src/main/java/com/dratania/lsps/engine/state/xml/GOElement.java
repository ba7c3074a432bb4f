/*
 * Base for the goals and plans of a goal process instance. Each has an id drawn from the model
 * instance, a name, and links to its process instance and parent goal. JAXB writes only the id and
 * the name. After loading, attach restores the transient links and registers the element again, as
 * the constructor does for a new one. Subclasses supply the model element, which getElementId
 * reads and which is reached through the process description of the process instance.
 */
package com.dratania.lsps.engine.state.xml;

import com.dratania.lsps.engine.ModelProviderClientService;

import java.util.Collections;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlTransient;

/**
 * A goal or a plan of a goal process instance.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlTransient
public abstract class GOElement implements EntityWithId {

    @XmlAttribute
    private long id;

    @XmlAttribute
    private String name;

    /**
     * Transient: it stays null after loading until attach sets it, and before then
     * getModelInstance and getProcessDescription throw NullPointerException.
     */
    @XmlTransient
    private ProcessInstance processInstance;

    /**
     * Null for a top goal, and also null after loading until attach sets it.
     */
    @XmlTransient
    private Goal parentGoal;

    GOElement() {
    }

    protected GOElement(final ProcessInstance processInstance, final String name, final Goal parentGoal) {
        this.processInstance = processInstance;
        // The id and the name are set before register(this), so the element is complete when the
        // model instance receives it.
        this.id = processInstance.getModelInstance().nextId();
        this.name = name;
        this.parentGoal = parentGoal;
        processInstance.getModelInstance().register(this);
    }

    @Override
    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ProcessInstance getProcessInstance() {
        return processInstance;
    }

    public ModelInstance getModelInstance() {
        return processInstance.getModelInstance();
    }

    public Goal getParentGoal() {
        return parentGoal;
    }

    /**
     * Default for elements without children; Goal overrides it.
     */
    public List<GOElement> getChildren() {
        return Collections.emptyList();
    }

    public abstract com.dratania.lsps.model.GOElement getElement(ModelProviderClientService modelProviderService);

    public String getElementId(final ModelProviderClientService modelProviderService) {
        return getElement(modelProviderService).getElementId();
    }

    protected com.dratania.lsps.model.GOProcessDescription getProcessDescription(
            final ModelProviderClientService modelProviderService) {
        // The cast assumes the process instance's element is a goal process description; any other
        // kind throws ClassCastException.
        return (com.dratania.lsps.model.GOProcessDescription) processInstance.getElement(modelProviderService);
    }

    /**
     * No new id is drawn, so the id read from XML is kept while the links are restored and the
     * element is registered again.
     */
    void attach(final ModelInstance modelInstance, final ProcessInstance processInstance, final Goal parentGoal) {
        this.processInstance = processInstance;
        this.parentGoal = parentGoal;
        modelInstance.register(this);
    }

    @Override
    public String toString() {
        return name;
    }
}
