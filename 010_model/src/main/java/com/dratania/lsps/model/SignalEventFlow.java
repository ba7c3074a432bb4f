/*
 * Event flow that carries a signal expression, a filter expression and an interrupting flag.
 */
package com.dratania.lsps.model;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.lang.ast.Expression;

public final class SignalEventFlow extends EventFlow {
    private final Expression refSignalVariable;
    private final Expression filter;
    /**
     * The initializer is always overwritten by the constructor's argument.
     */
    private boolean isInterupting = true;
    
    public SignalEventFlow(Expression signal, Expression filter, FlowElement target, String modelId, boolean isInterrupting) {
        super(target, modelId);
        this.refSignalVariable = signal;
        // The filter is required, while the signal expression is stored unchecked and may be null.
        this.filter = Assert.checkNotNull(filter);
        this.isInterupting = isInterrupting;
    }
    
      
    public Expression getRefSignalVariable() {
		return refSignalVariable;
	}

    public Expression getFilter() {
        return filter;
    }

	public boolean isInterupting() {
		return isInterupting;
	}
}
