/*
 * A plain XML-mapped record of one process log event, carried with a dumped model instance state.
 * Every field except the model instance link is mapped directly through field access. The
 * constructor fills all fields at once, and apart from restoring the model instance link the class
 * offers only getters. The ids are boxed Longs, so any of them can be null in an entry, while
 * index is a primitive and always has a value.
 */
package com.dratania.lsps.engine.state.xml;

import com.dratania.lsps.engine.dto.LogEvent;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlTransient;

/**
 * A process log entry carried with a dumped model instance state.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ProcessLog {

    /**
     * Not written to XML. An unmarshalled entry has no owner until setModelInstance is called.
     */
    @XmlTransient
    private ModelInstance modelInstance;

    private Long moduleInstanceId;

    private Long processInstanceId;

    private Long parentProcessInstanceId;

    private String elementClass;

    private String elementName;

    private LogEvent event;

    /**
     * A primitive, so it reads as 0 when it is missing from the XML.
     */
    private long index;

    /**
     * A java.util.Date, which JAXB maps to an XML date-time value.
     */
    private Date logDate;

    private Long modelId;

    private String elementId;

    private String terminationReason;

    private Long tokenId;

    private Long executionId;

    /**
     * The old and new states are plain strings, so no enum type is checked when an entry is read
     * back.
     */
    private String oldState;

    private String newState;

    private String parentModelElementId;

    private String iteratorValue;

    private String message;

    /**
     * JAXB uses this constructor to create an entry and then fills its fields from XML. The model
     * instance stays null until it is set.
     */
    ProcessLog() {
    }

    /**
     * The arguments follow the order of the fields. Several neighbouring parameters share a type,
     * such as the Long ids and the Strings, so swapped arguments still compile.
     */
    public ProcessLog(final ModelInstance modelInstance, final Long moduleInstanceId, final Long processInstanceId, final Long parentProcessInstanceId, final String elementClass, final String elementName, final LogEvent event, final long index, final Date logDate, final Long modelId, final String elementId, final String terminationReason, final Long tokenId, final Long executionId, final String oldState, final String newState, final String parentModelElementId, final String iteratorValue, final String message) {
        this.modelInstance = modelInstance;
        this.moduleInstanceId = moduleInstanceId;
        this.processInstanceId = processInstanceId;
        this.parentProcessInstanceId = parentProcessInstanceId;
        this.elementClass = elementClass;
        this.elementName = elementName;
        this.event = event;
        this.index = index;
        this.logDate = logDate;
        this.modelId = modelId;
        this.elementId = elementId;
        this.terminationReason = terminationReason;
        this.tokenId = tokenId;
        this.executionId = executionId;
        this.oldState = oldState;
        this.newState = newState;
        this.parentModelElementId = parentModelElementId;
        this.iteratorValue = iteratorValue;
        this.message = message;
    }

    public ModelInstance getModelInstance() {
        return modelInstance;
    }

    /**
     * Package-private, so only code in this package relinks a loaded entry to its model instance.
     */
    void setModelInstance(final ModelInstance modelInstance) {
        this.modelInstance = modelInstance;
    }

    public Long getModuleInstanceId() {
        return moduleInstanceId;
    }

    public Long getProcessInstanceId() {
        return processInstanceId;
    }

    public Long getParentProcessInstanceId() {
        return parentProcessInstanceId;
    }

    public String getElementClass() {
        return elementClass;
    }

    public String getElementName() {
        return elementName;
    }

    public LogEvent getEvent() {
        return event;
    }

    public long getIndex() {
        return index;
    }

    public Date getLogDate() {
        return logDate;
    }

    public Long getModelId() {
        return modelId;
    }

    public String getElementId() {
        return elementId;
    }

    public String getTerminationReason() {
        return terminationReason;
    }

    public Long getTokenId() {
        return tokenId;
    }

    public Long getExecutionId() {
        return executionId;
    }

    public String getOldState() {
        return oldState;
    }

    public String getNewState() {
        return newState;
    }

    public String getParentModelElementId() {
        return parentModelElementId;
    }

    public String getIteratorValue() {
        return iteratorValue;
    }

    public String getMessage() {
        return message;
    }
}
