package com.dratania.lsps.lang;

import com.dratania.lsps.common.IErrorException;

/**
 * Called with a throwable and the error collected so far, which may be null.
 */
public interface RollbackChecker
{
    /**
     * Handle exceptions that must cause a rollback of top level transaction actions.
     *
     * @param t
     *     the exception to process.
     * @param eex
     *     the error object up to now, possibly {@code null}.
     */
    void checkRollback(Throwable t, IErrorException eex);
}
