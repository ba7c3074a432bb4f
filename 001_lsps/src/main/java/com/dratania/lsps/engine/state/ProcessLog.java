package com.dratania.lsps.engine.state;

import com.dratania.lsps.common.AbstractEntity;
import com.dratania.lsps.common.Assert;
import com.dratania.lsps.engine.TerminationReason;
import com.dratania.lsps.engine.dto.LogEvent;
import com.dratania.lsps.engine.state.xml.ProcessInstance;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Immutable;
import org.hibernate.annotations.Index;
import org.hibernate.annotations.Table;

/**
 * Generic process log event.
 */
@SuppressWarnings("UnusedDeclaration")
@Entity
@NamedQueries({
        // Ordering by logIndex, not logDate, gives the order in which events were recorded, even
        // when several events share a timestamp.
        @NamedQuery(
                name = "ProcessLog.findByModelInstance",
                query = "select pl from ProcessLog pl where modelInstance.id = :modelInstanceId order by logIndex"),
        @NamedQuery(name = "ProcessLog.deleteByModelInstance",
                query = "delete from ProcessLog pl where modelInstance.id = :modelInstanceId")
})
@Table(
        appliesTo = "LSPS_PROCESS_LOGS",
        indexes = {
                @Index(
                        name = "IDX_PROCLOGS_001",
                        columnNames = {"MODEL_INSTANCE_ID", "EXECUTION_ID"}),
                @Index(
                        name = "IDX_PROCLOGS_002",
                        columnNames = {"MODEL_ID", "EVENT", "LOG_DATE"}),
                @Index(
                        name = "IDX_PROCLOGS_003",
                        columnNames = {"ELEMENT_ID", "EVENT", "LOG_DATE"}),

        })
@Immutable
public class ProcessLog extends AbstractEntity {

    // These constants must match the query names declared above; a change to either side breaks
    // the lookup at runtime.
    public static final String FIND_BY_MODEL_INSTANCE = "ProcessLog.findByModelInstance";
    public static final String DELETE_BY_MODEL_INSTANCE = "ProcessLog.deleteByModelInstance";

    // Matches the length of the iteratorValue column, so longer values are cut to fit instead of
    // failing on insert.
    private static final int MAX_ITERATOR_VALUE_LENGTH = 200;

    /**
     * The model instance.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(nullable = false)
    private ModelInstanceEntity modelInstance;

    /**
     * The module instance id.
     */
    @Column(nullable = true)
    private Long moduleInstanceId;

    /**
     * The process instance id.
     */
    @Column(nullable = true)
    private Long processInstanceId;

    /**
     * The parent process instance id.
     */
    @Column(nullable = true)
    private Long parentProcessInstanceId;

    /**
     * The log event.
     */
    @Column(length = 50, nullable = false)
    @Enumerated(EnumType.STRING)
    private LogEvent event;

    /**
     * The sequential index of the event.
     */
    @Column(nullable = false)
    private long logIndex;

    /**
     * The log date.
     */
    @Column(nullable = false)
    @Temporal(TemporalType.TIMESTAMP)
    private Date logDate;

    /**
     * The model identifier.
     */
    @Column(nullable = false)
    private Long modelId;

    /**
     * The element name.
     */
    @Column(length = 200, nullable = true)
    private String elementName;

    /**
     * The element class.
     */
    @Column(length = 200, nullable = true)
    private String elementClass;

    /**
     * The element id.
     */
    @Column(length = 200, nullable = true)
    private String elementId;

    /**
     * The termination reason.
     */
    @Column(length = 1000, nullable = true)
    private String terminationReason;

    /**
     * The token id.
     */
    @Column(nullable = true)
    private Long tokenId;

    /**
     * The execution identifier.
     */
    @Column(nullable = true)
    private Long executionId;

    /**
     * The old state.
     */
    @Column(length = 30, nullable = true)
    private String oldState;

    /**
     * The new state.
     */
    @Column(length = 30, nullable = true)
    private String newState;

    /**
     * The parent model element instance id.
     */
    @Column(length = 200, nullable = true)
    private String parentModelElementId;

    /**
     * The string representation of an iterator value.
     */
    @Column(length = 200, nullable = true)
    private String iteratorValue;

    /**
     * Arbitrary message.
     */
    @Column(length = 1000, nullable = true)
    private String message;

    /**
     * Constructor for persistence providers.
     */
    protected ProcessLog() {
    }

    /**
     * Constructor.
     *
     * @param modelInstance             the model instance.
     * @param processInstance           the process instance.
     * @param modelId                   the model identifier.
     * @param elementId                 the element identifier.
     * @param elementName               the element name.
     * @param elementClass              the element class.
     * @param logDate                   the log date.
     * @param event                     the event.
     * @param terminationReason         the termination reason.
     * @param tokenId                   the token id.
     * @param executionId               the execution identifier.
     * @param oldState                  the old state.
     * @param newState                  the new state.
     * @param parentModelElementId      the parent model element instance id.
     * @param iteratorValue             the string representation of the iterator value.
     */
    public ProcessLog(final ModelInstanceEntity modelInstance,
                      final ProcessInstance processInstance,
                      final Long modelId,
                      final String elementId,
                      final String elementName,
                      final String elementClass,
                      final Date logDate,
                      final LogEvent event,
                      final TerminationReason terminationReason,
                      final Long tokenId,
                      final Long executionId,
                      final String oldState,
                      final String newState,
                      final String parentModelElementId,
                      final String iteratorValue) {
        // Takes a fresh log index from the model instance's id sequence, so each log row gets a
        // new number and the order of calls fixes the order of the log. Module and process ids
        // come from the process instance, which must therefore be non-null along with its module
        // and model instance.
        this(
                modelInstance,
                processInstance.getModuleInstance().getId(),
                processInstance.getId(),
                processInstance.getParent() == null ? null : processInstance.getParent().getId(),
                processInstance.getModelInstance().nextId(),
                modelId,
                elementId,
                elementName,
                elementClass,
                logDate,
                event,
                terminationReason,
                tokenId,
                executionId,
                oldState,
                newState,
                parentModelElementId,
                iteratorValue,
                null);
    }

    /**
     * Constructor.
     *
     * @param modelInstance             the model instance.
     * @param moduleInstanceId          the module instance id.
     * @param processInstanceId         the process instance id.
     * @param parentProcessInstanceId   the parent process instance id.
     * @param logIndex                  the log index.
     * @param modelId                   the model identifier.
     * @param elementId                 the element identifier.
     * @param elementName               the element name.
     * @param elementClass              the element class.
     * @param logDate                   the log date.
     * @param event                     the event.
     * @param terminationReason         the termination reason.
     * @param tokenId                   the token id.
     * @param executionId               the execution identifier.
     * @param oldState                  the old state.
     * @param newState                  the new state.
     * @param parentModelElementId      the parent model element instance id.
     * @param iteratorValue             the string representation of the iterator value.
     * @param message                   the optional message.
     */
    public ProcessLog(final ModelInstanceEntity modelInstance,
                      final Long moduleInstanceId,
                      final Long processInstanceId,
                      final Long parentProcessInstanceId,
                      final long logIndex,
                      final Long modelId,
                      final String elementId,
                      final String elementName,
                      final String elementClass,
                      final Date logDate,
                      final LogEvent event,
                      final TerminationReason terminationReason,
                      final Long tokenId,
                      final Long executionId,
                      final String oldState,
                      final String newState,
                      final String parentModelElementId,
                      final String iteratorValue,
                      final String message) {
        this.modelInstance = modelInstance;
        this.moduleInstanceId = moduleInstanceId;
        this.processInstanceId = processInstanceId;
        this.parentProcessInstanceId = parentProcessInstanceId;
        // Model id, log date and event are the arguments that may not be null; they match the
        // non-null columns.
        this.modelId = Assert.checkNotNull(modelId, "modelId");
        this.elementId = elementId;
        this.elementName = elementName;
        this.elementClass = elementClass;
        this.logIndex = logIndex;
        // Stores a copy so that later changes to the caller's Date cannot change the logged time.
        this.logDate = new Date(Assert.checkNotNull(logDate, "logDate").getTime());
        this.event = Assert.checkNotNull(event, "event");
        // Only the description of the reason is kept, in a column of 1000 characters; longer
        // descriptions are not cut here.
        this.terminationReason = terminationReason == null ? null : terminationReason.getDescription();
        this.tokenId = tokenId;
        this.executionId = executionId;
        this.oldState = oldState;
        this.newState = newState;
        this.parentModelElementId = parentModelElementId;
        if (iteratorValue != null && iteratorValue.length() > MAX_ITERATOR_VALUE_LENGTH) {
            // Cut to 200 characters. For example, a 250-character value keeps characters 0 to 199.
            this.iteratorValue = iteratorValue.substring(0, MAX_ITERATOR_VALUE_LENGTH);
        } else {
            this.iteratorValue = iteratorValue;
        }
        this.message = message;
    }

    public ModelInstanceEntity getModelInstance() {
        return modelInstance;
    }

    public String getElementId() {
        return elementId;
    }

    public String getElementName() {
        return elementName;
    }

    public String getElementClass() {
        return elementClass;
    }

    public Long getModuleInstanceId() {
        return moduleInstanceId;
    }

    public Long getProcessInstanceId() {
        return processInstanceId;
    }

    public Long getModelId() {
        return modelId;
    }

    public long getLogIndex() {
        return logIndex;
    }

    public Date getLogDate() {
        // Returns a copy so callers cannot change the stored log date.
        return new Date(logDate.getTime());
    }

    public LogEvent getEvent() {
        return event;
    }

    public Long getParentProcessInstanceId() {
        return parentProcessInstanceId;
    }

    public String getTerminationReason() {
        return terminationReason;
    }

    public String getOldState() {
        return oldState;
    }

    public String getNewState() {
        return newState;
    }

    public Long getTokenId() {
        return tokenId;
    }

    public Long getExecutionId() {
        return executionId;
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

    // The entity is immutable in Hibernate, so a message changed after the row is persisted is not
    // written back to the database.
    public void setMessage(final String message) {
        this.message = message;
    }
}
