/*
 * Serializable result returned by both DocumentService.submitCreateDocument and
 * submitDetailDocument. It bundles the model instance info, a byte array of context state and an
 * execution trace, and only stores and returns these values.
 */
package com.dratania.lsps.human;

import com.dratania.lsps.engine.ExecutionTrace;
import com.dratania.lsps.engine.dto.ModelInstanceInfo;

import java.io.Serializable;

public class CreateDocumentResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private ModelInstanceInfo modelInstanceInfo;

	/**
	 * The getter returns and the setter stores this same array reference, so a caller that changes
	 * the array changes this result.
	 */
	private byte[] contextState;

	private ExecutionTrace executionTrace;

	public ModelInstanceInfo getModelInstanceInfo() {
		return modelInstanceInfo;
	}

	public void setModelInstanceInfo(ModelInstanceInfo modelInstanceInfo) {
		this.modelInstanceInfo = modelInstanceInfo;
	}

	public byte[] getContextState() {
		return contextState;
	}

	public void setContextState(byte[] contextState) {
		this.contextState = contextState;
	}

	public void setExecutionTrace(ExecutionTrace executionTrace) {
		this.executionTrace = executionTrace;
	}

	public ExecutionTrace getExecutionTrace() {
		return executionTrace;
	}

}
