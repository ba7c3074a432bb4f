/*
 * Plain stand-in for the Vaadin Charts add-on (com.vaadin.addon.charts, a commercial chart
 * renderer that is not on Maven Central): the mouse cursor over the points of a series.
 */
package com.vaadin.addon.charts.model;

public enum Cursor {
    NONE, POINTER
}
