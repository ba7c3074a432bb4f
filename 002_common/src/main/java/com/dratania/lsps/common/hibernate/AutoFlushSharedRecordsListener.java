/*
 * Runs Hibernate's standard JPA auto-flush and then flushes the current session of every
 * registered shared record context. Pending shared record changes are therefore written along with
 * the main persistence context before a query runs.
 */
package com.dratania.lsps.common.hibernate;

import com.dratania.lsps.common.LspsRuntimeException;

import java.util.HashSet;
import java.util.Set;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.ejb.event.EJB3AutoFlushEventListener;
import org.hibernate.event.spi.AutoFlushEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Before every "Hibernate auto flush" this listener flushes all registered
 * shared databases.
 */
public class AutoFlushSharedRecordsListener extends EJB3AutoFlushEventListener {
  private static final long serialVersionUID = 1L;

  private static final Logger LOG = LoggerFactory.getLogger(AutoFlushSharedRecordsListener.class);

  @Override
  public void onAutoFlush(AutoFlushEvent event) throws HibernateException {

    // The main persistence context is flushed before any shared session.
    super.onAutoFlush(event);

    try {
      SharedRecordContextProvider sharedRecordContextProvider = SharedRecordContextProvider.INSTANCE;

      // A set, so a session returned by two contexts is flushed only once.
      Set<Session> sessions = new HashSet<Session>();

      for (SharedRecordContext context : sharedRecordContextProvider.getSharedRecordContexts().values()) {
        // Contexts without a configuration are skipped; with one, this check may build the
        // context's session factory lazily.
        if (context.getConfiguration() != null && context.getSessionFactoryImplementor() != null) {
          try {
            sessions.add(context.getSessionFactoryImplementor().getCurrentSession());
          } catch (Exception e) {
            // If a context's current session cannot be obtained, the failure is logged and that
            // context is left out without stopping the others.
            LOG.warn(e.getMessage(), e);
          }
        }
      }

      for (Session session : sessions) {
        if (session != null) {
          session.flush();
        }
      }

    } catch (Exception e) {
      throw new LspsRuntimeException("Flush of shared records failed.", e);
    }
  }
}
