/*
 * Plain stand-in for the Leaflet map add-on (org.vaadin.addon.leaflet, not on Maven Central; a
 * map renderer): the settings of a tile layer. No tiles are loaded; the layer shows its
 * attribution text.
 */
package org.vaadin.addon.leaflet;

import com.vaadin.ui.Label;

public class LTileLayer extends Label {
    private static final long serialVersionUID = 1L;

    private String url;
    private int maxZoom;
    private boolean detectRetina;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setAttributionString(String attribution) {
        setValue(attribution);
    }

    public void setMaxZoom(int maxZoom) {
        this.maxZoom = maxZoom;
    }

    public void setDetectRetina(boolean detectRetina) {
        this.detectRetina = detectRetina;
    }
}
