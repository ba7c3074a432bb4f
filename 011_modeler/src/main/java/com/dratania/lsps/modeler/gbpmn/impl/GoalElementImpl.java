package com.dratania.lsps.modeler.gbpmn.impl;

import com.dratania.lsps.modeler.gbpmn.GbpmnPackage;
import com.dratania.lsps.modeler.gbpmn.GoalElement;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Goal Element</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public abstract class GoalElementImpl extends ModelElementImpl implements GoalElement
{
	protected GoalElementImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return GbpmnPackage.Literals.GOAL_ELEMENT;
	}

} //GoalElementImpl
