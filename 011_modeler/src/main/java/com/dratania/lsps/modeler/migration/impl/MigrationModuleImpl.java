package com.dratania.lsps.modeler.migration.impl;

import com.dratania.lsps.modeler.migration.MigrationModule;
import com.dratania.lsps.modeler.migration.MigrationPackage;
import com.dratania.lsps.modeler.migration.MigrationProcess;
import com.dratania.lsps.modeler.migration.MigrationResource;
import com.dratania.lsps.modeler.migration.MigrationSet;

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
 * An implementation of the model object '<em><b>Module</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.migration.impl.MigrationModuleImpl#getResources <em>Resources</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.migration.impl.MigrationModuleImpl#getModuleName <em>Module Name</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.migration.impl.MigrationModuleImpl#getPreProcess <em>Pre Process</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.migration.impl.MigrationModuleImpl#getPostProcess <em>Post Process</em>}</li>
 * </ul>
 *
 * @generated
 */
public class MigrationModuleImpl extends EObjectImpl implements MigrationModule {

	/**
	 * The cached value of the '{@link #getResources() <em>Resources</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getResources()
	 * @generated
	 * @ordered
	 */
	protected EList<MigrationResource> resources;

	/**
	 * The default value of the '{@link #getModuleName() <em>Module Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getModuleName()
	 * @generated
	 * @ordered
	 */
	protected static final String MODULE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getModuleName() <em>Module Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getModuleName()
	 * @generated
	 * @ordered
	 */
	protected String moduleName = MODULE_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getPreProcess() <em>Pre Process</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getPreProcess()
	 * @generated
	 * @ordered
	 */
	protected MigrationProcess preProcess;

	/**
	 * The cached value of the '{@link #getPostProcess() <em>Post Process</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getPostProcess()
	 * @generated
	 * @ordered
	 */
	protected MigrationProcess postProcess;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	protected MigrationModuleImpl() {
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
		return MigrationPackage.Literals.MIGRATION_MODULE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public EList<MigrationResource> getResources() {
		if (resources == null) {
			resources = new EObjectContainmentEList<MigrationResource>(MigrationResource.class, this, MigrationPackage.MIGRATION_MODULE__RESOURCES);
		}
		return resources;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public String getModuleName() {
		return moduleName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setModuleName(String newModuleName) {
		String oldModuleName = moduleName;
		moduleName = newModuleName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MigrationPackage.MIGRATION_MODULE__MODULE_NAME, oldModuleName, moduleName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public MigrationProcess getPreProcess() {
		return preProcess;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public NotificationChain basicSetPreProcess(MigrationProcess newPreProcess, NotificationChain msgs) {
		MigrationProcess oldPreProcess = preProcess;
		preProcess = newPreProcess;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MigrationPackage.MIGRATION_MODULE__PRE_PROCESS, oldPreProcess, newPreProcess);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setPreProcess(MigrationProcess newPreProcess) {
		if (newPreProcess != preProcess) {
			NotificationChain msgs = null;
			if (preProcess != null)
				msgs = ((InternalEObject) preProcess).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MigrationPackage.MIGRATION_MODULE__PRE_PROCESS, null, msgs);
			if (newPreProcess != null)
				msgs = ((InternalEObject) newPreProcess).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - MigrationPackage.MIGRATION_MODULE__PRE_PROCESS, null, msgs);
			msgs = basicSetPreProcess(newPreProcess, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MigrationPackage.MIGRATION_MODULE__PRE_PROCESS, newPreProcess, newPreProcess));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public MigrationProcess getPostProcess() {
		return postProcess;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public NotificationChain basicSetPostProcess(MigrationProcess newPostProcess, NotificationChain msgs) {
		MigrationProcess oldPostProcess = postProcess;
		postProcess = newPostProcess;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MigrationPackage.MIGRATION_MODULE__POST_PROCESS, oldPostProcess, newPostProcess);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setPostProcess(MigrationProcess newPostProcess) {
		if (newPostProcess != postProcess) {
			NotificationChain msgs = null;
			if (postProcess != null)
				msgs = ((InternalEObject) postProcess).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MigrationPackage.MIGRATION_MODULE__POST_PROCESS, null, msgs);
			if (newPostProcess != null)
				msgs = ((InternalEObject) newPostProcess).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - MigrationPackage.MIGRATION_MODULE__POST_PROCESS, null, msgs);
			msgs = basicSetPostProcess(newPostProcess, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MigrationPackage.MIGRATION_MODULE__POST_PROCESS, newPostProcess, newPostProcess));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MigrationPackage.MIGRATION_MODULE__RESOURCES:
				return ((InternalEList<?>)getResources()).basicRemove(otherEnd, msgs);
			case MigrationPackage.MIGRATION_MODULE__PRE_PROCESS:
				return basicSetPreProcess(null, msgs);
			case MigrationPackage.MIGRATION_MODULE__POST_PROCESS:
				return basicSetPostProcess(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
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
			case MigrationPackage.MIGRATION_MODULE__RESOURCES:
				return getResources();
			case MigrationPackage.MIGRATION_MODULE__MODULE_NAME:
				return getModuleName();
			case MigrationPackage.MIGRATION_MODULE__PRE_PROCESS:
				return getPreProcess();
			case MigrationPackage.MIGRATION_MODULE__POST_PROCESS:
				return getPostProcess();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MigrationPackage.MIGRATION_MODULE__RESOURCES:
				getResources().clear();
				getResources().addAll((Collection<? extends MigrationResource>)newValue);
				return;
			case MigrationPackage.MIGRATION_MODULE__MODULE_NAME:
				setModuleName((String)newValue);
				return;
			case MigrationPackage.MIGRATION_MODULE__PRE_PROCESS:
				setPreProcess((MigrationProcess)newValue);
				return;
			case MigrationPackage.MIGRATION_MODULE__POST_PROCESS:
				setPostProcess((MigrationProcess)newValue);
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
			case MigrationPackage.MIGRATION_MODULE__RESOURCES:
				getResources().clear();
				return;
			case MigrationPackage.MIGRATION_MODULE__MODULE_NAME:
				setModuleName(MODULE_NAME_EDEFAULT);
				return;
			case MigrationPackage.MIGRATION_MODULE__PRE_PROCESS:
				setPreProcess((MigrationProcess)null);
				return;
			case MigrationPackage.MIGRATION_MODULE__POST_PROCESS:
				setPostProcess((MigrationProcess)null);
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
			case MigrationPackage.MIGRATION_MODULE__RESOURCES:
				return resources != null && !resources.isEmpty();
			case MigrationPackage.MIGRATION_MODULE__MODULE_NAME:
				return MODULE_NAME_EDEFAULT == null ? moduleName != null : !MODULE_NAME_EDEFAULT.equals(moduleName);
			case MigrationPackage.MIGRATION_MODULE__PRE_PROCESS:
				return preProcess != null;
			case MigrationPackage.MIGRATION_MODULE__POST_PROCESS:
				return postProcess != null;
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
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (moduleName: ");
		result.append(moduleName);
		result.append(')');
		return result.toString();
	}

	@Override
	public MigrationSet getMigrationSet() {
		return (MigrationSet) eContainer();
	}

} //MigrationModuleImpl
