package com.dratania.lsps.modeler.gbpmn;

public interface ErrorEndEvent extends EndEvent {

	/**
	 * Returns the value of the '<em><b>Error Code</b></em>' attribute.
	 */
	String getErrorCode();

	/**
	 * Sets the value of the '{@link com.dratania.lsps.modeler.gbpmn.ErrorEndEvent#getErrorCode <em>Error Code</em>}' attribute.
	 */
	void setErrorCode(String value);

	/**
	 * Search key for error end events. The error code itself is a free-form string.
	 */
	String SEARCH_FOR = "errorEndEvent";
}
