/*
 * Represents an image form component as an EMF model object that reuses the file download
 * component's features. It only overrides the metaclass and the listener types: the init listener
 * is preferred, and the init and action listeners are the relevant ones.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdImage;
import com.dratania.lsps.modeler.form.NfdListenerType;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object ' <em><b>Nfd Image</b></em>'. <!-- end-user-doc -->
 */
public class NfdImageImpl extends NfdFileDownloadImpl implements NfdImage {
	protected NfdImageImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return FormPackage.Literals.NFD_IMAGE;
	}

	@Override
	public NfdListenerType getPreferredListenerType() {
		return NfdListenerType.INIT_LISTENER;
	}

	@Override
	public Set<NfdListenerType> getRelevantListenerTypes() {
		// A new mutable set is built on every call, so a caller that changes the result does not
		// affect later calls.
		return new HashSet<>(Arrays.asList(NfdListenerType.INIT_LISTENER, NfdListenerType.ACTION_LISTENER));
	}
} // NfdImageImpl
