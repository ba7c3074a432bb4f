/*
 * Adds a url string attribute to the inherited annotation text, as EMF feature ID 16. Typed
 * accessors and the reflective switches read and write the same field, and any ID other than 16 is
 * handled by TextualAnnotationImpl. Every write through setUrl notifies attached adapters.
 */
package com.dratania.lsps.modeler.diagram.impl;

import com.dratania.lsps.modeler.diagram.DiagramPackage;
import com.dratania.lsps.modeler.diagram.UrlHyperlink;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class UrlHyperlinkImpl extends TextualAnnotationImpl implements UrlHyperlink {
	/**
	 * Null default, so a new URL hyperlink has no url and eIsSet(16) is false.
	 */
	protected static final String URL_EDEFAULT = null;

	protected String url = URL_EDEFAULT;

	protected UrlHyperlinkImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DiagramPackage.eINSTANCE.getUrlHyperlink();
	}

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	public void setUrl(String newUrl) {
		String oldUrl = url;
		url = newUrl;
		// The old url is kept so a listener receives both values in one SET notification.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldUrl, url));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 16:
				return getUrl();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 16:
				// The value must be a String or null; anything else fails the cast and leaves url
				// unchanged.
				setUrl((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 16:
				// Unset means writing null through setUrl, so listeners see that change too.
				setUrl(URL_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 16:
				// Because the default is null, any non-null url counts as set.
				return URL_EDEFAULT == null ? url != null : !URL_EDEFAULT.equals(url);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy omits the url and prints only what the superclass gives.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (url: ");
		result.append(url);
		result.append(')');
		return result.toString();
	}

} //UrlHyperlinkImpl
