/*
 * Contract for widget content; mandatory content never gets a close button.
 */
package com.dratania.lsps.vaadin.widgets;

import com.vaadin.ui.HasComponents;

public interface DashboardComponent extends HasComponents {

  public boolean isMandatory();

}
