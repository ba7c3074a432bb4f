/*
 * Turns a chart definition record into a Vaadin Charts cartesian chart. The constructor runs
 * initialize once to set the pointer cursor, axis rotation and any extra x and y axes. Later each
 * configure call evaluates the definition's "series" closure and, for every returned series,
 * builds plot options with createPlotOptions and data points with createDataSeries, which picks
 * one of four process methods by series type. The range flag decided in configure reaches both
 * builders, so it decides whether points carry one value or a value and value2. Payloads are
 * cleared at the start of each configure and attached again per point.
 */
package com.dratania.lsps.vaadin.ui.components;

import com.vaadin.addon.charts.model.AbstractAreaPlotOptions;
import com.vaadin.addon.charts.model.AbstractLinePlotOptions;
import com.vaadin.addon.charts.model.AbstractPlotOptions;
import com.vaadin.addon.charts.model.AbstractPointPlotOptions;
import com.vaadin.addon.charts.model.AbstractSeries;
import com.vaadin.addon.charts.model.AxisType;
import com.vaadin.addon.charts.model.Configuration;
import com.vaadin.addon.charts.model.Cursor;
import com.vaadin.addon.charts.model.DashStyle;
import com.vaadin.addon.charts.model.DataSeries;
import com.vaadin.addon.charts.model.DataSeriesItem;
import com.vaadin.addon.charts.model.Labels;
import com.vaadin.addon.charts.model.Marker;
import com.vaadin.addon.charts.model.MarkerSymbol;
import com.vaadin.addon.charts.model.MarkerSymbolEnum;
import com.vaadin.addon.charts.model.PlotOptionsArea;
import com.vaadin.addon.charts.model.PlotOptionsAreaRange;
import com.vaadin.addon.charts.model.PlotOptionsAreaSpline;
import com.vaadin.addon.charts.model.PlotOptionsAreaSplineRange;
import com.vaadin.addon.charts.model.PlotOptionsBubble;
import com.vaadin.addon.charts.model.PlotOptionsColumn;
import com.vaadin.addon.charts.model.PlotOptionsColumnRange;
import com.vaadin.addon.charts.model.PlotOptionsLine;
import com.vaadin.addon.charts.model.PlotOptionsScatter;
import com.vaadin.addon.charts.model.PlotOptionsSeries;
import com.vaadin.addon.charts.model.PlotOptionsSpline;
import com.vaadin.addon.charts.model.Series;
import com.vaadin.addon.charts.model.Stacking;
import com.vaadin.addon.charts.model.XAxis;
import com.vaadin.addon.charts.model.YAxis;
import com.vaadin.addon.charts.model.style.SolidColor;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.exec.EnumerationImpl;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.util.Variant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UICartesianChart extends UIGenericChart {
    private static final long serialVersionUID = 1L;

    /**
     * Full type names of the plot option records this chart accepts; createPlotOptions matches the
     * options record's type name against them.
     */
    private static final String PLOT_OPTIONS_BAR = "ui::PlotOptionsBar";
    private static final String PLOT_OPTIONS_SCATTER = "ui::PlotOptionsScatter";
    private static final String PLOT_OPTIONS_LINE = "ui::PlotOptionsLine";
    private static final String PLOT_OPTIONS_AREA = "ui::PlotOptionsArea";
    private static final String PLOT_OPTIONS_BUBBLE = "ui::PlotOptionsBubble";

    /**
     * Used only to list the accepted plot types in the error raised for an unknown type.
     */
    private static final Set<String> SUPPORTED_PLOTS = new HashSet<>(Arrays.asList(
        PLOT_OPTIONS_BAR,
        PLOT_OPTIONS_SCATTER,
        PLOT_OPTIONS_LINE,
        PLOT_OPTIONS_AREA,
        PLOT_OPTIONS_BUBBLE
    ));

    /**
     * Full type names of the data series records; createDataSeries matches the series type name
     * against them to choose how point keys become x positions.
     */
    private static final String LIST_DATA_SERIES = "ui::ListDataSeries";
    private static final String DECIMAL_DATA_SERIES = "ui::DecimalDataSeries";
    private static final String CATEGORY_DATA_SERIES = "ui::CategoryDataSeries";
    private static final String TIMED_DATA_SERIES = "ui::TimedDataSeries";

    /**
     * Used only to list the accepted series types in the error raised for an unknown type.
     */
    private static final Set<String> SUPPORTED_SERIES = new HashSet<>(Arrays.asList(
        LIST_DATA_SERIES,
        DECIMAL_DATA_SERIES,
        CATEGORY_DATA_SERIES,
        TIMED_DATA_SERIES
    ));

    /**
     * initialize runs after super(componentData), so componentData is already available when the
     * definition is read.
     */
    public UICartesianChart(UIComponentData componentData) {
        super(componentData);
        setStyleName("ui-chart ui-cartesianchart");
        initialize();
    }

    /**
     * Reads the definition only for chart-wide settings: cursor, rotation and axes. Series data is
     * read later in configure.
     */
    protected void initialize() {
        Configuration configuration = getConfiguration();

        // These options act as chart-wide defaults; each series still gets its own options in
        // configure.
        PlotOptionsSeries plotOptions = new PlotOptionsSeries();
        plotOptions.setCursor(Cursor.POINTER);
        configuration.setPlotOptions(plotOptions);

        Variant.RecordVariant definition = Variant.definitionOf(componentData);

        // If rotateAxes is absent or not a boolean, or(false) keeps the axes unrotated.
        if (definition.getPropertyValue("rotateAxes", true).bool().or(false)) {
            configuration.getChart().setInverted(true);
        }

        // Entry i of the list configures axis i. Entry 0 reuses the configuration's default axis;
        // for other entries the axis at that index is looked up and a new one is added only when
        // that lookup returns null.
        Variant.ListVariant<RecordHolder> xAxes = definition.getPropertyValue("xAxes").listOf(RecordHolder.class);
        if (xAxes.isPresent()) {
            for (int i = 0; i < xAxes.size(); ++i) {
                XAxis axis = (i == 0) ? configuration.getxAxis() : configuration.getxAxis(i);
                if (axis == null) {
                    axis = new XAxis();
                    configuration.addxAxis(axis);
                }
                updateAxis(axis, xAxes.get(i).record());
            }
        }

        // Same axis-by-index scheme as for x axes.
        Variant.ListVariant<RecordHolder> yAxes = definition.getPropertyValue("yAxes").listOf(RecordHolder.class);
        if (yAxes.isPresent()) {
            for (int i = 0; i < yAxes.size(); ++i) {
                YAxis axis = (i == 0) ? configuration.getyAxis() : configuration.getyAxis(i);
                if (axis == null) {
                    axis = new YAxis();
                    configuration.addyAxis(axis);
                }
                // The title is blanked before updateAxis runs, so any title that updateAxis sets
                // replaces the blank.
                axis.setTitle("");
                updateAxis(axis, yAxes.get(i).record());
            }
        } else {
            // With no yAxes list, the default y axis still has its title blanked.
            configuration.getyAxis().setTitle("");
        }
    }

    /**
     * Rebuilds every series from scratch and always returns true.
     */
    @Override
    protected boolean configure(Configuration configuration) {
        super.configure(configuration);

        // Payloads from the previous build are dropped first, so after the rebuild only points of
        // the current series carry payloads.
        clearPayloads();

        // The "series" property is a closure that is called in this component's scope, so the
        // series list is recomputed on each configure.
        Variant.ListVariant<RecordHolder> dataSeries = Variant.definitionOf(this)
            .getPropertyValue("series")
            .closure()
            .inScope(this)
            .call()
            .listOf(RecordHolder.class);

        List<Series> series = new ArrayList<>(dataSeries.size());

        for (Variant<RecordHolder> seriesObj : dataSeries) {
            Variant.RecordVariant seriesDefinition = seriesObj.record();
            // Each entry must be present and a subtype of ui::DataSeries; these checks run before
            // any option or value is read.
            seriesDefinition.checkPresent().checkSubtypeOf("ui::DataSeries");

            Variant.RecordVariant optionsDef = seriesDefinition.getPropertyValue("options").record();

            // Range mode is taken only from a present options record; without options it stays
            // false.
            boolean range = optionsDef.isPresent() && optionsDef.getPropertyValue("range", true).bool().or(false);
            AbstractPlotOptions options = createPlotOptions(optionsDef, range);
            // Bubble options switch on range mode after they are created, so the bubble's data
            // points are built from value and value2 like a range series.
            if (options instanceof PlotOptionsBubble) {
                range = true;
            }

            // The series is built with the final range flag, so a series with range true and any
            // point that has value but no value2 stops the whole configure with an exception.
            AbstractSeries values = createDataSeries(configuration, seriesDefinition, range);
            values.setPlotOptions(options);

            series.add(values);
        }

        // The whole series list is replaced at once, so series from earlier calls do not remain.
        configuration.setSeries(series);

        return true;
    }

    /**
     * Chooses the Vaadin options class from the options record's type and the range flag, then
     * applies shared settings. Example: ui::PlotOptionsArea with spline true and range true gives
     * PlotOptionsAreaSplineRange; with neither flag it gives PlotOptionsArea.
     */
    private AbstractPlotOptions createPlotOptions(Variant.RecordVariant optionsDefinition, boolean range) {
        // An absent options record has no type name; the next branch handles that case.
        String plotType = optionsDefinition.isAbsent() ? null : optionsDefinition.getTypeFullName();

        final Object plotOptions;

        // A missing options record falls back to columns, the same as an explicit
        // ui::PlotOptionsBar.
        if (optionsDefinition.isAbsent() || PLOT_OPTIONS_BAR.equals(plotType)) {
            plotOptions = range ? new PlotOptionsColumnRange() : new PlotOptionsColumn();
        } else if (PLOT_OPTIONS_AREA.equals(plotType)) {
            // An absent spline flag counts as false.
            boolean spline = optionsDefinition.getPropertyValue("spline").bool().or(false);
            if (spline && range) {
                plotOptions = new PlotOptionsAreaSplineRange();
            } else if (range) {
                plotOptions = new PlotOptionsAreaRange();
            } else if (spline) {
                plotOptions = new PlotOptionsAreaSpline();
            } else {
                plotOptions = new PlotOptionsArea();
            }

            // Fill opacity is only set for area options, and only when an opacity value is given.
            Decimal opacity = optionsDefinition.getPropertyValue("opacity").decimal().valueOrNull();
            if (opacity != null) {
                ((AbstractAreaPlotOptions) plotOptions).setFillOpacity(opacity);
            }
        } else if (PLOT_OPTIONS_LINE.equals(plotType)) {
            boolean spline = optionsDefinition.getPropertyValue("spline").bool().or(false);

            plotOptions = spline ? new PlotOptionsSpline() : new PlotOptionsLine();
        } else if (PLOT_OPTIONS_SCATTER.equals(plotType)) {
            plotOptions = new PlotOptionsScatter();
        } else if (PLOT_OPTIONS_BUBBLE.equals(plotType)) {
            plotOptions = new PlotOptionsBubble();
        } else {
            // Any type not matched above stops with an error that lists the accepted types.
            throw optionsDefinition.fail("Unsupported plot options type: "
                + plotType
                + "; supported series types: "
                + SUPPORTED_PLOTS
            );
        }

        // optional valid fields that apply to different types of plot options

        if (optionsDefinition.isPresent()) {
            // A missing color passes null to setColor instead of building a SolidColor.
            String colorDef = optionsDefinition.getPropertyValue("color").string().valueOrNull();
            ((AbstractPlotOptions) plotOptions).setColor(colorDef == null ? null : new SolidColor(colorDef));

            // Line style, marker and line width are applied only when the chosen options class is
            // a line-type options class.
            if (plotOptions instanceof AbstractLinePlotOptions) {
                AbstractLinePlotOptions lineOptions = (AbstractLinePlotOptions) plotOptions;

                updateLineStyle(lineOptions, optionsDefinition);
                updateLineMarker(lineOptions, optionsDefinition);

                // The width is set only when lineWidth is given.
                Decimal lineWidth = optionsDefinition.getPropertyValue("lineWidth", true).decimal().valueOrNull();
                if (lineWidth != null) {
                    lineOptions.setLineWidth(lineWidth);
                }
            }

            // Data labels are turned on only when showLabels is true; otherwise they are not
            // touched.
            if (optionsDefinition.getPropertyValue("showLabels", true).bool().or(false)) {
                ((AbstractPlotOptions) plotOptions).setDataLabels(new Labels(true));
            }

            // Normal stacking is applied only without range mode; stacked together with range is
            // rejected with an exception.
            if (optionsDefinition.getPropertyValue("stacked", true).bool().or(false)) {
                if (range) {
                    throw new IllegalArgumentException("Unsupported combination of 'stacked' and 'range' in plot options");
                }
                ((AbstractPointPlotOptions) plotOptions).setStacking(Stacking.NORMAL);
            }
        }

        return (AbstractPlotOptions) plotOptions;
    }

    /**
     * Maps the lineStyle enumeration constant to a dash style. "dot" maps to SHORTDOT and
     * "dashDotDot" to LONGDASHDOTDOT. A missing lineStyle leaves the style unchanged, and any
     * other constant throws.
     */
    private void updateLineStyle(AbstractLinePlotOptions options, Variant.RecordVariant optionsDefinition) {
        EnumerationImpl lineStyleDef = optionsDefinition.getPropertyValue("lineStyle", true)
            .cast(EnumerationImpl.class)
            .valueOrNull();

        if (lineStyleDef != null) {
            final DashStyle dashStyle;

            if ("solid".equals(lineStyleDef.getConstant())) {
                dashStyle = DashStyle.SOLID;
            } else if ("dot".equals(lineStyleDef.getConstant())) {
                dashStyle = DashStyle.SHORTDOT;
            } else if ("dash".equals(lineStyleDef.getConstant())) {
                dashStyle = DashStyle.DASH;
            } else if ("dashDot".equals(lineStyleDef.getConstant())) {
                dashStyle = DashStyle.DASHDOT;
            } else if ("dashDotDot".equals(lineStyleDef.getConstant())) {
                dashStyle = DashStyle.LONGDASHDOTDOT;
            } else {
                throw new IllegalArgumentException("Unknown line style type: " + lineStyleDef);
            }

            options.setDashStyle(dashStyle);
        }
    }

    /**
     * Maps the marker enumeration constant to a marker symbol. A missing marker leaves the options
     * unchanged, and an unknown constant throws before any marker is set.
     */
    private void updateLineMarker(AbstractLinePlotOptions options, Variant.RecordVariant optionsDefinition) {
        EnumerationImpl markerDef = optionsDefinition.getPropertyValue("marker", true)
            .cast(EnumerationImpl.class)
            .valueOrNull();

        if (markerDef != null) {
            final MarkerSymbolEnum markerSymbol;

            if ("circle".equals(markerDef.getConstant())) {
                markerSymbol = MarkerSymbolEnum.CIRCLE;
            } else if ("diamond".equals(markerDef.getConstant())) {
                markerSymbol = MarkerSymbolEnum.DIAMOND;
            } else if ("square".equals(markerDef.getConstant())) {
                markerSymbol = MarkerSymbolEnum.SQUARE;
            } else if ("triangle".equals(markerDef.getConstant())) {
                markerSymbol = MarkerSymbolEnum.TRIANGLE;
            } else if ("triangle-down".equals(markerDef.getConstant())) {
                markerSymbol = MarkerSymbolEnum.TRIANGLE_DOWN;
            } else {
                throw new IllegalArgumentException("Unknown marker type: " + markerDef);
            }

            // A new Marker holds only the symbol and replaces any marker already on the options.
            Marker marker = new Marker();
            marker.setSymbol((MarkerSymbol) markerSymbol);
            options.setMarker(marker);
        }
    }

    /**
     * Builds the series points, sets the series name and axis bindings, and switches the x axis to
     * category or datetime when the series type needs it.
     */
    private AbstractSeries createDataSeries(
        Configuration configuration,
        Variant.RecordVariant seriesDefinition,
        boolean range
    ) {
        Decimal xAxisIdx = seriesDefinition.getPropertyValue("xAxisIndex").decimal().valueOrNull();
        Decimal yAxisIdx = seriesDefinition.getPropertyValue("yAxisIndex").decimal().valueOrNull();

        // A missing or zero xAxisIndex selects the default x axis; otherwise the axis is looked up
        // by that index. Only this x axis has its type changed below.
        XAxis xAxis = (xAxisIdx == null || xAxisIdx.intValue() == 0) ?
            configuration.getxAxis() : configuration.getxAxis(xAxisIdx.intValue());

        String type = seriesDefinition.getTypeFullName();

        final DataSeries series;

        if (LIST_DATA_SERIES.equals(type)) {
            List<RecordHolder> seriesValues = seriesDefinition.getPropertyValue("values")
                .listOf(RecordHolder.class)
                .get();

            series = processListValues(seriesValues, range);
        } else if (DECIMAL_DATA_SERIES.equals(type)) {
            Map<Decimal, RecordHolder> seriesValues = seriesDefinition.getPropertyValue("values")
                .mapOf(Decimal.class, RecordHolder.class)
                .get();

            series = processDecimalValues(seriesValues, range);
        } else if (CATEGORY_DATA_SERIES.equals(type)) {
            Map<String, RecordHolder> seriesValues = seriesDefinition.getPropertyValue("values")
                .mapOf(String.class, RecordHolder.class)
                .get();

            series = processCategoryValues(seriesValues, range);
            // String keys become category names, so the x axis is switched to category.
            xAxis.setType(AxisType.CATEGORY);
        } else if (TIMED_DATA_SERIES.equals(type)) {
            Map<Date, RecordHolder> seriesValues = seriesDefinition.getPropertyValue("values")
                .mapOf(Date.class, RecordHolder.class)
                .get();

            series = processDateValues(seriesValues, range);
            // Date keys are time positions, so the x axis is switched to datetime.
            xAxis.setType(AxisType.DATETIME);
        } else {
            // Unknown series types stop with an error that lists the accepted types.
            throw seriesDefinition.fail("Unsupported data series type: "
                + seriesDefinition
                + "; supported types: "
                + SUPPORTED_SERIES
            );
        }

        // The label is passed through localization before it is used as the series name.
        series.setName(
            componentData.getLocalizedString(
                seriesDefinition.getPropertyValue("label").string().valueOrNull(),
                this
            )
        );

        // Axis indices are set on the series only when given, so a missing index leaves the series
        // on its default axis.
        if (xAxisIdx != null) {
            series.setxAxis(xAxisIdx.intValue());
        }

        if (yAxisIdx != null) {
            series.setyAxis(yAxisIdx.intValue());
        }

        return series;
    }

    /**
     * x positions are the list positions. Example: three entries, the second null, give points at
     * x 0, 1 and 2, and the point at 1 has a null value and no payload.
     */
    private DataSeries processListValues(List<RecordHolder> values, boolean range) {
        // The counter grows for every entry, null ones included, so x positions stay aligned with
        // list order.
        int key = 0;
        DataSeries result = new DataSeries();
        for (RecordHolder dataPoint : values) {
            // A null entry gives a point whose value and payload are both null.
            final Decimal value = dataPoint == null ? null : ((Decimal) dataPoint.getProperty("value"));
            final Object payload = dataPoint == null ? null : getPayload(dataPoint);

            final DataSeriesItem item;

            if (range) {
                Decimal value2 = dataPoint == null ? null : ((Decimal) dataPoint.getProperty("value2"));
                // A point may have both values null, but a present value without value2 is
                // rejected in range mode.
                if (value != null && value2 == null) {
                    complainValue2Missing();
                }

                // In range mode the point is built as x, low = value, high = value2.
                result.add(item = new DataSeriesItem(key++, value, value2));
            } else {
                result.add(item = new DataSeriesItem(key++, value));
            }

            setPayloadFor(item, payload);
        }

        return result;
    }

    /**
     * Uses each map key as the point's x value. Points are added in the map's iteration order.
     */
    private DataSeries processDecimalValues(Map<Decimal, RecordHolder> values, boolean range) {
        DataSeries result = new DataSeries();
        for (Map.Entry<Decimal, RecordHolder> entry : values.entrySet()) {
            final RecordHolder dataPoint = entry.getValue();

            final Decimal value = dataPoint == null ? null : ((Decimal) dataPoint.getProperty("value"));
            final Object payload = dataPoint == null ? null : getPayload(dataPoint);

            final DataSeriesItem item;

            if (range) {
                Decimal value2 = dataPoint == null ? null : ((Decimal) dataPoint.getProperty("value2"));
                if (value != null && value2 == null) {
                    complainValue2Missing();
                }

                result.add(item = new DataSeriesItem(entry.getKey(), value, value2));
            } else {
                result.add(item = new DataSeriesItem(entry.getKey(), value));
            }

            setPayloadFor(item, payload);
        }

        return result;
    }

    /**
     * Uses each date key as the point's x value on the datetime axis set in createDataSeries.
     * Points are added in the map's iteration order.
     */
    private DataSeries processDateValues(Map<Date, RecordHolder> values, boolean range) {
        DataSeries result = new DataSeries();
        for (Map.Entry<Date, RecordHolder> entry : values.entrySet()) {
            final RecordHolder dataPoint = entry.getValue();

            final Decimal value = dataPoint == null ? null : ((Decimal) dataPoint.getProperty("value"));
            final Object payload = dataPoint == null ? null : getPayload(dataPoint);

            final DataSeriesItem item;

            if (range) {
                Decimal value2 = dataPoint == null ? null : ((Decimal) dataPoint.getProperty("value2"));
                if (value != null && value2 == null) {
                    complainValue2Missing();
                }

                result.add(item = new DataSeriesItem(entry.getKey(), value, value2));
            } else {
                result.add(item = new DataSeriesItem(entry.getKey(), value));
            }

            setPayloadFor(item, payload);
        }

        return result;
    }

    /**
     * Uses each key as the point's category name. In range mode value becomes low and value2
     * becomes high.
     */
    private DataSeries processCategoryValues(Map<String, RecordHolder> values, boolean range) {
        DataSeries result = new DataSeries();
        for (Map.Entry<String, RecordHolder> entry : values.entrySet()) {
            final RecordHolder dataPoint = entry.getValue();

            final Decimal value = dataPoint == null ? null : ((Decimal) dataPoint.getProperty("value"));
            final Object payload = dataPoint == null ? null : getPayload(dataPoint);

            final DataSeriesItem item;

            if (range) {
                Decimal value2 = dataPoint == null ? null : ((Decimal) dataPoint.getProperty("value2"));
                if (value != null && value2 == null) {
                    complainValue2Missing();
                }

                // In range mode the item is built empty and filled with name, low and high one by
                // one.
                item = new DataSeriesItem();
                item.setName(entry.getKey());
                item.setLow(value);
                item.setHigh(value2);

                result.add(item);
            } else {
                result.add(item = new DataSeriesItem(entry.getKey(), value));
            }

            setPayloadFor(item, payload);
        }

        return result;
    }

    /**
     * The payload is the data point's "payload" property; callers pass only non-null points.
     */
    private Object getPayload(RecordHolder dataPoint) {
        return dataPoint.getProperty("payload");
    }

    /**
     * Always throws; it is called when a range point has value but no value2.
     */
    private void complainValue2Missing() {
        throw new IllegalArgumentException("DataPoint.value2 cannot be null in a range chart");
    }
}
