package com.dratania.lsps.model;

import com.dratania.lsps.common.Assert;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A generic task with a technologically specific interface. It may correspond
 * to a user task, to a service, or to any another specific task type.
 */
public final class Task extends ParametrizedActivity {

	private final TaskInfo taskInfo;


	/**
	 * Creates a new instance of {@link Task} wrapping a task described by the provided
	 * information.
	 * 
	 * @param taskInfo
	 *            information about the task; must not be {@code null}
	 * @param defaultFlow
	 *            a flow to a default successor
	 * @param events
	 *            additional flows triggered by events
	 * @param noInFlow
	 *            informs whether the flow into the task from its predecessor is
	 *            omitted or not
	 */
	public Task(TaskInfo taskInfo, String name, String modelId, Flow defaultFlow, List<EventFlow> events, ContextModelElement parametersContext, boolean noInFlow, Map<String, String> metadata) {
		// Unlike Subprocess, the name is passed in separately and not taken from taskInfo.
		super(name, defaultFlow, events, modelId, parametersContext, noInFlow, metadata);
		this.taskInfo = Assert.checkNotNull(taskInfo);
	}

	@Override
	public <T, E extends Throwable> T accept(FlowElementVisitor<T, E> visitor) throws E {
		return visitor.visit(this);
	}

	/**
	 * Returns the class name of the described task, or {@code null} if no task information is supplied.
	 * 
	 * @return class name of the described task
	 */
	public String getClassName() {
		// Because the constructor rejects null, taskInfo is never null here and the null branch is
		// never taken.
		return taskInfo == null ? null : taskInfo.getClassName();
	}

	public TaskInfo getTaskInfo() {
		return taskInfo;
	}

    @Override
    public String toString() {
        return "Generic action " + getClassName();
    }

	@Override
	public Collection<? extends ElementWithId> getChildren() {
		// Only the parameter context is walked. TaskInfo is not an ElementWithId child.
		return Collections.singletonList(getParametersContext());
	}
}
