/*
 * CSS class names for the dashboard container, the canvas and the widgets. The widget names add
 * suffixes to the base widget class, so renaming that class renames all of them.
 */
package com.dratania.lsps.vaadin.widgets.shared;

public interface DashboardStyles {

	public static final String CONTAINER = "dashContainer";
	/**
	 * Has no prefix, unlike the widget names below it.
	 */
	public static final String CONTAINER_NOSCROLL = "noscroll";

	public static final String CANVAS = "dashCanvas";

	public static final String WIDGET = "dashWidget";
	public static final String WIDGET_MAXIMIZED = "maximized";
	public static final String WIDGET_GHOST = WIDGET + "-ghost";
	/**
	 * The eight handle classes each add a compass direction, for example "dashWidget-handle-se".
	 */
	public static final String WIDGET_HANDLE = WIDGET + "-handle";
	public static final String WIDGET_HANDLE_N = WIDGET + "-handle-n";
	public static final String WIDGET_HANDLE_S = WIDGET + "-handle-s";
	public static final String WIDGET_HANDLE_E = WIDGET + "-handle-e";
	public static final String WIDGET_HANDLE_W = WIDGET + "-handle-w";
	public static final String WIDGET_HANDLE_SE = WIDGET + "-handle-se";
	public static final String WIDGET_HANDLE_SW = WIDGET + "-handle-sw";
	public static final String WIDGET_HANDLE_NW = WIDGET + "-handle-nw";
	public static final String WIDGET_HANDLE_NE = WIDGET + "-handle-ne";
}
