/*
 * Acts as the task context for interpreter tests. It adds a task, a task id and a parameter map on
 * top of a wrapped ExecutionContext, and forwards every context query to it: namespace, variables,
 * signals, persistence, handles, paths and instances. The default constructor wraps a new
 * MockExecutionContext. Stack trace queries return null, trace and flush calls do nothing, and the
 * evaluation level is fixed at the base level rather than delegated.
 */
package com.dratania.lsps.engine.tester;

import com.dratania.lsps.engine.ExecutionTrace;
import com.dratania.lsps.engine.ExecutionTraceElement;
import com.dratania.lsps.engine.Identifier;
import com.dratania.lsps.engine.dto.Handle;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.engine.lang.TaskContext;
import com.dratania.lsps.engine.state.xml.EvaluationLevelUtils;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.engine.state.xml.ProcessInstance;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.exec.ValueHolder;
import com.dratania.lsps.lang.type.QID;
import com.dratania.lsps.model.ContextModelElement;
import com.dratania.lsps.model.ProcessModel;
import com.dratania.lsps.model.Task;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Implementation of {@link TaskContext} for interpreter tests.
 *
 */
public class MockTaskContext implements TaskContext {
	
	/**
	 * Not null-checked, yet every forwarding method needs it to be non-null.
	 */
	private final ExecutionContext executionContext;

	private final Task task;
	
	private final long taskId;
	
	/**
	 * The constructor copies parameters into this map, so later changes to the caller's map do not
	 * show here.
	 */
	private final Map<String, Object> parameters = new HashMap<String, Object>(); 
	
	public MockTaskContext() {
		this(new MockExecutionContext());
	}
	
	public MockTaskContext(ExecutionContext executionContext) {
		// No task, task id 0 and no parameters.
		this(executionContext, null, 0, null);
	}

	public MockTaskContext(ExecutionContext executionContext, Task task, long taskId, Map<String, ?> parameters) {
		this.executionContext = executionContext;
		this.task = task;
		this.taskId = taskId;
		// A null parameter map leaves the map empty.
		if(parameters != null)
			this.parameters.putAll(parameters);
	}

	@Override
	public InterpreterStackTrace getStackTrace() {
		return null;
	}

	@Override
	public String[] getStackTraceInfo() {
		return null;
	}
	
	@Override
	public Task getTask() {
		return task;
	}

	@Override
	public long getTaskId() {
		return taskId;
	}

	/**
	 * Returns the live key set of the copied map.
	 */
	public Set<String> getParameterNames() {

		return parameters.keySet();
	}


	@Override
	public Object getParameter(String name) {
		return parameters.get(name);
	}

	/**
	 * Builds the identifier from 0 and the task id, so the default task id gives
	 * Identifier.ofTask(0, 0).
	 */
	@Override
	public Identifier getIdentifier() {
		return Identifier.ofTask(0, taskId);
	}

	@Override
	public Namespace getNamespace() {
		return executionContext.getNamespace();
	}

	@Override
	public Object getVariableValue(String name) {
		// Variable reads and writes go to the wrapped context, so the task shares its variables.
		return executionContext.getVariableValue(name);
	}

	@Override
	public void setVariableValue(String name, Object value) {
		executionContext.setVariableValue(name, value);
	}

	@Override
	public Namespace resolveVariableNamespace(String name) {
		return executionContext.resolveVariableNamespace(name);
	}

	@Override
	public void addSignal(Object signal) {
		executionContext.addSignal(signal);
	}

	@Override
	public ContextModelElement getModelElement() {
		return executionContext.getModelElement();
	}

	@Override
	public long getContextId() {
		return executionContext.getContextId();
	}

	@Override
	public ExecutionContext getParentContext() {
		return executionContext.getParentContext();
	}

	@Override
	public void persist(ValueHolder object) {
		executionContext.persist(object);
	}

	@Override
	public Handle getHandle(ValueHolder object) {
		// Uses the wrapped context's handle registry. With a MockExecutionContext, a handle
		// obtained here also resolves through that context.
		return executionContext.getHandle(object);
	}

	@Override
	public ValueHolder getValueHolder(Handle id) {
		return executionContext.getValueHolder(id);
	}

	@Override
	public String getPath() {
		return executionContext.getPath();
	}

	@Override
	public QID getPathQID() {
		return executionContext.getPathQID();
	}

	@Override
	public ModelInstance getModelInstance() {
		return executionContext.getModelInstance();
	}

	@Override
	public ProcessInstance getProcessInstance() {
		return executionContext.getProcessInstance();
	}

	@Override
	public ProcessModel getProcessModel() {
		return executionContext.getProcessModel();
	}

	public void flushAll() {

	}

	@Override
	public String getEvaluationLevel() {
		// Does not consult the wrapped context.
		return EvaluationLevelUtils.baseLevel();
	}

	public void addExecutionTraceElement(ExecutionTraceElement e) {

	}

	@Override
	public void addExecutionTrace(ExecutionTrace et) {

	}

	/**
	 * Traces are not recorded.
	 */
	public ExecutionTrace getExecutionTrace() {
		return null;
	}
}
