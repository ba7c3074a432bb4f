/*
 * Cartesian chart component that extends the axis chart with one nullable attribute, rotateAxes,
 * held as a string. Typed accessors and the reflective eGet, eSet, eUnset and eIsSet switches
 * share the same field, and all other feature IDs go to NfdAxisChartImpl. Every write goes through
 * setRotateAxes, so listeners get one SET notification per change. Compilation appends the value
 * to the record after the axis-chart fields.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdCartesianChart;
import com.dratania.lsps.modeler.form.NfdListenerType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Nfd Cartesian Chart</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdCartesianChartImpl#getRotateAxes <em>Rotate Axes</em>}</li>
 * </ul>
 */
public class NfdCartesianChartImpl extends NfdAxisChartImpl implements NfdCartesianChart {

    /**
     * The default value of the '{@link #getRotateAxes() <em>Rotate Axes</em>}' attribute.
     * @see #getRotateAxes()
     */
    protected static final String ROTATE_AXES_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getRotateAxes() <em>Rotate Axes</em>}' attribute.
     * @see #getRotateAxes()
     */
    protected String rotateAxes = ROTATE_AXES_EDEFAULT;

    protected NfdCartesianChartImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.NFD_CARTESIAN_CHART;
    }

    @Override
    public String getRotateAxes() {
        return rotateAxes;
    }

    @Override
    public void setRotateAxes(String newRotateAxes) {
        String oldRotateAxes = rotateAxes;
        rotateAxes = newRotateAxes;
        // The field changes whether or not anyone listens; the notification is created only when
        // adapters are attached.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.NFD_CARTESIAN_CHART__ROTATE_AXES, oldRotateAxes, rotateAxes));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case FormPackage.NFD_CARTESIAN_CHART__ROTATE_AXES:
                return getRotateAxes();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case FormPackage.NFD_CARTESIAN_CHART__ROTATE_AXES:
                // The cast requires a String; any other value type throws ClassCastException.
                setRotateAxes((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case FormPackage.NFD_CARTESIAN_CHART__ROTATE_AXES:
                // Unsetting writes the null default through the setter, so listeners are notified.
                setRotateAxes(ROTATE_AXES_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case FormPackage.NFD_CARTESIAN_CHART__ROTATE_AXES:
                // The default is the constant null, so any non-null value, even an empty string,
                // counts as set.
                return ROTATE_AXES_EDEFAULT == null ? rotateAxes != null : !ROTATE_AXES_EDEFAULT.equals(rotateAxes);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // Proxies show only the inherited text.
        if (eIsProxy()) return super.toString();

        // The section follows all inherited sections; for example, rotateAxes "true" appends "
        // (rotateAxes: true)".
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (rotateAxes: ");
        result.append(rotateAxes);
        result.append(')');
        return result.toString();
    }

    @Override
    protected void addRecordFields(RecordNode recNode, FormCompilationContext compilationContext) {
        super.addRecordFields(recNode, compilationContext);
        // The value is added with addField, not addClosureField, and a null value is passed on
        // unchecked.
        recNode.addField("rotateAxes", rotateAxes);
    }

} //NfdCartesianChartImpl
