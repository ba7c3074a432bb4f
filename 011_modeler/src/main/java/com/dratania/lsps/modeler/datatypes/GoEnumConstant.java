/*
 * Model interface for one enumeration constant: a name and a description, plus the disabling,
 * status and search behaviour of its super-interfaces.
 */
package com.dratania.lsps.modeler.datatypes;

import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.SearchableElement;
import com.dratania.lsps.modeler.common.StatusAware;

public interface GoEnumConstant extends DisablingAware, StatusAware, SearchableElement {

	String getName();

	void setName(String value);

	String getDescription();

	void setDescription(String value);

}
