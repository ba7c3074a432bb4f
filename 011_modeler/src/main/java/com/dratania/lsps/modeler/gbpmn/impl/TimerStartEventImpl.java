/*
 * Timer start event with the same date and duration strings as the intermediate timer, but at
 * feature IDs 11 and 12. Their setters notify listeners, and the reflective methods route 11 and
 * 12 to them while passing other IDs on to StartEventImpl, including the inherited lists at 9 and
 * 10. The TimerEvent translation ties 11 and 12 to that interface's 0 and 1, so code using
 * TimerEvent IDs reads the same fields here as on the intermediate timer.
 */
package com.dratania.lsps.modeler.gbpmn.impl;

import com.dratania.lsps.modeler.gbpmn.GbpmnPackage;
import com.dratania.lsps.modeler.gbpmn.TimerEvent;
import com.dratania.lsps.modeler.gbpmn.TimerStartEvent;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class TimerStartEventImpl extends StartEventImpl implements TimerStartEvent {
	protected static final String DATE_EDEFAULT = null;

	/**
	 * The value is stored as raw text, and this class neither parses nor checks it.
	 */
	protected String date = DATE_EDEFAULT;

	protected static final String DURATION_EDEFAULT = null;

	protected String duration = DURATION_EDEFAULT;

	protected TimerStartEventImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GbpmnPackage.Literals.TIMER_START_EVENT;
	}

	@Override
	public String getDate() {
		return date;
	}

	@Override
	public void setDate(String newDate) {
		String oldDate = date;
		date = newDate;
		// The notification uses ID 11, not the 12 the intermediate timer uses for its date. Each
		// class's IDs must match its own switch cases.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldDate, date));
	}

	@Override
	public String getDuration() {
		return duration;
	}

	@Override
	public void setDuration(String newDuration) {
		String oldDuration = duration;
		duration = newDuration;
		// ID 12 here is this class's duration, which in TimerIntermediateEventImpl would be the
		// date.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldDuration, duration));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 11:
				return getDate();
			case 12:
				return getDuration();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 11:
				// newValue must be a String or null, or the cast fails; the setter then notifies
				// listeners.
				setDate((String) newValue);
				return;
			case 12:
				setDuration((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 11:
				// Unset goes through the setter with the null default, so a notification is still
				// sent.
				setDate(DATE_EDEFAULT);
				return;
			case 12:
				setDuration(DURATION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 11:
				// Any non-null date counts as set, even an empty one.
				return DATE_EDEFAULT == null ? date != null : !DATE_EDEFAULT.equals(date);
			case 12:
				return DURATION_EDEFAULT == null ? duration != null : !DURATION_EDEFAULT.equals(duration);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// For example, derived ID 12 under TimerEvent gives 1 (duration), while ID 13 gives -1
		// because this class has no timer field there.
		if (baseClass == TimerEvent.class) {
			switch (derivedFeatureID) {
				case 11: return 0;
				case 12: return 1;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		// This is the reverse table: TimerEvent feature 0 becomes 11 here, where the intermediate
		// timer gives 12.
		if (baseClass == TimerEvent.class) {
			switch (baseFeatureID) {
				case 0: return 11;
				case 1: return 12;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		// A proxy prints only the inherited form, without date and duration.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (date: ");
		result.append(date);
		result.append(", duration: ");
		result.append(duration);
		result.append(')');
		return result.toString();
	}

	@Override
	public String getSearchFor() {
		return SEARCH_FOR;
	}

} //TimerStartEventImpl
