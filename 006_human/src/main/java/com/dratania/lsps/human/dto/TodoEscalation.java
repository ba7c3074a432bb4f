package com.dratania.lsps.human.dto;

import com.dratania.lsps.common.Assert;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class TodoEscalation implements Serializable {

  private static final long serialVersionUID = 1L;

  private long id;
  private long todoId;
  private String reason;
  private TodoStatus todoStatus;
  private String allocatedTo;
  private Date escalationDate;

  protected TodoEscalation() {
    super();
  }

  public TodoEscalation(long id, long todoId, String reason, TodoStatus todoStatus,
      String allocatedTo, Date escalationDate) {
    super();
    this.id = id;
    this.todoId = todoId;
    this.reason = reason;
    this.todoStatus = Assert.checkNotNull(todoStatus);
    this.allocatedTo = allocatedTo;
    // A null escalationDate fails here with a NullPointerException.
    this.escalationDate = new Date(escalationDate.getTime());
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
    return new Date(escalationDate.getTime());
  }

  public long getTodoId() {
    return todoId;
  }

  public long getId() {
    return id;
  }

}
