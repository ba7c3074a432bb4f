/*
 * Implements the Tags model object on EMF as a holder of Tag objects in one containment list,
 * feature 0. The list is created on first access, and the reflective methods handle only that
 * feature. getEnabledTags hands the full list to ModelUtil.filterDisabled to leave out disabled
 * tags.
 */
package com.dratania.lsps.modeler.validation.impl;

import com.dratania.lsps.modeler.util.ModelUtil;
import com.dratania.lsps.modeler.validation.Tag;
import com.dratania.lsps.modeler.validation.Tags;
import com.dratania.lsps.modeler.validation.ValidationPackage;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class TagsImpl extends EObjectImpl implements Tags {
	protected EList<Tag> tags;

	protected TagsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ValidationPackage.Literals.TAGS;
	}

	@Override
	public EList<Tag> getTags() {
		if (tags == null) {
			// Created on first use with feature ID 0, matching the case used by eInverseRemove and
			// the reflective methods.
			tags = new EObjectContainmentEList<Tag>(Tag.class, this, 0);
		}
		return tags;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return ((InternalEList<?>) getTags()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getTags();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				getTags().clear();
				// Setting the feature replaces the contents: the list is cleared, then refilled
				// from the given collection.
				getTags().addAll((Collection<? extends Tag>) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getTags().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// The tags feature counts as set only when the list exists and holds at least one
				// tag.
				return tags != null && !tags.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public List<Tag> getEnabledTags() {
		// Filtering is delegated to ModelUtil.filterDisabled over all contained tags.
		return ModelUtil.filterDisabled(getTags());
	}

} //TagsImpl
