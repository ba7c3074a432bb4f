/*
 * Pairs an iterator name with a path for a query's fetch items.
 */
package com.dratania.lsps.modeler.datatypes;

import org.eclipse.emf.ecore.EObject;

public interface QueryFetchItem extends EObject {
	String getIterator();
	void setIterator(String value);
	
	String getPath();
	void setPath(String value);
}
