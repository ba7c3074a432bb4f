package com.dratania.lsps.human.exception;

import com.dratania.lsps.common.ObjectNotFoundException;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Field access lets JAXB serialize the escalation id without needing setters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class TodoEscalationNotFoundException extends ObjectNotFoundException {

  /** Serial version UID. */
  private static final long serialVersionUID = 1L;

  private long todoEscalationId;

  public TodoEscalationNotFoundException(final long todoEscalationId) {
    super("Todo escalation", todoEscalationId);
    this.todoEscalationId = todoEscalationId;
  }

  public long getTodoEscalationId() {
    return todoEscalationId;
  }
}
