/*
 * An EMF model object for a validator with two string attributes, message and placement, which
 * compiles into a record node. The typed setters store a value and fire SET notifications when
 * listeners exist. The reflective methods switch on the two NFD_VALIDATOR__ feature IDs and defer
 * other IDs to EObjectImpl. getExpressionNode copies both strings into a record of type
 * ui::UIValidationError.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.expr.AbstractNode;
import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdValidator;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Nfd Validator</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdValidatorImpl#getMessage <em>Message</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdValidatorImpl#getPlacement <em>Placement</em>}</li>
 * </ul>
 */
public class NfdValidatorImpl extends EObjectImpl implements NfdValidator {

    /**
     * The default value of the '{@link #getMessage() <em>Message</em>}' attribute.
     * @see #getMessage()
     */
    protected static final String MESSAGE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getMessage() <em>Message</em>}' attribute.
     * @see #getMessage()
     */
    protected String message = MESSAGE_EDEFAULT;

    /**
     * The default value of the '{@link #getPlacement() <em>Placement</em>}' attribute.
     * @see #getPlacement()
     */
    protected static final String PLACEMENT_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getPlacement() <em>Placement</em>}' attribute.
     * @see #getPlacement()
     */
    protected String placement = PLACEMENT_EDEFAULT;

    /**
     * Protected, so only subclasses and classes in this package can create instances.
     */
    protected NfdValidatorImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.NFD_VALIDATOR;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void setMessage(String newMessage) {
        String oldMessage = message;
        // No equality check, so an identical value still fires a notification.
        message = newMessage;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.NFD_VALIDATOR__MESSAGE, oldMessage, message));
    }

    @Override
    public String getPlacement() {
        return placement;
    }

    @Override
    public void setPlacement(String newPlacement) {
        String oldPlacement = placement;
        // Same pattern as setMessage, with its own feature ID so listeners can tell the two
        // attributes apart.
        placement = newPlacement;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.NFD_VALIDATOR__PLACEMENT, oldPlacement, placement));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case FormPackage.NFD_VALIDATOR__MESSAGE:
                return getMessage();
            case FormPackage.NFD_VALIDATOR__PLACEMENT:
                return getPlacement();
        }
        // Any other ID is resolved by EObjectImpl against this class's EClass.
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case FormPackage.NFD_VALIDATOR__MESSAGE:
                setMessage((String)newValue);
                return;
            case FormPackage.NFD_VALIDATOR__PLACEMENT:
                setPlacement((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case FormPackage.NFD_VALIDATOR__MESSAGE:
                // Both unset cases restore the null default through the setters, so listeners are
                // notified.
                setMessage(MESSAGE_EDEFAULT);
                return;
            case FormPackage.NFD_VALIDATOR__PLACEMENT:
                setPlacement(PLACEMENT_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case FormPackage.NFD_VALIDATOR__MESSAGE:
                // Both defaults are null, so a field counts as set once it holds any non-null
                // string, even an empty one.
                return MESSAGE_EDEFAULT == null ? message != null : !MESSAGE_EDEFAULT.equals(message);
            case FormPackage.NFD_VALIDATOR__PLACEMENT:
                return PLACEMENT_EDEFAULT == null ? placement != null : !PLACEMENT_EDEFAULT.equals(placement);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // For an unresolved proxy, only the superclass text is returned.
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (message: ");
        result.append(message);
        result.append(", placement: ");
        result.append(placement);
        result.append(')');
        return result.toString();
    }

    /**
     * A validation error placed on the components of the placement expression; an empty message
     * means the validation passed.
     */
    @Override
    public AbstractNode getExpressionNode(FormCompilationContext compilationCtx) {
        // The record type name is fixed and the compilation context is not used. A fresh record is
        // built on each call, so callers never share a node.
        RecordNode record = new RecordNode("ui::UIValidationError");
        // Both strings go in through addField as they are stored, with no check for null or empty
        // values, and message comes before placement.
        record.addField("message", message);
        record.addField("placement", placement);
        return record;
    }

} //NfdValidatorImpl
