/*
 * Event of type ui::GeolocationEvent carrying either a browser position or a position error; each
 * factory method sets one field and leaves the other null. When properties are built for a
 * component, a set position becomes a ui::Geoposition record holding a ui::GeographicCoordinate,
 * created in that component's namespace. A set error becomes a literal of the enumeration declared
 * by the event type's failure field.
 */
package com.dratania.lsps.vaadin.ui.events;

import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.exec.EnumerationImpl;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.type.EnumerationType;
import com.dratania.lsps.vaadin.ui.components.UIComponent;
import com.dratania.lsps.vaadin.ui.components.UIGeolocator;
import com.dratania.lsps.vaadin.widgets.WTGeolocator;
import com.dratania.lsps.vaadin.widgets.shared.WTPosition;
import com.dratania.lsps.vaadin.wrapper.ContextWrapper;

import java.math.RoundingMode;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UIGeolocationEvent extends UIEvent {

	private final WTPosition position;
	private final WTGeolocator.WTPositionError errorCode;

	/**
	 * Position event: errorCode stays null, so no failure property is added.
	 */
	public static UIGeolocationEvent position(final UIGeolocator component, final WTPosition position) {
		return new UIGeolocationEvent(component, position, null);
	}

	/**
	 * Error event: position stays null, so no position property is added.
	 */
	public static UIGeolocationEvent error(final UIGeolocator component, final WTGeolocator.WTPositionError errorCode) {
		return new UIGeolocationEvent(component, null, errorCode);
	}

	private UIGeolocationEvent(final UIGeolocator component, final WTPosition position, final WTGeolocator.WTPositionError errorCode) {
		super(component, "ui::GeolocationEvent");
		this.position = position;
		this.errorCode = errorCode;
	}

	@Override
	protected Map<String, ?> getEventProperties(final UIComponent component) {
		// Starts from a copy of the base properties and adds position or failure only when the
		// matching field is set.
		final Map<String, Object> result = new HashMap<>(super.getEventProperties(component));
		final ContextWrapper context = component.getComponentData().getComponentContext();

		if (this.position != null) {
			final RecordHolder gc = context.getNamespace().createRecord("ui::GeographicCoordinate");
			gc.setProperty("latitude", toDecimal(this.position.getLatitude()));
			gc.setProperty("longitude", toDecimal(this.position.getLongitude()));
			final RecordHolder pos = context.getNamespace().createRecord("ui::Geoposition");
			pos.setProperty("coordinate", gc);
			pos.setProperty("accuracy", toDecimal(this.position.getAccuracy()));
			pos.setProperty("altitude", toDecimal(this.position.getAltitude()));
			pos.setProperty("altitudeAccuracy", toDecimal(this.position.getAltitudeAccuracy()));
			pos.setProperty("heading", toDecimal(this.position.getHeading()));
			pos.setProperty("speed", toDecimal(this.position.getSpeed()));
			result.put("position", pos);
		}
		if (this.errorCode != null) {
			// Codes missing from POSITION_ERRORS are logged as a warning and reported under the
			// name mapped for UNKNOWN_ERROR, which is "UnknownError".
			String errorEnumName = POSITION_ERRORS.get(this.errorCode);
			if (errorEnumName == null) {
				errorEnumName = POSITION_ERRORS.get(WTGeolocator.WTPositionError.UNKNOWN_ERROR);
				log.warn("Unknown PositionError code: " + this.errorCode + ", returning as " + errorEnumName);
			}
			// The enumeration type is taken from the failure field of this event's own type, so
			// every mapped name must be a literal of that enumeration.
			result.put("failure", new EnumerationImpl((EnumerationType) this.getEventType().getField("failure").getType(), errorEnumName));
		}
		return result;
	}

	private static final Logger log = LoggerFactory.getLogger(UIGeolocationEvent.class);

	/**
	 * Null, infinite and NaN values become null, leaving that record property empty. Finite values
	 * are rounded half-even to eight fractional digits, e.g. 48.1234567891 becomes 48.12345679.
	 */
	private static Decimal toDecimal(final Double d) {
		return d == null || d.isInfinite() || d.isNaN() ? null
				: new Decimal(d.doubleValue()).setScale(8, RoundingMode.HALF_EVEN);
	}

	/**
	 * Maps widget error constants to the enumeration literal names written into the failure
	 * property.
	 */
	private static final EnumMap<WTGeolocator.WTPositionError, String> POSITION_ERRORS = new EnumMap<WTGeolocator.WTPositionError, String>(WTGeolocator.WTPositionError.class);

	static {
		POSITION_ERRORS.put(WTGeolocator.WTPositionError.UNKNOWN_ERROR, "UnknownError");
		POSITION_ERRORS.put(WTGeolocator.WTPositionError.PERMISSION_DENIED, "PermissionDenied");
		POSITION_ERRORS.put(WTGeolocator.WTPositionError.POSITION_UNAVAILABLE, "PositionUnavailable");
		POSITION_ERRORS.put(WTGeolocator.WTPositionError.TIMEOUT, "Timeout");
		POSITION_ERRORS.put(WTGeolocator.WTPositionError.UNSUPPORTED_IN_BROWSER, "UnsupportedInBrowser");
	}
}
