/*
 * Enumerates the kinds of form listener. Each kind carries an integer value, a name and a literal
 * for the EMF Enumerator contract, plus a listener type name and an event type name in the ui
 * namespace. Static lookups go from a literal, a name or an integer back to the constant and
 * return null when nothing matches. Each constant implements getListenerSimpleTypeName and
 * getEventType in its own body. getListenerType builds the qualified listener type from the simple
 * name, and getHandleBodyType is shared by all constants.
 */
package com.dratania.lsps.modeler.form;

import com.dratania.lsps.lang.type.SimpleType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Each constant passes its value, name and literal to the private constructor, and its body
 * overrides the two abstract type-name methods; a new constant will not compile without both
 * overrides.
 */
public enum NfdListenerType implements Enumerator {
	/**
	 * Reacts on value change.
	 */
	VALUE_CHANGE_LISTENER(0, "VALUE_CHANGE_LISTENER", "VALUE_CHANGE_LISTENER") {

		// Feeds getListenerType, so this constant's qualified listener type is
		// ui::ValueChangeListener.
		@Override
		public String getListenerSimpleTypeName() {
			return "ValueChangeListener";
		}

		@Override
		public String getEventType() {
			return "ui::ValueChangeEvent";
		}
	},
	/**
	 * Reacts on application events.
	 */
	APPLICATION_EVENT_LISTENER(1, "APPLICATION_EVENT_LISTENER", "APPLICATION_EVENT_LISTENER") {

		@Override
		public String getListenerSimpleTypeName() {
			return "ApplicationEventListener";
		}

		@Override
		public String getEventType() {
			return "ui::ApplicationEvent";
		}
	},
	/**
	 * Reacts on initialization.
	 */
	INIT_LISTENER(2, "INIT_LISTENER", "INIT_LISTENER") {

		@Override
		public String getListenerSimpleTypeName() {
			return "InitListener";
		}

		@Override
		public String getEventType() {
			return "ui::InitEvent";
		}
	},
	/**
	 * Reacts on button press.
	 */
	ACTION_LISTENER(3, "ACTION_LISTENER", "ACTION_LISTENER") {

		@Override
		public String getListenerSimpleTypeName() {
			return "ActionListener";
		}

		@Override
		public String getEventType() {
			return "ui::ActionEvent";
		}
	},
	/**
	 * Reacts on image click.
	 */
	FILE_DOWNLOAD_LISTENER(4, "FILE_DOWNLOAD_LISTENER", "FILE_DOWNLOAD_LISTENER") {

		@Override
		public String getListenerSimpleTypeName() {
			return "FileDownloadListener";
		}

		@Override
		public String getEventType() {
			return "ui::FileDownloadEvent";
		}
	},
	/**
	 * Reacts on calendar create.
	 */
	CALENDAR_CREATE_LISTENER(5, "CALENDAR_CREATE_LISTENER", "CALENDAR_CREATE_LISTENER") {

		@Override
		public String getListenerSimpleTypeName() {
			return "CalendarCreateListener";
		}

		@Override
		public String getEventType() {
			return "ui::CalendarCreateEvent";
		}
	},
	/**
	 * Reacts on calendar edit.
	 */
	CALENDAR_EDIT_LISTENER(6, "CALENDAR_EDIT_LISTENER", "CALENDAR_EDIT_LISTENER") {

		@Override
		public String getListenerSimpleTypeName() {
			return "CalendarEditListener";
		}

		@Override
		public String getEventType() {
			return "ui::CalendarEditEvent";
		}
	},
	/**
	 * Reacts on calendar move.
	 */
	CALENDAR_RESCHEDULE_LISTENER(7, "CALENDAR_RESCHEDULE_LISTENER", "CALENDAR_RESCHEDULE_LISTENER") {

		@Override
		public String getListenerSimpleTypeName() {
			return "CalendarRescheduleListener";
		}

		@Override
		public String getEventType() {
			return "ui::CalendarRescheduleEvent";
		}
	},
	/**
	 * Reacts on upload.
	 */
	FILE_UPLOAD_LISTENER(8, "FILE_UPLOAD_LISTENER", "FILE_UPLOAD_LISTENER") {

		@Override
		public String getListenerSimpleTypeName() {
			return "FileUploadListener";
		}

		@Override
		public String getEventType() {
			return "ui::FileUploadEvent";
		}
	},
	/**
	 * The only constant whose event type is the base ui::Event rather than a specific event type.
	 */
	GENERIC_LISTENER(9, "GENERIC_LISTENER", "GENERIC_LISTENER") {

		@Override
		public String getListenerSimpleTypeName() {
			return "GenericListener";
		}

		@Override
		public String getEventType() {
			return "ui::Event";
		}
	},
	/**
	 * Reacts on clicking the chart.
	 */
	CHART_CLICK_LISTENER(10, "CHART_CLICK_LISTENER", "CHART_CLICK_LISTENER") {

		@Override
		public String getListenerSimpleTypeName() {
			return "ChartClickListener";
		}

		@Override
		public String getEventType() {
			return "ui::ChartClickEvent";
		}
	},
	/**
	 * Reacts on status change of a widget.
	 */
	WIDGET_CHANGE_LISTENER(11, "WIDGET_CHANGE_LISTENER", "WIDGET_CHANGE_LISTENER") {

		@Override
		public String getListenerSimpleTypeName() {
			return "WidgetChangeListener";
		}

		@Override
		public String getEventType() {
			return "ui::WidgetChangeEvent";
		}
	},
	/**
	 * Reacts on clicking the map.
	 */
	MAP_CLICKED_LISTENER(12, "MAP_CLICKED_LISTENER", "MAP_CLICKED_LISTENER") {

		@Override
		public String getListenerSimpleTypeName() {
			return "MapClickedListener";
		}

		@Override
		public String getEventType() {
			return "ui::MapClickedEvent";
		}
	},
	/**
	 * Reacts on clicking the marker on the map.
	 */
	MARKER_CLICKED_LISTENER(13, "MARKER_CLICKED_LISTENER", "MARKER_CLICKED_LISTENER") {

		@Override
		public String getListenerSimpleTypeName() {
			return "MarkerClickedListener";
		}

		@Override
		public String getEventType() {
			return "ui::MarkerClickedEvent";
		}
	},
	/**
	 * Reacts on dragging the marker on the map.
	 */
	MARKER_DRAGGED_LISTENER(14, "MARKER_DRAGGED_LISTENER", "MARKER_DRAGGED_LISTENER") {

		@Override
		public String getListenerSimpleTypeName() {
			return "MarkerDraggedListener";
		}

		@Override
		public String getEventType() {
			return "ui::MarkerDraggedEvent";
		}
	},
	/**
	 * Value 15; like the constants after it, it has no doc comment but follows the same pattern of
	 * simple listener name and specific event type.
	 */
	GEOLOCATION_LISTENER(15, "GEOLOCATION_LISTENER", "GEOLOCATION_LISTENER") {

		@Override
		public String getListenerSimpleTypeName() {
			return "GeolocationListener";
		}

		@Override
		public String getEventType() {
			return "ui::GeolocationEvent";
		}
	},
	TREE_LISTENER(16, "TREE_LISTENER", "TREE_LISTENER") {

		@Override
		public String getListenerSimpleTypeName() {
			return "TreeListener";
		}

		@Override
		public String getEventType() {
			return "ui::TreeEvent";
		}
	},
	MENU_LISTENER(17, "MENU_LISTENER", "MENU_LISTENER") {

		@Override
		public String getListenerSimpleTypeName() {
			return "MenuListener";
		}

		@Override
		public String getEventType() {
			return "ui::MenuEvent";
		}
	},
	/**
	 * The last constant, with value 18. A new constant after it also needs a matching _VALUE
	 * field, an entry at the end of VALUES_ARRAY and a case in get(int), or those lookups will
	 * miss it.
	 */
	POPUP_CLOSE_REQUEST_LISTENER(18, "POPUP_CLOSE_REQUEST_LISTENER", "POPUP_CLOSE_REQUEST_LISTENER") {

		@Override
		public String getListenerSimpleTypeName() {
			return "PopupCloseRequestListener";
		}

		@Override
		public String getEventType() {
			return "ui::PopupCloseRequestEvent";
		}
	};

	/**
	 * The _VALUE fields repeat each constructor value as compile-time constants, because get(int)
	 * needs constant case labels and the enum's value field cannot supply them; they must stay
	 * equal to the constructor arguments.
	 */
	public static final int VALUE_CHANGE_LISTENER_VALUE = 0;
	public static final int APPLICATION_EVENT_LISTENER_VALUE = 1;
	public static final int INIT_LISTENER_VALUE = 2;
	public static final int ACTION_LISTENER_VALUE = 3;
	public static final int FILE_DOWNLOAD_LISTENER_VALUE = 4;
	public static final int CALENDAR_CREATE_LISTENER_VALUE = 5;
	public static final int CALENDAR_EDIT_LISTENER_VALUE = 6;
	public static final int CALENDAR_RESCHEDULE_LISTENER_VALUE = 7;
	public static final int FILE_UPLOAD_LISTENER_VALUE = 8;
	public static final int GENERIC_LISTENER_VALUE = 9;
	public static final int CHART_CLICK_LISTENER_VALUE = 10;
	public static final int WIDGET_CHANGE_LISTENER_VALUE = 11;
	public static final int MAP_CLICKED_LISTENER_VALUE = 12;
	public static final int MARKER_CLICKED_LISTENER_VALUE = 13;
	public static final int MARKER_DRAGGED_LISTENER_VALUE = 14;
	public static final int GEOLOCATION_LISTENER_VALUE = 15;
	public static final int TREE_LISTENER_VALUE = 16;
	public static final int MENU_LISTENER_VALUE = 17;
	public static final int POPUP_CLOSE_REQUEST_LISTENER_VALUE = 18;

	/**
	 * Kept in value order, so index i holds the constant whose value is i; for example
	 * VALUES_ARRAY[3] is ACTION_LISTENER and VALUES_ARRAY[18] is POPUP_CLOSE_REQUEST_LISTENER.
	 * VALUES wraps it read-only, and both string lookups scan it linearly.
	 */
	private static final NfdListenerType[] VALUES_ARRAY = new NfdListenerType[] { VALUE_CHANGE_LISTENER,
			APPLICATION_EVENT_LISTENER, INIT_LISTENER, ACTION_LISTENER, FILE_DOWNLOAD_LISTENER,
			CALENDAR_CREATE_LISTENER, CALENDAR_EDIT_LISTENER, CALENDAR_RESCHEDULE_LISTENER, FILE_UPLOAD_LISTENER,
			GENERIC_LISTENER, CHART_CLICK_LISTENER, WIDGET_CHANGE_LISTENER, MAP_CLICKED_LISTENER,
			MARKER_CLICKED_LISTENER, MARKER_DRAGGED_LISTENER, GEOLOCATION_LISTENER, TREE_LISTENER, MENU_LISTENER,
			POPUP_CLOSE_REQUEST_LISTENER };

	/**
	 * A public read-only list of all the '<em><b>Form Listener Type</b></em>' enumerators.
	 */
	public static final List<NfdListenerType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Form Listener Type</b></em>' literal with the specified literal value, or <code>null</code> if there is none.
	 */
	public static NfdListenerType get(String literal) {
		// Compares against toString, which returns the literal; a null or unknown literal equals
		// no entry, so the loop ends and the method returns null.
		for (NfdListenerType result : VALUES_ARRAY) {
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Form Listener Type</b></em>' literal with the specified name, or <code>null</code> if there is none.
	 */
	public static NfdListenerType getByName(String name) {
		// Compares against getName. Every constant here passes the same string as name and
		// literal, so this returns the same result as get(String); for example both map
		// "INIT_LISTENER" to INIT_LISTENER.
		for (NfdListenerType result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Form Listener Type</b></em>' literal with the specified integer value, or <code>null</code> if there is none.
	 */
	public static NfdListenerType get(int value) {
		// Any value outside 0 to 18, such as -1 or 19, matches no case and reaches the null return
		// below.
		switch (value) {
		case VALUE_CHANGE_LISTENER_VALUE:
			return VALUE_CHANGE_LISTENER;
		case APPLICATION_EVENT_LISTENER_VALUE:
			return APPLICATION_EVENT_LISTENER;
		case INIT_LISTENER_VALUE:
			return INIT_LISTENER;
		case ACTION_LISTENER_VALUE:
			return ACTION_LISTENER;
		case FILE_DOWNLOAD_LISTENER_VALUE:
			return FILE_DOWNLOAD_LISTENER;
		case CALENDAR_CREATE_LISTENER_VALUE:
			return CALENDAR_CREATE_LISTENER;
		case CALENDAR_EDIT_LISTENER_VALUE:
			return CALENDAR_EDIT_LISTENER;
		case CALENDAR_RESCHEDULE_LISTENER_VALUE:
			return CALENDAR_RESCHEDULE_LISTENER;
		case FILE_UPLOAD_LISTENER_VALUE:
			return FILE_UPLOAD_LISTENER;
		case GENERIC_LISTENER_VALUE:
			return GENERIC_LISTENER;
		case CHART_CLICK_LISTENER_VALUE:
			return CHART_CLICK_LISTENER;
		case WIDGET_CHANGE_LISTENER_VALUE:
			return WIDGET_CHANGE_LISTENER;
		case MAP_CLICKED_LISTENER_VALUE:
			return MAP_CLICKED_LISTENER;
		case MARKER_CLICKED_LISTENER_VALUE:
			return MARKER_CLICKED_LISTENER;
		case MARKER_DRAGGED_LISTENER_VALUE:
			return MARKER_DRAGGED_LISTENER;
		case GEOLOCATION_LISTENER_VALUE:
			return GEOLOCATION_LISTENER;
		case TREE_LISTENER_VALUE:
			return TREE_LISTENER;
		case MENU_LISTENER_VALUE:
			return MENU_LISTENER;
		case POPUP_CLOSE_REQUEST_LISTENER_VALUE:
			return POPUP_CLOSE_REQUEST_LISTENER;
		}
		return null;
	}

	/**
	 * value is the integer code that get(int) and the _VALUE fields use; name and literal are the
	 * strings matched by getByName and get(String).
	 */
	private final int value;

	private final String name;

	private final String literal;

	/**
	 * Every constant passes its own identifier as both name and literal, for example
	 * ("ACTION_LISTENER", "ACTION_LISTENER") with value 3.
	 */
	private NfdListenerType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Returns the number that matches this constant's _VALUE field, so get(getValue()) always
	 * gives back this constant.
	 */
	@Override
	public int getValue() {
		return value;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getLiteral() {
		return literal;
	}

	/**
	 * Overrides Enum's default of name() to return the literal, and get(String) relies on this for
	 * its matching; the two strings are the same for every current constant.
	 */
	@Override
	public String toString() {
		return literal;
	}

	/**
	 * Each constant returns its listener type name without a namespace; getListenerType adds the
	 * prefix.
	 */
	public abstract String getListenerSimpleTypeName();

	/**
	 * For example, ACTION_LISTENER returns "ActionListener" from its body, so this gives
	 * ui::ActionListener.
	 */
	public String getListenerType() {
		return "ui::" + getListenerSimpleTypeName();
	}

	/**
	 * Unlike the listener name, each constant returns an already-qualified name, such as
	 * ui::ActionEvent for ACTION_LISTENER.
	 */
	public abstract String getEventType();

	/**
	 * No constant overrides this, so every listener type reports the same handle body type, taken
	 * from SimpleType.OBJECT.
	 */
	public String getHandleBodyType() {
		return SimpleType.OBJECT.toString();
	}
}
