/*
 * Plain stand-in for the Vaadin Charts add-on (com.vaadin.addon.charts, a commercial chart
 * renderer that is not on Maven Central): the symbol of a point marker.
 */
package com.vaadin.addon.charts.model;

import java.io.Serializable;

public interface MarkerSymbol extends Serializable {
}
