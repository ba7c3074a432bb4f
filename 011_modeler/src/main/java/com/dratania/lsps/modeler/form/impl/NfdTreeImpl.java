/*
 * Model object for a tree input component with one string attribute, the children expression,
 * which is null until set. Feature ID 35 links that attribute to its SET notification and to the
 * reflective eGet, eSet, eUnset and eIsSet switches, and other IDs go to the superclass. At form
 * compilation the expression is added to the component's record as the children field, after the
 * inherited fields.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdTree;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Nfd Tree</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link NfdTreeImpl#getChildrenExpression <em>Children Expression</em>}</li>
 * </ul>
 */
public class NfdTreeImpl extends NfdInputComponentImpl implements NfdTree {
    /**
     * The default value of the '{@link #getChildrenExpression() <em>Children Expression</em>}' attribute.
     * @see #getChildrenExpression()
     */
    protected static final String CHILDREN_EXPRESSION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getChildrenExpression() <em>Children Expression</em>}' attribute.
     * @see #getChildrenExpression()
     */
    protected String childrenExpression = CHILDREN_EXPRESSION_EDEFAULT;

    protected NfdTreeImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.NFD_TREE;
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
            // In this class ID 35 names the children expression, while NfdTree2Impl uses 35 for
            // root, because the IDs are numbered per class. The number here must match the case in
            // the switches below.
            eNotify(new ENotificationImpl(this, Notification.SET,
                    35, oldChildrenExpression, childrenExpression));
        }
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // Only ID 35 is handled locally; every other ID is answered by the superclass.
        switch (featureID) {
            case 35:
                return getChildrenExpression();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 35:
                setChildrenExpression((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 35:
                // Unsetting goes through the setter, so the expression returns to null and a
                // notification still fires when one is required.
                setChildrenExpression(CHILDREN_EXPRESSION_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 35:
                // Since the default is null, set means non-null here, and an empty string counts
                // as set.
                return CHILDREN_EXPRESSION_EDEFAULT == null ? childrenExpression != null : !CHILDREN_EXPRESSION_EDEFAULT.equals(childrenExpression);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy prints just the superclass form, without the attribute.
        if (eIsProxy()) {
            return super.toString();
        }

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (childrenExpression: ");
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
        // The expression is passed as it stands, null included, under the field name children,
        // after the fields the superclass adds.
        recNode.addField("children", childrenExpression);
    }
}
