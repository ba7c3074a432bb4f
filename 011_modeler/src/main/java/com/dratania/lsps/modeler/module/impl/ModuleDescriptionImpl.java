package com.dratania.lsps.modeler.module.impl;

import com.dratania.lsps.modeler.module.ModuleDescription;
import com.dratania.lsps.modeler.module.ModuleImport;
import com.dratania.lsps.modeler.module.ModulePackage;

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
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Description</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.module.impl.ModuleDescriptionImpl#getVersion <em>Version</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.module.impl.ModuleDescriptionImpl#getDescription <em>Description</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.module.impl.ModuleDescriptionImpl#getModuleImports <em>Import</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.module.impl.ModuleDescriptionImpl#isMain <em>Main</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.module.impl.ModuleDescriptionImpl#getTerminateCondition <em>Terminate Condition</em>}
 * </li>
 * <li>{@link com.dratania.lsps.modeler.module.impl.ModuleDescriptionImpl#isCreateProcessLog
 * <em>Create Process Log</em>}</li>
 * </ul>
 * 
 * @generated
 */
public class ModuleDescriptionImpl extends EObjectImpl implements ModuleDescription {
	/**
	 * The default value of the '{@link #getVersion() <em>Version</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getVersion()
	 * @generated
	 * @ordered
	 */
	protected static final String VERSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVersion() <em>Version</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getVersion()
	 * @generated
	 * @ordered
	 */
	protected String version = VERSION_EDEFAULT;

	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getModuleImports() <em>Import</em>}' containment reference list. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getModuleImports()
	 * @generated
	 * @ordered
	 */
	protected EList<ModuleImport> moduleImports;

	/**
	 * The default value of the '{@link #isMain() <em>Main</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @see #isMain()
	 * @generated
	 * @ordered
	 */
	protected static final boolean MAIN_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isMain() <em>Main</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isMain()
	 * @generated
	 * @ordered
	 */
	protected boolean main = MAIN_EDEFAULT;

	/**
	 * The default value of the '{@link #getTerminateCondition() <em>Terminate Condition</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getTerminateCondition()
	 * @generated
	 * @ordered
	 */
	protected static final String TERMINATE_CONDITION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTerminateCondition() <em>Terminate Condition</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getTerminateCondition()
	 * @generated
	 * @ordered
	 */
	protected String terminateCondition = TERMINATE_CONDITION_EDEFAULT;

	/**
	 * The default value of the '{@link #isCreateProcessLog() <em>Create Process Log</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isCreateProcessLog()
	 * @generated
	 * @ordered
	 */
	protected static final boolean CREATE_PROCESS_LOG_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isCreateProcessLog() <em>Create Process Log</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #isCreateProcessLog()
	 * @generated
	 * @ordered
	 */
	protected boolean createProcessLog = CREATE_PROCESS_LOG_EDEFAULT;

	/**
	 * The flag determining whether this is (not modified) old description or not. Shall not be persisted.
	 */
	private transient boolean old = false;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected ModuleDescriptionImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ModulePackage.Literals.MODULE_DESCRIPTION;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setVersion(String newVersion) {
		String oldVersion = version;
		version = newVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0,
					oldVersion, version));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1,
					oldDescription, description));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EList<ModuleImport> getModuleImports() {
		if (moduleImports == null) {
			moduleImports = new EObjectContainmentEList<ModuleImport>(ModuleImport.class, this,
					2);
		}
		return moduleImports;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public boolean isMain() {
		return main;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setMain(boolean newMain) {
		boolean oldMain = main;
		main = newMain;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldMain,
					main));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getTerminateCondition() {
		return terminateCondition;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setTerminateCondition(String newTerminateCondition) {
		String oldTerminateCondition = terminateCondition;
		terminateCondition = newTerminateCondition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					4, oldTerminateCondition, terminateCondition));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public boolean isCreateProcessLog() {
		return createProcessLog;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setCreateProcessLog(boolean newCreateProcessLog) {
		boolean oldCreateProcessLog = createProcessLog;
		createProcessLog = newCreateProcessLog;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					5, oldCreateProcessLog, createProcessLog));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 2:
			return ((InternalEList<?>) getModuleImports()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// feature IDs: 0 version, 1 description, 2 module imports, 3 main, 4 terminate condition, 5 create process log
		switch (featureID) {
		case 0:
			return getVersion();
		case 1:
			return getDescription();
		case 2:
			return getModuleImports();
		case 3:
			return isMain();
		case 4:
			return getTerminateCondition();
		case 5:
			return isCreateProcessLog();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			setVersion((String) newValue);
			return;
		case 1:
			setDescription((String) newValue);
			return;
		case 2:
			getModuleImports().clear();
			getModuleImports().addAll((Collection<? extends ModuleImport>) newValue);
			return;
		case 3:
			setMain((Boolean) newValue);
			return;
		case 4:
			setTerminateCondition((String) newValue);
			return;
		case 5:
			setCreateProcessLog((Boolean) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			setVersion(VERSION_EDEFAULT);
			return;
		case 1:
			setDescription(DESCRIPTION_EDEFAULT);
			return;
		case 2:
			getModuleImports().clear();
			return;
		case 3:
			setMain(MAIN_EDEFAULT);
			return;
		case 4:
			setTerminateCondition(TERMINATE_CONDITION_EDEFAULT);
			return;
		case 5:
			setCreateProcessLog(CREATE_PROCESS_LOG_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
		case 1:
			return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
		case 2:
			return moduleImports != null && !moduleImports.isEmpty();
		case 3:
			return main != MAIN_EDEFAULT;
		case 4:
			return TERMINATE_CONDITION_EDEFAULT == null ? terminateCondition != null : !TERMINATE_CONDITION_EDEFAULT
					.equals(terminateCondition);
		case 5:
			return createProcessLog != CREATE_PROCESS_LOG_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (version: "); //$NON-NLS-1$
		result.append(version);
		result.append(", description: "); //$NON-NLS-1$
		result.append(description);
		result.append(", main: "); //$NON-NLS-1$
		result.append(main);
		result.append(", terminateCondition: "); //$NON-NLS-1$
		result.append(terminateCondition);
		result.append(", createProcessLog: "); //$NON-NLS-1$
		result.append(createProcessLog);
		result.append(')');
		return result.toString();
	}

	/*	 (non-Javadoc)
	 * @see com.dratania.lsps.modeler.module.ModuleDescription#isOld()
	 */
	@Override
	public boolean isOld() {
		return old;
	}

	/*	 (non-Javadoc)
	 * @see com.dratania.lsps.modeler.module.ModuleDescription#setIsOld(boolean)
	 */
	@Override
	public void setIsOld(boolean old) {
		this.old = old;
	}

	/*	 (non-Javadoc)
	 * @see com.dratania.lsps.modeler.module.ModuleDescription#getDisplayDescription()
	 */
	@Override
	public String getDisplayDescription() {
		if (getDescription() != null)
			return getDescription();
		else
			return "";
	}

} // ModuleDescriptionImpl
