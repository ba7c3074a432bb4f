/*
 * A RollbackChecker whose check does nothing for any throwable.
 */
package com.dratania.lsps.lang;

import com.dratania.lsps.common.IErrorException;

public class EmptyRollbackChecker implements RollbackChecker {

	@Override
	public void checkRollback(Throwable e, IErrorException lastErrorException) {
	}

}
