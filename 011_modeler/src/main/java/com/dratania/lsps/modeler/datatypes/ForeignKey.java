/*
 * Model interface for one foreign-key column of an association end: a primary-key name, a not-null
 * flag, and set, default and real column names.
 */
package com.dratania.lsps.modeler.datatypes;

import org.eclipse.emf.ecore.EObject;

public interface ForeignKey extends EObject {

	String getPkName();

	void setPkName(String value);

	String getColumnName();

	void setColumnName(String value);

	boolean isNotNull();

	void setNotNull(boolean value);

	String getDefaultColumnName();

	String getRealColumnName();

}
