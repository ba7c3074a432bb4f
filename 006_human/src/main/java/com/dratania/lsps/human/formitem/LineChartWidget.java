/*
 * Read-only chart widget that holds data series keyed by arbitrary objects, settings for both axes
 * and two layout flags. Every value is stored as passed and handed back unchanged by its getter.
 */
package com.dratania.lsps.human.formitem;

import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.type.Type;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

/**
 * Line chart gui-form widget.
 */
public class LineChartWidget extends FormWidget {

    private static final long serialVersionUID = 1L;

    private final Map<Object, DataSeries> series;

    /**
     * The x axis may use any value type, while the y axis always uses Decimal values.
     */
    private final AxisProperties<?> xAxisProperties;
    private final AxisProperties<Decimal> yAxisProperties;
    private final boolean dataSeriesInRows;
    private final boolean stackedLines;

    /**
     * @param label     widget label
     * @param helpText  help text
     */
    public LineChartWidget(
        Type type,
        String label,
        String helpText,
        boolean dataSeriesInRows,
        boolean stackedLines,
        Map<Object, DataSeries> series,
        AxisProperties<?> xAxisProperties,
        AxisProperties<Decimal> yAxisProperties,
        Set<String> refreshItems,
        Map<String, ? extends Serializable> hints) {
        // True is always passed as the read-only flag, so the chart is never editable whatever the
        // caller wants.
        super(type, label, helpText, true, refreshItems, hints);
        // The series map is kept as given, with no copy and no null check.
        this.series = series;
        this.xAxisProperties = xAxisProperties;
        this.yAxisProperties = yAxisProperties;
        this.dataSeriesInRows = dataSeriesInRows;
        this.stackedLines = stackedLines;
    }

    public Map<Object, DataSeries> getSeries() {
        return this.series;
    }

    public AxisProperties<?> getXAxisProperties() {
        return this.xAxisProperties;
    }

    public AxisProperties<Decimal> getYAxisProperties() {
        return this.yAxisProperties;
    }

    public boolean isDataSeriesInRows() {
        return this.dataSeriesInRows;
    }

    public boolean isStackedLines() {
        return this.stackedLines;
    }
}
