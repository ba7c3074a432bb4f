/*
 * An input component for uploading files; its multiple, upload-to-memory, button-text and
 * delete-temp-data settings are strings, and BINDING_TYPE gives the binding's type name.
 */
package com.dratania.lsps.modeler.form;

public interface NfdFileUpload extends NfdInputComponent {

	String BINDING_TYPE = "Reference<Set<core::File>>";

	String getMultiple();

	void setMultiple(String value);

	String getUploadToMemory();

	void setUploadToMemory(String value);

	String getButtonText();

	void setButtonText(String value);

	String getDeleteTempData();

	void setDeleteTempData(String value);
}
