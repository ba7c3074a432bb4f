/*
 * Implements a plan relationship on top of ModelRelationshipImpl, adding two containment lists of
 * QualifiedAssignments (assignments and measurements), an optional guard text and a default-flow
 * flag under feature IDs 7 to 10. The typed accessors create lists on first use and send SET
 * notifications when an adapter listens. eGet, eSet, eUnset and eIsSet dispatch on the same IDs
 * and pass every other ID to the superclass. eInverseRemove lets a contained QualifiedAssignments
 * leave either list, and the two feature ID translation methods map the lists onto AssignmentAware
 * and MonitoringAware. The default-flow flag also decides the search key.
 */
package com.dratania.lsps.modeler.gbpmn.impl;

import com.dratania.lsps.modeler.common.SearchableElement;
import com.dratania.lsps.modeler.gbpmn.AssignmentAware;
import com.dratania.lsps.modeler.gbpmn.AssignmentQualifier;
import com.dratania.lsps.modeler.gbpmn.GbpmnPackage;
import com.dratania.lsps.modeler.gbpmn.PlanRelationship;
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
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Plan Relationship</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.gbpmn.impl.PlanRelationshipImpl#getAssignments <em>Assignments</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.gbpmn.impl.PlanRelationshipImpl#getMeasurements <em>Measurements</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.gbpmn.impl.PlanRelationshipImpl#getGuard <em>Guard</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.gbpmn.impl.PlanRelationshipImpl#isDefaultFlow <em>Default Flow</em>}</li>
 * </ul>
 * </p>
 */
public class PlanRelationshipImpl extends ModelRelationshipImpl implements PlanRelationship {
    /**
     * The cached value of the '{@link #getAssignments() <em>Assignments</em>}' containment reference list.
     *
     * @see #getAssignments()
     * @ordered
     */
    protected EList<QualifiedAssignments> assignments;

    /**
     * The cached value of the '{@link #getMeasurements() <em>Measurements</em>}' containment reference list.
     *
     * @see #getMeasurements()
     * @ordered
     */
    protected EList<QualifiedAssignments> measurements;

    /**
     * The default value of the '{@link #getGuard() <em>Guard</em>}' attribute.
     *
     * @see #getGuard()
     * @ordered
     */
    protected static final String GUARD_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getGuard() <em>Guard</em>}' attribute.
     *
     * @see #getGuard()
     * @ordered
     */
    protected String guard = GUARD_EDEFAULT;

    /**
     * The default value of the '{@link #isDefaultFlow() <em>Default Flow</em>}' attribute.
     *
     * @see #isDefaultFlow()
     * @ordered
     */
    protected static final boolean DEFAULT_FLOW_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isDefaultFlow() <em>Default Flow</em>}' attribute.
     *
     * @see #isDefaultFlow()
     * @ordered
     */
    protected boolean defaultFlow = DEFAULT_FLOW_EDEFAULT;

    protected PlanRelationshipImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return GbpmnPackage.Literals.PLAN_RELATIONSHIP;
    }

    @Override
    public EList<QualifiedAssignments> getAssignments() {
        // The list is created on first access with feature ID 7, and adding a QualifiedAssignments
        // makes this relationship its container. eIsSet reads the field, so it never forces
        // creation.
        if (assignments == null) {
            assignments = new EObjectContainmentEList<QualifiedAssignments>(QualifiedAssignments.class, this,
                    7);
        }
        return assignments;
    }

    @Override
    public EList<QualifiedAssignments> getMeasurements() {
        if (measurements == null) {
            // This works like assignments, but with feature ID 8 for the measurements.
            measurements = new EObjectContainmentEList<QualifiedAssignments>(QualifiedAssignments.class, this,
                    8);
        }
        return measurements;
    }

    @Override
    public String getGuard() {
        return guard;
    }

    @Override
    public void setGuard(String newGuard) {
        String oldGuard = guard;
        guard = newGuard;
        // The guard defaults to null, and the old and new values go into a notification only when
        // an adapter listens.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 9, oldGuard,
                    guard));
    }

    @Override
    public boolean isDefaultFlow() {
        return defaultFlow;
    }

    @Override
    public void setDefaultFlow(boolean newDefaultFlow) {
        boolean oldDefaultFlow = defaultFlow;
        defaultFlow = newDefaultFlow;
        // Both values are boxed into the notification, which is sent even when the new value
        // equals the old one.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 10,
                    oldDefaultFlow, defaultFlow));
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        // Only the two containment lists need this hook here. When a contained
        // QualifiedAssignments moves to another owner, it is taken out of its list without a
        // callback; other IDs go to the superclass.
        switch (featureID) {
            case 7:
                return ((InternalEList<?>)getAssignments()).basicRemove(otherEnd, msgs);
            case 8:
                return ((InternalEList<?>)getMeasurements()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 7:
                return getAssignments();
            case 8:
                return getMeasurements();
            case 9:
                return getGuard();
            case 10:
                // The flag is returned boxed as a Boolean.
                return isDefaultFlow();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 7:
                getAssignments().clear();
                // This replaces the whole list: the old elements are removed, ending their
                // containment by this relationship, before the new collection is added.
                getAssignments().addAll((Collection<? extends QualifiedAssignments>)newValue);
                return;
            case 8:
                getMeasurements().clear();
                getMeasurements().addAll((Collection<? extends QualifiedAssignments>)newValue);
                return;
            case 9:
                setGuard((String)newValue);
                return;
            case 10:
                // newValue must be a non-null Boolean, because it is unboxed on the way to
                // setDefaultFlow and a null would throw NullPointerException.
                setDefaultFlow((Boolean)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        // Unsetting empties the lists, returns the guard to null and sets the flag back to false,
        // firing the usual notifications through the setters.
        switch (featureID) {
            case 7:
                getAssignments().clear();
                return;
            case 8:
                getMeasurements().clear();
                return;
            case 9:
                setGuard(GUARD_EDEFAULT);
                return;
            case 10:
                setDefaultFlow(DEFAULT_FLOW_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 7:
                return assignments != null && !assignments.isEmpty();
            case 8:
                return measurements != null && !measurements.isEmpty();
            case 9:
                // Because the default is null, any non-null guard, even an empty one, counts as
                // set.
                return GUARD_EDEFAULT == null ? guard != null : !GUARD_EDEFAULT.equals(guard);
            case 10:
                // The flag counts as set only while it is true.
                return defaultFlow != DEFAULT_FLOW_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
        // This maps this class's IDs to interface IDs: 7 is AssignmentAware feature 0 and 8 is
        // MonitoringAware feature 1. SearchableElement maps nothing and gives -1, and other types
        // are left to the superclass.
        if (baseClass == AssignmentAware.class) {
            switch (derivedFeatureID) {
                case 7:
                    return 0;
                default:
                    return -1;
            }
        }
        if (baseClass == MonitoringAware.class) {
            switch (derivedFeatureID) {
                case 8:
                    return 1;
                default:
                    return -1;
            }
        }
        if (baseClass == SearchableElement.class) {
            switch (derivedFeatureID) {
                default:
                    return -1;
            }
        }
        return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
    }

    @Override
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
        // This is the reverse mapping: AssignmentAware 0 gives 7, MonitoringAware 1 gives 8, and
        // any other ID from these interfaces gives -1.
        if (baseClass == AssignmentAware.class) {
            switch (baseFeatureID) {
                case 0:
                    return 7;
                default:
                    return -1;
            }
        }
        if (baseClass == MonitoringAware.class) {
            switch (baseFeatureID) {
                case 1:
                    return 8;
                default:
                    return -1;
            }
        }
        if (baseClass == SearchableElement.class) {
            switch (baseFeatureID) {
                default:
                    return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    @Override
    public String toString() {
        // Proxies use the inherited form. Otherwise both ends print with their own toString, so a
        // relationship between two PlanImpl ends named A and B reads Flow [Plan (name: A), Plan
        // (name: B)].
        if (eIsProxy())
            return super.toString();
        return "Flow [" + getSource() + ", " + getTarget() + ']';
    }

    @Override
    public boolean isCollapsible() {
        return true;
    }

    @Override
    public AssignmentQualifier[] getQualifiers() {
        // Only NONE is offered here, unlike the four qualifiers of a plan, and a new array is
        // built on each call.
        return new AssignmentQualifier[] { AssignmentQualifier.NONE };
    }

    @Override
    public String getSearchFor() {
        // The key follows the flag: true yields defaultFlow and false yields normalFlow, so
        // changing the flag changes how the relationship is searched for.
        if (isDefaultFlow())
            return "defaultFlow";
        return "normalFlow";
    }
} // PlanRelationshipImpl
