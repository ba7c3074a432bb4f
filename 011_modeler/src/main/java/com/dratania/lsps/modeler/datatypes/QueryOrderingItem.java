/*
 * One ordering entry of a query: a path, a descending flag and null placement given as a
 * QueryNullsOrdering.
 */
package com.dratania.lsps.modeler.datatypes;

import org.eclipse.emf.ecore.EObject;

public interface QueryOrderingItem extends EObject {
	String getPath();
	void setPath(String value);
	
	boolean isDesc();
	void setDesc(boolean value);

	QueryNullsOrdering getNullsOrdering();
	void setNullsOrdering(QueryNullsOrdering value);
}
