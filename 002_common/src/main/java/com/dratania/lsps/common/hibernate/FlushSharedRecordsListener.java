/*
 * Extends Hibernate's JPA flush listener so that each explicit flush of the current persistence
 * context also flushes the current session of every shared record context that has a
 * configuration. Sessions are collected first and flushed afterwards, and any failure in either
 * phase outside the per-context lookup is wrapped in an LspsRuntimeException.
 */
package com.dratania.lsps.common.hibernate;

import com.dratania.lsps.common.LspsRuntimeException;

import java.util.HashSet;
import java.util.Set;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.ejb.event.EJB3FlushEventListener;
import org.hibernate.event.spi.FlushEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Whenever the current persistence context is flushed, this listener flushes
 * the shared persistence contexts as well.
 */
public class FlushSharedRecordsListener extends EJB3FlushEventListener {
  private static final long serialVersionUID = 1L;

  private static final Logger LOG = LoggerFactory.getLogger(FlushSharedRecordsListener.class);

  @Override
  public void onFlush(FlushEvent event) throws HibernateException {

    // The shared sessions are flushed only after the main context has been flushed.
    super.onFlush(event);

    try {
      SharedRecordContextProvider sharedRecordContextProvider = SharedRecordContextProvider.INSTANCE;

      Set<Session> sessions = new HashSet<Session>();

      for (SharedRecordContext context : sharedRecordContextProvider.getSharedRecordContexts().values()) {
        if (context.getConfiguration() != null && context.getSessionFactoryImplementor() != null) {
          try {
            // If the lookup fails, only this context is skipped.
            sessions.add(context.getSessionFactoryImplementor().getCurrentSession());
          } catch (Exception e) {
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
