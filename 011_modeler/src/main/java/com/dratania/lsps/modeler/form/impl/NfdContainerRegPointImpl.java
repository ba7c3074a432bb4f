/*
 * Holds three independent string attributes, name, components and targetRegPoint, on a plain
 * EObjectImpl with no containment references and no form-compilation behaviour. Each typed setter
 * assigns its field and fires a SET notification with old and new values, but only when an adapter
 * is attached. The reflective methods map the three FormPackage feature IDs to those accessors and
 * hand every other ID to EObjectImpl, which resolves features through the metaclass from
 * eStaticClass. No method here interprets the strings, and components is kept as a single string,
 * not a list.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdContainerRegPoint;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Nfd Container Reg Point</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdContainerRegPointImpl#getName <em>Name</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdContainerRegPointImpl#getComponents <em>Components</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdContainerRegPointImpl#getTargetRegPoint <em>Target Reg Point</em>}</li>
 * </ul>
 */
public class NfdContainerRegPointImpl extends EObjectImpl implements NfdContainerRegPoint {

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
     * The default value of the '{@link #getComponents() <em>Components</em>}' attribute.
     * @see #getComponents()
     */
    protected static final String COMPONENTS_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getComponents() <em>Components</em>}' attribute.
     * @see #getComponents()
     */
    protected String components = COMPONENTS_EDEFAULT;

    /**
     * The default value of the '{@link #getTargetRegPoint() <em>Target Reg Point</em>}' attribute.
     * @see #getTargetRegPoint()
     */
    protected static final String TARGET_REG_POINT_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getTargetRegPoint() <em>Target Reg Point</em>}' attribute.
     * @see #getTargetRegPoint()
     */
    protected String targetRegPoint = TARGET_REG_POINT_EDEFAULT;

    /**
     * Leaves all three attributes at their null defaults; being protected, it can be called only
     * from this package or from subclasses.
     */
    protected NfdContainerRegPointImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // EObjectImpl uses this metaclass to resolve feature IDs for the reflective methods below.
        return FormPackage.Literals.NFD_CONTAINER_REG_POINT;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String newName) {
        // The previous name is kept so the notification reports the change; no check skips the
        // notification when the value is unchanged.
        String oldName = name;
        name = newName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.NFD_CONTAINER_REG_POINT__NAME, oldName, name));
    }

    @Override
    public String getComponents() {
        return components;
    }

    @Override
    public void setComponents(String newComponents) {
        // Stored verbatim; nothing in this class parses or splits the string.
        String oldComponents = components;
        components = newComponents;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.NFD_CONTAINER_REG_POINT__COMPONENTS, oldComponents, components));
    }

    @Override
    public String getTargetRegPoint() {
        return targetRegPoint;
    }

    @Override
    public void setTargetRegPoint(String newTargetRegPoint) {
        // Same pattern as the other setters: capture, assign, then notify only if someone listens.
        String oldTargetRegPoint = targetRegPoint;
        targetRegPoint = newTargetRegPoint;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.NFD_CONTAINER_REG_POINT__TARGET_REG_POINT, oldTargetRegPoint, targetRegPoint));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // Other IDs fall through to EObjectImpl, which covers metaclass features not handled here.
        switch (featureID) {
            case FormPackage.NFD_CONTAINER_REG_POINT__NAME:
                return getName();
            case FormPackage.NFD_CONTAINER_REG_POINT__COMPONENTS:
                return getComponents();
            case FormPackage.NFD_CONTAINER_REG_POINT__TARGET_REG_POINT:
                return getTargetRegPoint();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        // Each value is cast to String, so a value of another type fails with ClassCastException.
        switch (featureID) {
            case FormPackage.NFD_CONTAINER_REG_POINT__NAME:
                setName((String)newValue);
                return;
            case FormPackage.NFD_CONTAINER_REG_POINT__COMPONENTS:
                setComponents((String)newValue);
                return;
            case FormPackage.NFD_CONTAINER_REG_POINT__TARGET_REG_POINT:
                setTargetRegPoint((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        // Unset restores the null defaults through the setters, so adapters see SET notifications
        // rather than UNSET ones.
        switch (featureID) {
            case FormPackage.NFD_CONTAINER_REG_POINT__NAME:
                setName(NAME_EDEFAULT);
                return;
            case FormPackage.NFD_CONTAINER_REG_POINT__COMPONENTS:
                setComponents(COMPONENTS_EDEFAULT);
                return;
            case FormPackage.NFD_CONTAINER_REG_POINT__TARGET_REG_POINT:
                setTargetRegPoint(TARGET_REG_POINT_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        // Every default is null, so each test is a plain non-null check; after setName("main") the
        // name case returns true, and after eUnset it returns false.
        switch (featureID) {
            case FormPackage.NFD_CONTAINER_REG_POINT__NAME:
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case FormPackage.NFD_CONTAINER_REG_POINT__COMPONENTS:
                return COMPONENTS_EDEFAULT == null ? components != null : !COMPONENTS_EDEFAULT.equals(components);
            case FormPackage.NFD_CONTAINER_REG_POINT__TARGET_REG_POINT:
                return TARGET_REG_POINT_EDEFAULT == null ? targetRegPoint != null : !TARGET_REG_POINT_EDEFAULT.equals(targetRegPoint);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // Proxies print only the base form, without the attribute values.
        if (eIsProxy()) return super.toString();

        // Yields the base text followed by, for example, " (name: main, components: null,
        // targetRegPoint: null)".
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (name: ");
        result.append(name);
        result.append(", components: ");
        result.append(components);
        result.append(", targetRegPoint: ");
        result.append(targetRegPoint);
        result.append(')');
        return result.toString();
    }

} //NfdContainerRegPointImpl
