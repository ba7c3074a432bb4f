/*
 * Tracks one JTA session context per session factory in a static map that the constructor fills.
 * After markObsolete, the notification waits until no current sessions remain, whether that is
 * immediately or when a transaction completes through LSPSCleanupSynch. At that point every shared
 * record context receives factoryFinished, and the factory's entry is removed. Sessions it hands
 * out use AUTO flush mode.
 */
package com.dratania.lsps.common.hibernate;

import java.util.Hashtable;
import java.util.Map;

import org.hibernate.FlushMode;
import org.hibernate.Session;
import org.hibernate.engine.spi.SessionFactoryImplementor;

/**
 * JTA session context that tracks the context of each session factory and
 * notifies the shared record contexts when an obsolete factory has no sessions
 * left.
 */
public class LSPSJTASessionContext extends JTASessionContext {

  private static final long serialVersionUID = 1L;
  /**
   * Static, so SharedRecordContext and SharedRecordContextProvider can find a factory's context
   * without holding a reference to it.
   */
  private static Map<SessionFactoryImplementor, LSPSJTASessionContext> sessionContextsMap = new Hashtable<SessionFactoryImplementor, LSPSJTASessionContext>();

  public LSPSJTASessionContext(SessionFactoryImplementor factory) {
    super(factory);
    sessionContextsMap.put(factory, this);
  }

  public static LSPSJTASessionContext getContextForFactory(SessionFactoryImplementor factory) {
    return sessionContextsMap.get(factory);
  }

  private transient boolean obsolete = false;

  public void markObsolete() {
    obsolete = true;
    checkFinished();
  }

  private void checkFinished() {
    // Both conditions must hold. Marking a context obsolete while a transaction still holds a
    // session defers the notification to that transaction's afterCompletion.
    if (obsolete && currentSessionMap.isEmpty()) {
      for (SharedRecordContext context : SharedRecordContextProvider.INSTANCE.getSharedRecordContexts().values()) {
        context.factoryFinished(factory());
      }
      sessionContextsMap.remove(this.factory());
    }
  }

  protected Session buildOrObtainSession() {
    Session result = super.buildOrObtainSession();

    // Shared record sessions flush automatically.
    result.setFlushMode(FlushMode.AUTO);

    return result;
  }

  protected CleanupSynch buildCleanupSynch(Object transactionIdentifier) {
    return new LSPSCleanupSynch(transactionIdentifier, this);
  }

  protected static class LSPSCleanupSynch extends CleanupSynch {
    protected LSPSCleanupSynch(Object transactionIdentifier, JTASessionContext context) {
      super(transactionIdentifier, context);
    }

    @Override
    public void afterCompletion(int status) {
      // The inherited cleanup runs first, so the check sees the session map as that cleanup leaves
      // it.
      super.afterCompletion(status);
      ((LSPSJTASessionContext) this.context).checkFinished();
    }
  }

}
