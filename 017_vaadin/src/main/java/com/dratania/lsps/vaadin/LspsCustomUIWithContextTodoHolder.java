/*
 * Opens a custom-UI to-do and evaluates it in a new sublevel of its task context, restoring
 * earlier evaluation state when the to-do carries one. createEvaluationContext fetches the to-do
 * through getLockedTodo, checks its content type and finds the task context. With stored state it
 * unmarshals a ZIP1 model instance, synchronizes it with the live one and rebuilds the task
 * context from it; without stored state it detaches the live instance. Both paths then attach
 * dirty and change-tracking listeners and convert to the next sublevel. submitTodo marshals the
 * current model instance to ZIP1 bytes, Java-serializes them and submits them with the to-do.
 */
package com.dratania.lsps.vaadin;

import com.dratania.lsps.common.ByteData;
import com.dratania.lsps.common.LspsException;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.common.Serialization;
import com.dratania.lsps.engine.ModelInstanceDirtyListener;
import com.dratania.lsps.engine.change.TrackerListener;
import com.dratania.lsps.engine.lang.EvaluationLevelConverter;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.engine.lang.ExecutionContextImpl;
import com.dratania.lsps.engine.state.MarshallerConfig;
import com.dratania.lsps.engine.state.ModelInstanceMarshaller;
import com.dratania.lsps.engine.state.PersistentIdAllocator;
import com.dratania.lsps.engine.state.StateType;
import com.dratania.lsps.engine.state.xml.EvaluationLevelUtils;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.human.custom.CustomUITodoContent;
import com.dratania.lsps.human.dto.Todo;
import com.dratania.lsps.human.dto.TodoList;
import com.dratania.lsps.human.exception.InvalidTodoStatusException;
import com.dratania.lsps.human.exception.TodoNotFoundException;

import java.io.IOException;

import javax.xml.bind.JAXBException;

/**
 * Holder for holding shared variables within to-do evaluation with evaluation context.
 */
public class LspsCustomUIWithContextTodoHolder extends AbstractTodoHolder {
    private static final long serialVersionUID = 1L;

    /**
     * readOnly is forwarded to the base holder unchanged.
     */
    public LspsCustomUIWithContextTodoHolder(long todoId, LspsAppConnector appConnector,
            LspsFormConnector formConnector, String userId, boolean readOnly) throws LspsException {
        super(todoId, appConnector, formConnector, userId, readOnly);
    }

    @Override
    protected ExecutionContext createEvaluationContext() throws LspsException {
        try {
            Todo todo = todoServiceLocal.getLockedTodo(todoId);

            if (todo == null) {
                throw new TodoNotFoundException(todoId);
            }

            Object content = todo.getDeserializedContent();
            // Content that is not CustomUITodoContent, null included, is rejected with the to-do's
            // type in the message.
            if (!(content instanceof CustomUITodoContent)) {
                throw new LspsRuntimeException("Unsupported to-do type: " + todo.getType());
            }

            CustomUITodoContent todoContent = (CustomUITodoContent) content;

            // The content's context id is stored on the holder and picks the task context within
            // the to-do's model instance.
            this.taskContextId = todoContent.getContextId();
            ExecutionContext taskContext = this.modelProviderService.getExecutionContext(todo.getModelInstanceId(),
                    taskContextId);
            // A task context that can't be found is reported as an invalid status for this to-do.
            if (taskContext == null) {
                throw new InvalidTodoStatusException(todoId, todo.getStatus());
            }
            // Create a new instance that does not contain context info.
            this.todo = new Todo(todo.getId(), todo.getModelInstanceId(), todo.getTitle(), todo.getType(),
                    todo.getStatus(), todo.getInterruptionReason(), todo.getIssuedDate(), todo.getSubmittedDate(),
                    todo.getAllocatedTo(), todo.getPerformers(), todo.getDelegationLevel(), todo.getTaskNamespace(),
                    todo.getTaskName(), null, todo.getPriority(), todo.getNotes(), todo.getAuthorization());

            ModelInstance modelInstance = taskContext.getModelInstance();
            // Evaluation state saved with the to-do's content; when it is null, evaluation starts
            // from the live instance.
            byte[] evalState = todoContent.getEvaluationState();
            if (evalState != null) {
                // Reads the bytes as a StateType.ZIP1 model instance, the same state type
                // submitTodo writes. Persistent ids are allocated through the model provider
                // service.
                ModelInstance savedInstance = new ModelInstanceMarshaller(StateType.ZIP1).getState(evalState,
                        new PersistentIdAllocator(modelProviderService));
                // Synchronizes the live and saved instances before the saved one replaces the live
                // one as the working instance.
                EvaluationLevelUtils.synchronize(modelInstance, savedInstance);
                // From here on, listeners, the sublevel and the rebuilt task context all refer to
                // the saved instance.
                modelInstance = savedInstance;
                // Take the task context from the saved instance
                taskContext = new ExecutionContextImpl(modelInstance.getContext(taskContext.getContextId()),
                        modelProviderService);
            } else {
                // Work on a detached copy of the model instance
                modelInstance.detach();
            }

            // Attached after the branch, so the listeners land on whichever instance was chosen,
            // restored or detached.
            modelInstance.addChangeListener(new ModelInstanceDirtyListener(this.modelProviderService));
            // In addition to the dirty flag, track the changes
            modelInstance.addChangeListener(new TrackerListener());
            // A new sublevel is computed every time; no stored level is consulted, unlike the
            // document holders.
            String mainEvaluationLevel = EvaluationLevelUtils.nextSublevel(EvaluationLevelUtils.baseLevel(),
                    modelInstance);
            // The converter is bound to the chosen instance and the model provider service.
            EvaluationLevelConverter evaluationLevelConverter = new EvaluationLevelConverter(modelInstance,
                    this.modelProviderService);
            // Maps the task context into the sublevel. For restored state, this is the task
            // context rebuilt from the saved instance.
            ExecutionContext executionContext = evaluationLevelConverter.executionContextInLevel(mainEvaluationLevel,
                    taskContext);

            // Returns the sublevel context rather than the task context itself.
            return executionContext;
        } catch (LspsException e) {
            // LspsExceptions are rethrown unchanged.
            throw e;
        } catch (Exception e) {
            // Any other exception is wrapped in an LspsRuntimeException.
            throw new LspsRuntimeException(e);
        }
    }

    @Override
    protected LspsScreen createScreen() {
        return new CustomUIWithContextScreen(getAppConnector(), getFormConnector(), this);
    }

    @Override
    public boolean isSaved() {
        // These to-dos are never in a saved state
        return false;
    }

    @Override
    protected TodoList submitTodo() throws LspsException {
        try {
            // The instance returned here is the one createEvaluationContext set up, restored or
            // detached, including changes made during evaluation.
            ModelInstance modelInstance = getModelInstance();
            // Marshals the whole instance as StateType.ZIP1 so createEvaluationContext can read it
            // back through getEvaluationState.
            byte[] storedEvalState = new ModelInstanceMarshaller(StateType.ZIP1).storeState(modelInstance,
                    new MarshallerConfig(false));
            // The ZIP1 byte array is Java-serialized once more before being wrapped in ByteData
            // for the service.
            ByteData serializedState = new ByteData(Serialization.serialize(storedEvalState));
            return this.todoServiceLocal.submitTodo(todoId, serializedState);
        } catch (JAXBException e) {
            // Marshalling failures are wrapped in LspsException, matching the method's declared
            // throws clause.
            throw new LspsException(e);
        } catch (IOException e) {
            // Serialization I/O failures are wrapped the same way.
            throw new LspsException(e);
        }
    }
}
