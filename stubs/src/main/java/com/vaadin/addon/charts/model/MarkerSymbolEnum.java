/*
 * Plain stand-in for the Vaadin Charts add-on (com.vaadin.addon.charts, a commercial chart
 * renderer that is not on Maven Central): the built-in point marker symbols.
 */
package com.vaadin.addon.charts.model;

public enum MarkerSymbolEnum implements MarkerSymbol {
    CIRCLE, DIAMOND, SQUARE, TRIANGLE, TRIANGLE_DOWN
}
