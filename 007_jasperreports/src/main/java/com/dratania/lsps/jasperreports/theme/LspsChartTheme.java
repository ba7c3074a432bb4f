/*
 * Customizes the inherited classic chart theme. Each chart creation first installs fixed defaults:
 * title and legend visible, antialiasing on, no border, and the legend at the bottom. Pie charts
 * are drawn as ring charts whose leading sections get a fixed color palette.
 */
package com.dratania.lsps.jasperreports.theme;

import com.dratania.lsps.jasperreports.theme.simple.ExpClassicChartTheme;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.charts.ChartContext;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.util.JRColorUtil;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PiePlot;
import org.jfree.ui.RectangleEdge;

/**
 * Class represent Jaspersoft Chart theme for LSPS.
 * It contains methods to change default Jaspersoft chart theme settings.
 *
 */
public class LspsChartTheme extends ExpClassicChartTheme {

    @Override
    public JFreeChart createChart(ChartContext chartContext) throws JRException {
        // A new map is built and installed on every call, before the superclass creates the chart.
        setDefaultChartPropertiesMap(getChartPropertiesMap());
        return super.createChart(chartContext);
    }

    @Override
    protected JFreeChart createPieChart() throws JRException {
        // Pie requests are rendered through the ring chart builder, and the cast assumes that its
        // plot is a PiePlot.
        JFreeChart chart = createRingChart();
        PiePlot piePlot = (PiePlot) chart.getPlot();
        String[] sectionColors = {"#1abc9c", "#e67e22", "#3498db", "#e74c3c", "#9b59b6", "#34495e", "#f1c40f", "#95a5a6"};
        int itemCount = piePlot.getDataset().getItemCount();
        for (int colorIndex = 0; colorIndex < sectionColors.length; colorIndex++) {
            String value = sectionColors[colorIndex];
            Color color = JRColorUtil.getColor(value, null);
            // Stops when the dataset runs out of sections, so getKey never goes past the last
            // index. With 3 items, indices 0 to 2 are painted. With 10 items only the first 8 are,
            // and the rest keep the plot's default paint.
            if (colorIndex == itemCount) {
                break;
            }
            Comparable<?> key = piePlot.getDataset().getKey(colorIndex);
            piePlot.setSectionPaint(key, color);
        }
        return chart;
    }

    private Map<String, Object> getChartPropertiesMap() {
        Map<String, Object> chartPropertiesMap = new HashMap<>();

        chartPropertiesMap.put("titleVisible", Boolean.TRUE);
        chartPropertiesMap.put("legendVisible", Boolean.TRUE);

        // Chart configuration properties.
        chartPropertiesMap.put("chartAntiAlias", Boolean.TRUE);
        chartPropertiesMap.put("chartBorderVisible", Boolean.FALSE);
        chartPropertiesMap.put("legendPosition", RectangleEdge.BOTTOM);
        return chartPropertiesMap;
    }
}
