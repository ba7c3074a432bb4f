/*
 * Ehcache region factory that builds its cache manager from the classpath resource
 * META-INF/lsps-shr-ehcache.xml. start runs once per factory and then returns early. It names the
 * manager uniquely and registers it as an MBean. It then adds one disabled cache for each region
 * of the shared record context found under this factory's datasource name, plus a disabled
 * SHARED_RECORDS_REGION.
 */
package com.dratania.lsps.common.hibernate;

import java.io.InputStream;
import java.util.Properties;

import net.sf.ehcache.Cache;
import net.sf.ehcache.CacheManager;
import net.sf.ehcache.config.CacheConfiguration;
import net.sf.ehcache.config.Configuration;
import net.sf.ehcache.config.ConfigurationFactory;
import net.sf.ehcache.store.MemoryStoreEvictionPolicy;

import org.hibernate.cache.CacheException;
import org.hibernate.cache.ehcache.EhCacheRegionFactory;
import org.hibernate.cfg.Settings;

/**
 * Factory for shared record cache regions.
 */
public class SharedRecordRegionFactory extends EhCacheRegionFactory {

  private static final long serialVersionUID = 1L;

  private String jndi;

  public SharedRecordRegionFactory(Properties prop) {
    super(prop);
    // This datasource name is used both in the manager name and as the key for finding the shared
    // record context whose regions are created.
    jndi = prop.getProperty("hibernate.connection.datasource");
  }

  public CacheManager getCacheManager() {
    return manager;
  }

  public void start(Settings settings, Properties properties) throws CacheException {
    this.settings = settings;
    // settings is stored even on the early return, but the existing manager and its caches are
    // kept as they are.
    if (manager != null) {
      return;
    }

    InputStream is = Thread.currentThread().getContextClassLoader()
        .getResourceAsStream("META-INF/lsps-shr-ehcache.xml");
    Configuration configuration = ConfigurationFactory.parseConfiguration(is);
    // create unique manager name for each instance of this factory
    configuration.setName(SharedRecordRegionFactory.class.getName() + "_" + jndi + "_" + System.currentTimeMillis());
    manager = new CacheManager(configuration);
    // The manager has to exist and be registered before createCacheRegions, which adds caches to
    // it.
    mbeanRegistrationHelper.registerMBean(manager, properties);

    createCacheRegions();
  }

  /**
   * Create cache regions but disable them
   */
  private void createCacheRegions() {
    // Each region's limits, expiry times, eviction policy and disk options are copied one to one
    // into an Ehcache configuration.
    for (CacheRegion cacheRegion : SharedRecordContextProvider.INSTANCE.getSharedRecordContextByJndi(jndi)
        .getCacheRegions().values()) {
      CacheConfiguration cacheConfiguration = new CacheConfiguration(cacheRegion.getName(),
          cacheRegion.getMaxElementsInMemory())
          .memoryStoreEvictionPolicy(cacheRegion.getMemoryStoreEvictionPolicy().toString())
          .eternal(cacheRegion.isEternal())
          .timeToLiveSeconds(cacheRegion.getTimeToLive())
          .timeToIdleSeconds(cacheRegion.getTimeToIdle())
          .overflowToDisk(cacheRegion.isOverflowToDisk())
          .diskPersistent(cacheRegion.isDiskPersistent())
          .diskExpiryThreadIntervalSeconds(cacheRegion.getDiskExpiryThreadInterval())
          .maxElementsOnDisk(cacheRegion.getMaxElementsOnDisk());
      Cache cache = new Cache(cacheConfiguration);
      // disable using region cache
      cache.setDisabled(true);
      manager.addCache(cache);
    }

    // create and disable the shared records region
    Cache cache = new Cache(new CacheConfiguration("SHARED_RECORDS_REGION", 0)
        .memoryStoreEvictionPolicy(MemoryStoreEvictionPolicy.LFU).overflowToDisk(false).timeToIdleSeconds(300L)
        .timeToLiveSeconds(300L));
    cache.setDisabled(true);
    manager.addCache(cache);
  }
}
