/*
 * Holds the qualified ui:: type names for events, listeners, actions and one record type. The
 * event classes in this package pass them to the UIEvent constructor, and UIWidgetChangeEvent
 * passes WIDGET_CONFIGURATION_TYPE when creating its configuration record. Every event name has a
 * listener name beside it. Changing a value changes the name those classes pass on.
 */
package com.dratania.lsps.vaadin.util;

public class Events {

	public static final String GENERIC_LISTENER_TYPE = "ui::GenericListener";

	public static final String ACTION_EVENT_TYPE = "ui::ActionEvent";

	public static final String ACTION_LISTENER_TYPE = "ui::ActionListener";

	/**
	 * Passed by UIValueChangeEvent, whose listeners receive oldValue and newValue.
	 */
	public static final String VALUE_CHANGE_EVENT_TYPE = "ui::ValueChangeEvent";

	public static final String VALUE_CHANGE_LISTENER_TYPE = "ui::ValueChangeListener";

	public static final String INIT_EVENT_TYPE = "ui::InitEvent";

	public static final String INIT_LISTENER_TYPE = "ui::InitListener";

	public static final String APPLICATION_EVENT_TYPE = "ui::ApplicationEvent";

	public static final String APPLICATION_LISTENER_TYPE = "ui::ApplicationEventListener";

	public static final String FILE_UPLOAD_EVENT_TYPE = "ui::FileUploadEvent";

	public static final String FILE_UPLOAD_LISTENER_TYPE = "ui::FileUploadListener";

	public static final String FILE_DOWNLOAD_EVENT_TYPE = "ui::FileDownloadEvent";

	public static final String FILE_DOWNLOAD_LISTENER_TYPE = "ui::FileDownloadListener";

	public static final String CHART_CLICK_EVENT_TYPE = "ui::ChartClickEvent";

	public static final String CHART_CLICK_LISTENER_TYPE = "ui::ChartClickListener";

	/**
	 * Passed by UIWidgetChangeEvent, whose listener properties are configuration and widgetId.
	 */
	public static final String WIDGET_CHANGE_EVENT_TYPE = "ui::WidgetChangeEvent";

	public static final String WIDGET_CHANGE_LISTENER_TYPE = "ui::WidgetChangeListener";

	/**
	 * Neither an event nor a listener: it names the record type of the configuration property,
	 * built from visible, width, height, left, top, zIndex, maximized and minimized.
	 */
	public static final String WIDGET_CONFIGURATION_TYPE = "ui::WidgetConfiguration";

	public static final String SAVE_ACTION_TYPE = "ui::SaveAction";

	public static final String SUBMIT_ACTION_TYPE = "ui::SubmitAction";

	public static final String PERSIST_ACTION_TYPE = "ui::PersistAction";

	public static final String NAVIGATION_ACTION_TYPE = "ui::NavigationAction";

	public static final String VIEWMODEL_ACTION_TYPE = "ui::ViewModelAction";

	public static final String FIREAPPEVENT_ACTION_TYPE = "ui::FireApplicationEventAction";

	public static final String CALENDAR_EDIT_LISTENER_TYPE = "ui::CalendarEditListener";

	public static final String CALENDAR_CREATE_LISTENER_TYPE = "ui::CalendarCreateListener";

	public static final String CALENDAR_RESCHEDULE_LISTENER_TYPE = "ui::CalendarRescheduleListener";

	public static final String CALENDAR_EDIT_EVENT_TYPE = "ui::CalendarEditEvent";

	public static final String CALENDAR_CREATE_EVENT_TYPE = "ui::CalendarCreateEvent";

	public static final String CALENDAR_RESCHEDULE_EVENT_TYPE = "ui::CalendarRescheduleEvent";

	public static final String MAP_CLICKED_LISTENER_TYPE = "ui::MapClickedListener";

	public static final String MARKER_CLICKED_LISTENER_TYPE = "ui::MarkerClickedListener";

	public static final String MARKER_DRAGGED_LISTENER_TYPE = "ui::MarkerDraggedListener";

	public static final String MAP_CLICKED_EVENT_TYPE = "ui::MapClickedEvent";

	public static final String MARKER_CLICKED_EVENT_TYPE = "ui::MarkerClickedEvent";

	public static final String MARKER_DRAGGED_EVENT_TYPE = "ui::MarkerDraggedEvent";
	
	public static final String GEOLOCATION_EVENT_TYPE = "ui::GeolocationEvent";
	
	public static final String GEOLOCATION_LISTENER_TYPE = "ui::GeolocationListener";
	
	public static final String MENU_EVENT_TYPE = "ui::MenuEvent";
	
	public static final String MENU_LISTENER_TYPE = "ui::MenuListener";
	
	/**
	 * Deprecated, like the three names below; UITreeEvent is tagged with TREE_EVENT_TYPE rather
	 * than any of them.
	 */
	@Deprecated
	public static final String ITEM_EXPANDED_EVENT_TYPE = "ui::ItemExpandedEvent";
	
	@Deprecated
	public static final String ITEM_COLLAPSED_EVENT_TYPE = "ui::ItemCollapsedEvent";
	
	@Deprecated
	public static final String ITEM_EXPANDED_LISTENER_TYPE = "ui::ItemExpandedListener";
	
	@Deprecated
	public static final String ITEM_COLLAPSED_LISTENER_TYPE = "ui::ItemCollapsedListener";

	public static final String TREE_LISTENER_TYPE = "ui::TreeListener";
	
	public static final String TREE_EVENT_TYPE = "ui::TreeEvent";

	/**
	 * Lacks the _TYPE suffix of its neighbours but is used the same way, as the type
	 * UIPopupCloseRequestEvent passes to UIEvent.
	 */
	public static final String POPUP_CLOSE_REQUEST_EVENT = "ui::PopupCloseRequestEvent";

	public static final String POPUP_CLOSE_REQUEST_LISTENER = "ui::PopupCloseRequestListener";

	/**
	 * Throwing here means even reflective instantiation fails, not only calls from outside the
	 * class.
	 */
	private Events() {
		throw new RuntimeException("Do not instantiate");
	}

}
