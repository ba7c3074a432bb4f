/*
 * Model object for a form action that holds one optional string naming an event, with a null
 * default. getEvent and setEvent read and write the field. The reflective eGet, eSet, eUnset and
 * eIsSet methods recognise only this class's event feature ID, forward it to those accessors, and
 * delegate every other ID to EObjectImpl. Because of this, writes and resets made by ID raise the
 * same SET notification as direct calls to setEvent.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdFireApplicationEventAction;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Nfd Fire Application Event Action</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdFireApplicationEventActionImpl#getEvent <em>Event</em>}</li>
 * </ul>
 */
public class NfdFireApplicationEventActionImpl extends EObjectImpl implements NfdFireApplicationEventAction {

    /**
     * The default value of the '{@link #getEvent() <em>Event</em>}' attribute.
     * @see #getEvent()
     */
    protected static final String EVENT_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getEvent() <em>Event</em>}' attribute.
     * @see #getEvent()
     */
    protected String event = EVENT_EDEFAULT;

    protected NfdFireApplicationEventActionImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // Supplies the EClass that reflective feature lookups for this object use.
        return FormPackage.Literals.NFD_FIRE_APPLICATION_EVENT_ACTION;
    }

    @Override
    public String getEvent() {
        return event;
    }

    @Override
    public void setEvent(String newEvent) {
        String oldEvent = event;
        event = newEvent;
        // Notifies only when listeners are attached, and it does not compare old and new, so
        // reassigning an equal value still notifies.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.NFD_FIRE_APPLICATION_EVENT_ACTION__EVENT, oldEvent, event));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case FormPackage.NFD_FIRE_APPLICATION_EVENT_ACTION__EVENT:
                return getEvent();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case FormPackage.NFD_FIRE_APPLICATION_EVENT_ACTION__EVENT:
                // A non-String value fails the cast with ClassCastException. A null value clears
                // the event.
                setEvent((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case FormPackage.NFD_FIRE_APPLICATION_EVENT_ACTION__EVENT:
                // Unsetting stores the null default through setEvent, so the reset is reported as
                // a SET.
                setEvent(EVENT_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case FormPackage.NFD_FIRE_APPLICATION_EVENT_ACTION__EVENT:
                // Since the default is null, any non-null event, even an empty one, counts as set.
                return EVENT_EDEFAULT == null ? event != null : !EVENT_EDEFAULT.equals(event);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        // An object with no event prints the base text followed by "(event: null)".
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (event: ");
        result.append(event);
        result.append(')');
        return result.toString();
    }

} //NfdFireApplicationEventActionImpl
