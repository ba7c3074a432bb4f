/*
 * Reads the local cache regions from the generation context and parses each region's numeric
 * settings from text. It adds the converted regions to the result as one CacheRegions module. The
 * module is added even when the context has no regions, in which case it holds an empty list.
 */
package com.dratania.lsps.generation.sharedrecord;

import com.dratania.lsps.common.hibernate.CacheRegion;
import com.dratania.lsps.common.hibernate.CacheRegions;
import com.dratania.lsps.generation.AbstractGenerationOperation;
import com.dratania.lsps.generation.GenerationException;
import com.dratania.lsps.generation.GeneratorUtils;

import java.util.ArrayList;
import java.util.List;

import net.sf.ehcache.store.MemoryStoreEvictionPolicy;

/**
 * Turns the cache regions of the module into the second-level cache regions of the shared record
 * configuration.
 */
public class CacheRegionsGeneration extends AbstractGenerationOperation {

	@Override
	public void execute() throws GenerationException {
		List<CacheRegion> regions = new ArrayList<CacheRegion>();
		for (com.dratania.lsps.modeler.datatypes.CacheRegion region : context.getLocalCacheRegions()) {
			try {
				regions.add(new CacheRegion(region.getName(), region.getDbJndiName(),
						toInt(region.getMaxElementsInMemory()),
						MemoryStoreEvictionPolicy.fromString(region.getMemoryStoreEvictionPolicy().getLiteral()),
						region.isEternal(), toLong(region.getTimeToLiveSeconds()), toLong(region.getTimeToIdleSeconds()),
						region.isOverflowToDisk(), region.isDiskPersistent(),
						toLong(region.getDiskExpiryThreadIntervalSeconds()), toInt(region.getMaxElementsOnDisk())));
			} catch (NumberFormatException e) {
				// A malformed number stops generation, and the message names the region. Regions
				// after the failing one are not converted.
				throw new GenerationException("Invalid number in cache region " + region.getName() + ": "
						+ e.getMessage(), e);
			}
		}
		result.addModule(new CacheRegions(regions));
	}

	/**
	 * Text that GeneratorUtils.isEmpty accepts gives 0; other text is trimmed and parsed, so " 500
	 * " gives 500. Any other non-number throws NumberFormatException, which execute turns into a
	 * GenerationException.
	 */
	private static int toInt(String value) {
		return GeneratorUtils.isEmpty(value) ? 0 : Integer.parseInt(value.trim());
	}

	/**
	 * Follows the same rule as toInt but for long settings, such as the time-to-live and
	 * time-to-idle seconds.
	 */
	private static long toLong(String value) {
		return GeneratorUtils.isEmpty(value) ? 0 : Long.parseLong(value.trim());
	}
}
