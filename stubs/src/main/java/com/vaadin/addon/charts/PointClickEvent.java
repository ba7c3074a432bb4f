/*
 * Plain stand-in for the Vaadin Charts add-on (com.vaadin.addon.charts, a commercial chart
 * renderer that is not on Maven Central): a click on a point of a series.
 */
package com.vaadin.addon.charts;

import com.vaadin.addon.charts.model.Series;
import com.vaadin.ui.Component;

public class PointClickEvent extends Component.Event {
    private static final long serialVersionUID = 1L;

    private final double x;
    private final double y;
    private final Series series;
    /**
     * The category and page position have no getter, unlike the real event.
     */
    private final String category;
    private final int pointIndex;
    private final int absoluteX;
    private final int absoluteY;

    public PointClickEvent(Chart source, double x, double y, Series series, String category, int pointIndex,
                           int absoluteX, int absoluteY) {
        super(source);
        this.x = x;
        this.y = y;
        this.series = series;
        this.category = category;
        this.pointIndex = pointIndex;
        this.absoluteX = absoluteX;
        this.absoluteY = absoluteY;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public Series getSeries() {
        return series;
    }

    public int getPointIndex() {
        return pointIndex;
    }
}
