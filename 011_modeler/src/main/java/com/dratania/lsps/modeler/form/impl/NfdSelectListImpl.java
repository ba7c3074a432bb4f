/*
 * Defines the EMF model object for a form select list, which holds a list type and an options
 * string. The setters fire SET notifications under feature IDs 35 and 36, and the reflective eGet,
 * eSet, eUnset and eIsSet route those same IDs to the typed accessors while passing any other ID
 * to the superclass. During form compilation the type picks the binding type string, the component
 * type name and the search key, and options is written out as a closure field of the component
 * record.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdSelectList;
import com.dratania.lsps.modeler.form.NfdSelectListType;
import com.dratania.lsps.modeler.module.NamespaceContext;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Nfd Select List</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dratania.lsps.modeler.form.impl.NfdSelectListImpl#getType <em>Type</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.form.impl.NfdSelectListImpl#getOptions <em>Options</em>}</li>
 * </ul>
 * </p>
 */
public class NfdSelectListImpl extends NfdInputComponentImpl implements NfdSelectList {
    /**
     * The default value of the '{@link #getType() <em>Type</em>}' attribute.
     * @see #getType()
     */
    protected static final NfdSelectListType TYPE_EDEFAULT = NfdSelectListType.CHECK_BOX_LIST;

    /**
     * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
     * @see #getType()
     */
    protected NfdSelectListType type = TYPE_EDEFAULT;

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

    protected NfdSelectListImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.NFD_SELECT_LIST;
    }

    @Override
    public NfdSelectListType getType() {
        return type;
    }

    @Override
    public void setType(NfdSelectListType newType) {
        NfdSelectListType oldType = type;
        // A null argument falls back to CHECK_BOX_LIST, so the field never holds null and the
        // switches on getType below cannot fail on it; the notification carries the substituted
        // value.
        type = newType == null ? TYPE_EDEFAULT : newType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 35, oldType, type));
    }

    @Override
    public String getOptions() {
        return options;
    }

    @Override
    public void setOptions(String newOptions) {
        String oldOptions = options;
        // Options are stored as given, with no substitution, so null is a legal value here.
        options = newOptions;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 36, oldOptions, options));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // Only 35 (type) and 36 (options) are handled here; every other feature ID is resolved by
        // the superclass.
        switch (featureID) {
            case 35:
                return getType();
            case 36:
                return getOptions();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 35:
                // A null value reaches setType and becomes CHECK_BOX_LIST, while a value of
                // another type fails on this cast.
                setType((NfdSelectListType) newValue);
                return;
            case 36:
                setOptions((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 35:
                // Unsetting restores CHECK_BOX_LIST, after which eIsSet reports the type as not
                // set.
                setType(TYPE_EDEFAULT);
                return;
            case 36:
                setOptions(OPTIONS_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 35:
                // The identity check works because enum constants are singletons, but it also
                // means an explicitly chosen CHECK_BOX_LIST is reported as not set.
                return type != TYPE_EDEFAULT;
            case 36:
                // The default is null, so this reduces to options != null, and an empty string
                // counts as set.
                return OPTIONS_EDEFAULT == null ? options != null : !OPTIONS_EDEFAULT.equals(options);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy prints only the superclass form, without the attribute values.
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (type: ");
        result.append(type);
        result.append(", options: ");
        result.append(options);
        result.append(')');
        return result.toString();
    }

    @Override
    public String getBindingType() {
        // Check box and multi-select lists bind a set of values, and single-select and radio lists
        // bind one value; for example, RADIO_BUTTON_LIST gives "Reference<Object>".
        switch (getType()) {
            case CHECK_BOX_LIST:
            case MULTI_SELECT_LIST:
                return "Reference<Set<Object>>";
            case SINGLE_SELECT_LIST:
            case RADIO_BUTTON_LIST:
                return "Reference<Object>";
        }
        // Reached only for a type constant that none of the cases above covers.
        throw new IllegalStateException("invalid select list type: " + getType());
    }

    @Override
    protected String getComponentSimpleTypeName(NamespaceContext context) {
        // The name depends only on the list type; the namespace context is not consulted here.
        switch (getType()) {
            case CHECK_BOX_LIST:
                return "CheckBoxList";
            case MULTI_SELECT_LIST:
                return "MultiSelectList";
            case SINGLE_SELECT_LIST:
                return "SingleSelectList";
            case RADIO_BUTTON_LIST:
                return "RadioButtonList";
        }
        throw new IllegalStateException("invalid select list type: " + getType());
    }

    @Override
    protected void addRecordFields(RecordNode recNode, FormCompilationContext compilationContext) {
        super.addRecordFields(recNode, compilationContext);
        // Options are added after the inherited fields and are passed even when null.
        recNode.addClosureField("options", options);
    }

    @Override
    public String getSearchFor() {
        switch (getType()) {
            case CHECK_BOX_LIST:
                return "CheckBoxList";
            case MULTI_SELECT_LIST:
                return "MultiSelectList";
            case SINGLE_SELECT_LIST:
                return "SingleSelectList";
            case RADIO_BUTTON_LIST:
                return "RadioButtonList";
        }
        // Types not listed above fall back to the inherited search key.
        return super.getSearchFor();
    }

} //NfdSelectListImpl
