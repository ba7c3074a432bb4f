package com.dratania.lsps.modeler.datatypes;

import org.eclipse.emf.ecore.EObject;

/**
 * Paths used on right side of enum constants, as well as in inner enum definition,
 * NOT in order by statement.
 */
public interface QueryOrderingPath extends EObject {
	/**
	 * The enum constant whose ordering this path defines.
	 */
	String getEnumConstant();
	void setEnumConstant(String value);

	String getPath();
	void setPath(String value);

	boolean isDesc();
	void setDesc(boolean value);

	QueryNullsOrdering getNullsOrdering();
	void setNullsOrdering(QueryNullsOrdering value);
}
