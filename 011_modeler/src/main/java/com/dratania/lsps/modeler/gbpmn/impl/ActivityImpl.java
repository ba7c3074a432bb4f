package com.dratania.lsps.modeler.gbpmn.impl;

import com.dratania.lsps.modeler.gbpmn.Activity;
import com.dratania.lsps.modeler.gbpmn.AssignmentAware;
import com.dratania.lsps.modeler.gbpmn.AssignmentQualifier;
import com.dratania.lsps.modeler.gbpmn.GbpmnPackage;
import com.dratania.lsps.modeler.gbpmn.IntermediateEvent;
import com.dratania.lsps.modeler.gbpmn.LoopTestTimeType;
import com.dratania.lsps.modeler.gbpmn.LoopType;
import com.dratania.lsps.modeler.gbpmn.MIOrderingType;
import com.dratania.lsps.modeler.gbpmn.QualifiedAssignments;
import com.dratania.lsps.modeler.monitoring.MonitoringAware;
import com.dratania.lsps.modeler.util.ModelUtil;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Activity</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dratania.lsps.modeler.gbpmn.impl.ActivityImpl#getAssignments <em>Assignments</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.gbpmn.impl.ActivityImpl#getMeasurements <em>Measurements</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.gbpmn.impl.ActivityImpl#getLoopType <em>Loop Type</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.gbpmn.impl.ActivityImpl#getForEach <em>For Each</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.gbpmn.impl.ActivityImpl#getIterator <em>Iterator</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.gbpmn.impl.ActivityImpl#getIntermediateEvents <em>Intermediate Events</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.gbpmn.impl.ActivityImpl#getLoopCondition <em>Loop Condition</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.gbpmn.impl.ActivityImpl#getLoopMaximum <em>Loop Maximum</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.gbpmn.impl.ActivityImpl#getTestTime <em>Test Time</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.gbpmn.impl.ActivityImpl#getMIOrderingType <em>MI Ordering Type</em>}</li>
 * </ul>
 *
 * @generated
 */
public abstract class ActivityImpl extends PlanElementImpl implements Activity {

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
	 * The default value of the '{@link #getLoopType() <em>Loop Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLoopType()
	 * @generated
	 * @ordered
	 */
	protected static final LoopType LOOP_TYPE_EDEFAULT = LoopType.NONE_LITERAL;

	/**
	 * The cached value of the '{@link #getLoopType() <em>Loop Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLoopType()
	 * @generated
	 * @ordered
	 */
	protected LoopType loopType = LOOP_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getForEach() <em>For Each</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getForEach()
	 * @generated
	 * @ordered
	 */
	protected static final String FOR_EACH_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getForEach() <em>For Each</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getForEach()
	 * @generated
	 * @ordered
	 */
	protected String forEach = FOR_EACH_EDEFAULT;

	/**
	 * The default value of the '{@link #getIterator() <em>Iterator</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIterator()
	 * @generated
	 * @ordered
	 */
	protected static final String ITERATOR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getIterator() <em>Iterator</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIterator()
	 * @generated
	 * @ordered
	 */
	protected String iterator = ITERATOR_EDEFAULT;

	/**
	 * The cached value of the '{@link #getIntermediateEvents() <em>Intermediate Events</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIntermediateEvents()
	 * @generated
	 * @ordered
	 */
	protected EList<IntermediateEvent> intermediateEvents;

	/**
	 * The default value of the '{@link #getLoopCondition() <em>Loop Condition</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLoopCondition()
	 * @generated
	 * @ordered
	 */
	protected static final String LOOP_CONDITION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLoopCondition() <em>Loop Condition</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLoopCondition()
	 * @generated
	 * @ordered
	 */
	protected String loopCondition = LOOP_CONDITION_EDEFAULT;

	/**
	 * The default value of the '{@link #getLoopMaximum() <em>Loop Maximum</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLoopMaximum()
	 * @generated
	 * @ordered
	 */
	protected static final String LOOP_MAXIMUM_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLoopMaximum() <em>Loop Maximum</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLoopMaximum()
	 * @generated
	 * @ordered
	 */
	protected String loopMaximum = LOOP_MAXIMUM_EDEFAULT;

	/**
	 * The default value of the '{@link #getTestTime() <em>Test Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTestTime()
	 * @generated
	 * @ordered
	 */
	protected static final LoopTestTimeType TEST_TIME_EDEFAULT = LoopTestTimeType.UNDEFINED;

	/**
	 * The cached value of the '{@link #getTestTime() <em>Test Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTestTime()
	 * @generated
	 * @ordered
	 */
	protected LoopTestTimeType testTime = TEST_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #getMIOrderingType() <em>MI Ordering Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMIOrderingType()
	 * @generated
	 * @ordered
	 */
	protected static final MIOrderingType MI_ORDERING_TYPE_EDEFAULT = MIOrderingType.UNDEFINED;

	/**
	 * The cached value of the '{@link #getMIOrderingType() <em>MI Ordering Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMIOrderingType()
	 * @generated
	 * @ordered
	 */
	protected MIOrderingType mIOrderingType = MI_ORDERING_TYPE_EDEFAULT;

	protected ActivityImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GbpmnPackage.Literals.ACTIVITY;
	}

	public EList<QualifiedAssignments> getAssignments() {
		if (assignments == null) {
			assignments = new EObjectContainmentEList<QualifiedAssignments>(QualifiedAssignments.class, this, 8);
		}
		return assignments;
	}

	public EList<QualifiedAssignments> getMeasurements() {
		if (measurements == null) {
			measurements = new EObjectContainmentEList<QualifiedAssignments>(QualifiedAssignments.class, this, 9);
		}
		return measurements;
	}

	public LoopType getLoopType() {
		return loopType;
	}

	public void setLoopType(LoopType newLoopType) {
		LoopType oldLoopType = loopType;
		loopType = newLoopType == null ? LOOP_TYPE_EDEFAULT : newLoopType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldLoopType, loopType));
	}

	public String getForEach() {
		return forEach;
	}

	public void setForEach(String newForEach) {
		String oldForEach = forEach;
		forEach = newForEach;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldForEach, forEach));
	}

	public String getIterator() {
		return iterator;
	}

	public void setIterator(String newIterator) {
		String oldIterator = iterator;
		iterator = newIterator;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldIterator, iterator));
	}

	public EList<IntermediateEvent> getIntermediateEvents() {
		if (intermediateEvents == null) {
			intermediateEvents = new EObjectContainmentWithInverseEList<IntermediateEvent>(IntermediateEvent.class, this, 13, 11);
		}
		return intermediateEvents;
	}

	public String getLoopCondition() {
		return loopCondition;
	}

	public void setLoopCondition(String newLoopCondition) {
		String oldLoopCondition = loopCondition;
		loopCondition = newLoopCondition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldLoopCondition, loopCondition));
	}

	public String getLoopMaximum() {
		return loopMaximum;
	}

	public void setLoopMaximum(String newLoopMaximum) {
		String oldLoopMaximum = loopMaximum;
		loopMaximum = newLoopMaximum;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldLoopMaximum, loopMaximum));
	}

	public LoopTestTimeType getTestTime() {
		return testTime;
	}

	public void setTestTime(LoopTestTimeType newTestTime) {
		LoopTestTimeType oldTestTime = testTime;
		testTime = newTestTime == null ? TEST_TIME_EDEFAULT : newTestTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldTestTime, testTime));
	}

	public MIOrderingType getMIOrderingType() {
		return mIOrderingType;
	}

	public void setMIOrderingType(MIOrderingType newMIOrderingType) {
		MIOrderingType oldMIOrderingType = mIOrderingType;
		mIOrderingType = newMIOrderingType == null ? MI_ORDERING_TYPE_EDEFAULT : newMIOrderingType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldMIOrderingType, mIOrderingType));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 13:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getIntermediateEvents()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 8:
				return ((InternalEList<?>)getAssignments()).basicRemove(otherEnd, msgs);
			case 9:
				return ((InternalEList<?>)getMeasurements()).basicRemove(otherEnd, msgs);
			case 13:
				return ((InternalEList<?>)getIntermediateEvents()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 8:
				return getAssignments();
			case 9:
				return getMeasurements();
			case 10:
				return getLoopType();
			case 11:
				return getForEach();
			case 12:
				return getIterator();
			case 13:
				return getIntermediateEvents();
			case 14:
				return getLoopCondition();
			case 15:
				return getLoopMaximum();
			case 16:
				return getTestTime();
			case 17:
				return getMIOrderingType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 8:
				getAssignments().clear();
				getAssignments().addAll((Collection<? extends QualifiedAssignments>)newValue);
				return;
			case 9:
				getMeasurements().clear();
				getMeasurements().addAll((Collection<? extends QualifiedAssignments>)newValue);
				return;
			case 10:
				setLoopType((LoopType)newValue);
				return;
			case 11:
				setForEach((String)newValue);
				return;
			case 12:
				setIterator((String)newValue);
				return;
			case 13:
				getIntermediateEvents().clear();
				getIntermediateEvents().addAll((Collection<? extends IntermediateEvent>)newValue);
				return;
			case 14:
				setLoopCondition((String)newValue);
				return;
			case 15:
				setLoopMaximum((String)newValue);
				return;
			case 16:
				setTestTime((LoopTestTimeType)newValue);
				return;
			case 17:
				setMIOrderingType((MIOrderingType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 8:
				getAssignments().clear();
				return;
			case 9:
				getMeasurements().clear();
				return;
			case 10:
				setLoopType(LOOP_TYPE_EDEFAULT);
				return;
			case 11:
				setForEach(FOR_EACH_EDEFAULT);
				return;
			case 12:
				setIterator(ITERATOR_EDEFAULT);
				return;
			case 13:
				getIntermediateEvents().clear();
				return;
			case 14:
				setLoopCondition(LOOP_CONDITION_EDEFAULT);
				return;
			case 15:
				setLoopMaximum(LOOP_MAXIMUM_EDEFAULT);
				return;
			case 16:
				setTestTime(TEST_TIME_EDEFAULT);
				return;
			case 17:
				setMIOrderingType(MI_ORDERING_TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 8:
				return assignments != null && !assignments.isEmpty();
			case 9:
				return measurements != null && !measurements.isEmpty();
			case 10:
				return loopType != LOOP_TYPE_EDEFAULT;
			case 11:
				return FOR_EACH_EDEFAULT == null ? forEach != null : !FOR_EACH_EDEFAULT.equals(forEach);
			case 12:
				return ITERATOR_EDEFAULT == null ? iterator != null : !ITERATOR_EDEFAULT.equals(iterator);
			case 13:
				return intermediateEvents != null && !intermediateEvents.isEmpty();
			case 14:
				return LOOP_CONDITION_EDEFAULT == null ? loopCondition != null : !LOOP_CONDITION_EDEFAULT.equals(loopCondition);
			case 15:
				return LOOP_MAXIMUM_EDEFAULT == null ? loopMaximum != null : !LOOP_MAXIMUM_EDEFAULT.equals(loopMaximum);
			case 16:
				return testTime != TEST_TIME_EDEFAULT;
			case 17:
				return mIOrderingType != MI_ORDERING_TYPE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == AssignmentAware.class) {
			switch (derivedFeatureID) {
				case 8: return 0;
				default: return -1;
			}
		}
		if (baseClass == MonitoringAware.class) {
			switch (derivedFeatureID) {
				case 9: return 1;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == AssignmentAware.class) {
			switch (baseFeatureID) {
				case 0: return 8;
				default: return -1;
			}
		}
		if (baseClass == MonitoringAware.class) {
			switch (baseFeatureID) {
				case 1: return 9;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (loopType: ");
		result.append(loopType);
		result.append(", forEach: ");
		result.append(forEach);
		result.append(", iterator: ");
		result.append(iterator);
		result.append(", loopCondition: ");
		result.append(loopCondition);
		result.append(", loopMaximum: ");
		result.append(loopMaximum);
		result.append(", testTime: ");
		result.append(testTime);
		result.append(", mIOrderingType: ");
		result.append(mIOrderingType);
		result.append(')');
		return result.toString();
	}
	
	@Override
	public AssignmentQualifier[] getQualifiers() {
		return new AssignmentQualifier[] {AssignmentQualifier.START, AssignmentQualifier.END,
				AssignmentQualifier.ACCOMPLISH};
	}
	
	@Override
	public List<IntermediateEvent> getEnabledIntermediateEvents() {
		return ModelUtil.filterDisabled(getIntermediateEvents());
	}
	
	@Override
	public void setDisabled(boolean newDisabled) {
		super.setDisabled(newDisabled);
		
		for (IntermediateEvent ie : getIntermediateEvents()) {
			ie.setDisabled(ie.isDisabled());
		}
	}
	
	@Override
	public boolean isIncomingFlowMandatory() {
		return false;
	}
	
	@Override
	public boolean isOutgoingFlowMandatory() {
		return false;
	}

} //ActivityImpl
