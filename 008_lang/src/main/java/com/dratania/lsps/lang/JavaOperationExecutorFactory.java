package com.dratania.lsps.lang;

import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.operation.JavaOperationExecutor;

/**
 * Provides an implementation to execute java operations within a namespace.
 */
public interface JavaOperationExecutorFactory {
	/**
	 * Returns an executor bound to the given namespace.
	 */
	JavaOperationExecutor create(Namespace namespace);
}
