package com.dratania.lsps.modeler.migration.impl;

import com.dratania.lsps.modeler.migration.MigrationModuleImport;
import com.dratania.lsps.modeler.migration.MigrationPackage;
import com.dratania.lsps.modeler.migration.MigrationProcessContext;
import com.dratania.lsps.modeler.migration.MigrationProcessPhase;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Module Import</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.migration.impl.MigrationModuleImportImpl#getModuleName <em>Module Name</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.migration.impl.MigrationModuleImportImpl#getModuleHashCode <em>Module Hash Code</em>}</li>
 * </ul>
 *
 * @generated
 */
public class MigrationModuleImportImpl extends EObjectImpl implements MigrationModuleImport {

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
	 * The default value of the '{@link #getModuleHashCode() <em>Module Hash Code</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getModuleHashCode()
	 * @generated
	 * @ordered
	 */
	protected static final String MODULE_HASH_CODE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getModuleHashCode() <em>Module Hash Code</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getModuleHashCode()
	 * @generated
	 * @ordered
	 */
	protected String moduleHashCode = MODULE_HASH_CODE_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	protected MigrationModuleImportImpl() {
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
		return MigrationPackage.Literals.MIGRATION_MODULE_IMPORT;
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
			eNotify(new ENotificationImpl(this, Notification.SET, MigrationPackage.MIGRATION_MODULE_IMPORT__MODULE_NAME, oldModuleName, moduleName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public String getModuleHashCode() {
		return moduleHashCode;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setModuleHashCode(String newModuleHashCode) {
		String oldModuleHashCode = moduleHashCode;
		moduleHashCode = newModuleHashCode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MigrationPackage.MIGRATION_MODULE_IMPORT__MODULE_HASH_CODE, oldModuleHashCode, moduleHashCode));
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
			case MigrationPackage.MIGRATION_MODULE_IMPORT__MODULE_NAME:
				return getModuleName();
			case MigrationPackage.MIGRATION_MODULE_IMPORT__MODULE_HASH_CODE:
				return getModuleHashCode();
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
			case MigrationPackage.MIGRATION_MODULE_IMPORT__MODULE_NAME:
				setModuleName((String)newValue);
				return;
			case MigrationPackage.MIGRATION_MODULE_IMPORT__MODULE_HASH_CODE:
				setModuleHashCode((String)newValue);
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
			case MigrationPackage.MIGRATION_MODULE_IMPORT__MODULE_NAME:
				setModuleName(MODULE_NAME_EDEFAULT);
				return;
			case MigrationPackage.MIGRATION_MODULE_IMPORT__MODULE_HASH_CODE:
				setModuleHashCode(MODULE_HASH_CODE_EDEFAULT);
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
			case MigrationPackage.MIGRATION_MODULE_IMPORT__MODULE_NAME:
				return MODULE_NAME_EDEFAULT == null ? moduleName != null : !MODULE_NAME_EDEFAULT.equals(moduleName);
			case MigrationPackage.MIGRATION_MODULE_IMPORT__MODULE_HASH_CODE:
				return MODULE_HASH_CODE_EDEFAULT == null ? moduleHashCode != null : !MODULE_HASH_CODE_EDEFAULT.equals(moduleHashCode);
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
		result.append(", moduleHashCode: ");
		result.append(moduleHashCode);
		result.append(')');
		return result.toString();
	}


	@Override
	public MigrationProcessPhase getPhase() {
		final EObject container = eContainer();
		if (!(container instanceof MigrationProcessContext)) {
			return MigrationProcessPhase.UNDEFINED;
		}

		final MigrationProcessContext context = (MigrationProcessContext) container;
		return context.getPhase();
	}

} //MigrationModuleImportImpl
