/*
 * A custom component definition held as an EMF object. It keeps metadata and properties as
 * containment lists, a set of String attributes, and a type that defaults to DATA_TYPE. Setters
 * store the value and notify listeners, and the reflective eGet, eSet, eUnset and eIsSet dispatch
 * by feature ID to the typed accessors. The two ID mapping methods translate this class's feature
 * IDs to and from those of MetadataAware, StatusAware and NamedElement. The query methods split
 * the properties by edit style into component and expression views, find properties by name or
 * diagram flag, and use the type to choose the component type.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.common.CommonPackage;
import com.dratania.lsps.modeler.common.Metadata;
import com.dratania.lsps.modeler.common.MetadataAware;
import com.dratania.lsps.modeler.common.NamedElement;
import com.dratania.lsps.modeler.common.StatusAware;
import com.dratania.lsps.modeler.form.CustomComponentDef;
import com.dratania.lsps.modeler.form.CustomComponentType;
import com.dratania.lsps.modeler.form.CustomPropertyDef;
import com.dratania.lsps.modeler.form.CustomPropertyEditStyle;
import com.dratania.lsps.modeler.form.FormPackage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Custom Component Def</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.form.impl.CustomComponentDefImpl#getMetadata <em>Metadata</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.CustomComponentDefImpl#getStatus <em>Status</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.CustomComponentDefImpl#getName <em>Name</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.CustomComponentDefImpl#getDescription <em>Description</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.CustomComponentDefImpl#getIconPath <em>Icon Path</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.CustomComponentDefImpl#getDataType <em>Data Type</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.CustomComponentDefImpl#getProperties <em>Properties</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.CustomComponentDefImpl#getType <em>Type</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.CustomComponentDefImpl#getExpression <em>Expression</em>}</li>
 * </ul>
 */
public class CustomComponentDefImpl extends EObjectImpl implements CustomComponentDef {

    /**
     * The cached value of the '{@link #getMetadata() <em>Metadata</em>}' containment reference list.
     * @see #getMetadata()
     */
    protected EList<Metadata> metadata;

    /**
     * The default value of the '{@link #getStatus() <em>Status</em>}' attribute.
     * @see #getStatus()
     */
    protected static final String STATUS_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getStatus() <em>Status</em>}' attribute.
     * @see #getStatus()
     */
    protected String status = STATUS_EDEFAULT;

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
     * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
     * @see #getDescription()
     */
    protected static final String DESCRIPTION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
     * @see #getDescription()
     */
    protected String description = DESCRIPTION_EDEFAULT;

    /**
     * The default value of the '{@link #getIconPath() <em>Icon Path</em>}' attribute.
     * @see #getIconPath()
     */
    protected static final String ICON_PATH_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getIconPath() <em>Icon Path</em>}' attribute.
     * @see #getIconPath()
     */
    protected String iconPath = ICON_PATH_EDEFAULT;

    /**
     * The default value of the '{@link #getDataType() <em>Data Type</em>}' attribute.
     * @see #getDataType()
     */
    protected static final String DATA_TYPE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDataType() <em>Data Type</em>}' attribute.
     * @see #getDataType()
     */
    protected String dataType = DATA_TYPE_EDEFAULT;

    /**
     * The cached value of the '{@link #getProperties() <em>Properties</em>}' containment reference list.
     * @see #getProperties()
     */
    protected EList<CustomPropertyDef> properties;

    /**
     * The default value of the '{@link #getType() <em>Type</em>}' attribute.
     * @see #getType()
     */
    protected static final CustomComponentType TYPE_EDEFAULT = CustomComponentType.DATA_TYPE;

    /**
     * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
     * @see #getType()
     */
    protected CustomComponentType type = TYPE_EDEFAULT;

    /**
     * The default value of the '{@link #getExpression() <em>Expression</em>}' attribute.
     * @see #getExpression()
     */
    protected static final String EXPRESSION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getExpression() <em>Expression</em>}' attribute.
     * @see #getExpression()
     */
    protected String expression = EXPRESSION_EDEFAULT;

    protected CustomComponentDefImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.CUSTOM_COMPONENT_DEF;
    }

    @Override
    public EList<Metadata> getMetadata() {
        // The metadata list is created on first access as a containment list. eIsSet reads the
        // field, so an untouched list stays unset.
        if (metadata == null) {
            metadata = new EObjectContainmentEList<Metadata>(Metadata.class, this, FormPackage.CUSTOM_COMPONENT_DEF__METADATA);
        }
        return metadata;
    }

    @Override
    public String getStatus() {
        return status;
    }

    @Override
    public void setStatus(String newStatus) {
        String oldStatus = status;
        status = newStatus;
        // Every attribute setter here follows the same pattern: store the value, then build a SET
        // notification with the old and new values only when listeners are attached.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.CUSTOM_COMPONENT_DEF__STATUS, oldStatus, status));
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String newName) {
        String oldName = name;
        name = newName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.CUSTOM_COMPONENT_DEF__NAME, oldName, name));
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void setDescription(String newDescription) {
        String oldDescription = description;
        description = newDescription;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.CUSTOM_COMPONENT_DEF__DESCRIPTION, oldDescription, description));
    }

    @Override
    public String getIconPath() {
        return iconPath;
    }

    @Override
    public void setIconPath(String newIconPath) {
        String oldIconPath = iconPath;
        iconPath = newIconPath;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.CUSTOM_COMPONENT_DEF__ICON_PATH, oldIconPath, iconPath));
    }

    @Override
    public String getDataType() {
        return dataType;
    }

    @Override
    public void setDataType(String newDataType) {
        String oldDataType = dataType;
        dataType = newDataType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.CUSTOM_COMPONENT_DEF__DATA_TYPE, oldDataType, dataType));
    }

    @Override
    public EList<CustomPropertyDef> getProperties() {
        if (properties == null) {
            // The order of this list is the order that getComponentProperties,
            // getExpressionProperties, getProperty and getDiagramProperty scan.
            properties = new EObjectContainmentEList<CustomPropertyDef>(CustomPropertyDef.class, this, FormPackage.CUSTOM_COMPONENT_DEF__PROPERTIES);
        }
        return properties;
    }

    @Override
    public CustomComponentType getType() {
        return type;
    }

    @Override
    public void setType(CustomComponentType newType) {
        CustomComponentType oldType = type;
        // Null is replaced by DATA_TYPE, so after this setter the field holds no null. For
        // example, setType(null) while the type is EXPRESSION notifies with old EXPRESSION and new
        // DATA_TYPE.
        type = newType == null ? TYPE_EDEFAULT : newType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.CUSTOM_COMPONENT_DEF__TYPE, oldType, type));
    }

    @Override
    public String getExpression() {
        return expression;
    }

    @Override
    public void setExpression(String newExpression) {
        String oldExpression = expression;
        expression = newExpression;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.CUSTOM_COMPONENT_DEF__EXPRESSION, oldExpression, expression));
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            // This is called when a metadata entry or property leaves this definition, for example
            // by moving to another container. basicRemove drops it from the matching list.
            case FormPackage.CUSTOM_COMPONENT_DEF__METADATA:
                return ((InternalEList<?>)getMetadata()).basicRemove(otherEnd, msgs);
            case FormPackage.CUSTOM_COMPONENT_DEF__PROPERTIES:
                return ((InternalEList<?>)getProperties()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // Each feature ID maps to its typed getter. Unknown IDs go to EObjectImpl, which handles
        // the IDs that are not this class's own.
        switch (featureID) {
            case FormPackage.CUSTOM_COMPONENT_DEF__METADATA:
                return getMetadata();
            case FormPackage.CUSTOM_COMPONENT_DEF__STATUS:
                return getStatus();
            case FormPackage.CUSTOM_COMPONENT_DEF__NAME:
                return getName();
            case FormPackage.CUSTOM_COMPONENT_DEF__DESCRIPTION:
                return getDescription();
            case FormPackage.CUSTOM_COMPONENT_DEF__ICON_PATH:
                return getIconPath();
            case FormPackage.CUSTOM_COMPONENT_DEF__DATA_TYPE:
                return getDataType();
            case FormPackage.CUSTOM_COMPONENT_DEF__PROPERTIES:
                return getProperties();
            case FormPackage.CUSTOM_COMPONENT_DEF__TYPE:
                return getType();
            case FormPackage.CUSTOM_COMPONENT_DEF__EXPRESSION:
                return getExpression();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case FormPackage.CUSTOM_COMPONENT_DEF__METADATA:
                // List features are replaced wholesale by clearing and then adding all. Objects
                // added are taken out of any former container.
                getMetadata().clear();
                getMetadata().addAll((Collection<? extends Metadata>)newValue);
                return;
            case FormPackage.CUSTOM_COMPONENT_DEF__STATUS:
                setStatus((String)newValue);
                return;
            case FormPackage.CUSTOM_COMPONENT_DEF__NAME:
                setName((String)newValue);
                return;
            case FormPackage.CUSTOM_COMPONENT_DEF__DESCRIPTION:
                setDescription((String)newValue);
                return;
            case FormPackage.CUSTOM_COMPONENT_DEF__ICON_PATH:
                setIconPath((String)newValue);
                return;
            case FormPackage.CUSTOM_COMPONENT_DEF__DATA_TYPE:
                setDataType((String)newValue);
                return;
            case FormPackage.CUSTOM_COMPONENT_DEF__PROPERTIES:
                getProperties().clear();
                getProperties().addAll((Collection<? extends CustomPropertyDef>)newValue);
                return;
            case FormPackage.CUSTOM_COMPONENT_DEF__TYPE:
                // This goes through setType, so a null value stores DATA_TYPE.
                setType((CustomComponentType)newValue);
                return;
            case FormPackage.CUSTOM_COMPONENT_DEF__EXPRESSION:
                setExpression((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            // Lists are cleared and attributes are reset to their defaults through the setters, so
            // listeners are notified as for a normal set.
            case FormPackage.CUSTOM_COMPONENT_DEF__METADATA:
                getMetadata().clear();
                return;
            case FormPackage.CUSTOM_COMPONENT_DEF__STATUS:
                setStatus(STATUS_EDEFAULT);
                return;
            case FormPackage.CUSTOM_COMPONENT_DEF__NAME:
                setName(NAME_EDEFAULT);
                return;
            case FormPackage.CUSTOM_COMPONENT_DEF__DESCRIPTION:
                setDescription(DESCRIPTION_EDEFAULT);
                return;
            case FormPackage.CUSTOM_COMPONENT_DEF__ICON_PATH:
                setIconPath(ICON_PATH_EDEFAULT);
                return;
            case FormPackage.CUSTOM_COMPONENT_DEF__DATA_TYPE:
                setDataType(DATA_TYPE_EDEFAULT);
                return;
            case FormPackage.CUSTOM_COMPONENT_DEF__PROPERTIES:
                getProperties().clear();
                return;
            case FormPackage.CUSTOM_COMPONENT_DEF__TYPE:
                setType(TYPE_EDEFAULT);
                return;
            case FormPackage.CUSTOM_COMPONENT_DEF__EXPRESSION:
                setExpression(EXPRESSION_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case FormPackage.CUSTOM_COMPONENT_DEF__METADATA:
                // A list counts as set only when it exists and is not empty.
                return metadata != null && !metadata.isEmpty();
            case FormPackage.CUSTOM_COMPONENT_DEF__STATUS:
                // The String defaults are null, so each of these attributes counts as set when it
                // is non-null. An empty string counts as set.
                return STATUS_EDEFAULT == null ? status != null : !STATUS_EDEFAULT.equals(status);
            case FormPackage.CUSTOM_COMPONENT_DEF__NAME:
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case FormPackage.CUSTOM_COMPONENT_DEF__DESCRIPTION:
                return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
            case FormPackage.CUSTOM_COMPONENT_DEF__ICON_PATH:
                return ICON_PATH_EDEFAULT == null ? iconPath != null : !ICON_PATH_EDEFAULT.equals(iconPath);
            case FormPackage.CUSTOM_COMPONENT_DEF__DATA_TYPE:
                return DATA_TYPE_EDEFAULT == null ? dataType != null : !DATA_TYPE_EDEFAULT.equals(dataType);
            case FormPackage.CUSTOM_COMPONENT_DEF__PROPERTIES:
                return properties != null && !properties.isEmpty();
            case FormPackage.CUSTOM_COMPONENT_DEF__TYPE:
                // The type is compared by identity with DATA_TYPE. Because the setter turns null
                // into DATA_TYPE, an unset type and an explicit DATA_TYPE both report unset.
                return type != TYPE_EDEFAULT;
            case FormPackage.CUSTOM_COMPONENT_DEF__EXPRESSION:
                return EXPRESSION_EDEFAULT == null ? expression != null : !EXPRESSION_EDEFAULT.equals(expression);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
        // This maps a feature ID of this class to the ID the same feature has in one of the three
        // interfaces it also implements. EMF reflection working through those interfaces can then
        // find metadata, status, name and description here.
        if (baseClass == MetadataAware.class) {
            switch (derivedFeatureID) {
                case FormPackage.CUSTOM_COMPONENT_DEF__METADATA: return CommonPackage.METADATA_AWARE__METADATA;
                // -1 means this feature does not belong to the given interface.
                default: return -1;
            }
        }
        if (baseClass == StatusAware.class) {
            switch (derivedFeatureID) {
                case FormPackage.CUSTOM_COMPONENT_DEF__STATUS: return CommonPackage.STATUS_AWARE__STATUS;
                default: return -1;
            }
        }
        if (baseClass == NamedElement.class) {
            switch (derivedFeatureID) {
                case FormPackage.CUSTOM_COMPONENT_DEF__NAME: return CommonPackage.NAMED_ELEMENT__NAME;
                case FormPackage.CUSTOM_COMPONENT_DEF__DESCRIPTION: return CommonPackage.NAMED_ELEMENT__DESCRIPTION;
                default: return -1;
            }
        }
        // Any other interface or base class goes to EObjectImpl's mapping.
        return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
    }

    @Override
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
        // This is the reverse of eBaseStructuralFeatureID: an interface's feature ID is turned
        // into this class's ID, and -1 is returned when the ID is not one this class maps.
        if (baseClass == MetadataAware.class) {
            switch (baseFeatureID) {
                case CommonPackage.METADATA_AWARE__METADATA: return FormPackage.CUSTOM_COMPONENT_DEF__METADATA;
                default: return -1;
            }
        }
        if (baseClass == StatusAware.class) {
            switch (baseFeatureID) {
                case CommonPackage.STATUS_AWARE__STATUS: return FormPackage.CUSTOM_COMPONENT_DEF__STATUS;
                default: return -1;
            }
        }
        if (baseClass == NamedElement.class) {
            switch (baseFeatureID) {
                case CommonPackage.NAMED_ELEMENT__NAME: return FormPackage.CUSTOM_COMPONENT_DEF__NAME;
                case CommonPackage.NAMED_ELEMENT__DESCRIPTION: return FormPackage.CUSTOM_COMPONENT_DEF__DESCRIPTION;
                default: return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    @Override
    public String toString() {
        // A proxy prints only the superclass form. Otherwise the seven attributes follow in the
        // order status, name, description, iconPath, dataType, type and expression, with null
        // printed as "null".
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (status: ");
        result.append(status);
        result.append(", name: ");
        result.append(name);
        result.append(", description: ");
        result.append(description);
        result.append(", iconPath: ");
        result.append(iconPath);
        result.append(", dataType: ");
        result.append(dataType);
        result.append(", type: ");
        result.append(type);
        result.append(", expression: ");
        result.append(expression);
        result.append(')');
        return result.toString();
    }

    @Override
    public List<CustomPropertyDef> getComponentProperties() {
        // Properties whose edit style is COMPONENT or COMPONENT_LIST are collected in list order
        // into a new list each call. Changing the returned list does not change the properties.
        List<CustomPropertyDef> result = new ArrayList<CustomPropertyDef>();
        for (CustomPropertyDef prop : getProperties()) {
            if (prop.getEditStyle() == CustomPropertyEditStyle.COMPONENT || prop.getEditStyle() == CustomPropertyEditStyle.COMPONENT_LIST) {
                result.add(prop);
            }
        }
        return result;
    }

    @Override
    public Map<String, CustomPropertyDef> getExpressionProperties() {
        // This takes every property not edited as COMPONENT or COMPONENT_LIST, including those
        // with a null edit style, keyed by name in first-insertion order. For names "title",
        // "body" with style COMPONENT, then "title" again, the map has a single key, "title",
        // pointing to the later property, and "body" is left out.
        Map<String, CustomPropertyDef> result = new LinkedHashMap<String, CustomPropertyDef>();
        for (CustomPropertyDef prop : getProperties()) {
            if (prop.getEditStyle() != CustomPropertyEditStyle.COMPONENT && prop.getEditStyle() != CustomPropertyEditStyle.COMPONENT_LIST) {
                result.put(prop.getName(), prop);
            }
        }
        return result;
    }

    @Override
    public CustomPropertyDef getProperty(String name) {
        // The first property with a non-null name equal to the argument wins, and properties
        // without a name are skipped. A null argument matches nothing and returns null.
        for (CustomPropertyDef prop : getProperties()) {
            if (prop.getName() != null && prop.getName().equals(name)) {
                return prop;
            }
        }
        return null;
    }

    /**
     * An expression component is a ui::UIComponent; a data type component has its data type.
     */
    @Override
    public String getComponentType() {
        // Any type other than EXPRESSION gives the stored data type, which is null until
        // setDataType is called.
        return getType() == CustomComponentType.EXPRESSION ? EXPRESSION_TYPE : getDataType();
    }

    /**
     * The function the expression of an expression component is compiled into.
     */
    @Override
    public String getExpressionFunctionName() {
        // The name is prefixed with "$", so a component named "chart" gives "$chart". A null name
        // gives "$null" through string concatenation.
        return "$" + getName();
    }

    @Override
    public CustomPropertyDef getDiagramProperty() {
        // The first property whose isDiagram is true is returned and later ones are ignored. The
        // result is null when no property has the flag.
        for (CustomPropertyDef prop : getProperties()) {
            if (prop.isDiagram()) {
                return prop;
            }
        }
        return null;
    }

    @Override
    public String getDisplayDescription() {
        // The display text is the name, not the description attribute.
        return getName();
    }

    @Override
    public boolean isNameRequired() {
        // A name is required for every definition of this class.
        return true;
    }

    @Override
    public boolean isNameIdentifier() {
        // The name serves as the identifier of the definition.
        return true;
    }

    @Override
    public String getSearchFor() {
        // This returns the SEARCH_FOR constant declared on the implemented interface.
        return SEARCH_FOR;
    }

    @Override
    public boolean isSearchForReferencesAllowed() {
        // Searching for references to a definition is allowed.
        return true;
    }

} //CustomComponentDefImpl
