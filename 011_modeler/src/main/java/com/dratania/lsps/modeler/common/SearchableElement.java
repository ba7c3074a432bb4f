/*
 * Model object giving a search string, a name and a reference-search flag.
 */
package com.dratania.lsps.modeler.common;

import org.eclipse.emf.ecore.EObject;

public interface SearchableElement extends EObject {

	String getSearchFor();

	String getName();

	boolean isSearchForReferencesAllowed();
}
