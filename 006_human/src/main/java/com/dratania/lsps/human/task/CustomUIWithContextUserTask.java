package com.dratania.lsps.human.task;

import com.dratania.lsps.engine.lang.TaskContext;
import com.dratania.lsps.human.UIImplementationType;
import com.dratania.lsps.human.custom.CustomUITodoContent;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.security.PermitAll;
import javax.ejb.Stateless;

/**
 * User task whose todo is rendered by a custom Vaadin UI that gets the task's serializable
 * parameters as its context.
 */
@Stateless
@PermitAll
public class CustomUIWithContextUserTask extends UserTask implements TodoTask {

    @Override
    protected UIImplementationType getImplementationType() {
        return UIImplementationType.VAADIN_CUSTOM_UI_WITH_CONTEXT;
    }

    @Override
    protected Serializable createContent(TaskContext context) {
        // Parameters whose values are not serializable, and null values, are left out without
        // notice.
        Map<String, Serializable> parameters = new HashMap<String, Serializable>();
        for (String name : context.getTask().getTaskInfo().getParameters()) {
            Object value = context.getParameter(name);
            if (value instanceof Serializable) {
                parameters.put(name, (Serializable) value);
            }
        }
        // The content holds the model instance id, context id, task id and the collected
        // parameters.
        return new CustomUITodoContent(context.getIdentifier().getModelInstanceId(), context.getContextId(),
                context.getTaskId(), parameters);
    }
}
