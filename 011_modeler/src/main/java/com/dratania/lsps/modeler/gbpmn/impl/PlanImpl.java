/*
 * Implements the Plan model object with EMF. Each plan holds two non-containment lists of
 * ModelRelationship that are kept in step with a reference on each relationship, a link to its
 * ModelContainer, two containment lists of QualifiedAssignments and two string attributes, under
 * feature IDs 9 to 15. The typed getters create lists on first use, and the setters send SET
 * notifications when an adapter listens. eGet, eSet, eUnset and eIsSet dispatch on the same IDs
 * and pass any other ID to GobpmnBodyImpl. When the opposite end of a bidirectional reference
 * changes, EMF calls eInverseAdd, eInverseRemove and eBasicRemoveFromContainerFeature, so both
 * sides stay consistent whichever side is edited. The class also supplies the search key, change
 * group, assignment qualifiers and pool lookup, and it re-runs the relationships' disabled setters
 * when the plan's own flag changes.
 */
package com.dratania.lsps.modeler.gbpmn.impl;

import com.dratania.lsps.modeler.common.ChangeTypeAware;
import com.dratania.lsps.modeler.common.ChangeTypeGroup;
import com.dratania.lsps.modeler.common.SearchableElement;
import com.dratania.lsps.modeler.gbpmn.AssignmentAware;
import com.dratania.lsps.modeler.gbpmn.AssignmentQualifier;
import com.dratania.lsps.modeler.gbpmn.GbpmnPackage;
import com.dratania.lsps.modeler.gbpmn.GoalElement;
import com.dratania.lsps.modeler.gbpmn.ModelContainer;
import com.dratania.lsps.modeler.gbpmn.ModelElement;
import com.dratania.lsps.modeler.gbpmn.ModelRelationship;
import com.dratania.lsps.modeler.gbpmn.Plan;
import com.dratania.lsps.modeler.gbpmn.Pool;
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
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Plan</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.gbpmn.impl.PlanImpl#getSourceRelationships <em>Source Relationships</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.gbpmn.impl.PlanImpl#getTargetRelationships <em>Target Relationships</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.gbpmn.impl.PlanImpl#getParent <em>Parent</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.gbpmn.impl.PlanImpl#getAssignments <em>Assignments</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.gbpmn.impl.PlanImpl#getMeasurements <em>Measurements</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.gbpmn.impl.PlanImpl#getContextCondition <em>Context Condition</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.gbpmn.impl.PlanImpl#getFailingErrorCodes <em>Failing Error Codes</em>}</li>
 * </ul>
 * </p>
 */
@SuppressWarnings("all")
public class PlanImpl extends GobpmnBodyImpl implements Plan {
    /**
     * The cached value of the '{@link #getSourceRelationships() <em>Source Relationships</em>}' reference list.
     *
     * @see #getSourceRelationships()
     * @ordered
     */
    protected EList<ModelRelationship> sourceRelationships;
    /**
     * The cached value of the '{@link #getTargetRelationships() <em>Target Relationships</em>}' reference list.
     *
     * @see #getTargetRelationships()
     * @ordered
     */
    protected EList<ModelRelationship> targetRelationships;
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
     * The default value of the '{@link #getContextCondition() <em>Context Condition</em>}' attribute.
     *
     * @see #getContextCondition()
     * @ordered
     */
    protected static final String CONTEXT_CONDITION_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getContextCondition() <em>Context Condition</em>}' attribute.
     *
     * @see #getContextCondition()
     * @ordered
     */
    protected String contextCondition = CONTEXT_CONDITION_EDEFAULT;

    /**
     * The default value of the '{@link #getFailingErrorCodes() <em>Failing Error Codes</em>}' attribute.
     *
     * @see #getFailingErrorCodes()
     * @ordered
     */
    protected static final String FAILING_ERROR_CODES_EDEFAULT = "{}";
    /**
     * The cached value of the '{@link #getFailingErrorCodes() <em>Failing Error Codes</em>}' attribute.
     *
     * @see #getFailingErrorCodes()
     * @ordered
     */
    protected String failingErrorCodes = FAILING_ERROR_CODES_EDEFAULT;

    protected PlanImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return GbpmnPackage.Literals.PLAN;
    }

    @Override
    public EList<ModelRelationship> getSourceRelationships() {
        // The list is created on first access, so a plan that never uses it keeps a null field;
        // eIsSet reads the field directly and so never forces this allocation. 9 is this list's
        // feature ID and 5 is the ID of the opposite reference on ModelRelationship, which the
        // list updates whenever an element is added or removed here.
        if (sourceRelationships == null) {
            sourceRelationships = new EObjectWithInverseResolvingEList<ModelRelationship>(ModelRelationship.class, this,
                    9, 5);
        }
        return sourceRelationships;
    }

    @Override
    public EList<ModelRelationship> getTargetRelationships() {
        // This uses the same lazy pattern as the source list, with feature ID 10 paired with
        // opposite ID 6 on ModelRelationship.
        if (targetRelationships == null) {
            targetRelationships = new EObjectWithInverseResolvingEList<ModelRelationship>(ModelRelationship.class, this,
                    10, 6);
        }
        return targetRelationships;
    }

    @Override
    public ModelContainer getParent() {
        // Only a container holding this plan under feature 11 counts as its parent. If the plan
        // sits in a container through any other feature, this returns null even though
        // eInternalContainer is not null.
        if (eContainerFeatureID() != 11)
            return null;
        return (ModelContainer)eInternalContainer();
    }

    /**
     * This records the new container together with feature 11 and leaves the container's side
     * alone. Callers such as setParent and eInverseAdd handle the opposite end themselves and pass
     * the chain along, so all notifications can be dispatched together.
     */
    public NotificationChain basicSetParent(ModelContainer newParent, NotificationChain msgs) {
        msgs = eBasicSetContainer((InternalEObject)newParent, 11, msgs);
        return msgs;
    }

    @Override
    public void setParent(ModelContainer newParent) {
        // The full path runs only when the container really changes, or when a non-null parent is
        // given while the plan is held under a different feature. Example: setParent(c) while
        // already in c under feature 11 goes to the else branch and only fires a SET with c as
        // both old and new value; setParent(null) on a plan with no container does the same.
        if (newParent != eInternalContainer()
                || (eContainerFeatureID() != 11 && newParent != null)) {
            // This rejects a new parent that lies inside this plan's own subtree, because making
            // it the container would close a containment cycle.
            if (EcoreUtil.isAncestor(this, newParent))
                throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
            NotificationChain msgs = null;
            // The plan is detached first through eBasicRemoveFromContainerFeature, so an old
            // parent held under feature 11 drops the plan from its feature 5 list.
            if (eInternalContainer() != null)
                msgs = eBasicRemoveFromContainer(msgs);
            // This adds the plan on the new container's side under that container's feature 5;
            // basicSetParent then records the plan's side.
            if (newParent != null)
                msgs = ((InternalEObject)newParent).eInverseAdd(this, 5,
                        ModelContainer.class, msgs);
            msgs = basicSetParent(newParent, msgs);
            // Notifications gathered from the removal, the inverse add and the container change
            // are sent together here, after both ends agree.
            if (msgs != null)
                msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 11, newParent, newParent));
    }

    @Override
    public EList<QualifiedAssignments> getAssignments() {
        if (assignments == null) {
            // This containment list has feature ID 12: adding a QualifiedAssignments makes this
            // plan its container. Like the relationship lists, it is created lazily.
            assignments = new EObjectContainmentEList<QualifiedAssignments>(QualifiedAssignments.class, this,
                    12);
        }
        return assignments;
    }

    @Override
    public EList<QualifiedAssignments> getMeasurements() {
        if (measurements == null) {
            // This works like the assignments list but holds the measurements under feature ID 13.
            measurements = new EObjectContainmentEList<QualifiedAssignments>(QualifiedAssignments.class, this,
                    13);
        }
        return measurements;
    }

    @Override
    public String getContextCondition() {
        return contextCondition;
    }

    @Override
    public void setContextCondition(String newContextCondition) {
        String oldContextCondition = contextCondition;
        contextCondition = newContextCondition;
        // The notification carries the old and new text and is built only when an adapter listens.
        // Null is accepted and is also the default.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 14,
                    oldContextCondition, contextCondition));
    }

    @Override
    public String getFailingErrorCodes() {
        return failingErrorCodes;
    }

    @Override
    public void setFailingErrorCodes(String newFailingErrorCodes) {
        String oldFailingErrorCodes = failingErrorCodes;
        failingErrorCodes = newFailingErrorCodes;
        // Unlike the context condition, this attribute defaults to "{}", so eUnset stores that
        // text rather than null.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 15,
                    oldFailingErrorCodes, failingErrorCodes));
    }

    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        // EMF calls this from the opposite end of a bidirectional reference after that end has
        // already changed, so each case updates only this side.
        switch (featureID) {
            case 9:
                // basicAdd inserts the relationship without calling back into it, which keeps the
                // two ends from adding each other endlessly.
                return ((InternalEList<InternalEObject>)(InternalEList<?>)getSourceRelationships()).basicAdd(otherEnd,
                        msgs);
            case 10:
                return ((InternalEList<InternalEObject>)(InternalEList<?>)getTargetRelationships()).basicAdd(otherEnd,
                        msgs);
            case 11:
                // A plan has at most one container, so the old one must release it before the new
                // one is recorded; otherwise the old container would still list the plan.
                if (eInternalContainer() != null)
                    msgs = eBasicRemoveFromContainer(msgs);
                return basicSetParent((ModelContainer)otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        // This is the counterpart of eInverseAdd. When the other end drops this plan, or a
        // contained QualifiedAssignments moves to another owner, the matching list entry or the
        // parent link is cleared without a callback.
        switch (featureID) {
            case 9:
                return ((InternalEList<?>)getSourceRelationships()).basicRemove(otherEnd, msgs);
            case 10:
                return ((InternalEList<?>)getTargetRelationships()).basicRemove(otherEnd, msgs);
            case 11:
                return basicSetParent(null, msgs);
            case 12:
                return ((InternalEList<?>)getAssignments()).basicRemove(otherEnd, msgs);
            case 13:
                return ((InternalEList<?>)getMeasurements()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
        // This runs while the plan leaves its container. A container linked through feature 11 is
        // told to remove the plan from its feature 5; any other container feature is left to the
        // superclass.
        switch (eContainerFeatureID()) {
            case 11:
                return eInternalContainer().eInverseRemove(this, 5,
                        ModelContainer.class, msgs);
        }
        return super.eBasicRemoveFromContainerFeature(msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // This is a reflective read keyed by this class's feature IDs. The resolve and coreType
        // flags matter only for IDs handed to the superclass, because none of these cases uses
        // them.
        switch (featureID) {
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
                return getContextCondition();
            case 15:
                return getFailingErrorCodes();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        // List features are replaced as a whole. Clearing first removes every old element, which
        // for containment lists 12 and 13 also detaches those elements from this plan; then each
        // element of the given collection is added. newValue must be a Collection of the list's
        // element type.
        switch (featureID) {
            case 9:
                getSourceRelationships().clear();
                getSourceRelationships().addAll((Collection<? extends ModelRelationship>)newValue);
                return;
            case 10:
                getTargetRelationships().clear();
                getTargetRelationships().addAll((Collection<? extends ModelRelationship>)newValue);
                return;
            case 11:
                // This goes through setParent, so the recursion check and the container's feature
                // 5 list are handled exactly as in a direct call.
                setParent((ModelContainer)newValue);
                return;
            case 12:
                getAssignments().clear();
                getAssignments().addAll((Collection<? extends QualifiedAssignments>)newValue);
                return;
            case 13:
                getMeasurements().clear();
                getMeasurements().addAll((Collection<? extends QualifiedAssignments>)newValue);
                return;
            case 14:
                setContextCondition((String)newValue);
                return;
            case 15:
                setFailingErrorCodes((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        // Unsetting restores each feature's default: lists become empty, the parent becomes null,
        // and the two strings return to their EDEFAULT values.
        switch (featureID) {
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
                setContextCondition(CONTEXT_CONDITION_EDEFAULT);
                return;
            case 15:
                setFailingErrorCodes(FAILING_ERROR_CODES_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        // The fields are read directly so that checking an unused list does not create it; an
        // allocated but empty list counts as not set.
        switch (featureID) {
            case 9:
                return sourceRelationships != null && !sourceRelationships.isEmpty();
            case 10:
                return targetRelationships != null && !targetRelationships.isEmpty();
            case 11:
                return getParent() != null;
            case 12:
                return assignments != null && !assignments.isEmpty();
            case 13:
                return measurements != null && !measurements.isEmpty();
            case 14:
                // Because the default is null, any non-null text, including an empty string,
                // counts as set.
                return CONTEXT_CONDITION_EDEFAULT == null ? contextCondition != null
                        : !CONTEXT_CONDITION_EDEFAULT.equals(contextCondition);
            case 15:
                // Because the default is not null, "{}" gives false, while null or any other text
                // gives true.
                return FAILING_ERROR_CODES_EDEFAULT == null ? failingErrorCodes != null
                        : !FAILING_ERROR_CODES_EDEFAULT.equals(failingErrorCodes);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
        // This translates this class's feature IDs into the IDs the same features have in an
        // inherited interface, returning -1 when the interface has no such feature. For example,
        // ID 9, the source relationships, is feature 5 of ModelElement, and ID 12 is feature 0 of
        // AssignmentAware. SearchableElement, GoalElement and ChangeTypeAware map none of these
        // IDs.
        if (baseClass == SearchableElement.class) {
            switch (derivedFeatureID) {
                default:
                    return -1;
            }
        }
        if (baseClass == ModelElement.class) {
            switch (derivedFeatureID) {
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
        if (baseClass == AssignmentAware.class) {
            switch (derivedFeatureID) {
                case 12:
                    return 0;
                default:
                    return -1;
            }
        }
        if (baseClass == MonitoringAware.class) {
            switch (derivedFeatureID) {
                case 13:
                    return 1;
                default:
                    return -1;
            }
        }
        if (baseClass == GoalElement.class) {
            switch (derivedFeatureID) {
                default:
                    return -1;
            }
        }
        if (baseClass == ChangeTypeAware.class) {
            switch (derivedFeatureID) {
                default:
                    return -1;
            }
        }
        return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
    }

    @Override
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
        // This is the inverse of eBaseStructuralFeatureID: ModelElement 5, 6 and 7 become 9, 10
        // and 11, AssignmentAware 0 becomes 12, and MonitoringAware 1 becomes 13. Anything else
        // from those interfaces gives -1.
        if (baseClass == SearchableElement.class) {
            switch (baseFeatureID) {
                default:
                    return -1;
            }
        }
        if (baseClass == ModelElement.class) {
            switch (baseFeatureID) {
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
        if (baseClass == AssignmentAware.class) {
            switch (baseFeatureID) {
                case 0:
                    return 12;
                default:
                    return -1;
            }
        }
        if (baseClass == MonitoringAware.class) {
            switch (baseFeatureID) {
                case 1:
                    return 13;
                default:
                    return -1;
            }
        }
        if (baseClass == GoalElement.class) {
            switch (baseFeatureID) {
                default:
                    return -1;
            }
        }
        if (baseClass == ChangeTypeAware.class) {
            switch (baseFeatureID) {
                default:
                    return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    @Override
    public String toString() {
        // Unresolved proxies use the inherited form. Otherwise a plan named Approve prints as Plan
        // (name: Approve), and a null name prints as the text null.
        if (eIsProxy())
            return super.toString();
        return "Plan (name: " + getName() + ')';
    }

    @Override
    public String getSearchFor() {
        return "plan";
    }

    @Override
    public ChangeTypeGroup getChangeTypeGroup() {
        // Plans report GOAL_PLANS as their change group, whatever their state.
        return ChangeTypeGroup.GOAL_PLANS;
    }

    @Override
    public Pool getPool() {
        // The pool is looked up through ModelUtil.getPool each time rather than kept in a field.
        return ModelUtil.getPool(this);
    }

    @Override
    public AssignmentQualifier[] getQualifiers() {
        // A fresh array is built on each call, in the order inactive, running, achieved, failed,
        // so a caller that changes it affects no other caller.
        return new AssignmentQualifier[] { AssignmentQualifier.INACTIVE, AssignmentQualifier.RUNNING,
                AssignmentQualifier.ACHIEVED, AssignmentQualifier.FAILED };
    }

    @Override
    public List<ModelRelationship> getEnabledSourceRelationships() {
        // This passes the whole source list, disabled entries included, to
        // ModelUtil.filterDisabled and returns that method's list.
        return ModelUtil.filterDisabled(getSourceRelationships());
    }

    @Override
    public List<ModelRelationship> getEnabledTargetRelationships() {
        // This does the same as the source variant, but for the target list.
        return ModelUtil.filterDisabled(getTargetRelationships());
    }

    @Override
    public void setDisabled(boolean newDisabled) {
        // The plan's own flag is stored first, so the relationship setters below run after this
        // plan already holds its new value.
        super.setDisabled(newDisabled);

        // re-set each attached relationship's own disabled flag
        for (ModelRelationship rel: getSourceRelationships()) {
            // Passing isDisabled() back in leaves the relationship's stored value unchanged; only
            // its setDisabled runs again.
            rel.setDisabled(rel.isDisabled());
        }

        // Target relationships get the same treatment, so every relationship attached at either
        // end is covered.
        for (ModelRelationship rel: getTargetRelationships()) {
            rel.setDisabled(rel.isDisabled());
        }
    }
} // PlanImpl
