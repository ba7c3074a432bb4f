/*
 * Abstract base for plan element model objects: eStaticClass reports
 * GbpmnPackage.Literals.PLAN_ELEMENT as the Ecore class, and getChangeTypeGroup puts each subclass
 * in ChangeTypeGroup.PLAN_ELEMENTS unless that subclass overrides it.
 */
package com.dratania.lsps.modeler.gbpmn.impl;

import com.dratania.lsps.modeler.common.ChangeTypeGroup;
import com.dratania.lsps.modeler.gbpmn.GbpmnPackage;
import com.dratania.lsps.modeler.gbpmn.PlanElement;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Plan Element</b></em>'. <!-- end-user-doc -->
 */
public abstract class PlanElementImpl extends ModelElementImpl implements PlanElement {
    protected PlanElementImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return GbpmnPackage.Literals.PLAN_ELEMENT;
    }

    @Override
    public ChangeTypeGroup getChangeTypeGroup() {
        return ChangeTypeGroup.PLAN_ELEMENTS;
    }

} // PlanElementImpl
