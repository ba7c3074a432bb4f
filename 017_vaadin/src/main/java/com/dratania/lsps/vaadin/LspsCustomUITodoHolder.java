/*
 * Opens a custom-UI to-do for evaluation in its task context as-is, with no evaluation sublevel.
 * createEvaluationContext fetches the to-do through getLockedTodo, checks that its content is
 * CustomUITodoContent, and looks up the task context named by that content. It then stores a
 * content-free copy of the to-do and the context id on the holder and detaches the model instance.
 * submitTodo submits the to-do with no evaluation state.
 */
package com.dratania.lsps.vaadin;

import com.dratania.lsps.common.ByteData;
import com.dratania.lsps.common.LspsException;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.human.custom.CustomUITodoContent;
import com.dratania.lsps.human.dto.Todo;
import com.dratania.lsps.human.dto.TodoList;
import com.dratania.lsps.human.exception.InvalidTodoStatusException;
import com.dratania.lsps.human.exception.TodoNotFoundException;

/**
 * Holder for holding shared variables within to-do evaluation without evaluation context.
 */
public class LspsCustomUITodoHolder extends AbstractTodoHolder {
    private static final long serialVersionUID = 1L;

    /**
     * readOnly is passed to the base holder unchanged.
     */
    public LspsCustomUITodoHolder(long todoId, LspsAppConnector appConnector, LspsFormConnector formConnector,
            String userId, boolean readOnly) throws LspsException {
        super(todoId, appConnector, formConnector, userId, readOnly);
    }

    @Override
    protected ExecutionContext createEvaluationContext() throws LspsException {
        try {
            Todo todo = this.todoServiceLocal.getLockedTodo(todoId);

            if (todo == null) {
                throw new TodoNotFoundException(todoId);
            }

            Object content = todo.getDeserializedContent();
            // Only CustomUITodoContent is accepted. Any other content, including null, fails here
            // with the to-do's type in the message.
            if (!(content instanceof CustomUITodoContent)) {
                throw new LspsRuntimeException("Unsupported to-do type: " + todo.getType());
            }

            CustomUITodoContent todoContent = (CustomUITodoContent) content;

            // The context id is kept on the holder and also selects the task context inside the
            // to-do's model instance.
            this.taskContextId = todoContent.getContextId();
            ExecutionContext taskContext = this.modelProviderService.getExecutionContext(todo.getModelInstanceId(),
                    taskContextId);
            // A to-do whose task context can't be found is reported as an invalid status, carrying
            // its current status.
            if (taskContext == null) {
                throw new InvalidTodoStatusException(todoId, todo.getStatus());
            }
            // Create a new instance that does not contain context info.
            this.todo = new Todo(todo.getId(), todo.getModelInstanceId(), todo.getTitle(), todo.getType(),
                    todo.getStatus(), todo.getInterruptionReason(), todo.getIssuedDate(), todo.getSubmittedDate(),
                    todo.getAllocatedTo(), todo.getPerformers(), todo.getDelegationLevel(), todo.getTaskNamespace(),
                    todo.getTaskName(), null, todo.getPriority(), todo.getNotes(), todo.getAuthorization());
            ModelInstance modelInstance = taskContext.getModelInstance();
            // Work on a detached (offline) model instance including task context.
            modelInstance.detach();

            // Returns the task context itself; the with-context holder instead converts it to a
            // sublevel.
            return taskContext;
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
        return new CustomUIScreen(getAppConnector(), getFormConnector(), this);
    }

    @Override
    public boolean isSaved() {
        // These to-dos are never in a saved state
        return false;
    }

    @Override
    protected TodoList submitTodo() throws LspsException {
        // Casting null to ByteData selects that overload of submitTodo and submits with no
        // evaluation state attached.
        return this.todoServiceLocal.submitTodo(todoId, (ByteData) null);
    }
}
