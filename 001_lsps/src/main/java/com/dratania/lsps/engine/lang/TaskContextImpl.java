package com.dratania.lsps.engine.lang;

import com.dratania.lsps.engine.Identifier;
import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.model.Task;

/**
 * The context of a running task of a token: the task's context in the state, whose variables are the
 * task's parameters.
 */
public class TaskContextImpl extends ExecutionContextImpl implements TaskContext {

    private static final long serialVersionUID = 1L;

    /**
     * Transient, so it is not written when the context is serialized.
     */
    private final transient com.dratania.lsps.engine.state.xml.Task task;

    public TaskContextImpl(final com.dratania.lsps.engine.state.xml.Task task,
            final ModelProviderClientService modelProviderService) {
        super(task.getContext(), modelProviderService);
        this.task = task;
    }

    /**
     * @return the task element of the model the token runs.
     */
    @Override
    public Task getTask() {
        // Resolved from the token through the model provider on every call; the element is not
        // cached.
        return (Task) task.getToken().getElement(getModelProviderService());
    }

    @Override
    public long getTaskId() {
        return task.getId();
    }

    @Override
    public Object getParameter(final String name) {
        return getVariableValue(name);
    }

    @Override
    public Identifier getIdentifier() {
        // Combines the model instance's id with this task's own id.
        return Identifier.ofTask(getModelInstance().getId(), task.getId());
    }
}
