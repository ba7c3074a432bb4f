/*
 * A map display component whose center, zoom, markers and toMarker settings are strings; each of
 * the four constants holds the type name for the matching setting.
 */
package com.dratania.lsps.modeler.form;

public interface NfdMapDisplay extends NfdUIComponent {

	public static final String CENTER_TYPE = "ui::GeographicCoordinate";
	public static final String ZOOM_TYPE = "Integer";
	public static final String MARKERS_TYPE = "Set<Object>";
	public static final String TO_MARKER_TYPE = "{Null: ui::MapMarker}";

	String getCenter();

	void setCenter(String value);

	String getZoom();

	void setZoom(String value);

	String getMarkers();

	void setMarkers(String value);

	String getToMarker();

	void setToMarker(String value);
}
