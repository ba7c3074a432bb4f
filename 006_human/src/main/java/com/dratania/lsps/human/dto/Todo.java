package com.dratania.lsps.human.dto;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.ByteData;
import com.dratania.lsps.common.Serialization;
import com.dratania.lsps.os.dto.Performer;
import com.dratania.lsps.os.dto.Person;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Todo is a unit of work for the human performer to react on.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Todo implements Serializable {

    private static final long serialVersionUID = 1L;

    private long id;

    private long modelInstanceId;

    private String title;

    private String type;

    private TodoStatus status;

    private String interruptionReason;

    private Date issuedDate;

    private Date submittedDate;

    @XmlElement(name = "allocatedTo")
    private Person allocatedTo;

    /**
     * Initialized at declaration, so the set exists even after the JAXB constructor runs.
     */
    @XmlElement(name = "performer")
    private Set<Performer> performers = new HashSet<Performer>();

    private int delegationLevel;

    private String taskNamespace;

    private String taskName;

    private ByteData content;

    private Integer priority;

    private String notes;

    private TodoAuthorization authorization;

    /* Used by JAXB */
    @SuppressWarnings("unused")
    protected Todo() { }

    public Todo(long id, long modelInstanceId, String title, String type, TodoStatus status, String interruptionReason,
            Date issuedDate, Date submittedDate, Person allocatedTo, Collection<? extends Performer> performers,
            int delegationLevel, String taskNamespace, String taskName, byte[] content, Integer priority, String notes,
            TodoAuthorization authorization) {
        super();
        this.id = id;
        this.modelInstanceId = modelInstanceId;
        // title, type, status, issuedDate, taskNamespace and taskName are required. Each one goes
        // through Assert.checkNotNull and its result is stored, so a null fails the constructor.
        this.title = Assert.checkNotNull(title, "title");
        this.type = Assert.checkNotNull(type, "type");
        this.status = Assert.checkNotNull(status, "status");
        this.interruptionReason = interruptionReason;
        this.issuedDate = Assert.checkNotNull(issuedDate, "issuedDate");
        this.submittedDate = submittedDate;
        this.allocatedTo = allocatedTo;
        this.taskNamespace = Assert.checkNotNull(taskNamespace, "taskNamespace");
        this.taskName = Assert.checkNotNull(taskName, "taskName");
        // Null content stays null instead of becoming an empty wrapper, and both content getters
        // test for that null.
        this.content = content == null ? null : new ByteData(content);
        // A null collection leaves the set empty. Performers that are equal collapse into one
        // entry in the HashSet, and a collection that holds null fails the argument check.
        if (performers != null) {
            this.performers.addAll(performers);
            Assert.checkArgument(!performers.contains(null), "Performers cannot contain null");
        }
        this.delegationLevel = delegationLevel;
        this.priority = priority;
        this.notes = notes;
        // A missing authorization is stored as UNKNOWN, so this constructor never stores null.
        this.authorization = authorization != null ? authorization : TodoAuthorization.UNKNOWN;
    }

    public long getId() {
        return id;
    }

    public long getModelInstanceId() {
        return modelInstanceId;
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

    public Date getIssuedDate() {
        // Returns a new Date on each call so callers cannot move the stored issue time. The
        // constructor rejects a null issuedDate.
        return new Date(issuedDate.getTime());
    }

    public Date getSubmittedDate() {
        // Copies the date in the same way as getIssuedDate but passes null through, because
        // submittedDate is optional.
        return submittedDate == null ? null : new Date(submittedDate.getTime());
    }

    public Person getAllocatedTo() {
        return allocatedTo;
    }

    /**
     * Returns an empty string rather than null when no person is allocated.
     */
    public String getAllocatedToFullName() {
        if (allocatedTo != null) {
            return allocatedTo.getFullName();
        }
        return "";
    }

    /**
     * Uses the same empty-string fallback as getAllocatedToFullName but asks the person for the
     * combined login and name.
     */
    public String getAllocatedToLoginAndFullName() {
        if (allocatedTo != null) {
            return allocatedTo.getLoginAndFullName();
        }
        return "";
    }

    public Set<Performer> getPerformers() {
        // Read-only view of the internal set, so a caller cannot add or remove performers through
        // it.
        return Collections.unmodifiableSet(performers);
    }

    public int getDelegationLevel() {
        return delegationLevel;
    }

    public String getTaskNamespace() {
        return taskNamespace;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getInterruptionReason() {
        return interruptionReason;
    }

    public Integer getPriority() {
        return priority;
    }

    public String getNotes() {
        return notes;
    }

    public TodoAuthorization getAuthorization() {
        return authorization;
    }

    public byte[] getContent() {
        return content == null ? null : content.getData();
    }

    public Serializable getDeserializedContent() {
        // Deserializes the stored bytes again on every call rather than caching the result. Null
        // content gives null without calling Serialization.
        return content == null ? null : Serialization.deserialize(content.getData());
    }

}
