package com.dratania.lsps.common;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.List;

import javax.ejb.Local;

@Local
public interface ErrorLoggerService {

	/**
	 * Zaloguje chybu volania metódy služby.
	 * 
	 * @param method
	 * @param parameters
	 * @param exception
	 */
	void logServiceInvocation(final Method method, final List<Object> parameters, final Exception exception);

	/**
	 * Counterpart of service logging for a failed agent message.
	 */
	void logAgentInvocation(final long agentId, final Serializable message, final Exception exception);
 
}
