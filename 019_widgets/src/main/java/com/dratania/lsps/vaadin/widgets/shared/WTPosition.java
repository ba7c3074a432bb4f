package com.dratania.lsps.vaadin.widgets.shared;

import java.io.Serializable;

/**
 * A position reported by the browser's geolocation. A reading the browser does not give stays
 * null.
 */
public class WTPosition implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed so that a missing reading is null rather than 0.0; unboxing an absent value throws
	 * NullPointerException.
	 */
	public Double latitude;

	public Double longitude;

	public Double accuracy;

	public Double altitude;

	public Double altitudeAccuracy;

	public Double heading;

	public Double speed;

	public Double getLatitude() {
		return latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

	public Double getAccuracy() {
		return accuracy;
	}

	public Double getAltitude() {
		return altitude;
	}

	public Double getAltitudeAccuracy() {
		return altitudeAccuracy;
	}

	public Double getHeading() {
		return heading;
	}

	public Double getSpeed() {
		return speed;
	}
}
