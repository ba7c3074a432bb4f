/*
 * Models a form component that wraps one optional child component and a show string; the child is
 * held by a containment reference, so this object owns it. setChild keeps both sides of the
 * containment consistent: it detaches the old child, attaches the new one, then records the
 * change, collecting every resulting notification into one chain that is dispatched once. During
 * form compilation, declareComponent declares an enabled child before this component, and
 * addRecordFields then adds show and the child to the record. Reflective access covers show and
 * child and defers other IDs to the UI component superclass.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.modeler.expr.ChainedNode;
import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdAbstractUIComponent;
import com.dratania.lsps.modeler.form.NfdConditional;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Nfd Conditional</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdConditionalImpl#getShow <em>Show</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdConditionalImpl#getChild <em>Child</em>}</li>
 * </ul>
 */
public class NfdConditionalImpl extends NfdUIComponentImpl implements NfdConditional {

    /**
     * The default value of the '{@link #getShow() <em>Show</em>}' attribute.
     * @see #getShow()
     */
    protected static final String SHOW_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getShow() <em>Show</em>}' attribute.
     * @see #getShow()
     */
    protected String show = SHOW_EDEFAULT;

    /**
     * The cached value of the '{@link #getChild() <em>Child</em>}' containment reference.
     * @see #getChild()
     */
    protected NfdAbstractUIComponent child;

    protected NfdConditionalImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.NFD_CONDITIONAL;
    }

    @Override
    public String getShow() {
        return show;
    }

    @Override
    public void setShow(String newShow) {
        // The old value is kept for the notification, which is sent only when an adapter listens.
        String oldShow = show;
        show = newShow;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.NFD_CONDITIONAL__SHOW, oldShow, show));
    }

    @Override
    public NfdAbstractUIComponent getChild() {
        return child;
    }

    /**
     * Assigns the field without touching the child's container link; setChild and eInverseRemove
     * take care of that side. The notification, if wanted, is appended to msgs, or becomes msgs
     * when none was passed. It is not dispatched here, so the caller must dispatch the returned
     * chain.
     */
    public NotificationChain basicSetChild(NfdAbstractUIComponent newChild, NotificationChain msgs) {
        NfdAbstractUIComponent oldChild = child;
        child = newChild;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FormPackage.NFD_CONDITIONAL__CHILD, oldChild, newChild);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setChild(NfdAbstractUIComponent newChild) {
        // Only a different object triggers the remove/add steps; passing the current child again
        // sends just a SET notification whose old and new values are equal.
        if (newChild != child) {
            NotificationChain msgs = null;
            // The old child is released before the new one is attached. EOPPOSITE_FEATURE_BASE
            // minus the feature ID tells the child that the link is this object's child
            // containment, the EMF encoding for a containment without a declared opposite.
            if (child != null)
                msgs = ((InternalEObject)child).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FormPackage.NFD_CONDITIONAL__CHILD, null, msgs);
            // In EMF, eInverseAdd on the new child also removes it from any earlier container, so
            // moving a component here takes it out of its previous parent.
            if (newChild != null)
                msgs = ((InternalEObject)newChild).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FormPackage.NFD_CONDITIONAL__CHILD, null, msgs);
            msgs = basicSetChild(newChild, msgs);
            // All notifications gathered from the steps fire together here, once the field and
            // both container links agree.
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.NFD_CONDITIONAL__CHILD, newChild, newChild));
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        // Called when the child leaves this container from the other side, for example when it is
        // moved elsewhere. Only the field is cleared, because the child updates its own container
        // link.
        switch (featureID) {
            case FormPackage.NFD_CONDITIONAL__CHILD:
                return basicSetChild(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // Other IDs, including inherited component features, are resolved by NfdUIComponentImpl.
        switch (featureID) {
            case FormPackage.NFD_CONDITIONAL__SHOW:
                return getShow();
            case FormPackage.NFD_CONDITIONAL__CHILD:
                return getChild();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case FormPackage.NFD_CONDITIONAL__SHOW:
                setShow((String)newValue);
                return;
            case FormPackage.NFD_CONDITIONAL__CHILD:
                // The value must be an NfdAbstractUIComponent or null; going through setChild
                // keeps the containment bookkeeping intact.
                setChild((NfdAbstractUIComponent)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case FormPackage.NFD_CONDITIONAL__SHOW:
                setShow(SHOW_EDEFAULT);
                return;
            case FormPackage.NFD_CONDITIONAL__CHILD:
                // Unsetting the child goes through setChild, so the old child is also detached
                // from this container.
                setChild((NfdAbstractUIComponent)null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case FormPackage.NFD_CONDITIONAL__SHOW:
                return SHOW_EDEFAULT == null ? show != null : !SHOW_EDEFAULT.equals(show);
            case FormPackage.NFD_CONDITIONAL__CHILD:
                // The child feature counts as set whenever a component is present.
                return child != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (show: ");
        result.append(show);
        // Only show is printed; the child is left out of the text.
        result.append(')');
        return result.toString();
    }

    @Override
    public void declareComponent(ChainedNode parent, FormCompilationContext compilationContext) throws ValidationException {
        // contained components are declared first, so the record below can refer to them
        if (this.child != null && !this.child.isDisabled()) {
            // The child is declared into the same parent node as this component, not nested under
            // it; a missing or disabled child is skipped entirely.
            this.child.declareComponent(parent, compilationContext);
        }
        // Runs whether or not a child was declared, so this component is always declared after its
        // child.
        super.declareComponent(parent, compilationContext);
    }

    @Override
    public boolean hasComponentChildren() {
        // Returns true regardless of whether child is currently set.
        return true;
    }

    @Override
    protected void addRecordFields(RecordNode recNode, FormCompilationContext compilationContext) {
        super.addRecordFields(recNode, compilationContext);
        // Show is added as a closure field. addComponentField is called with the child as is, even
        // when it is null or disabled.
        recNode.addClosureField("show", show);
        addComponentField(recNode, "child", child, compilationContext);
    }

} //NfdConditionalImpl
