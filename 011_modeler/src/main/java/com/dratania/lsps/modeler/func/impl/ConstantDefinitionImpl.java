package com.dratania.lsps.modeler.func.impl;

import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.Metadata;
import com.dratania.lsps.modeler.common.SearchableElement;
import com.dratania.lsps.modeler.common.StatusAware;
import com.dratania.lsps.modeler.common.VisibleElement;
import com.dratania.lsps.modeler.func.ConstantDefinition;
import com.dratania.lsps.modeler.func.FuncPackage;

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
 * <p>An implementation of the model object '<em><b>Constant Definition</b></em>'.</p>
 */
public class ConstantDefinitionImpl extends EObjectImpl implements ConstantDefinition {
    /**
     * The cached value of the '{@link #getMetadata() <em>Metadata</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getMetadata()
     * @generated
     * @ordered
     */
    protected EList<Metadata> metadata;

    /**
     * The default value of the '{@link #getStatus() <em>Status</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getStatus()
     * @generated
     * @ordered
     */
    protected static final String STATUS_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getStatus() <em>Status</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getStatus()
     * @generated
     * @ordered
     */
    protected String status = STATUS_EDEFAULT;

    /**
     * The default value of the '{@link #getName() <em>Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getName()
     * @generated
     * @ordered
     */
    protected static final String NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getName()
     * @generated
     * @ordered
     */
    protected String name = NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDescription()
     * @generated
     * @ordered
     */
    protected static final String DESCRIPTION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDescription()
     * @generated
     * @ordered
     */
    protected String description = DESCRIPTION_EDEFAULT;

    /**
     * The default value of the '{@link #isPublic() <em>Public</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isPublic()
     * @generated
     * @ordered
     */
    protected static final boolean PUBLIC_EDEFAULT = true;

    /**
     * The cached value of the '{@link #isPublic() <em>Public</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isPublic()
     * @generated
     * @ordered
     */
    protected boolean public_ = PUBLIC_EDEFAULT;

    /**
     * The default value of the '{@link #isDisabled() <em>Disabled</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isDisabled()
     * @generated
     * @ordered
     */
    protected static final boolean DISABLED_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isDisabled() <em>Disabled</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isDisabled()
     * @generated
     * @ordered
     */
    protected boolean disabled = DISABLED_EDEFAULT;

    /**
     * The default value of the '{@link #getType() <em>Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getType()
     * @generated
     * @ordered
     */
    protected static final String TYPE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getType()
     * @generated
     * @ordered
     */
    protected String type = TYPE_EDEFAULT;

    /**
     * The default value of the '{@link #getExpression() <em>Expression</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getExpression()
     * @generated
     * @ordered
     */
    protected static final String EXPRESSION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getExpression() <em>Expression</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getExpression()
     * @generated
     * @ordered
     */
    protected String expression = EXPRESSION_EDEFAULT;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected ConstantDefinitionImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return FuncPackage.Literals.CONSTANT_DEFINITION;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public EList<Metadata> getMetadata() {
        if (metadata == null) {
            metadata = new EObjectContainmentEList<Metadata>(Metadata.class, this, FuncPackage.CONSTANT_DEFINITION__METADATA);
        }
        return metadata;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String getStatus() {
        return status;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setStatus(String newStatus) {
        String oldStatus = status;
        status = newStatus;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FuncPackage.CONSTANT_DEFINITION__STATUS, oldStatus, status));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String getName() {
        return name;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setName(String newName) {
        String oldName = name;
        name = newName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FuncPackage.CONSTANT_DEFINITION__NAME, oldName, name));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String getDescription() {
        return description;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setDescription(String newDescription) {
        String oldDescription = description;
        description = newDescription;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FuncPackage.CONSTANT_DEFINITION__DESCRIPTION, oldDescription, description));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean isPublic() {
        return public_;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setPublic(boolean newPublic) {
        boolean oldPublic = public_;
        public_ = newPublic;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FuncPackage.CONSTANT_DEFINITION__PUBLIC, oldPublic, public_));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean isDisabled() {
        return disabled;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setDisabled(boolean newDisabled) {
        boolean oldDisabled = disabled;
        disabled = newDisabled;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FuncPackage.CONSTANT_DEFINITION__DISABLED, oldDisabled, disabled));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String getType() {
        return type;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setType(String newType) {
        String oldType = type;
        type = newType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FuncPackage.CONSTANT_DEFINITION__TYPE, oldType, type));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String getExpression() {
        return expression;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setExpression(String newExpression) {
        String oldExpression = expression;
        expression = newExpression;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FuncPackage.CONSTANT_DEFINITION__EXPRESSION, oldExpression, expression));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case FuncPackage.CONSTANT_DEFINITION__METADATA:
                return ((InternalEList<?>)getMetadata()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case FuncPackage.CONSTANT_DEFINITION__METADATA:
                return getMetadata();
            case FuncPackage.CONSTANT_DEFINITION__STATUS:
                return getStatus();
            case FuncPackage.CONSTANT_DEFINITION__NAME:
                return getName();
            case FuncPackage.CONSTANT_DEFINITION__DESCRIPTION:
                return getDescription();
            case FuncPackage.CONSTANT_DEFINITION__PUBLIC:
                return isPublic();
            case FuncPackage.CONSTANT_DEFINITION__DISABLED:
                return isDisabled();
            case FuncPackage.CONSTANT_DEFINITION__TYPE:
                return getType();
            case FuncPackage.CONSTANT_DEFINITION__EXPRESSION:
                return getExpression();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case FuncPackage.CONSTANT_DEFINITION__METADATA:
                getMetadata().clear();
                getMetadata().addAll((Collection<? extends Metadata>)newValue);
                return;
            case FuncPackage.CONSTANT_DEFINITION__STATUS:
                setStatus((String)newValue);
                return;
            case FuncPackage.CONSTANT_DEFINITION__NAME:
                setName((String)newValue);
                return;
            case FuncPackage.CONSTANT_DEFINITION__DESCRIPTION:
                setDescription((String)newValue);
                return;
            case FuncPackage.CONSTANT_DEFINITION__PUBLIC:
                setPublic((Boolean)newValue);
                return;
            case FuncPackage.CONSTANT_DEFINITION__DISABLED:
                setDisabled((Boolean)newValue);
                return;
            case FuncPackage.CONSTANT_DEFINITION__TYPE:
                setType((String)newValue);
                return;
            case FuncPackage.CONSTANT_DEFINITION__EXPRESSION:
                setExpression((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case FuncPackage.CONSTANT_DEFINITION__METADATA:
                getMetadata().clear();
                return;
            case FuncPackage.CONSTANT_DEFINITION__STATUS:
                setStatus(STATUS_EDEFAULT);
                return;
            case FuncPackage.CONSTANT_DEFINITION__NAME:
                setName(NAME_EDEFAULT);
                return;
            case FuncPackage.CONSTANT_DEFINITION__DESCRIPTION:
                setDescription(DESCRIPTION_EDEFAULT);
                return;
            case FuncPackage.CONSTANT_DEFINITION__PUBLIC:
                setPublic(PUBLIC_EDEFAULT);
                return;
            case FuncPackage.CONSTANT_DEFINITION__DISABLED:
                setDisabled(DISABLED_EDEFAULT);
                return;
            case FuncPackage.CONSTANT_DEFINITION__TYPE:
                setType(TYPE_EDEFAULT);
                return;
            case FuncPackage.CONSTANT_DEFINITION__EXPRESSION:
                setExpression(EXPRESSION_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case FuncPackage.CONSTANT_DEFINITION__METADATA:
                return metadata != null && !metadata.isEmpty();
            case FuncPackage.CONSTANT_DEFINITION__STATUS:
                return STATUS_EDEFAULT == null ? status != null : !STATUS_EDEFAULT.equals(status);
            case FuncPackage.CONSTANT_DEFINITION__NAME:
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case FuncPackage.CONSTANT_DEFINITION__DESCRIPTION:
                return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
            case FuncPackage.CONSTANT_DEFINITION__PUBLIC:
                return public_ != PUBLIC_EDEFAULT;
            case FuncPackage.CONSTANT_DEFINITION__DISABLED:
                return disabled != DISABLED_EDEFAULT;
            case FuncPackage.CONSTANT_DEFINITION__TYPE:
                return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
            case FuncPackage.CONSTANT_DEFINITION__EXPRESSION:
                return EXPRESSION_EDEFAULT == null ? expression != null : !EXPRESSION_EDEFAULT.equals(expression);
        }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
        if (baseClass == StatusAware.class) {
            switch (derivedFeatureID) {
                case FuncPackage.CONSTANT_DEFINITION__STATUS: return 0;
                default: return -1;
            }
        }
        if (baseClass == SearchableElement.class) {
            switch (derivedFeatureID) {
                default: return -1;
            }
        }
        if (baseClass == VisibleElement.class) {
            switch (derivedFeatureID) {
                case FuncPackage.CONSTANT_DEFINITION__PUBLIC: return 0;
                default: return -1;
            }
        }
        if (baseClass == DisablingAware.class) {
            switch (derivedFeatureID) {
                case FuncPackage.CONSTANT_DEFINITION__DISABLED: return 0;
                default: return -1;
            }
        }
        return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
        if (baseClass == StatusAware.class) {
            switch (baseFeatureID) {
                case 0: return FuncPackage.CONSTANT_DEFINITION__STATUS;
                default: return -1;
            }
        }
        if (baseClass == SearchableElement.class) {
            switch (baseFeatureID) {
                default: return -1;
            }
        }
        if (baseClass == VisibleElement.class) {
            switch (baseFeatureID) {
                case 0: return FuncPackage.CONSTANT_DEFINITION__PUBLIC;
                default: return -1;
            }
        }
        if (baseClass == DisablingAware.class) {
            switch (baseFeatureID) {
                case 0: return FuncPackage.CONSTANT_DEFINITION__DISABLED;
                default: return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (status: ");
        result.append(status);
        result.append(", name: ");
        result.append(name);
        result.append(", description: ");
        result.append(description);
        result.append(", public: ");
        result.append(public_);
        result.append(", disabled: ");
        result.append(disabled);
        result.append(", type: ");
        result.append(type);
        result.append(", expression: ");
        result.append(expression);
        result.append(')');
        return result.toString();
    }

    @Override
    public String getDisplayDescription() {
        return getDescription();
    }

    @Override
    public boolean isNameRequired() {
        return true;
    }

    @Override
    public boolean isNameIdentifier() {
        return true;
    }

    @Override
    public String getSearchFor() {
        return SEARCH_FOR;
    }

    @Override
    public boolean isSearchForReferencesAllowed() {
        return true;
    }
} // ConstantDefinitionImpl
