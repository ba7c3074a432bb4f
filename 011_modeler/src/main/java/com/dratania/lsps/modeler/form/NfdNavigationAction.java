/*
 * An action that holds one navigation string; NAVIGATION_TYPE gives its type name.
 */
package com.dratania.lsps.modeler.form;

import org.eclipse.emf.ecore.EObject;

public interface NfdNavigationAction extends EObject {

	String NAVIGATION_TYPE = "human::Navigation";

	String getNavigation();

	void setNavigation(String value);
}
