/*
 * Plain stand-in for the Leaflet map add-on (org.vaadin.addon.leaflet, not on Maven Central; a
 * map renderer): a click on the map or on a marker, at a point of the map.
 */
package org.vaadin.addon.leaflet;

import com.vaadin.ui.Component;

import org.vaadin.addon.leaflet.shared.Point;

public class LeafletClickEvent extends Component.Event {
    private static final long serialVersionUID = 1L;

    private final Point point;

    public LeafletClickEvent(Component source, Point point) {
        super(source);
        this.point = point;
    }

    public Point getPoint() {
        return point;
    }
}
