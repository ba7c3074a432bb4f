/*
 * Local contract that resends a rollback item and reports success as a boolean.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.engine.state.RollbackItem;

import javax.ejb.Local;

@Local
public interface ErrorHandlingResendServiceLocal {
    boolean resend(RollbackItem rollbackItem);
}
