package com.dratania.lsps.human.formitem;

import java.io.Serializable;

/**
 * One data series of a chart widget ({@link BarChartWidget}, {@link LineChartWidget}), kept in the
 * widget's series map under its key.
 */
public class DataSeries implements Serializable {

    /**
     * Fixed so the serialized form stays compatible when the class changes.
     */
    private static final long serialVersionUID = 1L;
}
