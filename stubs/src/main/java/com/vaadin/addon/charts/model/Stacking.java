/*
 * Plain stand-in for the Vaadin Charts add-on (com.vaadin.addon.charts, a commercial chart
 * renderer that is not on Maven Central): whether the values of series are stacked.
 */
package com.vaadin.addon.charts.model;

public enum Stacking {
    NONE, NORMAL
}
