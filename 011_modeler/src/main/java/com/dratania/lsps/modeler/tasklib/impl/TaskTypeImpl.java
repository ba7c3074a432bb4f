package com.dratania.lsps.modeler.tasklib.impl;

import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.Metadata;
import com.dratania.lsps.modeler.common.SearchableElement;
import com.dratania.lsps.modeler.common.StatusAware;
import com.dratania.lsps.modeler.common.VisibleElement;
import com.dratania.lsps.modeler.datatypes.GoParameter;
import com.dratania.lsps.modeler.tasklib.TaskType;
import com.dratania.lsps.modeler.tasklib.TasklibPackage;
import com.dratania.lsps.modeler.util.ModelUtil;

import java.util.Collection;
import java.util.List;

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
 * An implementation of the model object '<em><b>Type</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dratania.lsps.modeler.tasklib.impl.TaskTypeImpl#getClassname <em>Classname</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.tasklib.impl.TaskTypeImpl#getSignature <em>Signature</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.tasklib.impl.TaskTypeImpl#isDeprecated <em>Deprecated</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class TaskTypeImpl extends EObjectImpl implements TaskType {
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
     * The default value of the '{@link #isPublic() <em>Public</em>}' attribute.
     * @see #isPublic()
     */
    protected static final boolean PUBLIC_EDEFAULT = true;

    /**
     * The cached value of the '{@link #isPublic() <em>Public</em>}' attribute.
     * @see #isPublic()
     */
    protected boolean public_ = PUBLIC_EDEFAULT;

    /**
     * The default value of the '{@link #isDisabled() <em>Disabled</em>}' attribute.
     * @see #isDisabled()
     */
    protected static final boolean DISABLED_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isDisabled() <em>Disabled</em>}' attribute.
     * @see #isDisabled()
     */
    protected boolean disabled = DISABLED_EDEFAULT;

    /**
     * The cached value of the '{@link #getSignature() <em>Signature</em>}' containment reference list.
     * @see #getSignature()
     * @generated
     * @ordered
     */
	protected EList<GoParameter> signature;

	/**
	 * The default value of the '{@link #getClassname() <em>Classname</em>}' attribute.
	 * @see #getClassname()
	 * @generated
	 * @ordered
	 */
	protected static final String CLASSNAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getClassname() <em>Classname</em>}' attribute.
	 * @see #getClassname()
	 * @generated
	 * @ordered
	 */
	protected String classname = CLASSNAME_EDEFAULT;

	/**
	 * The default value of the '{@link #isDeprecated() <em>Deprecated</em>}' attribute.
	 * @see #isDeprecated()
	 * @generated
	 * @ordered
	 */
	protected static final boolean DEPRECATED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isDeprecated() <em>Deprecated</em>}' attribute.
	 * @see #isDeprecated()
	 * @generated
	 * @ordered
	 */
	protected boolean deprecated = DEPRECATED_EDEFAULT;

	protected TaskTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return TasklibPackage.Literals.TASK_TYPE;
	}

    @Override
    public EList<Metadata> getMetadata() {
        if (metadata == null) {
            metadata = new EObjectContainmentEList<Metadata>(Metadata.class, this, TasklibPackage.TASK_TYPE__METADATA);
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
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, TasklibPackage.TASK_TYPE__STATUS, oldStatus, status));
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String newName) {
        String oldName = name;
        name = newName;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, TasklibPackage.TASK_TYPE__NAME, oldName, name));
        }
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void setDescription(String newDescription) {
        String oldDescription = description;
        description = newDescription;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, TasklibPackage.TASK_TYPE__DESCRIPTION, oldDescription, description));
        }
    }

	@Override
	public EList<GoParameter> getSignature() {
		if (signature == null) {
			signature = new EObjectContainmentEList<GoParameter>(GoParameter.class, this, TasklibPackage.TASK_TYPE__SIGNATURE);
		}
		return signature;
	}

	@Override
	public List<GoParameter> getEnabledSignature() {
		return ModelUtil.filterDisabled(getSignature());
	}

	@Override
	public String getClassname() {
		return classname;
	}

	@Override
	public void setClassname(String newClassname) {
		String oldClassname = classname;
		classname = newClassname;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, TasklibPackage.TASK_TYPE__CLASSNAME, oldClassname, classname));
        }
	}

	@Override
	public boolean isDeprecated() {
		return deprecated;
	}

	@Override
	public void setDeprecated(boolean newDeprecated) {
		boolean oldDeprecated = deprecated;
		deprecated = newDeprecated;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, TasklibPackage.TASK_TYPE__DEPRECATED, oldDeprecated, deprecated));
        }
	}

    @Override
    public boolean isPublic() {
        return public_;
    }

    @Override
    public void setPublic(boolean newPublic) {
        boolean oldPublic = public_;
        public_ = newPublic;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, TasklibPackage.TASK_TYPE__PUBLIC, oldPublic, public_));
        }
    }

    @Override
    public boolean isDisabled() {
        return disabled;
    }

    @Override
    public void setDisabled(boolean newDisabled) {
        boolean oldDisabled = disabled;
        disabled = newDisabled;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, TasklibPackage.TASK_TYPE__DISABLED, oldDisabled, disabled));
        }
    }

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case TasklibPackage.TASK_TYPE__METADATA:
				return ((InternalEList<?>)getMetadata()).basicRemove(otherEnd, msgs);
			case TasklibPackage.TASK_TYPE__SIGNATURE:
				return ((InternalEList<?>)getSignature()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case TasklibPackage.TASK_TYPE__METADATA:
                return getMetadata();
            case TasklibPackage.TASK_TYPE__STATUS:
                return getStatus();
            case TasklibPackage.TASK_TYPE__NAME:
                return getName();
            case TasklibPackage.TASK_TYPE__DESCRIPTION:
                return getDescription();
            case TasklibPackage.TASK_TYPE__PUBLIC:
                return isPublic();
            case TasklibPackage.TASK_TYPE__DISABLED:
                return isDisabled();
            case TasklibPackage.TASK_TYPE__SIGNATURE:
                return getSignature();
            case TasklibPackage.TASK_TYPE__CLASSNAME:
                return getClassname();
            case TasklibPackage.TASK_TYPE__DEPRECATED:
                return isDeprecated();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case TasklibPackage.TASK_TYPE__METADATA:
                getMetadata().clear();
                getMetadata().addAll((Collection<? extends Metadata>) newValue);
                return;
            case TasklibPackage.TASK_TYPE__STATUS:
                setStatus((String) newValue);
                return;
            case TasklibPackage.TASK_TYPE__NAME:
                setName((String) newValue);
                return;
            case TasklibPackage.TASK_TYPE__DESCRIPTION:
                setDescription((String) newValue);
                return;
            case TasklibPackage.TASK_TYPE__PUBLIC:
                setPublic((Boolean) newValue);
                return;
            case TasklibPackage.TASK_TYPE__DISABLED:
                setDisabled((Boolean) newValue);
                return;
            case TasklibPackage.TASK_TYPE__SIGNATURE:
                getSignature().clear();
                getSignature().addAll((Collection<? extends GoParameter>) newValue);
                return;
            case TasklibPackage.TASK_TYPE__CLASSNAME:
                setClassname((String) newValue);
                return;
            case TasklibPackage.TASK_TYPE__DEPRECATED:
                setDeprecated((Boolean) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case TasklibPackage.TASK_TYPE__METADATA:
                getMetadata().clear();
                return;
            case TasklibPackage.TASK_TYPE__STATUS:
                setStatus(STATUS_EDEFAULT);
                return;
            case TasklibPackage.TASK_TYPE__NAME:
                setName(NAME_EDEFAULT);
                return;
            case TasklibPackage.TASK_TYPE__DESCRIPTION:
                setDescription(DESCRIPTION_EDEFAULT);
                return;
            case TasklibPackage.TASK_TYPE__PUBLIC:
                setPublic(PUBLIC_EDEFAULT);
                return;
            case TasklibPackage.TASK_TYPE__DISABLED:
                setDisabled(DISABLED_EDEFAULT);
                return;
            case TasklibPackage.TASK_TYPE__SIGNATURE:
                getSignature().clear();
                return;
            case TasklibPackage.TASK_TYPE__CLASSNAME:
                setClassname(CLASSNAME_EDEFAULT);
                return;
            case TasklibPackage.TASK_TYPE__DEPRECATED:
                setDeprecated(DEPRECATED_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case TasklibPackage.TASK_TYPE__METADATA:
                return metadata != null && !metadata.isEmpty();
            case TasklibPackage.TASK_TYPE__STATUS:
                return STATUS_EDEFAULT == null ? status != null : !STATUS_EDEFAULT.equals(status);
            case TasklibPackage.TASK_TYPE__NAME:
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case TasklibPackage.TASK_TYPE__DESCRIPTION:
                return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
            case TasklibPackage.TASK_TYPE__PUBLIC:
                return !public_;
            case TasklibPackage.TASK_TYPE__DISABLED:
                return disabled;
            case TasklibPackage.TASK_TYPE__SIGNATURE:
                return signature != null && !signature.isEmpty();
            case TasklibPackage.TASK_TYPE__CLASSNAME:
                return CLASSNAME_EDEFAULT == null ? classname != null : !CLASSNAME_EDEFAULT.equals(classname);
            case TasklibPackage.TASK_TYPE__DEPRECATED:
                return deprecated;
        }
        return super.eIsSet(featureID);
    }

    // Maps this class's feature ids to the feature ids of the mixed-in interfaces (each has its feature at id 0).
    @Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
        if (baseClass == StatusAware.class) {
            switch (derivedFeatureID) {
                case TasklibPackage.TASK_TYPE__STATUS: return 0;
                default: return -1;
            }
        } else if (baseClass == VisibleElement.class) {
            switch (derivedFeatureID) {
                case TasklibPackage.TASK_TYPE__PUBLIC: return 0;
                default: return -1;
            }
        } else if (baseClass == SearchableElement.class) {
            switch (derivedFeatureID) {
                default: return -1;
            }
        } else if (baseClass == DisablingAware.class) {
            switch (derivedFeatureID) {
                case TasklibPackage.TASK_TYPE__DISABLED: return 0;
                default: return -1;
            }
        }
        return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
    }

    @Override
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
        if (baseClass == StatusAware.class) {
            switch (baseFeatureID) {
                case 0: return TasklibPackage.TASK_TYPE__STATUS;
                default: return -1;
            }
        } else if (baseClass == VisibleElement.class) {
            switch (baseFeatureID) {
                case 0: return TasklibPackage.TASK_TYPE__PUBLIC;
                default: return -1;
            }
        } else if (baseClass == SearchableElement.class) {
            switch (baseFeatureID) {
                default: return -1;
            }
        } else if (baseClass == DisablingAware.class) {
            switch (baseFeatureID) {
                case 0: return TasklibPackage.TASK_TYPE__DISABLED;
                default: return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    @Override
    public boolean isNameIdentifier() {
        return true;
    }

    @Override
    public boolean isNameRequired() {
        return true;
    }

    @Override
    public String toString() {
        return eContainer + "::" + getName();
    }

    @Override
    public GoParameter getSignatureParameter(String name) {
        if (name == null) {
            throw new IllegalArgumentException("parameter name must not be null");
        }
        for (GoParameter sp : getEnabledSignature()) {
            if (name.equals(sp.getName())) {
                return sp;
            }
        }
        return null;
    }

    @Override
    public String getDisplayDescription() {
        StringBuilder builder = new StringBuilder();
        for (GoParameter param : getEnabledSignature()) {
            builder.append(param.getName()).append(": ").append(param.getDisplayDescription()).append(SEPARATOR).append(SEPARATOR);

        }
        if (getDescription() != null) {
            builder.append(getDescription());
        }
        return builder.toString();
    }

    @Override
    public String getSearchFor() {
        return SEARCH_FOR;
    }

    @Override
    public boolean isSearchForReferencesAllowed() {
        return true;
    }
}
