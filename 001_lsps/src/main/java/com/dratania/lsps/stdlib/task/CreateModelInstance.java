/*
 * Starts a new model instance as a child of the calling one, then waits for the engine's reply.
 * start sends a CreateCommand asynchronously and returns WAITING_FOR_INPUT. The engine later calls
 * processInput, which finishes only on a CreateCommandReplyMessage and otherwise keeps waiting.
 * The model, properties and modelInstance fields are reloaded from the context by getProperties at
 * the start of both calls, so neither call depends on values left from the other.
 */
package com.dratania.lsps.stdlib.task;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.CommunicationService;
import com.dratania.lsps.engine.ExecutableTask;
import com.dratania.lsps.engine.TerminationReason;
import com.dratania.lsps.engine.comm.CreateCommand;
import com.dratania.lsps.engine.comm.CreateCommandReplyMessage;
import com.dratania.lsps.engine.exception.CommunicationException;
import com.dratania.lsps.engine.lang.TaskContext;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.exec.ReferenceHolder;
import com.dratania.lsps.stdlib.function.ReflectionFunctions;

import java.util.Map;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;

/**
 * Creates a new model instance.
 */
@Stateless
@PermitAll
public class CreateModelInstance implements ExecutableTask {
  @EJB
  private CommunicationService communicationService;
  @EJB
  private ReflectionFunctions reflectionFunctions;
  private RecordHolder model;
  private Map<String, String> properties;
  private ReferenceHolder modelInstance;
  
  public CreateModelInstance() {
  }
  
  public CreateModelInstance(final CommunicationService communicationService, final ReflectionFunctions reflectionFunctions) {
    this.communicationService = Assert.checkNotNull(communicationService, "communicationService");
    this.reflectionFunctions = Assert.checkNotNull(reflectionFunctions, "reflectionFunctions");
  }

  @Override
  public Result start(final TaskContext context) throws ErrorException {
    getProperties(context);
    final long modelId = ((Decimal) model.getProperty("id")).longValueExact();
    // The command carries this task's identifier, the target model id, the optional properties map
    // and the calling instance's id.
    final CreateCommand command =
        new CreateCommand(context.getIdentifier(), modelId, properties, context.getModelInstance().getId(), true, true);
    try {
      communicationService.sendAsync(command);
    } catch (final CommunicationException e) {
      // Send failures reach the process as a "SendingError" ErrorException, with the
      // CommunicationException kept as its cause.
      throw new ErrorException("SendingError", "Error sending command", e);
    }
    return Result.WAITING_FOR_INPUT;
  }

  /**
   * Only the model is required; properties and modelInstance may be null.
   */
  @SuppressWarnings("unchecked")
  private void getProperties(final TaskContext context) throws ErrorException {
    model = (RecordHolder) context.getParameter("model");
    properties = (Map<String, String>) context.getParameter("properties");
    modelInstance = (ReferenceHolder) context.getParameter("modelInstance");
    Errors.checkParameterNotNull(model, "model");
  }

  @Override
  public Result processInput(final TaskContext context, final Object input) throws ErrorException {
    getProperties(context);
    if (input instanceof CreateCommandReplyMessage) {
      // The created instance's id comes from the reply's sender. It is resolved to a model
      // instance value only when a target reference was given; without one, the reply still
      // finishes the task.
      if (modelInstance != null) {
        final long id = ((CreateCommandReplyMessage) input).getSender().getModelInstanceId();
        modelInstance.setValue(reflectionFunctions.getModelInstance(context, Decimal.valueOf(id)));
      }
      return Result.FINISHED;
    } else {
      return Result.WAITING_FOR_INPUT;
    }
  }

  @Override
  public void terminate(final TaskContext context, final TerminationReason reason) {
    // not implemented
  }

}
