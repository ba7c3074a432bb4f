/*
 * Acts as the execution context for interpreter tests. The namespace, parent, id and model element
 * are fixed by the constructor, while the model instance, process instance and process model are
 * set afterwards. Signals, persistence, trace and flush calls do nothing, and the path queries
 * return null. The only real behaviour is a handle registry: getHandle records each value holder
 * so that getValueHolder can return it later.
 */
package com.dratania.lsps.engine.tester;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.engine.ExecutionTrace;
import com.dratania.lsps.engine.ExecutionTraceElement;
import com.dratania.lsps.engine.dto.Handle;
import com.dratania.lsps.engine.lang.AbstractExecutionContext;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.engine.lang.HolderImpl;
import com.dratania.lsps.engine.state.xml.EvaluationLevelUtils;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.engine.state.xml.ProcessInstance;
import com.dratania.lsps.lang.MockNamespace;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.exec.ValueHolder;
import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.lang.type.QID;
import com.dratania.lsps.model.ContextModelElement;
import com.dratania.lsps.model.ProcessModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Implementation of {@link ExecutionContext} for interpreter tests.
 *
 */
public class MockExecutionContext extends AbstractExecutionContext {

	private static final long serialVersionUID = 1L;
	
	private final Namespace namespace;
	
	private final ExecutionContext parentContext;
	
	private final long contextId;

	private final ContextModelElement element;
	
	/**
	 * Filled only by getHandle, and read by getValueHolder.
	 */
	private final Map<Handle, ValueHolder> handleMap = new HashMap<Handle, ValueHolder>();
	
	private ModelInstance modelInstance;
	
	private ProcessInstance processInstance;
	
	private ProcessModel processModel;
	
	
	/**
	 * Default context: a MockNamespace named "ctx", no parent, id 0 and no model element.
	 */
	public MockExecutionContext() {
		this(new MockNamespace("ctx"));
	}
	
	public MockExecutionContext(Namespace namespace) {
		this(namespace, null, 0, null);
	}
	
	public MockExecutionContext(Namespace namespace, ExecutionContext parentContext, long contextId, ContextModelElement element) {
		// The namespace is required, while the parent and element may be null.
		this.namespace = Assert.checkNotNull(namespace, "namespace");
		this.parentContext = parentContext;
		this.contextId = contextId;
		this.element = element;
	}
	
	@Override
	public Namespace getNamespace() {
		return namespace;
	}

	protected NamespaceModel getNamespaceModel() {
		return null;
	}


	/**
	 * Signals are dropped.
	 */
	@Override
	public void addSignal(Object signal) {
		// ignored
	}

	@Override
	public ContextModelElement getModelElement() {
		return element;
	}

	@Override
	public long getContextId() {
		return contextId;
	}

	@Override
	public ExecutionContext getParentContext() {
		return parentContext;
	}

	/**
	 * Nothing is stored.
	 */
	@Override
	public void persist(ValueHolder object) {
		// ignored
	}

	@Override
	public Handle getHandle(ValueHolder valueHolder) {
		// A HolderImpl keeps its own handle. Any other holder gets a handle built from its type
		// name plus the same constant arguments every time.
		if (valueHolder instanceof HolderImpl) {
			Handle handle = ((HolderImpl) valueHolder).getHandle();
			handleMap.put(handle, valueHolder);
			return handle;
		} else {
			Handle handle = Handle.forValueHolder(valueHolder.getType().toString(), 1, "0", 1);
			handleMap.put(handle, valueHolder);
			return handle;
		}
	}


	/**
	 * Resolves only handles that getHandle has already registered, and returns null for any other
	 * handle.
	 */
	@Override
	public ValueHolder getValueHolder(Handle handle) {
		return handleMap.get(handle);
	}
	
	@Override
	public String getPath() {
		return null;
	}

	@Override
	public QID getPathQID() {
		return null;
	}

	@Override
	public ModelInstance getModelInstance() {
		return modelInstance;
	}

	public void setModelInstance(ModelInstance modelInstance) {
		this.modelInstance = modelInstance;
	}

	@Override
	public ProcessInstance getProcessInstance() {
		return processInstance;
	}

	public void setProcessInstance(ProcessInstance processInstance) {
		this.processInstance = processInstance;
	}

	@Override
	public ProcessModel getProcessModel() {
		return processModel;
	}

	public void setProcessModel(ProcessModel processModel) {
		this.processModel = processModel;
	}

	public void flushAll() {

	}

	@Override
	public String getEvaluationLevel() {
		// Always reports the base evaluation level.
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
