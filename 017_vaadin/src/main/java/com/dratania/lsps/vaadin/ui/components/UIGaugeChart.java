/*
 * Gauge chart built on the generic chart. The constructor calls initialize once to set the gauge
 * type and to set the axis and pane from the "axis" record, filling defaults for any gaps; it also
 * installs a series holding a single point. Each later configure call first lets the superclass
 * update the titles, then evaluates the "value" closure and writes the result into that point. A
 * chart click is reported as a click on that point and forwarded as a UI chart click event, and
 * its listener is registered at most once per instance.
 */
package com.dratania.lsps.vaadin.ui.components;

import com.vaadin.addon.charts.Chart;
import com.vaadin.addon.charts.ChartClickEvent;
import com.vaadin.addon.charts.ChartClickListener;
import com.vaadin.addon.charts.PointClickEvent;
import com.vaadin.addon.charts.model.ChartType;
import com.vaadin.addon.charts.model.Configuration;
import com.vaadin.addon.charts.model.Cursor;
import com.vaadin.addon.charts.model.DataSeries;
import com.vaadin.addon.charts.model.DataSeriesItem;
import com.vaadin.addon.charts.model.Pane;
import com.vaadin.addon.charts.model.PlotOptionsGauge;
import com.vaadin.addon.charts.model.Series;
import com.vaadin.addon.charts.model.YAxis;
import com.vaadin.ui.Component;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.events.UIChartClickEvent;
import com.dratania.lsps.vaadin.ui.events.UIListener;
import com.dratania.lsps.vaadin.util.UIComponents;
import com.dratania.lsps.vaadin.util.Variant;

public class UIGaugeChart extends UIGenericChart {
	private static final long serialVersionUID = 1L;

	public UIGaugeChart(UIComponentData componentData) {
		super(componentData);
		this.setStyleName("ui-chart ui-gaugechart");
		initialize();
	}

	protected void initialize() {
		Configuration configuration = this.getConfiguration();
		configuration.getChart().setType(ChartType.GAUGE);

		PlotOptionsGauge plotOptions = new PlotOptionsGauge();
		plotOptions.setCursor(Cursor.POINTER);

		Variant.RecordVariant axisDefinition = Variant.definitionOf(this).getPropertyValue("axis").record();

		YAxis yAxis = configuration.getyAxis();
		Pane pane = configuration.getPane();
		// The axis record is read only when it is present; without it, the min, max and angle
		// defaults below all apply.
		if (axisDefinition.isPresent()) {
			updateAxis(yAxis, axisDefinition);
			pane.setStartAngle(axisDefinition.getPropertyValue("startAngle").decimal().valueOrNull());
			pane.setEndAngle(axisDefinition.getPropertyValue("endAngle").decimal().valueOrNull());

			Decimal centerY = axisDefinition.getPropertyValue("centerY").decimal().valueOrNull();
			if (centerY != null) {
				// Only the vertical centre comes from the definition, as a percentage string; the
				// horizontal centre stays at the middle.
				pane.setCenterXY("50%", centerY + "%");
			}
		}

		// Defaults fill only what updateAxis left null, so a definition with min 20 and no max
		// gives the range 20 to 100.
		if (yAxis.getMin() == null) {
			yAxis.setMin(0);
		}
		if (yAxis.getMax() == null) {
			yAxis.setMax(100);
		}

		// Each missing angle is defaulted on its own, giving a sweep of -140 to 140 degrees when
		// neither is set.
		if (pane.getStartAngle() == null) {
			pane.setStartAngle(-140);
		}
		if (pane.getEndAngle() == null) {
			pane.setEndAngle(140);
		}

		// configure and the click handler both read series 0, item 0, so this single-item series
		// must remain first.
		configuration.setSeries(new Series[] { new DataSeries(new DataSeriesItem[] { new DataSeriesItem("value", 0) }) });
	}

	@Override
	protected boolean configure(Configuration configuration) {
		boolean needsRedraw = super.configure(configuration);

		// The value closure itself must be present, but a missing result shows as zero.
		Decimal value = Variant.definitionOf(this).getPropertyValue("value").closure().requireNonnullClosure().inScope(this).call().decimal().or(Decimal.ZERO);

		DataSeries values =  (DataSeries)configuration.getSeries().get(0);
		DataSeriesItem item = values.get(0);
		item.setY(value);
		// Updates the existing point in place; the returned redraw flag comes only from the
		// superclass title checks.
		values.update(item);

		return needsRedraw;
	}

	/**
	 * Separate from the superclass flag, which is private; it limits this class to one
	 * ChartClickListener however many supporting listeners are added.
	 */
	private boolean chartClickListenerRegistered = false;
	@Override
	public void addListener(Listener listener) {
		super.addListener(listener);
		if (listener instanceof UIListener) {
			UIListener l2 = (UIListener)listener;
			if (!chartClickListenerRegistered && l2.isEventTypeSupported("ui::ChartClickEvent")) {
				addChartClickListener(new ChartClickListener() {
					@Override
					public void onClick(ChartClickEvent ev) {
						DataSeries values = (DataSeries)UIGaugeChart.this.getConfiguration().getSeries().get(0);
						// A click anywhere on the chart becomes a click on point 0, carrying its
						// current y value and the absolute click coordinates.
						PointClickEvent clickEvent = new PointClickEvent((Chart) ev.getSource(), 0, values.get(0).getY().doubleValue(), values, null, 0, ev.getAbsoluteX(), ev.getAbsoluteY());
						UIComponents.fireAndProcess(new UIChartClickEvent(UIGaugeChart.this, clickEvent));
					}
				});
				this.chartClickListenerRegistered = true;
			}
		}
	}
}
