/*
 * Models a validator that contains one child validator, stored as an EMF containment reference
 * with change notifications and reflective access by feature ID. setChild keeps the child's
 * container link in step with the field by pairing inverse remove and add calls with
 * basicSetChild, and eInverseRemove clears the field when the child is taken away from the other
 * side. When the validator is compiled into a record, the child's expression node is added as the
 * child field after the inherited fields.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NotValidator;
import com.dratania.lsps.modeler.form.Validator;
import com.dratania.lsps.modeler.util.ModelUtil;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Not Validator</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NotValidatorImpl#getChild <em>Child</em>}</li>
 * </ul>
 */
public class NotValidatorImpl extends ValidatorImpl implements NotValidator {

    /**
     * The cached value of the '{@link #getChild() <em>Child</em>}' containment reference.
     * @see #getChild()
     */
    protected Validator child;

    protected NotValidatorImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.NOT_VALIDATOR;
    }

    @Override
    public Validator getChild() {
        return child;
    }

    /**
     * Sets the field and queues a SET notification without touching container links; a null msgs
     * is replaced by the new notification, and the caller dispatches the result.
     */
    public NotificationChain basicSetChild(Validator newChild, NotificationChain msgs) {
        Validator oldChild = child;
        child = newChild;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FormPackage.NOT_VALIDATOR__CHILD, oldChild, newChild);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setChild(Validator newChild) {
        // Same-reference calls only emit a SET notification with identical old and new values,
        // leaving container links unchanged.
        if (newChild != child) {
            NotificationChain msgs = null;
            if (child != null)
                msgs = ((InternalEObject)child).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FormPackage.NOT_VALIDATOR__CHILD, null, msgs);
            if (newChild != null)
                msgs = ((InternalEObject)newChild).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FormPackage.NOT_VALIDATOR__CHILD, null, msgs);
            msgs = basicSetChild(newChild, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.NOT_VALIDATOR__CHILD, newChild, newChild));
    }

    /**
     * Clears the child without calling back into it, since the caller is already undoing its side
     * of the link.
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case FormPackage.NOT_VALIDATOR__CHILD:
                return basicSetChild(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case FormPackage.NOT_VALIDATOR__CHILD:
                return getChild();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case FormPackage.NOT_VALIDATOR__CHILD:
                setChild((Validator)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case FormPackage.NOT_VALIDATOR__CHILD:
                // Unsetting detaches the current child through setChild, so its container link is
                // cleared too.
                setChild((Validator)null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case FormPackage.NOT_VALIDATOR__CHILD:
                return child != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    protected void addRecordFields(RecordNode record, NamespaceModel namespace) {
        super.addRecordFields(record, namespace);
        // An absent or disabled child adds no child field at all, leaving only the inherited
        // fields; otherwise the child's expression node is built against the same namespace.
        if (child != null && !ModelUtil.isDisabledObject(child)) {
            record.addField("child", child.createExpressionNode(namespace));
        }
    }

} //NotValidatorImpl
