/*
 * Describes a custom field with a name, an expression string, an edit style, one owned UI
 * component and an owned list of UI components, all on a plain EObjectImpl. The single component
 * follows the EMF containment protocol. setComponent detaches the old value, attaches the new one
 * and dispatches one chain of notifications, while eInverseRemove lets a component leaving this
 * container clear the field. The component list is created lazily as a containment list, so adding
 * a component to it makes this object its container. Reflective methods map the five feature IDs
 * to the typed accessors and defer other IDs to EObjectImpl.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.form.CustomPropertyEditStyle;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdAbstractUIComponent;
import com.dratania.lsps.modeler.form.NfdCustomField;

import java.util.Collection;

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
 * An implementation of the model object '<em><b>Nfd Custom Field</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdCustomFieldImpl#getName <em>Name</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdCustomFieldImpl#getExpression <em>Expression</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdCustomFieldImpl#getComponent <em>Component</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdCustomFieldImpl#getComponentList <em>Component List</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdCustomFieldImpl#getEditStyle <em>Edit Style</em>}</li>
 * </ul>
 */
public class NfdCustomFieldImpl extends EObjectImpl implements NfdCustomField {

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
     * The default value of the '{@link #getExpression() <em>Expression</em>}' attribute.
     * @see #getExpression()
     */
    protected static final String EXPRESSION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getExpression() <em>Expression</em>}' attribute.
     * @see #getExpression()
     */
    protected String expression = EXPRESSION_EDEFAULT;

    /**
     * The cached value of the '{@link #getComponent() <em>Component</em>}' containment reference.
     * @see #getComponent()
     */
    protected NfdAbstractUIComponent component;

    /**
     * The cached value of the '{@link #getComponentList() <em>Component List</em>}' containment reference list.
     * @see #getComponentList()
     */
    protected EList<NfdAbstractUIComponent> componentList;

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
     * Starts with null name, expression and component, no component list yet, and edit style
     * EXPRESSION.
     */
    protected NfdCustomFieldImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // EObjectImpl resolves feature IDs against this metaclass for the reflective methods.
        return FormPackage.Literals.NFD_CUSTOM_FIELD;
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
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.NFD_CUSTOM_FIELD__NAME, oldName, name));
    }

    @Override
    public String getExpression() {
        return expression;
    }

    @Override
    public void setExpression(String newExpression) {
        // The expression is kept as an unparsed string; nothing here checks its content.
        String oldExpression = expression;
        expression = newExpression;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.NFD_CUSTOM_FIELD__EXPRESSION, oldExpression, expression));
    }

    @Override
    public NfdAbstractUIComponent getComponent() {
        return component;
    }

    /**
     * Swaps the field and queues a SET notification into msgs without dispatching it. setComponent
     * and eInverseRemove call it, and they handle the container bookkeeping and the dispatch.
     */
    public NotificationChain basicSetComponent(NfdAbstractUIComponent newComponent, NotificationChain msgs) {
        NfdAbstractUIComponent oldComponent = component;
        component = newComponent;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FormPackage.NFD_CUSTOM_FIELD__COMPONENT, oldComponent, newComponent);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setComponent(NfdAbstractUIComponent newComponent) {
        // An identical component skips the container steps and, if anyone listens, sends a SET
        // event with equal old and new values.
        if (newComponent != component) {
            NotificationChain msgs = null;
            // The old component is released first, then the new one is attached. In EMF,
            // eInverseAdd also removes the new component from its previous container, so a
            // component sits in one place at a time.
            if (component != null)
                msgs = ((InternalEObject)component).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FormPackage.NFD_CUSTOM_FIELD__COMPONENT, null, msgs);
            if (newComponent != null)
                msgs = ((InternalEObject)newComponent).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FormPackage.NFD_CUSTOM_FIELD__COMPONENT, null, msgs);
            msgs = basicSetComponent(newComponent, msgs);
            // The chain built from these steps fires once, after the field holds its new value.
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.NFD_CUSTOM_FIELD__COMPONENT, newComponent, newComponent));
    }

    @Override
    public EList<NfdAbstractUIComponent> getComponentList() {
        // Created on first access. An EObjectContainmentEList sets this object as container of
        // each added element and clears that link on removal.
        if (componentList == null) {
            componentList = new EObjectContainmentEList<NfdAbstractUIComponent>(NfdAbstractUIComponent.class, this, FormPackage.NFD_CUSTOM_FIELD__COMPONENT_LIST);
        }
        return componentList;
    }

    @Override
    public CustomPropertyEditStyle getEditStyle() {
        return editStyle;
    }

    @Override
    public void setEditStyle(CustomPropertyEditStyle newEditStyle) {
        CustomPropertyEditStyle oldEditStyle = editStyle;
        // A null argument is replaced by EXPRESSION, so the field is never null;
        // setEditStyle(null) after another style notifies with old set to that style and new set
        // to EXPRESSION.
        editStyle = newEditStyle == null ? EDIT_STYLE_EDEFAULT : newEditStyle;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.NFD_CUSTOM_FIELD__EDIT_STYLE, oldEditStyle, editStyle));
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        // COMPONENT clears only the field. COMPONENT_LIST drops the leaving element through
        // basicRemove, which returns its notification in the chain instead of dispatching it.
        switch (featureID) {
            case FormPackage.NFD_CUSTOM_FIELD__COMPONENT:
                return basicSetComponent(null, msgs);
            case FormPackage.NFD_CUSTOM_FIELD__COMPONENT_LIST:
                return ((InternalEList<?>)getComponentList()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // Other IDs fall through to EObjectImpl; asking for the list creates it if it does not
        // exist yet.
        switch (featureID) {
            case FormPackage.NFD_CUSTOM_FIELD__NAME:
                return getName();
            case FormPackage.NFD_CUSTOM_FIELD__EXPRESSION:
                return getExpression();
            case FormPackage.NFD_CUSTOM_FIELD__COMPONENT:
                return getComponent();
            case FormPackage.NFD_CUSTOM_FIELD__COMPONENT_LIST:
                return getComponentList();
            case FormPackage.NFD_CUSTOM_FIELD__EDIT_STYLE:
                return getEditStyle();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case FormPackage.NFD_CUSTOM_FIELD__NAME:
                setName((String)newValue);
                return;
            case FormPackage.NFD_CUSTOM_FIELD__EXPRESSION:
                setExpression((String)newValue);
                return;
            case FormPackage.NFD_CUSTOM_FIELD__COMPONENT:
                setComponent((NfdAbstractUIComponent)newValue);
                return;
            case FormPackage.NFD_CUSTOM_FIELD__COMPONENT_LIST:
                // The list is replaced by clearing it and then adding every element of newValue,
                // which must be a Collection of components; clear and addAll each send their own
                // notifications.
                getComponentList().clear();
                getComponentList().addAll((Collection<? extends NfdAbstractUIComponent>)newValue);
                return;
            case FormPackage.NFD_CUSTOM_FIELD__EDIT_STYLE:
                // A null value here resets the style to EXPRESSION by way of setEditStyle.
                setEditStyle((CustomPropertyEditStyle)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case FormPackage.NFD_CUSTOM_FIELD__NAME:
                setName(NAME_EDEFAULT);
                return;
            case FormPackage.NFD_CUSTOM_FIELD__EXPRESSION:
                setExpression(EXPRESSION_EDEFAULT);
                return;
            case FormPackage.NFD_CUSTOM_FIELD__COMPONENT:
                // Goes through setComponent, so the old component is detached from this container
                // as well.
                setComponent((NfdAbstractUIComponent)null);
                return;
            case FormPackage.NFD_CUSTOM_FIELD__COMPONENT_LIST:
                // Unset empties the list but keeps the list object.
                getComponentList().clear();
                return;
            case FormPackage.NFD_CUSTOM_FIELD__EDIT_STYLE:
                setEditStyle(EDIT_STYLE_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case FormPackage.NFD_CUSTOM_FIELD__NAME:
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case FormPackage.NFD_CUSTOM_FIELD__EXPRESSION:
                // With null defaults, both string cases reduce to a non-null check.
                return EXPRESSION_EDEFAULT == null ? expression != null : !EXPRESSION_EDEFAULT.equals(expression);
            case FormPackage.NFD_CUSTOM_FIELD__COMPONENT:
                return component != null;
            case FormPackage.NFD_CUSTOM_FIELD__COMPONENT_LIST:
                // An empty or never-created list counts as unset; reading the field directly
                // avoids creating the list just to test it.
                return componentList != null && !componentList.isEmpty();
            case FormPackage.NFD_CUSTOM_FIELD__EDIT_STYLE:
                // Compared by identity against the EXPRESSION default, so any other style reports
                // true.
                return editStyle != EDIT_STYLE_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        // Only name, expression and editStyle are printed; the component and the component list
        // are left out.
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (name: ");
        result.append(name);
        result.append(", expression: ");
        result.append(expression);
        result.append(", editStyle: ");
        result.append(editStyle);
        result.append(')');
        return result.toString();
    }

} //NfdCustomFieldImpl
