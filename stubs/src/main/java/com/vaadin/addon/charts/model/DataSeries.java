/*
 * Plain stand-in for the Vaadin Charts add-on (com.vaadin.addon.charts, a commercial chart
 * renderer that is not on Maven Central): a series given as a list of points.
 */
package com.vaadin.addon.charts.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DataSeries extends AbstractSeries {
    private static final long serialVersionUID = 1L;

    private final List<DataSeriesItem> data = new ArrayList<DataSeriesItem>();

    public DataSeries() {
    }

    public DataSeries(DataSeriesItem... items) {
        data.addAll(Arrays.asList(items));
    }

    public void add(DataSeriesItem item) {
        data.add(item);
    }

    public DataSeriesItem get(int index) {
        return data.get(index);
    }

    public int size() {
        return data.size();
    }

    public void clear() {
        data.clear();
    }

    public void remove(DataSeriesItem item) {
        data.remove(item);
    }

    /**
     * The item is changed in place; there is no drawn chart to tell.
     */
    public void update(DataSeriesItem item) {
    }
}
