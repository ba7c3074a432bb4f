/*
 * Plain stand-in for the Vaadin Charts add-on (com.vaadin.addon.charts, a commercial chart
 * renderer that is not on Maven Central): the dash pattern of a line.
 */
package com.vaadin.addon.charts.model;

public enum DashStyle {
    SOLID, SHORTDOT, DASH, DASHDOT, LONGDASHDOTDOT
}
