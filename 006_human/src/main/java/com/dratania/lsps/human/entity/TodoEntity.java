package com.dratania.lsps.human.entity;

import com.dratania.lsps.common.AbstractEntity;
import com.dratania.lsps.human.dto.TodoStatus;
import com.dratania.lsps.human.exception.InvalidTodoStatusException;
import com.dratania.lsps.human.exception.TodoAllocatedException;
import com.dratania.lsps.human.exception.TodoNotAllocatedException;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.CollectionTable;
import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.MapKeyColumn;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Persistent todo. Its status follows the task that issued it (ACTIVATED, then ACCOMPLISHED or
 * INTERRUPTED); while ACTIVATED it is allocated (locked) to at most one person, who alone may save
 * or submit it, and it can be rejected by performers, delegated to other persons or escalated.
 */
@Entity
@Table(name = "LSPS_TODOS")
public class TodoEntity extends AbstractEntity {

    /** Prefix of a person performer; any other performer is a role-unit name. */
    public static final String PERSON_PREFIX = "person:";

    @Column(name = "MODEL_INSTANCE_ID", nullable = false)
    private long modelInstanceId;

    @Column(name = "TASK_ID", nullable = false)
    private long taskId;

    @Column(name = "CONTEXT_ID", nullable = false)
    private long contextId;

    @Column(name = "TITLE", nullable = false)
    private String title;

    @Column(name = "TYPE", nullable = false)
    private String type;

    @Enumerated(EnumType.STRING)
    @Column(name = "STATUS", nullable = false)
    private TodoStatus status = TodoStatus.ACTIVATED;

    @Column(name = "INTERRUPTION_REASON")
    private String interruptionReason;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "ISSUED_DATE", nullable = false)
    private Date issuedDate;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "SUBMITTED_DATE")
    private Date submittedDate;

    @Column(name = "ALLOCATED_TO")
    private String allocatedTo;

    /**
     * Each entry is either PERSON_PREFIX plus a person id or a role-unit name, which is how
     * isPerformer reads them.
     */
    @ElementCollection(fetch = FetchType.EAGER)
    @CollectionTable(name = "LSPS_TODO_PERFORMERS", joinColumns = @JoinColumn(name = "TODO_ID"))
    @Column(name = "PERFORMER")
    private Set<String> performers = new HashSet<String>();

    /** The performers before the first delegation. */
    @ElementCollection(fetch = FetchType.EAGER)
    @CollectionTable(name = "LSPS_TODO_INITIAL_PERFORMERS", joinColumns = @JoinColumn(name = "TODO_ID"))
    @Column(name = "PERFORMER")
    private Set<String> initialPerformers = new HashSet<String>();

    /**
     * This is 0 while the initial performers are in place. Each delegate adds one and
     * undoDelegation resets it to 0. For example, two delegations and then an undo restore the
     * performers from before the first delegation.
     */
    @Column(name = "DELEGATION_LEVEL", nullable = false)
    private int delegationLevel;

    /** Reasons of the rejections by person id; a rejection without a reason is kept as "". */
    @ElementCollection(fetch = FetchType.EAGER)
    @CollectionTable(name = "LSPS_TODO_REJECTIONS", joinColumns = @JoinColumn(name = "TODO_ID"))
    @MapKeyColumn(name = "PERSON_ID")
    @Column(name = "REASON", length = 4000)
    private Map<String, String> rejections = new HashMap<String, String>();

    @Column(name = "TASK_NAMESPACE", nullable = false)
    private String taskNamespace;

    @Column(name = "TASK_NAME", nullable = false)
    private String taskName;

    @OneToMany(mappedBy = "todo", cascade = CascadeType.ALL, orphanRemoval = true)
    @OrderBy("id")
    private List<TodoEscalationEntity> escalations = new ArrayList<TodoEscalationEntity>();

    @Lob
    @Column(name = "CONTENT")
    private byte[] content;

    @Column(name = "PRIORITY")
    private Integer priority;

    @Column(name = "NOTES", length = 4000)
    private String notes;

    protected TodoEntity() {
    }

    public TodoEntity(long modelInstanceId, long taskId, long contextId, String title, String type,
            String taskNamespace, String taskName, Set<String> performers, byte[] content) {
        this.modelInstanceId = modelInstanceId;
        this.taskId = taskId;
        this.contextId = contextId;
        this.title = title;
        this.type = type;
        this.taskNamespace = taskNamespace;
        this.taskName = taskName;
        // The entries are copied into the entity's own set; performers must not be null.
        this.performers.addAll(performers);
        this.content = content;
        this.issuedDate = new Date();
    }

    /**
     * Checks that the todo is still ACTIVATED.
     */
    public void checkActivated() throws InvalidTodoStatusException {
        if (status != TodoStatus.ACTIVATED) {
            throw new InvalidTodoStatusException(getId(), status);
        }
    }

    /**
     * Allocates the todo to the person; a todo already allocated to the same person stays so.
     */
    public void lock(String personId) throws InvalidTodoStatusException, TodoAllocatedException {
        checkActivated();
        if (allocatedTo != null && !allocatedTo.equals(personId)) {
            throw new TodoAllocatedException(getId(), allocatedTo);
        }
        allocatedTo = personId;
    }

    public void unlock() throws InvalidTodoStatusException {
        checkActivated();
        allocatedTo = null;
    }

    /**
     * Checks that the person may change the todo: it is ACTIVATED and allocated to that person.
     */
    public void checkAllocatedTo(String personId)
            throws InvalidTodoStatusException, TodoNotAllocatedException, TodoAllocatedException {
        checkActivated();
        if (allocatedTo == null) {
            throw new TodoNotAllocatedException(getId());
        }
        if (!allocatedTo.equals(personId)) {
            throw new TodoAllocatedException(getId(), allocatedTo);
        }
    }

    public void accomplish() throws InvalidTodoStatusException {
        checkActivated();
        status = TodoStatus.ACCOMPLISHED;
        submittedDate = new Date();
    }

    /**
     * Ends an ACTIVATED todo without a submission; a finished todo keeps its status.
     */
    public void interrupt(String reason) {
        // Unlike the other transitions this never throws, so it can be applied in any status. It
        // also releases the allocation.
        if (status == TodoStatus.ACTIVATED) {
            status = TodoStatus.INTERRUPTED;
            interruptionReason = reason;
            allocatedTo = null;
        }
    }

    /**
     * The person no longer sees the todo; it is released if he had it allocated.
     */
    public void reject(String personId, String reason) throws InvalidTodoStatusException {
        checkActivated();
        if (personId.equals(allocatedTo)) {
            allocatedTo = null;
        }
        // A repeated rejection replaces the earlier reason.
        rejections.put(personId, reason == null ? "" : reason);
    }

    public void undoReject(String personId) throws InvalidTodoStatusException {
        checkActivated();
        rejections.remove(personId);
    }

    /**
     * The persons become the only performers; the performers before the first delegation are kept
     * for {@link #undoDelegation()}.
     */
    public void delegate(Set<String> personIds) throws InvalidTodoStatusException {
        checkActivated();
        // Only the first delegation saves the performers. After delegating from A to B to C,
        // initialPerformers still holds A's set.
        if (delegationLevel == 0) {
            initialPerformers.clear();
            initialPerformers.addAll(performers);
        }
        performers.clear();
        for (String personId : personIds) {
            // Delegates are always persons, never role units.
            performers.add(PERSON_PREFIX + personId);
        }
        delegationLevel++;
        // Any allocation is released, including an allocation to one of the new delegates.
        allocatedTo = null;
    }

    public void undoDelegation() throws InvalidTodoStatusException {
        checkActivated();
        // Without a delegation nothing changes, not even the allocation.
        if (delegationLevel > 0) {
            performers.clear();
            performers.addAll(initialPerformers);
            initialPerformers.clear();
            delegationLevel = 0;
            allocatedTo = null;
        }
    }

    /**
     * Records an escalation of the todo with its current status and allocation.
     */
    public void escalate(String reason) {
        escalations.add(new TodoEscalationEntity(this, reason));
    }

    /**
     * A person may work on the todo when it is allocated to him, or when it is free and he is one
     * of its performers, directly or through one of his role units.
     */
    public boolean isAvailableTo(String personId, Set<String> roleUnitNames) {
        if (allocatedTo != null) {
            return allocatedTo.equals(personId);
        }
        return isPerformer(personId, roleUnitNames);
    }

    /**
     * @return whether the person is one of the performers, directly or through one of his role units
     */
    public boolean isPerformer(String personId, Set<String> roleUnitNames) {
        // A rejection excludes the person even when one of his role units is a performer.
        if (rejections.containsKey(personId)) {
            return false;
        }
        if (performers.contains(PERSON_PREFIX + personId)) {
            return true;
        }
        // Role-unit names are compared as stored, without a prefix.
        for (String roleUnitName : roleUnitNames) {
            if (performers.contains(roleUnitName)) {
                return true;
            }
        }
        return false;
    }

    public long getModelInstanceId() {
        return modelInstanceId;
    }

    public long getTaskId() {
        return taskId;
    }

    public long getContextId() {
        return contextId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public TodoStatus getStatus() {
        return status;
    }

    public String getInterruptionReason() {
        return interruptionReason;
    }

    public Date getIssuedDate() {
        return issuedDate;
    }

    public Date getSubmittedDate() {
        return submittedDate;
    }

    public String getAllocatedTo() {
        return allocatedTo;
    }

    /**
     * Returns the entity's own set, not a copy; changing it bypasses the status checks.
     */
    public Set<String> getPerformers() {
        return performers;
    }

    public int getDelegationLevel() {
        return delegationLevel;
    }

    /**
     * Returns the entity's own map; changing it bypasses the status checks.
     */
    public Map<String, String> getRejections() {
        return rejections;
    }

    public List<TodoEscalationEntity> getEscalations() {
        return escalations;
    }

    public String getTaskNamespace() {
        return taskNamespace;
    }

    public String getTaskName() {
        return taskName;
    }

    public byte[] getContent() {
        return content;
    }

    public void setContent(byte[] content) {
        this.content = content;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
