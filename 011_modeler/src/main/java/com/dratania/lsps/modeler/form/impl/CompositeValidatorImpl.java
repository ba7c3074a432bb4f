/*
 * An abstract base for validators that own an ordered list of child validators. The list is built
 * on first access as a containment list, so each child has this validator as its container. The
 * reflective methods route the children feature ID to that list. addRecordFields turns each child
 * from getEnabledChildren into its own expression node and adds them as a list under "children",
 * so nested composites give nested lists.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.modeler.expr.ListNode;
import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.CompositeValidator;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.Validator;
import com.dratania.lsps.modeler.util.ModelUtil;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Composite Validator</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.form.impl.CompositeValidatorImpl#getChildren <em>Children</em>}</li>
 * </ul>
 */
public abstract class CompositeValidatorImpl extends ValidatorImpl implements CompositeValidator {

    /**
     * The cached value of the '{@link #getChildren() <em>Children</em>}' containment reference list.
     * @see #getChildren()
     */
    protected EList<Validator> children;

    protected CompositeValidatorImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.COMPOSITE_VALIDATOR;
    }

    @Override
    public EList<Validator> getChildren() {
        // The list is created lazily. eIsSet reads the field directly, so a list never touched
        // stays unset without being allocated.
        if (children == null) {
            children = new EObjectContainmentEList<Validator>(Validator.class, this, FormPackage.COMPOSITE_VALIDATOR__CHILDREN);
        }
        return children;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case FormPackage.COMPOSITE_VALIDATOR__CHILDREN:
                // This is called when a child leaves this validator, for example by being added to
                // another container. basicRemove drops it without calling back into the child.
                return ((InternalEList<?>)getChildren()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case FormPackage.COMPOSITE_VALIDATOR__CHILDREN:
                return getChildren();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case FormPackage.COMPOSITE_VALIDATOR__CHILDREN:
                // eSet replaces the contents: it clears the list, then adds the new collection.
                // Because this is a containment list, children taken from another container are
                // moved out of it.
                getChildren().clear();
                getChildren().addAll((Collection<? extends Validator>)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case FormPackage.COMPOSITE_VALIDATOR__CHILDREN:
                getChildren().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case FormPackage.COMPOSITE_VALIDATOR__CHILDREN:
                // An empty list counts the same as no list, so clearing the children makes the
                // feature unset.
                return children != null && !children.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    @Override
    public List<Validator> getEnabledChildren() {
        // The result is the list ModelUtil.filterDisabled returns for the children, and it drives
        // which children reach the record.
        return ModelUtil.filterDisabled(getChildren());
    }

    @Override
    protected void addRecordFields(RecordNode record, NamespaceModel namespace) {
        super.addRecordFields(record, namespace);
        // Each enabled child builds its own node through createExpressionNode with the same
        // namespace. With no enabled children the record still gets an empty "children" list.
        ListNode children = new ListNode();
        for (Validator child : getEnabledChildren()) {
            children.add(child.createExpressionNode(namespace));
        }
        record.addField("children", children);
    }

} //CompositeValidatorImpl
