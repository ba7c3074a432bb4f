/*
 * Plain stand-in for the Vaadin Charts add-on (com.vaadin.addon.charts, a commercial chart
 * renderer that is not on Maven Central): a click on the chart's area, at a position of the page.
 */
package com.vaadin.addon.charts;

import com.vaadin.ui.Component;

public class ChartClickEvent extends Component.Event {
    private static final long serialVersionUID = 1L;

    private final int absoluteX;
    private final int absoluteY;

    public ChartClickEvent(Chart source, int absoluteX, int absoluteY) {
        super(source);
        this.absoluteX = absoluteX;
        this.absoluteY = absoluteY;
    }

    public int getAbsoluteX() {
        return absoluteX;
    }

    public int getAbsoluteY() {
        return absoluteY;
    }
}
