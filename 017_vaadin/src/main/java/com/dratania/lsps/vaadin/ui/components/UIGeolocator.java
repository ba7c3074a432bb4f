/*
 * Invisible component that asks the client for its position. It hides itself at construction and
 * ignores any later visibility change. On each refresh where the "detect" closure yields true, it
 * builds optional position options from a ui::PositionOptions record and starts
 * WTGeolocator.detect. The callback then fires either a position event or an error event through
 * UIComponents.fireAndProcess.
 */
package com.dratania.lsps.vaadin.ui.components;

import com.vaadin.ui.CustomComponent;
import com.dratania.lsps.common.Assert;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.events.UIEvent;
import com.dratania.lsps.vaadin.ui.events.UIGeolocationEvent;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Variant;
import com.dratania.lsps.vaadin.widgets.WTGeolocator;
import com.dratania.lsps.vaadin.widgets.shared.WTPosition;
import com.dratania.lsps.vaadin.widgets.shared.WTPositionOptions;

public class UIGeolocator extends CustomComponent implements UIComponent {
	private final UIComponentData data;

	public UIGeolocator(UIComponentData data) {
		this.data = Assert.checkNotNull(data);
		// Calls super directly because this class overrides setVisible with a no-op.
		super.setVisible(false);
		UIComponents.afterCreate(this);
	}
	//do not show itself (it is only invisible component)
	@Override
	public void setVisible(boolean visible) {
	}

	/**
	 * A null decimal stays null, so that option is left unset rather than set to zero.
	 */
	private static Integer toInteger(Decimal dec) {
		return (dec == null) ? null : dec.intValue();
	}

	@Override
	public void refresh() {
		// A false or missing detect result skips detection; each refresh that yields true starts a
		// new request.
		if (Variant.definitionOf(this).getPropertyValue("detect").closure().inScope(this).call().bool().or(false)) {
			// Stays null when no options record is present, and detect is then called with null
			// options.
			WTPositionOptions opts = null;
			Variant.RecordVariant por = Variant.definitionOf(this).getPropertyValue("positionOptions").closure().inScope(this).call().record().checkType("ui::PositionOptions");
			if (por.isPresent()) {
				opts = new WTPositionOptions();
					opts.enableHighAccuracy = por.getPropertyValue("enableHighAccuracy").bool().valueOrNull();
					opts.timeout = toInteger(por.getPropertyValue("timeout").decimal().valueOrNull());
					opts.maximumAge = toInteger(por.getPropertyValue("maximumAge").decimal().valueOrNull());
			}
			WTGeolocator.detect(new WTGeolocator.PositionCallback() {
				@Override
				public void onSuccess(WTPosition position) {
					UIComponents.fireAndProcess(UIGeolocationEvent.position(UIGeolocator.this, position));
				}
				@Override
				public void onFailure(WTGeolocator.WTPositionError errorCode) {
					UIComponents.fireAndProcess(UIGeolocationEvent.error(UIGeolocator.this, errorCode));
				}
			}, opts);
		}
	}

	@Override
	public void fireUIEvent(UIEvent event) {
		this.fireEvent(event);
	}

	@Override
	public UIComponentData getComponentData() {
		return this.data;
	}

	@Override
	public String toString() {
		return UIComponents.toString(this);
	}
}
