/*
 * Deletes the binary entry referenced by the handle's "id" property and finishes in the same call.
 * A null handle fails the parameter check.
 */
package com.dratania.lsps.stdlib.task;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.ExecutableTask;
import com.dratania.lsps.engine.TerminationReason;
import com.dratania.lsps.engine.ejb.BinaryDataServiceLocal;
import com.dratania.lsps.engine.exception.BinaryEntryNotFoundException;
import com.dratania.lsps.engine.lang.TaskContext;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.exec.RecordHolder;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;

/**
 * Removes given binary data.
 */
@Stateless
@PermitAll
public class RemoveBinaryData implements ExecutableTask {
  @EJB
  private BinaryDataServiceLocal binaryDataService;

  @Override
  public Result start(final TaskContext context) throws ErrorException {
    final RecordHolder handle = (RecordHolder) context.getParameter("handle");
    Errors.checkParameterNotNull(handle, "handle");
    final Decimal id = (Decimal) handle.getProperty("id");
    try {
      // The id is converted with longValueExact before it reaches the service.
      binaryDataService.deleteBinaryEntry(id.longValueExact());
    } catch (final BinaryEntryNotFoundException e) {
      // entry already gone, nothing to remove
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
