/*
 * Plain stand-in for the Leaflet map add-on (org.vaadin.addon.leaflet, not on Maven Central; a
 * map renderer): listens to clicks on the map or on a marker.
 */
package org.vaadin.addon.leaflet;

import com.vaadin.util.ReflectTools;

import java.io.Serializable;
import java.lang.reflect.Method;

public interface LeafletClickListener extends Serializable {
    Method METHOD = ReflectTools.findMethod(LeafletClickListener.class, "onClick", LeafletClickEvent.class);

    void onClick(LeafletClickEvent event);
}
