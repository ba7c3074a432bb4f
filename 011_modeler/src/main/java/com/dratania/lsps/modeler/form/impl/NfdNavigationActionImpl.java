/*
 * Holds one navigation string as an EMF model object built directly on the plain EObject base, not
 * on a UI component. The typed getter and setter own the value. The reflective eGet, eSet, eUnset
 * and eIsSet map the navigation feature ID onto them and hand every other ID to the superclass.
 * Setting the value notifies adapters only when one is attached, and toString appends the value
 * after the base text.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdNavigationAction;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Nfd Navigation Action</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdNavigationActionImpl#getNavigation <em>Navigation</em>}</li>
 * </ul>
 */
public class NfdNavigationActionImpl extends EObjectImpl implements NfdNavigationAction {

    /**
     * The default value of the '{@link #getNavigation() <em>Navigation</em>}' attribute.
     * @see #getNavigation()
     */
    protected static final String NAVIGATION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getNavigation() <em>Navigation</em>}' attribute.
     * @see #getNavigation()
     */
    protected String navigation = NAVIGATION_EDEFAULT;

    protected NfdNavigationActionImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.NFD_NAVIGATION_ACTION;
    }

    @Override
    public String getNavigation() {
        return navigation;
    }

    @Override
    public void setNavigation(String newNavigation) {
        // The old value is captured before the assignment so the notification can report both. The
        // notification is built only when an adapter is attached, and it is sent after the field
        // already holds the new value.
        String oldNavigation = navigation;
        navigation = newNavigation;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.NFD_NAVIGATION_ACTION__NAVIGATION, oldNavigation, navigation));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case FormPackage.NFD_NAVIGATION_ACTION__NAVIGATION:
                return getNavigation();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case FormPackage.NFD_NAVIGATION_ACTION__NAVIGATION:
                // A non-string argument throws ClassCastException; null passes the cast and clears
                // the value.
                setNavigation((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case FormPackage.NFD_NAVIGATION_ACTION__NAVIGATION:
                // Unsetting restores the null default through the setter, so listeners still hear
                // of the change.
                setNavigation(NAVIGATION_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case FormPackage.NFD_NAVIGATION_ACTION__NAVIGATION:
                // With a null default this reduces to navigation != null, so even an empty string
                // counts as set.
                return NAVIGATION_EDEFAULT == null ? navigation != null : !NAVIGATION_EDEFAULT.equals(navigation);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy is an unresolved placeholder, so only the base text is printed.
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (navigation: ");
        // StringBuffer appends a null value as the text "null", giving for example " (navigation:
        // null)".
        result.append(navigation);
        result.append(')');
        return result.toString();
    }

} //NfdNavigationActionImpl
