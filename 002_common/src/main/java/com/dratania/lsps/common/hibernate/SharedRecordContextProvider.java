/*
 * A singleton registry of shared record contexts keyed by JNDI name, plus an index from entity
 * name to context that SharedRecordContext.addNamingInfo fills. A lookup by JNDI name creates and
 * registers a context on first use. flushAll flushes the current session of each context's
 * factory.
 */
package com.dratania.lsps.common.hibernate;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.hibernate.Session;

/**
 * Provides information about different shared record contexts and holds
 * utility methods to get information about them.
 */
public enum SharedRecordContextProvider {
  INSTANCE;

  /**
   * Initial capacity 8, load factor 0.75, and a concurrency level of 100 concurrent updaters.
   */
  private final Map<String, SharedRecordContext> contextsByJndi = new ConcurrentHashMap<String, SharedRecordContext>(8, 0.75f, 100);
  private final Map<String, SharedRecordContext> contextsByEntityName = new ConcurrentHashMap<String, SharedRecordContext>(8, 0.75f, 100);

  /** Returns the context the given entity name belongs to */
  public SharedRecordContext getSharecRecordContextByEntityName(String entityName) {
    return contextsByEntityName.get(entityName);
  }

  public void setSharecRecordContextForEntityName(String entityName, SharedRecordContext context) {
    contextsByEntityName.put(entityName, context);
  }

  /** Returns context for specified JNDI name */
  public SharedRecordContext getSharedRecordContextByJndi(String jndi) {
    SharedRecordContext sharedRecordContext = contextsByJndi.get(getMapKeyForJndiName(jndi));
    if (sharedRecordContext == null) {
      sharedRecordContext = new SharedRecordContext(jndi);
      addSharedRecordContext(jndi, sharedRecordContext);
    }
    return sharedRecordContext;
  }

  public Map<String, SharedRecordContext> getSharedRecordContexts() {
    return contextsByJndi;
  }

  public void addSharedRecordContext(String jndi, SharedRecordContext context) {
    contextsByJndi.put(getMapKeyForJndiName(jndi), context);
  }

  private String getMapKeyForJndiName(String jndi) {
    // A null or empty name maps to "default" and any other name to "custom_" plus the name, so
    // "jdbc/crm" becomes "custom_jdbc/crm". A datasource literally named "default" therefore does
    // not collide with the unnamed one.
    if (jndi == null || jndi.length() == 0)
      return "default";
    else
      return "custom_" + jndi;
  }

  public void flushAll() {
    for (SharedRecordContext src : contextsByJndi.values()) {
      // This call builds the factory when the context has a configuration but no factory yet.
      if (src.getSessionFactoryImplementor() != null) {
        LSPSJTASessionContext context = LSPSJTASessionContext.getContextForFactory(src.getSessionFactoryImplementor());
        Session session = context.currentSession(false);
        if (session != null) {
          session.flush();
        }
      }
    }
  }
}
