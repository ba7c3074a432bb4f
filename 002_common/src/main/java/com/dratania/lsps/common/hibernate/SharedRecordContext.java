/*
 * Holds what one shared record database needs: its Hibernate configuration, a session factory
 * built lazily from it, table- and entity-name lookups, and the factories retired by configuration
 * changes. Changing the configuration retires the current factory: its caches are disabled, its
 * JTA session context is marked obsolete, and the next getSessionFactoryImplementor call builds a
 * fresh factory. When the last session of a retired factory ends, factoryFinished closes it.
 * Caches are turned back on for the current factory only once no retired factory remains open.
 */
package com.dratania.lsps.common.hibernate;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Shared record context is a holder of all things the LSPS framework holds
 * about shared records persistence handling - mainly a shared Hibernate session
 * factory.
 */
public class SharedRecordContext {
  private static final Logger logger = LoggerFactory.getLogger(SharedRecordContext.class.getName());

  public static final String SHARED_RECORDS_REGION_NAME = "SHARED_RECORDS_REGION";

  private Configuration configuration;

  /** This is lazy-loaded. */
  private SessionFactoryImplementor sessionFactory;

  /**
   * Contains the obsolete session factories which need to be closed for updated
   * DB schema to take effect.
   */
  private Map<Object, Object> obsoleteSessionFactories;

  /**
   * Both naming maps are filled together by addNamingInfo and are concurrent, so lookups take no
   * lock.
   */
  private Map<String, SharedRecordNamingInfo> namingsByTableName;

  private Map<String, SharedRecordNamingInfo> namingsByEntityName;

  private String jndiName;

  /** Cache regions mapped by their name */
  private final Map<String, CacheRegion> cacheRegions;

  public SharedRecordContext(String jndiName) {
    this.jndiName = jndiName;
    this.namingsByTableName = new ConcurrentHashMap<String, SharedRecordNamingInfo>();
    this.namingsByEntityName = new ConcurrentHashMap<String, SharedRecordNamingInfo>();
    obsoleteSessionFactories = new ConcurrentHashMap<Object, Object>();

    cacheRegions = new ConcurrentHashMap<String, CacheRegion>();
  }

  public Configuration getConfiguration() {
    return this.configuration;
  }

  public void setConfiguration(Configuration configuration) {
    synchronized (this) {
      // The old factory is retired before the new configuration is stored, and both steps run
      // under the object's lock. getSessionFactoryImplementor takes the same lock before building,
      // so a rebuild uses the new configuration.
      this.markChanged();
      this.configuration = configuration;
    }
  }

  public SessionFactoryImplementor getSessionFactoryImplementor() {
    if (this.sessionFactory == null && this.configuration != null) {
      // The null check is repeated inside the lock, so only one thread builds a factory.
      synchronized (this) {
        if (this.sessionFactory == null && this.configuration != null) {
          logger.info("Rebuilding session factory for database "
              + (jndiName != null && jndiName.length() > 0 ? jndiName : "default") + ".");
          sessionFactory = (SessionFactoryImplementor) this.configuration.buildSessionFactory();
          // While retired factories are still open, nothing is enabled here; factoryFinished
          // enables the caches later.
          turnOnCacheIfPossible();
        }
      }
    }
    return this.sessionFactory;
  }

  /** Must be called when some configuration of persistence was changed. */
  public void markChanged() {
    synchronized (this) {
      logger.info("The hibernate configuration for database " + (jndiName != null ? jndiName : "default")
          + " was changed.");
      SessionFactoryImplementor sessionFactoryToClose = sessionFactory;
      // Clearing the field makes the next getSessionFactoryImplementor call rebuild the factory.
      sessionFactory = null;

      if (sessionFactoryToClose != null) {
        // Caches are turned off while the old and new factories may both be in use.
        this.setCacheDisabled(sessionFactoryToClose, true);
        obsoleteSessionFactories.put(sessionFactoryToClose, sessionFactoryToClose);
        LSPSJTASessionContext.getContextForFactory(sessionFactoryToClose).markObsolete();
      }

    }
  }

  public SharedRecordNamingInfo getNamingInfoForTableName(String tableName) {
    return namingsByTableName.get(tableName);
  }

  public SharedRecordNamingInfo getNamingInfoForEntityName(String entityName) {
    return namingsByEntityName.get(entityName);
  }

  public void addNamingInfo(SharedRecordNamingInfo info) {
    namingsByTableName.put(info.getTableName(), info);
    namingsByEntityName.put(info.getEntityName(), info);
    SharedRecordContextProvider.INSTANCE.setSharecRecordContextForEntityName(info.getEntityName(), this);
  }

  public void factoryFinished(SessionFactory sessionFactory) {
    // Ignores the current factory and any factory this context never retired, because
    // LSPSJTASessionContext notifies every context about each finished factory.
    if (this.sessionFactory == sessionFactory) {
      return;
    }
    if (this.obsoleteSessionFactories.containsKey(sessionFactory)) {
      sessionFactory.close();
      obsoleteSessionFactories.remove(sessionFactory);
      turnOnCacheIfPossible();
    }
  }

  private void turnOnCacheIfPossible() {
    if (obsoleteSessionFactories.isEmpty()) {
      setCacheDisabled(this.sessionFactory, false);
    }
  }

  private void setCacheDisabled(SessionFactoryImplementor sessionFactory, boolean disabled) {
    if (sessionFactory != null) {
      // Requires the factory's region factory to be a SharedRecordRegionFactory. Every cache of
      // its cache manager is switched, not only the shared record regions.
      SharedRecordRegionFactory cacheFactory = (SharedRecordRegionFactory) sessionFactory.getSettings().getRegionFactory();
      for (String cacheName : cacheFactory.getCacheManager().getCacheNames()) {
        cacheFactory.getCacheManager().getCache(cacheName).setDisabled(disabled);
      }
    }
  }

  /**
   * Returns all cache regions configured for this cache context.
   */
  public Map<String, CacheRegion> getCacheRegions() {
    return this.cacheRegions;
  }

  public String getJndiName() {
    return this.jndiName;
  }
}
