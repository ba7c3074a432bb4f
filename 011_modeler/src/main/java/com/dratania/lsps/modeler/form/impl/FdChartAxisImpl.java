/*
 * Holds the minimum and maximum expression texts of a chart axis as an EMF model object and turns
 * them into an expression record. The two string attributes can be reached through typed getters
 * and setters. They can also be reached through the reflective eGet, eSet, eUnset and eIsSet,
 * which map feature ID 0 to the minimum and 1 to the maximum. Each setter stores the value before
 * notifying attached adapters, and createExpressionNode reads the current values to build a record
 * with fields min and max.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.expr.AbstractNode;
import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.FdChartAxis;
import com.dratania.lsps.modeler.form.FormPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class FdChartAxisImpl extends EObjectImpl implements FdChartAxis {
    /**
     * The default value of the '{@link #getMinExpression() <em>Min Expression</em>}' attribute.
     */
    protected static final String MIN_EXPRESSION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getMinExpression() <em>Min Expression</em>}' attribute.
     */
    protected String minExpression = MIN_EXPRESSION_EDEFAULT;

    /**
     * The default value of the '{@link #getMaxExpression() <em>Max Expression</em>}' attribute.
     */
    protected static final String MAX_EXPRESSION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getMaxExpression() <em>Max Expression</em>}' attribute.
     */
    protected String maxExpression = MAX_EXPRESSION_EDEFAULT;

    protected FdChartAxisImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // The feature IDs 0 and 1 used by the reflective methods and notifications below index
        // features of this EClass and must stay in step with it.
        return FormPackage.Literals.FD_CHART_AXIS;
    }

    @Override
    public String getMinExpression() {
        return minExpression;
    }

    @Override
    public void setMinExpression(String newMinExpression) {
        String oldMinExpression = minExpression;
        minExpression = newMinExpression;
        // The field is already updated when adapters hear of the change, so a listener calling
        // getMinExpression sees the new text. A SET notification is sent even when the new text
        // equals the old one.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldMinExpression, minExpression));
    }

    @Override
    public String getMaxExpression() {
        return maxExpression;
    }

    @Override
    public void setMaxExpression(String newMaxExpression) {
        String oldMaxExpression = maxExpression;
        maxExpression = newMaxExpression;
        // Same store-then-notify order as setMinExpression, under feature ID 1.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldMaxExpression, maxExpression));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case 0:
            return getMinExpression();
        case 1:
            return getMaxExpression();
        }
        // Any ID other than 0 and 1 goes to EObjectImpl, which handles features not declared here.
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case 0:
            setMinExpression((String)newValue);
            return;
        case 1:
            setMaxExpression((String)newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case 0:
            // Unsetting restores the null default through the setter, so adapters receive a SET
            // notification rather than an UNSET one.
            setMinExpression(MIN_EXPRESSION_EDEFAULT);
            return;
        case 1:
            setMaxExpression(MAX_EXPRESSION_EDEFAULT);
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case 0:
            // With a null default, any non-null value counts as set, including the empty string;
            // e.g. after setMinExpression("") this returns true, and after eUnset(0) it returns
            // false.
            return MIN_EXPRESSION_EDEFAULT == null ? minExpression != null : !MIN_EXPRESSION_EDEFAULT.equals(minExpression);
        case 1:
            return MAX_EXPRESSION_EDEFAULT == null ? maxExpression != null : !MAX_EXPRESSION_EDEFAULT.equals(maxExpression);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // Proxies print only the inherited form, without reading the attributes.
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (minExpression: ");
        result.append(minExpression);
        result.append(", maxExpression: ");
        result.append(maxExpression);
        result.append(')');
        return result.toString();
    }

    @Override
    public AbstractNode createExpressionNode() {
        // Fields take the raw expression texts unchanged, in the order min then max; a null
        // expression is passed on as null.
        RecordNode record = new RecordNode("human::ChartAxis");
        record.addField("min",getMinExpression());
        record.addField("max",getMaxExpression());
        return record;
    }

} //FdChartAxisImpl
