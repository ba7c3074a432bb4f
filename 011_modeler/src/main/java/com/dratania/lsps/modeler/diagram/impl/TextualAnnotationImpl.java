/*
 * Abstract base that gives every textual annotation a text string as EMF feature ID 15, after the
 * features of DiagramAnnotationImpl. Subclasses add their own attribute at ID 16, handle it in
 * their switch methods, and delegate all other IDs here, which in turn delegates anything other
 * than 15. A subclass's toString appends its field after the text this class adds.
 */
package com.dratania.lsps.modeler.diagram.impl;

import com.dratania.lsps.modeler.diagram.DiagramPackage;
import com.dratania.lsps.modeler.diagram.TextualAnnotation;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public abstract class TextualAnnotationImpl extends DiagramAnnotationImpl implements TextualAnnotation {
	/**
	 * Null default, so the text of a new annotation is unset and getText returns null.
	 */
	protected static final String TEXT_EDEFAULT = null;

	protected String text = TEXT_EDEFAULT;

	protected TextualAnnotationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DiagramPackage.eINSTANCE.getTextualAnnotation();
	}

	@Override
	public String getText() {
		return text;
	}

	@Override
	public void setText(String newText) {
		String oldText = text;
		text = newText;
		// Fires only with listeners attached, carrying old and new text under ID 15.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldText, text));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 15:
				return getText();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 15:
				// The cast accepts a String or null; any other type throws ClassCastException
				// before the text changes.
				setText((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 15:
				setText(TEXT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 15:
				// The text counts as set exactly when it is non-null.
				return TEXT_EDEFAULT == null ? text != null : !TEXT_EDEFAULT.equals(text);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Proxies skip the text because their attributes have not been loaded.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (text: ");
		result.append(text);
		result.append(')');
		return result.toString();
	}

} //TextualAnnotationImpl
