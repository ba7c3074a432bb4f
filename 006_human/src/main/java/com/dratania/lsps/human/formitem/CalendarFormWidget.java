/*
 * Describes a calendar input widget and the values it exchanges. The widget holds a removal flag
 * and an optional detail item. Event wraps one collection item with its dates, texts and flags.
 * CalendarValues bundles the listed events with the period, the open date, sets of modified and
 * removed events, the event being edited and two mode flags. A CalendarValues can be built from a
 * previous one: it carries over the period, change sets and flags and takes new events and edited
 * events.
 */
package com.dratania.lsps.human.formitem;

import com.dratania.lsps.lang.type.Type;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CalendarFormWidget extends InputFormWidget {

	/** Serial Version UID. */
	private static final long serialVersionUID = 1L;

	public static final String REFRESH_EDITOR_SUFFIX = "#rfreshEditor";

	public static final String RELOAD_EVENTS_SUFFIX = "#reloadEvents";

	private final boolean allowRemove;

	/**
	 * Not final because clone assigns a copied detail to the clone.
	 */
	private FormItem detail;

	public CalendarFormWidget(
		final Type type,
		final String id,
		final String label,
		final String helpText,
		final boolean readOnly,
		final boolean allowRemove,
		final FormItem detail,
		final Set<String> refreshItems,
		final Map<String, ? extends Serializable> hints
	) {
		super(id, type, label, helpText, readOnly, null, refreshItems, hints);
		this.detail = detail;
		this.allowRemove = allowRemove;
	}

	/**
	 * Copies every setting of other but swaps in the given detail. Refresh items and hints are
	 * passed on as other's getters return them.
	 */
	public CalendarFormWidget(final CalendarFormWidget other, final FormItem detail) {
		this(
			other.getType(), other.getId(), other.getLabel(), other.getHelpText(),
			other.isReadOnly(), other.isAllowRemove(), detail, other.getRefreshItems(), other.getHints()
		);
	}

	@Override
	protected Object clone() {
		// super.clone makes a shallow copy, so without the next step the clone and the original
		// would share one detail item.
		final CalendarFormWidget clone = (CalendarFormWidget) super.clone();
		if (detail != null) {
			clone.detail = (FormItem) detail.clone();
		}
		return clone;
	}

	public boolean isAllowRemove() {
		return allowRemove;
	}

	public FormItem getDetail() {
		return detail;
	}

	/**
	 * Calendar event representing wrapped item in form type collection.
	 */
	public static class Event implements Serializable {

		/**
		 * SUID.
		 */
		private static final long serialVersionUID = 1L;

		private WrappedValue value;

		private boolean readOnly;

		private FormItem formItem;

		private boolean allDay;

		private Date fromDate;

		private Date toDate;

		private String title;

		private String description;

		private String type;

		private boolean moved;

		public Event() { }

		public Event(final boolean readOnly, final boolean allDay, final Date fromDate, final Date toDate, final String title, final String description, final String type, final WrappedValue value) {
			this.readOnly = readOnly;
			this.allDay = allDay;
			this.fromDate = fromDate;
			this.toDate = toDate;
			this.title = title;
			this.description = description;
			this.type = type;
			this.value = value;
		}

		/**
		 * Copies every field, including formItem and moved, which the full constructor leaves
		 * unset. The wrapped value, dates and form item are shared with other, not duplicated.
		 */
		public Event(final Event other) {
			this.readOnly = other.readOnly;
			this.allDay = other.allDay;
			this.fromDate = other.fromDate;
			this.toDate = other.toDate;
			this.title = other.title;
			this.description = other.description;
			this.type = other.type;
			this.value = other.value;
			this.formItem = other.formItem;
			this.moved = other.moved;
		}

		public boolean isReadOnly() {
			return readOnly;
		}

		public boolean isAllDay() {
			return allDay;
		}

		public void setAllDay(final boolean allDay) {
			this.allDay = allDay;
		}

		public Date getFromDate() {
			return fromDate;
		}

		public void setFromDate(final Date fromDate) {
			this.fromDate = fromDate;
		}

		public Date getToDate() {
			return toDate;
		}

		public void setToDate(final Date toDate) {
			this.toDate = toDate;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(final String title) {
			this.title = title;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(final String description) {
			this.description = description;
		}

		public String getType() {
			return type;
		}

		public void setType(final String type) {
			this.type = type;
		}

		public WrappedValue getValue() {
			return value;
		}

		public void setValue(final WrappedValue value) {
			this.value = value;
		}

		public boolean isMoved() {
			return moved;
		}

		public void setMoved(final boolean moved) {
			this.moved = moved;
		}

		/**
		 * Whether this collection item is added or not.
		 * @return {@code true} when is added, {@code false} when not
		 */
		public boolean isAdded() {
			// Added means the wrapped value has no original value. This needs value to be set; the
			// no-argument constructor leaves it null.
			return this.value.getOriginalValue() == null;
		}

		/**
		 * Returns real form item of this event.
		 * @return instance of {@link FormItem}
		 */
		public FormItem getFormItem() {
			return formItem;
		}

		/**
		 * Sets specified form item for this event.
		 * @param formItem instance of {@link FormItem}
		 */
		public void setFormItem(final FormItem formItem) {
			this.formItem = formItem;
		}

		/**
		 * The hash uses only value, matching equals. Events with equal wrapped values therefore
		 * count as one entry in the modified and removed sets, even when their dates or titles
		 * differ.
		 */
		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + ((value == null) ? 0 : value.hashCode());
			return result;
		}

		/**
		 * Events are equal only when their classes match and their values are both null or equal;
		 * every other field is ignored.
		 */
		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			Event other = (Event) obj;
			if (value == null) {
				if (other.value != null)
					return false;
			} else if (!value.equals(other.value))
				return false;
			return true;
		}
	}

	public static class CalendarValues implements Serializable {

		/**
		 * SUID.
		 */
		private static final long serialVersionUID = 1L;

		private final List<Event> events;

		private final Date periodStart;

		private final Date periodEnd;

		private final Date openOn;

		private final Set<Event> modifiedEvents;

		private final Set<Event> removedEvents;

		private final Event originalEvent;

		private final Event currentEvent;

		private final boolean adding;

		private final boolean saving;

		public CalendarValues(final List<Event> events, final Date openOn, final Date periodStart, final Date periodEnd, final Set<Event> modifiedEvents, final Set<Event> removedEvents, final Event originalEvent, final Event currentEvent, final boolean adding, final boolean saving) {
			// Each collection is copied into a new list or set, and a null argument becomes an
			// empty one. The caller's collections are not kept, and these getters never return
			// null.
			this.events = events != null ? new ArrayList<Event>(events) : new ArrayList();
			this.periodStart = periodStart;
			this.periodEnd = periodEnd;
			this.openOn = openOn;
			// Copying into a HashSet merges events whose values are equal, so the set may be
			// smaller than the argument.
			this.modifiedEvents = modifiedEvents != null ? new HashSet(modifiedEvents) : new HashSet();
			this.removedEvents = removedEvents != null ? new HashSet(removedEvents) : new HashSet();
			this.originalEvent = originalEvent;
			this.currentEvent = currentEvent;
			this.adding = adding;
			this.saving = saving;
		}

		/**
		 * Inherits the period bounds, change sets and the adding and saving flags from prevValues.
		 * With prevValues null these become null dates, empty sets and false. The main constructor
		 * copies the sets again, so later changes to this instance leave prevValues untouched.
		 */
		public CalendarValues(final List<Event> events, final Date openOn, final Event originalEvent, final Event currentEvent, final CalendarValues prevValues) {
			this(events, openOn,
					prevValues == null ? null : prevValues.getPeriodStart(),
					prevValues == null ? null : prevValues.getPeriodEnd(),
					prevValues == null ? null : prevValues.getModifiedEvents(),
					prevValues == null ? null : prevValues.getRemovedEvents(),
					originalEvent, currentEvent,
					prevValues == null ? false : prevValues.isAdding(),
					prevValues == null ? false : prevValues.isSaving()
				 );
		}

		public List<Event> getEvents() {
			return events;
		}

		public Set<Event> getModifiedEvents() {
			return modifiedEvents;
		}

		public Set<Event> getRemovedEvents() {
			return removedEvents;
		}

		public boolean isAdding() {
			return adding;
		}

		public boolean isSaving() {
			return saving;
		}

		public Event getOriginalEvent() {
			return originalEvent;
		}

		public Event getCurrentEvent() {
			return currentEvent;
		}

		public Date getPeriodStart() {
			return periodStart;
		}

		public Date getPeriodEnd() {
			return periodEnd;
		}

		public Date getOpenOn() {
			return openOn;
		}
	}
}
