/*
 * Serializable request options whose boxed fields let each option stay null rather than default to
 * false or zero.
 */
package com.dratania.lsps.vaadin.widgets.shared;

import java.io.Serializable;

/**
 * Options for a geolocation position request.
 */
public class WTPositionOptions implements Serializable {

	private static final long serialVersionUID = 1L;

	public Boolean enableHighAccuracy;

	public Integer timeout;

	public Integer maximumAge;
}
