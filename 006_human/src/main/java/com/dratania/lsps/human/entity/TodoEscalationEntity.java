package com.dratania.lsps.human.entity;

import com.dratania.lsps.common.AbstractEntity;
import com.dratania.lsps.human.dto.TodoStatus;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * An escalation of a todo: its reason, and the todo's status and allocation when it was escalated.
 */
@Entity
@Table(name = "LSPS_TODO_ESCALATIONS")
public class TodoEscalationEntity extends AbstractEntity {

    @ManyToOne(optional = false)
    @JoinColumn(name = "TODO_ID", nullable = false)
    private TodoEntity todo;

    @Column(name = "REASON", length = 4000)
    private String reason;

    @Enumerated(EnumType.STRING)
    @Column(name = "TODO_STATUS", nullable = false)
    private TodoStatus todoStatus;

    @Column(name = "ALLOCATED_TO")
    private String allocatedTo;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "ESCALATION_DATE", nullable = false)
    private Date escalationDate;

    protected TodoEscalationEntity() {
    }

    public TodoEscalationEntity(TodoEntity todo, String reason) {
        this.todo = todo;
        this.reason = reason;
        this.todoStatus = todo.getStatus();
        this.allocatedTo = todo.getAllocatedTo();
        // The time is taken when the object is constructed, not when it is persisted.
        this.escalationDate = new Date();
    }

    public TodoEntity getTodo() {
        return todo;
    }

    public String getReason() {
        return reason;
    }

    public TodoStatus getTodoStatus() {
        return todoStatus;
    }

    public String getAllocatedTo() {
        return allocatedTo;
    }

    public Date getEscalationDate() {
        return escalationDate;
    }
}
