package com.dratania.lsps.human.custom;

import com.dratania.lsps.human.TodoEvaluationContent;

import java.io.Serializable;
import java.util.Map;

public class CustomUITodoContent extends TodoEvaluationContent {

    private static final long serialVersionUID = 1L;

    private long modelInstanceId;

    private long taskId;

    /**
     * Stored as given, not copied, so the caller and this object share the same map instance.
     */
    private Map<String,Serializable> parameters;

    public CustomUITodoContent(long modelInstanceId, long contextId, long taskId, Map<String, Serializable> parameters) {
        super(contextId);
        this.modelInstanceId = modelInstanceId;
        this.taskId = taskId;
        this.parameters = parameters;
    }

    public long getModelInstanceId() {
        return modelInstanceId;
    }

    public long getTaskId() {
        return taskId;
    }

    public Map<String, Serializable> getParameters() {
        return parameters;
    }

}
