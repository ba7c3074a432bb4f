package com.dratania.lsps.jasperreports.theme.simple;

import org.jfree.chart.axis.CategoryAxis;

/**
 * Category axis that ExpClassicChartTheme puts on line charts in place of the report's own
 * axis, taking over its settings.
 */
public class ExpCategoryAxis extends CategoryAxis {
    private static final long serialVersionUID = 1L;

    /**
     * Holds CategoryAxis defaults; the settings are taken over from the replaced axis.
     */
    public ExpCategoryAxis() {
        super();
    }
}
