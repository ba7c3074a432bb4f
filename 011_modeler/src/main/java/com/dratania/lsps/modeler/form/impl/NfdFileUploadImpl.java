package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdFileUpload;
import com.dratania.lsps.modeler.form.NfdListenerType;

import java.util.Collections;
import java.util.Set;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>File Upload</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link NfdFileUploadImpl#getMultiple <em>Multiple</em>}</li>
 *   <li>{@link NfdFileUploadImpl#getUploadToMemory <em>Upload To Memory</em>}</li>
 *   <li>{@link NfdFileUploadImpl#getButtonText <em>Button Text</em>}</li>
 *   <li>{@link NfdFileUploadImpl#getDeleteTempData <em>Delete Temp Data</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class NfdFileUploadImpl extends NfdInputComponentImpl implements NfdFileUpload {
    /**
     * The default value of the '{@link #getMultiple() <em>Multiple</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getMultiple()
     * @generated
     * @ordered
     */
    protected static final String MULTIPLE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getMultiple() <em>Multiple</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getMultiple()
     * @generated
     * @ordered
     */
    protected String multiple = MULTIPLE_EDEFAULT;

    /**
     * The default value of the '{@link #getUploadToMemory() <em>Upload To Memory</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getUploadToMemory()
     * @generated
     * @ordered
     */
    protected static final String UPLOAD_TO_MEMORY_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getUploadToMemory() <em>Upload To Memory</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getUploadToMemory()
     * @generated
     * @ordered
     */
    protected String uploadToMemory = UPLOAD_TO_MEMORY_EDEFAULT;

    /**
     * The default value of the '{@link #getButtonText() <em>Button Text</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getButtonText()
     * @generated
     * @ordered
     */
    protected static final String BUTTON_TEXT_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getButtonText() <em>Button Text</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getButtonText()
     * @generated
     * @ordered
     */
    protected String buttonText = BUTTON_TEXT_EDEFAULT;

    /**
     * The default value of the '{@link #getDeleteTempData() <em>Delete Temp Data</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getDeleteTempData()
     * @generated
     * @ordered
     */
    protected static final String DELETE_TEMP_DATA_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDeleteTempData() <em>Delete Temp Data</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getDeleteTempData()
     * @generated
     * @ordered
     */
    protected String deleteTempData = DELETE_TEMP_DATA_EDEFAULT;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    protected NfdFileUploadImpl() {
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
        return FormPackage.Literals.NFD_FILE_UPLOAD;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public String getMultiple() {
        return multiple;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setMultiple(String newMultiple) {
        String oldMultiple = multiple;
        multiple = newMultiple;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 35, oldMultiple, multiple));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public String getUploadToMemory() {
        return uploadToMemory;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setUploadToMemory(String newUploadToMemory) {
        String oldUploadToMemory = uploadToMemory;
        uploadToMemory = newUploadToMemory;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 36, oldUploadToMemory, uploadToMemory));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public String getButtonText() {
        return buttonText;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setButtonText(String newButtonText) {
        String oldButtonText = buttonText;
        buttonText = newButtonText;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 37, oldButtonText, buttonText));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public String getDeleteTempData() {
        return deleteTempData;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setDeleteTempData(String newDeleteTempData) {
        String oldDeleteTempData = deleteTempData;
        deleteTempData = newDeleteTempData;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 38, oldDeleteTempData, deleteTempData));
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
            case 35:
                return getMultiple();
            case 36:
                return getUploadToMemory();
            case 37:
                return getButtonText();
            case 38:
                return getDeleteTempData();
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
            case 35:
                setMultiple((String) newValue);
                return;
            case 36:
                setUploadToMemory((String) newValue);
                return;
            case 37:
                setButtonText((String) newValue);
                return;
            case 38:
                setDeleteTempData((String) newValue);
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
            case 35:
                setMultiple(MULTIPLE_EDEFAULT);
                return;
            case 36:
                setUploadToMemory(UPLOAD_TO_MEMORY_EDEFAULT);
                return;
            case 37:
                setButtonText(BUTTON_TEXT_EDEFAULT);
                return;
            case 38:
                setDeleteTempData(DELETE_TEMP_DATA_EDEFAULT);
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
            case 35:
                return MULTIPLE_EDEFAULT == null ? multiple != null : !MULTIPLE_EDEFAULT.equals(multiple);
            case 36:
                return UPLOAD_TO_MEMORY_EDEFAULT == null ? uploadToMemory != null : !UPLOAD_TO_MEMORY_EDEFAULT.equals(uploadToMemory);
            case 37:
                return BUTTON_TEXT_EDEFAULT == null ? buttonText != null : !BUTTON_TEXT_EDEFAULT.equals(buttonText);
            case 38:
                return DELETE_TEMP_DATA_EDEFAULT == null ? deleteTempData != null : !DELETE_TEMP_DATA_EDEFAULT.equals(deleteTempData);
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
        result.append(" (multiple: ");
        result.append(multiple);
        result.append(", uploadToMemory: ");
        result.append(uploadToMemory);
        result.append(", buttonText: ");
        result.append(buttonText);
        result.append(", deleteTempData: ");
        result.append(deleteTempData);
        result.append(')');
        return result.toString();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated NOT
     */
    @Override
    public String getBindingType() {
        return "Reference<Set<core::File>>"; //$NON-NLS-1$
    }

    @Override
    protected void addRecordFields(RecordNode recNode, FormCompilationContext compilationContext) {
        super.addRecordFields(recNode, compilationContext);
        recNode.addClosureField("multiple", this.multiple); //$NON-NLS-1$
        recNode.addField("uploadToMemory", this.uploadToMemory); //$NON-NLS-1$
        recNode.addClosureField("buttonText", this.buttonText); //$NON-NLS-1$
        recNode.addField("deleteTempData", this.deleteTempData); //$NON-NLS-1$
    }

    @Override
    public NfdListenerType getPreferredListenerType() {
        return NfdListenerType.FILE_UPLOAD_LISTENER;
    }

    @Override
    public Set<NfdListenerType> getRelevantListenerTypes() {
        return Collections.singleton(getPreferredListenerType());
    }
}
