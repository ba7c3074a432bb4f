package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdGeolocator;
import com.dratania.lsps.modeler.form.NfdListenerType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Nfd Geolocator</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link NfdGeolocatorImpl#getDetect <em>Detect</em>}</li>
 *   <li>{@link NfdGeolocatorImpl#getPositionOptions <em>Position Options</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class NfdGeolocatorImpl extends NfdUIComponentImpl implements NfdGeolocator {
    /**
     * The default value of the '{@link #getDetect() <em>Detect</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getDetect()
     * @generated
     * @ordered
     */
    protected static final String DETECT_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDetect() <em>Detect</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getDetect()
     * @generated
     * @ordered
     */
    protected String detect = DETECT_EDEFAULT;

    /**
     * The default value of the '{@link #getPositionOptions() <em>Position Options</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getPositionOptions()
     * @generated
     * @ordered
     */
    protected static final String POSITION_OPTIONS_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getPositionOptions() <em>Position Options</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getPositionOptions()
     * @generated
     * @ordered
     */
    protected String positionOptions = POSITION_OPTIONS_EDEFAULT;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    protected NfdGeolocatorImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.NFD_GEOLOCATOR;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public String getDetect() {
        return detect;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setDetect(String newDetect) {
        String oldDetect = detect;
        detect = newDetect;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 29, oldDetect, detect));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public String getPositionOptions() {
        return positionOptions;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setPositionOptions(String newPositionOptions) {
        String oldPositionOptions = positionOptions;
        positionOptions = newPositionOptions;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 30, oldPositionOptions, positionOptions));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 29:
                return getDetect();
            case 30:
                return getPositionOptions();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 29:
                setDetect((String) newValue);
                return;
            case 30:
                setPositionOptions((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 29:
                setDetect(DETECT_EDEFAULT);
                return;
            case 30:
                setPositionOptions(POSITION_OPTIONS_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 29:
                return DETECT_EDEFAULT == null ? detect != null : !DETECT_EDEFAULT.equals(detect);
            case 30:
                return POSITION_OPTIONS_EDEFAULT == null ? positionOptions != null : !POSITION_OPTIONS_EDEFAULT.equals(positionOptions);
        }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (detect: ");
        result.append(detect);
        result.append(", positionOptions: ");
        result.append(positionOptions);
        result.append(')');
        return result.toString();
    }

    @Override
    public NfdListenerType getPreferredListenerType() {
        return NfdListenerType.GEOLOCATION_LISTENER;
    }

    @Override
    protected void addRecordFields(RecordNode recNode, FormCompilationContext compilationContext) {
        super.addRecordFields(recNode, compilationContext);
        recNode.addClosureField("detect", this.detect); //$NON-NLS-1$
        recNode.addClosureField("positionOptions", this.positionOptions); //$NON-NLS-1$
    }

}
