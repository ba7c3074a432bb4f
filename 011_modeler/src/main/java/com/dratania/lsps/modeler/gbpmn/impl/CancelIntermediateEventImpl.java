package com.dratania.lsps.modeler.gbpmn.impl;

import com.dratania.lsps.modeler.gbpmn.CancelIntermediateEvent;
import com.dratania.lsps.modeler.gbpmn.GbpmnPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Cancel Intermediate Event</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class CancelIntermediateEventImpl extends IntermediateEventImpl implements CancelIntermediateEvent {
	protected CancelIntermediateEventImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GbpmnPackage.Literals.CANCEL_INTERMEDIATE_EVENT;
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		return "Cancel Intermediate Event (name: " + getName() + ')';
	}
	
	@Override
	public String getSearchFor() {
		return "cancelIntermediateEvent";
	}

} //CancelIntermediateEventImpl
