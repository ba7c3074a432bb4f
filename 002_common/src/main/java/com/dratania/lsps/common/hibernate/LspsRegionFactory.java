package com.dratania.lsps.common.hibernate;

import java.util.Properties;

import net.sf.ehcache.Cache;

import org.hibernate.cache.ehcache.EhCacheRegionFactory;

/**
 * Exposes the caches of the underlying cache manager, so that cache region
 * specific configuration can be applied to them.
 */
public class LspsRegionFactory extends EhCacheRegionFactory {
  private static final long serialVersionUID = 1L;

  public LspsRegionFactory(Properties prop) {
    super(prop);
  }

  public Cache getCache(String name) {
    // Returns null when the manager has no cache of that name.
    return manager.getCache(name);
  }
}
