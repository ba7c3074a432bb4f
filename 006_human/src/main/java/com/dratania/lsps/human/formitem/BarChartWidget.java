package com.dratania.lsps.human.formitem;

import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.type.Type;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

/**
 * Widget representing a simple bar chart with support for multiple data series.
 * 
 */
public class BarChartWidget extends FormWidget {

	/**
	 * SUID.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Data series keyed by an arbitrary identifier; the maps are kept as passed, not copied.
	 */
	private final Map<Object, DataSeries> series;
	private final Map<Object, String> categories;
	private final AxisProperties<Decimal> axisProperties;
	private final boolean dataSeriesInRows;
	private final boolean horizontalBars;
	private final boolean stackedBars;

	/**
	 * Constructor.
	 *
	 * @param type bar chart type: must be collection of number type
	 * @param title widget title
	 * @param helpText widget description
	 * @param seriesInRows whether data series are in rows or columns
	 * @param axis axis properties for both major and minor axis
	 * @param horizontal whether bars are horizontal or vertical
	 * @param stacked whether multiple data series are to be stacked on each other
	 * @param series map of {@link DataSeries} objects
	 * @param categories map containing axis categories
	 * @param refreshItems set of items refreshed on change
	 */
	public BarChartWidget(
		final Type type,
		final String title,
		final String helpText,
		final boolean seriesInRows,
		final boolean horizontal,
		final boolean stacked,
		final Map<Object, DataSeries> series,
		final Map<Object, String> categories,
		final AxisProperties<Decimal> axis,
		final Set<String> refreshItems,
		final Map<String, ? extends Serializable> hints
	) {
		// The fourth argument is always true for bar charts, unlike other widgets that take it as
		// a parameter.
		super(type, title, helpText, true, refreshItems, hints);
		// The series and categories maps are stored by reference, so later changes by the caller
		// show through the getters.
		this.series = series;
		this.categories = categories;
		this.dataSeriesInRows = seriesInRows;
		this.axisProperties = axis;
		this.horizontalBars = horizontal;
		this.stackedBars = stacked;
	}

	public Map<Object, DataSeries> getSeries() {
		return series;
	}

	public AxisProperties<Decimal> getAxisProperties() {
		return this.axisProperties;
	}

	public boolean isDataSeriesInRows() {
		return this.dataSeriesInRows;
	}

	public boolean isHorizontalBars() {
		return this.horizontalBars;
	}

	public boolean isStackedBars() {
		return this.stackedBars;
	}

	public Map<Object, String> getCategories() {
		return this.categories;
	}
}
