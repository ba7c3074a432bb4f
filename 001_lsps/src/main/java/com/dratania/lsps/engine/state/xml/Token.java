package com.dratania.lsps.engine.state.xml;

import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.engine.TerminationReason;
import com.dratania.lsps.engine.change.TokenAfterMovedChange;
import com.dratania.lsps.engine.change.TokenBeforeMovedChange;
import com.dratania.lsps.engine.change.TokenFinishedChange;
import com.dratania.lsps.engine.change.TokenInterruptedChange;
import com.dratania.lsps.engine.change.TokenStartedChange;
import com.dratania.lsps.model.ElementType;
import com.dratania.lsps.model.Flow;
import com.dratania.lsps.model.FlowElement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * A token of a process instance: the flow element it stands on, the flow it came by, whether the
 * element was started, and what runs on the element (a task, subprocess instances, a timeout).
 */
public class Token extends ProcessInstanceParent {

    /**
     * The suffix of the element id of a token on the task wrapped by an element.
     */
    private static final String TASK_SUFFIX = "::task";

    @XmlAttribute
    private long id;

    @XmlAttribute
    private String elementId;

    @XmlAttribute
    private String flowId;

    @XmlAttribute
    private boolean started;

    @XmlAttribute
    private long executionId;

    @XmlAttribute
    private Date timeout;

    /**
     * The task is written inside the token; Token.attach hands the token back to it.
     */
    @XmlElement
    private Task task;

    @XmlElement(name = "handledBoundaryEvent")
    private List<HandledBoundaryEvent> handledBoundaryEvents = new ArrayList<>();

    @XmlTransient
    private ProcessInstance processInstance;

    Token() {
    }

    public Token(final long id, final ProcessInstance processInstance, final String elementId) {
        this.id = id;
        this.processInstance = processInstance;
        this.elementId = elementId;
        // Registers the token while the constructor runs, so it is known before the caller gets
        // it.
        processInstance.getModelInstance().register(this);
    }

    @Override
    public long getId() {
        return id;
    }

    public ProcessInstance getProcessInstance() {
        return processInstance;
    }

    @Override
    public ModelInstance getModelInstance() {
        return processInstance.getModelInstance();
    }

    @Override
    public Context getContext() {
        return processInstance.getContext();
    }

    public String getElementId() {
        return elementId;
    }

    /**
     * @return the id of the model element of the token, without the suffix of a wrapped task.
     */
    @Override
    public String getElementId(final ModelProviderClientService modelProviderService) {
        // Expects the token to stand on an element; getElement gives null otherwise.
        return getElement(modelProviderService).getElementId();
    }

    /**
     * @return the element, or null for a token that a split or a boundary event has just added and
     *         that is not yet moved over its flow
     */
    public FlowElement getElement(final ModelProviderClientService modelProviderService) {
        if (elementId == null) {
            return null;
        }
        // For example "Task1::task" gives the element "Task1"; an id without the suffix is used
        // unchanged.
        final String id = elementId.endsWith(TASK_SUFFIX)
                ? elementId.substring(0, elementId.length() - TASK_SUFFIX.length()) : elementId;
        return (FlowElement) getModelInstance().getProcessModel(modelProviderService)
                .getElementWithId(id, ElementType.FLOW_ELEMENT);
    }

    public String getFlowId() {
        return flowId;
    }

    public Flow getFlow(final ModelProviderClientService modelProviderService) {
        return flowId == null ? null : (Flow) getModelInstance().getProcessModel(modelProviderService)
                .getElementWithId(flowId, ElementType.RELATIONSHIP);
    }

    /**
     * @return the number of the current element's execution by this token; it grows with each move.
     */
    public long getExecutionId() {
        return executionId;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        // The flag is set before the change is fired, so listeners see a started token.
        started = true;
        getModelInstance().fireChange(new TokenStartedChange(this));
    }

    /**
     * A token on no element yet has nothing to finish.
     */
    public void finish() {
        if (elementId != null) {
            getModelInstance().fireChange(new TokenFinishedChange(this));
        }
    }

    public void interrupt(final TerminationReason reason) {
        // Unfinished child process instances are interrupted first; the token's own change is
        // fired only after them.
        for (final ProcessInstance child : getProcessInstances()) {
            if (!child.isFinished()) {
                child.interrupt(reason);
            }
        }
        getModelInstance().fireChange(new TokenInterruptedChange(this, reason));
    }

    public void move(final String elementId) {
        // A move with no flow; getFlow then returns null.
        move(elementId, null);
    }

    /**
     * Moves the token to the element over the flow; the element is not started yet.
     */
    public void move(final String elementId, final String flowId) {
        // The before change fires while the token is still on the old element and flow, and the
        // after change once it is on the new ones.
        getModelInstance().fireChange(new TokenBeforeMovedChange(this));
        this.elementId = elementId;
        this.flowId = flowId;
        // The new element is not started yet; start must be called for it.
        this.started = false;
        // Each move draws a new id from the model instance, so two executions of the same element
        // by this token get different numbers.
        this.executionId = getModelInstance().nextId();
        // Boundary events handled on the old element do not carry over to the new one.
        handledBoundaryEvents.clear();
        getModelInstance().fireChange(new TokenAfterMovedChange(this));
    }

    public Date getTimeout() {
        return timeout;
    }

    public void setTimeout(final Date timeout) {
        this.timeout = timeout;
    }

    public Task getTask() {
        return task;
    }

    public void setTask(final Task task) {
        // The replaced task is unregistered from the model instance; setting the same task again
        // unregisters nothing.
        if (this.task != null && this.task != task) {
            getModelInstance().unregister(this.task);
        }
        this.task = task;
    }

    public List<HandledBoundaryEvent> getHandledBoundaryEvents() {
        // The token's own list, so changes to it change the token.
        return handledBoundaryEvents;
    }

    public HandledBoundaryEvent getHandledBoundaryEvent(final String elementId) {
        // The first event with that element id wins; null when there is none.
        for (final HandledBoundaryEvent event : handledBoundaryEvents) {
            if (event.getElementId().equals(elementId)) {
                return event;
            }
        }
        return null;
    }

    /**
     * Called after the state is read: the parent is set and the token registered before its task
     * and child process instances are attached.
     */
    void attach(final ModelInstance modelInstance, final ProcessInstance processInstance) {
        this.processInstance = processInstance;
        modelInstance.register(this);
        if (task != null) {
            task.attach(this);
        }
        attachProcessInstances(modelInstance);
    }
}
