package com.dratania.lsps.modeler.gbpmn;

public interface ErrorIntermediateEvent extends IntermediateEvent {

	/**
	 * Returns the value of the '<em><b>Error Code</b></em>' attribute.
	 */
	String getErrorCode();

	/**
	 * A second string next to the error code, read and set independently of getErrorCode and
	 * setErrorCode.
	 */
	String getErrorCodeRef();

	void setErrorCodeRef(String value);

	/**
	 * Sets the value of the '{@link com.dratania.lsps.modeler.gbpmn.ErrorIntermediateEvent#getErrorCode <em>Error Code</em>}' attribute.
	 */
	void setErrorCode(String value);

	String SEARCH_FOR = "errorIntermediateEvent";
}
