package com.dratania.lsps.human;

import java.io.Serializable;

public class TodoEvaluationContent implements Serializable {

	private static final long serialVersionUID = 1L;

	private long contextId;

	private byte[] evaluationState;

	/**
	 * Typed as Serializable rather than UIScreenState, so it accepts any serializable object.
	 */
	private Serializable uiState;

	public TodoEvaluationContent(long contextId) {
		this.contextId = contextId;
	}

	public long getContextId() {
		return contextId;
	}

	public byte[] getEvaluationState() {
		return evaluationState;
	}

	public void setEvaluationState(byte[] evaluationState) {
		this.evaluationState = evaluationState;
	}

	public Serializable getUIState() {
		return uiState;
	}

	public void setUIState(Serializable uiState) {
		this.uiState = uiState;
	}
}
