/*
 * Renders a pie chart whose slices come from the slices property. The constructor calls initialize
 * once to set the chart type, category axis, legend, percentage data labels and one-decimal
 * tooltips. Each configure pass reuses the first data series, updating existing points in place
 * while labels and colors still match, or clearing and rebuilding points and payloads otherwise.
 * The returned flag reports whether that pass needs a full redraw.
 */
package com.dratania.lsps.vaadin.ui.components;

import com.vaadin.addon.charts.model.AxisType;
import com.vaadin.addon.charts.model.ChartType;
import com.vaadin.addon.charts.model.Configuration;
import com.vaadin.addon.charts.model.Cursor;
import com.vaadin.addon.charts.model.DataSeries;
import com.vaadin.addon.charts.model.DataSeriesItem;
import com.vaadin.addon.charts.model.Labels;
import com.vaadin.addon.charts.model.PlotOptionsPie;
import com.vaadin.addon.charts.model.Tooltip;
import com.vaadin.addon.charts.model.style.SolidColor;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.util.Variant;

public class UIPieChart extends UIGenericChart {
    private static final long serialVersionUID = 1L;

    public UIPieChart(final UIComponentData componentData) {
        super(componentData);
        this.setStyleName("ui-chart ui-piechart");
        initialize();
    }

    protected void initialize() {
        final Configuration configuration = this.getConfiguration();

        configuration.getChart().setType(ChartType.PIE);
        configuration.getxAxis().setType(AxisType.CATEGORY);

        final PlotOptionsPie plotOptions = new PlotOptionsPie();
        plotOptions.setCursor(Cursor.POINTER);
        plotOptions.setShowInLegend(true);

        final Labels dataLabels = new Labels();
        dataLabels.setEnabled(true);
        // The formatter is JavaScript run by the chart library; multiplying the percentage by ten,
        // rounding, then dividing by ten keeps one decimal, so 33.333 shows as 33.3 %.
        dataLabels.setFormatter("''+ this.point.name +': '+ Math.round(this.percentage * 10)/10 +' %'");
        plotOptions.setDataLabels(dataLabels);
        configuration.setPlotOptions(plotOptions);

        final Tooltip tooltip = new Tooltip();
        tooltip.setValueDecimals(1);
        tooltip.setPointFormat("{point.y} ");
        configuration.setTooltip(tooltip);
    }

    @Override
    protected boolean configure(final Configuration configuration) {
        boolean needsRedraw = super.configure(configuration);

        final DataSeries values;
        // A fresh configuration has no series; later passes find the series added here at index
        // zero.
        if (configuration.getSeries().isEmpty()) {
            // If there was no data, we need to create a new series.
            values = new DataSeries();
            configuration.addSeries(values);
        } else {
            // Otherwise the first series holds the slices.
            values = (DataSeries) configuration.getSeries().get(0);
        }

        // Add all slices to the chart.
        final Variant.ListVariant<RecordHolder> slices = Variant.definitionOf(this).getPropertyValue("slices").closure().inScope(this).call().listOf(RecordHolder.class);
        // In-place updates index existing points by position, so more slices than points forces a
        // rebuild, e.g. 4 slices over 3 points.
        needsRedraw = needsRedraw || slices.size() > values.size();
        if (needsRedraw) {
            values.clear();
            clearPayloads();
        }

        int i = 0;
        for (final Variant<RecordHolder> sliceObj : slices) {
            // Absent list entries are skipped and do not advance i, so series positions count only
            // present slices.
            if (sliceObj.isPresent()) {
                final Variant.RecordVariant slice = sliceObj.record().checkPresent();

                // "label", "value", "payload" and "color" are the properties a pie chart slice may have.
                final String label = componentData.getLocalizedString(slice.getPropertyValue("label").string().valueOrNull(), this);
                // A missing value counts as zero.
                final Decimal value = slice.getPropertyValue("value").decimal().or(Decimal.ZERO);
                final Object payload = slice.getPropertyValue("payload").valueOrNull();
                final String colorDef = slice.getPropertyValue("color").string().valueOrNull();
                final SolidColor color = colorDef == null ? null : new SolidColor(colorDef);

                if (!needsRedraw) {
                    final DataSeriesItem item = values.get(i);
                    // Only the value and payload can change in place; a different label or color
                    // switches to rebuild mode for this slice and every later one.
                    if (itemSettingsMatch(item, label, color)) {
                        item.setY(value);
                        setPayloadFor(item, payload);
                        values.update(item);
                    } else {
                        needsRedraw = true;
                        // Removing shifts the following items down, so the index stays.
                        while (i < values.size()) {
                            // The payload is cleared before each removal, and all points from i
                            // onward are dropped, so the rebuild branch below appends fresh points
                            // in slice order.
                            setPayloadFor(values.get(i), null);
                            values.remove(values.get(i));
                        }
                    }
                }

                if (needsRedraw) {
                    final DataSeriesItem item = new DataSeriesItem(label, value == null ? Decimal.ZERO : value, color);
                    values.add(item);
                    setPayloadFor(item, payload);
                }

                ++i;
            }
        }

        // Points left over after the last present slice are removed and force a redraw, e.g. 2
        // slices over 3 old points drop the third.
        while (i < values.size()) {
            needsRedraw = true;

            setPayloadFor(values.get(i), null);
            values.remove(values.get(i));
        }

        return needsRedraw;
    }

    /**
     * Names match when both are null or equal; colors are compared by their string form, and a
     * null color matches only another null.
     */
    private boolean itemSettingsMatch(final DataSeriesItem item, final String name, final SolidColor color) {
        final boolean nameMatches = item.getName() == null && name == null || item.getName() != null && item.getName().equals(name);
        final boolean colorMatches = item.getColor() == null && color == null || item.getColor() != null && color != null && item.getColor().toString().equals(color.toString());

        return nameMatches && colorMatches;
    }
}
