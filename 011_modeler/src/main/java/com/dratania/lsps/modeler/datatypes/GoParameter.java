/*
 * Model interface for a named parameter: its type as a string, required and dynamic flags and a
 * display string; it can also be disabled and searched.
 */
package com.dratania.lsps.modeler.datatypes;

import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.NamedElement;
import com.dratania.lsps.modeler.common.SearchableElement;

public interface GoParameter extends NamedElement, SearchableElement, DisablingAware {

	String getParameterType();

	void setParameterType(String value);

	boolean isRequired();

	void setRequired(boolean value);

	boolean isDynamic();

	void setDynamic(boolean value);

	String getDisplayString();

}
