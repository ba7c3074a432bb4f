/*
 * A geolocator component whose detect and position-options settings are strings, and DETECT_TYPE
 * and POSITION_OPTIONS_TYPE name their respective types.
 */
package com.dratania.lsps.modeler.form;

public interface NfdGeolocator extends NfdUIComponent {

	public static final String DETECT_TYPE = "Boolean";

	public static final String POSITION_OPTIONS_TYPE = "ui::PositionOptions";

	String getDetect();

	void setDetect(String value);

	String getPositionOptions();

	void setPositionOptions(String value);
}
