package com.dratania.lsps.jasperreports.theme.simple;

import org.jfree.chart.plot.PiePlot3D;
import org.jfree.data.general.PieDataset;

/**
 * 3D pie plot that ExpClassicChartTheme builds for 3D pie charts in place of the report's own
 * plot.
 */
public class ExpPiePlot3D extends PiePlot3D {
    private static final long serialVersionUID = 1L;

    /**
     * Plots the dataset with PiePlot3D defaults for depth and angle.
     */
    public ExpPiePlot3D(PieDataset dataset) {
        super(dataset);
    }
}
