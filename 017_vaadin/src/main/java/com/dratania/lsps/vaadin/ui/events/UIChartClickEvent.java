/*
 * Turns a chart point click into the properties of a "ui::ChartClickEvent" record: the series
 * name, the clicked key and value, an optional second value, and the chart's payload. For data
 * series the key's form follows the x-axis type, and the values come from the clicked item. Other
 * series report only the raw x and y.
 */
package com.dratania.lsps.vaadin.ui.events;

import com.vaadin.addon.charts.PointClickEvent;
import com.vaadin.addon.charts.model.AxisType;
import com.vaadin.addon.charts.model.Configuration;
import com.vaadin.addon.charts.model.DataSeries;
import com.vaadin.addon.charts.model.DataSeriesItem;
import com.vaadin.addon.charts.model.Series;
import com.vaadin.addon.charts.model.XAxis;
import com.vaadin.addon.charts.util.Util;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.vaadin.ui.components.UIComponent;
import com.dratania.lsps.vaadin.ui.components.UIGenericChart;

import java.util.HashMap;
import java.util.Map;

public class UIChartClickEvent extends UIEvent {

    private static final long serialVersionUID = 1L;

    private final PointClickEvent event;

    public UIChartClickEvent(UIComponent component, PointClickEvent event) {
        super(component, "ui::ChartClickEvent");
        this.event = event;
    }

    @Override
    protected Map<String, ?> getEventProperties(UIComponent component) {
        Map<String, Object> map = new HashMap<>(super.getEventProperties(component));
        Series values = event.getSeries();
        map.put("series", values.getName());

        if (values instanceof DataSeries) {
            DataSeries dataSeries = (DataSeries) values;
            // Assumes the click came from a UIGenericChart, whose configuration and payload lookup
            // are needed here.
            UIGenericChart chart = (UIGenericChart) event.getSource();
            Configuration config = chart.getConfiguration();
            // A series without an axis index uses axis 0. That index is read with
            // config.getxAxis(), and other indexes with getxAxis(index).
            int xAxisIndex = dataSeries.getxAxis() == null ? 0 : dataSeries.getxAxis().intValue();
            XAxis xAxis = xAxisIndex == 0 ? config.getxAxis() : config.getxAxis(xAxisIndex);
            boolean usesDateAxis = xAxis != null && ((xAxis.getType()) == (AxisType.DATETIME));
            boolean usesCategoryAxis = xAxis != null && ((xAxis.getType()) == (AxisType.CATEGORY));
            DataSeriesItem item = dataSeries.get(event.getPointIndex());
            // A category axis reports the item's name, a datetime axis converts x into a server
            // Date, and any other axis, or none, gives x as a Decimal.
            map.put("key", usesCategoryAxis ? item.getName() : usesDateAxis ? Util.toServerDate(event.getX()) : Decimal.valueOf(event.getX()));
            // Range items (those with a low value) report low as "value" and high as "value2".
            // Plain items report y, with "value2" set to null.
            map.put("value", (item.getLow() != null) ? Decimal.valueOf(item.getLow().doubleValue()) : Decimal.valueOf(event.getY()));
            map.put("value2", item.getHigh() != null ? Decimal.valueOf(item.getHigh().doubleValue()) : null);
            map.put("payload", chart.getPayloadFor(item));
        } else {
            map.put("key", Decimal.valueOf(event.getX()));
            map.put("value", Decimal.valueOf(event.getY()));
        }
        return map;
    }
}
