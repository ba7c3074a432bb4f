/*
 * Plain stand-in for the Vaadin Charts add-on (com.vaadin.addon.charts, a commercial chart
 * renderer that is not on Maven Central): a color given in CSS notation.
 */
package com.vaadin.addon.charts.model.style;

import java.io.Serializable;

public class SolidColor implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String color;

    public SolidColor(String color) {
        this.color = color;
    }

    @Override
    public String toString() {
        return color;
    }
}
