package com.dratania.lsps.modeler.datatypes.impl;

import com.dratania.lsps.modeler.datatypes.CacheRegion;
import com.dratania.lsps.modeler.datatypes.CacheRegions;
import com.dratania.lsps.modeler.datatypes.DatatypesPackage;
import com.dratania.lsps.modeler.util.ModelUtil;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Cache Regions</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.datatypes.impl.CacheRegionsImpl#getCacheRegions <em>Cache Regions</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class CacheRegionsImpl extends EObjectImpl implements CacheRegions {
	/**
	 * The cached value of the '{@link #getCacheRegions() <em>Cache Regions</em>}' containment reference list. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getCacheRegions()
	 * @generated
	 * @ordered
	 */
	protected EList<CacheRegion> cacheRegions;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	protected CacheRegionsImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DatatypesPackage.Literals.CACHE_REGIONS;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public EList<CacheRegion> getCacheRegions() {
		if (cacheRegions == null) {
			cacheRegions = new EObjectContainmentEList<CacheRegion>(
					CacheRegion.class, this, DatatypesPackage.CACHE_REGIONS__CACHE_REGIONS
			);
		}
		return cacheRegions;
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
			case DatatypesPackage.CACHE_REGIONS__CACHE_REGIONS:
				return ((InternalEList<?>)getCacheRegions()).basicRemove(otherEnd, msgs);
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
			case DatatypesPackage.CACHE_REGIONS__CACHE_REGIONS:
				return getCacheRegions();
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
			case DatatypesPackage.CACHE_REGIONS__CACHE_REGIONS:
				getCacheRegions().clear();
				getCacheRegions().addAll((Collection<? extends CacheRegion>) newValue);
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
			case DatatypesPackage.CACHE_REGIONS__CACHE_REGIONS:
				getCacheRegions().clear();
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
			case DatatypesPackage.CACHE_REGIONS__CACHE_REGIONS:
				return cacheRegions != null && !cacheRegions.isEmpty();
		}
		return super.eIsSet(featureID);
	}


	@Override
	public List<CacheRegion> getEnabledCacheRegions() {
		return ModelUtil.filterDisabled(getCacheRegions());
	}

} // CacheRegionsImpl
