/*
 * An action component whose content string is typed by CONTENT_TYPE, the same type name as
 * NfdNavigationAction's NAVIGATION_TYPE.
 */
package com.dratania.lsps.modeler.form;

public interface NfdNavigationLink extends NfdAbstractAction {

	public static final String CONTENT_TYPE = "human::Navigation";

	public String getContent();

	public void setContent(String value);
}
