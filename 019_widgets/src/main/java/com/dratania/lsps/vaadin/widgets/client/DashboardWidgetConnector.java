/*
 * Binds DashboardWidget to the VDashboardWidget panel and, after each state change, copies the
 * grid size from the shared state into the widget, which snaps its drag and resize results to it.
 */
package com.dratania.lsps.vaadin.widgets.client;

import com.vaadin.client.communication.StateChangeEvent;
import com.vaadin.client.ui.panel.PanelConnector;
import com.vaadin.shared.ui.Connect;
import com.dratania.lsps.vaadin.widgets.DashboardWidget;
import com.dratania.lsps.vaadin.widgets.shared.DashboardWidgetState;

@SuppressWarnings("unused")
@Connect(DashboardWidget.class)
public class DashboardWidgetConnector extends PanelConnector {

    @Override
    public VDashboardWidget getWidget() {
        return (VDashboardWidget) super.getWidget();
    }


    @Override
    public DashboardWidgetState getState() {
        return (DashboardWidgetState) super.getState();
    }

    @Override
    public void onStateChanged(final StateChangeEvent stateChangeEvent) {
        super.onStateChanged(stateChangeEvent);

        // Until the first state change arrives, gridSize keeps its default of zero.
        getWidget().gridSize = getState().gridSize;
    }
}
