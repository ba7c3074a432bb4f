package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdActionLink;
import com.dratania.lsps.modeler.form.NfdListenerType;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Action Link</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class NfdActionLinkImpl extends NfdAbstractActionImpl implements NfdActionLink {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected NfdActionLinkImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return FormPackage.Literals.NFD_ACTION_LINK;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Set<NfdListenerType> getRelevantListenerTypes() {
		return new HashSet<NfdListenerType>(Arrays.asList(NfdListenerType.ACTION_LISTENER));
	}

} //NfdActionLinkImpl
