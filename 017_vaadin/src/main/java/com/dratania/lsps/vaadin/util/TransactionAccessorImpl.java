/*
 * Starts and ends JTA user transactions for the current thread around web work, tracking in a
 * thread-local flag whether this class has opened one. startTransaction looks up the container's
 * UserTransaction through JNDI, reads its status, begins a transaction when none is usable, and
 * sets the flag. closeTransaction reads the status again to commit, roll back or leave the
 * transaction alone, then clears the flag. Callers are expected to pair the two calls on one
 * thread, because a repeated start is skipped while the flag is set. Status codes are turned into
 * readable text for log and error messages through a fixed code-to-name table.
 */
package com.dratania.lsps.vaadin.util;

import com.dratania.lsps.common.JEEServer;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.common.jta.UserTransactionJndiNameVisitor;

import java.util.HashMap;
import java.util.Map;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.transaction.Status;
import javax.transaction.SystemException;
import javax.transaction.UserTransaction;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Contains methods for accessing transactions in a JEE context.
 *
 * TODO ??? Currently we ignore if the transaction is started outside (container?), we do not perform the commit then and we do not check that it was
 * committed by the owner.
 *
 */
public class TransactionAccessorImpl implements TransactionAccessor {
    /**
     * The JNDI name depends on which application server the runtime reports, and it is resolved
     * once when the class loads.
     */
    private static final String TX_JNDI_NAME = JEEServer.getRuntime().visit(new UserTransactionJndiNameVisitor());
    /**
     * One shared instance serves every thread; all per-thread state lives in the ThreadLocal, so
     * the instance itself holds nothing.
     */
    private static final TransactionAccessorImpl INSTANCE = new TransactionAccessorImpl();
    /**
     * There is a transaction started in this thread by us. Currently it is not allowed to start a transaction from another place.
     */
    private static final ThreadLocal<Boolean> inTransaction = new ThreadLocal<>();

    /**
     * Callers obtain the accessor here because the constructor is private.
     */
    public static TransactionAccessor instance() {
        return INSTANCE;
    }

    /**
     * Call in case of leak.
     */
    public static void reset() {
        // Clears only the calling thread's flag, so the next startTransaction on this thread
        // checks the real status again instead of returning early.
        inTransaction.set(null);
    }

    private TransactionAccessorImpl() {
    }

    @Override
    public UserTransaction getUserTransaction() {
        try {
            // A fresh InitialContext and lookup happen on every call, so start and close each do
            // their own lookup. Any failure, including a failed cast, is wrapped as
            // LspsRuntimeException.
            Context ic = new InitialContext();
            return (UserTransaction) ic.lookup(TX_JNDI_NAME);
        } catch (final Exception e) {
            throw new LspsRuntimeException("Not possible to lookup UserTransaction in web.", e);
        }
    }

    @Override
    public void startTransaction() {
        // A flag already true means this thread opened a transaction and has not closed it, so a
        // nested start does nothing instead of calling begin a second time.
        Boolean state = inTransaction.get();
        if (Boolean.TRUE.equals(state)) {
            // We are already in the transaction - doing nothing.
            return;
        }

        UserTransaction userTransaction = getUserTransaction();
        try {
            int status = userTransaction.getStatus();
            switch (status) {
                // An active transaction not opened here is joined rather than begun, yet the flag
                // below is still set. The later closeTransaction on this thread will therefore
                // commit it.
                case Status.STATUS_ACTIVE:
                    log.warn("Transaction status " + getDisplayableStatus(status) + ": Someone else started a transaction? Doing nothing");
                    break;
                // COMMITTED falls through to NO_TRANSACTION, so both cases begin a new
                // transaction.
                case Status.STATUS_COMMITTED:
                    // OK, start it
                case Status.STATUS_NO_TRANSACTION:
                    // OK, start it
                    log.trace("Transaction status " + getDisplayableStatus(status) + ", starting transaction");
                    userTransaction.begin();
                    break;
                case Status.STATUS_MARKED_ROLLBACK:
                    throw new RuntimeException("There is ongoing transaction which has been marked rollback (" + getDisplayableStatus(status) + "), cannot start transaction");
                // rollback is called on the finished transaction first, and begin then opens a new
                // one.
                case Status.STATUS_ROLLEDBACK:
                    userTransaction.rollback();
                    log.warn("Transaction status " + getDisplayableStatus(status) + ", starting transaction");
                    userTransaction.begin();
                    break;
                case Status.STATUS_PREPARING:
                case Status.STATUS_PREPARED:
                case Status.STATUS_COMMITTING:
                case Status.STATUS_ROLLING_BACK:
                case Status.STATUS_UNKNOWN:
                    throw new RuntimeException("There is ongoing transaction with status " + getDisplayableStatus(status) + ", cannot start transaction");
                // Any code missing from the table is logged and ignored, and the flag is still set
                // afterwards.
                default:
                    log.error("Unknown transaction status " + getDisplayableStatus(status) + ", doing nothing");
                    break;
            }

            // Reached only when no case threw. An exception from the status switch is wrapped by
            // the catch and leaves the flag unchanged.
            inTransaction.set(true);
        } catch (Exception e) {
            throw new LspsRuntimeException("Could not start UserTransaction in web", e);
        }
    }

    @Override
    public void closeTransaction() {
        try {
            // The status, not the flag, decides the outcome here, so an active transaction started
            // elsewhere is committed as well.
            UserTransaction userTransaction = getUserTransaction();
            int status = userTransaction.getStatus();

            switch (status) {
                case Status.STATUS_ACTIVE:
                    log.trace("Transaction status " + getDisplayableStatus(status) + ", performing commit");
                    userTransaction.commit();
                    break;
                case Status.STATUS_MARKED_ROLLBACK:
                    log.info("Transaction status " + getDisplayableStatus(status) + ", performing rollback");
                    userTransaction.rollback();
                    break;
                case Status.STATUS_COMMITTED:
                    // Already committed
                case Status.STATUS_ROLLEDBACK:
                    // Already rollbacked
                    log.info("Transaction status " + getDisplayableStatus(status) + ", doing nothing");
                    break;
                case Status.STATUS_NO_TRANSACTION:
                    // The flag separates a transaction this thread began that has since vanished
                    // from the normal case where nothing was ever started.
                    if (Boolean.TRUE.equals(inTransaction.get())) {
                        log.warn("I have started a transaction but the status is " + getDisplayableStatus(status) + " - perhaps someone closed it? Doing nothing.");
                    } else {
                        log.trace("Transaction status " + getDisplayableStatus(status) + ", doing nothing");
                    }
                    break;
                case Status.STATUS_COMMITTING:
                case Status.STATUS_PREPARED:
                case Status.STATUS_PREPARING:
                case Status.STATUS_ROLLING_BACK:
                case Status.STATUS_UNKNOWN:
                    log.warn("Transaction status " + getDisplayableStatus(status) + ", doing nothing");
                    break;
                default:
                    log.error("Unknown transaction status " + getDisplayableStatus(status) + ", doing nothing");
                    break;
            }

            // Cleared after every status branch that does not throw, including the do-nothing
            // ones. If commit or rollback throws, the flag stays true, and later starts on this
            // thread return early until reset or a successful close.
            inTransaction.set(false);
        } catch (Exception e) {
            throw new LspsRuntimeException("Could not close UserTransaction in web", e);
        }
    }

    @Override
    public boolean isTransactionRunning() {
        // An unset ThreadLocal yields null, which counts as false. The result reflects only this
        // class's flag, not the container's actual transaction status.
        Boolean result = inTransaction.get();
        return result != null && result;
    }

    @Override
    public void checkTransactionRunning() {
        if (!isTransactionRunning()) {
            try {
                // The real status is fetched only to enrich the message, and a SystemException
                // from getStatus is rethrown unchecked.
                throw new IllegalStateException("Invalid state: transaction not running, transaction status = " + getDisplayableStatus(getUserTransaction().getStatus()));
            } catch (SystemException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Maps each javax.transaction.Status constant to its name for use in messages.
     */
    private final static Map<Integer, String> TRANSACTION_STATUSES = new HashMap<>();
    static {
        TRANSACTION_STATUSES.put(Status.STATUS_ACTIVE, "STATUS_ACTIVE");
        TRANSACTION_STATUSES.put(Status.STATUS_COMMITTED, "STATUS_COMMITTED");
        TRANSACTION_STATUSES.put(Status.STATUS_COMMITTING, "STATUS_COMMITTING");
        TRANSACTION_STATUSES.put(Status.STATUS_MARKED_ROLLBACK, "STATUS_MARKED_ROLLBACK");
        TRANSACTION_STATUSES.put(Status.STATUS_NO_TRANSACTION, "STATUS_NO_TRANSACTION");
        TRANSACTION_STATUSES.put(Status.STATUS_UNKNOWN, "STATUS_UNKNOWN");
        TRANSACTION_STATUSES.put(Status.STATUS_PREPARED, "STATUS_PREPARED");
        TRANSACTION_STATUSES.put(Status.STATUS_PREPARING, "STATUS_PREPARING");
        TRANSACTION_STATUSES.put(Status.STATUS_ROLLING_BACK, "STATUS_ROLLING_BACK");
        TRANSACTION_STATUSES.put(Status.STATUS_ROLLEDBACK, "STATUS_ROLLEDBACK");
    }

    /**
     * Returns the numeric code followed by its name. For example, STATUS_NO_TRANSACTION (6) gives
     * "6 STATUS_NO_TRANSACTION", and an unmapped code such as 42 gives "42 ?".
     */
    private static String getDisplayableStatus(int status) {
        StringBuilder sb = new StringBuilder();
        sb.append(status).append(' ');
        String st = TRANSACTION_STATUSES.get(status);
        sb.append(st == null ? "?" : st);
        return sb.toString();
    }

    /**
     * Declared last, but read only inside methods, which run after static initialization has
     * finished.
     */
    private static final Logger log = LoggerFactory.getLogger(TransactionAccessorImpl.class);
}
