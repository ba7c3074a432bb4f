/*
 * Exposes a field's name, type, status and description through getters only.
 */
package com.dratania.lsps.modeler.datatypes;

import org.eclipse.emf.ecore.EObject;

public interface RecField extends EObject {

	String getName();

	String getType();

	String getStatus();
	
	String getDescription();

}
