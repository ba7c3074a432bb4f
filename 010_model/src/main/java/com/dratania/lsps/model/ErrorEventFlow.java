package com.dratania.lsps.model;

import com.dratania.lsps.lang.ast.Expression;

/**
 * Represents an error event.
 * 
 */
public final class ErrorEventFlow extends EventFlow {
  
	/**
	 * Either a string[] variable reference or a string expression; may be null because it is not
	 * checked.
	 */
	private final Expression errorCodes;
	/**
	 * May be null; when set, it exposes the thrown error code to the process context.
	 */
	private final Expression refErrorCodeVariable;


	/**
	 * Constructor.
	 * @param errorCodes codes for which this event should be triggered. Specified as either reference to the
	 *                   string[] variable or expression resolving to the string value
	 * @param refErrorCodeVariable reference to error code variable allowing access to thrown code from the process
	 *                             context. Does not have to be specified directly, only using it's ID.
	 * @param target target element of this flow.
	 */
	public ErrorEventFlow(Expression errorCodes, Expression refErrorCodeVariable, FlowElement target, String modelId) {
		super(target, modelId);
		this.errorCodes = errorCodes;
		this.refErrorCodeVariable = refErrorCodeVariable;
	}


	public Expression getErrorCodes() {
		return errorCodes;
	}

	public Expression getRefErrorCodeVariable() {
		return refErrorCodeVariable;
	}

}
