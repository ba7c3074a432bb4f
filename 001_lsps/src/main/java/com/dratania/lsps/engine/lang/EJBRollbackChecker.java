package com.dratania.lsps.engine.lang;

import com.dratania.lsps.common.ExceptionHandlingUtils;
import com.dratania.lsps.common.IErrorException;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.common.TransactionRollbackErrorException;
import com.dratania.lsps.common.jta.TransactionSynchronizationUtil;
import com.dratania.lsps.lang.RollbackChecker;

import javax.ejb.EJBTransactionRolledbackException;
import javax.ejb.TransactionRolledbackLocalException;
import javax.transaction.RollbackException;
import javax.transaction.Status;
import javax.transaction.TransactionSynchronizationRegistry;

/**
 * Rollback checker of the engine's EJB transactions: an error that rolled the transaction back, or
 * that came while the transaction is marked for rollback, cannot be handled by the model, since what
 * the model did before it is lost; it goes up as a {@link TransactionRollbackErrorException}.
 */
public class EJBRollbackChecker implements RollbackChecker {

    @Override
    public void checkRollback(final Throwable t, final IErrorException eex) {
        // Rethrown as it is, so an error that was already converted is not wrapped a second time.
        if (t instanceof TransactionRollbackErrorException) {
            throw (TransactionRollbackErrorException) t;
        }
        // Any of these rollback exceptions, or a transaction already marked for rollback, means
        // the model's earlier work is lost, so the error cannot be handled there.
        if (ExceptionHandlingUtils.isPresent(t, EJBTransactionRolledbackException.class)
                || ExceptionHandlingUtils.isPresent(t, TransactionRolledbackLocalException.class)
                || ExceptionHandlingUtils.isPresent(t, RollbackException.class)
                || isMarkedForRollback()) {
            throw new TransactionRollbackErrorException(t, eex);
        }
    }

    private static boolean isMarkedForRollback() {
        final TransactionSynchronizationRegistry registry;
        try {
            // Fails with LspsRuntimeException when there is no container transaction. That case
            // counts as not marked.
            registry = TransactionSynchronizationUtil.getTransactionSynchronizationRegistry();
        } catch (final LspsRuntimeException e) {
            // no container transaction
            return false;
        }
        // Only STATUS_MARKED_ROLLBACK counts here; every other status passes.
        return registry.getTransactionStatus() == Status.STATUS_MARKED_ROLLBACK;
    }
}
