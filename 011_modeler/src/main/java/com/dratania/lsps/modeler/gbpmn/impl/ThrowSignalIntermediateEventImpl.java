/*
 * Intermediate event that adds two string attributes to what SignalIntermediateEventImpl holds:
 * processes at feature 12 and signalValue at feature 13, both null by default. Each setter stores
 * the value, then notifies listeners with the old and new values. The reflective eGet, eSet,
 * eUnset and eIsSet route IDs 12 and 13 to those accessors and pass any other ID up to the
 * superclass. toString appends both values after the inherited text.
 */
package com.dratania.lsps.modeler.gbpmn.impl;

import com.dratania.lsps.modeler.gbpmn.GbpmnPackage;
import com.dratania.lsps.modeler.gbpmn.ThrowSignalIntermediateEvent;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class ThrowSignalIntermediateEventImpl extends SignalIntermediateEventImpl implements ThrowSignalIntermediateEvent {
	protected static final String PROCESSES_EDEFAULT = null;

	protected String processes = PROCESSES_EDEFAULT;

	protected static final String SIGNAL_VALUE_EDEFAULT = null;

	protected String signalValue = SIGNAL_VALUE_EDEFAULT;

	protected ThrowSignalIntermediateEventImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GbpmnPackage.Literals.THROW_SIGNAL_INTERMEDIATE_EVENT;
	}

	@Override
	public String getProcesses() {
		return processes;
	}

	@Override
	public void setProcesses(String newProcesses) {
		// Feature ID 12 in the notification must match the switch cases below, or listeners would
		// see the change under the wrong feature.
		String oldProcesses = processes;
		processes = newProcesses;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldProcesses, processes));
	}

	@Override
	public String getSignalValue() {
		return signalValue;
	}

	@Override
	public void setSignalValue(String newSignalValue) {
		String oldSignalValue = signalValue;
		signalValue = newSignalValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldSignalValue, signalValue));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 12:
				return getProcesses();
			case 13:
				return getSignalValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 12:
				// newValue must be a String or null; any other type fails the cast.
				setProcesses((String) newValue);
				return;
			case 13:
				setSignalValue((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 12:
				// Unset restores the null default through the setter, so a notification is still
				// sent.
				setProcesses(PROCESSES_EDEFAULT);
				return;
			case 13:
				setSignalValue(SIGNAL_VALUE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 12:
				// With a null default, any non-null text counts as set, even an empty string.
				return PROCESSES_EDEFAULT == null ? processes != null : !PROCESSES_EDEFAULT.equals(processes);
			case 13:
				return SIGNAL_VALUE_EDEFAULT == null ? signalValue != null : !SIGNAL_VALUE_EDEFAULT.equals(signalValue);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the inherited form, without the two values.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (processes: ");
		result.append(processes);
		result.append(", signalValue: ");
		result.append(signalValue);
		result.append(')');
		return result.toString();
	}

	@Override
	public String getSearchFor() {
		return SEARCH_FOR;
	}

} //ThrowSignalIntermediateEventImpl
