/*
 * Plain stand-in for the Vaadin Charts add-on (com.vaadin.addon.charts, a commercial chart
 * renderer that is not on Maven Central): a series of a chart.
 */
package com.vaadin.addon.charts.model;

import java.io.Serializable;

public interface Series extends Serializable {
    String getName();
}
