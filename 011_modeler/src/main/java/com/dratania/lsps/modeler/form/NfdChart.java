/*
 * Base chart contract with title, subtitle and show-legend settings, each held as text.
 */
package com.dratania.lsps.modeler.form;

public interface NfdChart extends NfdUIComponent {
    String getTitle();
    void setTitle(String title);

    String getSubtitle();
    void setSubtitle(String subtitle);

    String getShowLegend();
    void setShowLegend(String showLegend);
}
