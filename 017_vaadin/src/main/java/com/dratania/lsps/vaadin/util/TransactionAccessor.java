/*
 * Contract for reaching the JTA UserTransaction and for starting, closing and checking the current
 * transaction.
 */
package com.dratania.lsps.vaadin.util;

import javax.transaction.UserTransaction;

public interface TransactionAccessor {
	
	UserTransaction getUserTransaction();
	
    void startTransaction();
    
    void closeTransaction();
    
    boolean isTransactionRunning();
	
	void checkTransactionRunning();

}
