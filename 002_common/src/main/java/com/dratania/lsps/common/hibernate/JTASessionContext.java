package com.dratania.lsps.common.hibernate;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.transaction.Synchronization;
import javax.transaction.SystemException;
import javax.transaction.Transaction;
import javax.transaction.TransactionManager;

import org.hibernate.ConnectionReleaseMode;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.context.spi.AbstractCurrentSessionContext;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.service.jta.platform.spi.JtaPlatform;

/**
 * Current-session context bound to the JTA transaction: one session per transaction, closed
 * and forgotten when the transaction completes. Subclasses may adjust the session and the
 * cleanup synchronization.
 */
public class JTASessionContext extends AbstractCurrentSessionContext {

  private static final long serialVersionUID = 1L;

  /** Sessions of the running transactions, keyed by transaction identifier. */
  protected transient Map<Object, Session> currentSessionMap = new ConcurrentHashMap<Object, Session>();

  public JTASessionContext(SessionFactoryImplementor factory) {
    super(factory);
  }

  @Override
  public Session currentSession() throws HibernateException {
    return currentSession(true);
  }

  /**
   * @param create whether to open a session when the transaction has none yet
   * @return the session of the current transaction; null when create is false and there is no
   *         transaction or session yet
   */
  public Session currentSession(boolean create) throws HibernateException {
    // The platform is looked up on every call, so a later change of the JtaPlatform service is
    // seen.
    JtaPlatform jtaPlatform = factory().getServiceRegistry().getService(JtaPlatform.class);
    TransactionManager transactionManager = jtaPlatform.retrieveTransactionManager();
    if (transactionManager == null) {
      throw new HibernateException("No TransactionManagerLookup specified");
    }
    Transaction txn;
    try {
      txn = transactionManager.getTransaction();
    } catch (SystemException e) {
      throw new HibernateException("Problem locating the JTA transaction", e);
    }
    // Without create, having no transaction is a normal outcome; with create it is an error.
    if (txn == null) {
      if (!create) {
        return null;
      }
      throw new HibernateException("Unable to locate current JTA transaction");
    }

    // ConcurrentHashMap refuses null keys, so this identifier must not be null.
    Object txnIdentifier = jtaPlatform.getTransactionIdentifier(txn);
    Session currentSession = currentSessionMap.get(txnIdentifier);
    if (currentSession == null) {
      if (!create) {
        return null;
      }
      // The session is opened before the synchronization is registered; if registration fails it
      // is closed so it does not outlive the failed call.
      currentSession = buildOrObtainSession();
      try {
        txn.registerSynchronization(buildCleanupSynch(txnIdentifier));
      } catch (Throwable t) {
        try {
          currentSession.close();
        } catch (Throwable ignore) {
          // the registration failure is reported
        }
        throw new HibernateException("Unable to register cleanup Synchronization with TransactionManager", t);
      }
      // Put only after registration succeeds, so every mapped session has a cleanup that removes
      // it.
      currentSessionMap.put(txnIdentifier, currentSession);
    } else {
      validateExistingSession(currentSession);
    }
    return currentSession;
  }

  /**
   * Subclasses may return a CleanupSynch subclass that does more after completion.
   */
  protected CleanupSynch buildCleanupSynch(Object transactionIdentifier) {
    return new CleanupSynch(transactionIdentifier, this);
  }

  /**
   * Opens the session of a transaction; it flushes before completion and closes after it.
   */
  protected Session buildOrObtainSession() {
    // autoClose and flushBeforeCompletion tie the session to the transaction; AFTER_STATEMENT
    // returns the connection after each statement.
    return baseSessionBuilder()
        .autoClose(true)
        .connectionReleaseMode(ConnectionReleaseMode.AFTER_STATEMENT)
        .flushBeforeCompletion(true)
        .openSession();
  }

  /**
   * Removes the session of a completed transaction from its context.
   */
  protected static class CleanupSynch implements Synchronization {
    private final Object transactionIdentifier;
    protected final JTASessionContext context;

    protected CleanupSynch(Object transactionIdentifier, JTASessionContext context) {
      this.transactionIdentifier = transactionIdentifier;
      this.context = context;
    }

    @Override
    public void beforeCompletion() {
    }

    @Override
    public void afterCompletion(int status) {
      // Only forgets the session; closing is left to autoClose, and a later call in the same
      // thread opens a new one.
      context.currentSessionMap.remove(transactionIdentifier);
    }
  }
}
