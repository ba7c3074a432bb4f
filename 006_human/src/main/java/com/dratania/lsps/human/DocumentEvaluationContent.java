/*
 * Serializable holder that pairs a document context id with byte-encoded evaluation state and a UI
 * screen state. It does no checks: documentContextId stays 0 until setDocumentContextId is called.
 */
package com.dratania.lsps.human;

import com.dratania.lsps.human.ui.UIScreenState;

import java.io.Serializable;

public class DocumentEvaluationContent implements Serializable {

	private static final long serialVersionUID = 1L;

	private long documentContextId;

	private byte[] evaluationState;

	private UIScreenState uiState;

	public byte[] getEvaluationState() {
		return evaluationState;
	}

	public void setEvaluationState(byte[] evaluationState) {
		this.evaluationState = evaluationState;
	}

	public UIScreenState getUIState() {
		return uiState;
	}

	public void setUIState(UIScreenState uiState) {
		this.uiState = uiState;
	}

	public long getDocumentContextId() {
		return documentContextId;
	}

	public void setDocumentContextId(long contextId) {
		this.documentContextId = contextId;
	}
}
