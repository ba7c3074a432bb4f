/*
 * Model object for a tree input component that keeps two string attributes, a root and a children
 * expression, both null until set. Feature IDs 35 and 36 tie each attribute to its SET
 * notification and to the reflective eGet, eSet, eUnset and eIsSet switches. Those switches pass
 * any other ID to the superclass. When the form is compiled, addRecordFields puts both attributes
 * into the component's record after the inherited fields, and the listener methods name the tree
 * listener as preferred.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdListenerType;
import com.dratania.lsps.modeler.form.NfdTree2;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class NfdTree2Impl extends NfdInputComponentImpl implements NfdTree2 {
    protected static final String ROOT_EDEFAULT = null;

    protected String root = ROOT_EDEFAULT;

    protected static final String CHILDREN_EXPRESSION_EDEFAULT = null;

    protected String childrenExpression = CHILDREN_EXPRESSION_EDEFAULT;

    protected NfdTree2Impl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.NFD_TREE2;
    }

    @Override
    public String getRoot() {
        return root;
    }

    @Override
    public void setRoot(String newRoot) {
        String oldRoot = root;
        root = newRoot;
        if (eNotificationRequired()) {
            // The notification carries feature ID 35, the same ID the reflective switches below
            // use for root, so the two must change together. Listeners get both the old and the
            // new value, and the notification fires even when the value is unchanged.
            eNotify(new ENotificationImpl(this, Notification.SET, 35, oldRoot, root));
        }
    }

    @Override
    public String getChildrenExpression() {
        return childrenExpression;
    }

    @Override
    public void setChildrenExpression(String newChildrenExpression) {
        String oldChildrenExpression = childrenExpression;
        childrenExpression = newChildrenExpression;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    36, oldChildrenExpression, childrenExpression));
        }
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // Only IDs 35 and 36 are handled here; every other ID falls through to the superclass,
        // which answers for the inherited features.
        switch (featureID) {
            case 35:
                return getRoot();
            case 36:
                return getChildrenExpression();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 35:
                // A value that is not a String fails this cast with a ClassCastException before
                // root is changed.
                setRoot((String)newValue);
                return;
            case 36:
                setChildrenExpression((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 35:
                // Unsetting goes through the setter, so root returns to null and a notification
                // still fires when one is required.
                setRoot(ROOT_EDEFAULT);
                return;
            case 36:
                setChildrenExpression(CHILDREN_EXPRESSION_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 35:
                // With a null default this reduces to a null check, so an empty string still
                // counts as set.
                return ROOT_EDEFAULT == null ? root != null : !ROOT_EDEFAULT.equals(root);
            case 36:
                return CHILDREN_EXPRESSION_EDEFAULT == null ? childrenExpression != null : !CHILDREN_EXPRESSION_EDEFAULT.equals(childrenExpression);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy prints only the superclass form, without the attribute values.
        if (eIsProxy()) {
            return super.toString();
        }

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (root: ");
        result.append(root);
        result.append(", childrenExpression: ");
        result.append(childrenExpression);
        result.append(')');
        return result.toString();
    }

    @Override
    public String getBindingType() {
        return BINDING_TYPE;
    }

    @Override
    protected void addRecordFields(RecordNode recNode, FormCompilationContext compilationContext) {
        super.addRecordFields(recNode, compilationContext);
        // Root goes in through addClosureField while children goes in through addField, so the two
        // expressions enter the record in different forms; both are passed as they stand, null
        // included.
        recNode.addClosureField("root", root);
        recNode.addField("children", childrenExpression);
    }

    @Override
    public NfdListenerType getPreferredListenerType() {
        return NfdListenerType.TREE_LISTENER;
    }

    @Override
    public Set<NfdListenerType> getRelevantListenerTypes() {
        // A fresh set is built on each call, so a caller that changes it does not affect later
        // results.
        return new HashSet<NfdListenerType>(Arrays.asList(NfdListenerType.VALUE_CHANGE_LISTENER, NfdListenerType.INIT_LISTENER, NfdListenerType.TREE_LISTENER));
    }
}
