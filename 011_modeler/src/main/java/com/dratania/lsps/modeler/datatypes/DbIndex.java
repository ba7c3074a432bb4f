/*
 * Model interface for a database index on a record table: an optional name, a uniqueness flag, its
 * columns and a derived real name.
 */
package com.dratania.lsps.modeler.datatypes;

import com.dratania.lsps.modeler.common.SearchableElement;

import org.eclipse.emf.common.util.EList;

public interface DbIndex extends SearchableElement {

	String getName();

	void setName(String value);

	EList<DbIndexColumn> getColumns();

	boolean isUnique();

	void setUnique(boolean value);

	String getRealName();

}
