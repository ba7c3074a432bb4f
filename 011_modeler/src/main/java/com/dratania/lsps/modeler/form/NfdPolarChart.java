package com.dratania.lsps.modeler.form;

/**
 * Polar chart.
 *
 */
public interface NfdPolarChart extends NfdAxisChart {
}
