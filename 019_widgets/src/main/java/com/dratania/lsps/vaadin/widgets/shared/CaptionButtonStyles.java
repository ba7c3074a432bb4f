/*
 * CSS class names for the caption buttons of a dashboard widget. The button type enum takes each
 * button's class name from these constants.
 */
package com.dratania.lsps.vaadin.widgets.shared;

public interface CaptionButtonStyles {

	/**
	 * Built from the widget base class, so it evaluates to "dashWidget-buttons".
	 */
	public static final String CAPTION_BUTTONS = DashboardStyles.WIDGET + "-buttons";
	public static final String HIDDEN = "hidden";

	public static final String REFRESH = "refresh";
	public static final String SETTINGS = "settings";
	public static final String MAXIMIZE = "maximize";
	public static final String MINIMIZE = "minimize";
	public static final String RESTORE = "restore";
	public static final String CLOSE = "close";
	public static final String TOTAB = "toTab";
	public static final String TOWIDGET = "toWidget";
	public static final String POPUP = "popup";
}
