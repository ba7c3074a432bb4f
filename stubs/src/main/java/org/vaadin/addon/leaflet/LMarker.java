/*
 * Plain stand-in for the Leaflet map add-on (org.vaadin.addon.leaflet, not on Maven Central; a
 * map renderer): a marker at a point of the map. It is not drawn on a map: it shows its title,
 * with its popup text as the tooltip.
 */
package org.vaadin.addon.leaflet;

import com.vaadin.ui.Component;
import com.vaadin.ui.Label;
import com.vaadin.util.ReflectTools;

import java.io.Serializable;
import java.lang.reflect.Method;

import org.vaadin.addon.leaflet.shared.Point;

public class LMarker extends Label {
    private static final long serialVersionUID = 1L;

    private final Point point;
    private Point iconAnchor;

    public LMarker(Point point) {
        this.point = point;
    }

    public Point getPoint() {
        return point;
    }

    public void setTitle(String title) {
        setValue(title);
    }

    public void setPopup(String popup) {
        setDescription(popup);
    }

    public void setIconAnchor(Point iconAnchor) {
        this.iconAnchor = iconAnchor;
    }

    /**
     * Neither clicks nor drag ends are ever fired in this stub, unlike the add-on.
     */
    public void addClickListener(LeafletClickListener listener) {
        addListener(LeafletClickEvent.class, listener, LeafletClickListener.METHOD);
    }

    public void addDragEndListener(DragEndListener listener) {
        addListener(DragEndEvent.class, listener, DragEndListener.METHOD);
    }

    public static class DragEndEvent extends Component.Event {
        private static final long serialVersionUID = 1L;

        public DragEndEvent(LMarker source) {
            super(source);
        }
    }

    public interface DragEndListener extends Serializable {
        Method METHOD = ReflectTools.findMethod(DragEndListener.class, "dragEnd", DragEndEvent.class);

        void dragEnd(DragEndEvent event);
    }
}
