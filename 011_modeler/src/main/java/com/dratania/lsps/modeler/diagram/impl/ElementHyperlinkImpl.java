/*
 * Adds one string link attribute, EMF feature ID 16, to the text that TextualAnnotationImpl
 * already holds. The reflective eGet, eSet, eUnset and eIsSet methods handle ID 16 here and pass
 * every other ID to the superclass, which owns IDs up to 15. Writes go through setLink, so
 * listeners get a SET notification with the old and new link.
 */
package com.dratania.lsps.modeler.diagram.impl;

import com.dratania.lsps.modeler.diagram.DiagramPackage;
import com.dratania.lsps.modeler.diagram.ElementHyperlink;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class ElementHyperlinkImpl extends TextualAnnotationImpl implements ElementHyperlink {
	/**
	 * A null default means a fresh object's link reads as unset, and eUnset returns it to that
	 * state.
	 */
	protected static final String LINK_EDEFAULT = null;

	protected String link = LINK_EDEFAULT;

	protected ElementHyperlinkImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DiagramPackage.eINSTANCE.getElementHyperlink();
	}

	@Override
	public String getLink() {
		return link;
	}

	@Override
	public void setLink(String newLink) {
		String oldLink = link;
		link = newLink;
		// The notification is built only when some adapter is listening, so a write with no
		// listeners is just the assignment.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldLink, link));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// ID 16 comes right after the text feature's 15 in TextualAnnotationImpl, so any other ID
		// falls through to the superclass switch.
		switch (featureID) {
			case 16:
				return getLink();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 16:
				setLink((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 16:
				setLink(LINK_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 16:
				// Because the default is null, the link counts as set exactly when it is non-null.
				return LINK_EDEFAULT == null ? link != null : !LINK_EDEFAULT.equals(link);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, because it stands in for an object that has not
		// been loaded.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (link: ");
		result.append(link);
		result.append(')');
		return result.toString();
	}

} //ElementHyperlinkImpl
