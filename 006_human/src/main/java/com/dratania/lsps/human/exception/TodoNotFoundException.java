package com.dratania.lsps.human.exception;

import com.dratania.lsps.common.ObjectNotFoundException;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class TodoNotFoundException extends ObjectNotFoundException {

  /** Serial version UID. */
  private static final long serialVersionUID = 1L;

  private long todoId;

  public TodoNotFoundException(final long todoId) {
    super("Todo", todoId);
    this.todoId = todoId;
  }

  public long getTodoId() {
    return todoId;
  }
}
