package com.dratania.lsps.human.dto;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public final class TodoRejection implements Serializable {

  private static final long serialVersionUID = 1L;

  private String personId;
  private long todoId;
  private String reason;

  /**
   * Gives JAXB its no-argument constructor; fields stay null and zero until filled.
   */
  protected TodoRejection() {
    super();
  }

  public TodoRejection(String personId, long todoId, String reason) {
    super();
    this.personId = personId;
    this.todoId = todoId;
    this.reason = reason;
  }

  public String getPersonId() {
    return personId;
  }

  public long getTodoId() {
    return todoId;
  }

  public String getReason() {
    return reason;
  }

}
