/*
 * Writes each value of the "slots" map into the reference that is its key, and finishes at once.
 * Before each write, the value's runtime type must be assignable to the type the reference points
 * to.
 */
package com.dratania.lsps.stdlib.task;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.ExecutableTask;
import com.dratania.lsps.engine.TerminationReason;
import com.dratania.lsps.engine.lang.TaskContext;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.exec.MapHolder;
import com.dratania.lsps.lang.exec.ReferenceHolder;
import com.dratania.lsps.lang.type.TypeHelper;

import java.util.Map;

/**
 * Assigns values to given value holders.
 */
public class Assign implements ExecutableTask {
  @Override
  public Result start(final TaskContext context) throws ErrorException {
    final MapHolder slots = (MapHolder) context.getParameter("slots");
    Errors.checkParameterNotNull(slots, "slots");
    // Entries are written one at a time, so if a later entry fails, references written by earlier
    // entries keep their new values.
    for (final Map.Entry<Object, Object> entry : slots.entrySet()) {
      final ReferenceHolder reference = (ReferenceHolder) entry.getKey();
      if (reference == null) {
        throw new ErrorException("NullParameterError", "Reference has null value");
      }
      final Object value = entry.getValue();
      // The type is taken from the runtime object, not from a declared type, so the check reflects
      // the actual value being stored.
      if (!TypeHelper.typeForRuntimeObject(value).assignableTo(reference.getType().getReferencedType())) {
        throw new ErrorException("IncompatibleTypeError",
            "Error setting value: " + value + " to value holder: " + reference);
      }
      reference.setValue(value);
    }
    return Result.FINISHED;
  }

  @Override
  public Result processInput(final TaskContext context, final Object input) {
    return null;
  }

  @Override
  public void terminate(final TaskContext context, final TerminationReason reason) {
    // not implemented
  }

}
