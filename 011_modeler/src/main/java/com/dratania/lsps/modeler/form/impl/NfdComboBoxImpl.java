/*
 * Adds one string attribute, options, to the combo-box behaviour inherited from
 * NfdAbstractComboBoxImpl, with typed accessors, reflective access by feature ID and a SET
 * notification on change. Reflective calls for any other feature ID are handled by the superclass.
 * During form compilation this class appends the options value to the record the superclass has
 * already filled.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdComboBox;
import com.dratania.lsps.modeler.form.NfdListenerType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Nfd Combo Box</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdComboBoxImpl#getOptions <em>Options</em>}</li>
 * </ul>
 */
public class NfdComboBoxImpl extends NfdAbstractComboBoxImpl implements NfdComboBox {

    /**
     * The default value of the '{@link #getOptions() <em>Options</em>}' attribute.
     * @see #getOptions()
     */
    protected static final String OPTIONS_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getOptions() <em>Options</em>}' attribute.
     * @see #getOptions()
     */
    protected String options = OPTIONS_EDEFAULT;

    protected NfdComboBoxImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.NFD_COMBO_BOX;
    }

    @Override
    public String getOptions() {
        return options;
    }

    @Override
    public void setOptions(String newOptions) {
        // The previous value is kept so the event carries both states; the event is built only
        // when an adapter listens.
        String oldOptions = options;
        options = newOptions;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.NFD_COMBO_BOX__OPTIONS, oldOptions, options));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // Only the options ID is handled here; every other ID goes to NfdAbstractComboBoxImpl.
        switch (featureID) {
            case FormPackage.NFD_COMBO_BOX__OPTIONS:
                return getOptions();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case FormPackage.NFD_COMBO_BOX__OPTIONS:
                setOptions((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        // Resets to the null default through setOptions, so listeners receive a SET event.
        switch (featureID) {
            case FormPackage.NFD_COMBO_BOX__OPTIONS:
                setOptions(OPTIONS_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case FormPackage.NFD_COMBO_BOX__OPTIONS:
                // With a null default this is simply options != null.
                return OPTIONS_EDEFAULT == null ? options != null : !OPTIONS_EDEFAULT.equals(options);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        // A fresh instance yields the superclass text followed by " (options: null)".
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (options: ");
        result.append(options);
        result.append(')');
        return result.toString();
    }

    @Override
    protected void addRecordFields(RecordNode recNode, FormCompilationContext compilationContext) {
        // Superclass fields go first; options is then added through addClosureField, the same call
        // the chart uses for its title.
        super.addRecordFields(recNode, compilationContext);
        recNode.addClosureField("options", options);
    }

} //NfdComboBoxImpl
