package com.dratania.lsps.common.jta;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.transaction.TransactionSynchronizationRegistry;

import com.dratania.lsps.common.LspsRuntimeException;

/**
 * Access to the resources bound to the current JTA transaction through the container's
 * TransactionSynchronizationRegistry.
 */
public class TransactionSynchronizationUtil {
	/**
	 * The standard Java EE name of the registry in the component environment.
	 */
	private static final String REGISTRY_JNDI_NAME = "java:comp/TransactionSynchronizationRegistry";

	private final TransactionSynchronizationRegistry registry;

	private TransactionSynchronizationUtil(TransactionSynchronizationRegistry registry) {
		this.registry = registry;
	}

	/**
	 * Looked up anew on every call; a NamingException becomes an unchecked LspsRuntimeException.
	 */
	public static TransactionSynchronizationRegistry getTransactionSynchronizationRegistry() {
		try {
			return (TransactionSynchronizationRegistry) new InitialContext().lookup(REGISTRY_JNDI_NAME);
		} catch (NamingException e) {
			throw new LspsRuntimeException("Cannot look up " + REGISTRY_JNDI_NAME, e);
		}
	}

	public static TransactionSynchronizationUtil getTransactionSynchronization() {
		return new TransactionSynchronizationUtil(getTransactionSynchronizationRegistry());
	}

	/**
	 * @return the value bound to key in the current transaction, or null
	 */
	public Object getResource(Object key) {
		// Unlike putResource, this does not check for a transaction; the registry throws
		// IllegalStateException when none is active.
		return registry.getResource(key);
	}

	/**
	 * Binds value to key for the rest of the current transaction; without an active transaction there
	 * is nothing to bind it to.
	 */
	public void putResource(Object key, Object value) {
		// Without an active transaction the value is dropped without any error.
		if (registry.getTransactionKey() != null) {
			registry.putResource(key, value);
		}
	}
}
