/*
 * A gauge chart whose value and axis are held as strings; AXIS_TYPE holds the axis type name.
 */
package com.dratania.lsps.modeler.form;

public interface NfdGaugeChart extends NfdChart {

	public static final String AXIS_TYPE = "ui::GaugeAxis";

	String getValue();

	void setValue(String value);
	
	String getAxis();

	void setAxis(String value);
}
