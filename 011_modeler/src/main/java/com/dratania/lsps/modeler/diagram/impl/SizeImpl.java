/*
 * Holds one integer size as EMF feature 0 with default 0, reachable through getSize/setSize and
 * the reflective switch methods. The same number also carries a flag: isAutoResize reads a
 * negative value as automatic sizing, so callers test the sign rather than use a separate field.
 * Every write goes through setSize, which notifies attached adapters.
 */
package com.dratania.lsps.modeler.diagram.impl;

import com.dratania.lsps.modeler.diagram.DiagramPackage;
import com.dratania.lsps.modeler.diagram.Size;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class SizeImpl extends EObjectImpl implements Size {
	/**
	 * Zero is the default, so eIsSet reports false for 0 and true for any other value, negatives
	 * included.
	 */
	protected static final int SIZE_EDEFAULT = 0;

	protected int size = SIZE_EDEFAULT;

	protected SizeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DiagramPackage.eINSTANCE.getSize();
	}

	@Override
	public int getSize() {
		return size;
	}

	@Override
	public void setSize(int newSize) {
		int oldSize = size;
		// The old value is captured before the assignment so the notification carries both
		// numbers.
		size = newSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldSize, size));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getSize();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// The Integer cast is unboxed into setSize's int parameter, so a null value throws
				// NullPointerException here.
				setSize((Integer) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// Unset writes 0, which also clears the auto-resize flag.
				setSize(SIZE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// Compares against the default directly; for example a size of -1 counts as set.
				return size != SIZE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (size: ");
		result.append(size);
		result.append(')');
		return result.toString();
	}

	/**
	 * A negative size marks a size that is set automatically.
	 */
	@Override
	public boolean isAutoResize() {
		// For example -1 gives true, while 0 (the default) and any positive size give false.
		return size < 0;
	}

} //SizeImpl
