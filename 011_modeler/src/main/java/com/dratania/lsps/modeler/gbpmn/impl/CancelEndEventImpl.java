package com.dratania.lsps.modeler.gbpmn.impl;

import com.dratania.lsps.modeler.gbpmn.CancelEndEvent;
import com.dratania.lsps.modeler.gbpmn.GbpmnPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Cancel End Event</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class CancelEndEventImpl extends EndEventImpl implements CancelEndEvent {
	protected CancelEndEventImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GbpmnPackage.Literals.CANCEL_END_EVENT;
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		return "Cancel End Event (name: " + getName() + ')';
	}
	
	@Override
	public String getSearchFor() {
		return "cancelEndEvent";
	}

} //CancelEndEventImpl
