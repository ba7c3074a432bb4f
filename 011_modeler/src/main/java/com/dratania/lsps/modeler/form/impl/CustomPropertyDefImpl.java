/*
 * Holds the definition of one custom property: two names, an edit style, two flags and a type
 * string, each an EMF attribute with change notification. The reflective eGet, eSet, eUnset and
 * eIsSet switch maps feature IDs onto the typed accessors, and unset writes back through the
 * setters so listeners see the reset. getLabel builds a display label from the two name
 * attributes.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.form.CustomPropertyDef;
import com.dratania.lsps.modeler.form.CustomPropertyEditStyle;
import com.dratania.lsps.modeler.form.FormPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Custom Property Def</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.form.impl.CustomPropertyDefImpl#getName <em>Name</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.CustomPropertyDefImpl#getDisplayName <em>Display Name</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.CustomPropertyDefImpl#getEditStyle <em>Edit Style</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.CustomPropertyDefImpl#isMandatory <em>Mandatory</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.CustomPropertyDefImpl#isDiagram <em>Diagram</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.CustomPropertyDefImpl#getType <em>Type</em>}</li>
 * </ul>
 */
public class CustomPropertyDefImpl extends EObjectImpl implements CustomPropertyDef {

    /**
     * The default value of the '{@link #getName() <em>Name</em>}' attribute.
     * @see #getName()
     */
    protected static final String NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
     * @see #getName()
     */
    protected String name = NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute.
     * @see #getDisplayName()
     */
    protected static final String DISPLAY_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute.
     * @see #getDisplayName()
     */
    protected String displayName = DISPLAY_NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getEditStyle() <em>Edit Style</em>}' attribute.
     * @see #getEditStyle()
     */
    protected static final CustomPropertyEditStyle EDIT_STYLE_EDEFAULT = CustomPropertyEditStyle.EXPRESSION;

    /**
     * The cached value of the '{@link #getEditStyle() <em>Edit Style</em>}' attribute.
     * @see #getEditStyle()
     */
    protected CustomPropertyEditStyle editStyle = EDIT_STYLE_EDEFAULT;

    /**
     * The default value of the '{@link #isMandatory() <em>Mandatory</em>}' attribute.
     * @see #isMandatory()
     */
    protected static final boolean MANDATORY_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isMandatory() <em>Mandatory</em>}' attribute.
     * @see #isMandatory()
     */
    protected boolean mandatory = MANDATORY_EDEFAULT;

    /**
     * The default value of the '{@link #isDiagram() <em>Diagram</em>}' attribute.
     * @see #isDiagram()
     */
    protected static final boolean DIAGRAM_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isDiagram() <em>Diagram</em>}' attribute.
     * @see #isDiagram()
     */
    protected boolean diagram = DIAGRAM_EDEFAULT;

    /**
     * The default value of the '{@link #getType() <em>Type</em>}' attribute.
     * @see #getType()
     */
    protected static final String TYPE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
     * @see #getType()
     */
    protected String type = TYPE_EDEFAULT;

    protected CustomPropertyDefImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.CUSTOM_PROPERTY_DEF;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String newName) {
        // The old value is captured before the assignment so the notification can carry both the
        // old and the new value.
        String oldName = name;
        name = newName;
        // The notification object is only built when adapters are listening, so plain setters cost
        // nothing extra.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.CUSTOM_PROPERTY_DEF__NAME, oldName, name));
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String newDisplayName) {
        String oldDisplayName = displayName;
        displayName = newDisplayName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.CUSTOM_PROPERTY_DEF__DISPLAY_NAME, oldDisplayName, displayName));
    }

    @Override
    public CustomPropertyEditStyle getEditStyle() {
        return editStyle;
    }

    @Override
    public void setEditStyle(CustomPropertyEditStyle newEditStyle) {
        CustomPropertyEditStyle oldEditStyle = editStyle;
        // A null argument falls back to the default, so editStyle is never null. For example,
        // setEditStyle(null) stores the default, and eIsSet for this feature then reports false.
        editStyle = newEditStyle == null ? EDIT_STYLE_EDEFAULT : newEditStyle;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.CUSTOM_PROPERTY_DEF__EDIT_STYLE, oldEditStyle, editStyle));
    }

    @Override
    public boolean isMandatory() {
        return mandatory;
    }

    @Override
    public void setMandatory(boolean newMandatory) {
        boolean oldMandatory = mandatory;
        mandatory = newMandatory;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.CUSTOM_PROPERTY_DEF__MANDATORY, oldMandatory, mandatory));
    }

    @Override
    public boolean isDiagram() {
        return diagram;
    }

    @Override
    public void setDiagram(boolean newDiagram) {
        boolean oldDiagram = diagram;
        diagram = newDiagram;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.CUSTOM_PROPERTY_DEF__DIAGRAM, oldDiagram, diagram));
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void setType(String newType) {
        String oldType = type;
        type = newType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.CUSTOM_PROPERTY_DEF__TYPE, oldType, type));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case FormPackage.CUSTOM_PROPERTY_DEF__NAME:
                return getName();
            case FormPackage.CUSTOM_PROPERTY_DEF__DISPLAY_NAME:
                return getDisplayName();
            case FormPackage.CUSTOM_PROPERTY_DEF__EDIT_STYLE:
                return getEditStyle();
            case FormPackage.CUSTOM_PROPERTY_DEF__MANDATORY:
                // The primitive flag is boxed to Boolean because eGet returns Object.
                return isMandatory();
            case FormPackage.CUSTOM_PROPERTY_DEF__DIAGRAM:
                return isDiagram();
            case FormPackage.CUSTOM_PROPERTY_DEF__TYPE:
                return getType();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case FormPackage.CUSTOM_PROPERTY_DEF__NAME:
                setName((String)newValue);
                return;
            case FormPackage.CUSTOM_PROPERTY_DEF__DISPLAY_NAME:
                setDisplayName((String)newValue);
                return;
            case FormPackage.CUSTOM_PROPERTY_DEF__EDIT_STYLE:
                setEditStyle((CustomPropertyEditStyle)newValue);
                return;
            case FormPackage.CUSTOM_PROPERTY_DEF__MANDATORY:
                // The boxed value is unboxed into the primitive setter, which is why the cast is
                // to Boolean and not to boolean.
                setMandatory((Boolean)newValue);
                return;
            case FormPackage.CUSTOM_PROPERTY_DEF__DIAGRAM:
                setDiagram((Boolean)newValue);
                return;
            case FormPackage.CUSTOM_PROPERTY_DEF__TYPE:
                setType((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case FormPackage.CUSTOM_PROPERTY_DEF__NAME:
                // Each reset goes through the matching setter rather than writing the field, so
                // adapters get a SET notification with the old value.
                setName(NAME_EDEFAULT);
                return;
            case FormPackage.CUSTOM_PROPERTY_DEF__DISPLAY_NAME:
                setDisplayName(DISPLAY_NAME_EDEFAULT);
                return;
            case FormPackage.CUSTOM_PROPERTY_DEF__EDIT_STYLE:
                setEditStyle(EDIT_STYLE_EDEFAULT);
                return;
            case FormPackage.CUSTOM_PROPERTY_DEF__MANDATORY:
                setMandatory(MANDATORY_EDEFAULT);
                return;
            case FormPackage.CUSTOM_PROPERTY_DEF__DIAGRAM:
                setDiagram(DIAGRAM_EDEFAULT);
                return;
            case FormPackage.CUSTOM_PROPERTY_DEF__TYPE:
                setType(TYPE_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case FormPackage.CUSTOM_PROPERTY_DEF__NAME:
                // The default is null, so a name counts as set whenever it is non-null. An empty
                // string "" therefore reports true here.
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case FormPackage.CUSTOM_PROPERTY_DEF__DISPLAY_NAME:
                return DISPLAY_NAME_EDEFAULT == null ? displayName != null : !DISPLAY_NAME_EDEFAULT.equals(displayName);
            case FormPackage.CUSTOM_PROPERTY_DEF__EDIT_STYLE:
                // Identity comparison is enough because editStyle holds enum literals and is never
                // null after setEditStyle.
                return editStyle != EDIT_STYLE_EDEFAULT;
            case FormPackage.CUSTOM_PROPERTY_DEF__MANDATORY:
                // A primitive flag counts as set only when it differs from false, so
                // setMandatory(false) still reports it unset.
                return mandatory != MANDATORY_EDEFAULT;
            case FormPackage.CUSTOM_PROPERTY_DEF__DIAGRAM:
                return diagram != DIAGRAM_EDEFAULT;
            case FormPackage.CUSTOM_PROPERTY_DEF__TYPE:
                return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy that has not been resolved prints only the base description, because its
        // attribute values have not been loaded.
        if (eIsProxy()) return super.toString();

        // The base description is followed by every attribute in declaration order. With name
        // "amount" and no other values set, the text ends in "(name: amount, displayName: null,
        // editStyle: " followed by the default style, then ", mandatory: false, diagram: false,
        // type: null)".
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (name: ");
        result.append(name);
        result.append(", displayName: ");
        result.append(displayName);
        result.append(", editStyle: ");
        result.append(editStyle);
        result.append(", mandatory: ");
        result.append(mandatory);
        result.append(", diagram: ");
        result.append(diagram);
        result.append(", type: ");
        result.append(type);
        result.append(')');
        return result.toString();
    }

    @Override
    public String getLabel() {
        // The display name wins only if it has characters besides whitespace. "Total" gives
        // "Total", while null or "   " falls back to name, which may itself be null.
        return displayName != null && displayName.trim().length() > 0 ? displayName : name;
    }

} //CustomPropertyDefImpl
