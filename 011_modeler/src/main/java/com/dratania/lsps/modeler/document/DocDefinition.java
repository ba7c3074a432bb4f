/*
 * EMF model interface for a document definition: a named, searchable element that can be disabled,
 * with title, UI definition, access-rights and navigation strings plus a list of parameters.
 */
package com.dratania.lsps.modeler.document;

import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.NamedElement;
import com.dratania.lsps.modeler.common.SearchableElement;
import com.dratania.lsps.modeler.datatypes.GoParameter;

import java.util.List;

import org.eclipse.emf.common.util.EList;

public interface DocDefinition extends NamedElement, SearchableElement, DisablingAware {

	/**
	 * Holds the same search key value as Document.SEARCH_FOR; the three type constants below are
	 * type names kept as plain strings.
	 */
	public static final String SEARCH_FOR = "document";
	public static final String UI_DEFINITION_TYPE = "human::UIDefinition";
	public static final String NAVIGATION_TYPE = "{Set<human::Todo> : human::Navigation}";
	public static final String ACCESS_RIGHTS_TYPE = "Boolean";

	String getTitle();
	void setTitle(String value);
	String getUIDefinition();
	void setUIDefinition(String value);
	EList<GoParameter> getParameters();
	/**
	 * Returns a plain List rather than the EList that getParameters gives.
	 */
	List<GoParameter> getEnabledParameters();
	String getAccessRights();
	void setAccessRights(String value);
	String getNavigation();
	void setNavigation(String value);
}
