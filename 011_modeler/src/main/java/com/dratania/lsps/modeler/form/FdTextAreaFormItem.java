package com.dratania.lsps.modeler.form;

/**
 * Interface for the definition of the FdTextAreaFormItem
 *
 */
public interface FdTextAreaFormItem extends FdEditFormItem {
	/**
	 * Height is held as text, not a number.
	 */
	String getHeight();
	void setHeight(String height);
}
