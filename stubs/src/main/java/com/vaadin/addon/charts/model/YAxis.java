/*
 * Plain stand-in for the Vaadin Charts add-on (com.vaadin.addon.charts, a commercial chart
 * renderer that is not on Maven Central): the settings of a vertical axis.
 */
package com.vaadin.addon.charts.model;

public class YAxis extends Axis {
    private static final long serialVersionUID = 1L;
}
