/*
 * Combo-box component that extends the abstract text component with one nullable string attribute,
 * createNewOption. The value is reached both through typed accessors and through the feature-ID
 * switches used by EMF reflection, and any write sends a SET notification when listeners are
 * attached. Compilation appends the value to the record after the text-level fields, and
 * getBindingType replaces the inherited binding type with the interface's own constant.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdAbstractComboBox;
import com.dratania.lsps.modeler.form.NfdListenerType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Nfd Abstract Combo Box</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdAbstractComboBoxImpl#getCreateNewOption <em>Create New Option</em>}</li>
 * </ul>
 */
public class NfdAbstractComboBoxImpl extends NfdAbstractTextImpl implements NfdAbstractComboBox {

    /**
     * The default value of the '{@link #getCreateNewOption() <em>Create New Option</em>}' attribute.
     * @see #getCreateNewOption()
     */
    protected static final String CREATE_NEW_OPTION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getCreateNewOption() <em>Create New Option</em>}' attribute.
     * @see #getCreateNewOption()
     */
    protected String createNewOption = CREATE_NEW_OPTION_EDEFAULT;

    protected NfdAbstractComboBoxImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.NFD_ABSTRACT_COMBO_BOX;
    }

    @Override
    public String getCreateNewOption() {
        return createNewOption;
    }

    @Override
    public void setCreateNewOption(String newCreateNewOption) {
        String oldCreateNewOption = createNewOption;
        createNewOption = newCreateNewOption;
        // The field changes first; the notification with old and new values is created only when
        // adapters are attached.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.NFD_ABSTRACT_COMBO_BOX__CREATE_NEW_OPTION, oldCreateNewOption, createNewOption));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case FormPackage.NFD_ABSTRACT_COMBO_BOX__CREATE_NEW_OPTION:
                return getCreateNewOption();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case FormPackage.NFD_ABSTRACT_COMBO_BOX__CREATE_NEW_OPTION:
                // The cast requires a String value and throws ClassCastException otherwise.
                setCreateNewOption((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case FormPackage.NFD_ABSTRACT_COMBO_BOX__CREATE_NEW_OPTION:
                // Unsetting routes the null default through the setter, so listeners see a normal
                // SET notification.
                setCreateNewOption(CREATE_NEW_OPTION_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case FormPackage.NFD_ABSTRACT_COMBO_BOX__CREATE_NEW_OPTION:
                // The default is the constant null, so any non-null value, even an empty string,
                // counts as set.
                return CREATE_NEW_OPTION_EDEFAULT == null ? createNewOption != null : !CREATE_NEW_OPTION_EDEFAULT.equals(createNewOption);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // Proxies show only the inherited text.
        if (eIsProxy()) return super.toString();

        // The inherited text already ends with the placeholder section, so the result ends with "
        // (placeholder: ...) (createNewOption: ...)".
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (createNewOption: ");
        result.append(createNewOption);
        result.append(')');
        return result.toString();
    }

    @Override
    protected void addRecordFields(RecordNode recNode, FormCompilationContext compilationContext) {
        // The parent adds the placeholder (and anything above it) before this field.
        super.addRecordFields(recNode, compilationContext);
        // This field is added with addField, unlike the placeholder, which the parent adds with
        // addClosureField; a null value is passed on unchecked.
        recNode.addField("createNewOption", createNewOption);
    }

    @Override
    public String getBindingType() {
        // This override returns the constant declared on NfdAbstractComboBox instead of the
        // inherited result.
        return NfdAbstractComboBox.BINDING_TYPE;
    }

} //NfdAbstractComboBoxImpl
