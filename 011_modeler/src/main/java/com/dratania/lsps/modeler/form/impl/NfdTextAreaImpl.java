/*
 * Represents a form text area as an EMF model object and adds a single string attribute,
 * isRichText, with feature ID 36 to the text component it extends. The setter notifies listeners,
 * and the reflective eGet, eSet, eUnset and eIsSet methods handle ID 36 and pass any other ID to
 * the superclass. During compilation, addRecordFields writes isRichText after the superclass
 * fields.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdTextArea;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Text Area</b></em>'.
 * <p/>
 * The following features are implemented:
 * <p/> <ul> <li>{@link
 * com.dratania.lsps.modeler.form.impl.NfdTextAreaImpl#getIsRichText
 * <em>Is Rich Text</em>}</li> </ul> </p>
 */
public class NfdTextAreaImpl extends NfdAbstractTextImpl implements
        NfdTextArea {
    /**
     * The default value of the '{@link #getIsRichText()
     * <em>Is Rich Text</em>}' attribute.
     *
     * @see #getIsRichText()
     */
    protected static final String IS_RICH_TEXT_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getIsRichText()
     * <em>Is Rich Text</em>}' attribute.
     *
     * @see #getIsRichText()
     */
    protected String isRichText = IS_RICH_TEXT_EDEFAULT;

    protected NfdTextAreaImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // Feature ID 36 in the switches below must match this metaclass's numbering for
        // isRichText.
        return FormPackage.Literals.NFD_TEXT_AREA;
    }

    @Override
    public String getIsRichText() {
        return isRichText;
    }

    @Override
    public void setIsRichText(String newIsRichText) {
        String oldIsRichText = isRichText;
        // The notification carries both the old and the new value under feature ID 36, the same ID
        // used by the reflective methods.
        isRichText = newIsRichText;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    36,
                    oldIsRichText, isRichText));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 36:
                return getIsRichText();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 36:
                setIsRichText((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 36:
                setIsRichText(IS_RICH_TEXT_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 36:
                // With a null default, the attribute counts as set whenever it is non-null,
                // including an empty string.
                return IS_RICH_TEXT_EDEFAULT == null ? isRichText != null
                        : !IS_RICH_TEXT_EDEFAULT.equals(isRichText);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (isRichText: ");
        result.append(isRichText);
        result.append(')');
        return result.toString();
    }

    @Override
    public String getBindingType() {
        // Returns the fixed binding type constant declared on the NfdTextArea interface.
        return NfdTextArea.BINDING_TYPE;
    }

    @Override
    protected void addRecordFields(RecordNode recNode, FormCompilationContext compilationContext) {
        super.addRecordFields(recNode, compilationContext);

        // isRichText is added after the inherited fields and is written even when it is null, with
        // no check against the ui type.
        recNode.addField("isRichText", isRichText);
    }

} // NfdTextAreaImpl
