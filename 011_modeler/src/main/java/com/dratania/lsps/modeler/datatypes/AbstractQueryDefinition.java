/*
 * Model interface for a query definition: a named, visible, searchable element that can be
 * disabled, with a return type string, a single-value flag, its parameter list and an enabled
 * subset of it.
 */
package com.dratania.lsps.modeler.datatypes;

import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.NamedElement;
import com.dratania.lsps.modeler.common.SearchableElement;
import com.dratania.lsps.modeler.common.VisibleElement;

import java.util.List;

import org.eclipse.emf.common.util.EList;

public interface AbstractQueryDefinition extends NamedElement, VisibleElement, SearchableElement, DisablingAware {

	String getReturnType();

	void setReturnType(String value);

	boolean isSingleValue();

	void setSingleValue(boolean value);

	EList<GoParameter> getParameters();

	String getParameterList();

	List<GoParameter> getEnabledParameters();

}
