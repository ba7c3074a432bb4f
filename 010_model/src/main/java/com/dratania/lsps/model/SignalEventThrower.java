/*
 * Event element that throws a signal, given by one expression, to the processes selected by
 * another, and then may continue along a single out flow.
 */
package com.dratania.lsps.model;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.lang.ast.Expression;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class SignalEventThrower extends EventThrower {
    private final Flow outFlow;
    private final Expression signal;
    private final Expression processes;
    
    public SignalEventThrower(Expression signal, Expression processes, Flow outFlow, String modelId,  String name, Map<String, String> metadata) {
        super(modelId, name, metadata);
        this.signal = signal;
        // Only the processes expression is checked for null; the signal and out flow are stored as
        // given.
        this.processes = Assert.checkNotNull(processes);
        this.outFlow = outFlow;
    }
    
    @Override
    public <T, E extends Throwable> T accept(FlowElementVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }
    
    public Flow getOutFlow() {
        return outFlow;
    }
    
    public Expression getSignal() {
        return signal;
    }

    public Expression getProcesses() {
        return processes;
    }

    /**
     * Returns a one-element list when an out flow is present and an empty list otherwise, so a
     * thrower without one has no successor flows.
     */
    @Override
    public List<Flow> getFlows() {
        if (outFlow != null) {
            return Collections.singletonList(outFlow);
        }
        return Collections.emptyList();
    }
}
