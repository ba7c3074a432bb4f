/*
 * An EMF model object for a text box that adds a format string to the inherited text component.
 * The setter and the reflective methods handle NFD_TEXT_BOX__FORMAT and pass other IDs to
 * NfdAbstractTextImpl. During compilation, addRecordFields appends format after the inherited
 * record fields. getBindingType reports the constant declared on the NfdTextBox interface.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdListenerType;
import com.dratania.lsps.modeler.form.NfdTextBox;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Nfd Text Box</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdTextBoxImpl#getFormat <em>Format</em>}</li>
 * </ul>
 */
public class NfdTextBoxImpl extends NfdAbstractTextImpl implements NfdTextBox {

    /**
     * The default value of the '{@link #getFormat() <em>Format</em>}' attribute.
     * @see #getFormat()
     */
    protected static final String FORMAT_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getFormat() <em>Format</em>}' attribute.
     * @see #getFormat()
     */
    protected String format = FORMAT_EDEFAULT;

    /**
     * Protected, so only subclasses and classes in this package can create instances.
     */
    protected NfdTextBoxImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.NFD_TEXT_BOX;
    }

    @Override
    public String getFormat() {
        return format;
    }

    @Override
    public void setFormat(String newFormat) {
        String oldFormat = format;
        // No equality check, so an identical value still fires a notification.
        format = newFormat;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.NFD_TEXT_BOX__FORMAT, oldFormat, format));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case FormPackage.NFD_TEXT_BOX__FORMAT:
                return getFormat();
        }
        // IDs not handled here belong to features inherited from the abstract text superclass.
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case FormPackage.NFD_TEXT_BOX__FORMAT:
                setFormat((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case FormPackage.NFD_TEXT_BOX__FORMAT:
                // Unsetting goes through the setter, so listeners see the change back to null.
                setFormat(FORMAT_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case FormPackage.NFD_TEXT_BOX__FORMAT:
                // The default is null, so any non-null format, including an empty string, counts
                // as set.
                return FORMAT_EDEFAULT == null ? format != null : !FORMAT_EDEFAULT.equals(format);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // For an unresolved proxy, only the superclass text is returned.
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (format: ");
        result.append(format);
        result.append(')');
        return result.toString();
    }

    @Override
    protected void addRecordFields(RecordNode recNode, FormCompilationContext compilationContext) {
        // The inherited fields must be added first; format is then added as a plain field, even
        // when it is null.
        super.addRecordFields(recNode, compilationContext);
        recNode.addField("format", format);
    }

    @Override
    public String getBindingType() {
        // The same constant for every text box, whatever the format or bound data.
        return NfdTextBox.BINDING_TYPE;
    }

} //NfdTextBoxImpl
