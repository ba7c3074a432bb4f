package com.dratania.lsps.human.exception;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.LspsException;
import com.dratania.lsps.human.dto.TodoStatus;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Exception that is thrown whenever a todo has different status than expected.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class InvalidTodoStatusException extends LspsException {

  /** Generated serial UID. */
  private static final long serialVersionUID = 1L;

  private static final String MESSAGE = "Todo %d has invalid status: %s";
  private long todoId;
  private TodoStatus status;

  public InvalidTodoStatusException(final long todoId, final TodoStatus status) {
    // The message is formatted before the null check, so a null status would print "null" before
    // failing.
    super(String.format(MESSAGE, todoId, status));
    this.todoId = todoId;
    // Status is required; a null status rejects construction.
    this.status = Assert.checkNotNull(status, "status");
  }

  public long getTodoId() {
    return todoId;
  }

  public TodoStatus getStatus() {
    return status;
  }
}
