/*
 * A dashboard widget whose title, widget id, required and configuration values are strings, plus
 * one content component; CONFIGURATION_TYPE holds the type name matching the configuration.
 */
package com.dratania.lsps.modeler.form;

public interface NfdDashboardWidget extends NfdUIComponent {

	public static final String CONFIGURATION_TYPE = "ui::WidgetConfiguration";

	String getTitle();

	void setTitle(String value);

	String getWidgetId();

	void setWidgetId(String value);

	String getRequired();

	void setRequired(String value);

	String getConfiguration();

	void setConfiguration(String value);

	NfdAbstractUIComponent getContent();

	void setContent(NfdAbstractUIComponent child);
}
