/*
 * A view that adds a uriFragment string as EMF feature ID 6, right after ViewImpl's IDs 0 to 5.
 * Its reflective switch methods handle ID 6 and pass every other ID to ViewImpl. Each write goes
 * through setUriFragment, which notifies attached adapters.
 */
package com.dratania.lsps.modeler.diagram.impl;

import com.dratania.lsps.modeler.diagram.DiagramPackage;
import com.dratania.lsps.modeler.diagram.ViewProxy;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class ViewProxyImpl extends ViewImpl implements ViewProxy {
	/**
	 * Null default, so a new view proxy has no fragment and eIsSet(6) is false.
	 */
	protected static final String URI_FRAGMENT_EDEFAULT = null;

	protected String uriFragment = URI_FRAGMENT_EDEFAULT;

	protected ViewProxyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DiagramPackage.eINSTANCE.getViewProxy();
	}

	@Override
	public String getUriFragment() {
		return uriFragment;
	}

	@Override
	public void setUriFragment(String newUriFragment) {
		String oldUriFragment = uriFragment;
		uriFragment = newUriFragment;
		// Listeners receive the old and new fragment under feature 6.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldUriFragment, uriFragment));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6:
				// ID 6 is the first one after ViewImpl's six features, so IDs 0 to 5 still reach
				// the inherited lists and element.
				return getUriFragment();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				// The cast accepts a String or null; any other type throws ClassCastException
				// before the field changes.
				setUriFragment((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 6:
				setUriFragment(URI_FRAGMENT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6:
				// The fragment counts as set exactly when it is non-null.
				return URI_FRAGMENT_EDEFAULT == null ? uriFragment != null : !URI_FRAGMENT_EDEFAULT.equals(uriFragment);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy shows only the superclass form, leaving out the fragment.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (uriFragment: ");
		result.append(uriFragment);
		result.append(')');
		return result.toString();
	}

} //ViewProxyImpl
