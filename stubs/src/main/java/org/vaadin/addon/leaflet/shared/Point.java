/*
 * Plain stand-in for the Leaflet map add-on (org.vaadin.addon.leaflet, not on Maven Central; a
 * map renderer): a point given by latitude and longitude, or a pixel offset.
 */
package org.vaadin.addon.leaflet.shared;

import java.io.Serializable;

public class Point implements Serializable {
    private static final long serialVersionUID = 1L;

    private final Double lat;
    private final Double lon;

    public Point(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLon() {
        return lon;
    }

    @Override
    public String toString() {
        return "Point{" + lat + ", " + lon + "}";
    }
}
