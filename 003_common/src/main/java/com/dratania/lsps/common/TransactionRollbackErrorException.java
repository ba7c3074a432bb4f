package com.dratania.lsps.common;

/**
 * This exception type represents an error in the occurrence of which
 * the consistency of data cannot be guaranteed, since the expected behavior on rollback
 * did not occur as expected due to a technical failure.
 * Hence, it is critical to investigate the cause of this exception according
 * to the error context provided.
 */
public class TransactionRollbackErrorException extends ErrorRuntimeException {

	private static final long serialVersionUID = 1L;
	
	
	/**
	 * Constructor. Copies the contexts of the last error exception, if any.
	 * 
	 * @param cause the cause
	 * @param lastErrorException the last error exception, may be null
	 */
	public TransactionRollbackErrorException(final Throwable cause,
		final IErrorException lastErrorException) {
		// cause must not be null, because its message is read here; the message of this exception
		// copies the cause's message.
		super(null, cause.getMessage(), cause);
		// lastErrorException may be null, and then no contexts are copied.
		if(lastErrorException != null) {
			this.addContexts(lastErrorException.getContexts());
		}
	}
}
