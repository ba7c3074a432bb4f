package com.dratania.lsps.modeler.gbpmn.impl;

import com.dratania.lsps.modeler.common.ChangeTypeAware;
import com.dratania.lsps.modeler.common.ChangeTypeGroup;
import com.dratania.lsps.modeler.common.VisibleElement;
import com.dratania.lsps.modeler.gbpmn.AssignmentAware;
import com.dratania.lsps.modeler.gbpmn.GbpmnPackage;
import com.dratania.lsps.modeler.gbpmn.Goal;
import com.dratania.lsps.modeler.gbpmn.GoalRelationship;
import com.dratania.lsps.modeler.gbpmn.GoalRelationshipType;
import com.dratania.lsps.modeler.gbpmn.ModelRelationship;
import com.dratania.lsps.modeler.gbpmn.QualifiedAssignments;
import com.dratania.lsps.modeler.monitoring.MonitoringAware;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Goal</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dratania.lsps.modeler.gbpmn.impl.GoalImpl#getAssignments <em>Assignments</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.gbpmn.impl.GoalImpl#getMeasurements <em>Measurements</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.gbpmn.impl.GoalImpl#isPublic <em>Public</em>}</li>
 * </ul>
 *
 * @generated
 */
public abstract class GoalImpl extends ModelElementImpl implements Goal
{
	/**
	 * The cached value of the '{@link #getAssignments() <em>Assignments</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAssignments()
	 * @generated
	 * @ordered
	 */
	protected EList<QualifiedAssignments> assignments;

	/**
	 * The cached value of the '{@link #getMeasurements() <em>Measurements</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMeasurements()
	 * @generated
	 * @ordered
	 */
	protected EList<QualifiedAssignments> measurements;

	/**
	 * The default value of the '{@link #isPublic() <em>Public</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isPublic()
	 * @generated
	 * @ordered
	 */
	protected static final boolean PUBLIC_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isPublic() <em>Public</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isPublic()
	 * @generated
	 * @ordered
	 */
	protected boolean public_ = PUBLIC_EDEFAULT;

	protected GoalImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return GbpmnPackage.Literals.GOAL;
	}

	public EList<QualifiedAssignments> getAssignments()
	{
		if (assignments == null)
		{
			assignments = new EObjectContainmentEList<QualifiedAssignments>(QualifiedAssignments.class, this, 8);
		}
		return assignments;
	}

	public EList<QualifiedAssignments> getMeasurements()
	{
		if (measurements == null)
		{
			measurements = new EObjectContainmentEList<QualifiedAssignments>(QualifiedAssignments.class, this, 9);
		}
		return measurements;
	}

	public boolean isPublic()
	{
		return public_;
	}

	public void setPublic(boolean newPublic)
	{
		boolean oldPublic = public_;
		public_ = newPublic;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldPublic, public_));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
			case 8:
				return ((InternalEList<?>)getAssignments()).basicRemove(otherEnd, msgs);
			case 9:
				return ((InternalEList<?>)getMeasurements()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case 8:
				return getAssignments();
			case 9:
				return getMeasurements();
			case 10:
				return isPublic();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case 8:
				getAssignments().clear();
				getAssignments().addAll((Collection<? extends QualifiedAssignments>)newValue);
				return;
			case 9:
				getMeasurements().clear();
				getMeasurements().addAll((Collection<? extends QualifiedAssignments>)newValue);
				return;
			case 10:
				setPublic((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case 8:
				getAssignments().clear();
				return;
			case 9:
				getMeasurements().clear();
				return;
			case 10:
				setPublic(PUBLIC_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case 8:
				return assignments != null && !assignments.isEmpty();
			case 9:
				return measurements != null && !measurements.isEmpty();
			case 10:
				return public_ != PUBLIC_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass)
	{
		if (baseClass == AssignmentAware.class)
		{
			switch (derivedFeatureID)
			{
				case 8: return 0;
				default: return -1;
			}
		}
		if (baseClass == MonitoringAware.class)
		{
			switch (derivedFeatureID)
			{
				case 9: return 1;
				default: return -1;
			}
		}
		if (baseClass == VisibleElement.class)
		{
			switch (derivedFeatureID)
			{
				case 10: return 0;
				default: return -1;
			}
		}
		if (baseClass == ChangeTypeAware.class)
		{
			switch (derivedFeatureID)
			{
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass)
	{
		if (baseClass == AssignmentAware.class)
		{
			switch (baseFeatureID)
			{
				case 0: return 8;
				default: return -1;
			}
		}
		if (baseClass == MonitoringAware.class)
		{
			switch (baseFeatureID)
			{
				case 1: return 9;
				default: return -1;
			}
		}
		if (baseClass == VisibleElement.class)
		{
			switch (baseFeatureID)
			{
				case 0: return 10;
				default: return -1;
			}
		}
		if (baseClass == ChangeTypeAware.class)
		{
			switch (baseFeatureID)
			{
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString()
	{
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (public: ");
		result.append(public_);
		result.append(')');
		return result.toString();
	}

	public boolean isNameRequired()
	{
		return true;
	}

	// A goal is top-level unless it is the target of a decomposition
	// or the source of a maintain-scope relationship.
	public boolean isTopGoal()
	{
		for (ModelRelationship relationship : getEnabledTargetRelationships())
		{
			GoalRelationship gr = (GoalRelationship)relationship;
			if (gr.getType() == GoalRelationshipType.DECOMPOSITION_LITERAL) return false;
		}
		
		for (ModelRelationship relationship : getEnabledSourceRelationships())
		{
			GoalRelationship gr = (GoalRelationship)relationship;
			if (gr.getType() == GoalRelationshipType.MAINTAIN_SCOPE_LITERAL) return false;
		}
		
		return true;
	}

	public ChangeTypeGroup getChangeTypeGroup()
	{
		return ChangeTypeGroup.GOAL_PLANS;
	}		
		
} //GoalImpl
