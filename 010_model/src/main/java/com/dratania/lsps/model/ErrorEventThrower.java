/*
 * Flow element that ends its path by throwing an error whose code comes from an expression; it has
 * no outgoing flows and sends visitors to their error-thrower overload.
 */
package com.dratania.lsps.model;

import com.dratania.lsps.lang.ast.Expression;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Represents end of the execution caused by an exception event.
 *
 */
public final class ErrorEventThrower extends EventThrower {

    /**
     * Not validated here, so it may be null.
     */
    private final Expression errorCode;

    public ErrorEventThrower(Expression errorCode, String modelId, String name, Map<String, String> metadata) {
        super(modelId, name, metadata);
        this.errorCode = errorCode;
    }

    public Expression getErrorCode() {
        return errorCode;
    }

    @Override
    public <T, E extends Throwable> T accept(FlowElementVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }

    @Override
    public List<Flow> getFlows() {
        return Collections.emptyList();
    }

}
