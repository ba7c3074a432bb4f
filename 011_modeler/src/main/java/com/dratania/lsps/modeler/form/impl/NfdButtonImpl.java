package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdButton;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Button</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class NfdButtonImpl extends NfdAbstractActionImpl implements NfdButton {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected NfdButtonImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return FormPackage.Literals.NFD_BUTTON;
	}

} //NfdButtonImpl
