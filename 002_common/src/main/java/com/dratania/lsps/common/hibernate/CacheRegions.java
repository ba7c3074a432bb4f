package com.dratania.lsps.common.hibernate;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Cache Region configuration.
 */
public class CacheRegions {
  /** Cache regions mapped by their name. */
  private final Map<String, CacheRegion> cacheRegions = new HashMap<String, CacheRegion>();

  /** Constructor with the collection of cache regions. */
  public CacheRegions(List<CacheRegion> cacheRegions) {
    // A later region with the same name replaces an earlier one.
    for (CacheRegion region : cacheRegions) {
      this.cacheRegions.put(region.getName(), region);
    }
  }

  /**
   * Returns configuration of all cache regions configured in this configuration.
   */
  public Collection<CacheRegion> getCacheRegions() {
    // This is a live view of the map, not a copy.
    return this.cacheRegions.values();
  }

  /**
   * Returns the region configuration for specified region name. Null if not found.
   */
  public CacheRegion getCacheRegion(String name) {
    return this.cacheRegions.get(name);
  }
}
