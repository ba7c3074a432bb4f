package com.dratania.lsps.modeler.vars.impl;

import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.Metadata;
import com.dratania.lsps.modeler.common.SearchableElement;
import com.dratania.lsps.modeler.common.StatusAware;
import com.dratania.lsps.modeler.common.VisibleElement;
import com.dratania.lsps.modeler.vars.ContextVariable;
import com.dratania.lsps.modeler.vars.ModuleVariables;
import com.dratania.lsps.modeler.vars.VarsPackage;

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
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Context Variable</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dratania.lsps.modeler.vars.impl.ContextVariableImpl#getMetadata <em>Metadata</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.vars.impl.ContextVariableImpl#getStatus <em>Status</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.vars.impl.ContextVariableImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.vars.impl.ContextVariableImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.vars.impl.ContextVariableImpl#isPublic <em>Public</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.vars.impl.ContextVariableImpl#isDisabled <em>Disabled</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.vars.impl.ContextVariableImpl#getVariableType <em>Variable Type</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.vars.impl.ContextVariableImpl#getInitialValueExpression <em>Initial Value Expression</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.vars.impl.ContextVariableImpl#isReadonly <em>Readonly</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.vars.impl.ContextVariableImpl#isMonitoring <em>Monitoring</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ContextVariableImpl extends EObjectImpl implements ContextVariable {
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
	 * The default value of the '{@link #getVariableType() <em>Variable Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVariableType()
	 * @generated
	 * @ordered
	 */
	protected static final String VARIABLE_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVariableType() <em>Variable Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVariableType()
	 * @generated
	 * @ordered
	 */
	protected String variableType = VARIABLE_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getInitialValueExpression() <em>Initial Value Expression</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInitialValueExpression()
	 * @generated
	 * @ordered
	 */
	protected static final String INITIAL_VALUE_EXPRESSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInitialValueExpression() <em>Initial Value Expression</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInitialValueExpression()
	 * @generated
	 * @ordered
	 */
	protected String initialValueExpression = INITIAL_VALUE_EXPRESSION_EDEFAULT;

	/**
	 * The default value of the '{@link #isReadonly() <em>Readonly</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isReadonly()
	 * @generated
	 * @ordered
	 */
	protected static final boolean READONLY_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isReadonly() <em>Readonly</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isReadonly()
	 * @generated
	 * @ordered
	 */
	protected boolean readonly = READONLY_EDEFAULT;

	/**
	 * The default value of the '{@link #isMonitoring() <em>Monitoring</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isMonitoring()
	 * @generated
	 * @ordered
	 */
	protected static final boolean MONITORING_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isMonitoring() <em>Monitoring</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isMonitoring()
	 * @generated
	 * @ordered
	 */
	protected boolean monitoring = MONITORING_EDEFAULT;

	protected ContextVariableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return VarsPackage.Literals.CONTEXT_VARIABLE;
	}

	public EList<Metadata> getMetadata() {
		if (metadata == null) {
			metadata = new EObjectContainmentEList<Metadata>(Metadata.class, this, VarsPackage.CONTEXT_VARIABLE__METADATA);
		}
		return metadata;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String newStatus) {
		String oldStatus = status;
		status = newStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, VarsPackage.CONTEXT_VARIABLE__STATUS, oldStatus, status));
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, VarsPackage.CONTEXT_VARIABLE__NAME, oldName, name));
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, VarsPackage.CONTEXT_VARIABLE__DESCRIPTION, oldDescription, description));
	}

	public boolean isDisabled() {
		return disabled;
	}

	public void setDisabled(boolean newDisabled) {
		boolean oldDisabled = disabled;
		disabled = newDisabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, VarsPackage.CONTEXT_VARIABLE__DISABLED, oldDisabled, disabled));
	}

	public boolean isPublic() {
		return public_;
	}

	public void setPublic(boolean newPublic) {
		boolean oldPublic = public_;
		public_ = newPublic;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, VarsPackage.CONTEXT_VARIABLE__PUBLIC, oldPublic, public_));
	}

	public String getVariableType() {
		return variableType;
	}

	public void setVariableType(String newVariableType) {
		String oldVariableType = variableType;
		variableType = newVariableType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, VarsPackage.CONTEXT_VARIABLE__VARIABLE_TYPE, oldVariableType, variableType));
	}

	public String getInitialValueExpression() {
		return initialValueExpression;
	}

	public void setInitialValueExpression(String newInitialValueExpression) {
		String oldInitialValueExpression = initialValueExpression;
		initialValueExpression = newInitialValueExpression;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, VarsPackage.CONTEXT_VARIABLE__INITIAL_VALUE_EXPRESSION, oldInitialValueExpression, initialValueExpression));
	}

	public boolean isReadonly() {
		return readonly;
	}

	public void setReadonly(boolean newReadonly) {
		boolean oldReadonly = readonly;
		readonly = newReadonly;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, VarsPackage.CONTEXT_VARIABLE__READONLY, oldReadonly, readonly));
	}

	public boolean isMonitoring() {
		return monitoring;
	}

	public void setMonitoring(boolean newMonitoring) {
		boolean oldMonitoring = monitoring;
		monitoring = newMonitoring;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, VarsPackage.CONTEXT_VARIABLE__MONITORING, oldMonitoring, monitoring));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case VarsPackage.CONTEXT_VARIABLE__METADATA:
				return ((InternalEList<?>)getMetadata()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case VarsPackage.CONTEXT_VARIABLE__METADATA:
				return getMetadata();
			case VarsPackage.CONTEXT_VARIABLE__STATUS:
				return getStatus();
			case VarsPackage.CONTEXT_VARIABLE__NAME:
				return getName();
			case VarsPackage.CONTEXT_VARIABLE__DESCRIPTION:
				return getDescription();
			case VarsPackage.CONTEXT_VARIABLE__PUBLIC:
				return isPublic();
			case VarsPackage.CONTEXT_VARIABLE__DISABLED:
				return isDisabled();
			case VarsPackage.CONTEXT_VARIABLE__VARIABLE_TYPE:
				return getVariableType();
			case VarsPackage.CONTEXT_VARIABLE__INITIAL_VALUE_EXPRESSION:
				return getInitialValueExpression();
			case VarsPackage.CONTEXT_VARIABLE__READONLY:
				return isReadonly();
			case VarsPackage.CONTEXT_VARIABLE__MONITORING:
				return isMonitoring();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case VarsPackage.CONTEXT_VARIABLE__METADATA:
				getMetadata().clear();
				getMetadata().addAll((Collection<? extends Metadata>)newValue);
				return;
			case VarsPackage.CONTEXT_VARIABLE__STATUS:
				setStatus((String)newValue);
				return;
			case VarsPackage.CONTEXT_VARIABLE__NAME:
				setName((String)newValue);
				return;
			case VarsPackage.CONTEXT_VARIABLE__DESCRIPTION:
				setDescription((String)newValue);
				return;
			case VarsPackage.CONTEXT_VARIABLE__PUBLIC:
				setPublic((Boolean)newValue);
				return;
			case VarsPackage.CONTEXT_VARIABLE__DISABLED:
				setDisabled((Boolean)newValue);
				return;
			case VarsPackage.CONTEXT_VARIABLE__VARIABLE_TYPE:
				setVariableType((String)newValue);
				return;
			case VarsPackage.CONTEXT_VARIABLE__INITIAL_VALUE_EXPRESSION:
				setInitialValueExpression((String)newValue);
				return;
			case VarsPackage.CONTEXT_VARIABLE__READONLY:
				setReadonly((Boolean)newValue);
				return;
			case VarsPackage.CONTEXT_VARIABLE__MONITORING:
				setMonitoring((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case VarsPackage.CONTEXT_VARIABLE__METADATA:
				getMetadata().clear();
				return;
			case VarsPackage.CONTEXT_VARIABLE__STATUS:
				setStatus(STATUS_EDEFAULT);
				return;
			case VarsPackage.CONTEXT_VARIABLE__NAME:
				setName(NAME_EDEFAULT);
				return;
			case VarsPackage.CONTEXT_VARIABLE__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case VarsPackage.CONTEXT_VARIABLE__PUBLIC:
				setPublic(PUBLIC_EDEFAULT);
				return;
			case VarsPackage.CONTEXT_VARIABLE__DISABLED:
				setDisabled(DISABLED_EDEFAULT);
				return;
			case VarsPackage.CONTEXT_VARIABLE__VARIABLE_TYPE:
				setVariableType(VARIABLE_TYPE_EDEFAULT);
				return;
			case VarsPackage.CONTEXT_VARIABLE__INITIAL_VALUE_EXPRESSION:
				setInitialValueExpression(INITIAL_VALUE_EXPRESSION_EDEFAULT);
				return;
			case VarsPackage.CONTEXT_VARIABLE__READONLY:
				setReadonly(READONLY_EDEFAULT);
				return;
			case VarsPackage.CONTEXT_VARIABLE__MONITORING:
				setMonitoring(MONITORING_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case VarsPackage.CONTEXT_VARIABLE__METADATA:
				return metadata != null && !metadata.isEmpty();
			case VarsPackage.CONTEXT_VARIABLE__STATUS:
				return STATUS_EDEFAULT == null ? status != null : !STATUS_EDEFAULT.equals(status);
			case VarsPackage.CONTEXT_VARIABLE__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case VarsPackage.CONTEXT_VARIABLE__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case VarsPackage.CONTEXT_VARIABLE__PUBLIC:
				return public_ != PUBLIC_EDEFAULT;
			case VarsPackage.CONTEXT_VARIABLE__DISABLED:
				return disabled != DISABLED_EDEFAULT;
			case VarsPackage.CONTEXT_VARIABLE__VARIABLE_TYPE:
				return VARIABLE_TYPE_EDEFAULT == null ? variableType != null : !VARIABLE_TYPE_EDEFAULT.equals(variableType);
			case VarsPackage.CONTEXT_VARIABLE__INITIAL_VALUE_EXPRESSION:
				return INITIAL_VALUE_EXPRESSION_EDEFAULT == null ? initialValueExpression != null : !INITIAL_VALUE_EXPRESSION_EDEFAULT.equals(initialValueExpression);
			case VarsPackage.CONTEXT_VARIABLE__READONLY:
				return readonly != READONLY_EDEFAULT;
			case VarsPackage.CONTEXT_VARIABLE__MONITORING:
				return monitoring != MONITORING_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == StatusAware.class) {
			switch (derivedFeatureID) {
				case VarsPackage.CONTEXT_VARIABLE__STATUS: return 0;
				default: return -1;
			}
		}
		if (baseClass == VisibleElement.class) {
			switch (derivedFeatureID) {
				case VarsPackage.CONTEXT_VARIABLE__PUBLIC: return 0;
				default: return -1;
			}
		}
		if (baseClass == SearchableElement.class) {
			switch (derivedFeatureID) {
				default: return -1;
			}
		}
		if (baseClass == DisablingAware.class) {
			switch (derivedFeatureID) {
				case VarsPackage.CONTEXT_VARIABLE__DISABLED: return 0;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == StatusAware.class) {
			switch (baseFeatureID) {
				case 0: return VarsPackage.CONTEXT_VARIABLE__STATUS;
				default: return -1;
			}
		}
		if (baseClass == VisibleElement.class) {
			switch (baseFeatureID) {
				case 0: return VarsPackage.CONTEXT_VARIABLE__PUBLIC;
				default: return -1;
			}
		}
		if (baseClass == SearchableElement.class) {
			switch (baseFeatureID) {
				default: return -1;
			}
		}
		if (baseClass == DisablingAware.class) {
			switch (baseFeatureID) {
				case 0: return VarsPackage.CONTEXT_VARIABLE__DISABLED;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		return getName() + " : " + getVariableType();
	}

    @Override
    public boolean isModuleVariable() {
        return (eContainer() instanceof ModuleVariables);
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

}
