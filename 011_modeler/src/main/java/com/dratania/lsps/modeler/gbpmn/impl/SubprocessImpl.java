/*
 * Implements the EMF model object for a subprocess. It holds loop and multi-instance settings,
 * lists of incoming and outgoing relationships, owned assignments, measurements and attached
 * intermediate events, and a link to its parent container. Each list is created on first access.
 * Every feature has a numeric ID from 9 to 22, and the reflective eGet/eSet/eUnset/eIsSet methods
 * dispatch on that ID. eInverseAdd and eInverseRemove keep two-way references consistent when the
 * other end changes. The eBase/eDerived methods translate feature IDs between this class and the
 * interfaces it implements, and setDisabled passes a change on to the relationships and events.
 */
package com.dratania.lsps.modeler.gbpmn.impl;

import com.dratania.lsps.modeler.common.ChangeTypeAware;
import com.dratania.lsps.modeler.common.ChangeTypeGroup;
import com.dratania.lsps.modeler.common.SearchableElement;
import com.dratania.lsps.modeler.gbpmn.Activity;
import com.dratania.lsps.modeler.gbpmn.AssignmentAware;
import com.dratania.lsps.modeler.gbpmn.AssignmentQualifier;
import com.dratania.lsps.modeler.gbpmn.GbpmnPackage;
import com.dratania.lsps.modeler.gbpmn.IntermediateEvent;
import com.dratania.lsps.modeler.gbpmn.LoopTestTimeType;
import com.dratania.lsps.modeler.gbpmn.LoopType;
import com.dratania.lsps.modeler.gbpmn.MIOrderingType;
import com.dratania.lsps.modeler.gbpmn.ModelContainer;
import com.dratania.lsps.modeler.gbpmn.ModelElement;
import com.dratania.lsps.modeler.gbpmn.ModelRelationship;
import com.dratania.lsps.modeler.gbpmn.PlanElement;
import com.dratania.lsps.modeler.gbpmn.Pool;
import com.dratania.lsps.modeler.gbpmn.QualifiedAssignments;
import com.dratania.lsps.modeler.gbpmn.Subprocess;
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
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Feature IDs below 9, and any ID not matched in the switches here, fall through to GobpmnBodyImpl
 * via the super calls.
 */
public class SubprocessImpl extends GobpmnBodyImpl implements Subprocess {

	/**
	 * The relationship lists stay null until their getters first run; eIsSet treats a null list
	 * the same as an empty one.
	 */
	protected EList<ModelRelationship> sourceRelationships;
	protected EList<ModelRelationship> targetRelationships;
	/**
	 * Containment lists: this subprocess owns the QualifiedAssignments placed in them, so adding
	 * one moves it out of any previous container.
	 */
	protected EList<QualifiedAssignments> assignments;
	protected EList<QualifiedAssignments> measurements;
	/**
	 * Enum features keep a non-null default, and their setters map null back to it, so these
	 * fields never become null through a setter.
	 */
	protected static final LoopType LOOP_TYPE_EDEFAULT = LoopType.NONE_LITERAL;
	protected LoopType loopType = LOOP_TYPE_EDEFAULT;
	/**
	 * String features default to null, so eIsSet reports them as set for any non-null value.
	 */
	protected static final String FOR_EACH_EDEFAULT = null;
	protected String forEach = FOR_EACH_EDEFAULT;
	protected static final String ITERATOR_EDEFAULT = null;
	protected String iterator = ITERATOR_EDEFAULT;
	/**
	 * Containment list with an inverse: each event's own container reference, feature 11 on the
	 * event, is kept in step with this list.
	 */
	protected EList<IntermediateEvent> intermediateEvents;
	protected static final String LOOP_CONDITION_EDEFAULT = null;
	protected String loopCondition = LOOP_CONDITION_EDEFAULT;
	protected static final String LOOP_MAXIMUM_EDEFAULT = null;
	protected String loopMaximum = LOOP_MAXIMUM_EDEFAULT;
	protected static final LoopTestTimeType TEST_TIME_EDEFAULT = LoopTestTimeType.UNDEFINED;
	protected LoopTestTimeType testTime = TEST_TIME_EDEFAULT;
	protected static final MIOrderingType MI_ORDERING_TYPE_EDEFAULT = MIOrderingType.UNDEFINED;
	protected MIOrderingType mIOrderingType = MI_ORDERING_TYPE_EDEFAULT;
	protected static final boolean TRANSACTION_EDEFAULT = false;
	protected boolean transaction = TRANSACTION_EDEFAULT;

	protected SubprocessImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GbpmnPackage.Literals.SUBPROCESS;
	}

	/**
	 * Non-containment list with an inverse, created lazily: adding a relationship here also sets
	 * feature 5 on that relationship, and proxies are resolved when elements are read.
	 */
	@Override
	public EList<ModelRelationship> getSourceRelationships() {
		if(sourceRelationships == null) {
			sourceRelationships = new EObjectWithInverseResolvingEList<ModelRelationship>(
				ModelRelationship.class, this,
				9,
				5);
		}
		return sourceRelationships;
	}

	/**
	 * Same scheme as the source list, but paired with feature 6 on the relationship.
	 */
	@Override
	public EList<ModelRelationship> getTargetRelationships() {
		if(targetRelationships == null) {
			targetRelationships = new EObjectWithInverseResolvingEList<ModelRelationship>(
				ModelRelationship.class, this,
				10,
				6);
		}
		return targetRelationships;
	}

	/**
	 * Returns the container only when this object is held through feature 11; if another
	 * containment feature holds it, the result is null even though a container exists.
	 */
	@Override
	public ModelContainer getParent() {
		if(eContainerFeatureID() != 11) {
			return null;
		}
		return (ModelContainer)eInternalContainer();
	}

	/**
	 * Updates only this side's container pointer and adds its notification to msgs; the
	 * container's list is handled by the caller (setParent or eInverseAdd).
	 */
	public NotificationChain basicSetParent(ModelContainer newParent,
			NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newParent,
			11, msgs);
		return msgs;
	}

	@Override
	public void setParent(ModelContainer newParent) {
		// A real change happens when the parent object differs, or when it is the same object
		// holding this through a feature other than 11, which re-contains it under 11.
		if(newParent != eInternalContainer() || (eContainerFeatureID() != 11
				&& newParent != null)) {
			// Stops a cycle, for example making this subprocess a child of a container nested
			// inside it.
			if(EcoreUtil.isAncestor(this, newParent))
				throw new IllegalArgumentException(
					"Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Detaches from the old container first, so the object never sits in two containment
			// lists at once.
			if(eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			// Asks the new container to add this to its feature-5 list without calling back into
			// setParent.
			if(newParent != null)
				msgs = ((InternalEObject)newParent).eInverseAdd(this,
					5,
					ModelContainer.class, msgs);
			msgs = basicSetParent(newParent, msgs);
			// Notifications from both ends are gathered in one chain and sent only after both ends
			// agree.
			if(msgs != null)
				msgs.dispatch();
		}
		else if(eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
				11, newParent, newParent));
	}

	/**
	 * Lazily created list of owned assignments; eInverseRemove case 12 removes entries when they
	 * move elsewhere.
	 */
	@Override
	public EList<QualifiedAssignments> getAssignments() {
		if(assignments == null) {
			assignments = new EObjectContainmentEList<QualifiedAssignments>(
				QualifiedAssignments.class, this,
				12);
		}
		return assignments;
	}

	/**
	 * Same as getAssignments but for measurements, feature 13.
	 */
	@Override
	public EList<QualifiedAssignments> getMeasurements() {
		if(measurements == null) {
			measurements = new EObjectContainmentEList<QualifiedAssignments>(
				QualifiedAssignments.class, this,
				13);
		}
		return measurements;
	}

	@Override
	public LoopType getLoopType() {
		return loopType;
	}

	/**
	 * A null argument stores NONE_LITERAL, and the notification carries the normalized value, not
	 * the null.
	 */
	@Override
	public void setLoopType(LoopType newLoopType) {
		LoopType oldLoopType = loopType;
		loopType = newLoopType == null ? LOOP_TYPE_EDEFAULT : newLoopType;
		if(eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
				14, oldLoopType, loopType));
	}

	@Override
	public String getForEach() {
		return forEach;
	}

	/**
	 * String setters take null as is; null is also the unset state.
	 */
	@Override
	public void setForEach(String newForEach) {
		String oldForEach = forEach;
		forEach = newForEach;
		if(eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
				15, oldForEach, forEach));
	}

	@Override
	public String getIterator() {
		return iterator;
	}

	@Override
	public void setIterator(String newIterator) {
		String oldIterator = iterator;
		iterator = newIterator;
		if(eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
				16, oldIterator, iterator));
	}

	/**
	 * Lazily created; adding an event sets the event's container to this subprocess.
	 */
	@Override
	public EList<IntermediateEvent> getIntermediateEvents() {
		if(intermediateEvents == null) {
			intermediateEvents = new EObjectContainmentWithInverseEList<IntermediateEvent>(
				IntermediateEvent.class, this,
				17,
				11);
		}
		return intermediateEvents;
	}

	@Override
	public String getLoopCondition() {
		return loopCondition;
	}

	@Override
	public void setLoopCondition(String newLoopCondition) {
		String oldLoopCondition = loopCondition;
		loopCondition = newLoopCondition;
		if(eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
				18, oldLoopCondition,
				loopCondition));
	}

	@Override
	public String getLoopMaximum() {
		return loopMaximum;
	}

	@Override
	public void setLoopMaximum(String newLoopMaximum) {
		String oldLoopMaximum = loopMaximum;
		loopMaximum = newLoopMaximum;
		if(eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
				19, oldLoopMaximum,
				loopMaximum));
	}

	@Override
	public LoopTestTimeType getTestTime() {
		return testTime;
	}

	/**
	 * Null is mapped to UNDEFINED, as with the other enum setters.
	 */
	@Override
	public void setTestTime(LoopTestTimeType newTestTime) {
		LoopTestTimeType oldTestTime = testTime;
		testTime = newTestTime == null ? TEST_TIME_EDEFAULT : newTestTime;
		if(eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
				20, oldTestTime, testTime));
	}

	@Override
	public MIOrderingType getMIOrderingType() {
		return mIOrderingType;
	}

	/**
	 * Null is mapped to UNDEFINED before the notification is sent.
	 */
	@Override
	public void setMIOrderingType(MIOrderingType newMIOrderingType) {
		MIOrderingType oldMIOrderingType = mIOrderingType;
		mIOrderingType = newMIOrderingType == null
			? MI_ORDERING_TYPE_EDEFAULT
			: newMIOrderingType;
		if(eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
				21, oldMIOrderingType,
				mIOrderingType));
	}

	@Override
	public boolean isTransaction() {
		return transaction;
	}

	@Override
	public void setTransaction(boolean newTransaction) {
		boolean oldTransaction = transaction;
		transaction = newTransaction;
		if(eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
				22, oldTransaction,
				transaction));
	}

	/**
	 * Called by the opposite end when it adds a link to this object. basicAdd updates only this
	 * side, so the two ends do not call each other forever. For the parent, any old container is
	 * left first.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public NotificationChain eInverseAdd(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch(featureID) {
		case 9:
			return ((InternalEList<InternalEObject>)(InternalEList<?>)getSourceRelationships()).basicAdd(
				otherEnd, msgs);
		case 10:
			return ((InternalEList<InternalEObject>)(InternalEList<?>)getTargetRelationships()).basicAdd(
				otherEnd, msgs);
		case 11:
			if(eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return basicSetParent((ModelContainer)otherEnd, msgs);
		case 17:
			return ((InternalEList<InternalEObject>)(InternalEList<?>)getIntermediateEvents()).basicAdd(
				otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * Called when the other end drops the link. Cases 12 and 13 have no inverse of their own; they
	 * run when an owned assignment or measurement is moved to another container.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch(featureID) {
		case 9:
			return ((InternalEList<?>)getSourceRelationships()).basicRemove(
				otherEnd, msgs);
		case 10:
			return ((InternalEList<?>)getTargetRelationships()).basicRemove(
				otherEnd, msgs);
		case 11:
			return basicSetParent(null, msgs);
		case 12:
			return ((InternalEList<?>)getAssignments()).basicRemove(otherEnd,
				msgs);
		case 13:
			return ((InternalEList<?>)getMeasurements()).basicRemove(otherEnd,
				msgs);
		case 17:
			return ((InternalEList<?>)getIntermediateEvents()).basicRemove(
				otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * When held through feature 11, asks the container to remove this from its feature-5 list;
	 * other containment features go to the superclass.
	 */
	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(
			NotificationChain msgs) {
		switch(eContainerFeatureID()) {
		case 11:
			return eInternalContainer().eInverseRemove(this,
				5,
				ModelContainer.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	/**
	 * Reflective read by feature ID; resolve and coreType do not change the result for this
	 * class's own features.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch(featureID) {
		case 9:
			return getSourceRelationships();
		case 10:
			return getTargetRelationships();
		case 11:
			return getParent();
		case 12:
			return getAssignments();
		case 13:
			return getMeasurements();
		case 14:
			return getLoopType();
		case 15:
			return getForEach();
		case 16:
			return getIterator();
		case 17:
			return getIntermediateEvents();
		case 18:
			return getLoopCondition();
		case 19:
			return getLoopMaximum();
		case 20:
			return getTestTime();
		case 21:
			return getMIOrderingType();
		case 22:
			return isTransaction();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Reflective write. Lists are replaced as a whole by clear then addAll, so for the inverse
	 * lists each removed relationship or event also loses its link back to this object.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch(featureID) {
		case 9:
			getSourceRelationships().clear();
			getSourceRelationships().addAll(
				(Collection<? extends ModelRelationship>)newValue);
			return;
		case 10:
			getTargetRelationships().clear();
			getTargetRelationships().addAll(
				(Collection<? extends ModelRelationship>)newValue);
			return;
		case 11:
			setParent((ModelContainer)newValue);
			return;
		case 12:
			getAssignments().clear();
			getAssignments().addAll(
				(Collection<? extends QualifiedAssignments>)newValue);
			return;
		case 13:
			getMeasurements().clear();
			getMeasurements().addAll(
				(Collection<? extends QualifiedAssignments>)newValue);
			return;
		case 14:
			setLoopType((LoopType)newValue);
			return;
		case 15:
			setForEach((String)newValue);
			return;
		case 16:
			setIterator((String)newValue);
			return;
		case 17:
			getIntermediateEvents().clear();
			getIntermediateEvents().addAll(
				(Collection<? extends IntermediateEvent>)newValue);
			return;
		case 18:
			setLoopCondition((String)newValue);
			return;
		case 19:
			setLoopMaximum((String)newValue);
			return;
		case 20:
			setTestTime((LoopTestTimeType)newValue);
			return;
		case 21:
			setMIOrderingType((MIOrderingType)newValue);
			return;
		case 22:
			setTransaction((Boolean)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Resets each feature to its default. Clearing a containment list removes its children, and
	 * unsetting the parent detaches this object from its container.
	 */
	@Override
	public void eUnset(int featureID) {
		switch(featureID) {
		case 9:
			getSourceRelationships().clear();
			return;
		case 10:
			getTargetRelationships().clear();
			return;
		case 11:
			setParent((ModelContainer)null);
			return;
		case 12:
			getAssignments().clear();
			return;
		case 13:
			getMeasurements().clear();
			return;
		case 14:
			setLoopType(LOOP_TYPE_EDEFAULT);
			return;
		case 15:
			setForEach(FOR_EACH_EDEFAULT);
			return;
		case 16:
			setIterator(ITERATOR_EDEFAULT);
			return;
		case 17:
			getIntermediateEvents().clear();
			return;
		case 18:
			setLoopCondition(LOOP_CONDITION_EDEFAULT);
			return;
		case 19:
			setLoopMaximum(LOOP_MAXIMUM_EDEFAULT);
			return;
		case 20:
			setTestTime(TEST_TIME_EDEFAULT);
			return;
		case 21:
			setMIOrderingType(MI_ORDERING_TYPE_EDEFAULT);
			return;
		case 22:
			setTransaction(TRANSACTION_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Lists count as set only when non-empty. Enum and boolean features are compared with their
	 * defaults, so explicitly setting NONE_LITERAL, UNDEFINED or false still reads as unset.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch(featureID) {
		case 9:
			return sourceRelationships != null
				&& !sourceRelationships.isEmpty();
		case 10:
			return targetRelationships != null
				&& !targetRelationships.isEmpty();
		case 11:
			return getParent() != null;
		case 12:
			return assignments != null && !assignments.isEmpty();
		case 13:
			return measurements != null && !measurements.isEmpty();
		case 14:
			return loopType != LOOP_TYPE_EDEFAULT;
		case 15:
			// The default is null, so the first branch applies: any non-null forEach counts as
			// set.
			return FOR_EACH_EDEFAULT == null
				? forEach != null
				: !FOR_EACH_EDEFAULT.equals(forEach);
		case 16:
			return ITERATOR_EDEFAULT == null
				? iterator != null
				: !ITERATOR_EDEFAULT.equals(iterator);
		case 17:
			return intermediateEvents != null && !intermediateEvents.isEmpty();
		case 18:
			return LOOP_CONDITION_EDEFAULT == null
				? loopCondition != null
				: !LOOP_CONDITION_EDEFAULT.equals(loopCondition);
		case 19:
			return LOOP_MAXIMUM_EDEFAULT == null
				? loopMaximum != null
				: !LOOP_MAXIMUM_EDEFAULT.equals(loopMaximum);
		case 20:
			return testTime != TEST_TIME_EDEFAULT;
		case 21:
			return mIOrderingType != MI_ORDERING_TYPE_EDEFAULT;
		case 22:
			return transaction != TRANSACTION_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Converts this class's feature ID to the ID the same feature has in baseClass. For example,
	 * derived 14 (loopType) maps to 10 in Activity, and 12 (assignments) to 0 in AssignmentAware.
	 * Interfaces that declare none of these features return -1 for every ID.
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if(baseClass == SearchableElement.class) {
			switch(derivedFeatureID) {
			default:
				return -1;
			}
		}
		if(baseClass == ModelElement.class) {
			switch(derivedFeatureID) {
			case 9:
				return 5;
			case 10:
				return 6;
			case 11:
				return 7;
			default:
				return -1;
			}
		}
		if(baseClass == ChangeTypeAware.class) {
			switch(derivedFeatureID) {
			default:
				return -1;
			}
		}
		if(baseClass == PlanElement.class) {
			switch(derivedFeatureID) {
			default:
				return -1;
			}
		}
		if(baseClass == AssignmentAware.class) {
			switch(derivedFeatureID) {
			case 12:
				return 0;
			default:
				return -1;
			}
		}
		if(baseClass == MonitoringAware.class) {
			switch(derivedFeatureID) {
			case 13:
				return 1;
			default:
				return -1;
			}
		}
		if(baseClass == Activity.class) {
			switch(derivedFeatureID) {
			case 14:
				return 10;
			case 15:
				return 11;
			case 16:
				return 12;
			case 17:
				return 13;
			case 18:
				return 14;
			case 19:
				return 15;
			case 20:
				return 16;
			case 21:
				return 17;
			default:
				return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * Inverse of eBaseStructuralFeatureID. For example, Activity feature 17 maps back to 21
	 * (mIOrderingType), and ModelElement 7 maps back to 11 (parent).
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if(baseClass == SearchableElement.class) {
			switch(baseFeatureID) {
			default:
				return -1;
			}
		}
		if(baseClass == ModelElement.class) {
			switch(baseFeatureID) {
			case 5:
				return 9;
			case 6:
				return 10;
			case 7:
				return 11;
			default:
				return -1;
			}
		}
		if(baseClass == ChangeTypeAware.class) {
			switch(baseFeatureID) {
			default:
				return -1;
			}
		}
		if(baseClass == PlanElement.class) {
			switch(baseFeatureID) {
			default:
				return -1;
			}
		}
		if(baseClass == AssignmentAware.class) {
			switch(baseFeatureID) {
			case 0:
				return 12;
			default:
				return -1;
			}
		}
		if(baseClass == MonitoringAware.class) {
			switch(baseFeatureID) {
			case 1:
				return 13;
			default:
				return -1;
			}
		}
		if(baseClass == Activity.class) {
			switch(baseFeatureID) {
			case 10:
				return 14;
			case 11:
				return 15;
			case 12:
				return 16;
			case 13:
				return 17;
			case 14:
				return 18;
			case 15:
				return 19;
			case 16:
				return 20;
			case 17:
				return 21;
			default:
				return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		// A proxy has no loaded name, so the superclass text is used instead.
		if(eIsProxy())
			return super.toString();

		return "Subprocess (name: " + getName() + ')'; //$NON-NLS-1$
	}

	/**
	 * Disables or enables this subprocess and lets the connected relationships
	 * and attached intermediate events re-apply their own disabled state.
	 */
	@Override
	public void setDisabled(final boolean newDisabled) {
		// The superclass flag is updated first, so the calls below run after this subprocess's
		// state has changed.
		super.setDisabled(newDisabled);
		// Each relationship and event gets back its own current value, so its flag stays the same,
		// but its setDisabled runs again now that this subprocess has changed.
		for(final ModelRelationship rel : getSourceRelationships()) {
			rel.setDisabled(rel.isDisabled());
		}
		for(final ModelRelationship rel : getTargetRelationships()) {
			rel.setDisabled(rel.isDisabled());
		}
		for(final IntermediateEvent event : getIntermediateEvents()) {
			event.setDisabled(event.isDisabled());
		}
	}

	/**
	 * The pool is found through ModelUtil from this element and is not stored here.
	 */
	@Override
	public Pool getPool() {
		return ModelUtil.getPool(this);
	}

	@Override
	public ChangeTypeGroup getChangeTypeGroup() {
		return ChangeTypeGroup.PLAN_ELEMENTS;
	}

	/**
	 * Builds a new array on each call, so a caller changing it does not affect other callers; the
	 * three qualifiers are START, END and ACCOMPLISH.
	 */
	@Override
	public AssignmentQualifier[] getQualifiers() {
		return new AssignmentQualifier[]{AssignmentQualifier.START, AssignmentQualifier.END, AssignmentQualifier.ACCOMPLISH};
	}

	@Override
	public String getSearchFor() {
		return "subprocess";
	}

	/**
	 * Returns a filtered List through ModelUtil rather than the live EList, so changing the result
	 * does not change the model.
	 */
	@Override
	public List<ModelRelationship> getEnabledSourceRelationships() {
		return ModelUtil.filterDisabled(getSourceRelationships());
	}

	@Override
	public List<ModelRelationship> getEnabledTargetRelationships() {
		return ModelUtil.filterDisabled(getTargetRelationships());
	}

	@Override
	public List<IntermediateEvent> getEnabledIntermediateEvents() {
		return ModelUtil.filterDisabled(getIntermediateEvents());
	}

	/**
	 * A subprocess reports neither incoming nor outgoing flow as required.
	 */
	@Override
	public boolean isIncomingFlowMandatory() {
		return false;
	}

	@Override
	public boolean isOutgoingFlowMandatory() {
		return false;
	}

}
