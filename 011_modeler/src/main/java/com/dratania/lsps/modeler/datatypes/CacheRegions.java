/*
 * Model container holding the list of cache regions, plus an accessor for the enabled subset.
 */
package com.dratania.lsps.modeler.datatypes;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface CacheRegions extends EObject {

	EList<CacheRegion> getCacheRegions();

	List<CacheRegion> getEnabledCacheRegions();

}
