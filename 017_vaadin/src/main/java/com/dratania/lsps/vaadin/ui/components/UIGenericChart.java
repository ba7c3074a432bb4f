/*
 * Base chart component driven by a definition record. The constructor disables credits, and
 * disables the legend only when "showLegend" is false. refresh calls configure, which evaluates
 * the title and subtitle closures, localises them and asks for a redraw when either differs from
 * the last value applied; subclasses extend configure and use updateAxis for axis records. A
 * "config" hint instead redraws the chart from localised JSON. A per-item payload map keeps
 * ValueHolder payloads registered with the screen for retention while they are attached.
 */
package com.dratania.lsps.vaadin.ui.components;

import com.vaadin.addon.charts.Chart;
import com.vaadin.addon.charts.PointClickEvent;
import com.vaadin.addon.charts.PointClickListener;
import com.vaadin.addon.charts.model.Axis;
import com.vaadin.addon.charts.model.Configuration;
import com.vaadin.addon.charts.model.DataSeriesItem;
import com.vaadin.addon.charts.model.PlotBand;
import com.vaadin.addon.charts.model.style.SolidColor;
import com.vaadin.ui.Component;
import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.Basic;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.exec.ValueHolder;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.UIComponentWithHints2;
import com.dratania.lsps.vaadin.ui.events.UIChartClickEvent;
import com.dratania.lsps.vaadin.ui.events.UIEvent;
import com.dratania.lsps.vaadin.ui.events.UIListener;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Variant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.IdentityHashMap;

public class UIGenericChart extends Chart implements UIComponentWithHints2 {
	private static final long serialVersionUID = 1L;
	protected final UIComponentData componentData;

	public UIGenericChart(UIComponentData componentData) {
		this.componentData = componentData;

		Configuration configuration = getConfiguration();
		configuration.getCredits().setEnabled(false);

		// A missing showLegend counts as true, so only an explicit false hides the legend.
		if ( ! Variant.definitionOf(this).getPropertyValue("showLegend").bool().or(true)) {
			configuration.getLegend().setEnabled(false);
		}

		UIComponents.afterCreate(this);
	}

	/**
	 * Ensures a single point-click listener, added when the first UIListener that supports
	 * ui::ChartClickEvent arrives; later listeners do not add another.
	 */
	private boolean chartClickListenerRegistered = false;
	@Override
	public void addListener(Listener listener) {
		super.addListener(listener);
		if (listener instanceof UIListener) {
			UIListener l2 = (UIListener)listener;
			if (!chartClickListenerRegistered && l2.isEventTypeSupported("ui::ChartClickEvent")) {
				addPointClickListener(new PointClickListener() {
					@Override
					public void onClick(PointClickEvent event) {
						UIComponents.fireAndProcess(new UIChartClickEvent(UIGenericChart.this, event));
					}
				});
				chartClickListenerRegistered = true;
			}
		}
	}

	@Override
	public void refresh() {
		Configuration configuration = getConfiguration();

		// drawChart runs only when configure reports a change, so a refresh with unchanged titles
		// does not redraw.
		if (configure(configuration)) {
			drawChart();
		}
	}

	/**
	 * Last applied texts, compared with Basic.equalsNull to decide whether the title or subtitle
	 * changed.
	 */
	private String lastTitle = null;
	private String lastSubtitle = null;

	protected boolean configure(Configuration configuration) {
		boolean needsRedraw = false;

		String title = Variant.definitionOf(this).getPropertyValue("title").closure().inScope(this).call().string().valueOrNull();
		title = componentData.getLocalizedString(title, this);
		if (! Basic.equalsNull(title, lastTitle)) {
			configuration.getTitle().setText(title);
			this.lastTitle = title;
			needsRedraw = true;
		}

		String subTitle = Variant.definitionOf(this).getPropertyValue("subtitle").closure().inScope(this).call().string().valueOrNull();
		subTitle = componentData.getLocalizedString(subTitle, this);
		if (! Basic.equalsNull(subTitle, lastSubtitle)) {
			configuration.getSubTitle().setText(subTitle);
			this.lastSubtitle = subTitle;
			needsRedraw = true;
		}

		return needsRedraw;
	}

	/**
	 * Sets the label, the opposite flag (default false), min and max from the record; an absent
	 * min or max is set as null, which lets subclasses such as the gauge fill in their own
	 * defaults afterwards. Plot bands are replaced only when a "bands" list is present: each band
	 * record's from, to and color becomes one PlotBand, with a null color when none is given.
	 */
	protected void updateAxis(Axis axis, Variant.RecordVariant axisDefinition) {
		String label = axisDefinition.getPropertyValue("label").string().valueOrNull();
		axis.setTitle(componentData.getLocalizedString(label, this));
		axis.setOpposite(axisDefinition.getPropertyValue("opposite").bool().or(false));
		axis.setMin(axisDefinition.getPropertyValue("min").decimal().valueOrNull());
		axis.setMax(axisDefinition.getPropertyValue("max").decimal().valueOrNull());

		//bands
		Variant.ListVariant<RecordHolder> bands = axisDefinition.getPropertyValue("bands").listOf(RecordHolder.class);
		if (bands.isPresent()) {
			PlotBand[] plotBands = new PlotBand[bands.size()];
			for (int i = 0; i < plotBands.length; i++) {
				Variant.RecordVariant band = bands.get(i).record();
				Decimal start = band.getPropertyValue("from").decimal().valueOrNull();
				Decimal end = band.getPropertyValue("to").decimal().valueOrNull();
				String colorDef = band.getPropertyValue("color").string().valueOrNull();
				SolidColor color = (colorDef == null) ? null : new SolidColor(colorDef);

				plotBands[i] = new PlotBand(start, end, color);
			}
			axis.setPlotBands(plotBands);
		}
	}

	/**
	 * Last JSON drawn; a "config" hint redraws only when the localised string differs, and a
	 * missing hint value draws from "{}".
	 */
	private String lastJson;
	@Override
	public boolean applyHint(String hintName, Variant<Object> newValue, Variant<Object> oldValue) {
		if ("config".equals(hintName)) {
			String config = componentData.getLocalizedString(newValue.string().or("{}"), this);
			if (!config.equals(lastJson)) {
				drawChart(config);
				lastJson = config;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean unapplyHint(String hintName, Variant<Object> oldValue) {
		// Unapplying re-applies with a null value, which draws an empty "{}" configuration unless
		// that was already the last one.
		return applyHint(hintName, oldValue.toNull(), oldValue);
	}

	@Override
	public void fireUIEvent(UIEvent event) {
		this.fireEvent(event);
	}

	@Override
	public UIComponentData getComponentData() {
		return this.componentData;
	}

	@Override
	public String toString() {
		return UIComponents.toString(this);
	}

	/**
	 * Keyed by identity, so two equal items still hold separate payloads; values are wrapped
	 * against the screen's context holder.
	 */
	private final IdentityHashMap<DataSeriesItem, Variant<?>> payloads = new IdentityHashMap<>();

	/**
	 * Iterates over a copy because setPayloadFor writes to the map; the items stay as keys with a
	 * null payload, but any ValueHolder they held stops being retained.
	 */
	protected final void clearPayloads() {
		for (DataSeriesItem dataSeriesItem : new ArrayList<>(payloads.keySet())) {
			setPayloadFor(dataSeriesItem, null);
		}
	}

	public Object getPayloadFor(DataSeriesItem item) {
		Assert.checkNotNull(item);
		Variant<?> wrapper = payloads.get(item);
		return (wrapper == null) ? null : wrapper.valueOrNull();
	}

	/**
	 * Unregisters the previous ValueHolder before storing the new payload and registers the new
	 * one afterwards, so a replaced holder stops being retained and the current one is retained.
	 */
	protected final void setPayloadFor(DataSeriesItem item, Object payload) {
		Assert.checkNotNull(item);
		Object prev = getPayloadFor(item);
		if (prev instanceof ValueHolder) {
			componentData.getScreen().unregisterValueToRetain(componentData.getScreen().getContextHolder().getHandle((ValueHolder)prev));
		}
		payloads.put(item, Variant.wrap(payload, componentData.getScreen().getContextHolder()));
		if (payload instanceof ValueHolder) {
			componentData.getScreen().registerValueToRetain(componentData.getScreen().getContextHolder().getHandle((ValueHolder)payload));
		}
	}
}
