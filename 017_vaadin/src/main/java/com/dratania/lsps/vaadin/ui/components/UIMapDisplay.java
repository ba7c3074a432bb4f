/*
 * Shows a Leaflet map over an OpenStreetMap tile layer, with zoom, center and markers recomputed
 * from definition closures on each refresh. Each refresh removes the existing markers and maps
 * every element of the markers set through the toMarker closure to a marker record. One marker is
 * added per record, with a click listener and, when draggable, a drag-end listener, both firing
 * events that carry the original element. Clicks on the map itself fire a map-clicked event with
 * the point. The marker set is registered with the screen for retention and unregistered at the
 * start of the next refresh.
 */
package com.dratania.lsps.vaadin.ui.components;

import com.vaadin.server.ClassResource;
import com.vaadin.ui.Component;
import com.vaadin.ui.ComponentContainer;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.events.UIEvent;
import com.dratania.lsps.vaadin.ui.events.UIMapClickedEvent;
import com.dratania.lsps.vaadin.ui.events.UIMarkerClickedEvent;
import com.dratania.lsps.vaadin.ui.events.UIMarkerDraggedEvent;
import com.dratania.lsps.vaadin.util.SetVariant;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Variant;

import java.util.ArrayList;
import java.util.List;

import org.vaadin.addon.leaflet.LMap;
import org.vaadin.addon.leaflet.LMarker;
import org.vaadin.addon.leaflet.LTileLayer;
import org.vaadin.addon.leaflet.LeafletClickEvent;
import org.vaadin.addon.leaflet.LeafletClickListener;
import org.vaadin.addon.leaflet.shared.Point;

public class UIMapDisplay extends LMap implements UIComponent {
    private final UIComponentData data;

    /**
     * Marker set from the last refresh whose handle the screen retains; null when the markers
     * closure yielded nothing.
     */
    private SetVariant<Object> dataModel;

    public UIMapDisplay(UIComponentData data) {
        this.data = data;

        setHeight("400px");

        LTileLayer tl = new LTileLayer();

        tl.setUrl("http://{s}.tile.openstreetmap.org/{z}/{x}/{y}.png");
        tl.setAttributionString("Map data \u00a9 OpenStreetMap contributors");
        tl.setMaxZoom(19);
        tl.setDetectRetina(true);

        addBaseLayer(tl, "OpenStreetMap");
        addClickListener(new LeafletClickListener() {
            @Override
            public void onClick(LeafletClickEvent event) {
                UIComponents.fireAndProcess(new UIMapClickedEvent(UIMapDisplay.this, event.getPoint()));
            }
        });

        UIComponents.afterCreate(this);
    }

    /**
     * Rejects records whose type is not ui::GeographicCoordinate. Latitude goes first in the
     * point, so latitude 48.1 and longitude 17.1 give Point(48.1, 17.1).
     */
    private Point gcToPoint(Variant.RecordVariant geographicCoordinate) {
        final Variant.RecordVariant coordinate = geographicCoordinate.checkType("ui::GeographicCoordinate");

        double lat = coordinate.getPropertyValue("latitude").decimal().get().doubleValue();
        double lon = coordinate.getPropertyValue("longitude").decimal().get().doubleValue();

        return new Point(lat, lon);
    }


    /**
     * Copies the children into a list first, so refresh can remove markers while iterating without
     * changing the container being walked.
     */
    private static List<Component> getChildren(Component c) {
        ComponentContainer container = (ComponentContainer) c;
        List<Component> result = new ArrayList<>(container.getComponentCount());
        for (Component child : container) {
            result.add(child);
        }

        return result;
    }

    @Override
    public void refresh() {
        // The previous set's handle is released before the closures run again; a set is registered
        // again only if the new one is present.
        if (dataModel != null) {
            data.getScreen().unregisterValueToRetain(dataModel.getHandle());
        }

        final Decimal zoom = Variant.definitionOf(this).
                getPropertyValue("zoom").
                closure().inScope(this).
                call().
                decimal().valueOrNull();
        // Zoom and center keep their current values when their closures yield nothing.
        if (zoom != null) {
            setZoomLevel(zoom.intValueExact());
        }

        final Variant.RecordVariant gc = Variant.definitionOf(this).
                getPropertyValue("center").
                closure().inScope(this).
                call().
                record();
        if (gc.isPresent()) {
            setCenter(gcToPoint(gc));
        }


        // Only LMarker children are removed; other child components stay.
        for (Component c : getChildren(this)) {
            if (c instanceof LMarker) {
                removeComponent(c);
            }
        }

        final SetVariant<Object> markers = Variant.definitionOf(this).
                getPropertyValue("markers").
                closure().inScope(this).
                call().setOf(Object.class);
        if (markers.isPresent()) {
            dataModel = markers;
            for (final Variant<Object> markerData : markers) {
                // A toMarker result that is absent or not a ui::MapMarker is rejected by
                // checkPresent and checkType.
                final Variant.RecordVariant marker = Variant.definitionOf(this).
                        getPropertyValue("toMarker").
                        closure().inScope(this).
                        call(markerData.valueOrNull()).
                        record().checkPresent().
                        checkType("ui::MapMarker");

                LMarker lMarker = new LMarker(gcToPoint(marker.getPropertyValue("location").record()));

                lMarker.setTitle(marker.getPropertyValue("title").string().valueOrNull());
                lMarker.setPopup(marker.getPropertyValue("popup").string().valueOrNull());
                // Every marker uses the same icon resource, loaded from the class path next to
                // UIMapDisplay.
                lMarker.setIcon(new ClassResource(UIMapDisplay.class, "marker.png"));
                lMarker.setIconAnchor(new Point(20, 53));

                addComponent(lMarker);

                // The element is wrapped once per marker, so click and drag events carry the
                // element the marker was built from, not the marker record.
                final Variant<?> wrappedData = Variant.wrap(markerData.valueOrNull(), data.getScreen().getContextHolder());
                lMarker.addClickListener(new LeafletClickListener() {
                    @Override
                    public void onClick(LeafletClickEvent event) {
                        UIComponents.fireAndProcess(new UIMarkerClickedEvent(UIMapDisplay.this, wrappedData));
                    }
                });

                final boolean draggable = marker.getPropertyValue("draggable").bool().or(false);
                if (draggable) {
                    lMarker.addDragEndListener(new LMarker.DragEndListener() {
                        @Override
                        public void dragEnd(LMarker.DragEndEvent event) {
                            // The event gets the marker's point as it stands at drag end.
                            UIComponents.fireAndProcess(new UIMarkerDraggedEvent(UIMapDisplay.this, wrappedData, lMarker.getPoint()));
                        }
                    });
                }
            }

            // Registration follows building all markers, so the handle is retained only for a set
            // whose markers were all added.
            data.getScreen().registerValueToRetain(dataModel.getHandle());
        } else {
            dataModel = null;
        }
    }

    @Override
    public void fireUIEvent(UIEvent event) {
        fireEvent(event);
    }

    @Override
    public UIComponentData getComponentData() {
        return data;
    }

    @Override
    public String toString() {
        return UIComponents.toString(this);
    }
}
