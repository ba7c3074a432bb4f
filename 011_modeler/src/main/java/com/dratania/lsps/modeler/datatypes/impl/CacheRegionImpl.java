package com.dratania.lsps.modeler.datatypes.impl;

import com.dratania.lsps.modeler.common.CommonPackage;
import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.Metadata;
import com.dratania.lsps.modeler.common.SearchableElement;
import com.dratania.lsps.modeler.common.StatusAware;
import com.dratania.lsps.modeler.datatypes.CacheRegion;
import com.dratania.lsps.modeler.datatypes.DatatypesPackage;
import com.dratania.lsps.modeler.datatypes.MemoryStoreEvictionPolicyType;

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
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Cache Region</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.datatypes.impl.CacheRegionImpl#getMetadata <em>Metadata</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.datatypes.impl.CacheRegionImpl#getStatus <em>Status</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.datatypes.impl.CacheRegionImpl#getName <em>Name</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.datatypes.impl.CacheRegionImpl#getDescription <em>Description</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.datatypes.impl.CacheRegionImpl#isDisabled <em>Disabled</em>}</li>
 * <li>
 * {@link com.dratania.lsps.modeler.datatypes.impl.CacheRegionImpl#getMaxElementsInMemory <em>Max
 * Elements In Memory</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.datatypes.impl.CacheRegionImpl#isEternal <em>Eternal</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.datatypes.impl.CacheRegionImpl#getTimeToIdleSeconds <em>Time To Idle
 * Seconds</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.datatypes.impl.CacheRegionImpl#getTimeToLiveSeconds <em>Time To Live
 * Seconds</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.datatypes.impl.CacheRegionImpl#isOverflowToDisk <em>Overflow To Disk</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.datatypes.impl.CacheRegionImpl#isDiskPersistent <em>Disk Persistent</em>}</li>
 * <li>
 * {@link com.dratania.lsps.modeler.datatypes.impl.CacheRegionImpl#getDiskExpiryThreadIntervalSeconds <em>Disk Expiry
 * Thread Interval Seconds</em>}</li>
 * <li>
 * {@link com.dratania.lsps.modeler.datatypes.impl.CacheRegionImpl#getMaxElementsOnDisk <em>Max Elements On Disk</em>}
 * </li>
 * <li>
 * {@link com.dratania.lsps.modeler.datatypes.impl.CacheRegionImpl#getMemoryStoreEvictionPolicy <em>Memory Store
 * Eviction Policy</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.datatypes.impl.CacheRegionImpl#getDbJndiName <em>Db Jndi Name</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class CacheRegionImpl extends EObjectImpl implements CacheRegion {
	/**
	 * The cached value of the '{@link #getMetadata() <em>Metadata</em>}' containment reference list. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 *
	 * @see #getMetadata()
	 * @generated
	 * @ordered
	 */
	protected EList<Metadata> metadata;

	/**
	 * The default value of the '{@link #getStatus() <em>Status</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @see #getStatus()
	 * @generated
	 * @ordered
	 */
	protected static final String STATUS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getStatus() <em>Status</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @see #getStatus()
	 * @generated
	 * @ordered
	 */
	protected String status = STATUS_EDEFAULT;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 *
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 *
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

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
	 * The default value of the '{@link #isDisabled() <em>Disabled</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @see #isDisabled()
	 * @generated
	 * @ordered
	 */
	protected static final boolean DISABLED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isDisabled() <em>Disabled</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @see #isDisabled()
	 * @generated
	 * @ordered
	 */
	protected boolean disabled = DISABLED_EDEFAULT;

	/**
	 * The default value of the '{@link #getMaxElementsInMemory() <em>Max Elements In Memory</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getMaxElementsInMemory()
	 * @generated
	 * @ordered
	 */
	protected static final String MAX_ELEMENTS_IN_MEMORY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMaxElementsInMemory() <em>Max Elements In Memory</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getMaxElementsInMemory()
	 * @generated
	 * @ordered
	 */
	protected String maxElementsInMemory = MAX_ELEMENTS_IN_MEMORY_EDEFAULT;

	/**
	 * The default value of the '{@link #isEternal() <em>Eternal</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @see #isEternal()
	 * @generated
	 * @ordered
	 */
	protected static final boolean ETERNAL_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isEternal() <em>Eternal</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @see #isEternal()
	 * @generated
	 * @ordered
	 */
	protected boolean eternal = ETERNAL_EDEFAULT;

	/**
	 * The default value of the '{@link #getTimeToIdleSeconds() <em>Time To Idle Seconds</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getTimeToIdleSeconds()
	 * @generated
	 * @ordered
	 */
	protected static final String TIME_TO_IDLE_SECONDS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTimeToIdleSeconds() <em>Time To Idle Seconds</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getTimeToIdleSeconds()
	 * @generated
	 * @ordered
	 */
	protected String timeToIdleSeconds = TIME_TO_IDLE_SECONDS_EDEFAULT;

	/**
	 * The default value of the '{@link #getTimeToLiveSeconds() <em>Time To Live Seconds</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getTimeToLiveSeconds()
	 * @generated
	 * @ordered
	 */
	protected static final String TIME_TO_LIVE_SECONDS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTimeToLiveSeconds() <em>Time To Live Seconds</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getTimeToLiveSeconds()
	 * @generated
	 * @ordered
	 */
	protected String timeToLiveSeconds = TIME_TO_LIVE_SECONDS_EDEFAULT;

	/**
	 * The default value of the '{@link #isOverflowToDisk() <em>Overflow To Disk</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 *
	 * @see #isOverflowToDisk()
	 * @generated
	 * @ordered
	 */
	protected static final boolean OVERFLOW_TO_DISK_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isOverflowToDisk() <em>Overflow To Disk</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #isOverflowToDisk()
	 * @generated
	 * @ordered
	 */
	protected boolean overflowToDisk = OVERFLOW_TO_DISK_EDEFAULT;

	/**
	 * The default value of the '{@link #isDiskPersistent() <em>Disk Persistent</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #isDiskPersistent()
	 * @generated
	 * @ordered
	 */
	protected static final boolean DISK_PERSISTENT_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isDiskPersistent() <em>Disk Persistent</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #isDiskPersistent()
	 * @generated
	 * @ordered
	 */
	protected boolean diskPersistent = DISK_PERSISTENT_EDEFAULT;

	/**
	 * The default value of the '{@link #getDiskExpiryThreadIntervalSeconds() <em>Disk Expiry Thread Interval
	 * Seconds</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getDiskExpiryThreadIntervalSeconds()
	 * @generated
	 * @ordered
	 */
	protected static final String DISK_EXPIRY_THREAD_INTERVAL_SECONDS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDiskExpiryThreadIntervalSeconds() <em>Disk Expiry Thread Interval
	 * Seconds</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getDiskExpiryThreadIntervalSeconds()
	 * @generated
	 * @ordered
	 */
	protected String diskExpiryThreadIntervalSeconds = DISK_EXPIRY_THREAD_INTERVAL_SECONDS_EDEFAULT;

	/**
	 * The default value of the '{@link #getMaxElementsOnDisk() <em>Max Elements On Disk</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getMaxElementsOnDisk()
	 * @generated
	 * @ordered
	 */
	protected static final String MAX_ELEMENTS_ON_DISK_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMaxElementsOnDisk() <em>Max Elements On Disk</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getMaxElementsOnDisk()
	 * @generated
	 * @ordered
	 */
	protected String maxElementsOnDisk = MAX_ELEMENTS_ON_DISK_EDEFAULT;

	/**
	 * The default value of the '{@link #getMemoryStoreEvictionPolicy() <em>Memory Store Eviction Policy</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getMemoryStoreEvictionPolicy()
	 * @generated not
	 * @ordered
	 */
	protected static final MemoryStoreEvictionPolicyType MEMORY_STORE_EVICTION_POLICY_EDEFAULT =
			MemoryStoreEvictionPolicyType.LFU;

	/**
	 * The cached value of the '{@link #getMemoryStoreEvictionPolicy() <em>Memory Store Eviction Policy</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getMemoryStoreEvictionPolicy()
	 * @generated
	 * @ordered
	 */
	protected MemoryStoreEvictionPolicyType memoryStoreEvictionPolicy =
			MEMORY_STORE_EVICTION_POLICY_EDEFAULT;

	/**
	 * The default value of the '{@link #getDbJndiName() <em>Db Jndi Name</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @see #getDbJndiName()
	 * @generated
	 * @ordered
	 */
	protected static final String DB_JNDI_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDbJndiName() <em>Db Jndi Name</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @see #getDbJndiName()
	 * @generated
	 * @ordered
	 */
	protected String dbJndiName = DB_JNDI_NAME_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	protected CacheRegionImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DatatypesPackage.Literals.CACHE_REGION;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public EList<Metadata> getMetadata() {
		if (metadata == null) {
			metadata = new EObjectContainmentEList<Metadata>(Metadata.class, this, DatatypesPackage.CACHE_REGION__METADATA);
		}
		return metadata;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setStatus(final String newStatus) {
		final String oldStatus = status;
		status = newStatus;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(
					this, Notification.SET, DatatypesPackage.CACHE_REGION__STATUS, oldStatus, status)
			);
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public String getName() {
		return name;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setName(final String newName) {
		final String oldName = name;
		name = newName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(
					this, Notification.SET, DatatypesPackage.CACHE_REGION__NAME, oldName, name)
			);
		}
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
	public void setDescription(final String newDescription) {
		final String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(
					this, Notification.SET, DatatypesPackage.CACHE_REGION__DESCRIPTION, oldDescription, description)
			);
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public boolean isDisabled() {
		return disabled;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setDisabled(final boolean newDisabled) {
		final boolean oldDisabled = disabled;
		disabled = newDisabled;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					DatatypesPackage.CACHE_REGION__DISABLED, oldDisabled, disabled));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public String getMaxElementsInMemory() {
		return maxElementsInMemory;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setMaxElementsInMemory(final String newMaxElementsInMemory) {
		final String oldMaxElementsInMemory = maxElementsInMemory;
		maxElementsInMemory = newMaxElementsInMemory;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					DatatypesPackage.CACHE_REGION__MAX_ELEMENTS_IN_MEMORY, oldMaxElementsInMemory, maxElementsInMemory));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public boolean isEternal() {
		return eternal;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setEternal(final boolean newEternal) {
		final boolean oldEternal = eternal;
		eternal = newEternal;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(
					this, Notification.SET, DatatypesPackage.CACHE_REGION__ETERNAL, oldEternal, eternal)
			);
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public String getTimeToIdleSeconds() {
		return timeToIdleSeconds;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setTimeToIdleSeconds(final String newTimeToIdleSeconds) {
		final String oldTimeToIdleSeconds = timeToIdleSeconds;
		timeToIdleSeconds = newTimeToIdleSeconds;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(
					this, Notification.SET, DatatypesPackage.CACHE_REGION__TIME_TO_IDLE_SECONDS,
					oldTimeToIdleSeconds, timeToIdleSeconds)
			);
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public String getTimeToLiveSeconds() {
		return timeToLiveSeconds;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setTimeToLiveSeconds(final String newTimeToLiveSeconds) {
		final String oldTimeToLiveSeconds = timeToLiveSeconds;
		timeToLiveSeconds = newTimeToLiveSeconds;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(
					this, Notification.SET, DatatypesPackage.CACHE_REGION__TIME_TO_LIVE_SECONDS,
					oldTimeToLiveSeconds, timeToLiveSeconds)
			);
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public boolean isOverflowToDisk() {
		return overflowToDisk;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setOverflowToDisk(final boolean newOverflowToDisk) {
		final boolean oldOverflowToDisk = overflowToDisk;
		overflowToDisk = newOverflowToDisk;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(
					this, Notification.SET, DatatypesPackage.CACHE_REGION__OVERFLOW_TO_DISK,
					oldOverflowToDisk, overflowToDisk));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public boolean isDiskPersistent() {
		return diskPersistent;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setDiskPersistent(final boolean newDiskPersistent) {
		final boolean oldDiskPersistent = diskPersistent;
		diskPersistent = newDiskPersistent;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(
					this, Notification.SET, DatatypesPackage.CACHE_REGION__DISK_PERSISTENT,
					oldDiskPersistent, diskPersistent));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public String getDiskExpiryThreadIntervalSeconds() {
		return diskExpiryThreadIntervalSeconds;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setDiskExpiryThreadIntervalSeconds(final String newDiskExpiryThreadIntervalSeconds) {
		final String oldDiskExpiryThreadIntervalSeconds = diskExpiryThreadIntervalSeconds;
		diskExpiryThreadIntervalSeconds = newDiskExpiryThreadIntervalSeconds;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					DatatypesPackage.CACHE_REGION__DISK_EXPIRY_THREAD_INTERVAL_SECONDS,
					oldDiskExpiryThreadIntervalSeconds, diskExpiryThreadIntervalSeconds));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public String getMaxElementsOnDisk() {
		return maxElementsOnDisk;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setMaxElementsOnDisk(final String newMaxElementsOnDisk) {
		final String oldMaxElementsOnDisk = maxElementsOnDisk;
		maxElementsOnDisk = newMaxElementsOnDisk;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(
					this, Notification.SET, DatatypesPackage.CACHE_REGION__MAX_ELEMENTS_ON_DISK,
					oldMaxElementsOnDisk, maxElementsOnDisk));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public MemoryStoreEvictionPolicyType getMemoryStoreEvictionPolicy() {
		return memoryStoreEvictionPolicy;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setMemoryStoreEvictionPolicy(final MemoryStoreEvictionPolicyType newMemoryStoreEvictionPolicy) {
		final MemoryStoreEvictionPolicyType oldMemoryStoreEvictionPolicy = memoryStoreEvictionPolicy;
		memoryStoreEvictionPolicy = newMemoryStoreEvictionPolicy == null
				? MEMORY_STORE_EVICTION_POLICY_EDEFAULT
				: newMemoryStoreEvictionPolicy;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(
					this, Notification.SET, DatatypesPackage.CACHE_REGION__MEMORY_STORE_EVICTION_POLICY,
					oldMemoryStoreEvictionPolicy, memoryStoreEvictionPolicy));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public String getDbJndiName() {
		return dbJndiName;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void setDbJndiName(final String newDbJndiName) {
		final String oldDbJndiName = dbJndiName;
		dbJndiName = newDbJndiName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(
					this, Notification.SET, DatatypesPackage.CACHE_REGION__DB_JNDI_NAME, oldDbJndiName, dbJndiName)
			);
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID,
			final NotificationChain msgs) {
		switch (featureID) {
			case DatatypesPackage.CACHE_REGION__METADATA:
				return ((InternalEList<?>)getMetadata()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
			case DatatypesPackage.CACHE_REGION__METADATA:
				return getMetadata();
			case DatatypesPackage.CACHE_REGION__STATUS:
				return getStatus();
			case DatatypesPackage.CACHE_REGION__NAME:
				return getName();
			case DatatypesPackage.CACHE_REGION__DESCRIPTION:
				return getDescription();
			case DatatypesPackage.CACHE_REGION__DISABLED:
				return isDisabled();
			case DatatypesPackage.CACHE_REGION__MAX_ELEMENTS_IN_MEMORY:
				return getMaxElementsInMemory();
			case DatatypesPackage.CACHE_REGION__ETERNAL:
				return isEternal();
			case DatatypesPackage.CACHE_REGION__TIME_TO_IDLE_SECONDS:
				return getTimeToIdleSeconds();
			case DatatypesPackage.CACHE_REGION__TIME_TO_LIVE_SECONDS:
				return getTimeToLiveSeconds();
			case DatatypesPackage.CACHE_REGION__OVERFLOW_TO_DISK:
				return isOverflowToDisk();
			case DatatypesPackage.CACHE_REGION__DISK_PERSISTENT:
				return isDiskPersistent();
			case DatatypesPackage.CACHE_REGION__DISK_EXPIRY_THREAD_INTERVAL_SECONDS:
				return getDiskExpiryThreadIntervalSeconds();
			case DatatypesPackage.CACHE_REGION__MAX_ELEMENTS_ON_DISK:
				return getMaxElementsOnDisk();
			case DatatypesPackage.CACHE_REGION__MEMORY_STORE_EVICTION_POLICY:
				return getMemoryStoreEvictionPolicy();
			case DatatypesPackage.CACHE_REGION__DB_JNDI_NAME:
				return getDbJndiName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
			case DatatypesPackage.CACHE_REGION__METADATA:
				getMetadata().clear();
				getMetadata().addAll((Collection<? extends Metadata>) newValue);
				return;
			case DatatypesPackage.CACHE_REGION__STATUS:
				setStatus((String) newValue);
				return;
			case DatatypesPackage.CACHE_REGION__NAME:
				setName((String) newValue);
				return;
			case DatatypesPackage.CACHE_REGION__DESCRIPTION:
				setDescription((String) newValue);
				return;
			case DatatypesPackage.CACHE_REGION__DISABLED:
				setDisabled((Boolean) newValue);
				return;
			case DatatypesPackage.CACHE_REGION__MAX_ELEMENTS_IN_MEMORY:
				setMaxElementsInMemory((String) newValue);
				return;
			case DatatypesPackage.CACHE_REGION__ETERNAL:
				setEternal((Boolean) newValue);
				return;
			case DatatypesPackage.CACHE_REGION__TIME_TO_IDLE_SECONDS:
				setTimeToIdleSeconds((String) newValue);
				return;
			case DatatypesPackage.CACHE_REGION__TIME_TO_LIVE_SECONDS:
				setTimeToLiveSeconds((String) newValue);
				return;
			case DatatypesPackage.CACHE_REGION__OVERFLOW_TO_DISK:
				setOverflowToDisk((Boolean) newValue);
				return;
			case DatatypesPackage.CACHE_REGION__DISK_PERSISTENT:
				setDiskPersistent((Boolean) newValue);
				return;
			case DatatypesPackage.CACHE_REGION__DISK_EXPIRY_THREAD_INTERVAL_SECONDS:
				setDiskExpiryThreadIntervalSeconds((String) newValue);
				return;
			case DatatypesPackage.CACHE_REGION__MAX_ELEMENTS_ON_DISK:
				setMaxElementsOnDisk((String) newValue);
				return;
			case DatatypesPackage.CACHE_REGION__MEMORY_STORE_EVICTION_POLICY:
				setMemoryStoreEvictionPolicy((MemoryStoreEvictionPolicyType) newValue);
				return;
			case DatatypesPackage.CACHE_REGION__DB_JNDI_NAME:
				setDbJndiName((String) newValue);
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
	public void eUnset(final int featureID) {
		switch (featureID) {
			case DatatypesPackage.CACHE_REGION__METADATA:
				getMetadata().clear();
				return;
			case DatatypesPackage.CACHE_REGION__STATUS:
				setStatus(STATUS_EDEFAULT);
				return;
			case DatatypesPackage.CACHE_REGION__NAME:
				setName(NAME_EDEFAULT);
				return;
			case DatatypesPackage.CACHE_REGION__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case DatatypesPackage.CACHE_REGION__DISABLED:
				setDisabled(DISABLED_EDEFAULT);
				return;
			case DatatypesPackage.CACHE_REGION__MAX_ELEMENTS_IN_MEMORY:
				setMaxElementsInMemory(MAX_ELEMENTS_IN_MEMORY_EDEFAULT);
				return;
			case DatatypesPackage.CACHE_REGION__ETERNAL:
				setEternal(ETERNAL_EDEFAULT);
				return;
			case DatatypesPackage.CACHE_REGION__TIME_TO_IDLE_SECONDS:
				setTimeToIdleSeconds(TIME_TO_IDLE_SECONDS_EDEFAULT);
				return;
			case DatatypesPackage.CACHE_REGION__TIME_TO_LIVE_SECONDS:
				setTimeToLiveSeconds(TIME_TO_LIVE_SECONDS_EDEFAULT);
				return;
			case DatatypesPackage.CACHE_REGION__OVERFLOW_TO_DISK:
				setOverflowToDisk(OVERFLOW_TO_DISK_EDEFAULT);
				return;
			case DatatypesPackage.CACHE_REGION__DISK_PERSISTENT:
				setDiskPersistent(DISK_PERSISTENT_EDEFAULT);
				return;
			case DatatypesPackage.CACHE_REGION__DISK_EXPIRY_THREAD_INTERVAL_SECONDS:
				setDiskExpiryThreadIntervalSeconds(DISK_EXPIRY_THREAD_INTERVAL_SECONDS_EDEFAULT);
				return;
			case DatatypesPackage.CACHE_REGION__MAX_ELEMENTS_ON_DISK:
				setMaxElementsOnDisk(MAX_ELEMENTS_ON_DISK_EDEFAULT);
				return;
			case DatatypesPackage.CACHE_REGION__MEMORY_STORE_EVICTION_POLICY:
				setMemoryStoreEvictionPolicy(MEMORY_STORE_EVICTION_POLICY_EDEFAULT);
				return;
			case DatatypesPackage.CACHE_REGION__DB_JNDI_NAME:
				setDbJndiName(DB_JNDI_NAME_EDEFAULT);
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
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
			case DatatypesPackage.CACHE_REGION__METADATA:
				return metadata != null && !metadata.isEmpty();
			case DatatypesPackage.CACHE_REGION__STATUS:
				return STATUS_EDEFAULT == null ? status != null : !STATUS_EDEFAULT.equals(status);
			case DatatypesPackage.CACHE_REGION__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case DatatypesPackage.CACHE_REGION__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case DatatypesPackage.CACHE_REGION__DISABLED:
				return disabled != DISABLED_EDEFAULT;
			case DatatypesPackage.CACHE_REGION__MAX_ELEMENTS_IN_MEMORY:
				return MAX_ELEMENTS_IN_MEMORY_EDEFAULT == null ? maxElementsInMemory != null : !MAX_ELEMENTS_IN_MEMORY_EDEFAULT.equals(maxElementsInMemory);
			case DatatypesPackage.CACHE_REGION__ETERNAL:
				return eternal != ETERNAL_EDEFAULT;
			case DatatypesPackage.CACHE_REGION__TIME_TO_IDLE_SECONDS:
				return TIME_TO_IDLE_SECONDS_EDEFAULT == null ? timeToIdleSeconds != null : !TIME_TO_IDLE_SECONDS_EDEFAULT.equals(timeToIdleSeconds);
			case DatatypesPackage.CACHE_REGION__TIME_TO_LIVE_SECONDS:
				return TIME_TO_LIVE_SECONDS_EDEFAULT == null ? timeToLiveSeconds != null : !TIME_TO_LIVE_SECONDS_EDEFAULT.equals(timeToLiveSeconds);
			case DatatypesPackage.CACHE_REGION__OVERFLOW_TO_DISK:
				return overflowToDisk != OVERFLOW_TO_DISK_EDEFAULT;
			case DatatypesPackage.CACHE_REGION__DISK_PERSISTENT:
				return diskPersistent != DISK_PERSISTENT_EDEFAULT;
			case DatatypesPackage.CACHE_REGION__DISK_EXPIRY_THREAD_INTERVAL_SECONDS:
				return DISK_EXPIRY_THREAD_INTERVAL_SECONDS_EDEFAULT == null ? diskExpiryThreadIntervalSeconds != null : !DISK_EXPIRY_THREAD_INTERVAL_SECONDS_EDEFAULT.equals(diskExpiryThreadIntervalSeconds);
			case DatatypesPackage.CACHE_REGION__MAX_ELEMENTS_ON_DISK:
				return MAX_ELEMENTS_ON_DISK_EDEFAULT == null ? maxElementsOnDisk != null : !MAX_ELEMENTS_ON_DISK_EDEFAULT.equals(maxElementsOnDisk);
			case DatatypesPackage.CACHE_REGION__MEMORY_STORE_EVICTION_POLICY:
				return memoryStoreEvictionPolicy != MEMORY_STORE_EVICTION_POLICY_EDEFAULT;
			case DatatypesPackage.CACHE_REGION__DB_JNDI_NAME:
				return DB_JNDI_NAME_EDEFAULT == null ? dbJndiName != null : !DB_JNDI_NAME_EDEFAULT.equals(dbJndiName);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public int eBaseStructuralFeatureID(final int derivedFeatureID, final Class<?> baseClass) {
		if (baseClass == StatusAware.class) {
			switch (derivedFeatureID) {
				case DatatypesPackage.CACHE_REGION__STATUS: return CommonPackage.STATUS_AWARE__STATUS;
				default: return -1;
			}
		}
		if (baseClass == DisablingAware.class) {
			switch (derivedFeatureID) {
				case DatatypesPackage.CACHE_REGION__DISABLED: return CommonPackage.DISABLING_AWARE__DISABLED;
				default: return -1;
			}
		}
		if (baseClass == SearchableElement.class) {
			switch (derivedFeatureID) {
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public int eDerivedStructuralFeatureID(final int baseFeatureID, final Class<?> baseClass) {
		if (baseClass == StatusAware.class) {
			switch (baseFeatureID) {
				case CommonPackage.STATUS_AWARE__STATUS: return DatatypesPackage.CACHE_REGION__STATUS;
				default: return -1;
			}
		}
		if (baseClass == DisablingAware.class) {
			switch (baseFeatureID) {
				case CommonPackage.DISABLING_AWARE__DISABLED: return DatatypesPackage.CACHE_REGION__DISABLED;
				default: return -1;
			}
		}
		if (baseClass == SearchableElement.class) {
			switch (baseFeatureID) {
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}

		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (status: ");
		result.append(status);
		result.append(", name: ");
		result.append(name);
		result.append(", description: ");
		result.append(description);
		result.append(", disabled: ");
		result.append(disabled);
		result.append(", maxElementsInMemory: ");
		result.append(maxElementsInMemory);
		result.append(", eternal: ");
		result.append(eternal);
		result.append(", timeToIdleSeconds: ");
		result.append(timeToIdleSeconds);
		result.append(", timeToLiveSeconds: ");
		result.append(timeToLiveSeconds);
		result.append(", overflowToDisk: ");
		result.append(overflowToDisk);
		result.append(", diskPersistent: ");
		result.append(diskPersistent);
		result.append(", diskExpiryThreadIntervalSeconds: ");
		result.append(diskExpiryThreadIntervalSeconds);
		result.append(", maxElementsOnDisk: ");
		result.append(maxElementsOnDisk);
		result.append(", memoryStoreEvictionPolicy: ");
		result.append(memoryStoreEvictionPolicy);
		result.append(", dbJndiName: ");
		result.append(dbJndiName);
		result.append(')');
		return result.toString();
	}

	@Override
	public String getDisplayDescription() {
		return getName();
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
		return "cacheRegion";
	}

	@Override
	public boolean isSearchForReferencesAllowed() {
		return true;
	}
} // CacheRegionImpl
