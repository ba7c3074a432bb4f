/*
 * Switches a whole model instance between suspended and running, and finds the executable
 * implementation behind a task. suspend and resume first set the entity's lifecycle state and then
 * walk the process instances, module instances and tasks of the model instance in that order. Each
 * task is resolved through getExecutableTask, and only implementations of SuspendableTask are told
 * about the change. getExecutableTask first asks the model provider service for a component
 * registered under the task's class name, and falls back to creating an instance of that class by
 * reflection.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.JavaReflectionCache;
import com.dratania.lsps.engine.dto.ModelInstanceState;
import com.dratania.lsps.engine.dto.ModuleInstanceState;
import com.dratania.lsps.engine.dto.ProcessInstanceState;
import com.dratania.lsps.engine.lang.TaskContextImpl;
import com.dratania.lsps.engine.state.ModelInstanceEntity;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.engine.state.xml.ModuleInstance;
import com.dratania.lsps.engine.state.xml.ProcessInstance;
import com.dratania.lsps.engine.state.xml.Task;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProcessUtils {

    private static final Logger log = LoggerFactory.getLogger(ProcessUtils.class.getName());

    private final ModelProviderService modelProviderService;

    public ProcessUtils(ModelProviderService modelProviderService) {
        this.modelProviderService = modelProviderService;
    }

    public void suspend(ModelInstanceEntity modelInstanceEntity) {
        ModelInstance modelInstance = modelInstanceEntity.getModelInstance(modelProviderService);
        modelInstanceEntity.setLifecycleState(ModelInstanceState.SUSPENDED);
        for (ProcessInstance processInstance : modelInstance.getProcessInstances()) {
            // Only RUNNING processes become SUSPENDED and processes in any other state keep it, so
            // resume, which only moves SUSPENDED back to RUNNING, leaves them untouched.
            if (processInstance.getState() == ProcessInstanceState.RUNNING) {
                processInstance.setState(ProcessInstanceState.SUSPENDED);
            }
        }
        for (ModuleInstance moduleInstance : modelInstance.getModuleInstances()) {
            // Module instances are set to SUSPENDED whatever state they had before.
            moduleInstance.setState(ModuleInstanceState.SUSPENDED);
        }
        for (Task task : modelInstance.getTasks()) {
            try {
                // getExecutableTask may return null when dummy tasks are allowed; instanceof is
                // false for null, so such tasks are simply skipped.
                ExecutableTask exeTask = getExecutableTask(task);
                if (exeTask instanceof SuspendableTask) {
                    ((SuspendableTask) exeTask).suspend(new TaskContextImpl(task, modelProviderService));
                }
            } catch (ErrorException e) {
                // An ErrorException from resolving one task is only logged, so the remaining tasks
                // are still suspended.
                log.warn("Error instantiating task", e);
            }
        }
    }

    public void resume(ModelInstanceEntity modelInstanceEntity) {
        modelInstanceEntity.setLifecycleState(ModelInstanceState.RUNNING);
        ModelInstance modelInstance = modelInstanceEntity.getModelInstance(modelProviderService);
        for (ProcessInstance processInstance : modelInstance.getProcessInstances()) {
            // The mirror of suspend: only SUSPENDED processes return to RUNNING.
            if (processInstance.getState() == ProcessInstanceState.SUSPENDED) {
                processInstance.setState(ProcessInstanceState.RUNNING);
            }
        }
        for (ModuleInstance moduleInstance : modelInstance.getModuleInstances()) {
            moduleInstance.setState(ModuleInstanceState.RUNNING);
        }
        for (Task task : modelInstance.getTasks()) {
            try {
                ExecutableTask exeTask = getExecutableTask(task);
                if (exeTask instanceof SuspendableTask) {
                    ((SuspendableTask) exeTask).resume(new TaskContextImpl(task, modelProviderService));
                }
            } catch (ErrorException e) {
                // As in suspend, a task whose implementation cannot be resolved is logged and
                // skipped, and the loop goes on.
                log.warn("Error instantiating task", e);
            }
        }
    }

    private static final String TASK_ACCESS_ERROR = "TaskAccessError";

    /**
     * Returns a registered component if there is one, otherwise a new instance of the class named
     * by the model task; the reflective path creates a fresh instance on every call. It returns
     * null only when no implementation is found and dummy tasks are allowed, and it throws
     * TaskAccessError otherwise.
     */
    public ExecutableTask getExecutableTask(Task task) throws ErrorException {
        com.dratania.lsps.model.Task action = (com.dratania.lsps.model.Task)task.getToken().getElement(modelProviderService);

        // Try to load the task implementation at first as component
        ExecutableTask executableTask = modelProviderService.getComponent(action.getClassName(), ExecutableTask.class);

        if (executableTask == null) {
            // no component is provided, try to load the task from the classpath
            try {
                // A null class name is passed to the reflection cache as an empty string. A class
                // that does not implement ExecutableTask fails the cast below.
                executableTask = (ExecutableTask)JavaReflectionCache.INSTANCE.getClass(action.getClassName() == null ? "" : action.getClassName()).newInstance();
            } catch (ClassCastException e) {
                // Cast, instantiation and access failures are all reported under the same
                // TaskAccessError code, with the cause attached.
                throw new ErrorException(TASK_ACCESS_ERROR, e);
            } catch (InstantiationException e) {
                throw new ErrorException(TASK_ACCESS_ERROR, e);
            } catch (IllegalAccessException e) {
                throw new ErrorException(TASK_ACCESS_ERROR, e);
            } catch (ClassNotFoundException e) {
                // a missing implementation class is handled below
            }
        }

        if (executableTask != null) {
        	return executableTask;
        } else {
        	// The global setting decides whether a missing implementation is tolerated, with a
        	// warning and a null result, or is an error.
        	if (Settings.isDummyTaskAllowed()) {
        		String message = String.format("Implementation for task %s (%s) not found. Dummy task used.", action.getName(), action.getClassName());
        		log.warn(message);
        		return null;
        	} else {
        		throw new ErrorException(TASK_ACCESS_ERROR, String.format("Task implementation %s for the task %s not found", action.getClassName(), action.getName()));
        	}
        }
    }
}
