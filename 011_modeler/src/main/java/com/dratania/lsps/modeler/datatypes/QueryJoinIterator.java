/*
 * Describes one joined iterator of a query by its name, type, JoinType, path and condition, each
 * of which can be set.
 */
package com.dratania.lsps.modeler.datatypes;

import org.eclipse.emf.ecore.EObject;

public interface QueryJoinIterator extends EObject {

	String getName();

	void setName(final String value);

	String getType();

	void setType(final String value);

	JoinType getJoinType();

	void setJoinType(final JoinType value);

	String getPath();

	void setPath(final String value);

	String getCondition();

	void setCondition(final String value);

} // QueryJoinIterator
