/*
 * Plain stand-in for the Leaflet map add-on (org.vaadin.addon.leaflet, not on Maven Central; a
 * map renderer): holds the map's center, zoom level, layers and markers. No map is drawn: the
 * layers and markers are shown as its child components.
 */
package org.vaadin.addon.leaflet;

import com.vaadin.ui.CssLayout;

import org.vaadin.addon.leaflet.shared.Point;

public class LMap extends CssLayout {
    private static final long serialVersionUID = 1L;

    private Point center;
    private int zoomLevel;

    public void setCenter(Point center) {
        this.center = center;
    }

    public void setZoomLevel(int zoomLevel) {
        this.zoomLevel = zoomLevel;
    }

    public void addBaseLayer(LTileLayer layer, String name) {
        layer.setCaption(name);
        addComponent(layer);
    }

    public void addClickListener(LeafletClickListener listener) {
        // Never fired here, unlike the add-on's map clicks.
        addListener(LeafletClickEvent.class, listener, LeafletClickListener.METHOD);
    }
}
