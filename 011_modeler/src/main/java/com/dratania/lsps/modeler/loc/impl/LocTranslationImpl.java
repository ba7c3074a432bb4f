/*
 * Implements a translation as an EMF object holding two string attributes, language (feature id 0)
 * and text (id 1), both null by default. The setters notify with those ids, and the reflective
 * eGet, eSet, eUnset and eIsSet methods switch on them. It has no containment lists, so unlike
 * LocIdentifierImpl it does not override eInverseRemove, and the name it reports is its language.
 */
package com.dratania.lsps.modeler.loc.impl;

import com.dratania.lsps.modeler.loc.LocPackage;
import com.dratania.lsps.modeler.loc.LocTranslation;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class LocTranslationImpl extends EObjectImpl implements LocTranslation {
	protected static final String LANGUAGE_EDEFAULT = null;

	protected String language = LANGUAGE_EDEFAULT;

	protected static final String TEXT_EDEFAULT = null;

	protected String text = TEXT_EDEFAULT;

	protected LocTranslationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LocPackage.Literals.LOC_TRANSLATION;
	}

	@Override
	public String getLanguage() {
		return language;
	}

	@Override
	public void setLanguage(String newLanguage) {
		// The old value is captured first so the SET notification carries both values.
		String oldLanguage = language;
		language = newLanguage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldLanguage, language));
	}

	@Override
	public String getText() {
		return text;
	}

	@Override
	public void setText(String newText) {
		String oldText = text;
		text = newText;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldText, text));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getLanguage();
			case 1:
				return getText();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setLanguage((String) newValue);
				return;
			case 1:
				setText((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// Goes through the setter so listeners see the reset to null.
				setLanguage(LANGUAGE_EDEFAULT);
				return;
			case 1:
				setText(TEXT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// With a null default this is just language != null; an empty string counts as
				// set.
				return LANGUAGE_EDEFAULT == null ? language != null : !LANGUAGE_EDEFAULT.equals(language);
			case 1:
				return TEXT_EDEFAULT == null ? text != null : !TEXT_EDEFAULT.equals(text);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (language: ");
		result.append(language);
		result.append(", text: ");
		result.append(text);
		result.append(')');
		return result.toString();
	}

	@Override
	public String getSearchFor() {
		return "locTranslation";
	}

	@Override
	public String getName() {
		// A translation's name is its language, so it is null while no language is set.
		return getLanguage();
	}

	@Override
	public boolean isSearchForReferencesAllowed() {
		// Translations are excluded from reference searches, unlike identifiers.
		return false;
	}

} //LocTranslationImpl
