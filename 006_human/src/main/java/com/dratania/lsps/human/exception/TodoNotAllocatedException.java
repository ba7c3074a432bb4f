package com.dratania.lsps.human.exception;

import com.dratania.lsps.common.LspsException;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Exception that is thrown whenever a todo is not allocated.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class TodoNotAllocatedException extends LspsException {

  /** Serial version UID. */
  private static final long serialVersionUID = 1L;

  private static final String MESSAGE = "Todo %d is not allocated";
  private long todoId;

  public TodoNotAllocatedException(final long todoId) {
    super(String.format(MESSAGE, todoId));
    this.todoId = todoId;
  }

  public long getTodoId() {
    return todoId;
  }
}
