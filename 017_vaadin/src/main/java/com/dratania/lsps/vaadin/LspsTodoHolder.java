/*
 * Opens a to-do in a form. createEvaluationContext loads the locked to-do, checks its content, and
 * either restores a previously saved evaluation state over the live model instance or detaches the
 * live one. It then registers change listeners and moves into a main evaluation level.
 * createScreen picks the form definition from saved UI state or by running the task's uiDefinition
 * closure, and hands it with the saved UI content to the app's screen factory. save collects
 * garbage and stores the marshalled instance plus UI state through the to-do service, in the same
 * content form that createEvaluationContext reads back. The uiState and saved fields are set in
 * createEvaluationContext and read by createScreen and isSaved.
 */
package com.dratania.lsps.vaadin;

import com.google.gwt.thirdparty.guava.common.base.Preconditions;
import com.dratania.lsps.common.ByteData;
import com.dratania.lsps.common.LspsException;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.common.Serialization;
import com.dratania.lsps.engine.ModelInstanceDirtyListener;
import com.dratania.lsps.engine.change.TrackerListener;
import com.dratania.lsps.engine.dto.Handle;
import com.dratania.lsps.engine.lang.EvaluationLevelConverter;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.engine.lang.ExecutionContextImpl;
import com.dratania.lsps.engine.state.MarshallerConfig;
import com.dratania.lsps.engine.state.ModelInstanceMarshaller;
import com.dratania.lsps.engine.state.PersistentIdAllocator;
import com.dratania.lsps.engine.state.StateType;
import com.dratania.lsps.engine.state.xml.EvaluationLevelUtils;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.human.TodoEvaluationContent;
import com.dratania.lsps.human.dto.Todo;
import com.dratania.lsps.human.dto.TodoList;
import com.dratania.lsps.human.exception.InvalidTodoStatusException;
import com.dratania.lsps.human.exception.TodoNotFoundException;
import com.dratania.lsps.human.ui.UIScreenState;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.exec.ClosureHolder;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.exec.RecordHolder;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

import javax.xml.bind.JAXBException;

/**
 * Holder of to-do state.
 */
public class LspsTodoHolder extends AbstractTodoHolder {
    private static final long serialVersionUID = 1L;

    /**
     * Null when the to-do content carries no UI state; createScreen then evaluates the
     * uiDefinition closure and a new sublevel is chosen.
     */
    private UIScreenState uiState;
    /**
     * True only when a saved evaluation state was restored in createEvaluationContext.
     */
    private boolean saved;

    public LspsTodoHolder(long todoId, LspsAppConnector appConnector, LspsFormConnector formConnector, String userId, boolean readOnly) throws LspsException {
        super(todoId, appConnector, formConnector, userId, readOnly);
    }

    @SuppressWarnings("resource")
    @Override
    protected ExecutionContext createEvaluationContext() throws LspsException {
        try {
            Todo todo = todoServiceLocal.getLockedTodo(todoId);
            if (todo == null) {
                throw new TodoNotFoundException(todoId);
            }
            Object content = todo.getDeserializedContent();

            if (!(content instanceof TodoEvaluationContent)) {
                throw new LspsRuntimeException("Unsupported to-do type: " + todo.getType());
            }

            TodoEvaluationContent todoContent = (TodoEvaluationContent) content;
            // Kept so save can write the same context id back into the stored content.
            taskContextId = todoContent.getContextId();

            ExecutionContext taskContext = modelProviderService.getExecutionContext(todo.getModelInstanceId(), taskContextId);
            // No live task context means the to-do is not in a state to be opened; the exception
            // carries its current status.
            if (taskContext == null) {
                throw new InvalidTodoStatusException(todoId, todo.getStatus());
            }

            Serializable uiStateObj = todoContent.getUIState();
            // A null UI state is accepted; a non-null one must be a UIScreenState.
            if ((uiStateObj != null) && !(uiStateObj instanceof UIScreenState)) {
                throw new LspsRuntimeException("Unsupported to-do content: " + uiStateObj.getClass());
            }
            uiState = (UIScreenState) uiStateObj;

            // we have to prevent changes of the saved model instance.
            this.todo = new Todo(
                    todo.getId(),
                    todo.getModelInstanceId(),
                    todo.getTitle(),
                    todo.getType(),
                    todo.getStatus(),
                    todo.getInterruptionReason(),
                    todo.getIssuedDate(),
                    todo.getSubmittedDate(),
                    todo.getAllocatedTo(),
                    todo.getPerformers(),
                    todo.getDelegationLevel(),
                    todo.getTaskNamespace(),
                    todo.getTaskName(),
                    null,
                    todo.getPriority(),
                    todo.getNotes(),
                    todo.getAuthorization());

            ModelInstance modelInstance = taskContext.getModelInstance();

            byte[] evalState = todoContent.getEvaluationState();
            // With a saved state, the stored instance is unmarshalled with a persistent id
            // allocator and synchronized against the live instance. It then replaces the live
            // instance, and the task context is rebuilt inside it under the same context id.
            if (evalState != null) {
                ModelInstance savedInstance =
                        new ModelInstanceMarshaller(StateType.ZIP1)
                                .getState(evalState, new PersistentIdAllocator(modelProviderService));
                EvaluationLevelUtils.synchronize(modelInstance, savedInstance);
                modelInstance = savedInstance;
                taskContext = new ExecutionContextImpl(modelInstance.getContext(taskContext.getContextId()), modelProviderService);
                saved = true;
            } else {
                // Without a saved state the live instance itself is used, detached first.
                modelInstance.detach();
            }

            // Listeners go on whichever instance is used, the restored one or the live one.
            modelInstance.addChangeListener(new ModelInstanceDirtyListener(modelProviderService));
            modelInstance.addChangeListener(new TrackerListener());

            // A level stored in the UI state is reused; otherwise the next sublevel under the base
            // level is computed for this instance.
            String mainEvaluationLevel = uiState == null ? null : uiState.getEvaluationLevel();
            if (mainEvaluationLevel == null) {
                mainEvaluationLevel = EvaluationLevelUtils.nextSublevel(EvaluationLevelUtils.baseLevel(), modelInstance);
            }

            EvaluationLevelConverter evaluationLevelConverter = new EvaluationLevelConverter(modelInstance, modelProviderService);
            ExecutionContext executionContext = evaluationLevelConverter.executionContextInLevel(mainEvaluationLevel, taskContext);

            return executionContext;
        } catch (LspsException e) {
            throw e;
        } catch (IOException e) {
            throw new LspsException(e);
        } catch (JAXBException e) {
            throw new LspsException(e);
        }
    }

    @Override
    protected LspsScreen createScreen() throws LspsException {
        ExecutionContext executionContext = getExecutionContext();

        String formDefinitionId = uiState == null ? null : uiState.getDefinitionId();

        // The context holder is set only while the definition is evaluated and is removed in
        // finally, even when evaluation throws.
        VaadinUtils.CONTEXT_HOLDER.set(this);
        RecordHolder uiDefinition;
        try {
            if (formDefinitionId != null) {
                // A saved definition id is a handle string resolved in the current context instead
                // of re-running the closure.
                uiDefinition = (RecordHolder) executionContext.getValueHolder(Handle.fromString(formDefinitionId));
            } else {
                ClosureHolder closure = (ClosureHolder) executionContext.getVariableValue("uiDefinition");
                // Fails with a NullPointerException naming UserTask.uiDefinition when the variable
                // is unset.
                Preconditions.checkNotNull(closure, "UserTask.uiDefinition");
                uiDefinition = (RecordHolder) closure.execute(createStackTrace("uiDefinition"));
            }
        } finally {
            VaadinUtils.CONTEXT_HOLDER.remove();
        }

        LspsScreenFactory screenFactory = getAppConnector().getScreenFactory();
        Serializable savedState = uiState == null ? null : uiState.getContent();
        return screenFactory.createScreen(this, uiDefinition, savedState);
    }

    @Override
    protected TodoList submitTodo() throws LspsException {
        ModelInstance modelInstance = getModelInstance();
        // Submits the current model instance, including unsaved form changes, for this to-do.
        return todoServiceLocal.submitTodo(todoId, modelInstance);
    }

    @Override
    public boolean isSaved() {
        return saved;
    }

    @Override
    public RecordHolder createSavedStateHolder() {
        return sharedRecordTypeFactory.getRecord(getModelInstance(), "human::Todo", todoId);
    }

    @Override
    public void save(UIScreenState uiState) throws LspsException {
        try {
            collectGarbage();
            ModelInstance modelInstance = getModelInstance();
            byte[] storedEvalState = new ModelInstanceMarshaller(StateType.ZIP1).storeState(modelInstance, new MarshallerConfig(false));
            TodoEvaluationContent evalContent = new TodoEvaluationContent(taskContextId);
            evalContent.setEvaluationState(storedEvalState);
            evalContent.setUIState(uiState);

            todoServiceLocal.saveTodo(todoId, new ByteData(Serialization.serialize(evalContent)));
        } catch (JAXBException e) {
            throw new LspsException(e);
        } catch (IOException e) {
            throw new LspsException(e);
        }
    }

    @Override
    public RecordHolder getHistoryEntry(ExecutionContext context, Map<String, Object> valueOverrides) {
        valueOverrides.put("todo", sharedRecordTypeFactory.getRecord(context.getModelInstance(), "human::Todo", todoId));
        valueOverrides.put("openAsReadOnly", isReadOnly());

        Namespace namespace = context.getNamespace();
        RecordHolder entry = namespace.createRecord("human::HistoricalTodoNavigation", valueOverrides);

        return entry;
    }

    @Override
    public String getTitle() {
        // Null while no to-do is held; otherwise the stored title is localized through the app
        // connector.
        if (todo == null) {
            return null;
        }
        return getAppConnector().getLocalizer().getLocalizedString(todo.getTitle(), null);
    }

    @Override
    public Todo getTodo() {
        return todo;
    }

    @Override
    protected void updateApplicationData(ModelInstance modelInstance) {
        super.updateApplicationData(modelInstance);
        modelInstance.setApplicationData("todoId", new Decimal(todoId));
    }
}
