/*
 * Plain stand-in for the Vaadin Charts add-on (com.vaadin.addon.charts, a commercial chart
 * renderer that is not on Maven Central): the pane of a gauge.
 */
package com.vaadin.addon.charts.model;

import java.io.Serializable;

public class Pane implements Serializable {
    private static final long serialVersionUID = 1L;

    private Number startAngle;
    private Number endAngle;
    private String[] center;

    public Number getStartAngle() {
        return startAngle;
    }

    public void setStartAngle(Number startAngle) {
        this.startAngle = startAngle;
    }

    public Number getEndAngle() {
        return endAngle;
    }

    public void setEndAngle(Number endAngle) {
        this.endAngle = endAngle;
    }

    public void setCenterXY(String x, String y) {
        this.center = new String[] { x, y };
    }
}
