/*
 * Adds a slices string to the chart base class. Typed accessors own the field and notify adapters
 * on change. The reflective eGet, eSet, eUnset and eIsSet handle the slices feature ID and forward
 * all others to the chart superclass. addRecordFields appends slices to the compiled record after
 * the inherited chart fields.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdListenerType;
import com.dratania.lsps.modeler.form.NfdPieChart;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Nfd Pie Chart</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdPieChartImpl#getSlices <em>Slices</em>}</li>
 * </ul>
 */
public class NfdPieChartImpl extends NfdChartImpl implements NfdPieChart {

    /**
     * The default value of the '{@link #getSlices() <em>Slices</em>}' attribute.
     * @see #getSlices()
     */
    protected static final String SLICES_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getSlices() <em>Slices</em>}' attribute.
     * @see #getSlices()
     */
    protected String slices = SLICES_EDEFAULT;

    protected NfdPieChartImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.NFD_PIE_CHART;
    }

    @Override
    public String getSlices() {
        return slices;
    }

    @Override
    public void setSlices(String newSlices) {
        // The old value is saved so the SET notification, created only when an adapter is
        // attached, reports both values.
        String oldSlices = slices;
        slices = newSlices;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.NFD_PIE_CHART__SLICES, oldSlices, slices));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case FormPackage.NFD_PIE_CHART__SLICES:
                return getSlices();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case FormPackage.NFD_PIE_CHART__SLICES:
                // Non-strings throw ClassCastException; null clears the slices.
                setSlices((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case FormPackage.NFD_PIE_CHART__SLICES:
                // Goes through the setter so resetting to null is also notified.
                setSlices(SLICES_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case FormPackage.NFD_PIE_CHART__SLICES:
                // With a null default, slices counts as set whenever it is non-null.
                return SLICES_EDEFAULT == null ? slices != null : !SLICES_EDEFAULT.equals(slices);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // Proxies are unresolved, so the slices value is left out of the text.
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (slices: ");
        result.append(slices);
        result.append(')');
        return result.toString();
    }

    @Override
    protected void addRecordFields(RecordNode recNode, FormCompilationContext compilationContext) {
        super.addRecordFields(recNode, compilationContext);
        // Chart fields from the superclass come first; slices is then added through
        // addClosureField under "slices", null included.
        recNode.addClosureField("slices", slices);
    }

} //NfdPieChartImpl
