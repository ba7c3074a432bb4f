package com.dratania.lsps.stdlib.task;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.ExecutableTask;
import com.dratania.lsps.engine.TerminationReason;
import com.dratania.lsps.engine.lang.ExternalRecordHolder;
import com.dratania.lsps.engine.lang.TaskContext;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.exec.SetHolder;

/**
 * Removes each shared record in the "data" set by calling remove(true) on it, and finishes at
 * once. An element that is not an ExternalRecordHolder raises IncompatibleTypeError.
 */
public class DeleteSharedRecords implements ExecutableTask {

  @Override
  public Result start(final TaskContext context) throws ErrorException {
    final SetHolder data = (SetHolder) Errors.checkParameterNotNull(context.getParameter("data"), "data");
    for (final Object elem : data) {
      // Elements are handled in iteration order, so when a non-shared element is met, remove has
      // already been called on every element before it.
      if (elem instanceof ExternalRecordHolder) {
        ((ExternalRecordHolder) elem).remove(true);
      } else {
        throw new ErrorException("IncompatibleTypeError", "Element " + elem + " is not a shared record");
      }
    }
    return Result.FINISHED;
  }

  @Override
  public Result processInput(final TaskContext context, final Object input) {
    return null;
  }

  @Override
  public void terminate(final TaskContext context, final TerminationReason reason) {
  }

}
