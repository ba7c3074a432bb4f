package com.dratania.lsps.modeler.migration.impl;

import com.dratania.lsps.modeler.diff.Difference;
import com.dratania.lsps.modeler.migration.MigrationItem;
import com.dratania.lsps.modeler.migration.MigrationModule;
import com.dratania.lsps.modeler.migration.MigrationPackage;
import com.dratania.lsps.modeler.migration.MigrationProcess;
import com.dratania.lsps.modeler.migration.MigrationResource;
import com.dratania.lsps.modeler.migration.MigrationSet;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Resource</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.migration.impl.MigrationResourceImpl#getDifference <em>Difference</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.migration.impl.MigrationResourceImpl#getItem <em>Item</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.migration.impl.MigrationResourceImpl#getSourcePath <em>Source Path</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.migration.impl.MigrationResourceImpl#getDestPath <em>Dest Path</em>}</li>
 * </ul>
 *
 * @generated
 */
public class MigrationResourceImpl extends EObjectImpl implements MigrationResource {

	/**
	 * The cached value of the '{@link #getDifference() <em>Difference</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getDifference()
	 * @generated
	 * @ordered
	 */
	protected Difference difference;

	/**
	 * The cached value of the '{@link #getItem() <em>Item</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getItem()
	 * @generated
	 * @ordered
	 */
	protected MigrationItem item;

	/**
	 * The default value of the '{@link #getSourcePath() <em>Source Path</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getSourcePath()
	 * @generated
	 * @ordered
	 */
	protected static final String SOURCE_PATH_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSourcePath() <em>Source Path</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getSourcePath()
	 * @generated
	 * @ordered
	 */
	protected String sourcePath = SOURCE_PATH_EDEFAULT;

	/**
	 * The default value of the '{@link #getDestPath() <em>Dest Path</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getDestPath()
	 * @generated
	 * @ordered
	 */
	protected static final String DEST_PATH_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDestPath() <em>Dest Path</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getDestPath()
	 * @generated
	 * @ordered
	 */
	protected String destPath = DEST_PATH_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	protected MigrationResourceImpl() {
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
		return MigrationPackage.Literals.MIGRATION_RESOURCE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public Difference getDifference() {
		if (difference != null && difference.eIsProxy()) {
			InternalEObject oldDifference = (InternalEObject)difference;
			difference = (Difference)eResolveProxy(oldDifference);
			if (difference != oldDifference) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, MigrationPackage.MIGRATION_RESOURCE__DIFFERENCE, oldDifference, difference));
			}
		}
		return difference;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public Difference basicGetDifference() {
		return difference;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setDifference(Difference newDifference) {
		Difference oldDifference = difference;
		difference = newDifference;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MigrationPackage.MIGRATION_RESOURCE__DIFFERENCE, oldDifference, difference));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public MigrationItem getItem() {
		return item;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public NotificationChain basicSetItem(MigrationItem newItem, NotificationChain msgs) {
		MigrationItem oldItem = item;
		item = newItem;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MigrationPackage.MIGRATION_RESOURCE__ITEM, oldItem, newItem);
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
	public void setItem(MigrationItem newItem) {
		if (newItem != item) {
			NotificationChain msgs = null;
			if (item != null)
				msgs = ((InternalEObject) item).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MigrationPackage.MIGRATION_RESOURCE__ITEM, null, msgs);
			if (newItem != null)
				msgs = ((InternalEObject) newItem).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - MigrationPackage.MIGRATION_RESOURCE__ITEM, null, msgs);
			msgs = basicSetItem(newItem, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MigrationPackage.MIGRATION_RESOURCE__ITEM, newItem, newItem));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public String getSourcePath() {
		return sourcePath;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setSourcePath(String newSourcePath) {
		String oldSourcePath = sourcePath;
		sourcePath = newSourcePath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MigrationPackage.MIGRATION_RESOURCE__SOURCE_PATH, oldSourcePath, sourcePath));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public String getDestPath() {
		return destPath;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setDestPath(String newDestPath) {
		String oldDestPath = destPath;
		destPath = newDestPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MigrationPackage.MIGRATION_RESOURCE__DEST_PATH, oldDestPath, destPath));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MigrationPackage.MIGRATION_RESOURCE__ITEM:
				return basicSetItem(null, msgs);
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
			case MigrationPackage.MIGRATION_RESOURCE__DIFFERENCE:
				if (resolve) return getDifference();
				return basicGetDifference();
			case MigrationPackage.MIGRATION_RESOURCE__ITEM:
				return getItem();
			case MigrationPackage.MIGRATION_RESOURCE__SOURCE_PATH:
				return getSourcePath();
			case MigrationPackage.MIGRATION_RESOURCE__DEST_PATH:
				return getDestPath();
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
			case MigrationPackage.MIGRATION_RESOURCE__DIFFERENCE:
				setDifference((Difference)newValue);
				return;
			case MigrationPackage.MIGRATION_RESOURCE__ITEM:
				setItem((MigrationItem)newValue);
				return;
			case MigrationPackage.MIGRATION_RESOURCE__SOURCE_PATH:
				setSourcePath((String)newValue);
				return;
			case MigrationPackage.MIGRATION_RESOURCE__DEST_PATH:
				setDestPath((String)newValue);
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
			case MigrationPackage.MIGRATION_RESOURCE__DIFFERENCE:
				setDifference((Difference)null);
				return;
			case MigrationPackage.MIGRATION_RESOURCE__ITEM:
				setItem((MigrationItem)null);
				return;
			case MigrationPackage.MIGRATION_RESOURCE__SOURCE_PATH:
				setSourcePath(SOURCE_PATH_EDEFAULT);
				return;
			case MigrationPackage.MIGRATION_RESOURCE__DEST_PATH:
				setDestPath(DEST_PATH_EDEFAULT);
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
			case MigrationPackage.MIGRATION_RESOURCE__DIFFERENCE:
				return difference != null;
			case MigrationPackage.MIGRATION_RESOURCE__ITEM:
				return item != null;
			case MigrationPackage.MIGRATION_RESOURCE__SOURCE_PATH:
				return SOURCE_PATH_EDEFAULT == null ? sourcePath != null : !SOURCE_PATH_EDEFAULT.equals(sourcePath);
			case MigrationPackage.MIGRATION_RESOURCE__DEST_PATH:
				return DEST_PATH_EDEFAULT == null ? destPath != null : !DEST_PATH_EDEFAULT.equals(destPath);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}
		return getDestPath() != null ? getDestPath() : getSourcePath();
	}

	@Override
	public Collection<MigrationProcess> getAllPostProcesses() {
		if (getItem() != null) {
			return getItem().getAllPostProcesses();
		}

		return Collections.<MigrationProcess>emptyList();
	}

	@Override
	public Collection<MigrationProcess> getAllPreProcesses() {
		if (getItem() != null) {
			return getItem().getAllPreProcesses();
		}

		return Collections.<MigrationProcess>emptyList();
	}

	@Override
	public MigrationModule getMigrationModule() {
		return (MigrationModule) eContainer();
	}

	@Override
	public MigrationSet getMigrationSet() {
		return getMigrationModule().getMigrationSet();
	}
} //MigrationResourceImpl
