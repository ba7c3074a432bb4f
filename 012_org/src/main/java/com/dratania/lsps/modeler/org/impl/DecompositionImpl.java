package com.dratania.lsps.modeler.org.impl;

import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.Metadata;
import com.dratania.lsps.modeler.common.Relationship;
import com.dratania.lsps.modeler.common.SearchableElement;
import com.dratania.lsps.modeler.common.StatusAware;
import com.dratania.lsps.modeler.org.Decomposition;
import com.dratania.lsps.modeler.org.OrgPackage;
import com.dratania.lsps.modeler.org.RoleUnit;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Decomposition</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dratania.lsps.modeler.org.impl.DecompositionImpl#getMetadata <em>Metadata</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.org.impl.DecompositionImpl#getStatus <em>Status</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.org.impl.DecompositionImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.org.impl.DecompositionImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.org.impl.DecompositionImpl#isDisabled <em>Disabled</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.org.impl.DecompositionImpl#getSource <em>Source</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.org.impl.DecompositionImpl#getTarget <em>Target</em>}</li>
 * </ul>
 *
 * @generated
 */
public class DecompositionImpl extends EObjectImpl implements Decomposition {

    /**
     * The cached value of the '{@link #getMetadata() <em>Metadata</em>}' containment reference list. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getMetadata()
     * @generated
     * @ordered
     */
    protected EList<Metadata> metadata;

    /**
     * The default value of the '{@link #getStatus() <em>Status</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getStatus()
     * @generated
     * @ordered
     */
    protected static final String STATUS_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getStatus() <em>Status</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getStatus()
     * @generated
     * @ordered
     */
    protected String status = STATUS_EDEFAULT;

    /**
     * The default value of the '{@link #getName() <em>Name</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getName()
     * @generated
     * @ordered
     */
    protected static final String NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getName()
     * @generated
     * @ordered
     */
    protected String name = NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getDescription() <em>Description</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @see #getDescription()
     * @generated
     * @ordered
     */
    protected static final String DESCRIPTION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @see #getDescription()
     * @generated
     * @ordered
     */
    protected String description = DESCRIPTION_EDEFAULT;

    /**
     * The default value of the '{@link #isDisabled() <em>Disabled</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #isDisabled()
     * @generated
     * @ordered
     */
    protected static final boolean DISABLED_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isDisabled() <em>Disabled</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #isDisabled()
     * @generated
     * @ordered
     */
    protected boolean disabled = DISABLED_EDEFAULT;

    /**
     * The cached value of the '{@link #getSource() <em>Source</em>}' reference. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @see #getSource()
     * @generated
     * @ordered
     */
    protected RoleUnit source;

    /**
     * The cached value of the '{@link #getTarget() <em>Target</em>}' reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getTarget()
     * @generated
     * @ordered
     */
    protected RoleUnit target;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    protected DecompositionImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return OrgPackage.Literals.DECOMPOSITION;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EList<Metadata> getMetadata() {
        if (metadata == null) {
            metadata = new EObjectContainmentEList<Metadata>(Metadata.class, this, OrgPackage.DECOMPOSITION__METADATA);
        }
        return metadata;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String getStatus() {
        return status;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setStatus(String newStatus) {
        String oldStatus = status;
        status = newStatus;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, OrgPackage.DECOMPOSITION__STATUS, oldStatus, status));
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setName(String newName) {
        String oldName = name;
        name = newName;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, OrgPackage.DECOMPOSITION__NAME, oldName, name));
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String getDescription() {
        return description;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setDescription(String newDescription) {
        String oldDescription = description;
        description = newDescription;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, OrgPackage.DECOMPOSITION__DESCRIPTION, oldDescription, description));
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean isDisabled() {
        return disabled;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setDisabled(boolean newDisabled) {
        boolean oldDisabled = disabled;
        disabled = newDisabled;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, OrgPackage.DECOMPOSITION__DISABLED, oldDisabled,
                    disabled));
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public RoleUnit getSource() {
        if (source != null && source.eIsProxy()) {
            InternalEObject oldSource = (InternalEObject) source;
            source = (RoleUnit) eResolveProxy(oldSource);
            if (source != oldSource) {
                if (eNotificationRequired()) {
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, OrgPackage.DECOMPOSITION__SOURCE, oldSource,
                        source));
                }
            }
        }
        return source;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public RoleUnit basicGetSource() {
        return source;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated NOT
     */
    public NotificationChain basicSetSource(RoleUnit newSource, NotificationChain msgs) {
        RoleUnit oldSource = source;
        source = newSource;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                OrgPackage.DECOMPOSITION__SOURCE, oldSource, newSource);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setSource(RoleUnit newSource) {
        if (newSource != source) {
            NotificationChain msgs = null;
            if (source != null) {
                msgs = ((InternalEObject) source).eInverseRemove(this, OrgPackage.ROLE_UNIT__SOURCE_DECOMPOSITIONS,
                    RoleUnit.class, msgs);
            }
            if (newSource != null) {
                msgs = ((InternalEObject) newSource).eInverseAdd(this, OrgPackage.ROLE_UNIT__SOURCE_DECOMPOSITIONS,
                    RoleUnit.class, msgs);
            }
            msgs = basicSetSource(newSource, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        } else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, OrgPackage.DECOMPOSITION__SOURCE, newSource,
                    newSource));
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public RoleUnit getTarget() {
        if (target != null && target.eIsProxy()) {
            InternalEObject oldTarget = (InternalEObject) target;
            target = (RoleUnit) eResolveProxy(oldTarget);
            if (target != oldTarget) {
                if (eNotificationRequired()) {
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, OrgPackage.DECOMPOSITION__TARGET, oldTarget,
                        target));
                }
            }
        }
        return target;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public RoleUnit basicGetTarget() {
        return target;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated NOT
     */
    public NotificationChain basicSetTarget(RoleUnit newTarget, NotificationChain msgs) {
        RoleUnit oldTarget = target;
        target = newTarget;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                OrgPackage.DECOMPOSITION__TARGET, oldTarget, newTarget);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setTarget(RoleUnit newTarget) {
        if (newTarget != target) {
            NotificationChain msgs = null;
            if (target != null) {
                msgs = ((InternalEObject) target).eInverseRemove(this, OrgPackage.ROLE_UNIT__TARGET_DECOMPOSITIONS,
                    RoleUnit.class, msgs);
            }
            if (newTarget != null) {
                msgs = ((InternalEObject) newTarget).eInverseAdd(this, OrgPackage.ROLE_UNIT__TARGET_DECOMPOSITIONS,
                    RoleUnit.class, msgs);
            }
            msgs = basicSetTarget(newTarget, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        } else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, OrgPackage.DECOMPOSITION__TARGET, newTarget,
                    newTarget));
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case OrgPackage.DECOMPOSITION__SOURCE:
                if (source != null)
                    msgs = ((InternalEObject) source).eInverseRemove(this, OrgPackage.ROLE_UNIT__SOURCE_DECOMPOSITIONS,
                        RoleUnit.class, msgs);
                return basicSetSource((RoleUnit) otherEnd, msgs);
            case OrgPackage.DECOMPOSITION__TARGET:
                if (target != null)
                    msgs = ((InternalEObject) target).eInverseRemove(this, OrgPackage.ROLE_UNIT__TARGET_DECOMPOSITIONS,
                        RoleUnit.class, msgs);
                return basicSetTarget((RoleUnit) otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case OrgPackage.DECOMPOSITION__METADATA:
                return ((InternalEList<?>) getMetadata()).basicRemove(otherEnd, msgs);
            case OrgPackage.DECOMPOSITION__SOURCE:
                return basicSetSource(null, msgs);
            case OrgPackage.DECOMPOSITION__TARGET:
                return basicSetTarget(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case OrgPackage.DECOMPOSITION__METADATA:
                return getMetadata();
            case OrgPackage.DECOMPOSITION__STATUS:
                return getStatus();
            case OrgPackage.DECOMPOSITION__NAME:
                return getName();
            case OrgPackage.DECOMPOSITION__DESCRIPTION:
                return getDescription();
            case OrgPackage.DECOMPOSITION__DISABLED:
                return isDisabled();
            case OrgPackage.DECOMPOSITION__SOURCE:
                if (resolve)
                    return getSource();
                return basicGetSource();
            case OrgPackage.DECOMPOSITION__TARGET:
                if (resolve)
                    return getTarget();
                return basicGetTarget();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case OrgPackage.DECOMPOSITION__METADATA:
                getMetadata().clear();
                getMetadata().addAll((Collection<? extends Metadata>) newValue);
                return;
            case OrgPackage.DECOMPOSITION__STATUS:
                setStatus((String) newValue);
                return;
            case OrgPackage.DECOMPOSITION__NAME:
                setName((String) newValue);
                return;
            case OrgPackage.DECOMPOSITION__DESCRIPTION:
                setDescription((String) newValue);
                return;
            case OrgPackage.DECOMPOSITION__DISABLED:
                setDisabled((Boolean) newValue);
                return;
            case OrgPackage.DECOMPOSITION__SOURCE:
                setSource((RoleUnit) newValue);
                return;
            case OrgPackage.DECOMPOSITION__TARGET:
                setTarget((RoleUnit) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case OrgPackage.DECOMPOSITION__METADATA:
                getMetadata().clear();
                return;
            case OrgPackage.DECOMPOSITION__STATUS:
                setStatus(STATUS_EDEFAULT);
                return;
            case OrgPackage.DECOMPOSITION__NAME:
                setName(NAME_EDEFAULT);
                return;
            case OrgPackage.DECOMPOSITION__DESCRIPTION:
                setDescription(DESCRIPTION_EDEFAULT);
                return;
            case OrgPackage.DECOMPOSITION__DISABLED:
                setDisabled(DISABLED_EDEFAULT);
                return;
            case OrgPackage.DECOMPOSITION__SOURCE:
                setSource((RoleUnit) null);
                return;
            case OrgPackage.DECOMPOSITION__TARGET:
                setTarget((RoleUnit) null);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case OrgPackage.DECOMPOSITION__METADATA:
                return metadata != null && !metadata.isEmpty();
            case OrgPackage.DECOMPOSITION__STATUS:
                return STATUS_EDEFAULT == null ? status != null : !STATUS_EDEFAULT.equals(status);
            case OrgPackage.DECOMPOSITION__NAME:
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case OrgPackage.DECOMPOSITION__DESCRIPTION:
                return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
            case OrgPackage.DECOMPOSITION__DISABLED:
                return disabled != DISABLED_EDEFAULT;
            case OrgPackage.DECOMPOSITION__SOURCE:
                return source != null;
            case OrgPackage.DECOMPOSITION__TARGET:
                return target != null;
        }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
        if (baseClass == StatusAware.class) {
            switch (derivedFeatureID) {
                case OrgPackage.DECOMPOSITION__STATUS:
                    return 0;
                default:
                    return -1;
            }
        }
        if (baseClass == Relationship.class) {
            switch (derivedFeatureID) {
            }
            return -1;
        }
        if (baseClass == DisablingAware.class) {
            switch (derivedFeatureID) {
                case OrgPackage.DECOMPOSITION__DISABLED:
                    return 0;
                default:
                    return -1;
            }
        }
        if (baseClass == SearchableElement.class) {
            switch (derivedFeatureID) {
            }
            return -1;
        }
        return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
        if (baseClass == StatusAware.class) {
            switch (baseFeatureID) {
                case 0:
                    return OrgPackage.DECOMPOSITION__STATUS;
                default:
                    return -1;
            }
        }
        if (baseClass == Relationship.class) {
            switch (baseFeatureID) {
            }
            return -1;
        }
        if (baseClass == DisablingAware.class) {
            switch (baseFeatureID) {
                case 0:
                    return OrgPackage.DECOMPOSITION__DISABLED;
                default:
                    return -1;
            }
        }
        if (baseClass == SearchableElement.class) {
            switch (baseFeatureID) {
            }
            return -1;
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String toString() {
        if (eIsProxy()) {
            return super.toString();
        }

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (status: ");
        result.append(status);
        result.append(", name: ");
        result.append(name);
        result.append(", description: ");
        result.append(description);
        result.append(", disabled: ");
        result.append(disabled);
        result.append(')');
        return result.toString();
    }

    @Override
    public String getDisplayDescription() {
        return getDescription() == null ? "" : getDescription();
    }

    @Override
    public boolean isNameRequired() {
        return false;
    }

    @Override
    public boolean isNameIdentifier() {
        return true;
    }

    @Override
    public void setSource(EObject target) {
        setSource((RoleUnit) target);
    }

    @Override
    public void setTarget(EObject target) {
        setTarget((RoleUnit) target);
    }

    @Override
    public boolean isCollapsible() {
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
} // DecompositionImpl
