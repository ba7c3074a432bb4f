/*
 * Plain stand-in for the Vaadin Charts add-on (com.vaadin.addon.charts, a commercial chart
 * renderer that is not on Maven Central): the kind of values along an axis.
 */
package com.vaadin.addon.charts.model;

public enum AxisType {
    LINEAR, CATEGORY, DATETIME
}
