/*
 * Holds a bundle of localization identifiers and a default language as an EMF object. The
 * identifiers live in a lazily created containment list with feature id 0, and the default
 * language is attribute 1. The reflective eGet, eSet, eUnset and eIsSet methods switch on these
 * same ids and pass any other id to EObjectImpl. getEnabledIdentifiers hands the containment list
 * to ModelUtil.filterDisabled and returns its result.
 */
package com.dratania.lsps.modeler.loc.impl;

import com.dratania.lsps.modeler.loc.LocBundle;
import com.dratania.lsps.modeler.loc.LocIdentifier;
import com.dratania.lsps.modeler.loc.LocPackage;
import com.dratania.lsps.modeler.util.ModelUtil;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class LocBundleImpl extends EObjectImpl implements LocBundle {
	/**
	 * Stays null until getIdentifiers first runs; eIsSet reads the field directly, so checking
	 * never creates the list.
	 */
	protected EList<LocIdentifier> identifiers;

	protected static final String DEFAULT_LANGUAGE_EDEFAULT = null;

	protected String defaultLanguage = DEFAULT_LANGUAGE_EDEFAULT;

	protected LocBundleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LocPackage.Literals.LOC_BUNDLE;
	}

	@Override
	public EList<LocIdentifier> getIdentifiers() {
		if (identifiers == null) {
			// The id 0 given here must match the identifiers case in the reflective switches,
			// because the list uses it when it sets the container of each added identifier.
			identifiers = new EObjectContainmentEList<LocIdentifier>(LocIdentifier.class, this, 0);
		}
		return identifiers;
	}

	@Override
	public String getDefaultLanguage() {
		return defaultLanguage;
	}

	@Override
	public void setDefaultLanguage(String newDefaultLanguage) {
		// The old value is kept before overwriting so the SET notification carries both values;
		// there is no equality check, so setting the same value still notifies.
		String oldDefaultLanguage = defaultLanguage;
		defaultLanguage = newDefaultLanguage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldDefaultLanguage, defaultLanguage));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				// Runs when a contained identifier is taken away from outside; basicRemove drops
				// it from the list without triggering another inverse update.
				return ((InternalEList<?>) getIdentifiers()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getIdentifiers();
			case 1:
				return getDefaultLanguage();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// Replaces the whole list: clear detaches the old identifiers before addAll
				// attaches the new ones, and a value that is not a collection fails the cast.
				getIdentifiers().clear();
				getIdentifiers().addAll((Collection<? extends LocIdentifier>) newValue);
				return;
			case 1:
				setDefaultLanguage((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getIdentifiers().clear();
				return;
			case 1:
				setDefaultLanguage(DEFAULT_LANGUAGE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// An empty list counts as unset, so a list that was created and then emptied
				// reports false.
				return identifiers != null && !identifiers.isEmpty();
			case 1:
				return DEFAULT_LANGUAGE_EDEFAULT == null ? defaultLanguage != null : !DEFAULT_LANGUAGE_EDEFAULT.equals(defaultLanguage);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (defaultLanguage: ");
		result.append(defaultLanguage);
		result.append(')');
		return result.toString();
	}

	public List<LocIdentifier> getEnabledIdentifiers() {
		return ModelUtil.filterDisabled(getIdentifiers());
	}

} //LocBundleImpl
