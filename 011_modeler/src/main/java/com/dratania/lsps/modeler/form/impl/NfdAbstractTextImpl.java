/*
 * Text-input component, built on NfdInputComponentImpl, that adds one nullable string attribute,
 * placeholder. The value is reachable through typed accessors and through the feature-ID switches
 * EMF reflection calls, and every write goes through setPlaceholder so listeners get one SET
 * notification. Compilation appends the placeholder after the input-level fields.
 * NfdAbstractComboBoxImpl extends this class and adds its own field after this one.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdAbstractText;
import com.dratania.lsps.modeler.form.NfdListenerType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Nfd Abstract Text</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdAbstractTextImpl#getPlaceholder <em>Placeholder</em>}</li>
 * </ul>
 */
public class NfdAbstractTextImpl extends NfdInputComponentImpl implements NfdAbstractText {

    /**
     * The default value of the '{@link #getPlaceholder() <em>Placeholder</em>}' attribute.
     * @see #getPlaceholder()
     */
    protected static final String PLACEHOLDER_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getPlaceholder() <em>Placeholder</em>}' attribute.
     * @see #getPlaceholder()
     */
    protected String placeholder = PLACEHOLDER_EDEFAULT;

    protected NfdAbstractTextImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.NFD_ABSTRACT_TEXT;
    }

    @Override
    public String getPlaceholder() {
        return placeholder;
    }

    @Override
    public void setPlaceholder(String newPlaceholder) {
        String oldPlaceholder = placeholder;
        placeholder = newPlaceholder;
        // The field is always updated; the notification carrying old and new values is created
        // only when adapters are attached.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.NFD_ABSTRACT_TEXT__PLACEHOLDER, oldPlaceholder, placeholder));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case FormPackage.NFD_ABSTRACT_TEXT__PLACEHOLDER:
                return getPlaceholder();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case FormPackage.NFD_ABSTRACT_TEXT__PLACEHOLDER:
                // The value must be a String; any other type throws ClassCastException.
                setPlaceholder((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case FormPackage.NFD_ABSTRACT_TEXT__PLACEHOLDER:
                // Unsetting writes null through the setter, so listeners see it as a normal set.
                setPlaceholder(PLACEHOLDER_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case FormPackage.NFD_ABSTRACT_TEXT__PLACEHOLDER:
                // The default is the constant null, so any non-null placeholder, even an empty
                // one, counts as set.
                return PLACEHOLDER_EDEFAULT == null ? placeholder != null : !PLACEHOLDER_EDEFAULT.equals(placeholder);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // Proxies show only the inherited text.
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        // The section follows the parent's text; for example, placeholder "Name" gives "
        // (placeholder: Name)".
        result.append(" (placeholder: ");
        result.append(placeholder);
        result.append(')');
        return result.toString();
    }

    @Override
    protected void addRecordFields(RecordNode recNode, FormCompilationContext compilationContext) {
        // The input component's fields are added before the placeholder.
        super.addRecordFields(recNode, compilationContext);
        // The placeholder is added through addClosureField with no null check, so an unset value
        // is passed as null.
        recNode.addClosureField("placeholder", placeholder);
    }

} //NfdAbstractTextImpl
