/*
 * Holds a form view-model component with one contained child component and a merge-type string,
 * both exposed as EMF features with change notifications and reflective access by feature ID, plus
 * a persist-on-merge string kept outside that feature set. During form compilation,
 * declareComponent declares the child before this component, and addRecordFields adds the child
 * and the merge type to the record node after the inherited fields. Changing the child goes
 * through setChild, which detaches the old child, attaches the new one and sends all resulting
 * notifications in one dispatched chain.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.modeler.expr.ChainedNode;
import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdAbstractUIComponent;
import com.dratania.lsps.modeler.form.NfdViewModel;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Nfd View Model</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdViewModelImpl#getChild <em>Child</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdViewModelImpl#getMergeType <em>Merge Type</em>}</li>
 * </ul>
 */
public class NfdViewModelImpl extends NfdUIComponentImpl implements NfdViewModel {

    /**
     * The cached value of the '{@link #getChild() <em>Child</em>}' containment reference.
     * @see #getChild()
     */
    protected NfdAbstractUIComponent child;

    /**
     * The default value of the '{@link #getMergeType() <em>Merge Type</em>}' attribute.
     * @see #getMergeType()
     */
    protected static final String MERGE_TYPE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getMergeType() <em>Merge Type</em>}' attribute.
     * @see #getMergeType()
     */
    protected String mergeType = MERGE_TYPE_EDEFAULT;

    protected NfdViewModelImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.NFD_VIEW_MODEL;
    }

    @Override
    public NfdAbstractUIComponent getChild() {
        return child;
    }

    /**
     * Only swaps the field and queues a SET notification; it leaves container links alone, so
     * callers must handle those first, as setChild does, or be the inverse path itself. When msgs
     * is null the new notification becomes the chain, otherwise it is appended, and the caller
     * dispatches the result.
     */
    public NotificationChain basicSetChild(NfdAbstractUIComponent newChild, NotificationChain msgs) {
        NfdAbstractUIComponent oldChild = child;
        child = newChild;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FormPackage.NFD_VIEW_MODEL__CHILD, oldChild, newChild);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setChild(NfdAbstractUIComponent newChild) {
        // Reference comparison: passing the current child again skips detaching and reattaching
        // and only sends a SET notification whose old and new values are the same object.
        if (newChild != child) {
            NotificationChain msgs = null;
            // EOPPOSITE_FEATURE_BASE minus the feature ID is the EMF encoding for a containment
            // with no declared opposite; removing first clears the old child's container link
            // before the new child is attached to this container.
            if (child != null)
                msgs = ((InternalEObject)child).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FormPackage.NFD_VIEW_MODEL__CHILD, null, msgs);
            if (newChild != null)
                msgs = ((InternalEObject)newChild).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FormPackage.NFD_VIEW_MODEL__CHILD, null, msgs);
            // The field changes only after both inverse calls, so one chain carries the container
            // changes and this SET, and a single dispatch sends them together.
            msgs = basicSetChild(newChild, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.NFD_VIEW_MODEL__CHILD, newChild, newChild));
    }

    @Override
    public String getMergeType() {
        return mergeType;
    }

    @Override
    public void setMergeType(String newMergeType) {
        String oldMergeType = mergeType;
        mergeType = newMergeType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.NFD_VIEW_MODEL__MERGE_TYPE, oldMergeType, mergeType));
    }

    /**
     * Reached when the child is taken away from this container from the other side, for example
     * when it is added to another container; the field is cleared through basicSetChild without
     * calling back into the child.
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case FormPackage.NFD_VIEW_MODEL__CHILD:
                return basicSetChild(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case FormPackage.NFD_VIEW_MODEL__CHILD:
                return getChild();
            case FormPackage.NFD_VIEW_MODEL__MERGE_TYPE:
                return getMergeType();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case FormPackage.NFD_VIEW_MODEL__CHILD:
                setChild((NfdAbstractUIComponent)newValue);
                return;
            case FormPackage.NFD_VIEW_MODEL__MERGE_TYPE:
                setMergeType((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case FormPackage.NFD_VIEW_MODEL__CHILD:
                setChild((NfdAbstractUIComponent)null);
                return;
            case FormPackage.NFD_VIEW_MODEL__MERGE_TYPE:
                setMergeType(MERGE_TYPE_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case FormPackage.NFD_VIEW_MODEL__CHILD:
                return child != null;
            case FormPackage.NFD_VIEW_MODEL__MERGE_TYPE:
                // With a null default, any non-null merge type counts as set, including an empty
                // string.
                return MERGE_TYPE_EDEFAULT == null ? mergeType != null : !MERGE_TYPE_EDEFAULT.equals(mergeType);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (mergeType: ");
        result.append(mergeType);
        result.append(')');
        return result.toString();
    }

    @Override
    public void declareComponent(ChainedNode parent, FormCompilationContext compilationContext) throws ValidationException {
        // contained components are declared first, so the record below can refer to them
        if (this.child != null && !this.child.isDisabled()) {
            // A null or disabled child is skipped, and a ValidationException thrown by the child
            // stops the call before this component is declared.
            this.child.declareComponent(parent, compilationContext);
        }
        super.declareComponent(parent, compilationContext);
    }

    /**
     * Returns true whether or not a child is currently set.
     */
    @Override
    public boolean hasComponentChildren() {
        return true;
    }

    /**
     * Inherited fields come first; the child is passed to addComponentField even when null, and
     * mergeType goes through addClosureField rather than addField.
     */
    @Override
    protected void addRecordFields(RecordNode recNode, FormCompilationContext compilationContext) {
        super.addRecordFields(recNode, compilationContext);
        addComponentField(recNode, "child", child, compilationContext);
        recNode.addClosureField("mergeType", mergeType);
    }

    /**
     * Whether the view model is persisted on merge; not part of the saved model.
     */
    protected String persistOnMerge;

    @Override
    public String getPersistOnMerge() {
        return persistOnMerge;
    }

    /**
     * Unlike setMergeType this sends no notification, and eGet, eSet, eUnset and eIsSet do not
     * handle this value, so it is reached only through these two accessors.
     */
    @Override
    public void setPersistOnMerge(String value) {
        persistOnMerge = value;
    }

} //NfdViewModelImpl
