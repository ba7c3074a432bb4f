package com.dratania.lsps.human.exception;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.LspsException;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Exception that is thrown whenever a todo is already allocated to another user.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class TodoAllocatedException extends LspsException {

  /** Generated serial UID. */
  private static final long serialVersionUID = 1L;

  private static final String MESSAGE = "Todo %d is allocated to %s";
  private long todoId;
  private String allocatedTo;

  public TodoAllocatedException(final long todoId, final String allocatedTo) {
    super(String.format(MESSAGE, todoId, allocatedTo));
    this.todoId = todoId;
    // The message is already formatted at this point; only the stored target goes through
    // Assert.checkNotNull.
    this.allocatedTo = Assert.checkNotNull(allocatedTo);
  }

  public long getTodoId() {
    return todoId;
  }

  public String getAllocatedTo() {
    return allocatedTo;
  }
}
