package com.dratania.lsps.jasperreports.theme.simple;

import org.jfree.chart.LegendItemSource;
import org.jfree.chart.title.LegendTitle;

/**
 * Legend that ExpClassicChartTheme puts on its charts in place of the report's own legend,
 * taking over its settings and sources.
 */
public class ExpLegendTitle extends LegendTitle {
    private static final long serialVersionUID = 1L;

    /**
     * The source supplies the items the legend shows.
     */
    public ExpLegendTitle(LegendItemSource source) {
        super(source);
    }
}
