/*
 * Model interface for one index column: its name and a descending-order flag.
 */
package com.dratania.lsps.modeler.datatypes;

import org.eclipse.emf.ecore.EObject;

public interface DbIndexColumn extends EObject {

	String getName();

	void setName(String value);

	boolean isDesc();

	void setDesc(boolean value);

}
