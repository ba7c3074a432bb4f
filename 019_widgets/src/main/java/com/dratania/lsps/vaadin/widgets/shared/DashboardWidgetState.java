/*
 * Panel state extended with an integer grid size for a dashboard widget.
 */
package com.dratania.lsps.vaadin.widgets.shared;

import com.vaadin.shared.ui.panel.PanelState;

public class DashboardWidgetState extends PanelState {

	public int gridSize;
}
