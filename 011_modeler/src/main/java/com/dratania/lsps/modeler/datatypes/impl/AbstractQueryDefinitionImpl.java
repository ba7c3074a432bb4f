package com.dratania.lsps.modeler.datatypes.impl;

import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.Metadata;
import com.dratania.lsps.modeler.common.SearchableElement;
import com.dratania.lsps.modeler.common.StatusAware;
import com.dratania.lsps.modeler.common.VisibleElement;
import com.dratania.lsps.modeler.datatypes.AbstractQueryDefinition;
import com.dratania.lsps.modeler.datatypes.DatatypesPackage;
import com.dratania.lsps.modeler.datatypes.GoParameter;
import com.dratania.lsps.modeler.util.ModelUtil;

import java.util.Collection;
import java.util.Iterator;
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
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Abstract Query Definition</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dratania.lsps.modeler.datatypes.impl.AbstractQueryDefinitionImpl#getMetadata <em>Metadata</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.datatypes.impl.AbstractQueryDefinitionImpl#getStatus <em>Status</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.datatypes.impl.AbstractQueryDefinitionImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.datatypes.impl.AbstractQueryDefinitionImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.datatypes.impl.AbstractQueryDefinitionImpl#isPublic <em>Public</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.datatypes.impl.AbstractQueryDefinitionImpl#isDisabled <em>Disabled</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.datatypes.impl.AbstractQueryDefinitionImpl#getReturnType <em>Return Type</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.datatypes.impl.AbstractQueryDefinitionImpl#isSingleValue <em>Single Value</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.datatypes.impl.AbstractQueryDefinitionImpl#getParameters <em>Parameters</em>}</li>
 * </ul>
 *
 * @generated
 */
public abstract class AbstractQueryDefinitionImpl extends EObjectImpl implements AbstractQueryDefinition {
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
	 * The default value of the '{@link #getReturnType() <em>Return Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReturnType()
	 * @generated
	 * @ordered
	 */
	protected static final String RETURN_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getReturnType() <em>Return Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReturnType()
	 * @generated
	 * @ordered
	 */
	protected String returnType = RETURN_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #isSingleValue() <em>Single Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSingleValue()
	 * @generated
	 * @ordered
	 */
	protected static final boolean SINGLE_VALUE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSingleValue() <em>Single Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSingleValue()
	 * @generated
	 * @ordered
	 */
	protected boolean singleValue = SINGLE_VALUE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getParameters() <em>Parameters</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getParameters()
	 * @generated
	 * @ordered
	 */
	protected EList<GoParameter> parameters;

	protected AbstractQueryDefinitionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DatatypesPackage.Literals.ABSTRACT_QUERY_DEFINITION;
	}

	public EList<Metadata> getMetadata() {
		if (metadata == null) {
			metadata = new EObjectContainmentEList<Metadata>(Metadata.class, this, 0);
		}
		return metadata;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String newStatus) {
		String oldStatus = status;
		status = newStatus;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldStatus, status));
		}
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldName, name));
		}
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldDescription, description));
		}
	}

	public boolean isPublic() {
		return public_;
	}

	public void setPublic(boolean newPublic) {
		boolean oldPublic = public_;
		public_ = newPublic;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldPublic, public_));
		}
	}

	public boolean isDisabled() {
		return disabled;
	}

	public void setDisabled(boolean newDisabled) {
		boolean oldDisabled = disabled;
		disabled = newDisabled;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldDisabled, disabled));
		}
	}

	public String getReturnType() {
		return returnType;
	}

	public void setReturnType(String newReturnType) {
		String oldReturnType = returnType;
		returnType = newReturnType;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldReturnType, returnType));
		}
	}

	public boolean isSingleValue() {
		return singleValue;
	}

	public void setSingleValue(boolean newSingleValue) {
		boolean oldSingleValue = singleValue;
		singleValue = newSingleValue;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldSingleValue, singleValue));
		}
	}

	public EList<GoParameter> getParameters() {
		if (parameters == null) {
			parameters = new EObjectContainmentEList<GoParameter>(GoParameter.class, this, 8);
		}
		return parameters;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return ((InternalEList<?>)getMetadata()).basicRemove(otherEnd, msgs);
			case 8:
				return ((InternalEList<?>)getParameters()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getMetadata();
			case 1:
				return getStatus();
			case 2:
				return getName();
			case 3:
				return getDescription();
			case 4:
				return isPublic();
			case 5:
				return isDisabled();
			case 6:
				return getReturnType();
			case 7:
				return isSingleValue();
			case 8:
				return getParameters();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				getMetadata().clear();
				getMetadata().addAll((Collection<? extends Metadata>)newValue);
				return;
			case 1:
				setStatus((String)newValue);
				return;
			case 2:
				setName((String)newValue);
				return;
			case 3:
				setDescription((String)newValue);
				return;
			case 4:
				setPublic((Boolean)newValue);
				return;
			case 5:
				setDisabled((Boolean)newValue);
				return;
			case 6:
				setReturnType((String)newValue);
				return;
			case 7:
				setSingleValue((Boolean)newValue);
				return;
			case 8:
				getParameters().clear();
				getParameters().addAll((Collection<? extends GoParameter>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getMetadata().clear();
				return;
			case 1:
				setStatus(STATUS_EDEFAULT);
				return;
			case 2:
				setName(NAME_EDEFAULT);
				return;
			case 3:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case 4:
				setPublic(PUBLIC_EDEFAULT);
				return;
			case 5:
				setDisabled(DISABLED_EDEFAULT);
				return;
			case 6:
				setReturnType(RETURN_TYPE_EDEFAULT);
				return;
			case 7:
				setSingleValue(SINGLE_VALUE_EDEFAULT);
				return;
			case 8:
				getParameters().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return metadata != null && !metadata.isEmpty();
			case 1:
				return STATUS_EDEFAULT == null ? status != null : !STATUS_EDEFAULT.equals(status);
			case 2:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 3:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case 4:
				return public_ != PUBLIC_EDEFAULT;
			case 5:
				return disabled != DISABLED_EDEFAULT;
			case 6:
				return RETURN_TYPE_EDEFAULT == null ? returnType != null : !RETURN_TYPE_EDEFAULT.equals(returnType);
			case 7:
				return singleValue != SINGLE_VALUE_EDEFAULT;
			case 8:
				return parameters != null && !parameters.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == StatusAware.class) {
			switch (derivedFeatureID) {
				case 1: return 0;
				default: return -1;
			}
		}
		if (baseClass == VisibleElement.class) {
			switch (derivedFeatureID) {
				case 4: return 0;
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
				case 5: return 0;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == StatusAware.class) {
			switch (baseFeatureID) {
				case 0: return 1;
				default: return -1;
			}
		}
		if (baseClass == VisibleElement.class) {
			switch (baseFeatureID) {
				case 0: return 4;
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
				case 0: return 5;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(32);
		sb.append(name);
		sb.append(getParameterList());
		sb.append(" : ");
		sb.append(singleValue ? returnType : "List<" + returnType + ">");
		return sb.toString();
	}

	/**
	 * Lists each enabled parameter with its description, followed by the query's own description.
	 */
	public String getDisplayDescription() {
		StringBuilder builder = new StringBuilder();
		for (GoParameter param : getEnabledParameters()) {
			builder.append(param.getName());
			builder.append(": ");
			builder.append(param.getDisplayDescription());
			builder.append(SEPARATOR).append(SEPARATOR);
		}
		if (getDescription() != null) {
			builder.append(getDescription());
		}
		return builder.toString();
	}

	public boolean isNameIdentifier() {
		return true;
	}

	public boolean isNameRequired() {
		return true;
	}

	/**
	 * Returns the enabled parameters as a parenthesized, comma-separated list.
	 */
	public String getParameterList() {
		StringBuilder sb = new StringBuilder();
		sb.append('(');
		Iterator<GoParameter> it = getEnabledParameters().iterator();
		while (it.hasNext()) {
			sb.append(it.next().getDisplayString());
			if (it.hasNext()) {
				sb.append(", ");
			}
		}
		sb.append(')');
		return sb.toString();
	}

	public String getSearchFor() {
		return "query";
	}

	public boolean isSearchForReferencesAllowed() {
		return true;
	}

	public List<GoParameter> getEnabledParameters() {
		return ModelUtil.filterDisabled(getParameters());
	}
} //AbstractQueryDefinitionImpl
