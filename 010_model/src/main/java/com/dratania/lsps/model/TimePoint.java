/*
 * Pairs a timeout expression with a duration expression. Neither is checked for null, so either
 * may be absent.
 */
package com.dratania.lsps.model;

import com.dratania.lsps.lang.ast.Expression;

public class TimePoint {
    private final Expression timeoutExpression;
    private final Expression durationExpression;
    
    public TimePoint(Expression timeoutExpression, Expression durationExpression) {
        this.timeoutExpression = timeoutExpression;
        this.durationExpression = durationExpression;
    }
    
    public Expression getTimeoutExpression() {
        return timeoutExpression;
    }

    public Expression getDurationExpression() {
        return durationExpression;
    }
}
